/*
 * Bundles several unrelated no-argument callbacks into one class: classId picks which branch
 * invoke runs, and receiver and flag are the values that branch works on. Each instance is fixed
 * at construction, so the same object always runs the same branch with the same inputs. Most
 * branches return UnitValue.INSTANCE; case 0 returns a Float, case 5 returns what AtomicHelper.of
 * builds, and case 6 returns a LaunchSource or null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;

import com.k2.consolelauncher.core.domain.LaunchSource;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFocusEntry;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingTouchEntryKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.updater.UpdateInstallReceiver;

import java.util.Map;

import kotlin.reflect.KProperty;

public final class SettingDefLambda implements b83 {
    /**
     * Cases 0 to 6 each have their own branch, and any other value falls into the default branch,
     * which posts an update notification.
     */
    public final int classId;
    public final Object receiver;
    public final boolean flag;

    /**
     * Both constructors set the same three fields; they differ only in argument order.
     */
    public SettingDefLambda(Object obj, boolean z, int i) {
        this.classId = i;
        this.receiver = obj;
        this.flag = z;
    }

    public SettingDefLambda(boolean z, Object obj, int i) {
        this.classId = i;
        this.flag = z;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                AnimatableFloat animatable = (AnimatableFloat) this.receiver;
                KProperty[] kPropertyArr = ClFocusKt.$$delegatedProperties;
                // When flag is false the result is 0f and the animatable is never read.
                return Float.valueOf(this.flag ? ((Number) animatable.getValue()).floatValue() : 0.0f);
            case 1:
                ListRenderer listRenderer = (ListRenderer) this.receiver;
                // The click fires only when flag is set and a callback exists; the cast requires
                // that callback to be a UnitClickCallback.
                if (this.flag) {
                    ClickCallback onItemClick = listRenderer.getOnItemClick();
                    if (onItemClick != null) {
                        ((UnitClickCallback) onItemClick).onClick(UnitValue.INSTANCE);
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                OnboardingFocusEntry entry = (OnboardingFocusEntry) this.receiver;
                t08 compositionLocal = OnboardingTouchEntryKt.touchEntryDefaults;
                // This only ever sets changed to true; a false flag leaves the previous value in
                // place.
                if (this.flag) {
                    entry.changed = true;
                }
                return UnitValue.INSTANCE;
            case 3:
                fd5 mutableState = (fd5) this.receiver;
                // The boolean state is flipped only when flag is false; with flag true the call
                // has no effect.
                if (!this.flag) {
                    Map map = SafetySheetsKt.reasonLabels;
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                } else {
                    Map map2 = SafetySheetsKt.reasonLabels;
                }
                return UnitValue.INSTANCE;
            case 4:
                AppNavigator navigator = (AppNavigator) this.receiver;
                SettingsKey key = SettingsKt.navStateSaver;
                // A true flag pops one destination, and a false flag returns to the main
                // destination.
                if (this.flag) {
                    navigator.pop();
                } else {
                    navigator.popToMain();
                }
                return UnitValue.INSTANCE;
            case 5:
                SettingDef settingDef = (SettingDef) this.receiver;
                SettingsKey key2 = SettingsKt.navStateSaver;
                // A key is passed only when flag is true and settingDef is non-null; otherwise
                // null is passed.
                return AtomicHelper.of(this.flag ? settingDef != null ? settingDef.key : null : null);
            case 6:
                View booter = (View) this.receiver;
                View rootView = booter.getRootView();
                LaunchSource source2 = null;
                // An unmeasured root view (zero width or height) or a detached view with no
                // display gives null instead of a launch source.
                if (rootView.getWidth() > 0 && rootView.getHeight() > 0) {
                    // The bounds are a centred box one fifth of the root's width and height; for a
                    // 1080x1920 root, width=108 and height=192, giving the rect (432, 768, 648,
                    // 1152).
                    int width = rootView.getWidth() / 10;
                    int height = rootView.getHeight() / 10;
                    Rect sourceBounds = new Rect((rootView.getWidth() / 2) - width, (rootView.getHeight() / 2) - height, (rootView.getWidth() / 2) + width, (rootView.getHeight() / 2) + height);
                    Display display = booter.getDisplay();
                    if (display != null) {
                        int displayId = display.getDisplayId();
                        boolean z = this.flag;
                        source2 = new LaunchSource(booter, sourceBounds, displayId, z, false, true, null, 80, null);
                    }
                }
                return source2;
            default:
                Context context = (Context) this.receiver;
                int defaultCode = UpdateInstallReceiver.DefaultCode;
                // If the notification service is unavailable, nothing is posted and the branch
                // still returns UnitValue.INSTANCE.
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    String string = context.getString(2131889217);
                    // The channel is created on every call; Android allows re-creating a channel
                    // with an existing id, so repeated calls do not fail. Importance 3 is the
                    // default importance level.
                    NotificationChannel notificationChannel = new NotificationChannel("app_update", string, 3);
                    manager.createNotificationChannel(notificationChannel);
                    // The pending intent's request code and the notification id are both 5391692,
                    // so a later post replaces the earlier notification instead of adding a second
                    // one.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 5391692, UpdateInstallReceiver.Companion.createLaunchIntent(context), 201326592);
                    // The flag only changes the title string; the text and tap action are the same
                    // in both cases.
                    int i = this.flag ? 2131889232 : 2131889230;
                    NotificationBuilder builder = new NotificationBuilder(context, "app_update");
                    Notification notification = builder.notification;
                    notification.icon = android.R.drawable.stat_sys_download_done;
                    builder.contentTitle = NotificationBuilder.limitLength(context.getString(i));
                    builder.contentText = NotificationBuilder.limitLength(context.getString(2131889231));
                    builder.contentIntent = pendingIntent;
                    builder.addFlag(16);
                    manager.notify(5391692, builder.build());
                }
                return UnitValue.INSTANCE;
        }
    }
}
