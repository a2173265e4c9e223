/*
 * Adds a mutable MenuItemState slot to a RectFactory subclass.
 */
package unnamed;

public final class MenuItemHolder extends RectFactory {
    public MenuItemState state;
}
