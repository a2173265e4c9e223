/*
 * Holds the component list of a text context menu, with a shared EMPTY instance built on the empty
 * item list.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyItemList.INSTANCE);

    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        // Components are separated by a newline and a tab, and the result sits between the prefix
        // and ')'.
        return StringHelpers.wrap(')', "TextContextMenuData(components=", CollectionHelpers.joinToString(this.components, "\n\t", null, 56));
    }
}
