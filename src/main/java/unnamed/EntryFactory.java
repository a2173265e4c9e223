/*
 * Builds one object per call to invoke, with the kind of object fixed by the factoryId given at
 * construction: ids 0 to 28 each have their own branch, and any other id goes to the default
 * branch. Most branches cast the receiver to Scope, fetch each constructor dependency from it by
 * Kotlin class with null qualifiers, and pass the results to the constructor by position. The
 * parameters argument is never read. A few lookups are optional and fall back to a None singleton
 * or to null, and the branches for ids 3 and 25 use nothing from the receiver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.ThemeApplyService;
import com.k2.consolelauncher.core.data.ThemedSettingsWriter;
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager;
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AppRestarter;
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository;
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.DiscordAccountGateway;
import com.k2.consolelauncher.core.domain.DockThemeInstaller;
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway;
import com.k2.consolelauncher.core.domain.HomeSettingsGateway;
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway;
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider;
import com.k2.consolelauncher.core.domain.MixImageGateway;
import com.k2.consolelauncher.core.domain.NoOpSlotScrapeTrigger;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SlotScrapeTrigger;
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer;
import com.k2.consolelauncher.core.domain.StartupVideoInstaller;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.ThemeStateGateway;
import com.k2.consolelauncher.core.domain.WallpaperDownloadState;
import com.k2.consolelauncher.core.domain.WallpaperInstaller;
import com.k2.consolelauncher.core.domain.online.OnlineCredentials;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.presentation.slots.OnlineSignOutPrompt;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel;
import com.k2.consolelauncher.frontend.domain.PlatformOverrideRepository;
import com.k2.consolelauncher.frontend.domain.PlatformSettingsGateway;
import com.k2.consolelauncher.frontend.domain.RetroArchGateway;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformsGateway;
import com.k2.consolelauncher.frontend.presentation.PlatformsGatewayAdapter;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.settings.data.ArtworkPageGatewayAdapter;
import com.k2.consolelauncher.settings.data.CustomizeGatewayAdapter;
import com.k2.consolelauncher.settings.data.FileBulkScrapeProgress;
import com.k2.consolelauncher.settings.data.MediaImportGatewayAdapter;
import com.k2.consolelauncher.settings.data.SettingsMediaLayoutsProvider;
import com.k2.consolelauncher.settings.di.SettingsModuleKt$settingsModule$lambda$0$52$$inlined$map$1;
import com.k2.consolelauncher.settings.domain.AccountsViewModel;
import com.k2.consolelauncher.settings.domain.ArtworkPageGateway;
import com.k2.consolelauncher.settings.domain.EntitlementsManager;
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway;
import com.k2.consolelauncher.settings.domain.MediaImportGateway;
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway;
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway;
import com.k2.consolelauncher.settings.domain.SteamAccountViewModel;
import com.k2.consolelauncher.settings.domain.WallpaperMediaGateway;
import com.k2.consolelauncher.settings.logexport.LogExport;
import com.k2.consolelauncher.settings.logexport.LogExportSource;
import com.k2.consolelauncher.settings.logexport.LogExportViewModel;
import com.k2.consolelauncher.settings.presentation.SettingsCompanion;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel;
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel;
import com.k2.consolelauncher.settings.presentation.audio.ContentSoundFileSource;
import com.k2.consolelauncher.settings.presentation.customize.DockThemeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoViewModel;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailViewModel;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackListViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.media.MixImagesViewModel;
import com.k2.consolelauncher.settings.presentation.media.SlotPickViewModel;
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter;
import com.k2.consolelauncher.shortcuts.data.ShortcutIconPackDownloader;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.steam.SteamAccountService;
import com.k2.consolelauncher.themes.data.DockThemeRepository;
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository;
import com.k2.consolelauncher.themes.data.StartupVideoRepository;
import com.k2.consolelauncher.themes.data.WallpaperPackRepository;

/**
 * Holds no state besides factoryId, which invoke never changes, so one instance can be called
 * repeatedly. Each call returns a newly built object for every id except 25, which always returns
 * the same singleton.
 */
public final class EntryFactory implements ComposableFunction2 {
    // Selects which settings module definition this instance creates.
    public final int factoryId;

    /**
     * The id is not range-checked. Any int is accepted here, including negative values, and an id
     * outside 0 to 28 later reaches the default branch of invoke.
     */
    public EntryFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * For every id except 3 and 25, receiver must be a Scope; any other type makes the (Scope)
     * cast throw ClassCastException when invoke is called. No branch reads parameters, so
     * construction values come only from the scope or from literals written in the branch.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Each case is a braced block with its own scope local, so branches share no variables and
        // a new case can be added without affecting the others.
        switch (this.factoryId) {
            case 0: {
                Scope scope = (Scope) receiver;
                // The Android context is taken through AndroidContexts.context(scope) rather than
                // a scope.get(Context) lookup. Only its ContentResolver is kept, and it is handed
                // to a new DispatchingFunction in the next statement.
                ContentResolver contentResolver = AndroidContexts.context(scope).getContentResolver();
                // The LogExportSource from the scope is wrapped in a new LogExport before it
                // reaches the view model. The literal and null arguments that follow fill the
                // remaining constructor slots by position, so they must stay aligned with the
                // constructor signature.
                return new LogExportViewModel(new LogExport((LogExportSource) scope.get(Reflection.factory.getOrCreateKotlinClass(LogExportSource.class), null, null), 0, 2, null), new DispatchingFunction(contentResolver, 3), null, null, 12, null);
            }
            case 1: {
                Scope scope = (Scope) receiver;
                // Every get call in this method passes null for both the qualifier and the extra
                // argument, and none of these lookups has a fallback, unlike the getOrNull lookups
                // in cases 17 and 23.
                return new TopScreenViewModel((AppearanceSettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null, null));
            }
            case 2: {
                Scope scope = (Scope) receiver;
                // The repository and installer are resolved in the same order the constructor
                // takes them. Storing them in locals does not change that order, because Java
                // evaluates arguments left to right anyway.
                StartupVideoRepository startupVideoRepository = (StartupVideoRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(StartupVideoRepository.class), null, null);
                StartupVideoInstaller startupVideoInstaller = (StartupVideoInstaller) scope.get(Reflection.factory.getOrCreateKotlinClass(StartupVideoInstaller.class), null, null);
                return new StartupVideoViewModel(startupVideoRepository, startupVideoInstaller, (NotificationDispatcher) scope.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null));
            }
            case 3: {
                // Built without touching receiver, so this id works whatever object is passed in.
                // A new instance is returned on every call.
                return new SettingsCompanion();
            }
            case 4: {
                Scope scope = (Scope) receiver;
                // Cases 4 and 5 both ask the scope for WallpaperPackRepository, so whether they
                // get the same repository object is decided by how that type is bound, not by this
                // code.
                return new WallpaperPackListViewModel((WallpaperPackRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(WallpaperPackRepository.class), null, null), (WallpaperDownloadState) scope.get(Reflection.factory.getOrCreateKotlinClass(WallpaperDownloadState.class), null, null));
            }
            case 5: {
                Scope scope = (Scope) receiver;
                return new WallpaperPackDetailViewModel((WallpaperPackRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(WallpaperPackRepository.class), null, null), (WallpaperInstaller) scope.get(Reflection.factory.getOrCreateKotlinClass(WallpaperInstaller.class), null, null));
            }
            case 6: {
                Scope scope = (Scope) receiver;
                // The AppearanceSettingsRepository and NotificationDispatcher lookups repeat ones
                // made in other branches, because each branch resolves its dependencies on its own
                // and nothing is cached between calls.
                return new DockThemeViewModel((DockThemeRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(DockThemeRepository.class), null, null), (DockThemeInstaller) scope.get(Reflection.factory.getOrCreateKotlinClass(DockThemeInstaller.class), null, null), (AppearanceSettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null, null), (NotificationDispatcher) scope.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null));
            }
            case 7: {
                Scope scope = (Scope) receiver;
                // Only the gateway and the string resolver come from the scope. The later null and
                // literal arguments are constants, so those constructor slots never receive scoped
                // values.
                return new PlayerInstallViewModel((PlayerInstallGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(PlayerInstallGateway.class), null, null), (StringResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(StringResolver.class), null, null), null, null, 12, null);
            }
            case 8: {
                Scope scope = (Scope) receiver;
                // A new SettingsActionInvoker is built inline for every call instead of being
                // resolved from the scope, so each view model gets its own invoker.
                return new PlatformCreatorViewModel((PlatformCreatorGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(PlatformCreatorGateway.class), null, null), (StringResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(StringResolver.class), null, null), new SettingsActionInvoker(0), null, 8, null);
            }
            case 9: {
                Scope scope = (Scope) receiver;
                // Unlike cases 0 and 21 and the default branch, this adapter gets its Context
                // through scope.get(Context), so it needs a Context binding in the scope.
                return new PlatformsGatewayAdapter((ShortcutIndexRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (RetroPlatformRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutEntityCreationService) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutEntityCreationService.class), null, null), (ShortcutEditService) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (Context) scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 10: {
                Scope scope = (Scope) receiver;
                return new PlatformSettingsViewModel((PlatformOverrideRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(PlatformOverrideRepository.class), null, null), (PlatformSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(PlatformSettingsGateway.class), null, null), (NotificationDispatcher) scope.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null));
            }
            case 11: {
                Scope scope = (Scope) receiver;
                return new RetroArchSettingsViewModel((RetroArchGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(RetroArchGateway.class), null, null), (NotificationDispatcher) scope.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) receiver;
                // The gateway is looked up by the PlatformsGateway type, not by the
                // PlatformsGatewayAdapter class that case 9 constructs. It therefore receives
                // whatever object is bound to that type.
                return new AllPlatformsViewModel((PlatformsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(PlatformsGateway.class), null, null), null, 2, null);
            }
            case 13: {
                Scope scope = (Scope) receiver;
                // Same pattern as case 12: the lookup is by the MediaImportGateway type, while
                // case 20 constructs a MediaImportGatewayAdapter.
                return new MediaImportViewModel((MediaImportGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(MediaImportGateway.class), null, null), null, 2, null);
            }
            case 14: {
                Scope scope = (Scope) receiver;
                // This is the largest branch, with ten lookups, each cast to the type the
                // constructor expects at its position. A binding that holds an object of the wrong
                // type shows up only as a ClassCastException when this id is invoked.
                return new CustomizeGatewayAdapter((Context) scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (BackgroundManager) scope.get(Reflection.factory.getOrCreateKotlinClass(BackgroundManager.class), null, null), (SettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (ShortcutIndexRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutRuntimeResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (RetroScrapeService) scope.get(Reflection.factory.getOrCreateKotlinClass(RetroScrapeService.class), null, null), (StringResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(StringResolver.class), null, null), (ResumeResetSuppressor) scope.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null), (ThemeApplyService) scope.get(Reflection.factory.getOrCreateKotlinClass(ThemeApplyService.class), null, null), (DeviceType) scope.get(Reflection.factory.getOrCreateKotlinClass(DeviceType.class), null, null));
            }
            case 15: {
                Scope scope = (Scope) receiver;
                return new MediaSettingsViewModel((LibrarySettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsGateway.class), null, null), (ArtworkSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), (LibrarySettingsManager) scope.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null), (AppRestarter) scope.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null));
            }
            case 16: {
                Scope scope = (Scope) receiver;
                // The suppressor is resolved first so the DeferredAction built as the tenth
                // argument can capture it. It is not passed as a separate argument and reaches the
                // view model only inside that action.
                ResumeResetSuppressor resumeResetSuppressor = (ResumeResetSuppressor) scope.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null);
                return new ThemePackViewModel((SoundEffectsPlayer) scope.get(Reflection.factory.getOrCreateKotlinClass(SoundEffectsPlayer.class), null, null), (ShortcutIndexRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutImageService) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (ShortcutRuntimeResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (ShortcutIconPackRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIconPackRepository.class), null, null), (NotificationDispatcher) scope.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null), (StringResolver) scope.get(Reflection.factory.getOrCreateKotlinClass(StringResolver.class), null, null), (ShortcutIconPackDownloader) scope.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIconPackDownloader.class), null, null), (AppearanceSettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null, null), new DeferredAction(resumeResetSuppressor, 8), null, 1024, null);
            }
            case 17: {
                Scope scope = (Scope) receiver;
                // The first seven dependencies are required and come from get. The last three use
                // getOrNull, so this object can still be built when those bindings are absent.
                RetroAchievementsService retroAchievementsService = (RetroAchievementsService) scope.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsService.class), null, null);
                RetroAchievementsHandler retroAchievementsHandler = (RetroAchievementsHandler) scope.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null);
                AccountsSettingsManager accountsSettingsManager = (AccountsSettingsManager) scope.get(Reflection.factory.getOrCreateKotlinClass(AccountsSettingsManager.class), null, null);
                DiscordAccountGateway discordAccountGateway = (DiscordAccountGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(DiscordAccountGateway.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                ResumeResetSuppressor resumeResetSuppressor = (ResumeResetSuppressor) scope.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null);
                AppBuildInfo appBuildInfo = (AppBuildInfo) scope.get(Reflection.factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
                // Reflection.factory is read into a local once and reused for the three optional
                // lookups. It is the same object the earlier get calls used.
                ReflectionFactory factory = Reflection.factory;
                // getOrNull is passed only the class and a null qualifier. A null result is
                // replaced by the OnlineCredentials.None singleton on the next lines, so the
                // constructor never receives null for credentials.
                OnlineCredentials onlineCredentials = (OnlineCredentials) scope.getOrNull(factory.getOrCreateKotlinClass(OnlineCredentials.class), null);
                if (onlineCredentials == null) {
                    onlineCredentials = OnlineCredentials.None.INSTANCE;
                }
                // Unlike the other two optional lookups, this one has no fallback. A null result
                // is passed straight to the constructor, so that parameter must accept null.
                OnlineSignOutPrompt onlineSignOutPrompt = (OnlineSignOutPrompt) scope.getOrNull(factory.getOrCreateKotlinClass(OnlineSignOutPrompt.class), null);
                ExternalGameDetectionGateway externalGameDetectionGateway = (ExternalGameDetectionGateway) scope.getOrNull(factory.getOrCreateKotlinClass(ExternalGameDetectionGateway.class), null);
                // As with credentials, the constructor receives either the scoped gateway or
                // ExternalGameDetectionGateway.None.INSTANCE, never null.
                if (externalGameDetectionGateway == null) {
                    externalGameDetectionGateway = ExternalGameDetectionGateway.None.INSTANCE;
                }
                return new AccountsViewModel(retroAchievementsService, retroAchievementsHandler, accountsSettingsManager, discordAccountGateway, settingsRepository, resumeResetSuppressor, appBuildInfo, onlineCredentials, onlineSignOutPrompt, externalGameDetectionGateway);
            }
            case 18: {
                Scope scope = (Scope) receiver;
                return new SteamAccountViewModel((SteamAccountService) scope.get(Reflection.factory.getOrCreateKotlinClass(SteamAccountService.class), null, null));
            }
            case 19: {
                Scope scope = (Scope) receiver;
                // This branch makes one lookup, by EntitlementsManager, and passes the result as
                // the only argument, the same pattern case 18 follows with SteamAccountService.
                return new UpgradeViewModel((EntitlementsManager) scope.get(Reflection.factory.getOrCreateKotlinClass(EntitlementsManager.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) receiver;
                // The suppressor is passed directly here, whereas case 16 wraps it in a
                // DeferredAction.
                return new MediaImportGatewayAdapter((EsdeMediaImporter) scope.get(Reflection.factory.getOrCreateKotlinClass(EsdeMediaImporter.class), null, null), (ResumeResetSuppressor) scope.get(Reflection.factory.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null));
            }
            case 21: {
                Scope scope = (Scope) receiver;
                // The progress file path is the app's files directory plus a fixed name, resolved
                // once per construction. Every object this branch creates points at that same
                // path, so separate instances share one file.
                return new FileBulkScrapeProgress(FileUtils.resolveFile(AndroidContexts.context(scope).getFilesDir(), "bulk_scrape_progress.txt"));
            }
            case 22: {
                Scope scope = (Scope) receiver;
                // The gateway is looked up by the ArtworkPageGateway type, while case 24
                // constructs an ArtworkPageGatewayAdapter. Which object arrives here depends on
                // how that type is bound.
                return new ArtworkViewModel((ArtworkPageGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkPageGateway.class), null, null));
            }
            case 23: {
                Scope scope = (Scope) receiver;
                // getOrNull keeps this branch usable when no tracker is bound. The assignment
                // inside the condition below reads the tracker's flow field only once, so the
                // reference that was null-checked is the same one that gets wrapped.
                ActiveDisplayTracker activeDisplayTracker = (ActiveDisplayTracker) scope.getOrNull(Reflection.factory.getOrCreateKotlinClass(ActiveDisplayTracker.class), null);
                ObservableFlow activeDisplayIds;
                ValueFlow displayFlow;
                // Without a tracker (or its flow) a constant value is used instead of the mapped display ids.
                if (activeDisplayTracker == null || (activeDisplayIds = activeDisplayTracker.activeDisplayIdsFlow) == null) {
                    displayFlow = new ConstantFlow(1, 3);
                } else {
                    // Both branches give a ValueFlow, so the provider constructor is not told
                    // which source was chosen.
                    displayFlow = new SettingsModuleKt$settingsModule$lambda$0$52$$inlined$map$1(activeDisplayIds);
                }
                // The coroutine context is built by joining DispatcherHolder2.dispatcher() with
                // DispatcherProvider.dispatcher through ContextOps.plus, then passing the result
                // through CoreUtils.withDefaultDispatcher. The notForNextRelease field is read
                // once here, and its value at that moment is what the provider receives.
                return new SettingsMediaLayoutsProvider((HomeSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(HomeSettingsGateway.class), null, null), (ArtworkSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), CoreUtils.withDefaultDispatcher(ContextOps.plus(DispatcherHolder2.dispatcher(), DispatcherProvider.dispatcher)), displayFlow, ((ReleaseFeatures) scope.get(Reflection.factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null)).notForNextRelease);
            }
            case 24: {
                Scope scope = (Scope) receiver;
                // The CoroutineScope comes from the scope rather than being created here, so the
                // adapter gets whatever CoroutineScope binding exists, alongside six settings and
                // theme collaborators.
                return new ArtworkPageGatewayAdapter((ArtworkSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), (LibrarySettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsGateway.class), null, null), (AppearanceSettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null, null), (ThemeStateGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ThemeStateGateway.class), null, null), (ThemeApplyService) scope.get(Reflection.factory.getOrCreateKotlinClass(ThemeApplyService.class), null, null), (ThemedSettingsWriter) scope.get(Reflection.factory.getOrCreateKotlinClass(ThemedSettingsWriter.class), null, null), (CoroutineScope) scope.get(Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), null, null));
            }
            case 25: {
                // Returns the shared singleton without any lookups and ignores receiver. Every
                // call for this id yields the very same object, while all other branches build a
                // new one.
                return NoOpSlotScrapeTrigger.INSTANCE;
            }
            case 26: {
                Scope scope = (Scope) receiver;
                // The MediaLayoutsProvider and SlotScrapeTrigger are looked up by type. This
                // branch does not itself construct a SettingsMediaLayoutsProvider or use
                // NoOpSlotScrapeTrigger.INSTANCE; it receives whatever is bound to those types.
                return new SlotPickViewModel((ArtworkSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), (MediaLayoutsProvider) scope.get(Reflection.factory.getOrCreateKotlinClass(MediaLayoutsProvider.class), null, null), (SlotScrapeTrigger) scope.get(Reflection.factory.getOrCreateKotlinClass(SlotScrapeTrigger.class), null, null));
            }
            case 27: {
                Scope scope = (Scope) receiver;
                return new MixImagesViewModel((ArtworkSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), (MixImageGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(MixImageGateway.class), null, null));
            }
            case 28: {
                Scope scope = (Scope) receiver;
                // All four dependencies are resolved again on every call, since this factory keeps
                // nothing between invocations.
                return new AudioViewModel((AudioSettingsGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(AudioSettingsGateway.class), null, null), (GeneralMenuGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(GeneralMenuGateway.class), null, null), (WallpaperMediaGateway) scope.get(Reflection.factory.getOrCreateKotlinClass(WallpaperMediaGateway.class), null, null), (AppearanceSettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null, null));
            }
            default: {
                Scope scope = (Scope) receiver;
                // Reached by every id not matched above, including 29 and any negative value. The
                // sound source is built from the context returned by
                // AndroidContexts.context(scope), not from a Context lookup.
                return new ContentSoundFileSource(AndroidContexts.context(scope));
            }
        }
    }
}
