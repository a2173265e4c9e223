/*
 * Packs many unrelated one-argument callbacks into one class: the kind set at construction picks
 * the branch invoke() runs, and each branch casts its argument to the type it expects. Branches
 * set semantics keys on a ComposeState2, register singleton bean definitions into a ModuleGraph,
 * map or copy domain values, read an Android Display.Mode, format a byte as hex, and normalize
 * shortcut metadata. Branches with nothing to give back return Unit.INSTANCE. Kind is the only
 * field, so no state carries over between calls.
 */
package unnamed;

import android.view.Display;

import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.DiscordAccountStatus;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.slots.SocialPanel;
import com.k2.consolelauncher.di.AppReadyHook;
import com.k2.consolelauncher.di.DeviceLinkWiringKt;
import com.k2.consolelauncher.di.NearbyAppStart;
import com.k2.consolelauncher.discord.data.ScreenOffBroadcastBridge;
import com.k2.consolelauncher.discord.di.DiscordModuleKt;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.discord.domain.SocialGateway;
import com.k2.consolelauncher.emulators.EmulatorRegistryClient;
import com.k2.consolelauncher.emulators.di.EmulatorsModuleKt;
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller;
import com.k2.consolelauncher.emulators.domain.EmulatorRegistryGateway;
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController;
import com.k2.consolelauncher.settings.presentation.customize.DockPackUi;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;
import com.k2.consolelauncher.shortcuts.domain.AppMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata;
import com.ixteno.discord.DiscordConnectionStatus;

import java.util.Arrays;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class ModuleInitializer implements UnaryCallback {
    // Selects which of the bundled callbacks invoke() runs.
    public final int kind;

    /**
     * The first argument is ignored and only kind is stored, so both constructors build identical
     * callbacks for the same int.
     */
    public ModuleInitializer(Object obj, int i) {
        this.kind = i;
    }

    public ModuleInitializer(int i) {
        this.kind = i;
    }

    /**
     * A wrong argument type throws ClassCastException, and most branches call getClass() on the
     * argument, so a null argument throws NullPointerException before it is used.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Returns the same Integer; the intValue() call throws NullPointerException on null.
            case 0:
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            // Kinds 1, 2 and 4 each write one semantics key on the receiver: a TRUE flag, a
            // ValueRange built from two DefaultProvider(12) values, and an Android TRUE flag.
            case 1:
                ComposeState2 factory = (ComposeState2) obj;
                KProperty[] properties = SemanticsDelegates.properties;
                SemanticsKey flagKey = SemanticsKeys.flagKey;
                KProperty property = SemanticsDelegates.properties[5];
                factory.set(flagKey, Boolean.TRUE);
                return unit;
            case 2:
                ComposeState2 factory2 = (ComposeState2) obj;
                ValueRange valueRange = new ValueRange(new DefaultProvider(12), new DefaultProvider(12));
                KProperty[] properties2 = SemanticsDelegates.properties;
                SemanticsKey rangeKey = SemanticsKeys.rangeKey;
                KProperty property2 = SemanticsDelegates.properties[12];
                factory2.set(rangeKey, valueRange);
                return unit;
            case 3:
                ComposeState2 receiver = (ComposeState2) obj;
                DefaultValue defaultValue = SharedDefaults.value;
                return unit;
            case 4:
                ComposeState2 singleDefinitionCreator = (ComposeState2) obj;
                singleDefinitionCreator.getClass();
                KProperty[] androidProperties = AndroidSemanticsDelegates.properties;
                SemanticsKey androidFlagKey = AndroidSemanticsKeys.flagKey;
                KProperty androidProperty = AndroidSemanticsDelegates.properties[0];
                singleDefinitionCreator.set(androidFlagKey, Boolean.TRUE);
                return unit;
            // A null argument throws NullPointerException on the setActive call.
            case 5:
                ((PlaybackListener) obj).setActive(false);
                return unit;
            // Rebuilds a PageState from a saved list in which element 0 must be an Integer and
            // element 1 a Float, so [3, 0.5f] gives PageState(0.5f, 3, ...). A list shorter than
            // two throws IndexOutOfBoundsException, and a null element throws
            // NullPointerException.
            case 6:
                List values = (List) obj;
                Object first = values.get(0);
                first.getClass();
                int intValue = ((Integer) first).intValue();
                Object second = values.get(1);
                second.getClass();
                return new PageState(((Float) second).floatValue(), intValue, new ListValueLambda(values, 1));
            // Disables the builder and appends one BuilderStep(2, null) to its steps.
            case 7:
                ConfigBuilder builder = (ConfigBuilder) obj;
                builder.getClass();
                builder.enabled = false;
                builder.steps.add(new BuilderStep(2, null));
                return unit;
            // Kinds 8 and 9 only null-check a String: 8 returns the String and 9 returns Unit.
            case 8:
                String text = (String) obj;
                text.getClass();
                return text;
            case 9:
                ((String) obj).getClass();
                return unit;
            case 10:
                ((List) obj).getClass();
                throw null;
            case 11:
                // Registers eleven singleton definitions, all under Dispatcher.rootQualifier with
                // a null third argument. Each one pairs a class with its own
                // ModuleDefinitionDispatcher number, using 8, 10 to 16, 6, 7 and 9 in that order.
                ModuleGraph moduleLambda = (ModuleGraph) obj;
                int i = DeviceLinkWiringKt.deviceLinkPlaceholder;
                moduleLambda.getClass();
                ModuleDefinitionDispatcher createGrowable = new ModuleDefinitionDispatcher(8);
                ReflectionFactory reflection = Reflection.factory;
                KClass<?> orCreateKotlinClass = reflection.getOrCreateKotlinClass(DeviceLinkService.class);
                StringValue stringValue = Dispatcher.rootQualifier;
                LifecycleKind lifecycleKind = LifecycleKind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(stringValue, orCreateKotlinClass, null, createGrowable, lifecycleKind);
                // The first ten go through register with FactoryWrapper(..., 0); the last one goes
                // through Strings.registerSingle instead.
                moduleLambda.register(new FactoryWrapper(beanDefinition, 0));
                ModuleDefinitionDispatcher createGrowable2 = new ModuleDefinitionDispatcher(10);
                KClass<?> orCreateKotlinClass2 = reflection.getOrCreateKotlinClass(FlushPolicy.class);
                BeanDefinition beanDefinition2 = new BeanDefinition(stringValue, orCreateKotlinClass2, null, createGrowable2, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition2, 0));
                ModuleDefinitionDispatcher createGrowable3 = new ModuleDefinitionDispatcher(11);
                KClass<?> orCreateKotlinClass3 = reflection.getOrCreateKotlinClass(DeviceLinkStore.class);
                BeanDefinition beanDefinition3 = new BeanDefinition(stringValue, orCreateKotlinClass3, null, createGrowable3, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition3, 0));
                ModuleDefinitionDispatcher createGrowable4 = new ModuleDefinitionDispatcher(12);
                KClass<?> orCreateKotlinClass4 = reflection.getOrCreateKotlinClass(SubtitleFormatHandler.class);
                BeanDefinition beanDefinition4 = new BeanDefinition(stringValue, orCreateKotlinClass4, null, createGrowable4, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition4, 0));
                ModuleDefinitionDispatcher createGrowable5 = new ModuleDefinitionDispatcher(13);
                KClass<?> orCreateKotlinClass5 = reflection.getOrCreateKotlinClass(ConnectionMonitor.class);
                BeanDefinition beanDefinition5 = new BeanDefinition(stringValue, orCreateKotlinClass5, null, createGrowable5, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition5, 0));
                ModuleDefinitionDispatcher createGrowable6 = new ModuleDefinitionDispatcher(14);
                KClass<?> orCreateKotlinClass6 = reflection.getOrCreateKotlinClass(ConnectionRegistry.class);
                BeanDefinition beanDefinition6 = new BeanDefinition(stringValue, orCreateKotlinClass6, null, createGrowable6, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition6, 0));
                ModuleDefinitionDispatcher createGrowable7 = new ModuleDefinitionDispatcher(15);
                KClass<?> orCreateKotlinClass7 = reflection.getOrCreateKotlinClass(ConnectionNotifier.class);
                BeanDefinition beanDefinition7 = new BeanDefinition(stringValue, orCreateKotlinClass7, null, createGrowable7, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition7, 0));
                ModuleDefinitionDispatcher createGrowable8 = new ModuleDefinitionDispatcher(16);
                KClass<?> orCreateKotlinClass8 = reflection.getOrCreateKotlinClass(DeviceLinkController.class);
                BeanDefinition beanDefinition8 = new BeanDefinition(stringValue, orCreateKotlinClass8, null, createGrowable8, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition8, 0));
                ModuleDefinitionDispatcher createGrowable9 = new ModuleDefinitionDispatcher(6);
                KClass<?> orCreateKotlinClass9 = reflection.getOrCreateKotlinClass(DeviceLinkSession.class);
                BeanDefinition beanDefinition9 = new BeanDefinition(stringValue, orCreateKotlinClass9, null, createGrowable9, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition9, 0));
                ModuleDefinitionDispatcher createGrowable10 = new ModuleDefinitionDispatcher(7);
                KClass<?> orCreateKotlinClass10 = reflection.getOrCreateKotlinClass(NearbyAppStart.class);
                BeanDefinition beanDefinition10 = new BeanDefinition(stringValue, orCreateKotlinClass10, null, createGrowable10, lifecycleKind);
                moduleLambda.register(new FactoryWrapper(beanDefinition10, 0));
                ModuleDefinitionDispatcher createGrowable11 = new ModuleDefinitionDispatcher(9);
                KClass<?> orCreateKotlinClass11 = reflection.getOrCreateKotlinClass(AppReadyHook.class);
                // Strings.registerSingle receives the definition and then the graph, rather than a
                // FactoryWrapper.
                Strings.registerSingle(new BeanDefinition(stringValue, orCreateKotlinClass11, null, createGrowable11, lifecycleKind), moduleLambda);
                return unit;
            case 12:
                DiscordConnectionStatus discordConnectionStatus = (DiscordConnectionStatus) obj;
                discordConnectionStatus.getClass();
                // Maps each of the seven connection states to the account status of the same name.
                // Any other value calls CoroutineErrors.noBranchMatched(), and null is returned if
                // that call returns.
                switch (discordConnectionStatus) {
                    case Disconnected:
                        return DiscordAccountStatus.Disconnected;
                    case Connecting:
                        return DiscordAccountStatus.Connecting;
                    case Connected:
                        return DiscordAccountStatus.Connected;
                    case Ready:
                        return DiscordAccountStatus.Ready;
                    case Reconnecting:
                        return DiscordAccountStatus.Reconnecting;
                    case Disconnecting:
                        return DiscordAccountStatus.Disconnecting;
                    case HttpWait:
                        return DiscordAccountStatus.HttpWait;
                    default:
                        CoroutineErrors.noBranchMatched();
                        return null;
                }
            // Kinds 13 and 22 do the same thing: they mark the probe state as handled.
            case 13:
                ProbeState probeState = (ProbeState) obj;
                probeState.getClass();
                probeState.handled = true;
                return unit;
            // Kinds 14 and 15 are identical: each returns the result of AccountsSettings.copy with
            // every object argument null, false, and mask 239.
            case 14:
                final AccountsSettings accountsSettings = (AccountsSettings) obj;
                accountsSettings.getClass();
                return AccountsSettings.copy(accountsSettings, null, null, null, null, null, null, null, false, 239);
            case 15:
                final AccountsSettings accountsSettings2 = (AccountsSettings) obj;
                accountsSettings2.getClass();
                return AccountsSettings.copy(accountsSettings2, null, null, null, null, null, null, null, false, 239);
            case 16:
                // Registers four singletons under the root qualifier, using
                // ModuleDefinitionDispatcher numbers 17 to 20; the last, SocialPanel, goes through
                // Strings.registerSingle.
                ModuleGraph moduleLambda2 = (ModuleGraph) obj;
                ModuleGraph moduleGraph = DiscordModuleKt.module;
                moduleLambda2.getClass();
                ModuleDefinitionDispatcher createGrowable12 = new ModuleDefinitionDispatcher(17);
                ReflectionFactory reflection2 = Reflection.factory;
                KClass<?> orCreateKotlinClass12 = reflection2.getOrCreateKotlinClass(DiscordManager.class);
                StringValue stringValue2 = Dispatcher.rootQualifier;
                LifecycleKind lifecycleKind2 = LifecycleKind.Singleton;
                BeanDefinition beanDefinition11 = new BeanDefinition(stringValue2, orCreateKotlinClass12, null, createGrowable12, lifecycleKind2);
                moduleLambda2.register(new FactoryWrapper(beanDefinition11, 0));
                ModuleDefinitionDispatcher createGrowable13 = new ModuleDefinitionDispatcher(18);
                KClass<?> orCreateKotlinClass13 = reflection2.getOrCreateKotlinClass(SocialGateway.class);
                BeanDefinition beanDefinition12 = new BeanDefinition(stringValue2, orCreateKotlinClass13, null, createGrowable13, lifecycleKind2);
                moduleLambda2.register(new FactoryWrapper(beanDefinition12, 0));
                ModuleDefinitionDispatcher createGrowable14 = new ModuleDefinitionDispatcher(19);
                KClass<?> orCreateKotlinClass14 = reflection2.getOrCreateKotlinClass(ScreenOffBroadcastBridge.class);
                BeanDefinition beanDefinition13 = new BeanDefinition(stringValue2, orCreateKotlinClass14, null, createGrowable14, lifecycleKind2);
                moduleLambda2.register(new FactoryWrapper(beanDefinition13, 0));
                ModuleDefinitionDispatcher createGrowable15 = new ModuleDefinitionDispatcher(20);
                KClass<?> orCreateKotlinClass15 = reflection2.getOrCreateKotlinClass(SocialPanel.class);
                Strings.registerSingle(new BeanDefinition(stringValue2, orCreateKotlinClass15, null, createGrowable15, lifecycleKind2), moduleLambda2);
                return unit;
            // Kinds 17 to 19 read the mode's physical width, physical height and refresh rate,
            // boxed as Integer, Integer and Float.
            case 17:
                return Integer.valueOf(((Display.Mode) obj).getPhysicalWidth());
            case 18:
                return Integer.valueOf(((Display.Mode) obj).getPhysicalHeight());
            case 19:
                return Float.valueOf(((Display.Mode) obj).getRefreshRate());
            case 20:
                Display.Mode mode = (Display.Mode) obj;
                return mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + mode.getRefreshRate();
            case 21:
                ((DockId) obj).getClass();
                return unit;
            case 22:
                ProbeState probeState2 = (ProbeState) obj;
                probeState2.getClass();
                probeState2.handled = true;
                return unit;
            case 23:
                DockPackUi dockPackUi = (DockPackUi) obj;
                List list = DockThemePaneKt.packOptions;
                dockPackUi.getClass();
                return dockPackUi.id;
            case 24:
                // Prints two lowercase hex digits, and Formatter adds 256 to a negative Byte, so
                // 10 gives "0a" and -1 gives "ff".
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                return format;
            case 25:
                EventScopeHolder holder = (EventScopeHolder) obj;
                holder.getClass();
                // The handler is registered on the holder's owner, not on the holder itself.
                holder.owner.handlers.register(EventKeys.primaryKey, new SuspendHandler(3, null));
                return unit;
            case 26:
                PackedOffset packedOffset = (PackedOffset) obj;
                float spacing = LayoutDefaults.spacing;
                return unit;
            case 27:
                ShortcutMetadata shortcutMetadata = (ShortcutMetadata) obj;
                shortcutMetadata.getClass();
                // An AppMetadata with no isGameOverride value gets FALSE through copy with mask 1.
                // An AppMetadata that already has a value is returned as is, and so is any subtype
                // other than SimpleMetadata.
                if (shortcutMetadata instanceof AppMetadata) {
                    AppMetadata appMetadata = (AppMetadata) shortcutMetadata;
                    if (appMetadata.isGameOverride == null) {
                        return AppMetadata.copy(appMetadata, null, Boolean.FALSE, 1);
                    }
                } else if (shortcutMetadata instanceof SimpleMetadata) {
                    // SimpleMetadata is promoted to AppMetadata with the same common data and
                    // isGameOverride set to FALSE.
                    return new AppMetadata(((SimpleMetadata) shortcutMetadata).common, Boolean.FALSE);
                }
                return shortcutMetadata;
            case 28:
                String name = (String) obj;
                name.getClass();
                // Accepts every non-null name; a null name throws NullPointerException.
                return Boolean.TRUE;
            // Reached for any kind outside 0 to 28, negative values included. Registers five
            // singletons under the root qualifier, the first four with ModuleDefinitionDispatcher
            // numbers 26 to 29.
            default:
                ModuleGraph moduleGraph2 = (ModuleGraph) obj;
                ModuleGraph moduleGraph3 = EmulatorsModuleKt.emulatorsModule;
                moduleGraph2.getClass();
                ModuleDefinitionDispatcher createGrowable16 = new ModuleDefinitionDispatcher(26);
                ReflectionFactory reflection3 = Reflection.factory;
                KClass<?> orCreateKotlinClass16 = reflection3.getOrCreateKotlinClass(EmulatorRegistryClient.class);
                StringValue stringValue3 = Dispatcher.rootQualifier;
                LifecycleKind lifecycleKind3 = LifecycleKind.Singleton;
                BeanDefinition beanDefinition14 = new BeanDefinition(stringValue3, orCreateKotlinClass16, null, createGrowable16, lifecycleKind3);
                moduleGraph2.register(new FactoryWrapper(beanDefinition14, 0));
                ModuleDefinitionDispatcher createGrowable17 = new ModuleDefinitionDispatcher(27);
                KClass<?> orCreateKotlinClass17 = reflection3.getOrCreateKotlinClass(EmulatorRegistryGateway.class);
                BeanDefinition beanDefinition15 = new BeanDefinition(stringValue3, orCreateKotlinClass17, null, createGrowable17, lifecycleKind3);
                moduleGraph2.register(new FactoryWrapper(beanDefinition15, 0));
                ModuleDefinitionDispatcher createGrowable18 = new ModuleDefinitionDispatcher(28);
                KClass<?> orCreateKotlinClass18 = reflection3.getOrCreateKotlinClass(EmulatorUpdateManager.class);
                BeanDefinition beanDefinition16 = new BeanDefinition(stringValue3, orCreateKotlinClass18, null, createGrowable18, lifecycleKind3);
                moduleGraph2.register(new FactoryWrapper(beanDefinition16, 0));
                ModuleDefinitionDispatcher createGrowable19 = new ModuleDefinitionDispatcher(29);
                KClass<?> orCreateKotlinClass19 = reflection3.getOrCreateKotlinClass(EmulatorUpdatesController.class);
                BeanDefinition beanDefinition17 = new BeanDefinition(stringValue3, orCreateKotlinClass19, null, createGrowable19, lifecycleKind3);
                moduleGraph2.register(new FactoryWrapper(beanDefinition17, 0));
                // This is the only registration in the class whose factory is a
                // ModuleDefinitionFactory rather than a ModuleDefinitionDispatcher.
                ModuleDefinitionFactory createGrowable20 = new ModuleDefinitionFactory(0);
                KClass<?> orCreateKotlinClass20 = reflection3.getOrCreateKotlinClass(EmulatorInstaller.class);
                Strings.registerSingle(new BeanDefinition(stringValue3, orCreateKotlinClass20, null, createGrowable20, lifecycleKind3), moduleGraph2);
                return unit;
        }
    }
}
