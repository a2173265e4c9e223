/*
 * Operation that pushes 0 onto the op context each time it is drawn and ignores its other
 * arguments. ZERO is a shared instance.
 */
package unnamed;

public final class ZeroPadding extends BaseOp {
    public static final ZeroPadding ZERO = new ZeroPadding(0, 0, 3);

    @Override // unnamed.BaseOp
    public final void draw(ArgsFrame argsFrame, CommandTarget commandTarget, OpContext opContext, Channel channel, Callback callback) {
        opContext.push(0);
    }

    public ZeroPadding(int topPadding, int offset, int length) {
        super(topPadding, offset, length);
    }
}
