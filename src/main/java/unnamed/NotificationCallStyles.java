/*
 * Static wrappers over Android's Notification.CallStyle. Three factories build incoming, ongoing
 * and screening call styles from the caller Person and the PendingIntents fired by the call
 * buttons. Each remaining method applies one setting to an existing style and returns what the
 * framework setter returns, so calls can be chained. None of them add logic beyond forwarding
 * their arguments.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class NotificationCallStyles {

    public static Notification.CallStyle forIncomingCall(
        Person person,
        PendingIntent declineIntent,
        PendingIntent answerIntent
    ) {
        // declineIntent fires on decline and answerIntent on answer.
        return Notification.CallStyle.forIncomingCall(person, declineIntent, answerIntent);
    }

    public static Notification.CallStyle forOngoingCall(Person person, PendingIntent hangUpIntent) {
        return Notification.CallStyle.forOngoingCall(person, hangUpIntent);
    }

    /**
     * Screening uses a hang-up intent plus an answer intent.
     */
    public static Notification.CallStyle forScreeningCall(
        Person person,
        PendingIntent hangUpIntent,
        PendingIntent answerIntent
    ) {
        return Notification.CallStyle.forScreeningCall(person, hangUpIntent, answerIntent);
    }

    public static Notification.CallStyle setVerificationText(Notification.CallStyle callStyle, CharSequence verificationText) {
        return callStyle.setVerificationText(verificationText);
    }

    public static Notification.CallStyle setVerificationIcon(Notification.CallStyle callStyle, Icon icon) {
        return callStyle.setVerificationIcon(icon);
    }

    public static Notification.CallStyle setAnswerButtonColor(Notification.CallStyle callStyle, int color) {
        // The color is passed only as a hint, which the system may or may not apply.
        return callStyle.setAnswerButtonColorHint(color);
    }

    public static Notification.CallStyle setDeclineButtonColor(Notification.CallStyle callStyle, int color) {
        return callStyle.setDeclineButtonColorHint(color);
    }

    /**
     * Marks the call as video or voice.
     */
    public static Notification.CallStyle setVideo(Notification.CallStyle callStyle, boolean isVideo) {
        return callStyle.setIsVideo(isVideo);
    }
}
