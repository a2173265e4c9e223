/*
 * Registers the notification feature's bindings in a Koin module. It adds eight unqualified
 * singletons, one ChatProvider singleton under a string qualifier, and two
 * OnboardingPermissionEntry factories told apart by their qualifiers. Every definition is built by
 * NotificationsServiceFactory, whose kind number picks the object, so each number here must match
 * a branch of that factory's switch. Koin resolves dependencies only when an instance is
 * requested, so the order of registration does not constrain the order of construction.
 */
package com.k2.consolelauncher.notifications.di;

import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.GameRunningSignal;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry;
import com.k2.consolelauncher.notifications.ListenerBridge;
import com.k2.consolelauncher.notifications.MediaSource;
import com.k2.consolelauncher.notifications.NotificationParser;
import com.k2.consolelauncher.notifications.NotificationStore;
import com.k2.consolelauncher.notifications.popup.PopupController;

import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Applied to a Module as its definition block and returns Unit.
 */
public final class NotificationsModule implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Module notificationsModule = (Module) obj;
        // Kind 22 builds ListenerBridge. A singleton definition creates its object on first
        // request and hands the same object to every later request.
        NotificationsServiceFactory listenerBridgeFactory = new NotificationsServiceFactory(22);
        KClass listenerBridgeClass = Reflection.getOrCreateKotlinClass(ListenerBridge.class);
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        BeanDefinition definition = new BeanDefinition(rootQualifier, listenerBridgeClass, null, listenerBridgeFactory, singleton, CollectionsKt.emptyList());
        // indexPrimaryType registers the bean only under its own class. The empty secondary list
        // adds no further types it could be resolved as.
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition));
        NotificationsServiceFactory settingsFactory = new NotificationsServiceFactory(1);
        KClass settingsClass = Reflection.getOrCreateKotlinClass(NotificationSettings.class);
        BeanDefinition definition2 = new BeanDefinition(rootQualifier, settingsClass, null, settingsFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition2));
        NotificationsServiceFactory storeFactory = new NotificationsServiceFactory(2);
        KClass storeClass = Reflection.getOrCreateKotlinClass(NotificationStore.class);
        BeanDefinition definition3 = new BeanDefinition(rootQualifier, storeClass, null, storeFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition3));
        NotificationsServiceFactory parserFactory = new NotificationsServiceFactory(24);
        KClass parserClass = Reflection.getOrCreateKotlinClass(NotificationParser.class);
        BeanDefinition definition4 = new BeanDefinition(rootQualifier, parserClass, null, parserFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition4));
        NotificationsServiceFactory mediaSourceFactory = new NotificationsServiceFactory(25);
        KClass mediaSourceClass = Reflection.getOrCreateKotlinClass(MediaSource.class);
        BeanDefinition definition5 = new BeanDefinition(rootQualifier, mediaSourceClass, null, mediaSourceFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition5));
        // No branch of the factory is numbered 3, so this kind falls through to the last branch.
        // Asking for NotificationsGateway therefore yields NotificationsGatewayImpl.
        NotificationsServiceFactory gatewayFactory = new NotificationsServiceFactory(3);
        KClass gatewayClass = Reflection.getOrCreateKotlinClass(NotificationsGateway.class);
        BeanDefinition definition6 = new BeanDefinition(rootQualifier, gatewayClass, null, gatewayFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition6));
        NotificationsServiceFactory gameSignalFactory = new NotificationsServiceFactory(26);
        KClass gameSignalClass = Reflection.getOrCreateKotlinClass(GameRunningSignal.class);
        BeanDefinition definition7 = new BeanDefinition(rootQualifier, gameSignalClass, null, gameSignalFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition7));
        NotificationsServiceFactory popupFactory = new NotificationsServiceFactory(0);
        KClass popupClass = Reflection.getOrCreateKotlinClass(PopupController.class);
        BeanDefinition definition8 = new BeanDefinition(rootQualifier, popupClass, null, popupFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition8));
        // Callers must ask for this ChatProvider with the same string qualifier. Other unqualified
        // or differently qualified ChatProvider bindings can exist beside it.
        StringQualifier chatQualifier = new StringQualifier("device-notifications");
        NotificationsServiceFactory chatProviderFactory = new NotificationsServiceFactory(20);
        KClass chatProviderClass = Reflection.getOrCreateKotlinClass(ChatProvider.class);
        BeanDefinition definition9 = new BeanDefinition(rootQualifier, chatProviderClass, chatQualifier, chatProviderFactory, singleton, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new SingleInstanceFactory(definition9));
        // Both permission definitions share the OnboardingPermissionEntry type, so only their
        // distinct qualifiers give them separate keys. A Factory kind builds a new entry on every
        // request instead of caching one.
        StringQualifier accessQualifier = new StringQualifier("notification_access");
        NotificationsServiceFactory notificationAccessFactory = new NotificationsServiceFactory(21);
        KClass permissionClass = Reflection.getOrCreateKotlinClass(OnboardingPermissionEntry.class);
        Kind factoryKind = Kind.Factory;
        BeanDefinition definition10 = new BeanDefinition(rootQualifier, permissionClass, accessQualifier, notificationAccessFactory, factoryKind, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new FactoryInstanceFactory(definition10));
        // This qualifier selects kind 23, the overlay access entry, which is likewise rebuilt on
        // each request.
        StringQualifier overlayQualifier = new StringQualifier("display_over_apps");
        NotificationsServiceFactory overlayAccessFactory = new NotificationsServiceFactory(23);
        KClass permissionClass2 = Reflection.getOrCreateKotlinClass(OnboardingPermissionEntry.class);
        BeanDefinition definition11 = new BeanDefinition(rootQualifier, permissionClass2, overlayQualifier, overlayAccessFactory, factoryKind, CollectionsKt.emptyList());
        notificationsModule.indexPrimaryType(new FactoryInstanceFactory(definition11));
        return Unit.INSTANCE;
    }
}
