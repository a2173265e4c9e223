/*
 * Bundles many one-shot system queries and settings actions behind one Function0, picked by an
 * integer type fixed at construction. invoke switches on that type and reads only the stored
 * Context. Results vary: lists of files or package names, a battery Intent, Files, Booleans,
 * Floats, Strings, a color int, or UnitValue for side effects only. Several cases catch failures
 * into a FailureResult and then collapse it into a fallback (an empty list, false or null), so
 * invoke hands back a plain value instead of throwing. Any type outside 0 to 19 falls to the
 * default, which behaves like type 11.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.input.InputManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.k2.consolelauncher.core.domain.AllFilesAccess;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.domain.StaticAndroidKt;
import com.k2.consolelauncher.core.presentation.components.EsdeImportNotices;
import com.k2.consolelauncher.core.presentation.networkmonitor.DefaultNetworkOnlineKt;
import com.k2.consolelauncher.di.adapters.ExternalGameAdaptersKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.notifications.di.NotificationsModuleKt;
import com.k2.consolelauncher.play.di.ResumeModuleKt;
import com.k2.consolelauncher.shortcuts.data.playtime.UsageAccessEntryKt;
import com.k2.consolelauncher.steam.di.SteamModuleKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SystemQueryTask implements Function0 {
    public final int type;
    public final Context context;

    /**
     * Fixes the task to type 15.
     */
    public SystemQueryTask(Context context, SteamLaunchSource source) {
        this.type = 15;
        this.context = context;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.type;
        Context context = this.context;
        // Starts true and is cleared by type 15 when the launch cannot happen.
        boolean z = true;
        // Scratch slot shared by cases 2, 15 and 19, holding either a success value or a
        // FailureResult; case 19 relies on it starting as null.
        Object namedFiles = null;
        switch (i) {
            // Defaults to the primary external storage directory. On API 30 and later it returns
            // the directories of mounted storage volumes instead, keeping the default if none of
            // them exposes a directory.
            case 0:
                List list = Collections2.listOf(Environment.getExternalStorageDirectory());
                if (Build.VERSION.SDK_INT >= 30) {
                    List<StorageVolume> storageVolumes = context.getSystemService(StorageManager.class).getStorageVolumes();
                    ArrayList newArrayList = new ArrayList();
                    for (Object obj : storageVolumes) {
                        if (Objects2.equal(((StorageVolume) obj).getState(), "mounted")) {
                            newArrayList.add(obj);
                        }
                    }
                    ArrayList arrayList = new ArrayList();
                    Iterator it = newArrayList.iterator();
                    while (it.hasNext()) {
                        File directory = ((StorageVolume) it.next()).getDirectory();
                        if (directory != null) {
                            arrayList.add(directory);
                        }
                    }
                    // For example, if two volumes are mounted but both return a null directory,
                    // the list stays empty and the single default directory is returned.
                    if (!arrayList.isEmpty()) {
                        list = arrayList;
                    }
                }
                return list;
            case 1:
                // A null receiver registers nothing but returns the current sticky battery-status
                // Intent, or null if none has been broadcast.
                return context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            case 2:
                // Joins a fixed set of package names with the package names of enabled input
                // methods; if querying the input-method service throws, only the fixed set is
                // used.
                Set set = ExternalGameAdaptersKt.SYSTEM_EXE_PACKAGES;
                try {
                    Iterable<InputMethodInfo> enabledInputMethodList = context.getSystemService(InputMethodManager.class).getEnabledInputMethodList();
                    enabledInputMethodList.getClass();
                    ArrayList arrayList3 = new ArrayList(CollectionSizer.sizeOrDefault(enabledInputMethodList, 10));
                    for (InputMethodInfo inputMethodInfo : enabledInputMethodList) {
                        arrayList3.add(inputMethodInfo.getPackageName());
                    }
                    namedFiles = arrayList3;
                } catch (Throwable th) {
                    namedFiles = new FailureResult(th);
                }
                EmptyList emptyList = EmptyList.INSTANCE;
                if (namedFiles instanceof FailureResult) {
                    namedFiles = emptyList;
                }
                return CollectionUtils.toList(CollectionUtils.union((Iterable) ExternalGameAdaptersKt.SYSTEM_EXE_PACKAGES, (List) namedFiles));
            case 3:
                // Cases 3 and 4 differ only in the relative path given to resolveDataFile;
                // FlushPolicy.validate runs before the File is returned.
                File resolveDataFile = FlowUtils.resolveDataFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FlushPolicy.validate(resolveDataFile);
                return resolveDataFile;
            case 4:
                File resolveDataFile2 = FlowUtils.resolveDataFile(context, "firebaseSessions/sessionDataStore.data");
                FlushPolicy.validate(resolveDataFile2);
                return resolveDataFile2;
            case 5:
                // Opens the home-app settings screen through startActivityOrToast rather than a
                // direct startActivity.
                Intent addFlags = new Intent("android.settings.HOME_SETTINGS").addFlags(268435456);
                addFlags.getClass();
                StaticAndroidKt.startActivityOrToast(context, addFlags, null, null, null, 60);
                return UnitValue.INSTANCE;
            case 6:
                return OverLauncherPauseModel.relaunchSelf(context);
            case 7:
                String packageName = context.getPackageName();
                packageName.getClass();
                Intent buildSettingsIntent = AllFilesAccess.buildSettingsIntent(packageName);
                // A plain startActivity, so a missing handler surfaces as
                // ActivityNotFoundException to the caller.
                context.startActivity(buildSettingsIntent);
                return UnitValue.INSTANCE;
            case 8:
                EsdeImportNotices.showImportNotice(context);
                return UnitValue.INSTANCE;
            case 9:
                context.getClass();
                NotificationQueue notificationQueue = NotificationManager.queue;
                NotificationIcon notificationIcon = NotificationIcon.Warning;
                // Shows a long warning notification whose text is loaded from a string resource.
                String string = context.getString(2131886759);
                string.getClass();
                NotificationManager.show$default(notificationIcon, string, NotificationDuration.Long, null, null, 24);
                return UnitValue.INSTANCE;
            case 10:
                ModuleGraph moduleGraph = NotificationsModuleKt.notificationsModule;
                float f;
                // Returns the highest opacity at which an overlay still lets touches through: the
                // system value on API 31 and later, else 0.8, clamped to the range 0 to 0.8, with
                // NaN becoming 0. For example, a system value of 0.9 yields 0.8.
                if (Build.VERSION.SDK_INT >= 31) {
                    f = context.getSystemService(InputManager.class).getMaximumObscuringOpacityForTouch();
                } else {
                    f = 0.8f;
                }
                if (!Float.isNaN(f)) {
                    return Float.valueOf(MathHelpers.coerceIn(f, 0.0f, 0.8f));
                }
                return Float.valueOf(0.0f);
            case 11:
                ModuleGraph moduleGraph2 = ResumeModuleKt.resumeModule;
                // Reports whether this app may modify system settings.
                return Boolean.valueOf(Settings.System.canWrite(context));
            case 12:
                ModuleGraph moduleGraph3 = ResumeModuleKt.resumeModule;
                // Opens the write-settings screen for this package; if no activity handles it, the
                // exception is swallowed and UnitValue is still returned.
                try {
                    context.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
                    return UnitValue.INSTANCE;
                } catch (ActivityNotFoundException unused) {
                    return UnitValue.INSTANCE;
                }
            case 13:
                // Returns the boot count as a string, or "-1" when the setting is absent.
                return String.valueOf(Settings.Global.getInt(context.getContentResolver(), "boot_count", -1));
            case 14:
                return Boolean.valueOf(DefaultNetworkOnlineKt.hasInternetCapability(context));
            case 15:
                ModuleGraph moduleGraph4 = SteamModuleKt.steamModule;
                // Tries to launch a fixed external package. Returns true only if a launch intent
                // exists and startActivity does not throw.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.valvesoftware.android.steam.community");
                if (launchIntentForPackage != null) {
                    try {
                        context.startActivity(launchIntentForPackage.addFlags(268435456));
                        namedFiles = UnitValue.INSTANCE;
                    } catch (Throwable th2) {
                        namedFiles = new FailureResult(th2);
                    }
                    if (namedFiles instanceof FailureResult) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 16:
                String packageName2 = context.getPackageName();
                packageName2.getClass();
                // Opens the unknown-sources screen for this package; unlike case 12, a missing
                // handler propagates as an exception.
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:".concat(packageName2)));
                context.startActivity(intent);
                return UnitValue.INSTANCE;
            case 17:
                // Cases 17 and 18 pass this package's usage-access or app-details screen to
                // tryStartActivity and return its Boolean result.
                return Boolean.valueOf(UsageAccessEntryKt.tryStartActivity(context, new Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:" + context.getPackageName()))));
            case 18:
                return Boolean.valueOf(UsageAccessEntryKt.tryStartActivity(context, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()))));
            case 19:
                // Returns the wallpaper's primary color as an ARGB int, or null when there are no
                // colors, no primary color, or the call throws.
                try {
                    // 1: system wallpaper
                    WallpaperColors wallpaperColors = WallpaperManager.getInstance(context).getWallpaperColors(1);
                    if (wallpaperColors != null) {
                        Color primaryColor = wallpaperColors.getPrimaryColor();
                        if (primaryColor != null) {
                            namedFiles = Integer.valueOf(primaryColor.toArgb());
                        }
                    }
                } catch (Throwable th3) {
                    namedFiles = new FailureResult(th3);
                }
                if (namedFiles instanceof FailureResult) {
                    return null;
                }
                return namedFiles;
            default:
                return Boolean.valueOf(Settings.System.canWrite(context));
        }
    }

    /**
     * General constructor, where the caller picks the case by its number.
     */
    public SystemQueryTask(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    /**
     * Fixes the task to type 6, the case that calls relaunchSelf.
     */
    public SystemQueryTask(OverLauncherPauseModel model, Context context) {
        this.type = 6;
        this.context = context;
    }
}
