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

import unnamed.BeanDefinition;
import unnamed.Factory;
import unnamed.FactoryWrapper;
import unnamed.ForwardingFunction;
import unnamed.LifecycleKind;
import org.koin.core.module.Module;
import unnamed.Reflection;
import unnamed.ReflectionFactory;
import unnamed.ScopeRegistry;
import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Registers the notification bindings in the root scope; everything here is a singleton except the
 * two onboarding permission entries.
 */
public final class NotificationsModule implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Module notificationsModule = (Module) obj;
        Module module = NotificationsModuleKt.notificationsModule;
        Factory factory = new Factory(22);
        ReflectionFactory reflection = Reflection.factory;
        KClass listenerBridgeClass = reflection.getOrCreateKotlinClass(ListenerBridge.class);
        StringQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
        LifecycleKind singleton = LifecycleKind.Singleton;
        BeanDefinition definition = new BeanDefinition(rootQualifier, listenerBridgeClass, null, factory, singleton);
        notificationsModule.register(new ForwardingFunction(definition, 0));
        // Settings are registered before the store, gateway and popup, whose factories read flows
        // from NotificationSettings.
        NotificationsServiceFactory settingsFactory = new NotificationsServiceFactory(1);
        KClass settingsClass = reflection.getOrCreateKotlinClass(NotificationSettings.class);
        BeanDefinition definition2 = new BeanDefinition(rootQualifier, settingsClass, null, settingsFactory, singleton);
        notificationsModule.register(new ForwardingFunction(definition2, 0));
        NotificationsServiceFactory storeFactory = new NotificationsServiceFactory(2);
        KClass storeClass = reflection.getOrCreateKotlinClass(NotificationStore.class);
        BeanDefinition definition3 = new BeanDefinition(rootQualifier, storeClass, null, storeFactory, singleton);
        notificationsModule.register(new ForwardingFunction(definition3, 0));
        Factory factory2 = new Factory(24);
        KClass parserClass = reflection.getOrCreateKotlinClass(NotificationParser.class);
        BeanDefinition definition4 = new BeanDefinition(rootQualifier, parserClass, null, factory2, singleton);
        notificationsModule.register(new ForwardingFunction(definition4, 0));
        Factory factory3 = new Factory(25);
        KClass mediaSourceClass = reflection.getOrCreateKotlinClass(MediaSource.class);
        BeanDefinition definition5 = new BeanDefinition(rootQualifier, mediaSourceClass, null, factory3, singleton);
        notificationsModule.register(new ForwardingFunction(definition5, 0));
        NotificationsServiceFactory gatewayFactory = new NotificationsServiceFactory(3);
        KClass gatewayClass = reflection.getOrCreateKotlinClass(NotificationsGateway.class);
        BeanDefinition definition6 = new BeanDefinition(rootQualifier, gatewayClass, null, gatewayFactory, singleton);
        notificationsModule.register(new ForwardingFunction(definition6, 0));
        Factory factory4 = new Factory(26);
        KClass gameSignalClass = reflection.getOrCreateKotlinClass(GameRunningSignal.class);
        BeanDefinition definition7 = new BeanDefinition(rootQualifier, gameSignalClass, null, factory4, singleton);
        notificationsModule.register(new ForwardingFunction(definition7, 0));
        NotificationsServiceFactory popupFactory = new NotificationsServiceFactory(0);
        KClass popupClass = reflection.getOrCreateKotlinClass(PopupController.class);
        BeanDefinition definition8 = new BeanDefinition(rootQualifier, popupClass, null, popupFactory, singleton);
        notificationsModule.register(new ForwardingFunction(definition8, 0));
        // This chat provider is registered under a qualifier, so plain lookups of ChatProvider do
        // not resolve it.
        StringQualifier chatQualifier = new StringQualifier("device-notifications");
        Factory factory5 = new Factory(20);
        KClass chatProviderClass = reflection.getOrCreateKotlinClass(ChatProvider.class);
        BeanDefinition definition9 = new BeanDefinition(rootQualifier, chatProviderClass, chatQualifier, factory5, singleton);
        notificationsModule.register(new ForwardingFunction(definition9, 0));
        StringQualifier accessQualifier = new StringQualifier("notification_access");
        Factory factory6 = new Factory(21);
        KClass permissionClass = reflection.getOrCreateKotlinClass(OnboardingPermissionEntry.class);
        // The permission entries are factories, so each lookup creates a new instance instead of
        // sharing one.
        LifecycleKind factoryKind = LifecycleKind.Factory;
        BeanDefinition definition10 = new BeanDefinition(rootQualifier, permissionClass, accessQualifier, factory6, factoryKind);
        notificationsModule.register(new FactoryWrapper(definition10, 0));
        // Both permission entries bind the same class and are told apart only by their qualifiers;
        // those names must stay distinct.
        StringQualifier overlayQualifier = new StringQualifier("display_over_apps");
        Factory factory7 = new Factory(23);
        KClass permissionClass2 = reflection.getOrCreateKotlinClass(OnboardingPermissionEntry.class);
        BeanDefinition definition11 = new BeanDefinition(rootQualifier, permissionClass2, overlayQualifier, factory7, factoryKind);
        notificationsModule.register(new FactoryWrapper(definition11, 0));
        return Unit.INSTANCE;
    }
}
