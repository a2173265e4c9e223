/*
 * Click listener that reports a click as a menu-item selection to the owning toolbar's window
 * callback. It uses one menu item, built once in the constructor from the toolbar's context and
 * title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuItemStub menu;
    public final ToolbarHelper owner;

    public MenuClickListener(ToolbarHelper toolbarHelper) {
        this.owner = toolbarHelper;
        Context context = toolbarHelper.toolbar.getContext();
        // The title is read only once, here, so later changes to the owner's title do not reach
        // the menu item.
        CharSequence charSequence = toolbarHelper.title;
        MenuItemStub obj = new MenuItemStub();
        obj.numericModifiers = 4096;
        obj.alphabeticModifiers = 4096;
        obj.iconTintList = null;
        obj.iconTintMode = null;
        obj.hasIconTint = false;
        obj.hasIconTintMode = false;
        obj.flags = 16;
        obj.context = context;
        obj.title = charSequence;
        this.menu = obj;
    }

    @Override
    public final void onClick(View view) {
        ToolbarHelper toolbarHelper = this.owner;
        Window.Callback callback = toolbarHelper.windowCallback;
        // Nothing happens without a window callback or before the owner's menu is prepared. The
        // selection is reported for feature id 0, the options panel.
        if (callback != null && toolbarHelper.menuPrepared) {
            callback.onMenuItemSelected(0, this.menu);
        }
    }
}
