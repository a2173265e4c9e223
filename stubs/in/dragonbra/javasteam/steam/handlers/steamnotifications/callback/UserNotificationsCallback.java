// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the account's notification counters.
package in.dragonbra.javasteam.steam.handlers.steamnotifications.callback;

import in.dragonbra.javasteam.steam.handlers.steamnotifications.Notification;
import java.util.List;

public class UserNotificationsCallback {
    private final List<Notification> notifications;

    public UserNotificationsCallback(List<Notification> notifications) {
        this.notifications = notifications;
    }

    public List<Notification> getNotifications() { return notifications; }
}
