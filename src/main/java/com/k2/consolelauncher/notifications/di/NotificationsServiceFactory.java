/*
 * Builds each notification service from the Koin scope it is handed, choosing the object by the
 * kind number fixed at construction. Most branches pull their collaborators back out of that same
 * scope, which forms a chain. The media source needs the listener bridge, and the store needs
 * settings and the media source. The gateway needs the bridge, store, parser, media source,
 * settings and all external sources, and the chat provider and both access entries need the
 * gateway. The popup controller takes the gateway lazily, so that lookup waits until the
 * controller first uses it. No branch reads the params argument.
 */
package com.k2.consolelauncher.notifications.di;

import android.content.Context;

import com.k2.consolelauncher.core.domain.ChatBridge;
import com.k2.consolelauncher.core.domain.ExternalNotificationSource;
import com.k2.consolelauncher.core.domain.GameRunningSignal;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.notifications.ListenerBridge;
import com.k2.consolelauncher.notifications.MediaSource;
import com.k2.consolelauncher.notifications.NotificationAccessChecker;
import com.k2.consolelauncher.notifications.NotificationParser;
import com.k2.consolelauncher.notifications.NotificationStore;
import com.k2.consolelauncher.notifications.NotificationsGatewayImpl;
import com.k2.consolelauncher.notifications.popup.PopupController;
import com.k2.consolelauncher.notifications.popup.PopupWindowHost;
import com.k2.consolelauncher.notifications.popup.PopupWindowHostKt;

import java.util.ArrayList;

import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRunningSignal;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy;
import com.k2.consolelauncher.notifications.NotificationAccessEntry;
import com.k2.consolelauncher.notifications.NotificationChatProvider;
import com.k2.consolelauncher.notifications.OverlayAccessEntry;
import com.k2.consolelauncher.notifications.popup.PopupAnchor;
import com.k2.consolelauncher.notifications.popup.PopupPlacement;
import com.k2.consolelauncher.notifications.popup.PopupPolicy;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * One factory class serves several notification singletons; kind picks what to build: 0 popup
 * controller, 1 settings, 2 store, 20 device chat provider, 21 notification access entry, 22
 * listener bridge, 23 overlay access entry, 24 parser, 25 media source, 26 game running signal,
 * anything else the gateway.
 */
public final class NotificationsServiceFactory implements Function2 {
    /**
     * Set once per registration, so each definition always builds the same kind of object.
     */
    public final int kind;

    public NotificationsServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // Every branch treats the first argument as a Koin Scope. If a required binding is
        // missing, get throws while the object is being built.
        switch (this.kind) {
            case 0:
                {
                    Scope single = (Scope) scope;
                    Context context = ModuleExtKt.androidContext(single);
                    // A SupervisorJob keeps one failed child coroutine from cancelling the others.
                    // Main-immediate runs work at once when already on the main thread instead of
                    // posting it.
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    CoroutineScope popupScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
                    // Settings are resolved right away, but only their popupsEnabled flow is
                    // handed to the controller.
                    StateFlow popupsEnabled = ((NotificationSettings) single.get(Reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).getPopupsEnabled();
                    Function0<NotificationsGateway> provider = () -> (NotificationsGateway) single.get(Reflection.getOrCreateKotlinClass(NotificationsGateway.class), null, null);
                    // With this lazy wrapper the gateway, and with it the bridge, store, parser
                    // and media source, are resolved only when the controller first reads the
                    // value.
                    Lazy<NotificationsGateway> lazy = LazyKt.lazy(provider);
                    GameRunningSignal gameSignal = (GameRunningSignal) single.get(Reflection.getOrCreateKotlinClass(GameRunningSignal.class),
                            null, null);
                    // The popup goes to the display of the launched game, top centre; the default
                    // display when no game carries one.
                    Function0<PopupPlacement> placement = () -> {
                        // This runs on every call, so each popup uses whichever game is recorded
                        // at that moment. The record is looked up from the scope each time.
                        LaunchedGame game = ((LaunchedGameRecord) single.get(Reflection.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null))
                                .observeLaunchedGame().getValue();
                        return new PopupPlacement(game != null ? game.getDisplayId() : null, PopupAnchor.TopCenter);
                    };
                    // Constant full opacity for every popup window.
                    Function0<Float> windowAlpha = () -> 1f;
                    Function3 content = NotificationsModuleKtKt.getPopupContent();
                    PopupWindowHost popups = new PopupWindowHost(context, windowAlpha, content, PopupWindowHostKt::windowFor);
                    // getOrNull means that, when no ChatBridge is bound, the controller receives
                    // null instead of the build failing.
                    ChatBridge chatBridge = (ChatBridge) single.getOrNull(Reflection.getOrCreateKotlinClass(ChatBridge.class), null, null);
                    // A new PopupPolicy is made for each controller, and the default dispatcher is
                    // passed alongside the main-bound scope.
                    return new PopupController(popupScope, popupsEnabled, lazy, gameSignal, placement, popups, new PopupPolicy(), Dispatchers.getDefault(), chatBridge, null);
                }
            case 1:
                {
                    Scope single = (Scope) scope;
                    SystemSettingsGateway gateway = (SystemSettingsGateway) single.get(Reflection.getOrCreateKotlinClass(SystemSettingsGateway.class),
                            null, null);
                    return new NotificationSettings(gateway);
                }
            case 2:
                {
                    Scope single = (Scope) scope;
                    // Resolving MediaSource here also builds ListenerBridge if it does not exist
                    // yet, through kind 25.
                    StateFlow hiddenPackages = ((NotificationSettings) single.get(Reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).getHiddenPackages();
                    StateFlow playingPackages = ((MediaSource) single.get(Reflection.getOrCreateKotlinClass(MediaSource.class), null, null)).getPlayingPackages();
                    return new NotificationStore(hiddenPackages, playingPackages);
                }
            case 20:
                {
                    Scope single = (Scope) scope;
                    return new NotificationChatProvider((NotificationsGateway) single.get(Reflection.getOrCreateKotlinClass(NotificationsGateway.class), null, null));
                }
            case 21:
                {
                    Scope single = (Scope) scope;
                    // The current SDK level is passed as a plain int. Because this is a factory
                    // binding, every request builds a fresh entry, which resolves the gateway
                    // singleton again.
                    return new NotificationAccessEntry((NotificationsGateway) single.get(Reflection.getOrCreateKotlinClass(NotificationsGateway.class), null, null), Build.VERSION.SDK_INT);
                }
            case 22:
                // Needs nothing from the scope; kind 25 resolves this type, so it must stay bound.
                return new ListenerBridge();
            case 23:
                {
                    Scope single = (Scope) scope;
                    // Built the same way as kind 21, but for the display-over-apps entry.
                    return new OverlayAccessEntry((NotificationsGateway) single.get(Reflection.getOrCreateKotlinClass(NotificationsGateway.class), null, null), Build.VERSION.SDK_INT);
                }
            case 24:
                {
                    Context context = ModuleExtKt.androidContext((Scope) scope);
                    // The parser receives the app's own package name alongside the context.
                    return new NotificationParser(context, context.getPackageName());
                }
            case 25:
                {
                    Scope single = (Scope) scope;
                    // The Handler is bound to the main looper, so anything posted through it runs
                    // on the main thread.
                    return new MediaSource(ModuleExtKt.androidContext(single), (ListenerBridge) single.get(Reflection.getOrCreateKotlinClass(ListenerBridge.class), null, null), new Handler(Looper.getMainLooper()));
                }
            case 26:
                {
                    Scope single = (Scope) scope;
                    // Takes the launched game record, foreground state, foreground app source, a
                    // new OverlayContextPolicy and this app's package name.
                    return new LaunchedGameRunningSignal((LaunchedGameRecord) single.get(Reflection.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null), (ClForegroundState) single.get(Reflection.getOrCreateKotlinClass(ClForegroundState.class), null, null), (ForegroundAppSource) single.get(Reflection.getOrCreateKotlinClass(ForegroundAppSource.class), null, null), new OverlayContextPolicy(), ModuleExtKt.androidContext(single).getPackageName());
                }
            // Any kind other than those above builds the gateway, which the module registers as kind 3.
            default:
                {
                    Scope single = (Scope) scope;
                    Context context = ModuleExtKt.androidContext(single);
                    ListenerBridge bridge = (ListenerBridge) single.get(Reflection.getOrCreateKotlinClass(ListenerBridge.class), null,
                            null);
                    NotificationStore store = (NotificationStore) single.get(Reflection.getOrCreateKotlinClass(NotificationStore.class),
                            null, null);
                    NotificationParser parser = (NotificationParser) single.get(Reflection.getOrCreateKotlinClass(NotificationParser.class),
                            null, null);
                    // The access checker is built directly from the context rather than taken from
                    // the scope, so each gateway gets its own.
                    NotificationAccessChecker checker = new NotificationAccessChecker(context);
                    MediaSource source = (MediaSource) single.get(Reflection.getOrCreateKotlinClass(MediaSource.class), null, null);
                    StateFlow showText = ((NotificationSettings) single.get(Reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).getShowText();
                    // getAll gathers every ExternalNotificationSource binding in the scope, and
                    // the list is empty when there are none.
                    java.util.List externalSources = single.getAll(Reflection.getOrCreateKotlinClass(ExternalNotificationSource.class));
                    return new NotificationsGatewayImpl(context, bridge, store, parser, checker, source, showText, externalSources);
                }
        }
    }
}
