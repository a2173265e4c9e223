/*
 * Event that carries a destination and a title; accept dispatches to the visitor's overload for
 * this type, and describe formats both fields.
 */
package unnamed;

public final class NavigateToScreen extends ScreenEvent {

    public final String destination;
    public final String title;

    public NavigateToScreen(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
