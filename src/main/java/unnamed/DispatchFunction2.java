/*
 * Bundles twenty-nine numbered one-argument functions, plus a default, behind a single
 * UnaryCallback, and the selector fixed at construction picks which one runs. Two selectors fill a
 * ModuleGraph with bindings: one for the account, library, save-sync, collection, install and
 * download services, the other for the settings rows and their view models. Most other selectors
 * are small mappers: PlatformView checks and lowercase names, byte-to-hex text, RommVersion field
 * getters, ProbeState flag setters and a Throwable cause lookup. Selectors 18 to 28 and the
 * default rebuild typed values from a list or a boxed primitive, and several hand nested elements
 * to converters held in Converters.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution;
import com.k2.consolelauncher.romm.account.RommAccount;
import com.k2.consolelauncher.romm.account.RommAccountRepository;
import com.k2.consolelauncher.romm.account.RommApiFactory;
import com.k2.consolelauncher.romm.account.RommServerStore;
import com.k2.consolelauncher.romm.account.RommSession;
import com.k2.consolelauncher.romm.api.RommVersion;
import com.k2.consolelauncher.romm.auth.RommCredentialsStore;
import com.k2.consolelauncher.romm.cache.RommDatabase;
import com.k2.consolelauncher.romm.collections.RommCollectionFolders;
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher;
import com.k2.consolelauncher.romm.collections.RommCollectionStore;
import com.k2.consolelauncher.romm.collections.RommCollectionSync;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.di.RommStarts;
import com.k2.consolelauncher.romm.di.SaveSyncTargetsFactory;
import com.k2.consolelauncher.romm.download.DefaultRommDownloads;
import com.k2.consolelauncher.romm.download.DownloadHost;
import com.k2.consolelauncher.romm.download.DownloadSessions;
import com.k2.consolelauncher.romm.download.RommDownloadControl;
import com.k2.consolelauncher.romm.download.RommDownloadPrefs;
import com.k2.consolelauncher.romm.download.RommDownloads;
import com.k2.consolelauncher.romm.download.RommInstallStore;
import com.k2.consolelauncher.romm.download.RommPlatformMap;
import com.k2.consolelauncher.romm.installs.InstallLedger;
import com.k2.consolelauncher.romm.installs.RommInstallNotifier;
import com.k2.consolelauncher.romm.installs.RommSendToDevice;
import com.k2.consolelauncher.romm.installs.RommSendToDeviceRunner;
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings;
import com.k2.consolelauncher.romm.library.PlatformMapping;
import com.k2.consolelauncher.romm.library.PlatformView;
import com.k2.consolelauncher.romm.library.RommLibrary;
import com.k2.consolelauncher.romm.library.RommLibraryCache;
import com.k2.consolelauncher.romm.saves.CeSyncAvailability;
import com.k2.consolelauncher.romm.saves.RommSaveStateStore;
import com.k2.consolelauncher.romm.saves.RommSaveSync;
import com.k2.consolelauncher.romm.saves.SaveSyncController;
import com.k2.consolelauncher.romm.saves.SaveSyncTargetStore;
import com.k2.consolelauncher.romm.saves.SaveSyncTargets;
import com.k2.consolelauncher.romm.source.RommCatalogueRefresher;
import com.k2.consolelauncher.romm.source.RommGameSource;
import com.k2.consolelauncher.romm.source.RommSourceTexts;
import com.k2.consolelauncher.rommsettings.RommCollectionsViewModel;
import com.k2.consolelauncher.rommsettings.RommLibraryViewModel;
import com.k2.consolelauncher.rommsettings.RommSaveSyncViewModel;
import com.k2.consolelauncher.rommsettings.RommSendToDeviceViewModel;
import com.k2.consolelauncher.rommsettings.RommSettings;
import com.k2.consolelauncher.rommsettings.RommSignInViewModel;
import com.k2.consolelauncher.rommsettings.RommStep;
import com.k2.consolelauncher.rommsettings.di.RommSettingsModuleKt;
import com.k2.consolelauncher.rommsettings.di.RommSettingsViewModelFactory;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Work happens only in invoke. Any selector outside 0 to 28 falls into the default branch, which
 * boxes an Integer into IntWrapper.
 */
public final class DispatchFunction2 implements UnaryCallback {
    /**
     * Set once by the constructor and final, so an instance runs the same branch of invoke on
     * every call.
     */
    public final int selector;

    /**
     * Performs no range check. An out-of-range value is accepted and later handled by the default
     * branch of invoke.
     */
    public DispatchFunction2(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Assigned only in the binding loop of case 3, where it briefly holds a qualifier's text
        // value.
        String str;
        // Each branch casts obj to the type it expects, so an argument of the wrong kind for the
        // selector fails with ClassCastException instead of producing a fallback value.
        switch (this.selector) {
            case 0:
                SerializedBase serializedBase = (SerializedBase) obj;
                // Calling getClass on the argument, here and in later branches, throws
                // NullPointerException for a null input before any other work is done.
                serializedBase.getClass();
                // Wraps the serialized element and renders it as JSON text.
                return SerializedElements.wrap(serializedBase).asJson();
            case 1:
                PlatformView platformView = (PlatformView) obj;
                platformView.getClass();
                // True for any platform whose mapping is not PlatformMapping.Mapped. A null
                // mapping also yields true, because instanceof is false for null.
                return Boolean.valueOf(!(platformView.mapping instanceof PlatformMapping.Mapped));
            case 2:
                PlatformView platformView2 = (PlatformView) obj;
                platformView2.getClass();
                String str2 = platformView2.name;
                Locale locale = Locale.ROOT;
                String lowerCase = str2.toLowerCase(locale);
                lowerCase.getClass();
                return lowerCase;
            case 3:
                ModuleGraph moduleGraph = (ModuleGraph) obj;
                ModuleGraph moduleGraph2 = RommModuleKt.rommModule;
                moduleGraph.getClass();
                // Each registration in this case follows one pattern. It builds a definition keyed
                // by the root qualifier and the target class, with no qualifier unless one is
                // given, a factory that builds the instance, and the Singleton lifecycle. That
                // definition is then wrapped in a FactoryWrapper and registered on the graph.
                BeanDefinition beanDefinition = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, new RommServiceFactory((byte) 0, 13), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition, 0));
                BeanDefinition beanDefinition2 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommServerStore.class), null, new RommServiceFactory((byte) 0, 5), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition2, 0));
                BeanDefinition beanDefinition3 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommApiFactory.class), null, new RommServiceFactory((byte) 0, 17), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition3, 0));
                BeanDefinition beanDefinition4 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, new RommServiceFactory((byte) 0, 20), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition4, 0));
                BeanDefinition beanDefinition5 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommDatabase.class), null, new RommServiceFactory((byte) 0, 21), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition5, 0));
                BeanDefinition beanDefinition6 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommLibraryCache.class), null, new RommServiceFactory((byte) 0, 22), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition6, 0));
                BeanDefinition beanDefinition7 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommLibrary.class), null, new RommServiceFactory((byte) 0, 23), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition7, 0));
                BeanDefinition beanDefinition8 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSourceTexts.class), null, new RommServiceFactory((byte) 0, 25), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition8, 0));
                BeanDefinition beanDefinition9 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommGameSource.class), null, new RommServiceFactory((byte) 0, 26), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition9, 0));
                BeanDefinition beanDefinition10 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCatalogueRefresher.class), null, new RommServiceFactory((byte) 0, 27), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition10, 0));
                BeanDefinition beanDefinition11 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSaveStateStore.class), null, new RommServiceFactory((byte) 0, 24), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition11, 0));
                BeanDefinition beanDefinition12 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(SaveSyncTargetStore.class), null, new RommServiceFactory((byte) 0, 28), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition12, 0));
                BeanDefinition beanDefinition13 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(CeSyncAvailability.class), null, new RommServiceFactory((byte) 0, 29), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition13, 0));
                // SaveSyncTargets is built by its own SaveSyncTargetsFactory rather than by a
                // RommServiceFactory instance.
                BeanDefinition beanDefinition14 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(SaveSyncTargets.class), null, new SaveSyncTargetsFactory(), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition14, 0));
                // The save-sync controller, session, collection store and collection sync use
                // RommDefinitionFactory instances, while the surrounding bindings use
                // RommServiceFactory.
                BeanDefinition beanDefinition15 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(SaveSyncController.class), null, new RommDefinitionFactory(0), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition15, 0));
                BeanDefinition beanDefinition16 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSession.class), null, new RommDefinitionFactory(1), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition16, 0));
                BeanDefinition beanDefinition17 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCollectionStore.class), null, new RommDefinitionFactory(2), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition17, 0));
                BeanDefinition beanDefinition18 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCollectionSync.class), null, new RommDefinitionFactory(3), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition18, 0));
                BeanDefinition beanDefinition19 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCollectionFolders.class), null, new RommServiceFactory((byte) 0, 3), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition19, 0));
                // The only binding in this case that carries a qualifier. The string
                // "romm.membership" sets it apart from other FolderMembershipSource bindings.
                BeanDefinition beanDefinition20 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(FolderMembershipSource.class), new StringValue("romm.membership"), new RommServiceFactory((byte) 0, 4), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition20, 0));
                BeanDefinition beanDefinition21 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCollectionRefresher.class), null, new RommServiceFactory((byte) 0, 6), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition21, 0));
                BeanDefinition beanDefinition22 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(InstallLedger.class), null, new RommServiceFactory((byte) 0, 7), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition22, 0));
                BeanDefinition beanDefinition23 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(SendToDeviceSettings.class), null, new RommServiceFactory((byte) 0, 8), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition23, 0));
                BeanDefinition beanDefinition24 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommInstallNotifier.class), null, new RommServiceFactory((byte) 0, 9), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition24, 0));
                BeanDefinition beanDefinition25 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSendToDevice.class), null, new RommServiceFactory((byte) 0, 10), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition25, 0));
                BeanDefinition beanDefinition26 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSendToDeviceRunner.class), null, new RommServiceFactory((byte) 0, 11), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition26, 0));
                BeanDefinition beanDefinition27 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommStarts.class), null, new RommServiceFactory((byte) 0, 12), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition27, 0));
                BeanDefinition beanDefinition28 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommInstallStore.class), null, new RommServiceFactory((byte) 0, 14), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition28, 0));
                BeanDefinition beanDefinition29 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(DownloadSessions.class), null, new RommServiceFactory((byte) 0, 15), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition29, 0));
                BeanDefinition beanDefinition30 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommPlatformMap.class), null, new RommServiceFactory((byte) 0, 16), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition30, 0));
                BeanDefinition beanDefinition31 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommDownloadPrefs.class), null, new RommServiceFactory((byte) 0, 18), LifecycleKind.Singleton);
                moduleGraph.registerBinding(new FactoryWrapper(beanDefinition31, 0));
                // Registered like the others, but its definition and wrapper are kept in variables
                // so the same binding can be entered again under two more types below.
                BeanDefinition beanDefinition32 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(DefaultRommDownloads.class), null, new RommServiceFactory((byte) 0, 19), LifecycleKind.Singleton);
                // Held as a variable because the alias loop reads its definition to build the
                // extra keys.
                BindingFactory factoryWrapper = new FactoryWrapper(beanDefinition32, 0);
                moduleGraph.registerBinding(factoryWrapper);
                // DefaultRommDownloads is also bound as RommDownloads and RommDownloadControl
                KClass[] kClassArr = {Reflection.factory.getOrCreateKotlinClass(RommDownloads.class), Reflection.factory.getOrCreateKotlinClass(RommDownloadControl.class)};
                // Copies the existing secondary types and appends both aliases. With an empty
                // collection the new list has capacity 2 and holds exactly RommDownloads and
                // RommDownloadControl.
                Collection collection = beanDefinition32.secondaryTypes;
                int size = collection.size() + 2;
                ArrayList arrayList = new ArrayList(size);
                arrayList.addAll(collection);
                CollectionUtils.addAll(arrayList, kClassArr);
                // Assigns a new list to the field rather than adding to the old collection, so the
                // previous collection object is left as it was.
                beanDefinition32.secondaryTypes = arrayList;
                // Writes one extra key per alias straight into the bindings map, each pointing at
                // the same wrapper. Lookups under RommDownloads, RommDownloadControl or
                // DefaultRommDownloads therefore all reach one definition.
                for (int i2 = 0; i2 < 2; i2++) {
                    KClass kClass2 = kClassArr[i2];
                    BeanDefinition beanDefinition33 = factoryWrapper.definition;
                    StringValueHolder stringValueHolder = beanDefinition33.qualifier;
                    StringValueHolder stringValueHolder2 = beanDefinition33.scope;
                    // The key is the type name, a colon, the qualifier's value or empty text, a
                    // colon, then the scope. With a null qualifier, the key for RommDownloads is
                    // its resolved name, two colons, and the scope's string form, which is the
                    // text null if there is no scope.
                    StringBuilder sb = new StringBuilder();
                    sb.append(ClassNameResolver.nameOf(kClass2));
                    sb.append(':');
                    sb.append((stringValueHolder == null || (str = stringValueHolder.getValue()) == null) ? "" : str);
                    sb.append(':');
                    sb.append(stringValueHolder2);
                    // Map.put replaces whatever wrapper was stored under that key before.
                    moduleGraph.bindings.put(sb.toString(), factoryWrapper);
                }
                // Returns the unit value because this case only mutates the graph passed in.
                return UnitValue.INSTANCE;
            case 4:
                RommStep rommStep = (RommStep) obj;
                rommStep.getClass();
                Class<?> orCreateKotlinClass = rommStep.getClass();
                ReflectionFactory reflection = Reflection.factory;
                // Uses the runtime class, so each RommStep subtype yields its own KClass even when
                // passed in as the common type.
                return reflection.getOrCreateKotlinClass(orCreateKotlinClass);
            case 5:
                ProbeState probeState = (ProbeState) obj;
                probeState.getClass();
                UnitValue unit = UnitValue.INSTANCE;
                // Sets both flags and returns unit. Case 8 does the same, while case 15 sets only
                // active.
                probeState.active = true;
                probeState.dirty = true;
                return unit;
            case 6:
                Object[] objArr = {((Byte) obj).byteValue()};
                DateTimeFormatter dateTimeFormatter = RommSaveSync.timeFormat;
                // %02x writes the byte as two lowercase hex digits with zero padding. For example,
                // 10 gives "0a", and a negative byte is read as unsigned, so -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 7:
                Object[] objArr2 = {((Byte) obj).byteValue()};
                // Same formatting as case 6, so joining the results over a byte array gives a
                // string twice the array's length.
                return String.format("%02x", Arrays.copyOf(objArr2, 1));
            case 8:
                ProbeState probeState2 = (ProbeState) obj;
                probeState2.getClass();
                UnitValue unit2 = UnitValue.INSTANCE;
                probeState2.active = true;
                probeState2.dirty = true;
                return unit2;
            case 9:
                ReleaseFeatures releaseFeatures = (ReleaseFeatures) obj;
                SettingDef settingDef = RommSettings.accounts;
                releaseFeatures.getClass();
                // Returns the release flag notForNextRelease unchanged as a boxed Boolean.
                return Boolean.valueOf(releaseFeatures.notForNextRelease);
            case 10:
                ModuleGraph moduleGraph4 = (ModuleGraph) obj;
                ModuleGraph moduleGraph5 = RommSettingsModuleKt.rommSettingsModule;
                moduleGraph4.getClass();
                // This settings-row contribution is qualified "settings.romm". It, the account and
                // the download host are Singleton definitions wrapped in FactoryWrapper.
                BeanDefinition beanDefinition34 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(SettingsRowsContribution.class), new StringValue("settings.romm"), new RommDefinitionFactory(7), LifecycleKind.Singleton);
                moduleGraph4.registerBinding(new FactoryWrapper(beanDefinition34, 0));
                BeanDefinition beanDefinition35 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommAccount.class), null, new RommDefinitionFactory(8), LifecycleKind.Singleton);
                moduleGraph4.registerBinding(new FactoryWrapper(beanDefinition35, 0));
                BeanDefinition beanDefinition36 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(DownloadHost.class), null, new RommDefinitionFactory(9), LifecycleKind.Singleton);
                moduleGraph4.registerBinding(new FactoryWrapper(beanDefinition36, 0));
                // The five view models use the Factory lifecycle and are wrapped in
                // ForwardingFunction instead of FactoryWrapper. RommCollectionsViewModel and
                // RommSendToDeviceViewModel take RommSettingsViewModelFactory instances, and the
                // rest take RommDefinitionFactory ones.
                BeanDefinition beanDefinition37 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSignInViewModel.class), null, new RommDefinitionFactory(10), LifecycleKind.Factory);
                moduleGraph4.registerBinding(new ForwardingFunction(beanDefinition37, 0));
                BeanDefinition beanDefinition38 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSaveSyncViewModel.class), null, new RommDefinitionFactory(11), LifecycleKind.Factory);
                moduleGraph4.registerBinding(new ForwardingFunction(beanDefinition38, 0));
                BeanDefinition beanDefinition39 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommCollectionsViewModel.class), null, new RommSettingsViewModelFactory(0), LifecycleKind.Factory);
                moduleGraph4.registerBinding(new ForwardingFunction(beanDefinition39, 0));
                BeanDefinition beanDefinition40 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommLibraryViewModel.class), null, new RommDefinitionFactory(12), LifecycleKind.Factory);
                moduleGraph4.registerBinding(new ForwardingFunction(beanDefinition40, 0));
                BeanDefinition beanDefinition41 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RommSendToDeviceViewModel.class), null, new RommSettingsViewModelFactory(1), LifecycleKind.Factory);
                moduleGraph4.registerBinding(new ForwardingFunction(beanDefinition41, 0));
                return UnitValue.INSTANCE;
            case 11:
                Throwable th = (Throwable) obj;
                th.getClass();
                Throwable cause = th.getCause();
                // A throwable whose cause is itself is treated as having none, so applying this
                // repeatedly ends at null rather than returning the same throwable forever. For a
                // wrapper around an IOException, it returns that IOException.
                if (cause == null || cause == th) {
                    cause = null;
                }
                return cause;
            case 12:
                // Cases 12 to 14 each return one RommVersion component as a boxed Integer. For
                // example, a version with major 3, minor 1 and patch 0 gives 3, 1 and 0.
                return Integer.valueOf(((RommVersion) obj).major);
            case 13:
                return Integer.valueOf(((RommVersion) obj).minor);
            case 14:
                return Integer.valueOf(((RommVersion) obj).patch);
            case 15:
                ProbeState probeState3 = (ProbeState) obj;
                JsonFormat jsonFormat = RoomConverters.jsonLazy;
                probeState3.getClass();
                UnitValue unit3 = UnitValue.INSTANCE;
                probeState3.active = true;
                return unit3;
            case 16:
                // Wraps the given map in a MapWrapper. A non-Map argument fails at the cast.
                return new MapWrapper((Map) obj);
            case 17:
                // Identity mapping: the argument comes back as is, including null.
                return obj;
            case 18:
                obj.getClass();
                List list = (List) obj;
                // Expects at least four elements, and fewer throw IndexOutOfBoundsException at
                // get. Each element is a serialized Dimension, or false or null for an absent
                // corner.
                Object obj2 = list.get(0);
                ConverterHolder dimensionsHolder = Converters.dimensions;
                UnaryCallback unaryCallback = (UnaryCallback) dimensionsHolder.converter;
                // Objects2.matches against Boolean.FALSE turns the false placeholder into null.
                // The other three corners repeat this check by reassigning the element before
                // converting it.
                Dimension dimension = (Objects2.matches(obj2, Boolean.FALSE) || obj2 == null) ? null : (Dimension) unaryCallback.invoke(obj2);
                Object obj3 = list.get(1);
                if (Objects2.matches(obj3, Boolean.FALSE)) {
                    obj3 = null;
                }
                UnaryCallback unaryCallback2 = (UnaryCallback) dimensionsHolder.converter;
                Dimension dimension2 = obj3 != null ? (Dimension) unaryCallback2.invoke(obj3) : null;
                Object obj4 = list.get(2);
                if (Objects2.matches(obj4, Boolean.FALSE)) {
                    obj4 = null;
                }
                UnaryCallback unaryCallback3 = (UnaryCallback) dimensionsHolder.converter;
                Dimension dimension3 = obj4 != null ? (Dimension) unaryCallback3.invoke(obj4) : null;
                Object obj5 = list.get(3);
                if (Objects2.matches(obj5, Boolean.FALSE)) {
                    obj5 = null;
                }
                UnaryCallback unaryCallback4 = (UnaryCallback) dimensionsHolder.converter;
                // Corners receives the four values in list order. For [d, false, null, d], only
                // the first and last corners are set.
                return new Corners(dimension, dimension2, dimension3, obj5 != null ? (Dimension) unaryCallback4.invoke(obj5) : null);
            case 19:
                obj.getClass();
                List list2 = (List) obj;
                // Element 1 is an optional nested list decoded through Converters.lists, where
                // false or null gives a null list.
                Object obj6 = list2.get(1);
                if (Objects2.matches(obj6, Boolean.FALSE)) {
                    obj6 = null;
                }
                UnaryCallback unaryCallback5 = (UnaryCallback) Converters.lists.converter;
                List list3 = obj6 != null ? (List) unaryCallback5.invoke(obj6) : null;
                Object obj7 = list2.get(0);
                obj7.getClass();
                // Element 0 must be a non-null String, so a missing name throws before the record
                // is built, even though it is read after element 1.
                return new ContactRecord(list3, (String) obj7);
            case 20:
                obj.getClass();
                return new IntValue(((Integer) obj).intValue());
            case 21:
                obj.getClass();
                List list4 = (List) obj;
                // Reads through Number, so integer and floating entries both work. For example,
                // [1, 2.5] becomes Vec2(1.0, 2.5).
                return new Vec2(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue());
            case 22:
                obj.getClass();
                List list5 = (List) obj;
                Object pairDefault = PackedPair.DEFAULT;
                Object obj8 = list5.get(0);
                SizeUnit[] sizeUnits = PackedSize.UNITS;
                Lens lens = Converters.lens;
                Objects2.matches(obj8, Boolean.FALSE);
                // Both elements pass through the forward function of Converters.lens into
                // PackedSize, and only their packed longs are kept. A null element leaves a null
                // PackedSize and getClass then throws, so both sizes are required.
                PackedSize packedSize = obj8 != null ? (PackedSize) lens.forward.invoke(obj8) : null;
                packedSize.getClass();
                long j = packedSize.packed;
                Object obj9 = list5.get(1);
                Objects2.matches(obj9, Boolean.FALSE);
                PackedSize packedSize2 = obj9 != null ? (PackedSize) lens.forward.invoke(obj9) : null;
                packedSize2.getClass();
                // The first packed size comes from element 0 and the second from element 1.
                return new PackedPair(j, packedSize2.packed);
            case 23:
                obj.getClass();
                int intValue = ((Integer) obj).intValue();
                Object scalar = Scalar.DEFAULT;
                // Cases 23, 24 and 27 and the default each box a single primitive into a typed
                // value. The casts are exact, so case 24 needs a Float, and a Double fails with
                // ClassCastException.
                return new Scalar(intValue);
            case 24:
                obj.getClass();
                float floatValue = ((Float) obj).floatValue();
                return new Ratio(floatValue);
            case 25:
                obj.getClass();
                List list6 = (List) obj;
                Object obj15 = list6.get(0);
                // Both entries must be non-null Integers. A null fails at getClass, and another
                // numeric type fails at the cast.
                Number number = obj15 != null ? (Integer) obj15 : null;
                number.getClass();
                int intValue2 = number.intValue();
                Object obj16 = list6.get(1);
                Integer integer = obj16 != null ? (Integer) obj16 : null;
                integer.getClass();
                // Packing.pack merges the two integers into the single value stored in Duration.
                return new Duration(Packing.pack(intValue2, integer.intValue()));
            case 26:
                obj.getClass();
                List list7 = (List) obj;
                Object shadowDefault = Shadow.DEFAULT;
                Object obj10 = list7.get(0);
                int colorFlags = ColorOps.flags;
                Objects2.matches(obj10, Boolean.FALSE);
                ColorOps colorOps;
                // Element 0 is the color. The false placeholder yields ColorOps.zero, an Integer
                // is widened through Objects2.toLong, and null fails at getClass.
                if (obj10 != null) {
                    colorOps = Objects2.matches(obj10, Boolean.FALSE) ? new ColorOps(ColorOps.zero) : new ColorOps(Objects2.toLong((Integer) obj10));
                } else {
                    colorOps = null;
                }
                colorOps.getClass();
                long j2 = colorOps.value;
                Object obj11 = list7.get(1);
                Lens lens2 = Converters.positions;
                Objects2.matches(obj11, Boolean.FALSE);
                // Element 1 is the offset. It is decoded through the forward function of
                // Converters.positions, and only its packed long is kept.
                PackedOffset packedOffset = obj11 != null ? (PackedOffset) lens2.forward.invoke(obj11) : null;
                packedOffset.getClass();
                long j3 = packedOffset.packed;
                Object obj12 = list7.get(2);
                Float shadowRadius = obj12 != null ? (Float) obj12 : null;
                shadowRadius.getClass();
                // The constructor order differs from the list order: the radius from element 2
                // comes first, then the color, then the offset. For [color, offset, 4.0f], the
                // shadow has radius 4.0.
                return new Shadow(shadowRadius.floatValue(), j2, j3);
            case 27:
                obj.getClass();
                return new IndexValue(((Integer) obj).intValue());
            case 28:
                obj.getClass();
                List list8 = (List) obj;
                Object obj13 = list8.get(0);
                // Element 0 is a required String label, and null fails at getClass.
                String str3 = obj13 != null ? (String) obj13 : null;
                str3.getClass();
                Object obj14 = list8.get(1);
                if (Objects2.matches(obj14, Boolean.FALSE)) {
                    obj14 = null;
                }
                UnaryCallback unaryCallback6 = (UnaryCallback) Converters.corners.converter;
                // Element 1 is optional: false or null leaves the corners null, and anything else
                // is decoded through Converters.corners.
                return new Labeled(str3, obj14 != null ? (Corners) unaryCallback6.invoke(obj14) : null);
            default:
                // Reached for any selector not listed above, including negatives and values above
                // 28.
                obj.getClass();
                return new IntWrapper(((Integer) obj).intValue());
        }
    }
}
