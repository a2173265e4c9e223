/*
 * Operation that applies the Transformation in argument slot 1 to the Receiver in slot 0. It
 * records the result against that transformation inside a single edit on the runner context.
 */
package unnamed;

public final class TransformStep extends BaseOp {
  public static final TransformStep INSTANCE = new TransformStep(0, 2, 1);

  @Override
  public final void execute(
      ArgsFrame args,
      CommandTarget source,
      OpContext runnerContext,
      Channel controller,
      Callback callback) {
    Transformation transformation = (Transformation) args.getArg(1);
    Receiver receiver = (Receiver) args.getArg(0);

    runnerContext.beginEdit();
    runnerContext.applyResult(transformation, transformation.apply(receiver));
    runnerContext.endEdit();
  }

  public TransformStep(int ints, int objects, int flags) {
    super(ints, objects, flags);
  }
}
