/*
 * Holds one notification action: its icon, title, intent, extras, remote inputs and behaviour
 * flags. All of these are set once in the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean allowGeneratedReplies;
    public IconCompat icon;
    public int iconResource;
    public final PendingIntent actionIntent;
    public final boolean isAllowedGenerated;
    public final int semanticAction;
    public final RemoteInput[] remoteInputs;
    public final boolean showsUserInterface;
    public final boolean isContextual;
    public final CharSequence title;
    public final Bundle extras;

    public NotificationAction(IconCompat iconCompat, CharSequence title, PendingIntent actionIntent, Bundle args, RemoteInput[] remoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean allowGeneratedReplies2, boolean showsUserInterface, boolean isContextual) {
        // allowGeneratedReplies starts as true and is later overwritten by the
        // allowGeneratedReplies2 argument. The allowGeneratedReplies argument goes to
        // isAllowedGenerated instead.
        this.allowGeneratedReplies = true;
        // A type of -1 is first resolved through ModifierTag.iconType on mObj1 before being
        // compared with 2. Null or other icons leave iconResource at 0.
        this.icon = iconCompat;
        // Resource icons also keep their resource id.
        if (iconCompat != null && (iconCompat.mType == -1 ? ModifierTag.iconType(iconCompat.mObj1) : iconCompat.mType) == 2) {
            int resId = iconCompat.getResId();
            this.iconResource = resId;
        }
        this.title = CharSequenceUtil.normalize(title);
        this.actionIntent = actionIntent;
        // A null args value yields a new empty Bundle, so extras is never null.
        Bundle bundle = args == null ? new Bundle() : args;
        this.extras = bundle;
        this.remoteInputs = remoteInputs;
        this.isAllowedGenerated = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.allowGeneratedReplies = allowGeneratedReplies2;
        this.showsUserInterface = showsUserInterface;
        this.isContextual = isContextual;
    }
}
