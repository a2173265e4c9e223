/*
 * Switches a window to edge-to-edge drawing: content stops fitting system windows and both bars
 * become transparent. An insets controller chosen by API level then sets the bar icon lightness.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeBaseImpl extends EdgeToEdgeStrategy {
    @Override
    public void applyStyle(LayoutSlot statusBarStyle, LayoutSlot navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        WindowHelpers.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ViewHelpers.applyContrastSettings(window);
        ViewHelpers.applyCutoutSettings(window);
        CompatHolder compatHolder = new CompatHolder(view);
        int i = Build.VERSION.SDK_INT;
        // API 35 and up get the modern controller; API 30 to 34 and older levels share the legacy
        // class, told apart by its last argument.
        Results l = i >= 35 ? new ModernInsetsController(window, compatHolder, 1) : i >= 30 ? new LegacyInsetsController(window, compatHolder, 1) : new LegacyInsetsController(window, compatHolder, 0);
        l.setLightStatusBars(!darkStatusBar);
        l.setLightNavigationBars(!darkNavigationBar);
    }
}
