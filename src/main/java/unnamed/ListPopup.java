/*
 * Contract for a popup list window. Callers supply items through a ListAdapter, set its size with
 * the width and height setters or setSize, set its background, title and selection, then check
 * isShowing and call dismiss.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    void dismiss();

    Drawable getBackground();

    int getHeight();

    CharSequence getTitle();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter adapter);

    void setBackground(Drawable drawable);

    void setHeight(int height);

    void setSelection(int position);

    void setSize(int width, int height);

    void setTitle(CharSequence title);

    void setWidth(int width);
}
