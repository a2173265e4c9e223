/*
 * Final stage op whose end handler only calls finish() on the context; EMPTY is one shared
 * instance built with 0, 0 and 3.
 */
package unnamed;

public final class TerminalStage extends BaseOp {
   public static final TerminalStage EMPTY = new TerminalStage(0, 0, 3);

   public TerminalStage(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void onEnd(ArgsFrame frame, CommandTarget target, OpContext context, Channel channel, Callback callback) {
      context.finish();
   }
}
