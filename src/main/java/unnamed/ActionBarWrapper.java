/*
 * Declares what a concrete bar implementation must supply: a custom view, title and subtitle (as
 * text or resource id), a menu model and inflater, invalidation, finishing and callback wiring.
 * The base class itself holds only two public fields, which start as false and null.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionBarWrapper {
    public boolean isActive = false;
    public Object menuData = null;

    public ActionBarWrapper() {
    }

    /**
     * The int argument is never read, so this constructor does the same as the no-argument one.
     */
    public ActionBarWrapper(int ignored) {
    }

    public abstract void setCustomView(View view);
    public abstract View getCustomView();
    public abstract void setTitle(CharSequence title);
    public abstract void setTitle(int resId);
    public abstract CharSequence getTitle();
    public abstract void setSubtitle(CharSequence subtitle);
    public abstract void setSubtitle(int resId);
    public abstract CharSequence getSubtitle();
    public abstract void setTitleOptional(boolean optional);
    public abstract boolean isTitleVisible();
    public abstract MenuModel getMenu();
    public abstract MenuInflater getMenuInflater();
    public abstract void invalidate();
    public abstract void finish();
    public abstract void setCallback(ModeCallback callback, MenuItemHandler provider);
}
