package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.k2.consolelauncher.MainActivity;

/**
 * Listener on the activity's decor view. When a [SplashScreenView] is added, it records
 * whether the splash view's root would consume system window insets, then unregisters itself.
 */
public final class SplashScreenInsetsListener implements ViewGroup.OnHierarchyChangeListener {

    public final SplashScreenState state;

    public final MainActivity activity;

    public SplashScreenInsetsListener(SplashScreenState state, MainActivity activity) {
        super();
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View view, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splash = (SplashScreenView) child;

            // Build insets with the helper
            WindowInsets windowInsets = InsetsHelper.create().build();

            Rect rect = new Rect(
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE
            );

            View rootView = splash.getRootView();

            WindowInsets result = rootView.computeSystemWindowInsets(windowInsets, rect);

            // Mark applied when the computed insets differ or when the rect isn't empty
            this.state.insetsApplied = windowInsets != result || !rect.isEmpty();

            // Clear listener to avoid further callbacks
            View decorView = activity.getWindow().getDecorView();

            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // no-op
    }
}
