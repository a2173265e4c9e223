/*
 * Implements one two-argument function whose behaviour is fixed by an integer kind chosen at
 * construction, so a single class serves many call sites. Most kinds treat the arguments as a
 * Scope and a ParametersHolder, resolve dependencies from the scope by class, and return a newly
 * constructed adapter, page source, manager or view model for the home screen. Kind 0 runs the
 * statements after the switch. Other kinds call a composable with a Composer and return the unit
 * value, set one field on an HttpConfigBuilder, test a character, or return a static object. No
 * state is kept beyond kind, so separate calls share only what the scope or static fields hold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.k2.consolelauncher.core.data.Audio;
import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.ProfilePictureManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager;
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager;
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.DiscordAccountGateway;
import com.k2.consolelauncher.core.domain.FocusedShortcutController;
import com.k2.consolelauncher.core.domain.FocusedShortcutSource;
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway;
import com.k2.consolelauncher.core.domain.MainScreenLoadState;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.PauseDashboardGateway;
import com.k2.consolelauncher.core.domain.PlayTimeTracker;
import com.k2.consolelauncher.core.domain.QuickSettingsGateway;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer;
import com.k2.consolelauncher.core.domain.StorePlayInfoSource;
import com.k2.consolelauncher.core.domain.SystemPanelLauncher;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents;
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway;
import com.k2.consolelauncher.core.domain.online.OnlineAccount;
import com.k2.consolelauncher.core.domain.online.OnlineActivity;
import com.k2.consolelauncher.core.domain.online.OnlineFriends;
import com.k2.consolelauncher.core.domain.online.OnlineInvites;
import com.k2.consolelauncher.core.domain.online.OnlineMessages;
import com.k2.consolelauncher.core.domain.online.OnlineRecentPlayers;
import com.k2.consolelauncher.core.domain.online.OnlineSafety;
import com.k2.consolelauncher.core.domain.onlineparty.OnlineParties;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.presentation.components.KeepScreenAwakeKt;
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier;
import com.k2.consolelauncher.feature.home.data.AppDrawerGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.BackdropHubGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.CoilTopArtPrefetch;
import com.k2.consolelauncher.feature.home.data.FolderGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.InfoGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.PackageAppFactsSource;
import com.k2.consolelauncher.feature.home.data.RetroPageSource;
import com.k2.consolelauncher.feature.home.data.ShortcutSelectorGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.StartupGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.WallpaperPromoGatewayAdapter;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource;
import com.k2.consolelauncher.feature.home.domain.FriendsGateway;
import com.k2.consolelauncher.feature.home.domain.FriendsManager;
import com.k2.consolelauncher.feature.home.domain.HomeGridCells;
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway;
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway;
import com.k2.consolelauncher.feature.home.domain.StartupGateway;
import com.k2.consolelauncher.feature.home.domain.TopArtPrefetch;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.AppFactsSource;
import com.k2.consolelauncher.feature.home.presentation.HomePreviewHostKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseStart;
import com.k2.consolelauncher.feature.home.presentation.PauseOnlineSource;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorViewModel;
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.play.presentation.ResumeTiles;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.shortcuts.data.AppIconCache;
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.IconCacheManifestStore;
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator;
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner;
import com.k2.consolelauncher.shortcuts.data.RetroIdConversion;
import com.k2.consolelauncher.shortcuts.data.RetroMediaFilenameMigrator;
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase;
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker;
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver;
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds;
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader;
import com.k2.consolelauncher.shortcuts.domain.RemoteReachability;
import com.k2.consolelauncher.shortcuts.domain.RemoteVisibility;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

// Two-argument lambda shared by the home module's definitions and previews; kind selects the body.
public final class HomeModuleFactory implements ComposableFunction2 {
    /**
     * The only state of an instance. It is final, so one instance always runs the same branch of
     * invoke, and any value outside 0 to 28 lands in the default branch.
     */
    public final int kind;

    /**
     * Binds the function to one branch. For example, new HomeModuleFactory(6) makes every invoke
     * build a RetroPageSource, and new HomeModuleFactory(18) makes it a space test on characters.
     */
    public HomeModuleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments arrive untyped and each branch casts them to what it expects, so a caller
     * passing the wrong pair for this kind gets a ClassCastException. Scope-based branches return
     * a new or static object, while the composable, config and interceptor branches return the
     * unit value for their side effect.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Kept in a local so that side-effect branches can return it. Case 25 overwrites it with
        // null before returning, which is how that branch signals a rejected value.
        UnitValue unit = UnitValue.unit;
        // Every labelled case except 0 returns from inside the switch. Case 0 has no body, so
        // control leaves the switch and runs the BackdropHubGatewayAdapter code at the end of the
        // method. The default label is written first but is taken only when no case matches.
        switch (this.kind) {
            default: {
                // The result does not depend on either argument: every call wraps
                // PackedValues.of(1) in a new PackedValueHolder. The casts and the unboxing still
                // throw if the first argument is not a StateHolder or the second is a null or
                // non-Integer value.
                StateHolder stateHolder = (StateHolder) object;
                ((Integer) object2).intValue();
                long packed = PackedValues.of(1);
                return new PackedValueHolder(packed);
            }
            case 28: {
                // Cases 28, 27, 21, 20 and 17 share one shape. The first argument is the Composer,
                // and the second must be a non-null Integer, since getClass on null throws. The
                // composable receives ChangedFlags.changedFlags(1) and the composer, and the
                // branch returns unit.
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                KeepScreenAwakeKt.keepScreenAwake(ChangedFlags.changedFlags(1), composer);
                return unit;
            }
            case 27: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same composable shape as case 28, here drawing the info screen preview with the
                // same ChangedFlags.changedFlags(1) value.
                InfoScreenKt.InfoScreenPreview(ChangedFlags.changedFlags(1), composer);
                return unit;
            }
            // Assigns the second argument, cast to Float, to the builder's retryScale. A value of
            // another type fails the cast before the builder is touched.
            case 26: {
                ((HttpConfigBuilder) object).retryScale = (Float) object2;
                return unit;
            }
            case 25: {
                // Only a null second argument is accepted. The builder is then just null-checked
                // and unit returned, leaving every field of the builder as it was.
                HttpConfigBuilder httpConfigBuilder = (HttpConfigBuilder) object;
                if (object2 == null) {
                    httpConfigBuilder.getClass();
                } else {
                    // a non-null value is rejected and the lambda yields null
                    ConfigErrors.unsupported();
                    unit = null;
                }
                return unit;
            }
            // Unwraps the TimeoutValue and stores only its value field on the builder. A null
            // TimeoutValue throws on the field read before anything is assigned.
            case 24: {
                ((HttpConfigBuilder) object).timeouts = ((TimeoutValue) object2).value;
                return unit;
            }
            // Replaces whatever logging config the builder held. Calling twice keeps only the
            // second value, and a null argument stores null.
            case 23: {
                ((HttpConfigBuilder) object).logging = (LoggingConfig) object2;
                return unit;
            }
            // Follows the same replace-on-each-call rule as case 23, here for the builder's
            // interceptor config.
            case 22: {
                ((HttpConfigBuilder) object).interceptor = (InterceptorConfig) object2;
                return unit;
            }
            case 21: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same composable shape as case 28, drawing the settings panel.
                SettingsPanelKt.SettingsPanel(ChangedFlags.changedFlags(1), composer);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same composable shape as case 28, drawing the icon pack list pane from the
                // settings customise screen.
                IconPackPanesKt.IconPackListPane(ChangedFlags.changedFlags(1), composer);
                return unit;
            }
            case 19: {
                HttpInterceptor httpInterceptor = (HttpInterceptor) object;
                HttpRequest httpRequest = (HttpRequest) object2;
                // Both the interceptor and the request are null-checked and nothing more. The
                // branch returns unit without calling or changing either object, so it acts as a
                // no-op hook that still rejects nulls.
                httpInterceptor.getClass();
                httpRequest.getClass();
                return unit;
            }
            case 18: {
                char c = (Character) object;
                ((Integer) object2).intValue();
                // Returns true only for the space character. For example, (' ', 0) gives true,
                // while ('\t', 0) and ('a', 0) give false. The Integer has no effect beyond being
                // unboxed, which throws if it is null.
                boolean bl = c == ' ';
                return Boolean.valueOf(bl);
            }
            case 17: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same composable shape as case 28, rendering the folder preview through
                // HomePreviewHostKt.
                HomePreviewHostKt.previewFolder(ChangedFlags.changedFlags(1), composer);
                return unit;
            }
            case 16: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                // Every scope-based branch reads HomeModuleKt.qualifier into a local and
                // null-checks the scope and parameters first. A null argument therefore fails
                // before any dependency is looked up or built.
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The seven dependencies are resolved one at a time by Kotlin class with no
                // qualifier, all before FriendsManager is constructed. Their order here matches
                // the positional order of the constructor call below.
                RetroAchievementsHandler retroAchievementsHandler = (RetroAchievementsHandler) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null);
                RetroAchievementsService retroAchievementsService = (RetroAchievementsService) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroAchievementsService.class), null, null);
                Context context = (Context) scope.get(KClassRef.factory.getOrCreateKotlinClass(Context.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                FriendsGateway friendsGateway = (FriendsGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(FriendsGateway.class), null, null);
                NotificationDispatcher notificationDispatcher = (NotificationDispatcher) scope.get(KClassRef.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null);
                RouteProvider routeProvider = (RouteProvider) scope.get(KClassRef.factory.getOrCreateKotlinClass(RouteProvider.class), null, null);
                Dispatcher dispatcher = DispatcherProvider.dispatcher;
                // The dispatcher handed to FriendsManager is the static
                // DefaultDispatcher.instance, not a scope binding. Replacing a dispatcher binding
                // in the scope therefore does not change what this branch passes.
                DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
                return new FriendsManager(retroAchievementsHandler, retroAchievementsService, context, settingsRepository, friendsGateway, notificationDispatcher, routeProvider, defaultDispatcher);
            }
            case 15: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The startup adapter pulls twenty-three bindings from the scope, the largest set
                // resolved by any branch in this function. A new constructor parameter must be
                // resolved here and placed at the same position in the call below.
                FocusedShortcutController focusedShortcutController = (FocusedShortcutController) scope.get(KClassRef.factory.getOrCreateKotlinClass(FocusedShortcutController.class), null, null);
                MainScreenLoadState mainScreenLoadState = (MainScreenLoadState) scope.get(KClassRef.factory.getOrCreateKotlinClass(MainScreenLoadState.class), null, null);
                Context context = (Context) scope.get(KClassRef.factory.getOrCreateKotlinClass(Context.class), null, null);
                Audio audio = (Audio) scope.get(KClassRef.factory.getOrCreateKotlinClass(Audio.class), null, null);
                DeviceType deviceType = (DeviceType) scope.get(KClassRef.factory.getOrCreateKotlinClass(DeviceType.class), null, null);
                RetroPlatformRepository retroPlatformRepository = (RetroPlatformRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                CustomImageRepository customImageRepository = (CustomImageRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(CustomImageRepository.class), null, null);
                ShortcutCleanupService shortcutCleanupService = (ShortcutCleanupService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutCleanupService.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                BackgroundManager backgroundManager = (BackgroundManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(BackgroundManager.class), null, null);
                AppIconCache appIconCache = (AppIconCache) scope.get(KClassRef.factory.getOrCreateKotlinClass(AppIconCache.class), null, null);
                IconCacheManifestStore iconCacheManifestStore = (IconCacheManifestStore) scope.get(KClassRef.factory.getOrCreateKotlinClass(IconCacheManifestStore.class), null, null);
                LegacyShortcutJsonMigrator legacyShortcutJsonMigrator = (LegacyShortcutJsonMigrator) scope.get(KClassRef.factory.getOrCreateKotlinClass(LegacyShortcutJsonMigrator.class), null, null);
                RetroMediaFilenameMigrator retroMediaFilenameMigrator = (RetroMediaFilenameMigrator) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroMediaFilenameMigrator.class), null, null);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                RouteProvider routeProvider = (RouteProvider) scope.get(KClassRef.factory.getOrCreateKotlinClass(RouteProvider.class), null, null);
                MainScreenGateway mainScreenGateway = (MainScreenGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(MainScreenGateway.class), null, null);
                EmulatorUpdateStartupNotifier emulatorUpdateStartupNotifier = (EmulatorUpdateStartupNotifier) scope.get(KClassRef.factory.getOrCreateKotlinClass(EmulatorUpdateStartupNotifier.class), null, null);
                SystemSettingsManager systemSettingsManager = (SystemSettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(SystemSettingsManager.class), null, null);
                LibraryUpgradeRunner libraryUpgradeRunner = (LibraryUpgradeRunner) scope.get(KClassRef.factory.getOrCreateKotlinClass(LibraryUpgradeRunner.class), null, null);
                RetroIdConversion retroIdConversion = (RetroIdConversion) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroIdConversion.class), null, null);
                EmulatorAppMarker emulatorAppMarker = (EmulatorAppMarker) scope.get(KClassRef.factory.getOrCreateKotlinClass(EmulatorAppMarker.class), null, null);
                // After the twenty-three resolved values, the call passes three nulls, 0L, the
                // constant 125829120 and a final null exactly as written. The call is positional,
                // so these trailing values must stay in this order after the resolved services.
                return new StartupGatewayAdapter(focusedShortcutController, mainScreenLoadState, context, audio, deviceType, retroPlatformRepository, shortcutIndexRepository, customImageRepository, shortcutCleanupService, settingsRepository, backgroundManager, appIconCache, iconCacheManifestStore, legacyShortcutJsonMigrator, retroMediaFilenameMigrator, shortcutImageService, routeProvider, mainScreenGateway, emulatorUpdateStartupNotifier, systemSettingsManager, libraryUpgradeRunner, retroIdConversion, emulatorAppMarker, null, null, null, 0L, 125829120, null);
            }
            case 14: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Fourteen bindings are resolved by class before the context, the page source and
                // the two optional gateways. All eighteen values are passed to
                // FolderGatewayAdapter in the order they appear here.
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                BuildShortcutViewStateSnapshot buildShortcutViewStateSnapshot = (BuildShortcutViewStateSnapshot) scope.get(KClassRef.factory.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null);
                PlatformAchievementsLoader platformAchievementsLoader = (PlatformAchievementsLoader) scope.get(KClassRef.factory.getOrCreateKotlinClass(PlatformAchievementsLoader.class), null, null);
                ShortcutEditService shortcutEditService = (ShortcutEditService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutEditService.class), null, null);
                HomeSettingsManager homeSettingsManager = (HomeSettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(HomeSettingsManager.class), null, null);
                LibrarySettingsManager librarySettingsManager = (LibrarySettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null);
                FolderContentsResolver folderContentsResolver = (FolderContentsResolver) scope.get(KClassRef.factory.getOrCreateKotlinClass(FolderContentsResolver.class), null, null);
                NotificationDispatcher notificationDispatcher = (NotificationDispatcher) scope.get(KClassRef.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                RetroAchievementsHandler retroAchievementsHandler = (RetroAchievementsHandler) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null);
                RetroScrapeService retroScrapeService = (RetroScrapeService) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroScrapeService.class), null, null);
                AppFactsSource appFactsSource = (AppFactsSource) scope.get(KClassRef.factory.getOrCreateKotlinClass(AppFactsSource.class), null, null);
                PlayTimeTracker playTimeTracker = (PlayTimeTracker) scope.get(KClassRef.factory.getOrCreateKotlinClass(PlayTimeTracker.class), null, null);
                // The Context comes from AndroidContexts.contextOf(scope) rather than from a
                // lookup of Context.class. Cases 16 and 15, by contrast, resolve Context.class
                // from the scope directly.
                Context context = AndroidContexts.contextOf(scope);
                // The page source is requested under the concrete RetroPageSource class, the type
                // case 6 constructs, and stored as the BrowsePageSource interface that the adapter
                // takes. Case 7 uses the same lookup.
                BrowsePageSource browsePageSource = (BrowsePageSource) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroPageSource.class), null, null);
                // These two bindings are optional. getOrNull may return null, and that null goes
                // straight into FolderGatewayAdapter with no fallback, unlike the None and Always
                // defaults used in cases 9 and 6.
                PauseDashboardGateway pauseDashboardGateway = (PauseDashboardGateway) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(PauseDashboardGateway.class), null);
                StorePlayInfoSource storePlayInfoSource = (StorePlayInfoSource) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(StorePlayInfoSource.class), null);
                return new FolderGatewayAdapter(shortcutIndexRepository, settingsRepository, buildShortcutViewStateSnapshot, platformAchievementsLoader, shortcutEditService, homeSettingsManager, librarySettingsManager, folderContentsResolver, notificationDispatcher, shortcutImageService, retroAchievementsHandler, retroScrapeService, appFactsSource, playTimeTracker, context, browsePageSource, pauseDashboardGateway, storePlayInfoSource);
            }
            case 13: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The package manager comes from the scope's Android context.
                // Objects.requireNonNull throws NullPointerException if it is null, so
                // PackageAppFactsSource is never built with a null manager.
                PackageManager packageManager = AndroidContexts.contextOf(scope).getPackageManager();
                return new PackageAppFactsSource(Objects.requireNonNull(packageManager));
            }
            case 12: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Four bindings are resolved by class for the wallpaper promo adapter. Its fifth
                // argument is a file path derived from the app's files directory just below.
                SystemSettingsGateway systemSettingsGateway = (SystemSettingsGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(SystemSettingsGateway.class), null, null);
                SystemSettingsManager systemSettingsManager = (SystemSettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(SystemSettingsManager.class), null, null);
                WallpaperReactorGateway wallpaperReactorGateway = (WallpaperReactorGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(WallpaperReactorGateway.class), null, null);
                AppBuildInfo appBuildInfo = (AppBuildInfo) scope.get(KClassRef.factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
                File filesDir = AndroidContexts.contextOf(scope).getFilesDir();
                // Constructing the File only names the path filesDir/wr_promo_force. java.io.File
                // does not create, open or read anything, so whether that file exists is left to
                // WallpaperPromoGatewayAdapter.
                File file = new File(filesDir, "wr_promo_force");
                return new WallpaperPromoGatewayAdapter(systemSettingsGateway, systemSettingsManager, wallpaperReactorGateway, appBuildInfo, file);
            }
            case 11: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Four shortcut services are resolved by class and passed in the same order to
                // ShortcutSelectorGatewayAdapter. That adapter is what case 1 later receives when
                // it looks up ShortcutSelectorGateway.
                HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                ShortcutEditService shortcutEditService = (ShortcutEditService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutEditService.class), null, null);
                ShortcutRuntimeResolver shortcutRuntimeResolver = (ShortcutRuntimeResolver) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null);
                return new ShortcutSelectorGatewayAdapter(homeShortcutsRepository, shortcutIndexRepository, shortcutEditService, shortcutRuntimeResolver);
            }
            case 10: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Returns the static homeAppEntries field as it stands at call time, without
                // building anything. Every caller gets that same object rather than a copy.
                return HomeModuleKt.homeAppEntries;
            }
            case 9: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // This is the only branch that takes a value from the ParametersHolder. The
                // OverLauncherPauseStart must be supplied by whoever requests the pause model,
                // because it is not looked up in the scope.
                OverLauncherPauseStart overLauncherPauseStart = (OverLauncherPauseStart) parametersHolder.get(KClassRef.factory.getOrCreateKotlinClass(OverLauncherPauseStart.class));
                PauseDashboardGateway pauseDashboardGateway = (PauseDashboardGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(PauseDashboardGateway.class), null, null);
                QuickSettingsGateway quickSettingsGateway = (QuickSettingsGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(QuickSettingsGateway.class), null, null);
                ResumeTiles resumeTiles = (ResumeTiles) scope.get(KClassRef.factory.getOrCreateKotlinClass(ResumeTiles.class), null, null);
                DiscordAccountGateway discordAccountGateway = (DiscordAccountGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(DiscordAccountGateway.class), null, null);
                ProfilePictureManager profilePictureManager = (ProfilePictureManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(ProfilePictureManager.class), null, null);
                ResumeResetSuppressor resumeResetSuppressor = (ResumeResetSuppressor) scope.get(KClassRef.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null);
                SystemPanelLauncher systemPanelLauncher = (SystemPanelLauncher) scope.get(KClassRef.factory.getOrCreateKotlinClass(SystemPanelLauncher.class), null, null);
                IntegrationsSettingsGateway integrationsSettingsGateway = (IntegrationsSettingsGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(IntegrationsSettingsGateway.class), null, null);
                SoundEffectsPlayer soundEffectsPlayer = (SoundEffectsPlayer) scope.get(KClassRef.factory.getOrCreateKotlinClass(SoundEffectsPlayer.class), null, null);
                // The TaskDispatcher lookup is the only one in this function that passes a
                // qualifier. It resolves the binding registered under HomeModuleKt.qualifier.
                Qualifier dispatcherQualifier = HomeModuleKt.qualifier;
                TaskDispatcher taskDispatcher = (TaskDispatcher) scope.get(KClassRef.factory.getOrCreateKotlinClass(TaskDispatcher.class), dispatcherQualifier, null);
                // getAll collects the ChatProvider bindings into a list that is handed to the
                // model. This lets the pause model hold several chat providers at once instead of
                // a single one.
                ArrayList arrayList = scope.getAll(KClassRef.factory.getOrCreateKotlinClass(ChatProvider.class));
                Object empty = PauseOnlineSource.empty;
                // Each online service is optional. When getOrNull returns null, the branch
                // substitutes the matching None.INSTANCE, so PauseOnlineSource never receives null
                // for account, friends, messages, parties, invites, activity, recent players or
                // safety.
                OnlineAccount onlineAccount = (OnlineAccount) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineAccount.class), null);
                OnlineAccount onlineAccount2 = onlineAccount == null ? OnlineAccount.None.INSTANCE : onlineAccount;
                OnlineFriends onlineFriends = (OnlineFriends) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineFriends.class), null);
                OnlineFriends onlineFriends2 = onlineFriends == null ? OnlineFriends.None.INSTANCE : onlineFriends;
                OnlineMessages onlineMessages = (OnlineMessages) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineMessages.class), null);
                OnlineMessages onlineMessages2 = onlineMessages == null ? OnlineMessages.None.INSTANCE : onlineMessages;
                OnlineParties onlineParties = (OnlineParties) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineParties.class), null);
                OnlineParties onlineParties2 = onlineParties == null ? OnlineParties.None.INSTANCE : onlineParties;
                OnlineInvites onlineInvites = (OnlineInvites) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineInvites.class), null);
                OnlineInvites onlineInvites2 = onlineInvites == null ? OnlineInvites.None.INSTANCE : onlineInvites;
                OnlineActivity onlineActivity = (OnlineActivity) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineActivity.class), null);
                OnlineActivity onlineActivity2 = onlineActivity == null ? OnlineActivity.None.INSTANCE : onlineActivity;
                OnlineSafety onlineSafety = (OnlineSafety) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineSafety.class), null);
                OnlineSafety onlineSafety2 = onlineSafety == null ? OnlineSafety.None.INSTANCE : onlineSafety;
                // The send-terms gate wraps the safety service resolved just above. That service
                // is OnlineSafety.None.INSTANCE when no OnlineSafety is bound.
                SendTermsGate sendTermsGate = new SendTermsGate(onlineSafety2);
                OnlineRecentPlayers onlineRecentPlayers = (OnlineRecentPlayers) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineRecentPlayers.class), null);
                OnlineRecentPlayers onlineRecentPlayers2 = onlineRecentPlayers == null ? OnlineRecentPlayers.None.INSTANCE : onlineRecentPlayers;
                // This second OnlineSafety lookup, with the same None fallback, supplies
                // PauseOnlineSource's final argument. The gate keeps the instance from the earlier
                // lookup.
                OnlineSafety onlineSafety3 = (OnlineSafety) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(OnlineSafety.class), null);
                OnlineSafety onlineSafety4 = onlineSafety3 == null ? OnlineSafety.None.INSTANCE : onlineSafety3;
                PauseOnlineSource pauseOnlineSource = new PauseOnlineSource(onlineAccount2, onlineFriends2, onlineMessages2, onlineParties2, onlineInvites2, onlineActivity2, sendTermsGate, onlineRecentPlayers2, onlineSafety4);
                // The caller-supplied start value is the eleventh constructor argument, after the
                // task dispatcher and before the chat provider list and the online source. The
                // call is positional, so this order must match the constructor.
                return new OverLauncherPauseModel(pauseDashboardGateway, quickSettingsGateway, resumeTiles, discordAccountGateway, profilePictureManager, resumeResetSuppressor, systemPanelLauncher, integrationsSettingsGateway, soundEffectsPlayer, taskDispatcher, overLauncherPauseStart, arrayList, pauseOnlineSource);
            }
            case 8: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Returns the static DispatcherProvider.dispatcher, the same field that case 16
                // reads, instead of constructing anything.
                return DispatcherProvider.dispatcher;
            }
            case 7: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Eight dependencies are resolved for the app drawer adapter. The last one is the
                // RetroPageSource binding held as BrowsePageSource, the same lookup as in case 14.
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                BuildShortcutViewStateSnapshot buildShortcutViewStateSnapshot = (BuildShortcutViewStateSnapshot) scope.get(KClassRef.factory.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null);
                UnhandledKeyEvents unhandledKeyEvents = (UnhandledKeyEvents) scope.get(KClassRef.factory.getOrCreateKotlinClass(UnhandledKeyEvents.class), null, null);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                HomeSettingsManager homeSettingsManager = (HomeSettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(HomeSettingsManager.class), null, null);
                LibrarySettingsManager librarySettingsManager = (LibrarySettingsManager) scope.get(KClassRef.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null);
                BrowsePageSource browsePageSource = (BrowsePageSource) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroPageSource.class), null, null);
                return new AppDrawerGatewayAdapter(shortcutIndexRepository, settingsRepository, buildShortcutViewStateSnapshot, unhandledKeyEvents, shortcutImageService, homeSettingsManager, librarySettingsManager, browsePageSource);
            }
            case 6: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                BrowsePagingRepository browsePagingRepository = (BrowsePagingRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(BrowsePagingRepository.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                // Remote visibility and reachability fall back to their Always objects when
                // absent, and duplicate folds fall back to LocalDuplicateFolds.Companion.none().
                // Only the paging repository and the shortcut index are required lookups.
                RemoteVisibility remoteVisibility = (RemoteVisibility) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(RemoteVisibility.class), null);
                RemoteVisibility remoteVisibility2 = remoteVisibility == null ? RemoteVisibility.Always.INSTANCE : remoteVisibility;
                RemoteReachability remoteReachability = (RemoteReachability) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(RemoteReachability.class), null);
                RemoteReachability remoteReachability2 = remoteReachability == null ? RemoteReachability.Always.INSTANCE : remoteReachability;
                LocalDuplicateFolds folds = (LocalDuplicateFolds) scope.getOrNull(KClassRef.factory.getOrCreateKotlinClass(LocalDuplicateFolds.class), null);
                if (folds == null) {
                    LocalDuplicateFolds.Companion.getClass();
                    folds = LocalDuplicateFolds.Companion.none();
                }
                // The third argument is the fixed long 150, placed between the index repository
                // and the remote visibility. With no optional bindings present, for example, the
                // result is RetroPageSource(paging, index, 150, Always, Always, none()).
                return new RetroPageSource(browsePagingRepository, shortcutIndexRepository, 150L, remoteVisibility2, remoteReachability2, folds);
            }
            case 5: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Nine bindings are resolved for the info adapter, including the HomeGridCells,
                // TopArtPrefetch and PlayTimeTracker it uses. The constructor call takes them in
                // this same order.
                FocusedShortcutSource focusedShortcutSource = (FocusedShortcutSource) scope.get(KClassRef.factory.getOrCreateKotlinClass(FocusedShortcutSource.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                BuildShortcutViewStateUseCase buildShortcutViewStateUseCase = (BuildShortcutViewStateUseCase) scope.get(KClassRef.factory.getOrCreateKotlinClass(BuildShortcutViewStateUseCase.class), null, null);
                RetroAchievementsHandler retroAchievementsHandler = (RetroAchievementsHandler) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null);
                RetroPlatformRepository retroPlatformRepository = (RetroPlatformRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null);
                ShortcutEditService shortcutEditService = (ShortcutEditService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutEditService.class), null, null);
                HomeGridCells homeGridCells = (HomeGridCells) scope.get(KClassRef.factory.getOrCreateKotlinClass(HomeGridCells.class), null, null);
                TopArtPrefetch topArtPrefetch = (TopArtPrefetch) scope.get(KClassRef.factory.getOrCreateKotlinClass(TopArtPrefetch.class), null, null);
                PlayTimeTracker playTimeTracker = (PlayTimeTracker) scope.get(KClassRef.factory.getOrCreateKotlinClass(PlayTimeTracker.class), null, null);
                // The trailing null, 512 and null are passed as written after the nine resolved
                // services. A newly added service has to go before them to keep the positional
                // call consistent.
                return new InfoGatewayAdapter(focusedShortcutSource, shortcutIndexRepository, buildShortcutViewStateUseCase, retroAchievementsHandler, retroPlatformRepository, shortcutEditService, homeGridCells, topArtPrefetch, playTimeTracker, null, 512, null);
            }
            case 4: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The prefetcher needs only the scope's Android context and the shortcut image
                // service. Both are passed to CoilTopArtPrefetch in that order.
                Context context = AndroidContexts.contextOf(scope);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                return new CoilTopArtPrefetch(context, shortcutImageService);
            }
            case 3: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // Needs nothing from the scope. Each call constructs a fresh HomeGridCells after
                // the usual null checks.
                return new HomeGridCells();
            }
            case 2: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The view model takes only the StartupGateway binding. The null, 2 and null after
                // it are passed exactly as written.
                StartupGateway startupGateway = (StartupGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(StartupGateway.class), null, null);
                return new StartupViewModel(startupGateway, null, 2, null);
            }
            case 1: {
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) object2;
                Qualifier qualifier = HomeModuleKt.qualifier;
                scope.getClass();
                parametersHolder.getClass();
                // The selector view model is built from its gateway and from whatever
                // AppDrawerViewModel instance the scope returns, so both screens work from that
                // drawer model. The trailing null, 4 and null are positional constants.
                ShortcutSelectorGateway shortcutSelectorGateway = (ShortcutSelectorGateway) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutSelectorGateway.class), null, null);
                AppDrawerViewModel appDrawerViewModel = (AppDrawerViewModel) scope.get(KClassRef.factory.getOrCreateKotlinClass(AppDrawerViewModel.class), null, null);
                return new ShortcutSelectorViewModel(shortcutSelectorGateway, appDrawerViewModel, null, 4, null);
            }
            // Kind 0 has no statements here. Execution drops out of the switch to the code below,
            // and this is the only path that reaches it.
            case 0: 
        }
        Scope scope = (Scope) object;
        ParametersHolder parametersHolder = (ParametersHolder) object2;
        Qualifier qualifier = HomeModuleKt.qualifier;
        scope.getClass();
        parametersHolder.getClass();
        // Five bindings are resolved for the backdrop hub adapter. They are looked up after the
        // same qualifier read and null checks as the other scope branches.
        ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
        FolderContentsResolver folderContentsResolver = (FolderContentsResolver) scope.get(KClassRef.factory.getOrCreateKotlinClass(FolderContentsResolver.class), null, null);
        BuildShortcutViewStateSnapshot buildShortcutViewStateSnapshot = (BuildShortcutViewStateSnapshot) scope.get(KClassRef.factory.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null);
        SettingsRepository settingsRepository = (SettingsRepository) scope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
        ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(KClassRef.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
        // Kind 0 returns a new BackdropHubGatewayAdapter on every call, built from these five
        // values in the order they were resolved.
        return new BackdropHubGatewayAdapter(shortcutIndexRepository, folderContentsResolver, buildShortcutViewStateSnapshot, settingsRepository, shortcutImageService);
    }

    /**
     * Second constructor form in which kind comes from the second argument. So new
     * HomeModuleFactory(3, 9) dispatches exactly like new HomeModuleFactory(9), both building the
     * pause model.
     */
    public HomeModuleFactory(int unused, int kind) {
        this.kind = kind;
    }
}
