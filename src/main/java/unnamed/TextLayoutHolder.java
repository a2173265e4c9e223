/*
 * Extends a named option with mutable minimum width and height and a layout reference.
 */
package unnamed;

public final class TextLayoutHolder extends NamedOption {

    public int minHeight;
    public int minWidth;
    public LayoutReference reference;

    public TextLayoutHolder(boolean enabled, String name) {
        super(enabled, name);
    }

}
