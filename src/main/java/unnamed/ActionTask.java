/*
 * Bundles nine small actions behind one no-argument callback: the kind fixed at construction picks
 * a branch in invoke, and first and second are cast to whatever that branch needs. The branches
 * cover firing a pending intent or starting an activity, two Boolean checks over build and install
 * state, forwarding a channel, slicing text out of an endpoint key, tearing down a video player,
 * opening a wallpaper link, posting a settings update and running a stored callback after a
 * haptics call. Most branches return UnitValue.INSTANCE. Kinds 1 and 2 return a Boolean and kind 4
 * returns a String. Any throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import com.k2.consolelauncher.core.data.WallpaperReactorLauncherKt;
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.UpdateChannel;
import com.k2.consolelauncher.core.domain.WallpaperReactorKt;
import com.k2.consolelauncher.core.domain.WallpaperReactorLink;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.presentation.components.VideoPlayerState;
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoViewModel;
import com.k2.consolelauncher.updater.AndroidProfileEnvironment;
import com.k2.consolelauncher.updater.ProfileEnvironment;
import com.k2.consolelauncher.updater.UpdateInstallReceiver;
import com.k2.consolelauncher.updater.UpdaterPrefs;
import com.k2.consolelauncher.updater.di.UpdaterModuleKt;

import java.util.ArrayList;

public final class ActionTask implements b83 {
    /**
     * Values 0 to 7 each have their own case, and any other value runs the stored-callback branch
     * at the end of the switch.
     */
    public final int kind;
    /**
     * Each branch casts first and second to its own types, so a pair that does not suit the kind
     * fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Catching Throwable and passing it to rethrow lets checked exceptions, such as
        // PendingIntent.CanceledException from send, leave invoke without being declared or
        // wrapped.
        try {
            switch (kind) {
                case 0:
                    PendingIntent pendingIntent = (PendingIntent) first;
                    Context context = (Context) second;
                    // With a pending intent the launch goes through send. Without one, the intent
                    // from UpdateInstallReceiver.Companion.createLaunchIntent is started directly
                    // on the given context.
                    if (pendingIntent != null) {
                        int i = UpdateInstallReceiver.DefaultCode;
                        // From API 34 the send carries an options bundle built from
                        // ActivityOptions.makeBasic through OptionsWrapper. On older releases the
                        // bundle is null.
                        Bundle bundle =
                                Build.VERSION.SDK_INT >= 34
                                        ? OptionsWrapper.from(ActivityOptions.makeBasic())
                                                        .toBundle()
                                        : null;
                        // Uses request code 0 and passes null for the fill-in intent, finish
                        // callback, handler and required permission, so only the options bundle
                        // varies between releases.
                        pendingIntent.send(context, 0, null, null, null, null, bundle);
                    } else {
                        int i2 = UpdateInstallReceiver.DefaultCode;
                        context.startActivity(
                                UpdateInstallReceiver.Companion.createLaunchIntent(context));
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    AndroidProfileEnvironment androidProfileEnvironment =
                            (AndroidProfileEnvironment) first;
                    UpdaterPrefs updaterPrefs = (UpdaterPrefs) second;
                    ModuleGraph moduleGraph = UpdaterModuleKt.updaterModule;
                    ProfileEnvironment buildEnvironment = androidProfileEnvironment.buildEnvironment();
                    int failureCount = updaterPrefs.getFailureCount();
                    // Returns false as soon as any listed condition holds, and true only when all
                    // pass. For example, API 29, not debuggable, no split APKs, an empty reference
                    // profile and one recorded failure give true, while a second failure gives
                    // false. API 30 is excluded outright, while 28, 29 and 31 and up are allowed.
                    if (buildEnvironment.sdk < 28
                            || buildEnvironment.sdk == 30
                            || buildEnvironment.debuggable
                            || buildEnvironment.refProfileNonEmpty
                            || buildEnvironment.splitApks
                            || failureCount >= 2) {
                        return false;
                    } else {
                        return true;
                    }
                case 2:
                    Context context3 = (Context) second;
                    PackageManager packageManager = (PackageManager) first;
                    ModuleGraph moduleGraph2 = UpdaterModuleKt.updaterModule;
                    boolean selfInstalled = false;
                    // Below API 31 the lookup is skipped and the result stays false. From 31 it is
                    // true only when the installing package name equals this app's own package
                    // name.
                    if (Build.VERSION.SDK_INT >= 31) {
                        Object outcome;
                        try {
                            outcome =
                                    Objects2.equal(
                                            packageManager
                                                    .getInstallSourceInfo(context3.getPackageName())
                                                    .getInstallingPackageName(),
                                            context3.getPackageName());
                        } catch (Throwable error) {
                            outcome = new FailureResult(error);
                        }
                        // A failed lookup counts as not installed by this package.
                        selfInstalled =
                                (Boolean) (outcome instanceof FailureResult ? Boolean.FALSE : outcome);
                    }
                    return selfInstalled;
                case 3:
                    UnaryCallback view = (UnaryCallback) first;
                    UpdateChannel channel = (UpdateChannel) second;
                    int index = UpdatesAndOptimisationSectionKt.initialIndex;
                    // Forwards the captured channel to the captured callback and then returns
                    // unit.
                    view.invoke(channel);
                    return UnitValue.INSTANCE;
                case 4:
                    ArrayList list = (ArrayList) first;
                    ServerEndpoint serverEndpoint = (ServerEndpoint) second;
                    String url = serverEndpoint.cacheKey;
                    // An empty list gives an empty string without looking at the key at all.
                    if (!list.isEmpty()) {
                        // The start index comes from y28.l0, given '/' and an offset of the host
                        // length plus 3. A result of -1 also gives an empty string.
                        int start =
                                y28.l0(
                                        '/',
                                        serverEndpoint.resolvedParent.host.length() + 3,
                                        4,
                                        url);
                        if (start != -1) {
                            // The slice ends at the index y28.n0 returns for '?' or '#', searched
                            // from start, or at the end of the key when that is -1. So a start of
                            // 20 and an end of 31 return characters 20 to 30.
                            int end =
                                    y28.n0(
                                            url,
                                            new char[] {'?', '#'},
                                            start,
                                            false);
                            if (end == -1) {
                                return url.substring(start);
                            } else {
                                return url.substring(start, end);
                            }
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }
                case 5:
                    VideoPlayerState videoPlayerState = (VideoPlayerState) first;
                    ExoPlayer exoPlayer = (ExoPlayer) second;
                    LogSink logSink = ClLog.sink;
                    // Logs the file path held by the player state before the player is torn down
                    // by the do2 calls that follow.
                    ClLog.debug(
                            LogCategory.Ui,
                            "VideoPlayerState",
                            "Releasing ExoPlayer for ".concat(FileTree.pathOf(videoPlayerState.file)),
                            null);
                    do2 player = (do2) exoPlayer;
                    player.c();
                    player.M();
                    player.H(null);
                    Object serializers = SerializerRegistry.DEFAULT_SERIALIZERS;
                    ap6 emptyList = ap6.d0;
                    long timestamp = player.k0.s;
                    new SerializerRegistry(emptyList);
                    player.b();
                    player.y();
                    return UnitValue.INSTANCE;
                case 6:
                    Context context4 = (Context) second;
                    WallpaperPromoViewModel wallpaperPromoViewModel =
                            (WallpaperPromoViewModel) first;
                    WallpaperPromoGateway wallpaperPromoGateway = wallpaperPromoViewModel.b;
                    boolean dismissed = wallpaperPromoGateway.isDismissed();
                    boolean available = wallpaperPromoGateway.isAvailable();
                    WallpaperReactorLink link =
                            WallpaperReactorKt.googlePlayLink;
                    // directLink is used only when the promo is neither dismissed nor available.
                    // Either flag being set keeps googlePlayLink.
                    if (dismissed || available) {
                        link = WallpaperReactorKt.googlePlayLink;
                    } else {
                        link = WallpaperReactorKt.directLink;
                    }
                    // The link is opened before the view model's f is called.
                    WallpaperReactorLauncherKt.openReactorLink(context4, link);
                    wallpaperPromoViewModel.f();
                    return UnitValue.INSTANCE;
                // Hands a SettingsUpdate built from two fixed numbers to the manager's
                // settingsGateway.
                case 7:
                    ((SystemSettingsManager) first)
                            .settingsGateway
                            .i(
                                    new SettingsUpdate(
                                            144,
                                            17));
                    return UnitValue.INSTANCE;
                default:
                    fd5 mutableState = (fd5) first;
                    Haptics haptics = (Haptics) second;
                    // The callback is read from the state when invoke runs, not when the task is
                    // built, so a later replacement is honoured. A null value skips both the
                    // haptics call and the callback.
                    b83 action = (b83) mutableState.getValue();
                    if (action != null) {
                        haptics.release();
                        action.invoke();
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Takes the context first but stores it as second, matching branches 0, 2 and 6, which read
     * their Context from second.
     */
    public ActionTask(Context context, Object first, int kind) {
        this.kind = kind;
        this.second = context;
        this.first = first;
    }

    /**
     * Casting to the type parameter lets Java's checked-exception rules accept throwing any
     * throwable without a throws clause. No value is ever returned, and callers write throw
     * rethrow(...) only so the surrounding code type-checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
