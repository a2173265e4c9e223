/*
 * Runnable that notifies the listener of owner's renderer: kind 0 reports the first rendered
 * frame, and any other kind reports release.
 */
package unnamed;

public final class RenderCallback implements Runnable {
    public final int kind;
    public final ExtractorOutput owner;

    public RenderCallback(int kind, ExtractorOutput owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((RendererHolder) owner.renderer).listener.onFirstFrameRendered();
                break;
            default:
                ((RendererHolder) owner.renderer).listener.onReleased();
                break;
        }
    }
}
