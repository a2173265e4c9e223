/*
 * Runs one of three actions on a single notification, chosen by kind, and passes the
 * notification's key to the matching callback.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;

public final class NotificationActionCallback implements Function0 {
    public final int kind;
    public final NotificationActions actions;
    public final DeviceNotification notification;

    public NotificationActionCallback(NotificationActions notificationActions, DeviceNotification deviceNotification, int i) {
        this.kind = i;
        this.actions = notificationActions;
        this.notification = deviceNotification;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dismisses and kind 1 opens the thread; every other value, negatives included,
        // opens the notification.
        switch (this.kind) {
            case 0:
                this.actions.onDismiss.invoke(this.notification.key);
                return UnitValue.INSTANCE;
            case 1:
                this.actions.onOpenThread.invoke(this.notification.key);
                return UnitValue.INSTANCE;
            default:
                this.actions.onOpen.invoke(this.notification.key);
                return UnitValue.INSTANCE;
        }
    }
}
