/*
 * Attaches an invisible overlay child to a host view group and routes window-insets events and
 * insets-animation callbacks from that overlay back to this object. The host's background colour
 * is captured once at construction, and both the current and previous bounds start at zero insets.
 * Registered callbacks are kept in a shared list.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class EdgeInsetsHost {
    public final ArrayList callbacks = new ArrayList<>();
    public EdgeInsets currentBounds;
    /**
     * Both fields start at the same zero value, so the first insets change is measured against no
     * insets.
     */
    public EdgeInsets previousBounds = currentBounds = EdgeInsets.ZERO;
    public int backgroundColor;
    public final BackgroundColorView overlayView;

    public EdgeInsetsHost(final ViewGroup hostView) {
        Drawable background = hostView.getBackground();
        int initialColor = 0;
        // Only a plain colour drawable yields a colour; any other background, or none, leaves 0.
        if (background instanceof ColorDrawable) {
            initialColor = ((ColorDrawable) background).getColor();
        }
        this.backgroundColor = initialColor;

        final BackgroundColorView overlay = new BackgroundColorView(this, hostView.getContext(), hostView);
        this.overlayView = overlay;

        // The overlay draws nothing and only serves as the target for insets listeners.
        overlay.setWillNotDraw(true);
        CallbackAdapter insetsCallback = new CallbackAdapter(this, 2);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        ViewInsetsApi.setApplyInsetsListener(overlay, insetsCallback);
        EdgeInsetsListener launchCallback = new EdgeInsetsListener(this);
        ViewCompatHelper.setInsetsAnimationCallback(overlay, launchCallback);

        // Inserting at index 0 makes the overlay the first child, so it sits beneath the existing
        // children.
        hostView.addView(overlay, 0);
    }
}
