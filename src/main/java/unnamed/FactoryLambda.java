/*
 * Builds the objects for a set of scope definitions, where the integer `$id` chosen at
 * construction decides which object `invoke` creates. Each call receives the resolving `Scope` and
 * a `ParametersHolder`, pulls its collaborators out of the scope by Kotlin class, and returns one
 * new sound, controller, theme, Steam, friends or onboarding object. The cases depend only on what
 * the scope can resolve and keep no state between calls apart from `$id`. Ids 0 to 28 each have
 * their own case, and any other id builds the onboarding permission entries collection.
 */
package unnamed;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.AndroidStringResolver;
import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.MetaThemeCatalogAdapter;
import com.k2.consolelauncher.core.data.NotificationManagerDispatcher;
import com.k2.consolelauncher.core.data.PerScreenLooksMigration;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager;
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager;
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager;
import com.k2.consolelauncher.core.domain.AchievementsSource;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.AppRestarter;
import com.k2.consolelauncher.core.domain.AppUpdater;
import com.k2.consolelauncher.core.domain.AudibleState;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker;
import com.k2.consolelauncher.core.domain.DisplaySelectionManager;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.FriendProvider;
import com.k2.consolelauncher.core.domain.GameFolderFinder;
import com.k2.consolelauncher.core.domain.InstallHistory;
import com.k2.consolelauncher.core.domain.MainScreenLoadState;
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry;
import com.k2.consolelauncher.core.domain.OnboardingProgressStore;
import com.k2.consolelauncher.core.domain.OwnedGamesSource;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffectsPlayerAndroidKt;
import com.k2.consolelauncher.core.domain.UserActivity;
import com.k2.consolelauncher.core.domain.Vibrate;
import com.k2.consolelauncher.core.domain.sounds.CueSoundSource;
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.presentation.controller.ClaimsNewControllerCardSlot;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaimsKt;
import com.k2.consolelauncher.core.presentation.controller.ControllerConnectionMonitorKt;
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker;
import com.k2.consolelauncher.core.presentation.controller.PointerUseTrackerKt$createPointerUseTracker$1;
import com.k2.consolelauncher.core.presentation.focusplayer.AndroidPlayerDeviceSourceKt;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$63$3$$inlined$map$1;
import com.k2.consolelauncher.di.OnboardingPermissionEntries;
import com.k2.consolelauncher.di.adapters.BuildTypeReleaseFeaturesKt;
import com.k2.consolelauncher.di.adapters.DiscordFriendProvider;
import com.k2.consolelauncher.di.adapters.FriendsGatewayAdapter;
import com.k2.consolelauncher.di.adapters.LegacyFriendProviders;
import com.k2.consolelauncher.di.adapters.LibraryThemeDevTargets;
import com.k2.consolelauncher.di.adapters.MarketGatewayAdapter;
import com.k2.consolelauncher.di.adapters.OnboardingGatewayAdapter;
import com.k2.consolelauncher.di.adapters.OssLicensesLauncher;
import com.k2.consolelauncher.di.adapters.RaFriendProvider;
import com.k2.consolelauncher.di.adapters.SteamLibrarySyncRunner;
import com.k2.consolelauncher.di.adapters.SystemPanelLauncherAdapter;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.domain.RetroArchGateway;
import com.k2.consolelauncher.market.MarketClient;
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabelsFactoryKt;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager;
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutSteamLibraryStore;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService;
import com.k2.consolelauncher.shortcuts.domain.SteamLibraryStore;
import com.k2.consolelauncher.shortcuts.domain.SteamLibrarySync;
import com.k2.consolelauncher.steam.SteamAccountService;
import com.k2.consolelauncher.steam.presentation.SteamPageSignIn;
import com.k2.consolelauncher.themes.data.DockThemeRepository;
import com.k2.consolelauncher.themes.data.MetaThemeRepository;
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository;
import com.k2.consolelauncher.themes.data.StartupVideoRepository;
import com.k2.consolelauncher.themes.data.ThemesIndexRepository;
import com.k2.consolelauncher.themes.data.WallpaperPackRepository;

public final class FactoryLambda implements BinaryInvokable {
    // selects which definition this instance builds
    public final int $id;

    /**
     * The first argument is the scope that dependencies are resolved from and the second is the
     * parameter holder. Every case casts both before building its result, so callers must pass
     * them in that order and with those types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Most lookups call `scope.get` with a Kotlin class key and null for both the qualifier
        // and the parameters, so they resolve the single unqualified definition for that type.
        // Only cases 20, 26, 28 and the default use a qualifier, `getAll` or `getOrNull`.
        switch (this.$id) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // The sound player receives the current value of `loadState()` and of the
                // `audible` field, read once here, rather than the objects that hold them. The
                // last argument is requested under the `SoundLibrary` key but is passed on as a
                // `CueSoundSource`, so whatever is bound to `SoundLibrary` must also be a
                // `CueSoundSource`, or the cast fails.
                return SoundEffectsPlayerAndroidKt.createPlayer((Context) scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (AudioSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(AudioSettingsGateway.class), null, null), ((MainScreenLoadState) scope.get(Reflection.factory.getOrCreateKotlinClass(MainScreenLoadState.class), null, null)).loadState(), ((AudibleState) scope.get(Reflection.factory.getOrCreateKotlinClass(AudibleState.class), null, null)).audible, (CueSoundSource) scope.get(Reflection.factory.getOrCreateKotlinClass(SoundLibrary.class), null, null));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                // Needs nothing but the `Context`. The factory function decides how the tracker is
                // built.
                return AndroidPlayerDeviceSourceKt.createFocusPlayerTracker((Context) scope2.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                // Like case 1, the connection monitor is built from the `Context` alone.
                return ControllerConnectionMonitorKt.createControllerConnectionMonitor((Context) scope3.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                // Controller claims come from the `Context` only. Case 5 later resolves this
                // definition by its `ControllerClaims` type.
                return ControllerClaimsKt.createControllerClaims((Context) scope4.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                // The feature level is decided by membership alone. If the set holds the exact
                // string "release", every resolution yields `FULL`, and otherwise `NONE`. The same
                // enum constant is returned each time instead of a new object.
                return BuildTypeReleaseFeaturesKt.debugBuildTypes.contains("release") ? ReleaseFeatures.FULL : ReleaseFeatures.NONE;
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                // The claims resolved from the scope are wrapped with a null second argument, so
                // this card slot depends on whatever `ControllerClaims` definition case 3 or
                // another binding provides.
                return new ClaimsNewControllerCardSlot((ControllerClaims) scope6.get(Reflection.factory.getOrCreateKotlinClass(ControllerClaims.class), null, null), null);
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                // The `Context` is needed here only to reach the platform input service that feeds
                // the tracker.
                Context context = (Context) scope7.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                PointerUseTracker pointerUseTracker = new PointerUseTracker();
                // `getSystemService` with a class argument returns the `InputManager` directly.
                // The cast on the next line only narrows the static type.
                Object systemService = context.getSystemService(InputManager.class);
                InputManager inputManager = (InputManager) systemService;
                // The listener holds the tracker created just above, so input-device events
                // reported to the listener change the same tracker instance that this case
                // returns.
                InputManager.InputDeviceListener pointerUseTrackerKt$createPointerUseTracker$1 = new PointerUseTrackerKt$createPointerUseTracker$1(pointerUseTracker);
                Looper mainLooper = Looper.getMainLooper();
                // A `Handler` on the main looper makes the input-device callbacks arrive on the
                // main thread whatever thread resolves this definition. Each call registers a new
                // listener alongside a new tracker.
                inputManager.registerInputDeviceListener(pointerUseTrackerKt$createPointerUseTracker$1, new Handler(mainLooper));
                return pointerUseTracker;
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                // The mask 1 with null in the first position tells the Kotlin default-argument
                // constructor to use the first parameter's default, so `UserActivity` starts from
                // its own initial value.
                return new UserActivity(null, 1, null);
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope9.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                // Both repositories are resolved before construction, the shortcut index first and
                // then the lobby repository.
                return new LibraryThemeDevTargets(shortcutIndexRepository, (LibraryLobbyRepository) scope9.get(Reflection.factory.getOrCreateKotlinClass(LibraryLobbyRepository.class), null, null));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                // The third argument is not looked up. It is a `ScopeFunction0Provider` built
                // around this same scope with selector 5, so it is created from the scope rather
                // than fetched from it.
                return new Vibrate((Context) scope10.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (AudioSettingsGateway) scope10.get(Reflection.factory.getOrCreateKotlinClass(AudioSettingsGateway.class), null, null), new ScopeFunction0Provider(scope10, 5));
            case 10:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                // The migration gets the file manager, the background manager and the settings
                // repository in that order, and all three must be resolvable in the scope.
                return new PerScreenLooksMigration((FileManager) scope11.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null), (BackgroundManager) scope11.get(Reflection.factory.getOrCreateKotlinClass(BackgroundManager.class), null, null), (SettingsRepository) scope11.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 11:
                Scope scope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                // The trailing null and 4 use the default-argument constructor. Mask 4 marks the
                // third parameter, passed as null here, to take its declared default.
                return new DockThemeRepository((AppInfoProvider) scope12.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (ThemesIndexRepository) scope12.get(Reflection.factory.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null), null, 4, null);
            case 12:
                Scope scope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                // Built the same way as the dock theme repository in case 11, with the third
                // constructor parameter left at its default through mask 4.
                return new StartupVideoRepository((AppInfoProvider) scope13.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (ThemesIndexRepository) scope13.get(Reflection.factory.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null), null, 4, null);
            case 13:
                Scope scope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                // Unlike cases 11 and 12, this repository is built with only the app info provider
                // and the themes index and has no defaulted parameter.
                return new ShortcutIconPackRepository((AppInfoProvider) scope14.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (ThemesIndexRepository) scope14.get(Reflection.factory.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null));
            case 14:
                Scope scope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                // Takes the same two dependencies as the icon pack repository in case 13.
                return new WallpaperPackRepository((AppInfoProvider) scope15.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (ThemesIndexRepository) scope15.get(Reflection.factory.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null));
            case 15:
                Scope scope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                // The launcher shares the scope's `ResumeResetSuppressor` with case 25.
                return new OssLicensesLauncher((ResumeResetSuppressor) scope16.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null));
            case 16:
                Scope scope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                // Only the `notForNextRelease` field of the resolved `ReleaseFeatures` is passed,
                // so this repository sees the value of the flag when it is built. The last
                // argument is a `ScopedProvider` over this scope with selector 0, built here and
                // not resolved.
                return new MetaThemeRepository((AppInfoProvider) scope17.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (ThemesIndexRepository) scope17.get(Reflection.factory.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null), ((ReleaseFeatures) scope17.get(Reflection.factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null)).notForNextRelease, new ScopedProvider(scope17, 0));
            case 17:
                Scope scope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                // Wraps whatever `MetaThemeRepository` the scope resolves. That repository is the
                // one produced by case 16 when that case is bound to the type.
                return new MetaThemeCatalogAdapter((MetaThemeRepository) scope18.get(Reflection.factory.getOrCreateKotlinClass(MetaThemeRepository.class), null, null));
            case 18:
                Scope scope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                // Needs nothing from the scope and is built with the constant argument 0.
                return new NotificationManagerDispatcher(0);
            case 19:
                Scope scope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                // The adapter combines the market client with the shortcut index, and both must be
                // resolvable.
                return new MarketGatewayAdapter((MarketClient) scope20.get(Reflection.factory.getOrCreateKotlinClass(MarketClient.class), null, null), (ShortcutIndexRepository) scope20.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null));
            case 20:
                Scope scope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                // The qualifier "steam" selects a named `AchievementsSource` definition instead of
                // the unqualified one.
                StringValue stringValue = new StringValue("steam");
                // The resolved value is handed to `CollectionsKt.toSet`, so the definition is read
                // as a collection and turned into a set. Any repeated elements collapse into one.
                return CollectionsKt.toSet(scope21.get(Reflection.factory.getOrCreateKotlinClass(AchievementsSource.class), stringValue, null));
            case 21:
                Scope scope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                // The store gets four shortcut-layer collaborators: the index, the creation
                // service, the uninstall service and the retro entity cache.
                return new ShortcutSteamLibraryStore((ShortcutIndexRepository) scope22.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutEntityCreationService) scope22.get(Reflection.factory.getOrCreateKotlinClass(ShortcutEntityCreationService.class), null, null), (ShortcutUninstallService) scope22.get(Reflection.factory.getOrCreateKotlinClass(ShortcutUninstallService.class), null, null), (RetroEntityCacheStore) scope22.get(Reflection.factory.getOrCreateKotlinClass(RetroEntityCacheStore.class), null, null));
            case 22:
                Scope scope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                // The sync pairs a source of owned games with the `SteamLibraryStore` binding,
                // which may be the `ShortcutSteamLibraryStore` built by case 21.
                return new SteamLibrarySync((OwnedGamesSource) scope23.get(Reflection.factory.getOrCreateKotlinClass(OwnedGamesSource.class), null, null), (SteamLibraryStore) scope23.get(Reflection.factory.getOrCreateKotlinClass(SteamLibraryStore.class), null, null));
            case 23:
                Scope scope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                // Only the `state` field of the Steam account service is passed, not the service
                // itself. Mask 4 leaves the third constructor parameter at its default.
                return new SteamLibrarySyncRunner(((SteamAccountService) scope24.get(Reflection.factory.getOrCreateKotlinClass(SteamAccountService.class), null, null)).state, (SteamLibrarySync) scope24.get(Reflection.factory.getOrCreateKotlinClass(SteamLibrarySync.class), null, null), null, 4, null);
            case 24:
                Scope scope25 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                // the built providers are not kept; only the legacy wrapper is returned
                new RaFriendProvider(new ScopeFunction0Provider(scope25, 1), new ScopeFunction0Provider(scope25, 2), new ScopeFunction0Provider(scope25, 3), RaFriendProviderDefault.INSTANCE);
                // The Discord manager is resolved once, and its connection status and two change
                // streams feed the Discord provider below.
                DiscordManager discordManager = (DiscordManager) scope25.get(Reflection.factory.getOrCreateKotlinClass(DiscordManager.class), null, null);
                // Relationship changes and user updates are merged into one flow and then mapped
                // before the provider receives them. Each of the two sources can trigger that
                // mapping.
                new DiscordFriendProvider(discordManager.connectionStatus, new FlowBinding(discordManager, 7), new AppModuleKt$appModule$lambda$0$63$3$$inlined$map$1(FlowUtils.merge(discordManager._relationshipChanged, discordManager._userUpdated)));
                // The value this definition returns is a fresh `LegacyFriendProviders` built with
                // no arguments. None of the objects constructed above reaches it.
                return new LegacyFriendProviders();
            case 25:
                Scope scope26 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                // The two trailing values use the default-argument constructor with mask 4. The
                // third parameter, passed as 0, takes its declared default.
                return new SystemPanelLauncherAdapter((Context) scope26.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (ResumeResetSuppressor) scope26.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null), 0, 4, null);
            case 26:
                Scope scope27 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                // `getAll` gathers every `FriendProvider` the scope can resolve into one
                // collection. The presence labels are built from the `Context` at construction
                // time.
                return new FriendsGatewayAdapter((RetroAchievementsHandler) scope27.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null), (DiscordManager) scope27.get(Reflection.factory.getOrCreateKotlinClass(DiscordManager.class), null, null), (SettingsRepository) scope27.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), scope27.getAll(Reflection.factory.getOrCreateKotlinClass(FriendProvider.class)), RaPresenceLabelsFactoryKt.createRaPresenceLabels((Context) scope27.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)));
            case 27:
                Scope scope28 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                // A thin string resolver over the `Context`.
                return new AndroidStringResolver((Context) scope28.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            case 28:
                Scope scope29 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                // Most collaborators are fetched with `get`. Only `AppUpdater` and
                // `GameFolderFinder` use `getOrNull`, so the adapter must accept null for those
                // two when the scope binds nothing. Permission entries come in through `getAll`,
                // as in the default case. The arguments follow the constructor's order, so a new
                // dependency has to be inserted at the matching position.
                return new OnboardingGatewayAdapter((Context) scope29.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (AppState) scope29.get(Reflection.factory.getOrCreateKotlinClass(AppState.class), null, null), (DeviceType) scope29.get(Reflection.factory.getOrCreateKotlinClass(DeviceType.class), null, null), (SettingsRepository) scope29.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (HomeSettingsManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(HomeSettingsManager.class), null, null), (LibrarySettingsManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null), (SystemSettingsManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(SystemSettingsManager.class), null, null), (HomeShortcutsRepository) scope29.get(Reflection.factory.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null), (ShortcutDefaultsResolver) scope29.get(Reflection.factory.getOrCreateKotlinClass(ShortcutDefaultsResolver.class), null, null), (ShortcutEntityCreationService) scope29.get(Reflection.factory.getOrCreateKotlinClass(ShortcutEntityCreationService.class), null, null), (ShortcutIndexRepository) scope29.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (RetroPlatformRepository) scope29.get(Reflection.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (BuildShortcutViewStateSnapshot) scope29.get(Reflection.factory.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null), (RetroAchievementsService) scope29.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsService.class), null, null), (RetroAchievementsHandler) scope29.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null), (DiscordManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(DiscordManager.class), null, null), (CoroutineScope) scope29.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null), (DisplaySelectionManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(DisplaySelectionManager.class), null, null), (OnboardingProgressStore) scope29.get(Reflection.factory.getOrCreateKotlinClass(OnboardingProgressStore.class), null, null), (AppUpdater) scope29.getOrNull(Reflection.factory.getOrCreateKotlinClass(AppUpdater.class), null), scope29.getAll(Reflection.factory.getOrCreateKotlinClass(OnboardingPermissionEntry.class)), (GameFolderFinder) scope29.getOrNull(Reflection.factory.getOrCreateKotlinClass(GameFolderFinder.class), null), (InstallHistory) scope29.get(Reflection.factory.getOrCreateKotlinClass(InstallHistory.class), null, null), (ActiveDisplayTracker) scope29.get(Reflection.factory.getOrCreateKotlinClass(ActiveDisplayTracker.class), null, null), (DeviceDisplayTracker) scope29.get(Reflection.factory.getOrCreateKotlinClass(DeviceDisplayTracker.class), null, null), (DisplaySettingsManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(DisplaySettingsManager.class), null, null), (RetroArchGateway) scope29.get(Reflection.factory.getOrCreateKotlinClass(RetroArchGateway.class), null, null), (SteamPageSignIn) scope29.get(Reflection.factory.getOrCreateKotlinClass(SteamPageSignIn.class), null, null), (BackupArchiveManager) scope29.get(Reflection.factory.getOrCreateKotlinClass(BackupArchiveManager.class), null, null), (AppRestarter) scope29.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null), (ReleaseConfig) scope29.get(Reflection.factory.getOrCreateKotlinClass(ReleaseConfig.class), null, null), (ReleaseFeatures) scope29.get(Reflection.factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null));
            default:
                Scope scope30 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                // Any id other than 0 to 28 lands here and wraps every resolvable
                // `OnboardingPermissionEntry` in one collection object.
                return new OnboardingPermissionEntries(scope30.getAll(Reflection.factory.getOrCreateKotlinClass(OnboardingPermissionEntry.class)));
        }
    }

    /**
     * The id is fixed for the life of the instance. Passing a value from 0 to 28 picks the
     * matching case in `invoke`, and any other value builds the onboarding permission entries.
     */
    public FactoryLambda(int i) {
        this.$id = i;
    }
}
