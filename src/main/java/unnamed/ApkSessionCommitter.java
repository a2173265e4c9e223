/*
 * Starts an APK install from a list of session files and builds the callback the installer reports
 * status to. commit limits an Intent to this app's package and adds three boolean extras taken
 * from its arguments. It also adds a PendingIntent that opens UpdateInstallReceiver's launch
 * intent, then passes files, intent and the tap flag to ApkInstallSession.installApk and returns
 * its int result. As an OpenHelperFactory the class also builds FrameworkOpenHelper instances, and
 * the context is the only state both roles share.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.k2.consolelauncher.core.data.install.ApkInstallSession;
import com.k2.consolelauncher.core.data.install.SessionFile;
import com.k2.consolelauncher.updater.SessionCommitter;
import com.k2.consolelauncher.updater.SessionKind;
import com.k2.consolelauncher.updater.UpdateInstallReceiver;
import com.k2.consolelauncher.updater.di.UpdaterModuleKt;

import java.util.List;

/**
 * Commits an installation session via [ApkInstallSession.installApk].
 */
public final class ApkSessionCommitter implements SessionCommitter, OpenHelperFactory {

    public final Context context;

    public ApkSessionCommitter(Context appContext) {
        this.context = appContext;
    }

    @Override
    public int commit(List<SessionFile> files, boolean fromUserTap, SessionKind kind) {
        DependencyModule module = UpdaterModuleKt.updaterModule;
        // setPackage limits the status broadcast to this app's own components. The SILENT extra
        // takes the fromUserTap value as passed.
        Intent callback = new Intent("com.k2.consolelauncher.UPDATE_INSTALL_STATUS")
                .setPackage(context.getPackageName())
                .putExtra("com.k2.consolelauncher.extra.SILENT", fromUserTap);

        // Whether the session carries a dex metadata file
        boolean withDm = files.stream().anyMatch(f -> f.name.equals("base.dm"));
        // anyMatch is false for an empty file list, so WITH_DM is false in that case. Only an
        // exact "base.dm" file name counts.
        callback.putExtra("com.k2.consolelauncher.extra.WITH_DM", withDm);
        callback.putExtra("com.k2.consolelauncher.extra.OPTIMISE", kind == SessionKind.Optimise);

        Bundle activityOpts;
        // From API 34 the basic ActivityOptions go through allowBackgroundStart before being
        // bundled. Older versions pass a null options bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions opts = ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic());
            activityOpts = opts.toBundle();
        } else {
            activityOpts = null;
        }

        int receiverCode = UpdateInstallReceiver.code;
        // With FLAG_UPDATE_CURRENT, a later call with the same request code keeps the existing
        // PendingIntent but replaces its extras. FLAG_IMMUTABLE stops the receiving side from
        // changing the intent.
        PendingIntent relaunch = PendingIntent.getActivity(
                context, 5391692,
                UpdateInstallReceiver.Companion.createLaunchIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, activityOpts);
        relaunch.getClass();

        callback = callback.putExtra("com.k2.consolelauncher.extra.RELAUNCH", relaunch);
        callback.getClass();

        String packageName = context.getPackageName();
        packageName.getClass();
        return ApkInstallSession.installApk(context, packageName, files, callback, fromUserTap);
    }

    @Override
    public OpenHelper create(OpenHelperConfig config) {
        String name = (String) config.name;
        OpenHelperCallback helperCallback = (OpenHelperCallback) config.callback;
        // getClass throws NullPointerException if the config has no callback. A null or empty name
        // goes to throwIllegalArgument instead.
        helperCallback.getClass();
        if (name != null && name.length() != 0) {
            return new FrameworkOpenHelper(this.context, name, helperCallback, true, true);
        }
        CoroutineErrors.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }
}
