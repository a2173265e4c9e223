/*
 * Bundles many small one-argument functions into one callback class, where the int kind fixed at
 * construction picks the branch that runs on each invoke. Some branches register dependency
 * definitions into a ModuleGraph: game-source sync, gamepad and settings, and the home feature's
 * gateways, slots and view models. Another registers home navigation entries, and others update UI
 * state, draw a notification badge, react to playback events or pass the input on to a list of
 * registered callbacks. Kinds 12 and 15 create further instances of this class, kinds 13 and 14,
 * as nested callbacks. Many remaining kinds only check their argument and return the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.StaticKt;
import com.k2.consolelauncher.core.model.AutoLaunchMode;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.SecondScreenMode;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.navigation.AppEntries;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadgesKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsPageContribution;
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt;
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost;
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot;
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer;
import com.k2.consolelauncher.di.GameSourcesAppStart;
import com.k2.consolelauncher.di.GameSourcesWiringKt;
import com.k2.consolelauncher.feature.home.data.MainScreenGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.RetroPageSource;
import com.k2.consolelauncher.feature.home.di.ComposableSingletons$HomeModuleKt;
import com.k2.consolelauncher.feature.home.di.HomeModuleDefinition;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.di.MainEntryKey;
import com.k2.consolelauncher.feature.home.di.MainEntryBuilder;
import com.k2.consolelauncher.feature.home.di.StartupEntryKey;
import com.k2.consolelauncher.feature.home.di.StartupEntryBuilder;
import com.k2.consolelauncher.feature.home.di.AppDrawerEntryKey;
import com.k2.consolelauncher.feature.home.di.AppDrawerEntryBuilder;
import com.k2.consolelauncher.feature.home.di.GlobalSearchEntryKey;
import com.k2.consolelauncher.feature.home.di.GlobalSearchEntryBuilder;
import com.k2.consolelauncher.feature.home.di.InfoEntryKey;
import com.k2.consolelauncher.feature.home.di.InfoEntryBuilder;
import com.k2.consolelauncher.feature.home.di.FolderEntryKey;
import com.k2.consolelauncher.feature.home.di.FolderEntryBuilder;
import com.k2.consolelauncher.feature.home.di.ShortcutSelectorEntryKey;
import com.k2.consolelauncher.feature.home.di.ShortcutSelectorEntryBuilder;
import com.k2.consolelauncher.feature.home.domain.AppDrawerGateway;
import com.k2.consolelauncher.feature.home.domain.BackdropHubGateway;
import com.k2.consolelauncher.feature.home.domain.FriendsManager;
import com.k2.consolelauncher.feature.home.domain.HomeGridCells;
import com.k2.consolelauncher.feature.home.domain.InfoGateway;
import com.k2.consolelauncher.feature.home.domain.LoungeGateway;
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway;
import com.k2.consolelauncher.feature.home.domain.PreviewItems;
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway;
import com.k2.consolelauncher.feature.home.domain.StartupGateway;
import com.k2.consolelauncher.feature.home.domain.TopArtPrefetch;
import com.k2.consolelauncher.feature.home.domain.TopPreviewGames;
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway;
import com.k2.consolelauncher.feature.home.domain.search.GlobalSearchSource;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.AppFactsSource;
import com.k2.consolelauncher.feature.home.presentation.FolderGateway;
import com.k2.consolelauncher.feature.home.presentation.FolderViewModel;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.feature.home.presentation.PreviewFolderViewModel;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorViewModel;
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchViewModel;
import com.k2.consolelauncher.gamepad.data.ControllerManager;
import com.k2.consolelauncher.gamepad.di.GamepadModuleKt;
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.shortcuts.domain.GameSourceSync;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * Each instance acts as one function. The kind decides both the expected input type and the
 * result, so the caller must pair a kind with an input of the matching type.
 */
public final class LauncherInitLambda implements UnaryCallback {
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 28 select a numbered case,
     * and any other value, negative ones included, falls through to the default branch.
     */
    public final int kind;

    /**
     * No range check is made here. A kind outside 0..28 is accepted silently and only reaches the
     * default branch when invoked, which then requires a PlaybackListener input.
     */
    public LauncherInitLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Casts the input to the type the kind expects, so a wrong type throws ClassCastException.
     * Most branches also call getClass() on the input, which throws NullPointerException for null.
     * Kind 10 returns the hint's label and kinds 16 and 17 return a copied state. Every other
     * branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object input) {
        // Copied into a local because the switch only reads it once. The field is final, so a
        // given instance always takes the same branch.
        int kind = this.kind;
        // Only kind 9 uses this counter. Declaring it here means it starts at zero on every call.
        int index = 0;
        switch (kind) {
            // Kinds 0, 1 and 2 do nothing beyond the cast and null check. They act as no-op
            // callbacks that still reject a null or wrongly typed argument.
            case 0:
                {
                    ((CanvasDrawScope) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ((ComposeState2) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    ((ComposeState2) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 takes the message text as its input. A null string is rejected before
                    // anything is logged.
                    String name = (String) input;
                    name.getClass();
                    LogSink sink = ClLog.sink;
                    // Logs the input string as a warning under the Storage category with the fixed
                    // tag GameSourceAutoSync. No exception object is attached, since the last
                    // argument is null.
                    ClLog.warn(LogCategory.Storage, "GameSourceAutoSync", name, null);
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 fills the game-source module. It makes two root-scope singleton
                    // definitions, GameSourceSync built by dispatcher kind 7 and
                    // GameSourcesAppStart built by dispatcher kind 8, and registers them in that
                    // order.
                    ModuleGraph graph = (ModuleGraph) input;
                    ModuleGraph module = GameSourcesWiringKt.gameSourcesModule;
                    graph.getClass();
                    ModuleDefinitionDispatcher gameSourceFactory = new ModuleDefinitionDispatcher(7);
                    StringValue rootScope = Dispatcher.rootScope;
                    LifecycleKind lifecycle = LifecycleKind.Singleton;
                    ReflectionFactory factory;
                    // The reflection factory is fetched inside this expression and kept in
                    // factory, so the later class lookup in this branch reuses the same instance.
                    BeanDefinition gameSourceDef = new BeanDefinition(rootScope, (factory = Reflection.reflectionFactory).getOrCreateKotlinClass(GameSourceSync.class), null, gameSourceFactory, lifecycle);
                    // Across this class, singleton definitions are registered wrapped in
                    // FactoryWrapper and factory-lifecycle ones in ForwardingFunction. New
                    // bindings should keep that pairing.
                    graph.registerBinding(new FactoryWrapper(gameSourceDef, 0));
                    ModuleDefinitionDispatcher appStartFactory = new ModuleDefinitionDispatcher(8);
                    // The second definition goes through the Strings.bind helper instead of a
                    // direct registerBinding call, with the graph passed as the target.
                    Strings.bind(new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(GameSourcesAppStart.class), null, appStartFactory, lifecycle), graph);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 fills the gamepad module with three definitions: a ControllerManager
                    // singleton, a ControllerSettingsViewModel with factory lifecycle, and a
                    // qualified SettingsPageContribution singleton.
                    ModuleGraph graph = (ModuleGraph) input;
                    ModuleGraph module = GamepadModuleKt.gamepadModule;
                    graph.getClass();
                    ModuleDefinitionDispatcher managerFactory = new ModuleDefinitionDispatcher(9);
                    StringValue rootScope = Dispatcher.rootScope;
                    LifecycleKind lifecycle = LifecycleKind.Singleton;
                    ReflectionFactory factory;
                    BeanDefinition managerDef = new BeanDefinition(rootScope, (factory = Reflection.reflectionFactory).getOrCreateKotlinClass(ControllerManager.class), null, managerFactory, lifecycle);
                    // The manager definition is registered before the view model and the settings
                    // page definitions.
                    graph.registerBinding(new FactoryWrapper(managerDef, 0));
                    ModuleDefinitionDispatcher settingsVmFactory = new ModuleDefinitionDispatcher(10);
                    // The view model uses the factory lifecycle, unlike the two singletons around
                    // it, so it is wrapped in ForwardingFunction below.
                    LifecycleKind factoryLifecycle = LifecycleKind.Factory;
                    BeanDefinition settingsVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(ControllerSettingsViewModel.class), null, settingsVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(settingsVmDef, 0));
                    // The qualifier marks this SettingsPageContribution as the controller settings
                    // page. It keeps this definition apart from any other definition of the same
                    // type bound under a different qualifier.
                    StringValue qualifier = new StringValue("settings.Controllers");
                    ModuleDefinitionDispatcher settingsFactory = new ModuleDefinitionDispatcher(11);
                    // The settings page definition reuses the root scope and singleton lifecycle
                    // from above and goes through the same Strings.bind helper as in kind 4.
                    Strings.bind(new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(SettingsPageContribution.class), qualifier, settingsFactory, lifecycle), graph);
                    return UnitValue.INSTANCE;
                }
            // Kinds 6 and 7 accept a SecondScreenMode or an AutoLaunchMode and only check it for
            // null.
            case 6:
                {
                    ((SecondScreenMode) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    ((AutoLaunchMode) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 configures a serial descriptor builder. It installs a default
                    // interceptor backed by the shared lazy value from StaticKt, after the null
                    // check on the builder.
                    SerialDescriptorBuilder builder = (SerialDescriptorBuilder) input;
                    builder.getClass();
                    PluginInstaller.installDefaultInterceptor(builder, StaticKt.sharedLazy);
                    return UnitValue.INSTANCE;
                }
            case 9:
                // Holding ClientRegistry.lock for the whole loop means any code that also locks it
                // cannot change the list while the callbacks run. Other threads trying to register
                // will wait until every callback has been called.
                synchronized (ClientRegistry.lock) {
                    // Unlike the other kinds, this one does not null-check its input. Whatever
                    // arrives, null included, is handed unchanged to every callback.
                    List callbacks = ClientRegistry.callbacks;
                    // The size is read once before the loop. Callbacks added to the list during
                    // this pass, for example by a callback on the same thread, are not called
                    // until the next invoke. An empty list means nothing is called.
                    int size = callbacks.size();
                    // Callbacks run in list order, each receiving the same input object. Their
                    // return values are discarded.
                    for (; index < size; index++) {
                        ((UnaryCallback) callbacks.get(index)).invoke(input);
                    }
                }
                return UnitValue.INSTANCE;
            case 10:
                {
                    // Kind 10 maps a hint to its label. It is the only branch that returns a value
                    // taken directly from its input.
                    ClHint hint = (ClHint) input;
                    CompositionLocal editBannerEdgeLocal = HomeEditModeKt.editBannerEdgeLocal;
                    hint.getClass();
                    return hint.label;
                }
            case 11:
                {
                    // Kind 11 disables the given playback listener and registers nothing else on
                    // it.
                    PlaybackListener listener = (PlaybackListener) input;
                    CompositionLocal editBannerEdgeLocal = HomeEditModeKt.editBannerEdgeLocal;
                    listener.getClass();
                    listener.setEnabled(false);
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    // Kind 12 attaches a kind 13 instance of this class as the listener's start
                    // callback, so the finished check below runs when playback starts.
                    PlaybackListener listener = (PlaybackListener) input;
                    listener.getClass();
                    listener.onStart(new LauncherInitLambda(13));
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    // Kind 13 receives the playback state passed to a start callback. It marks the
                    // state finished when its code is 3, 4, 5 or 6. For example, code 4 sets
                    // finished to true, while code 2 leaves the flag as it was.
                    PlaybackState playbackState = (PlaybackState) input;
                    playbackState.getClass();
                    int code = playbackState.code;
                    // The check only ever sets finished to true and never clears it. A state
                    // already marked finished stays so, whatever its current code.
                    if (code == 5 || code == 6 || (code == 3 || code == 4)) {
                        playbackState.finished = true;
                    }
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    // Kind 14 runs the same check as kind 13. It is the callback installed by kind
                    // 15, so the two pairs behave alike and differ only in which instance is
                    // created.
                    PlaybackState playbackState = (PlaybackState) input;
                    playbackState.getClass();
                    int code = playbackState.code;
                    if (code == 5 || code == 6 || (code == 3 || code == 4)) {
                        playbackState.finished = true;
                    }
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    PlaybackListener listener = (PlaybackListener) input;
                    listener.getClass();
                    // Kind 15 mirrors kind 12 but installs a kind 14 instance as the start
                    // callback.
                    listener.onStart(new LauncherInitLambda(14));
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    // Kind 16 returns a copy of the editor state with the boolean argument set to
                    // false. The state is rejected first if null.
                    HomeEditorUiState state = (HomeEditorUiState) input;
                    state.getClass();
                    // Kinds 16 and 17 pass the same final int, 125, and the same other arguments,
                    // so the two results differ only in this boolean. The caller receives the copy
                    // and is responsible for storing it.
                    return HomeEditorUiState.copy(state, null, false, 0, null, null, null, null, 125);
                }
            case 17:
                {
                    HomeEditorUiState state = (HomeEditorUiState) input;
                    state.getClass();
                    // Same copy as kind 16 but with the boolean set to true, so the two kinds act
                    // as a pair that turns one editor flag off and on.
                    return HomeEditorUiState.copy(state, null, true, 0, null, null, null, null, 125);
                }
            // Kind 18 accepts a list and only checks it for null.
            case 18:
                {
                    ((List) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    // Kind 19 registers two factory-lifecycle definitions: TaskDispatcher under
                    // the home qualifier, and an unqualified OverLauncherPauseModel.
                    ModuleGraph graph = (ModuleGraph) input;
                    StringValue homeQualifier = HomeModuleKt.homeQualifier;
                    graph.getClass();
                    StringValue qualifier = HomeModuleKt.homeQualifier;
                    HomeModuleFactory taskFactory = new HomeModuleFactory(8);
                    StringValue rootScope = Dispatcher.rootScope;
                    LifecycleKind factoryLifecycle = LifecycleKind.Factory;
                    ReflectionFactory factory;
                    // Only the TaskDispatcher definition carries the home qualifier. It must be
                    // requested with that same qualifier to match this binding.
                    BeanDefinition taskDef = new BeanDefinition(rootScope, (factory = Reflection.reflectionFactory).getOrCreateKotlinClass(TaskDispatcher.class), qualifier, taskFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(taskDef, 0));
                    // The pause model reuses the same root scope and factory lifecycle but has no
                    // qualifier.
                    HomeModuleFactory pauseFactory = new HomeModuleFactory(9);
                    BeanDefinition pauseDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(OverLauncherPauseModel.class), null, pauseFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(pauseDef, 0));
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    // Kind 20 builds the main home module. It first includes the homeEntries
                    // module, then registers gateways, data sources and UI slots as singletons,
                    // and finally registers view models with factory lifecycle.
                    ModuleGraph graph = (ModuleGraph) input;
                    StringValue homeQualifier = HomeModuleKt.homeQualifier;
                    graph.getClass();
                    ModuleGraph[] modules = {HomeModuleKt.homeEntries};
                    // Adding homeEntries as a child module keeps its definitions tied to this
                    // module, and this step comes before any binding is registered here.
                    CollectionUtils.addAll(graph.children, modules);
                    // This qualifier names the AppEntries singleton below. Lookups of AppEntries
                    // must use the homeEntries qualifier to reach this binding.
                    StringValue entriesQualifier = new StringValue("homeEntries");
                    HomeModuleFactory entriesFactory = new HomeModuleFactory(10);
                    StringValue rootScope = Dispatcher.rootScope;
                    LifecycleKind lifecycle = LifecycleKind.Singleton;
                    ReflectionFactory factory;
                    BeanDefinition entriesDef = new BeanDefinition(rootScope, (factory = Reflection.reflectionFactory).getOrCreateKotlinClass(AppEntries.class), entriesQualifier, entriesFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(entriesDef, 0));
                    // MainScreenGatewayAdapter is registered under its own class first. The same
                    // binding object is then also exposed as MainScreenGateway through the steps
                    // below.
                    HomeModuleDefinition mainGatewayFactory = new HomeModuleDefinition(0);
                    BeanDefinition mainGatewayDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(MainScreenGatewayAdapter.class), null, mainGatewayFactory, lifecycle);
                    FactoryWrapper mainGatewayBinding = new FactoryWrapper(mainGatewayDef, 0);
                    graph.registerBinding(mainGatewayBinding);
                    KClass mainGatewayClass = factory.getOrCreateKotlinClass(MainScreenGateway.class);
                    mainGatewayClass.getClass();
                    // Recording MainScreenGateway as a secondary type on the adapter's definition
                    // lets the definition report that it also serves that type.
                    mainGatewayDef.secondaryTypes = CollectionUtils.appendUnique(mainGatewayDef.secondaryTypes, mainGatewayClass);
                    // The key combines the class name with the scope, for example the name of
                    // MainScreenGateway followed by :: and the root scope. This mirrors how an
                    // unqualified binding is looked up.
                    String key = ClassNameResolver.nameOf(mainGatewayClass) + "::" + rootScope;
                    Map bindings = graph.bindings;
                    // Putting the existing binding under the interface key makes a request for
                    // MainScreenGateway resolve through the same adapter singleton instead of a
                    // separate instance.
                    bindings.put(key, mainGatewayBinding);
                    // From here on, each gateway and data source gets its own unqualified
                    // singleton definition in the root scope. Each is built by the numbered
                    // HomeModuleFactory or HomeModuleDefinition shown beside it.
                    HomeModuleFactory backdropFactory = new HomeModuleFactory(0);
                    BeanDefinition backdropDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(BackdropHubGateway.class), null, backdropFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(backdropDef, 0));
                    HomeModuleFactory gridFactory = new HomeModuleFactory(3);
                    BeanDefinition gridDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(HomeGridCells.class), null, gridFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(gridDef, 0));
                    HomeModuleFactory topArtFactory = new HomeModuleFactory(4);
                    BeanDefinition topArtDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(TopArtPrefetch.class), null, topArtFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(topArtDef, 0));
                    // PreviewItems and TopPreviewGames use HomeModuleDefinition factories, kinds 2
                    // and 3, instead of HomeModuleFactory, but are registered the same way.
                    HomeModuleDefinition previewItemsFactory = new HomeModuleDefinition(2);
                    BeanDefinition previewItemsDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(PreviewItems.class), null, previewItemsFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(previewItemsDef, 0));
                    HomeModuleDefinition topPreviewFactory = new HomeModuleDefinition(3);
                    BeanDefinition topPreviewDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(TopPreviewGames.class), null, topPreviewFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(topPreviewDef, 0));
                    HomeModuleFactory infoFactory = new HomeModuleFactory(5);
                    BeanDefinition infoDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(InfoGateway.class), null, infoFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(infoDef, 0));
                    HomeModuleFactory retroFactory = new HomeModuleFactory(6);
                    BeanDefinition retroDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(RetroPageSource.class), null, retroFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(retroDef, 0));
                    HomeModuleFactory drawerFactory = new HomeModuleFactory(7);
                    BeanDefinition drawerDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(AppDrawerGateway.class), null, drawerFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(drawerDef, 0));
                    HomeModuleFactory shortcutSelectorFactory = new HomeModuleFactory(11);
                    BeanDefinition shortcutSelectorDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(ShortcutSelectorGateway.class), null, shortcutSelectorFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(shortcutSelectorDef, 0));
                    HomeModuleFactory wallpaperFactory = new HomeModuleFactory(12);
                    BeanDefinition wallpaperDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(WallpaperPromoGateway.class), null, wallpaperFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(wallpaperDef, 0));
                    HomeModuleFactory factsFactory = new HomeModuleFactory(13);
                    BeanDefinition factsDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(AppFactsSource.class), null, factsFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(factsDef, 0));
                    HomeModuleFactory folderFactory = new HomeModuleFactory(14);
                    BeanDefinition folderDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(FolderGateway.class), null, folderFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(folderDef, 0));
                    HomeModuleFactory startupGatewayFactory = new HomeModuleFactory(15);
                    BeanDefinition startupGatewayDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(StartupGateway.class), null, startupGatewayFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(startupGatewayDef, 0));
                    HomeModuleFactory friendsFactory = new HomeModuleFactory(16);
                    BeanDefinition friendsDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(FriendsManager.class), null, friendsFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(friendsDef, 0));
                    // The five UI slot types, DockViewSelector through PortraitTopStackSlot, are
                    // singletons built by ModuleDefinitionDispatcher kinds 17 to 21.
                    ModuleDefinitionDispatcher dockFactory = new ModuleDefinitionDispatcher(17);
                    BeanDefinition dockDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(DockViewSelector.class), null, dockFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(dockDef, 0));
                    ModuleDefinitionDispatcher pauseMenuFactory = new ModuleDefinitionDispatcher(18);
                    BeanDefinition pauseMenuDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(PauseMenuHost.class), null, pauseMenuFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(pauseMenuDef, 0));
                    ModuleDefinitionDispatcher overAppPauseFactory = new ModuleDefinitionDispatcher(19);
                    BeanDefinition overAppPauseDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(OverAppPauseHost.class), null, overAppPauseFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(overAppPauseDef, 0));
                    ModuleDefinitionDispatcher previewSlotFactory = new ModuleDefinitionDispatcher(20);
                    BeanDefinition previewSlotDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(HomePreviewSlot.class), null, previewSlotFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(previewSlotDef, 0));
                    ModuleDefinitionDispatcher portraitStackFactory = new ModuleDefinitionDispatcher(21);
                    BeanDefinition portraitStackDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(PortraitTopStackSlot.class), null, portraitStackFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(portraitStackDef, 0));
                    ModuleDefinitionDispatcher drawerViewModelFactory = new ModuleDefinitionDispatcher(22);
                    // From here the factory lifecycle applies to the view models. The singleton
                    // lifecycle variable is still used for the GlobalSearchSource and
                    // LoungeGateway definitions placed between them.
                    LifecycleKind factoryLifecycle = LifecycleKind.Factory;
                    BeanDefinition drawerViewModelDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(AppDrawerViewModel.class), null, drawerViewModelFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(drawerViewModelDef, 0));
                    // GlobalSearchSource is a singleton placed among the view models. It is
                    // wrapped in FactoryWrapper, not ForwardingFunction.
                    ModuleDefinitionDispatcher globalSearchSourceFactory = new ModuleDefinitionDispatcher(23);
                    BeanDefinition globalSearchSourceDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(GlobalSearchSource.class), null, globalSearchSourceFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(globalSearchSourceDef, 0));
                    ModuleDefinitionDispatcher globalSearchVmFactory = new ModuleDefinitionDispatcher(24);
                    BeanDefinition globalSearchVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(GlobalSearchViewModel.class), null, globalSearchVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(globalSearchVmDef, 0));
                    ModuleDefinitionDispatcher mainScreenVmFactory = new ModuleDefinitionDispatcher(25);
                    BeanDefinition mainScreenVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(MainScreenViewModel.class), null, mainScreenVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(mainScreenVmDef, 0));
                    ModuleDefinitionDispatcher folderVmFactory = new ModuleDefinitionDispatcher(26);
                    BeanDefinition folderVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(FolderViewModel.class), null, folderVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(folderVmDef, 0));
                    // PreviewFolderViewModel is built by HomeModuleDefinition kind 1 and still
                    // uses the factory lifecycle.
                    HomeModuleDefinition previewFolderFactory = new HomeModuleDefinition(1);
                    BeanDefinition previewFolderDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(PreviewFolderViewModel.class), null, previewFolderFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(previewFolderDef, 0));
                    ModuleDefinitionDispatcher infoVmFactory = new ModuleDefinitionDispatcher(27);
                    BeanDefinition infoVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(InfoViewModel.class), null, infoVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(infoVmDef, 0));
                    // The lounge gateway is a singleton, while its view model just below uses the
                    // factory lifecycle.
                    ModuleDefinitionDispatcher loungeGatewayFactory = new ModuleDefinitionDispatcher(28);
                    BeanDefinition loungeGatewayDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(LoungeGateway.class), null, loungeGatewayFactory, lifecycle);
                    graph.registerBinding(new FactoryWrapper(loungeGatewayDef, 0));
                    ModuleDefinitionDispatcher loungeVmFactory = new ModuleDefinitionDispatcher(29);
                    BeanDefinition loungeVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(LoungeViewModel.class), null, loungeVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(loungeVmDef, 0));
                    // ShortcutSelectorViewModel and StartupViewModel are built by
                    // HomeModuleFactory kinds 1 and 2.
                    HomeModuleFactory shortcutSelectorVmFactory = new HomeModuleFactory(1);
                    BeanDefinition shortcutSelectorVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(ShortcutSelectorViewModel.class), null, shortcutSelectorVmFactory, factoryLifecycle);
                    graph.registerBinding(new ForwardingFunction(shortcutSelectorVmDef, 0));
                    HomeModuleFactory startupVmFactory = new HomeModuleFactory(2);
                    BeanDefinition startupVmDef = new BeanDefinition(rootScope, factory.getOrCreateKotlinClass(StartupViewModel.class), null, startupVmFactory, factoryLifecycle);
                    // The startup binding is kept in a local because it is registered and then
                    // also placed under the StartupInitializer key.
                    ForwardingFunction startupBinding = new ForwardingFunction(startupVmDef, 0);
                    graph.registerBinding(startupBinding);
                    KClass startupInitClass = factory.getOrCreateKotlinClass(StartupInitializer.class);
                    startupInitClass.getClass();
                    // As with MainScreenGateway, StartupInitializer is added as a secondary type.
                    // A request for StartupInitializer then goes through the StartupViewModel
                    // binding with its factory lifecycle.
                    startupVmDef.secondaryTypes = CollectionUtils.appendUnique(startupVmDef.secondaryTypes, startupInitClass);
                    // This reuses the bindings map fetched earlier in this branch, so that map
                    // lookup must stay ahead of this line.
                    bindings.put(ClassNameResolver.nameOf(startupInitClass) + "::" + rootScope, startupBinding);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    // Kind 21 registers the seven home navigation destinations, Main through
                    // ShortcutSelector. Each call pairs a SharedScreen class with its entry key
                    // singleton, an entry builder and one composable lambda.
                    EntryRegistry registry = (EntryRegistry) input;
                    StringValue homeQualifier = HomeModuleKt.homeQualifier;
                    registry.getClass();
                    ComposableLambda2 appBackground = ComposableSingletons$HomeModuleKt.appBackgroundLambda;
                    MainEntryKey mainKey = MainEntryKey.INSTANCE;
                    // One centered alignment value is shared by all seven entry builders.
                    Alignment alignment = Alignment.center;
                    ReflectionFactory factory = Reflection.reflectionFactory;
                    // Main is registered first, with the app background lambda as its content.
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.Main.class), mainKey,
                            new MainEntryBuilder(alignment), appBackground);
                    ComposableLambda2 header = ComposableSingletons$HomeModuleKt.headerLambda;
                    StartupEntryKey startupKey = StartupEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.Startup.class), startupKey,
                            new StartupEntryBuilder(alignment), header);
                    ComposableLambda2 footer = ComposableSingletons$HomeModuleKt.footerLambda;
                    AppDrawerEntryKey appDrawerKey = AppDrawerEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.AppDrawer.class), appDrawerKey,
                            new AppDrawerEntryBuilder(alignment), footer);
                    ComposableLambda2 card = ComposableSingletons$HomeModuleKt.cardLambda;
                    GlobalSearchEntryKey globalSearchKey = GlobalSearchEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.GlobalSearch.class), globalSearchKey,
                            new GlobalSearchEntryBuilder(alignment), card);
                    ComposableLambda2 item = ComposableSingletons$HomeModuleKt.itemLambda;
                    InfoEntryKey infoKey = InfoEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.Info.class), infoKey,
                            new InfoEntryBuilder(alignment), item);
                    ComposableLambda2 banner = ComposableSingletons$HomeModuleKt.bannerLambda;
                    FolderEntryKey folderKey = FolderEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.Folder.class), folderKey,
                            new FolderEntryBuilder(alignment), banner);
                    ComposableLambda2 emptyState = ComposableSingletons$HomeModuleKt.emptyStateLambda;
                    ShortcutSelectorEntryKey shortcutSelectorKey = ShortcutSelectorEntryKey.INSTANCE;
                    registry.register(factory.getOrCreateKotlinClass(SharedScreen.ShortcutSelector.class), shortcutSelectorKey,
                            new ShortcutSelectorEntryBuilder(alignment), emptyState);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    // Kind 22 sets the notification dot flag to true on the given state. It has no
                    // path that sets the flag back to false.
                    ComposeState2 state = (ComposeState2) input;
                    KProperty[] properties = HomeNotificationBadgesKt.properties;
                    state.getClass();
                    Property key = HomeNotificationBadgesKt.hasNotificationDotKey;
                    KProperty property = HomeNotificationBadgesKt.properties[0];
                    Boolean value = Boolean.TRUE;
                    key.getClass();
                    // The key is null-checked before use, so a key that was never set up fails
                    // here instead of writing a null key.
                    state.set(key, value);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    // Kind 23 draws the notification badge. It draws an outer filled circle and
                    // then a smaller circle in the dot color at the same center, which leaves a
                    // ring 3 units wide.
                    BadgeDrawScope drawScope = (BadgeDrawScope) input;
                    KProperty[] properties = HomeNotificationBadgesKt.properties;
                    drawScope.getClass();
                    // The scope is reset before any drawing happens, so each call starts from a
                    // fresh scope state.
                    drawScope.reset();
                    // The outer radius is 10 units converted to pixels and also serves as the
                    // offset from the edges.
                    float padding = drawScope.toPx(10.0F);
                    // The upper 32 bits of the packed size, read as a float, are used as the
                    // width. The center sits one radius plus 4 units left of the right edge. At a
                    // 1:1 conversion and width 100, x = 100 - 10 - 4 = 86, so the circle spans 76
                    // to 96.
                    float xPos = Float.intBitsToFloat((int) (drawScope.drawContext.packedSize() >> 32)) - padding - drawScope.toPx(4.0F);
                    // Likewise the center is one radius plus 4 units below the top. At 1:1 that
                    // gives y = 14, so the circle spans 4 to 24 and keeps a 4-unit margin from the
                    // top edge.
                    float yPos = drawScope.toPx(4.0F) + padding;
                    // Packs the offset with x in the high 32 bits and y in the low 32 bits. The
                    // mask keeps a negative y bit pattern from spilling into the x half.
                    long center = (long) Float.floatToRawIntBits(xPos) << 32 | Float.floatToRawIntBits(yPos) & 0xffffffffL;
                    CanvasDrawScope.drawCircle(drawScope, Objects2.colorOf(4279966495L), padding, center, 0.0F, null, 120);
                    // The inner radius is the outer radius minus 3 units, 7 at a 1:1 conversion,
                    // drawn in HomeNotificationBadgesKt.dotColor over the outer circle.
                    CanvasDrawScope.drawCircle(drawScope, HomeNotificationBadgesKt.dotColor, padding - drawScope.toPx(3.0F), center, 0.0F, null, 120);
                    return UnitValue.INSTANCE;
                }
            // Kinds 24 and 25 accept a string and only check it for null.
            case 24:
                {
                    ((String) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    ((String) input).getClass();
                    return UnitValue.INSTANCE;
                }
            // Kinds 26, 27 and 28 take a PauseFriend, an OverLauncherSub or a DirectoryHandle
            // respectively and only check the argument.
            case 26:
                {
                    ((PauseFriend) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    ((OverLauncherSub) input).getClass();
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    ((DirectoryHandle) input).getClass();
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Reached for any kind outside 0..28. It disables the listener and then
                    // registers a SettingsLambda2 of kind 1 as its stop callback.
                    PlaybackListener listener = (PlaybackListener) input;
                    CompositionLocal inertPreviewModifier = HomePreviewSlotKt.inertPreviewModifier;
                    listener.getClass();
                    listener.setEnabled(false);
                    listener.onStop(new SettingsLambda2(1));
                    return UnitValue.INSTANCE;
                }
        }
    }
}
