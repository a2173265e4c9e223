/*
 * Abstract drawable with an optional callback; dispatch hands the renderer itself to that
 * callback, while subclasses implement draw.
 */
package unnamed;

public abstract class CallbackRenderer {

    public UnaryCallback callback;

    public UnaryCallback getCallback() {
        return this.callback;
    }

    public final void dispatch() {
        // Reads through the overridable getter; a null callback makes dispatch do nothing.
        UnaryCallback callback = this.getCallback();

        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setCallback(DispatchFunction callback) {
        this.callback = callback;
    }

    public abstract void draw(CanvasDrawScope canvas);
}
