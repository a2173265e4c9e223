/*
 * Callback contract for setting a tile by id and name, resetting it, and reading a title back.
 */
package unnamed;

public interface ShortcutTileListener {
    void setTile(long id, String name);

    void reset();

    String getTitle();
}
