/*
 * Packs many unrelated two-argument callbacks into one class, and the kind set at construction
 * picks one of them on each invoke. Most kinds are factory definitions: they cast the first
 * argument to a Scope, pull dependencies from it by class through Reflection.factory, and build or
 * return one component, and they never read the ParametersHolder. Other kinds are callbacks that
 * take an ArtScreen and a changed value and do nothing, a character lookup, a navigator saver, a
 * size callback with a fixed result, and two setters on a TargetHolder. Any Throwable raised
 * inside leaves unchanged through rethrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.MediaDownloader;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.ThemePackWallpaperInstaller;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker;
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.IidbCredentialStore;
import com.k2.consolelauncher.core.domain.IidbKeyValidator;
import com.k2.consolelauncher.core.domain.MainScreenLoadState;
import com.k2.consolelauncher.core.domain.PlatformNameLookup;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator;
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore;
import com.k2.consolelauncher.core.domain.ThemeStateGateway;
import com.k2.consolelauncher.core.domain.online.OnlineCredentials;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.ThemedField;
import com.k2.consolelauncher.core.presentation.accounts.IidbKeyController;
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInController;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$19$$inlined$map$1;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$19$$inlined$map$2;
import com.k2.consolelauncher.di.adapters.AppClForegroundState;
import com.k2.consolelauncher.di.adapters.AppStateMainScreenLoadState;
import com.k2.consolelauncher.di.adapters.BatterySampler;
import com.k2.consolelauncher.di.adapters.DiscordAccountGatewayAdapter;
import com.k2.consolelauncher.di.adapters.ExternalGameDetectionGatewayAdapter;
import com.k2.consolelauncher.di.adapters.GameMetadataResolverAdapter;
import com.k2.consolelauncher.di.adapters.HomeIdleLibraryMaintenanceGate;
import com.k2.consolelauncher.di.adapters.HomeLauncherAppHost;
import com.k2.consolelauncher.di.adapters.QuickSettingsGatewayAdapter;
import com.k2.consolelauncher.di.consolidation.ArtworkModuleKt;
import com.k2.consolelauncher.di.consolidation.BackgroundModuleKt;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.discord.domain.PresenceServiceControllerAdapter;
import com.k2.consolelauncher.discord.domain.PresenceSettingsAdapter;
import com.k2.consolelauncher.discord.presence.DiscordPresenceSource;
import com.k2.consolelauncher.discord.presence.ExternalGames;
import com.k2.consolelauncher.discord.presence.RichPresenceManager;
import com.k2.consolelauncher.shortcuts.data.LibraryPosterLookup;
import com.k2.consolelauncher.shortcuts.data.SettingsTileArtSettings;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.themes.data.StartupVideoRepository;
import com.k2.consolelauncher.themes.data.WallpaperPackRepository;

/**
 * Each instance is tied to one callback by kind: values 0 to 28 each have their own case, and any
 * other value falls to the default, which writes options.
 */
public final class DefinitionDispatcher implements BinaryInvokable {
    /**
     * Fixed selector read on every invoke; a wrong kind for the given arguments shows up as a
     * ClassCastException inside the switch.
     */
    public final int kind;

    public DefinitionDispatcher(int i) {
        this.kind = i;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        // A failed cast also leaves through the catch below, so callers see the original exception
        // type and not a wrapper.
        try {
            // Shared result for the callbacks that have nothing to return.
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.kind) {
                case 0:
                    Scope scope = (Scope) obj;
                    ParametersHolder _parameters = (ParametersHolder) obj2;
                    DeviceDisplayTracker deviceDisplayTracker = (DeviceDisplayTracker) scope.get(Reflection.factory.getOrCreateKotlinClass(DeviceDisplayTracker.class), null, null);
                    DisplaySettingsGateway displaySettingsGateway = (DisplaySettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(DisplaySettingsGateway.class), null, null);
                    // The manager is built with the settings gateway alone, and the display
                    // tracker reaches it only through roleProvider, set right after construction
                    // as a FlowBinding of kind 8.
                    DisplaySettingsManager displaySettingsManager = new DisplaySettingsManager(displaySettingsGateway);
                    displaySettingsManager.roleProvider = new FlowBinding(deviceDisplayTracker, 8);
                    return displaySettingsManager;
                case 1:
                    Scope scope2 = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    // The DiscordManager binding is fetched but cast to DiscordPresenceSource, so
                    // the registered object must implement that type or this cast throws.
                    DiscordPresenceSource discordPresenceSource = (DiscordPresenceSource) scope2.get(Reflection.factory.getOrCreateKotlinClass(DiscordManager.class), null, null);
                    Context presenceContext = (Context) scope2.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                    // Unlike the other inputs, this controller is made on each call from the
                    // Context rather than taken from the scope.
                    PresenceServiceControllerAdapter presenceServiceControllerAdapter = new PresenceServiceControllerAdapter(presenceContext);
                    GameMetadataResolverAdapter gameMetadataResolverAdapter = new GameMetadataResolverAdapter((ShortcutIndexRepository) scope2.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutRuntimeResolver) scope2.get(Reflection.factory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (PlatformNameLookup) scope2.get(Reflection.factory.getOrCreateKotlinClass(PlatformNameLookup.class), null, null));
                    PresenceSettingsAdapter presenceSettingsAdapter = new PresenceSettingsAdapter((SettingsRepository) scope2.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (CoroutineScope) scope2.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null));
                    // CoroutineScope is requested twice, once for the settings adapter and once
                    // for the manager; whether both get the same object depends on how the scope
                    // binds it.
                    CoroutineScope coroutineScope = (CoroutineScope) scope2.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                    ExternalGames externalGames = (ExternalGames) scope2.get(Reflection.factory.getOrCreateKotlinClass(ExternalGames.class), null, null);
                    return new RichPresenceManager(discordPresenceSource, presenceServiceControllerAdapter, gameMetadataResolverAdapter, presenceSettingsAdapter, coroutineScope, null, externalGames, 0L, 160, null);
                case 2:
                    Scope scope3 = (Scope) obj;
                    ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                    // Unlike kind 1, this adapter receives ExternalGames directly, together with
                    // the Context and the CoroutineScope binding.
                    ExternalGames externalGames2 = (ExternalGames) scope3.get(Reflection.factory.getOrCreateKotlinClass(ExternalGames.class), null, null);
                    Context context = (Context) scope3.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                    CoroutineScope coroutineScope2 = (CoroutineScope) scope3.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                    return new ExternalGameDetectionGatewayAdapter(externalGames2, context, coroutineScope2);
                case 3:
                    Scope scope4 = (Scope) obj;
                    ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                    // The second dependency is not resolved here: a ScopeFunction0Provider of kind
                    // 4 over this scope sits inside a SynchronizedLazy, so that lookup runs only
                    // when the downloader first reads the value.
                    return new MediaDownloader((FileManager) scope4.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null), new SynchronizedLazy(new ScopeFunction0Provider(scope4, 4)));
                case 4:
                    Scope scope5 = (Scope) obj;
                    ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                    // Builds nothing: it returns the AppState binding under the
                    // ResumeResetSuppressor type, which succeeds only if AppState implements that
                    // interface.
                    return (ResumeResetSuppressor) scope5.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null);
                case 5:
                    Scope scope6 = (Scope) obj;
                    ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                    return new IidbKeyController((IidbKeyValidator) scope6.get(Reflection.factory.getOrCreateKotlinClass(IidbKeyValidator.class), null, null), (IidbCredentialStore) scope6.get(Reflection.factory.getOrCreateKotlinClass(IidbCredentialStore.class), null, null));
                case 6:
                    Scope scope7 = (Scope) obj;
                    ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                    ScreenScraperAuthenticator screenScraperAuthenticator = (ScreenScraperAuthenticator) scope7.get(Reflection.factory.getOrCreateKotlinClass(ScreenScraperAuthenticator.class), null, null);
                    ScreenScraperCredentialStore screenScraperCredentialStore = (ScreenScraperCredentialStore) scope7.get(Reflection.factory.getOrCreateKotlinClass(ScreenScraperCredentialStore.class), null, null);
                    // OnlineCredentials is optional: getOrNull yields null when it is not bound,
                    // and the controller then receives OnlineCredentials.None instead of null.
                    OnlineCredentials onlineCredentials = (OnlineCredentials) scope7.getOrNull(Reflection.factory.getOrCreateKotlinClass(OnlineCredentials.class), null);
                    if (onlineCredentials == null) {
                        onlineCredentials = OnlineCredentials.None.INSTANCE;
                    }
                    return new ScreenScraperSignInController(screenScraperAuthenticator, screenScraperCredentialStore, onlineCredentials);
                case 7:
                    Scope scope8 = (Scope) obj;
                    ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                    AppState appState = (AppState) scope8.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null);
                    // Adapts AppState for readers of MainScreenLoadState; kind 14 fetches a
                    // MainScreenLoadState from the scope and calls loadState on it.
                    return new AppStateMainScreenLoadState(appState);
                case 8:
                    Scope scope9 = (Scope) obj;
                    ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                    DiscordManager discordManager = (DiscordManager) scope9.get(Reflection.factory.getOrCreateKotlinClass(DiscordManager.class), null, null);
                    return new DiscordAccountGatewayAdapter(discordManager);
                case 9:
                    Scope scope10 = (Scope) obj;
                    ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                    // Built through the companion's create method with only the Context.
                    return BatterySampler.Companion.create((Context) scope10.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
                case 10:
                    Scope scope11 = (Scope) obj;
                    ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                    // The lookup combines four dependencies taken from the scope: the database,
                    // the index repository, the image service and the artwork settings.
                    return LibraryPosterLookup.Companion.create((ShortcutDatabase) scope11.get(Reflection.factory.getOrCreateKotlinClass(ShortcutDatabase.class), null, null), (ShortcutIndexRepository) scope11.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutImageService) scope11.get(Reflection.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (ArtworkSettingsGateway) scope11.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null));
                case 11:
                    Scope scope12 = (Scope) obj;
                    ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                    Context context3 = (Context) scope12.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                    // Context is resolved a second time just to fetch the AudioManager;
                    // getSystemService may return null, and that value is passed on as it is.
                    AudioManager systemService = ((Context) scope12.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getSystemService(AudioManager.class);
                    return new QuickSettingsGatewayAdapter(context3, systemService);
                case 12:
                    Scope scope13 = (Scope) obj;
                    ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                    // Takes nothing from the scope.
                    return new HomeLauncherAppHost(null, 1, null);
                case 13:
                    Scope scope14 = (Scope) obj;
                    ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                    AppState appState2 = (AppState) scope14.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null);
                    CoroutineScope coroutineScope3 = (CoroutineScope) scope14.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                    Application application;
                    // A missing Application binding surfaces from scope.get as
                    // LookupFailureException and is replaced by a ResolutionException whose
                    // message asks for the Android context to be configured; any other failure
                    // passes through the outer catch unchanged.
                    try {
                        // never runs; lets the compiler accept the catch of the lookup failure thrown from Kotlin code
                        if (false) {
                            throw (LookupFailureException) null;
                        }
                        application = (Application) scope14.get(Reflection.factory.getOrCreateKotlinClass(Application.class), null, null);
                    } catch (LookupFailureException unused) {
                        throw new ResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", 3);
                    }
                    return new AppClForegroundState(appState2, coroutineScope3, application);
                case 14:
                    Scope scope15 = (Scope) obj;
                    ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                    // The gate gets six inputs: a mapped flow over
                    // AppGraph.root.module.counterState (read from the static graph, not the
                    // scope), the main screen loadState, the clForegroundState and
                    // homeLauncherActivityStarted fields of AppState, a mapped displayStatesFlow,
                    // and a context made by adding DispatcherHolder.dispatcher to
                    // JobFactory.create() and passing that through
                    // CoreUtils.withDefaultDispatcher. AppState is looked up twice here.
                    return new HomeIdleLibraryMaintenanceGate(new AppModuleKt$appModule$lambda$0$19$$inlined$map$1(new SettingsFlow(AppGraph.root.module.counterState)), ((MainScreenLoadState) scope15.get(Reflection.factory.getOrCreateKotlinClass(MainScreenLoadState.class), null, null)).loadState(), ((AppState) scope15.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null)).clForegroundState, ((AppState) scope15.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null)).homeLauncherActivityStarted, new AppModuleKt$appModule$lambda$0$19$$inlined$map$2(((ActiveDisplayTracker) scope15.get(Reflection.factory.getOrCreateKotlinClass(ActiveDisplayTracker.class), null, null)).displayStatesFlow), CoreUtils.withDefaultDispatcher(ContextOps.plus(JobFactory.create(), DispatcherHolder.dispatcher)));
                case 15:
                    ConfigHolder2 configHolder2 = (ConfigHolder2) obj;
                    AppNavigator appNavigator = (AppNavigator) obj2;
                    // Here the arguments are a ConfigHolder2 and the navigator, not a scope; the
                    // result is a saver built by AppNavigator.defaultSaver from the screen
                    // serializer and the navigator's current screens.
                    SaverFactory factory = AppNavigator.defaultSaver;
                    return AppNavigator.defaultSaver.create(AppNavigator.screenSerializer, appNavigator.getScreens());
                // Kinds 16 to 21 only cast their arguments and return unit; the Float and Boolean
                // kinds also unbox the value, so a null or a value of another type throws there.
                case 16:
                    ArtScreen artScreen = (ArtScreen) obj;
                    ImageType imageType = (ImageType) obj2;
                    return unit;
                case 17:
                    ArtScreen artScreen2 = (ArtScreen) obj;
                    ((Float) obj2).floatValue();
                    return unit;
                case 18:
                    ArtScreen artScreen3 = (ArtScreen) obj;
                    IconShape iconShape = (IconShape) obj2;
                    return unit;
                case 19:
                    ArtScreen artScreen4 = (ArtScreen) obj;
                    ((Boolean) obj2).booleanValue();
                    return unit;
                case 20:
                    ArtScreen artScreen5 = (ArtScreen) obj;
                    ThemedField themedField = (ThemedField) obj2;
                    return unit;
                case 21:
                    ArtScreen artScreen6 = (ArtScreen) obj;
                    ThemedField themedField2 = (ThemedField) obj2;
                    return unit;
                case 22:
                    Scope scope16 = (Scope) obj;
                    ParametersHolder _parameters2 = (ParametersHolder) obj2;
                    // Reading artworkModule runs ArtworkModuleKt's static initializer if it has
                    // not run yet. Kinds 22 and 24 build nothing: they return the
                    // SettingsRepository binding cast to ArtworkSettingsGateway or
                    // ThemeStateGateway, so that repository must implement both.
                    ModuleGraph moduleGraph = ArtworkModuleKt.artworkModule;
                    return (ArtworkSettingsGateway) scope16.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                case 23:
                    Scope scope17 = (Scope) obj;
                    ParametersHolder _parameters3 = (ParametersHolder) obj2;
                    ModuleGraph moduleGraph2 = ArtworkModuleKt.artworkModule;
                    SettingsRepository settingsRepository = (SettingsRepository) scope17.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                    // Unlike kinds 22 and 24, the repository is wrapped in a new object here
                    // instead of being returned as it is.
                    return new SettingsTileArtSettings(settingsRepository);
                case 24:
                    Scope scope18 = (Scope) obj;
                    ParametersHolder _parameters4 = (ParametersHolder) obj2;
                    ModuleGraph moduleGraph3 = ArtworkModuleKt.artworkModule;
                    return (ThemeStateGateway) scope18.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                case 25:
                    // Returns the character at the given index, boxed; an index outside 0 to
                    // length minus 1 throws, so index 2 on a two-character sequence fails, and a
                    // null index fails when it is unboxed.
                    CharSequence charSequence = (CharSequence) obj;
                    int intValue = (Integer) obj2;
                    return charSequence.charAt(intValue);
                case 26:
                    PackedSize packedSize = (PackedSize) obj;
                    PackedSize packedSize2 = (PackedSize) obj2;
                    // Neither size is read; the result comes from ComFacadeKt.create with fixed
                    // arguments.
                    return ComFacadeKt.create(0, 6, null);
                case 27:
                    Scope scope19 = (Scope) obj;
                    ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                    ModuleGraph moduleGraph4 = BackgroundModuleKt.backgroundModule;
                    BackgroundManager backgroundManager = (BackgroundManager) scope19.get(Reflection.factory.getOrCreateKotlinClass(BackgroundManager.class), null, null);
                    AppInfoProvider appInfoProvider = (AppInfoProvider) scope19.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null);
                    // The installer gets two folders: FileManager's tempFolder and a child named
                    // startup_videos under FileManager.privateRoot, which is why FileManager is
                    // resolved twice.
                    DirectoryHandle directoryHandle = ((FileManager) scope19.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null)).tempFolder;
                    WallpaperPackRepository wallpaperPackRepository = (WallpaperPackRepository) scope19.get(Reflection.factory.getOrCreateKotlinClass(WallpaperPackRepository.class), null, null);
                    FileManager fileManager = (FileManager) scope19.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null);
                    DirectoryHandle directoryHandle2 = FileTree.child(fileManager.privateRoot, "startup_videos");
                    StartupVideoRepository startupVideoRepository = (StartupVideoRepository) scope19.get(Reflection.factory.getOrCreateKotlinClass(StartupVideoRepository.class), null, null);
                    CoroutineScope coroutineScope4 = (CoroutineScope) scope19.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                    return new ThemePackWallpaperInstaller(backgroundManager, appInfoProvider, directoryHandle, wallpaperPackRepository, directoryHandle2, startupVideoRepository, coroutineScope4);
                case 28:
                    ((TargetHolder) obj).config = (Config) obj2;
                    return unit;
                default:
                    ((TargetHolder) obj).options = (Options) obj2;
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions from Kotlin code without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
        // method never returns normally, and its RuntimeException return type only lets the caller
        // write throw rethrow(th).
        throw (T) thrown;
    }
}
