/*
 * Behaves as one callable whose work depends on `kind`. With kind 0 it takes the object passed in,
 * installs an INFO logger on its `a` field, hands over a context module, then gathers dozens of
 * feature modules and single definitions into one appModule and loads them, timing the load when
 * INFO is enabled. With any other kind it takes a wu6 layer and writes one frame of a top-level
 * transition onto it: alpha, translation and scale, all derived from a progress value. The two
 * untyped references `host` and `source` are cast differently in each branch, so whoever builds an
 * instance must pair `kind` with matching objects. The two flags are forwarded to
 * InstallHistoryFactory in the startup branch and shape the chosen pose in the transition branch.
 */
package unnamed;

import com.k2.consolelauncher.AutoDisplayLauncher;
import com.k2.consolelauncher.ConsoleLauncherApplication;
import com.k2.consolelauncher.controls.di.ControlsModuleKt;
import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.Audio;
import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.DockThemeDownloader;
import com.k2.consolelauncher.core.data.ExternalMediaMonitor;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.JsonSettingsStore;
import com.k2.consolelauncher.core.data.MediaDownloader;
import com.k2.consolelauncher.core.data.PerScreenLooksMigration;
import com.k2.consolelauncher.core.data.ProfilePictureManager;
import com.k2.consolelauncher.core.data.PublicStorageManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.VideoAudioProbe;
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager;
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager;
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager;
import com.k2.consolelauncher.core.data.settings.PlatformSettingsManager;
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager;
import com.k2.consolelauncher.core.data.supabase.SuperClient;
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway;
import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AppRestarter;
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository;
import com.k2.consolelauncher.core.domain.AudibleState;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository;
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker;
import com.k2.consolelauncher.core.domain.DiscordAccountGateway;
import com.k2.consolelauncher.core.domain.DisplaySelectionManager;
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.DockThemeInstaller;
import com.k2.consolelauncher.core.domain.EntitlementsGateway;
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway;
import com.k2.consolelauncher.core.domain.FocusedShortcutController;
import com.k2.consolelauncher.core.domain.FocusedShortcutSource;
import com.k2.consolelauncher.core.domain.HomeSettingsGateway;
import com.k2.consolelauncher.core.domain.IidbCredentialStore;
import com.k2.consolelauncher.core.domain.InstallHistory;
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway;
import com.k2.consolelauncher.core.domain.LibraryMaintenanceGate;
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway;
import com.k2.consolelauncher.core.domain.LicensesLauncher;
import com.k2.consolelauncher.core.domain.MainScreenLoadState;
import com.k2.consolelauncher.core.domain.MetaThemeCatalog;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.OnboardingProgressStore;
import com.k2.consolelauncher.core.domain.PauseDashboardGateway;
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway;
import com.k2.consolelauncher.core.domain.QuickSettingsGateway;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore;
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer;
import com.k2.consolelauncher.core.domain.StartupVideoInstaller;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.SystemPanelLauncher;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents;
import com.k2.consolelauncher.core.domain.UpgradePrompt;
import com.k2.consolelauncher.core.domain.UserActivity;
import com.k2.consolelauncher.core.domain.Vibrate;
import com.k2.consolelauncher.core.domain.WallpaperColorGateway;
import com.k2.consolelauncher.core.domain.WallpaperDownloadState;
import com.k2.consolelauncher.core.domain.WallpaperInstaller;
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.core.domain.sounds.CustomSoundStore;
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary;
import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller;
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore;
import com.k2.consolelauncher.core.domain.themedev.CurrentWindowProvider;
import com.k2.consolelauncher.core.github.GitHub;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog;
import com.k2.consolelauncher.core.presentation.accounts.IidbKeyController;
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInController;
import com.k2.consolelauncher.core.presentation.components.DockButtonSource;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.controller.ControllerConnectionMonitor;
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerTracker;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevTargets;
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost;
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot;
import com.k2.consolelauncher.di.AllFilesWiringKt;
import com.k2.consolelauncher.di.AppDefinitions;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$1;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$10;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$11;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$12;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$13;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$14;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$15;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$16;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$17;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$18;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$19;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$2;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$20;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$21;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$3;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$4;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$5;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$6;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$7;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$8;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$9;
import com.k2.consolelauncher.di.ControlsLayersWiringKt;
import com.k2.consolelauncher.di.GameSourcesWiringKt;
import com.k2.consolelauncher.di.NearbyWiringKt;
import com.k2.consolelauncher.di.OnboardingPermissionEntries;
import com.k2.consolelauncher.di.OnlineWiringKt;
import com.k2.consolelauncher.di.PauseOverlayWiringKt;
import com.k2.consolelauncher.di.PlayerWiringKt;
import com.k2.consolelauncher.di.ReportModuleKt;
import com.k2.consolelauncher.di.ThemeDevWiringKt;
import com.k2.consolelauncher.di.UpdaterWiringKt;
import com.k2.consolelauncher.di.adapters.BatterySampler;
import com.k2.consolelauncher.di.adapters.BuildTypeReleaseFeaturesKt;
import com.k2.consolelauncher.di.adapters.LegacyFriendProviders;
import com.k2.consolelauncher.di.adapters.SteamLibrarySyncRunner;
import com.k2.consolelauncher.di.consolidation.ConsolidationModuleKt;
import com.k2.consolelauncher.discord.di.DiscordModuleKt;
import com.k2.consolelauncher.discord.presence.ExternalGames;
import com.k2.consolelauncher.discord.presence.RichPresenceManager;
import com.k2.consolelauncher.emulators.di.EmulatorsModuleKt;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.domain.FriendsGateway;
import com.k2.consolelauncher.feature.home.domain.TopPose;
import com.k2.consolelauncher.feature.home.domain.TopTransition;
import com.k2.consolelauncher.feature.home.onboarding.di.OnboardingModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingGateway;
import com.k2.consolelauncher.feature.widgets.di.WidgetsModuleKt;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.gamepad.di.GamepadModuleKt;
import com.k2.consolelauncher.market.di.MarketModuleKt;
import com.k2.consolelauncher.market.domain.MarketGateway;
import com.k2.consolelauncher.notifications.di.NotificationsModuleKt;
import com.k2.consolelauncher.play.di.ResumeModuleKt;
import com.k2.consolelauncher.play.domain.HomeNavigator;
import com.k2.consolelauncher.profiles.di.ProfilesModuleKt;
import com.k2.consolelauncher.retroachievements.di.RetroAchievementsModuleKt;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.di.RommReleaseKt;
import com.k2.consolelauncher.rommsettings.di.RommSettingsModuleKt;
import com.k2.consolelauncher.scraper.di.ScraperModuleKt;
import com.k2.consolelauncher.settings.di.SettingsModuleKt;
import com.k2.consolelauncher.shortcuts.data.LibraryPosterLookup;
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig;
import com.k2.consolelauncher.shortcuts.di.ShortcutsModuleKt;
import com.k2.consolelauncher.shortcuts.domain.SteamLibraryStore;
import com.k2.consolelauncher.shortcuts.domain.SteamLibrarySync;
import com.k2.consolelauncher.shortcuts.presentation.menu.di.ShortcutMenuModuleKt;
import com.k2.consolelauncher.steam.SteamConnectivity;
import com.k2.consolelauncher.steam.di.SteamModuleKt;
import com.k2.consolelauncher.themes.data.DockThemeRepository;
import com.k2.consolelauncher.themes.data.MetaThemeRepository;
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository;
import com.k2.consolelauncher.themes.data.SoundPackRepository;
import com.k2.consolelauncher.themes.data.StartupVideoRepository;
import com.k2.consolelauncher.themes.data.ThemesIndexRepository;
import com.k2.consolelauncher.themes.data.WallpaperPackRepository;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// kind 0: DI startup configuration; any other kind: top-layer transition transform
public final class AppModuleInitializer implements e83 {
    /**
     * Picks the branch in invoke(Object). 0 runs configure and every other value runs the layer
     * transform. There is no range check, so kind 1 and kind 9 behave the same.
     */
    public final int kind;
    /**
     * In configure this is cast to ConsoleLauncherApplication and in the transform to
     * TopTransition. If it does not match `kind`, the mismatch shows only as a ClassCastException
     * on the first invoke.
     */
    public final Object host;
    /**
     * In configure this is cast to DatabaseStartupConfig. In the transform it is cast to b83, and
     * each call reads its invoke() result as a Number to get the progress.
     */
    public final Object source;
    /**
     * In the transform only case 0 reads it: it turns the outgoing alpha into a gradual fade
     * rather than a cut at the end. In configure it is forwarded unchanged to
     * InstallHistoryFactory.
     */
    public final boolean reverse;
    /**
     * In the transform it selects which field of the pose pair is applied: X when true, c when
     * false. In configure it is forwarded unchanged to InstallHistoryFactory.
     */
    public final boolean useEnd;

    /**
     * Stores every argument as given. Nothing is cast or checked here, so a wrong combination of
     * kind, host and source is only detected when invoke runs.
     */
    public AppModuleInitializer(Object host, Object source, boolean reverse, boolean useEnd, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
        this.reverse = reverse;
        this.useEnd = useEnd;
    }

    /**
     * Builds the startup wiring in a fixed order: logger first, then the context module, then
     * every other module and definition inside one appModule, then a single load. The logger must
     * be set before anything else, because both level checks below read it. Returns cx8.a once
     * loading has finished.
     */
    private final Object configure(Object o) {
        final ConsoleLauncherApplication consoleLauncherApplication = (ConsoleLauncherApplication)this.host;
        DatabaseStartupConfig databaseStartupConfig = (DatabaseStartupConfig)this.source;
        final ca4 koinApplication = (ca4)o;
        final ba4 koin = koinApplication.a;
        // A fresh hi(0) gets INFO stored in its X field and then replaces koin.a. The timing check
        // later compares koin.a.X against INFO, so with this setup the timed path is taken.
        final t0 logger = new hi(0);
        final wj4 info = wj4.INFO;
        logger.X = info;
        koin.a = logger;
        // INFO compared with itself gives 0, so this condition always holds and the context
        // declaration message is always logged.
        if (info.compareTo(info) <= 0) {
            koin.a.G(info, "[init] declare Android Context");
        }
        // um3 is built from the application with argument 2 and run against its own k85, separate
        // from appModule. It is passed to koin.b, wrapped by e24.O, with true as the second
        // argument, and this happens before any feature module is gathered.
        final um3 androidContextDeclaration = new um3(consoleLauncherApplication, 2);
        final k85 contextModule = new k85();
        androidContextDeclaration.invoke(contextModule);
        koin.b(e24.O(contextModule), true);
        // This single k85 collects all remaining wiring. Whole modules are added through `a`,
        // individual definitions through `b`, and the lot is loaded in one koin.b call near the
        // end.
        final k85 appModule = new k85();
        // Several modules can share one `a` call, as here with the no-player, player and resume
        // modules. The later calls each add one group, except the Romm call, which adds three.
        appModule.a(PlayerWiringKt.getNoPlayerModule(), PlayerWiringKt.getPlayerModule(), ResumeModuleKt.getResumeModule());
        appModule.a(OnlineWiringKt.getOnlineModule());
        appModule.a(ReportModuleKt.getReportModule());
        appModule.a(NearbyWiringKt.getNearbyModule());
        appModule.a(ConsolidationModuleKt.getConsolidationModule());
        appModule.a(MarketModuleKt.getMarketModule());
        appModule.a(WidgetsModuleKt.getModule());
        appModule.a(ThemeDevWiringKt.getThemeDevModule());
        // Every `b` entry in this method has the same shape: a class key from qo6.a, an n28
        // qualifier or null, a definition object, and a z94 kind. All Singleton entries are
        // wrapped in or7 and all Factory entries in rp2, so adding a new entry means keeping that
        // pairing.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ThemeDevBus.class), null, new DefinitionLambda(12), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ThemeDevFocusTargets.class), null, new DefinitionLambda(14), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ThemeSlotRegistry.class), null, new DefinitionLambda(26), z94.Singleton)));
        // Within this method each index of FactoryLambda from 0 to 29 appears exactly once, and
        // the same holds for FactoryLambdaTwo. FactoryLambdaThree uses 0 to 14 once each. The int
        // argument is the only thing that tells entries of one class apart, so an index already in
        // use cannot be reused here for a different key.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ThemeDevTargets.class), null, new FactoryLambda(8), z94.Singleton)));
        appModule.a(DiscordModuleKt.getModule());
        appModule.a(ProfilesModuleKt.getProfilesModule());
        // The release feature level is chosen at startup: FULL when
        // BuildTypeReleaseFeaturesKt.debugBuildTypes contains the string "release", NONE
        // otherwise. That value and ReleaseFeatureSelector(9) go to RommReleaseKt.buildModule,
        // which is added together with the Romm module and the Romm settings module.
        appModule.a(RommModuleKt.getRommModule(), RommReleaseKt.buildModule(BuildTypeReleaseFeaturesKt.debugBuildTypes.contains("release") ? ReleaseFeatures.FULL : ReleaseFeatures.NONE, new ReleaseFeatureSelector(9)), RommSettingsModuleKt.getRommSettingsModule());
        appModule.a(GameSourcesWiringKt.getGameSourcesModule());
        appModule.a(ControlsLayersWiringKt.getControlsLayersModule());
        appModule.a(ShortcutMenuModuleKt.getShortcutMenuEntries());
        appModule.a(SettingsModuleKt.getSettingsModule());
        appModule.a(OnboardingModuleKt.getOnboardingEntries());
        appModule.a(HomeModuleKt.getHomeModule());
        appModule.a(GamepadModuleKt.getGamepadModule());
        appModule.a(ControlsModuleKt.getControlsModule());
        appModule.a(EmulatorsModuleKt.getEmulatorsModule());
        appModule.a(UpdaterWiringKt.getUpdaterModule());
        appModule.a(AllFilesWiringKt.getAllFilesModule());
        appModule.a(PauseOverlayWiringKt.getPauseOverlayModule());
        appModule.a(RetroAchievementsModuleKt.getRetroAchievementsModule());
        appModule.a(ScraperModuleKt.getScraperModule());
        appModule.a(SteamModuleKt.getSteamModule());
        appModule.a(NotificationsModuleKt.getModule());
        appModule.a(PlatformsModuleKt.getPlatformsModule());
        // This is the only module built from a runtime argument: the DatabaseStartupConfig cast
        // from `source`. The same config object is passed again to InstallHistoryFactory further
        // down.
        appModule.a(ShortcutsModuleKt.shortcutsModule(databaseStartupConfig));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(HomeNavigator.class), null, new FactoryLambdaTwo(0), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(zp3.class), null, new FactoryLambdaTwo(12), z94.Singleton)));
        // zp3 gets two entries that share the same class key and differ only by qualifier: null on
        // the first and n28("mediaHttpClient") on this one.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(zp3.class), new n28("mediaHttpClient"), new FactoryLambdaTwo(23), z94.Singleton)));
        // The AppModuleKt singleOf$default classes take no arguments and are each built once,
        // numbered 1 to 21 across the method. Like the indexed lambdas, each number belongs to
        // exactly one key.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DeviceType.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$1(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AppState.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$2(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ResumeResetSuppressor.class), null, new FactoryLambdaThree(4), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ClForegroundState.class), null, new FactoryLambdaThree(13), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AppBuildInfo.class), null, new DefinitionLambda(23), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ReleaseFeatures.class), null, new FactoryLambda(4), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LicensesLauncher.class), null, new FactoryLambda(15), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SystemPanelLauncher.class), null, new FactoryLambda(25), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(UpgradePrompt.class), null, new FactoryLambdaTwo(5), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(FocusedShortcutSource.class), null, new FactoryLambdaTwo(16), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(FocusedShortcutController.class), null, new FactoryLambdaTwo(27), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(MainScreenLoadState.class), null, new FactoryLambdaThree(7), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LibraryMaintenanceGate.class), null, new FactoryLambdaThree(14), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SteamConnectivity.class), null, new DefinitionLambda(13), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(UnhandledKeyEvents.class), null, new DefinitionLambda(15), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DockButtonSource.class), null, new DefinitionLambda(16), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SuperClient.class), null, new DefinitionLambda(17), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(EmulatorUpdateStartupNotifier.class), null, new DefinitionLambda(18), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(GitHub.class), null, new DefinitionLambda(19), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ExternalMediaMonitor.class), null, new DefinitionLambda(20), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(VideoAudioProbe.class), null, new DefinitionLambda(21), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(Audio.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$3(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AudibleState.class), null, new DefinitionLambda(22), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(CustomSoundStore.class), null, new DefinitionLambda(24), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SoundPackStore.class), null, new DefinitionLambda(25), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SoundLibrary.class), null, new DefinitionLambda(27), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SoundPackRepository.class), null, new DefinitionLambda(28), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SoundPackInstaller.class), null, new DefinitionLambda(29), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SoundEffectsPlayer.class), null, new FactoryLambda(0), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(FocusPlayerTracker.class), null, new FactoryLambda(1), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ControllerConnectionMonitor.class), null, new FactoryLambda(2), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ControllerClaims.class), null, new FactoryLambda(3), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(NewControllerCardSlot.class), null, new FactoryLambda(5), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PointerUseTracker.class), null, new FactoryLambda(6), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(UserActivity.class), null, new FactoryLambda(7), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(Vibrate.class), null, new FactoryLambda(9), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DisplaySelectionManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$4(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ActiveDisplayTracker.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$5(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DeviceDisplayTracker.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$6(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AutoDisplayLauncher.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$7(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(BackgroundManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$8(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PerScreenLooksMigration.class), null, new FactoryLambda(10), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ProfilePictureManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$9(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ThemesIndexRepository.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$10(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DockThemeRepository.class), null, new FactoryLambda(11), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(StartupVideoRepository.class), null, new FactoryLambda(12), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ShortcutIconPackRepository.class), null, new FactoryLambda(13), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(WallpaperPackRepository.class), null, new FactoryLambda(14), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(MetaThemeRepository.class), null, new FactoryLambda(16), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(MetaThemeCatalog.class), null, new FactoryLambda(17), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(NotificationDispatcher.class), null, new FactoryLambda(18), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(MarketGateway.class), null, new FactoryLambda(19), z94.Singleton)));
        // The key here is the general List class, so this entry is set apart only by the n28
        // qualifier "achievementSources". Its contents come from FactoryLambda(20).
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(List.class), new n28("achievementSources"), new FactoryLambda(20), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SteamLibraryStore.class), null, new FactoryLambda(21), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SteamLibrarySync.class), null, new FactoryLambda(22), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SteamLibrarySyncRunner.class), null, new FactoryLambda(23), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LegacyFriendProviders.class), null, new FactoryLambda(24), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(FriendsGateway.class), null, new FactoryLambda(26), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(StringResolver.class), null, new FactoryLambda(27), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(OnboardingGateway.class), null, new FactoryLambda(28), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(OnboardingPermissionEntries.class), null, new FactoryLambda(29), z94.Singleton)));
        // InstallHistory is the only entry whose definition object is built from this instance's
        // own values: the database config and both flags. Every other definition takes at most an
        // int index. In this branch the flags carry no transition meaning.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(InstallHistory.class), null, new InstallHistoryFactory(databaseStartupConfig, this.reverse, this.useEnd), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(OnboardingProgressStore.class), null, new FactoryLambdaTwo(1), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AppearanceSettingsRepository.class), null, new FactoryLambdaTwo(2), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(StartupVideoInstaller.class), null, new FactoryLambdaTwo(3), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(WallpaperInstaller.class), null, new FactoryLambdaTwo(4), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(WallpaperDownloadState.class), null, new FactoryLambdaTwo(6), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DockThemeInstaller.class), null, new FactoryLambdaTwo(7), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ScreenScraperCredentialStore.class), null, new FactoryLambdaTwo(8), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(IidbCredentialStore.class), null, new FactoryLambdaTwo(9), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DockThemeDownloader.class), null, new FactoryLambdaTwo(10), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(HomeShortcutsRepository.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$11(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(RouteProvider.class), null, new FactoryLambdaTwo(11), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(CurrentWindowProvider.class), null, new FactoryLambdaTwo(13), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AppRestarter.class), null, new FactoryLambdaTwo(14), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(JsonSettingsStore.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$12(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SettingsRepository.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$13(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ControllerSettingsRepository.class), null, new FactoryLambdaTwo(15), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AudioSettingsGateway.class), null, new FactoryLambdaTwo(17), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(HomeSettingsGateway.class), null, new FactoryLambdaTwo(18), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LibrarySettingsGateway.class), null, new FactoryLambdaTwo(19), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SystemSettingsGateway.class), null, new FactoryLambdaTwo(20), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(WallpaperReactorGateway.class), null, new FactoryLambdaTwo(21), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(WallpaperColorGateway.class), null, new FactoryLambdaTwo(22), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PlatformUpdateGateway.class), null, new FactoryLambdaTwo(24), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AccountsSettingsGateway.class), null, new FactoryLambdaTwo(25), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(IntegrationsSettingsGateway.class), null, new FactoryLambdaTwo(26), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DisplaySettingsGateway.class), null, new FactoryLambdaTwo(28), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(EntitlementsGateway.class), null, new FactoryLambdaTwo(29), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DisplaySettingsManager.class), null, new FactoryLambdaThree(0), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SecondDisplayLaunchLog.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$14(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AccountsSettingsManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$15(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(RichPresenceManager.class), null, new FactoryLambdaThree(1), z94.Singleton)));
        // AppDefinitions uses indices 0, 1 and 2, for ExternalGames, PauseDashboardGateway and
        // AchievementsBrowserGateway in that order.
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ExternalGames.class), null, new AppDefinitions(0), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(ExternalGameDetectionGateway.class), null, new FactoryLambdaThree(2), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(HomeSettingsManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$16(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LibrarySettingsManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$17(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PlatformSettingsManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$18(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(SystemSettingsManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$19(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(FileManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$20(), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(MediaDownloader.class), null, new FactoryLambdaThree(3), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PublicStorageManager.class), null, new AppModuleKt$appModule$lambda$0$$inlined$singleOf$default$21(), z94.Singleton)));
        // IidbKeyController, ScreenScraperSignInController and LibraryPosterLookup are the three
        // Factory-kind entries, wrapped in rp2. Every other definition added in this method is
        // Singleton.
        appModule.b(new rp2(new hd0(yx4.y(), qo6.a(IidbKeyController.class), null, new FactoryLambdaThree(5), z94.Factory)));
        appModule.b(new rp2(new hd0(yx4.y(), qo6.a(ScreenScraperSignInController.class), null, new FactoryLambdaThree(6), z94.Factory)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(DiscordAccountGateway.class), null, new FactoryLambdaThree(8), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(BatterySampler.class), null, new FactoryLambdaThree(9), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(PauseDashboardGateway.class), null, new AppDefinitions(1), z94.Singleton)));
        appModule.b(new rp2(new hd0(yx4.y(), qo6.a(LibraryPosterLookup.class), null, new FactoryLambdaThree(10), z94.Factory)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(AchievementsBrowserGateway.class), null, new AppDefinitions(2), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(QuickSettingsGateway.class), null, new FactoryLambdaThree(11), z94.Singleton)));
        appModule.b(new or7(new hd0(yx4.y(), qo6.a(LauncherAppHost.class), null, new FactoryLambdaThree(12), z94.Singleton)));
        // appModule is wrapped by e24.O before loading, the same way contextModule was wrapped
        // earlier.
        final List modules = e24.O(appModule);
        // Unlike the context module, which was loaded with a literal true, appModule is loaded
        // with the override flag read from the argument's b field.
        final boolean allowOverride = koinApplication.b;
        // Loading is timed and logged only when the logger accepts INFO
        if (((wj4) koin.a.X).compareTo(info) <= 0) {
            // Elapsed time is taken with m85.b() before koin.b and zk8.a(start) after it. rd2.j is
            // asked for MICROSECONDS and the result is divided by 1000.0 for the log, so 12345
            // becomes "12.345 ms".
            final long start = m85.b();
            koin.b(modules, allowOverride);
            final long elapsed = zk8.a(start);
            // The definition count is the size of the ConcurrentHashMap in koin.d.Y, read after
            // koin.b has returned.
            koin.a.t(info, "Started " + ((ConcurrentHashMap) koin.d.Y).size() + " definitions in " + (rd2.j(elapsed, vd2.MICROSECONDS) / 1000.0) + " ms");
        }
        else {
            // Performs the same load with the same modules and flag, just without measuring or
            // logging.
            koin.b(modules, allowOverride);
        }
        // Returns cx8.a, the same value the transform branch returns on success.
        return cx8.a;
    }
    
    /**
     * Reads the progress afresh on every call and derives three curves from it, assuming it lies
     * between 0 and 1. `clamped` is the progress bounded by j45.A with 0 and 1. `min` is 1.5 times
     * clamped, capped at 1, so it reaches 1 at progress 2/3. `lateFade` is 3p − 2 bounded the same
     * way, so it rises from 0 at progress 2/3 to 1 at progress 1. For example, progress 0.8 gives
     * clamped 0.8, min 1.0 and lateFade 0.4.
     */
    private final Object invoke(final wu6 layer) {
        final TopTransition transition = (TopTransition)this.host;
        final b83 progress = (b83)this.source;
        // The raw progress, not the bounded one, feeds the scale terms in cases 1 and 2, the
        // outgoing scale in case 2, and the shifts in cases 4 to 7. Values outside 0 to 1
        // therefore pass straight into those results.
        final float floatValue = ((Number) progress.invoke()).floatValue();
        final float clamped = j45.A(floatValue, 0.0f, 1.0f);
        final float min = Math.min(1.0f, 1.5f * clamped);
        final float lateFade = j45.A(3.0f * floatValue - 2.0f, 0.0f, 1.0f);
        bw5 topPosePair;
        // Branches on the enum ordinal, so reordering TopTransition constants changes which pose
        // rule each constant gets. Ordinals above 7 fall to the default branch.
        switch (transition.ordinal()) {
            case 0: {
                // Neither pose moves or scales. Without reverse, the outgoing alpha stays 1 and
                // drops to 0 only once progress reaches 1. With reverse, it fades as 1 − lateFade.
                // The incoming alpha is lateFade, so at progress 0.9 the incoming alpha is 0.7 and
                // a reversed outgoing alpha is 0.3.
                topPosePair = new bw5(new TopPose(this.reverse ? (1.0f - lateFade) : ((floatValue >= 1.0f) ? 0.0f : 1.0f), 0.0f, 0.0f, 1.0f), new TopPose(lateFade, 0.0f, 0.0f, 1.0f));
                break;
            }
            case 1: {
                // The outgoing pose fades as 1 − clamped while its scale grows from 1.0 to 1.1.
                // The incoming pose fades in through min while its scale grows from 0.9 to 1.0. At
                // progress 0.5 the outgoing pose has alpha 0.5 and scale 1.05, and the incoming
                // pose has alpha 0.75 and scale 0.95.
                topPosePair = new bw5(new TopPose(1.0f - clamped, 0.0f, 0.0f, 1.0f + floatValue * 0.1f), new TopPose(min, 0.0f, 0.0f, floatValue * 0.1f + 0.9f));
                break;
            }
            case 2: {
                final float remaining = 1.0f - floatValue;
                // Alphas match case 1, but the incoming scale shrinks from 1.1 toward 1.0 using
                // `remaining`. `remaining` is floored at 0, so progress past 1 leaves the incoming
                // scale at 1.0. At progress 0.5 both poses have scale 1.05.
                topPosePair = new bw5(new TopPose(1.0f - clamped, 0.0f, 0.0f, floatValue * 0.1f + 1.0f), new TopPose(min, 0.0f, 0.0f, ((remaining < 0.0f) ? 0.0f : remaining) * 0.1f + 1.0f));
                break;
            }
            case 3: {
                // A hard cut: the outgoing alpha is 1 and the incoming alpha 0 until progress
                // reaches 1, then they swap. Neither pose shifts, and both keep scale 1.
                topPosePair = new bw5(new TopPose((floatValue >= 1.0f) ? 0.0f : 1.0f, 0.0f, 0.0f, 1.0f), new TopPose((floatValue >= 1.0f) ? 1.0f : 0.0f, 0.0f, 0.0f, 1.0f));
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7: {
                // A slide. The outgoing offset runs from 0 to −0.25 and the incoming offset from
                // 0.25 to 0, each multiplied by the constant's dx and dy, so the four ordinals
                // differ only through those fields. With progress 0.4, dx 1 and dy 0, the outgoing
                // pose has dx −0.1 and alpha 0.6, and the incoming pose has dx 0.15 and alpha 0.6.
                final float outgoingShift = -floatValue * 0.25f;
                final float incomingShift = (1.0f - floatValue) * 0.25f;
                topPosePair = new bw5(new TopPose(1.0f - clamped, outgoingShift * transition.dx + 0.0f, outgoingShift * transition.dy + 0.0f, 1.0f), new TopPose(min, transition.dx * incomingShift + 0.0f, incomingShift * transition.dy + 0.0f, 1.0f));
                break;
            }
            default: {
                // For an ordinal with no pose rule, cd2.f() is called and null is returned, so
                // nothing is written to the layer.
                cd2.f();
                return null;
            }
        }
        // Only one pose of the pair is applied per call: X when useEnd is true, c otherwise.
        final TopPose topPose = (TopPose)(this.useEnd ? topPosePair.X : topPosePair.c);
        layer.b(topPose.alpha);
        // Translation is a fraction of the layer size (width in the high 32 bits, height in the low 32 bits)
        layer.B(Float.intBitsToFloat((int) (layer.q0 >> 32)) * topPose.dx);
        layer.C(Float.intBitsToFloat((int) (layer.q0 & 0xffffffffL)) * topPose.dy);
        // The same scale value is passed to both layer.r and layer.t.
        final float scale = topPose.scale;
        layer.r(scale);
        layer.t(scale);
        return cx8.a;
    }
    
    /**
     * Entry point required by e83. It hands o to configure when kind is 0 and casts it to wu6 for
     * every other kind, so a caller with a non-zero kind must pass a wu6 layer or get a
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                return this.configure(o);
            }
            default: {
                return this.invoke((wu6)o);
            }
        }
    }
}
