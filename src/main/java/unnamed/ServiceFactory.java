/*
 * Builds one object or runs one composable per call, with the branch fixed by the integer id
 * stored when the instance is created. Most branches treat the first argument as a lookup scope,
 * fetch each constructor dependency from it by class, and return a new instance. Several of those
 * dependencies are types that other branches construct, such as RetroArch, AppWindows and
 * RetroAchievementsHandler. Four branches instead take a Composer and a Number, call a composable
 * and return UnitValue.INSTANCE, and one branch flattens a ReportDraft into a list. The only state
 * an instance holds is id, so it can be invoked repeatedly, and each call to a constructing branch
 * builds a new top-level object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.k2.consolelauncher.controls.GameRunningGateway;
import com.k2.consolelauncher.controls.PersonPlayHistory;
import com.k2.consolelauncher.controls.PinPolicy;
import com.k2.consolelauncher.controls.ProfileRepository;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager;
import com.k2.consolelauncher.core.data.settings.PlatformSettingsManager;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway;
import com.k2.consolelauncher.core.domain.HomeSettingsGateway;
import com.k2.consolelauncher.core.domain.PlayerReportSource;
import com.k2.consolelauncher.core.domain.ProblemReports;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.core.domain.online.OnlineCredentials;
import com.k2.consolelauncher.core.domain.online.SafetyReportReason;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.presentation.components.RecentsBackgroundKt;
import com.k2.consolelauncher.core.presentation.report.ReportViewModel;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.di.BiosGrantAppStart;
import com.k2.consolelauncher.di.PlayLibraryAppStart;
import com.k2.consolelauncher.di.PlayerWiringKt;
import com.k2.consolelauncher.di.ReportModuleKt;
import com.k2.consolelauncher.feature.home.presentation.ProfileChipHeaderKt;
import com.k2.consolelauncher.frontend.data.RetroArchGatewayAdapter;
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformOverrideRepositoryAdapter;
import com.k2.consolelauncher.frontend.data.platforms.PlatformSettingsGatewayAdapter;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.frontend.domain.RetroArch;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsKt;
import com.k2.consolelauncher.play.data.ModifySystemSettingsEntry;
import com.k2.consolelauncher.play.data.ResumeThumbnailSweeper;
import com.k2.consolelauncher.play.di.ResumeModuleKt;
import com.k2.consolelauncher.play.domain.ResumeThumbnailStore;
import com.k2.consolelauncher.play.presentation.ResumeTiles;
import com.k2.consolelauncher.profiles.PinScreenModel;
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel;
import com.k2.consolelauncher.profiles.di.ProfilesModuleKt;
import com.k2.consolelauncher.profiles.presentation.ProfilesChipSlot;
import com.k2.consolelauncher.profiles.presentation.ProfilesSwitcherSlot;
import com.k2.consolelauncher.report.AndroidReportScreens;
import com.k2.consolelauncher.report.AnonymousReportUploader;
import com.k2.consolelauncher.report.AppWindows;
import com.k2.consolelauncher.report.ClProblemReports;
import com.k2.consolelauncher.report.ExportReportLogSource;
import com.k2.consolelauncher.report.GatewayReportSettingsSource;
import com.k2.consolelauncher.report.ReportScreens;
import com.k2.consolelauncher.report.ReportUploader;
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsAuthenticator;
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsFriendsGateway;
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsSessionFactory;
import com.k2.consolelauncher.retroachievements.data.SettingsRetroAchievementsCredentialsSource;
import com.k2.consolelauncher.retroachievements.di.RetroAchievementsModuleKt;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsSessionFactory;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInViewModel;
import com.k2.consolelauncher.settings.logexport.LogExport;
import com.k2.consolelauncher.settings.logexport.LogExportSource;

import java.io.File;

// Dependency definitions and composable bodies, selected by id.
public final class ServiceFactory implements BinaryInvokable {
    /**
     * Chooses the branch that invoke takes. Values 0 to 28 each have a case, and any other value,
     * negative or larger, falls through to the default branch, so id 29 and id -1 both render
     * RetroArchAccessButton.
     */
    public final int id;

    /**
     * One instance per id lets this single class serve as many separate two-argument functions; id
     * is final and never changes after construction.
     */
    public ServiceFactory(int id) {
        this.id = id;
    }

    /**
     * Each branch first casts both arguments to the types it expects, so passing a Scope to a
     * composable branch, or a Composer to a definition branch, throws ClassCastException at the
     * first cast. Definition branches resolve required dependencies with get, which takes the
     * class plus two further arguments passed as null. They use getOrNull where the branch
     * tolerates a missing dependency.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Scope single = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = PlatformsModuleKt.platformsModule;
                // Besides the settings repository, RetroArch receives this same scope wrapped in a
                // ScopeSupplier.
                return new RetroArch((SettingsRepository) single.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), new ScopeSupplier(single, 10));
            case 1:
                Scope single2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph2 = PlatformsModuleKt.platformsModule;
                // Depends on the RetroArch type that case 0 constructs and on ApplicationScope,
                // both resolved from the same scope.
                return new RetroArchGatewayAdapter((RetroArch) single2.get(Reflection.factory.getOrCreateKotlinClass(RetroArch.class), null, null), (ApplicationScope) single2.get(Reflection.factory.getOrCreateKotlinClass(ApplicationScope.class), null, null));
            case 2:
                Scope single3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph3 = PlatformsModuleKt.platformsModule;
                return new PlatformOverrideRepositoryAdapter((RetroPlatformRepository) single3.get(Reflection.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null));
            case 3:
                Scope single4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph4 = PlatformsModuleKt.platformsModule;
                return new PlatformSettingsGatewayAdapter((SettingsRepository) single4.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (PlatformSettingsManager) single4.get(Reflection.factory.getOrCreateKotlinClass(PlatformSettingsManager.class), null, null));
            case 4:
                Scope single5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph5 = PlatformsModuleKt.platformsModule;
                return new PlatformInfoRepository((PlatformIndexRepository) single5.get(Reflection.factory.getOrCreateKotlinClass(PlatformIndexRepository.class), null, null), (FileManager) single5.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null));
            case 5:
                Scope single6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph6 = PlayerWiringKt.noPlayerModule;
                // Cases 5 and 6 each wrap their own new AppStartTask(15), so the two start objects
                // never share a task instance, and neither reads anything from the scope.
                return new BiosGrantAppStart(new AppStartTask(15));
            case 6:
                Scope single7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph7 = PlayerWiringKt.noPlayerModule;
                return new PlayLibraryAppStart(new AppStartTask(15));
            case 7:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileChipHeaderKt.ProfileChipFallback(ChangedFlags.bitsFor(7), composer);
                return UnitValue.INSTANCE;
            case 8:
                Scope single8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph8 = ProfilesModuleKt.profilesModule;
                // Cases 8, 9 and 22 take nothing from the scope and construct their object with
                // the constant 0.
                return new ProfilesChipSlot(0);
            case 9:
                Scope single9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph9 = ProfilesModuleKt.profilesModule;
                return new ProfilesSwitcherSlot(0);
            case 10:
                Scope single10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph10 = ProfilesModuleKt.profilesModule;
                // The switcher model takes four dependencies by class. Two of them,
                // ProfileRepository and PinPolicy, are the same types that case 11's
                // PinScreenModel takes in the opposite order.
                return new ProfileSwitcherScreenModel((ProfileRepository) single10.get(Reflection.factory.getOrCreateKotlinClass(ProfileRepository.class), null, null), (GameRunningGateway) single10.get(Reflection.factory.getOrCreateKotlinClass(GameRunningGateway.class), null, null), (PinPolicy) single10.get(Reflection.factory.getOrCreateKotlinClass(PinPolicy.class), null, null), (PersonPlayHistory) single10.get(Reflection.factory.getOrCreateKotlinClass(PersonPlayHistory.class), null, null));
            case 11:
                Scope single11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph11 = ProfilesModuleKt.profilesModule;
                return new PinScreenModel((PinPolicy) single11.get(Reflection.factory.getOrCreateKotlinClass(PinPolicy.class), null, null), (ProfileRepository) single11.get(Reflection.factory.getOrCreateKotlinClass(ProfileRepository.class), null, null));
            case 12:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 12 and 13 run the same composable with the same bitsFor(1) value, so
                // either id produces identical output.
                RecentsBackgroundKt.KeepRecentsBackgroundOnSurface(ChangedFlags.bitsFor(1), composer2);
                return UnitValue.INSTANCE;
            case 13:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                RecentsBackgroundKt.KeepRecentsBackgroundOnSurface(ChangedFlags.bitsFor(1), composer3);
                return UnitValue.INSTANCE;
            case 14:
                // Turns a ReportDraft into a three-element list: the reason's enum name, then the
                // note, then the alsoBlock flag. A draft with no reason and note "hi" gives ["",
                // "hi", alsoBlock]. The positions are fixed, so anything reading the list back
                // must index it in the same order.
                ConfigHolder2 configHolder2 = (ConfigHolder2) obj;
                ReportDraft reportDraft = (ReportDraft) obj2;
                SettingsKey settingsKey = ReportDraft.Saver;
                SafetyReportReason safetyReportReason = reportDraft.reason;
                String name2 = safetyReportReason != null ? safetyReportReason.name() : null;
                // Substituting the empty string keeps position 0 non-null when no reason was
                // chosen.
                if (name2 == null) {
                    name2 = "";
                }
                return ListFactory.listOf(name2, reportDraft.note, reportDraft.alsoBlock);
            case 15:
                Scope single12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph12 = ReportModuleKt.reportModule;
                // AppWindows is built from the Application; case 16 then resolves AppWindows by
                // class to build AndroidReportScreens.
                return new AppWindows((Application) single12.get(Reflection.factory.getOrCreateKotlinClass(Application.class), null, null));
            case 16:
                Scope single13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph13 = ReportModuleKt.reportModule;
                // The Context is looked up only to obtain its ContentResolver; this branch passes
                // on the resolver, not the context.
                return new AndroidReportScreens((AppWindows) single13.get(Reflection.factory.getOrCreateKotlinClass(AppWindows.class), null, null), ((Context) single13.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getContentResolver(), null, 4, null);
            case 17:
                Scope single14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph14 = ReportModuleKt.reportModule;
                Context context = (Context) single14.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                AppBuildInfo appBuildInfo = (AppBuildInfo) single14.get(Reflection.factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
                // Report files belong in a "reports" directory under the app cache directory.
                // Constructing the File only builds a path and creates nothing on disk.
                File file = new File(context.getCacheDir(), "reports");
                // The resolved LogExportSource is wrapped in a LogExport, and that LogExport in an
                // ExportReportLogSource.
                ExportReportLogSource exportReportLogSource = new ExportReportLogSource(new LogExport((LogExportSource) single14.get(Reflection.factory.getOrCreateKotlinClass(LogExportSource.class), null, null), 0, 2, null));
                // Home, display and system settings gateways are combined into one settings source
                // for reports.
                GatewayReportSettingsSource gatewayReportSettingsSource = new GatewayReportSettingsSource((HomeSettingsGateway) single14.get(Reflection.factory.getOrCreateKotlinClass(HomeSettingsGateway.class), null, null), (DisplaySettingsGateway) single14.get(Reflection.factory.getOrCreateKotlinClass(DisplaySettingsGateway.class), null, null), (SystemSettingsGateway) single14.get(Reflection.factory.getOrCreateKotlinClass(SystemSettingsGateway.class), null, null));
                ReportScreens reportScreens = (ReportScreens) single14.get(Reflection.factory.getOrCreateKotlinClass(ReportScreens.class), null, null);
                TaskDispatcher dispatcher = DispatcherProvider.INSTANCE;
                DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
                // A background scope is built during every call by combining
                // BlockState.CoroutineScope() with DispatcherProvider.INSTANCE, rather than being
                // taken from the lookup scope.
                BackgroundScope BackgroundScope = CoreUtils.BackgroundScope(AnchoredGroup.plus(BlockState.CoroutineScope(), DispatcherProvider.INSTANCE));
                // AnonymousReportUploader is required via get. ReportUploader and
                // PlayerReportSource come from getOrNull and are passed on as found, so the
                // reports object can receive null for either. The one resolved context is shared
                // by the cache File, CallbackDispatcher and AndroidContextDeclaration.
                return new ClProblemReports(file, exportReportLogSource, gatewayReportSettingsSource, reportScreens, new CallbackDispatcher(25, context, appBuildInfo), new ProviderSupplier(6), new AndroidContextDeclaration(context, 10), defaultDispatcher, BackgroundScope, (AnonymousReportUploader) single14.get(Reflection.factory.getOrCreateKotlinClass(AnonymousReportUploader.class), null, null), (ReportUploader) single14.getOrNull(Reflection.factory.getOrCreateKotlinClass(ReportUploader.class), null), (PlayerReportSource) single14.getOrNull(Reflection.factory.getOrCreateKotlinClass(PlayerReportSource.class), null), null, 4096, null);
            case 18:
                Scope single15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph15 = ReportModuleKt.reportModule;
                // Needs only the ProblemReports type, resolved by class.
                return new ReportViewModel((ProblemReports) single15.get(Reflection.factory.getOrCreateKotlinClass(ProblemReports.class), null, null));
            case 19:
                Scope single16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph16 = ResumeModuleKt.resumeModule;
                // The ResumeSource is resolved first, even when the feature check below replaces
                // it.
                ResumeSource resumeSource = (ResumeSource) single16.get(Reflection.factory.getOrCreateKotlinClass(ResumeSource.class), null, null);
                ReleaseFeatures releaseFeatures = (ReleaseFeatures) single16.get(Reflection.factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null);
                CounterState counterState = ResumeCounters.shared;
                // When firstPartyPlayer is false, ResumeDefaults.source replaces the resolved
                // source, so the tiles use the scope's source only when that flag is true.
                if (!releaseFeatures.firstPartyPlayer) {
                    resumeSource = ResumeDefaults.source;
                }
                // LaunchedGameRecord is optional via getOrNull and passed on unchanged, possibly
                // null. The dispatcher is DispatcherProvider.INSTANCE rather than something
                // resolved from the scope.
                return new ResumeTiles(resumeSource, (ResumeThumbnailStore) single16.get(Reflection.factory.getOrCreateKotlinClass(ResumeThumbnailStore.class), null, null), (ResumeMetadata) single16.get(Reflection.factory.getOrCreateKotlinClass(ResumeMetadata.class), null, null), (ResumeLabels) single16.get(Reflection.factory.getOrCreateKotlinClass(ResumeLabels.class), null, null), DispatcherProvider.INSTANCE, (LaunchedGameRecord) single16.getOrNull(Reflection.factory.getOrCreateKotlinClass(LaunchedGameRecord.class), null), null, 64, null);
            case 20:
                Scope single17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph17 = ResumeModuleKt.resumeModule;
                ResumeSource resumeSource2 = (ResumeSource) single17.get(Reflection.factory.getOrCreateKotlinClass(ResumeSource.class), null, null);
                ResumeThumbnailStore resumeThumbnailStore = (ResumeThumbnailStore) single17.get(Reflection.factory.getOrCreateKotlinClass(ResumeThumbnailStore.class), null, null);
                CounterState counterState2 = ResumeDefaults.counter;
                CounterState counterState3 = ResumeCounters.shared;
                TaskDispatcher dispatcher2 = DispatcherProvider.INSTANCE;
                // Unlike the scope in case 17, this background scope is built on
                // DefaultDispatcher.INSTANCE. The sweeper receives the thumbnail store,
                // ResumeDefaults.counter and ResumeCounters.shared.
                return new ResumeThumbnailSweeper(resumeThumbnailStore, counterState2, counterState3, CoreUtils.BackgroundScope(AnchoredGroup.plus(BlockState.CoroutineScope(), DefaultDispatcher.INSTANCE)));
            case 21:
                Scope single18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph18 = ResumeModuleKt.resumeModule;
                // The context comes from AndroidContexts.fromScope rather than a class lookup.
                // Both SystemQueryTask objects share it and differ only in their second argument.
                Context fromScope = AndroidContexts.fromScope(single18);
                return new ModifySystemSettingsEntry(new SystemQueryTask(fromScope, 11), new SystemQueryTask(fromScope, 12));
            case 22:
                Scope single19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph19 = RetroAchievementsModuleKt.retroAchievementsModule;
                return new DefaultRetroAchievementsFriendsGateway(0);
            case 23:
                Scope single20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph20 = RetroAchievementsModuleKt.retroAchievementsModule;
                // Built over SettingsRepository, the same type that cases 0 and 3 resolve.
                return new SettingsRetroAchievementsCredentialsSource((SettingsRepository) single20.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 24:
                Scope single21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph21 = RetroAchievementsModuleKt.retroAchievementsModule;
                return new DefaultRetroAchievementsSessionFactory((FileManager) single21.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null));
            case 25:
                Scope single22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph22 = RetroAchievementsModuleKt.retroAchievementsModule;
                // The authenticator needs a RetroAchievementsHandler, the type that case 26
                // constructs, along with FileManager, which case 24 also takes.
                return new DefaultRetroAchievementsAuthenticator((FileManager) single22.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null), (AccountsSettingsManager) single22.get(Reflection.factory.getOrCreateKotlinClass(AccountsSettingsManager.class), null, null), (RetroAchievementsHandler) single22.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null));
            case 26:
                Scope single23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph23 = RetroAchievementsModuleKt.retroAchievementsModule;
                // Resolves RetroAchievementsFriendsGateway by class; case 22 constructs a
                // DefaultRetroAchievementsFriendsGateway.
                return new RetroAchievementsHandler((RetroAchievementsFriendsGateway) single23.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsFriendsGateway.class), null, null), null, 2, null);
            case 27:
                Scope single24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph24 = RetroAchievementsModuleKt.retroAchievementsModule;
                // Combines two lookups by interface type, the credentials source and the session
                // factory; cases 23 and 24 construct default classes for those roles.
                return new RetroAchievementsService((RetroAchievementsCredentialsSource) single24.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsCredentialsSource.class), null, null), (RetroAchievementsSessionFactory) single24.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsSessionFactory.class), null, null));
            case 28:
                Scope viewModel = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph25 = RetroAchievementsModuleKt.retroAchievementsModule;
                RetroAchievementsAuthenticator authenticator = (RetroAchievementsAuthenticator) viewModel.get(Reflection.factory.getOrCreateKotlinClass(RetroAchievementsAuthenticator.class), null, null);
                // OnlineCredentials is optional. When getOrNull finds none,
                // OnlineCredentials.None.INSTANCE is passed instead, so the view model never
                // receives null credentials.
                OnlineCredentials credentials = (OnlineCredentials) viewModel.getOrNull(Reflection.factory.getOrCreateKotlinClass(OnlineCredentials.class), null);
                return new RetroAchievementsSignInViewModel(authenticator, credentials == null ? OnlineCredentials.None.INSTANCE : credentials);
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Reached for every unmatched id. Like cases 7, 12 and 13, it requires a Composer
                // and a Number and returns UnitValue.INSTANCE.
                RetroArchSettingsKt.RetroArchAccessButton(ChangedFlags.bitsFor(1), composer4);
                return UnitValue.INSTANCE;
        }
    }

    // The first argument is ignored.
    public ServiceFactory(int unused, int id) {
        // Stores id exactly as the one-argument constructor does, so instances made either way
        // dispatch identically.
        this.id = id;
    }
}
