/*
 * Supplies a new Android DecoratedCustomViewStyle, which places custom notification content inside
 * standard system decoration.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
    public static Notification.Style createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
