/*
 * Gives read and write access to an attached MenuItemData object.
 */
package unnamed;

public interface MenuItemDataHolder {
    MenuItemData getItemData();

    void setItemData(MenuItemData menuItemData);
}
