/*
 * List adapter over a menu's non-action items that hides the menu's expanded item, if there is
 * one. refreshExcludedIndex finds that item's position, getCount drops one when it is found, and
 * getItem shifts positions past it. notifyDataSetChanged recomputes the position before notifying,
 * so the menu's changes must be followed by that call. Each lookup refreshes the menu's items
 * first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExcludingItemAdapter extends BaseAdapter {
    /**
     * -1 means nothing is hidden; otherwise this holds the expanded item's index in
     * nonActionItems.
     */
    public int mExcludedIndex = -1;
    public final MenuListOwner owner;

    public ExcludingItemAdapter(MenuListOwner cm) {
        this.owner = cm;
        refreshExcludedIndex();
    }

    /**
     * Items are matched by identity; a null expanded item, or one missing from the list, leaves
     * -1.
     */
    public final void refreshExcludedIndex() {
        MenuModel om = this.owner.menu;
        MenuEntry itemImpl = om.expandedItem;
        if (itemImpl != null) {
            om.refreshItems();
            ArrayList<MenuEntry> items = om.nonActionItems;
            int count = items.size();
            for (int index = 0; index < count; index++) {
                if (items.get(index) == itemImpl) {
                    this.mExcludedIndex = index;
                    return;
                }
            }
        }

        this.mExcludedIndex = -1;
    }

    public final int getCount() {
        MenuModel om = this.owner.menu;
        om.refreshItems();
        int itemCount = om.nonActionItems.size();
        // For example, 5 items with one hidden gives a count of 4.
        return this.mExcludedIndex < 0 ? itemCount : itemCount - 1;
    }

    public final long getItemId(int position) {
        // IDs are adapter positions, so an item's ID changes when the hidden position moves.
        return (long) position;
    }

    public final MenuEntry getItem(int position) {
        MenuListOwner cm4 = this.owner;
        MenuModel om = cm4.menu;
        om.refreshItems();
        ArrayList<MenuEntry> items = om.nonActionItems;
        int modelPosition = position;
        // positions at or after the excluded entry are shifted past it
        if (this.mExcludedIndex >= 0 && position >= this.mExcludedIndex) {
            modelPosition = position + 1;
        }

        return items.get(modelPosition);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.owner.inflater.inflate(R.layout.item_menu_list, parent, false);
        }

        // The cast requires the root of item_menu_list to be a MenuItemDataHolder.
        MenuItemDataHolder itemView = (MenuItemDataHolder) convertView;
        itemView.setItemData(this.getItem(position));
        return convertView;
    }

    public final void notifyDataSetChanged() {
        this.refreshExcludedIndex();
        super.notifyDataSetChanged();
    }
}
