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

import java.util.ArrayList;

import unnamed.AndroidContexts;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ContextOps;
import unnamed.CoreUtils;
import unnamed.CoroutineDispatcher;
import unnamed.DispatcherProvider;
import unnamed.JobFactory;
import unnamed.JobHandle;
import unnamed.MainDispatcherHolder;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import unnamed.Reflection;
import unnamed.ReflectionFactory;
import org.koin.core.scope.Scope;
import unnamed.ScopeFunction0Provider;
import unnamed.SetExpandedMinVersionMainThread;
import unnamed.SetGameArgsList;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateHolder;
import unnamed.SynchronizedLazy;

/**
 * One factory class serves several notification singletons; kind picks what to build: 0 popup
 * controller, 1 settings, 2 store, anything else the gateway.
 */
public final class NotificationsServiceFactory implements Function2 {
    public final int kind;

    public NotificationsServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        switch (this.kind) {
            case 0:
                {
                    Scope single = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Module module = NotificationsModuleKt.notificationsModule;
                    Context context = AndroidContexts.androidContext(single);
                    // A supervisor job keeps one failed popup coroutine from cancelling the others
                    // in this scope.
                    JobHandle job = JobFactory.supervisorJob();
                    CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                    // Uses the immediate main dispatcher, so work already on the main thread runs
                    // without being posted again.
                    CoroutineScope popupScope = CoreUtils.createScope(ContextOps.plus(job, MainDispatcherHolder.dispatcher.immediate));
                    ReflectionFactory reflection = Reflection.factory;
                    StateFlow popupFlow = ((NotificationSettings) single.get(reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).popupFlow;
                    ScopeFunction0Provider provider = new ScopeFunction0Provider(single, 8);
                    // Wrapped in a synchronized lazy, so the provided value is resolved on first
                    // use rather than while the controller is built.
                    SynchronizedLazy lazy = new SynchronizedLazy(provider);
                    GameRunningSignal gameSignal = (GameRunningSignal) single.get(reflection.getOrCreateKotlinClass(GameRunningSignal.class),
                            null, null);
                    SetGameArgsList args = new SetGameArgsList(27, single, context);
                    SetExpandedMinVersionMainThread presenter = new SetExpandedMinVersionMainThread(context, 10);
                    ComposableLambda content = ComposableSingletons$NotificationsModuleKt.popupContent;
                    PopupWindowHost popups = new PopupWindowHost(context, presenter, content, null, 8, null);
                    // The chat bridge is optional: getOrNull yields null when none is registered,
                    // and the controller is built anyway.
                    ChatBridge chatBridge = (ChatBridge) single.getOrNull(reflection.getOrCreateKotlinClass(ChatBridge.class), null);
                    // 704 is the default mask for the constructor arguments passed as null.
                    return new PopupController(popupScope, popupFlow, lazy, gameSignal, args, popups, null, null, chatBridge, null, 704, null);
                }
            case 1:
                {
                    Scope single = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Module module = NotificationsModuleKt.notificationsModule;
                    SystemSettingsGateway gateway = (SystemSettingsGateway) single.get(Reflection.factory.getOrCreateKotlinClass(SystemSettingsGateway.class),
                            null, null);
                    return new NotificationSettings(gateway);
                }
            case 2:
                {
                    Scope single = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Module module = NotificationsModuleKt.notificationsModule;
                    ReflectionFactory reflection = Reflection.factory;
                    StateFlow storeFlow = ((NotificationSettings) single.get(reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).storeFlow;
                    StateHolder mediaState = ((MediaSource) single.get(reflection.getOrCreateKotlinClass(MediaSource.class), null, null)).mediaState;
                    return new NotificationStore(storeFlow, mediaState);
                }
            // Any kind other than 0 to 2 builds the gateway, which the module registers as kind 3.
            default:
                {
                    Scope single = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Module module = NotificationsModuleKt.notificationsModule;
                    Context context = AndroidContexts.androidContext(single);
                    ReflectionFactory reflection = Reflection.factory;
                    ListenerBridge bridge = (ListenerBridge) single.get(reflection.getOrCreateKotlinClass(ListenerBridge.class), null,
                            null);
                    NotificationStore store = (NotificationStore) single.get(reflection.getOrCreateKotlinClass(NotificationStore.class),
                            null, null);
                    NotificationParser parser = (NotificationParser) single.get(reflection.getOrCreateKotlinClass(NotificationParser.class),
                            null, null);
                    NotificationAccessChecker checker = new NotificationAccessChecker(context);
                    MediaSource source = (MediaSource) single.get(reflection.getOrCreateKotlinClass(MediaSource.class), null, null);
                    StateFlow gatewayFlow = ((NotificationSettings) single.get(reflection.getOrCreateKotlinClass(NotificationSettings.class), null,
                            null)).gatewayFlow;
                    // Collects every registered external notification source; the list may be
                    // empty.
                    ArrayList externalSources = single.getAll(reflection.getOrCreateKotlinClass(ExternalNotificationSource.class));
                    return new NotificationsGatewayImpl(context, bridge, store, parser, checker, source, gatewayFlow, externalSources);
                }
        }
    }
}
