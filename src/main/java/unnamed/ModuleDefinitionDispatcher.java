/*
 * Runs one of thirty behaviors through a single two-argument invoke call, chosen by the case
 * number fixed when the instance is built. Most branches take a scope and a parameters holder,
 * look up each dependency in the scope by the Kotlin class from getOrCreateKotlinClass, and return
 * a newly built object such as an installer, view model, adapter or settings page entry. Other
 * branches take a composer and an Integer, call one composable function and return cx8.a. A few
 * branches test or combine their two arguments directly. The only state is the final case number,
 * so one instance always runs the same branch.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.PlayTimeTracker;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.SystemPanelLauncher;
import com.k2.consolelauncher.core.domain.Vibrate;
import com.k2.consolelauncher.core.domain.games.GameSources;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch;
import com.k2.consolelauncher.core.domain.running.RunningGameService;
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway;
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup;
import com.k2.consolelauncher.core.presentation.settings.SettingsPageContribution;
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef;
import com.k2.consolelauncher.di.GameSourcesAppStart;
import com.k2.consolelauncher.di.GameSourcesInitializer;
import com.k2.consolelauncher.di.GameSourcesWiringKt;
import com.k2.consolelauncher.emulators.data.ApkEmulatorInstaller;
import com.k2.consolelauncher.emulators.data.StoreRedirectEmulatorInstaller;
import com.k2.consolelauncher.emulators.di.EmulatorsModuleKt;
import com.k2.consolelauncher.feature.home.data.GlobalSearchSourceAdapter;
import com.k2.consolelauncher.feature.home.data.LoungeGatewayAdapter;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.domain.AppDrawerGateway;
import com.k2.consolelauncher.feature.home.domain.BackdropHubGateway;
import com.k2.consolelauncher.feature.home.domain.FriendsManager;
import com.k2.consolelauncher.feature.home.domain.InfoGateway;
import com.k2.consolelauncher.feature.home.domain.LoungeGateway;
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway;
import com.k2.consolelauncher.feature.home.domain.search.GlobalSearchSource;
import com.k2.consolelauncher.feature.home.domain.search.SearchEntry;
import com.k2.consolelauncher.feature.home.domain.search.SearchKind;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.FolderGateway;
import com.k2.consolelauncher.feature.home.presentation.FolderViewModel;
import com.k2.consolelauncher.feature.home.presentation.HomeDockViewSelector;
import com.k2.consolelauncher.feature.home.presentation.HomeOverAppPauseHost;
import com.k2.consolelauncher.feature.home.presentation.HomePauseMenuHost;
import com.k2.consolelauncher.feature.home.presentation.HomePortraitTopStack;
import com.k2.consolelauncher.feature.home.presentation.HomePreviewHost;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.friends.FriendsLifecycleObserverKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchScreenKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchViewModel;
import com.k2.consolelauncher.gamepad.data.ControllerManager;
import com.k2.consolelauncher.gamepad.di.GamepadModuleKt;
import com.k2.consolelauncher.gamepad.settings.ComposableSingletons$ControllersSettingsKt;
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsViewModel;
import com.k2.consolelauncher.gamepad.settings.ControllersSettings;
import com.k2.consolelauncher.play.presentation.ResumeTiles;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;
import com.k2.consolelauncher.settings.presentation.pages.GeneralPageKt;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot;
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver;
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata;
import com.k2.consolelauncher.shortcuts.domain.GameSourceSync;
import com.k2.consolelauncher.shortcuts.domain.GameStartStage;
import com.k2.consolelauncher.shortcuts.domain.NotOnThisDevice;
import com.k2.consolelauncher.shortcuts.domain.RemoteGameStore;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Implements p83 through invoke; behavior depends only on the number given to the constructor, and
 * any number outside 0 to 28 falls to the last branch.
 */
public final class ModuleDefinitionDispatcher implements p83 {
    /**
     * Selects the switch branch in invoke; it is final and set once, so it cannot change between
     * calls.
     */
    public final int caseId;

    /**
     * Keeps i as the case number with no range check.
     */
    public ModuleDefinitionDispatcher(int i) {
        this.caseId = i;
    }

    /**
     * Only the second argument becomes the case number, so new ModuleDefinitionDispatcher(5, 12)
     * behaves like new ModuleDefinitionDispatcher(12).
     */
    public ModuleDefinitionDispatcher(int i, int i2) {
        this.caseId = i2;
    }

    /**
     * Each branch casts obj and obj2 to the types it expects, so wrong argument types end in a
     * ClassCastException at the cast. Branches that unbox an Integer also throw
     * NullPointerException when given null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Never assigned again, so where case 4 uses it, it stands for null.
        FolderMetadata folderMetadata = null;
        int i = this.caseId;
        // Starts true and becomes false at the shared exit of case 4 whenever any of its checks
        // fails.
        boolean z = true;
        // No case falls through: each one returns, so exactly one branch runs per call.
        switch (i) {
            // A store-redirect installer is built first from the Context and handed to the APK
            // installer as its third constructor argument.
            case 0:
                d67 scope = (d67) obj;
                bx5 parametersHolder = (bx5) obj2;
                k85 emulatorsModule = EmulatorsModuleKt.emulatorsModule;
                // Context is looked up here and again inside the return statement, and both
                // results are cast to Context.
                Object context = scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
                StoreRedirectEmulatorInstaller storeRedirectInstaller = new StoreRedirectEmulatorInstaller((Context) context);
                // resolved but not passed on to the installer
                AppBuildInfo appBuildInfo = (AppBuildInfo) scope.a(qo6.a.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
                // The trailing 8 and null follow Kotlin's constructor form for default arguments:
                // 8 is binary 1000, so bit 3 marks the fourth parameter, passed here as null, to
                // take its declared default.
                return new ApkEmulatorInstaller((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (AppInfoProvider) scope.a(qo6.a.getOrCreateKotlinClass(AppInfoProvider.class), null, null), storeRedirectInstaller, null, 8, null);
            case 1:
                // Render case: the Integer in obj2 is only unboxed, so a null fails there, and the
                // composable is called with a55.D(1) and the composer.
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.provideDefaultTheme(a55.D(1), composer);
                // Every render case returns this same value, cx8.a.
                return cx8.a;
            case 2:
                // Only editModeState supplies the result, but the first argument is still cast, so
                // a wrong type fails before getConfig runs.
                ConfigHolder2 configHolder2 = (ConfigHolder2) obj;
                EditModeState editModeState = (EditModeState) obj2;
                return editModeState.getConfig();
            case 3:
                // Passes both arguments unchanged to m44.v without casting, so any argument types
                // are accepted here.
                return m44.v(obj, obj2);
            case 4:
                // Either argument may be null; every field read below is guarded, so a null item
                // contributes null to each check.
                ShortcutData shortcutData = (ShortcutData) obj;
                ShortcutData shortcutData2 = (ShortcutData) obj2;
                ShortcutMetadata shortcutMetadata = shortcutData != null ? shortcutData.metadata : null;
                // Metadata that is not folder metadata, including null, becomes null, so two
                // non-folder shortcuts give null on both sides of the folder check.
                FolderMetadata folderMetadata2 = shortcutMetadata instanceof FolderMetadata ? (FolderMetadata) shortcutMetadata : null;
                ShortcutMetadata shortcutMetadata2 = shortcutData2 != null ? shortcutData2.metadata : null;
                FolderMetadata folderMetadata3 = shortcutMetadata2 instanceof FolderMetadata ? (FolderMetadata) shortcutMetadata2 : null;
                // The first two checks apply m44.v to the two entities and then to the two
                // runtimeInfo values. The && skips the runtimeInfo check when the entity check is
                // false.
                if (m44.v(shortcutData != null ? shortcutData.entity : null, shortcutData2 != null ? shortcutData2.entity : null) && m44.v(shortcutData != null ? shortcutData.runtimeInfo : null, shortcutData2 != null ? shortcutData2.runtimeInfo : null)) {
                    fi2 list = fi2.c;
                    // copy$default with mask 1 keeps each folder's first property at its current
                    // value and sets the second to fi2.c. Both sides therefore carry the same
                    // fi2.c in that slot, and only the remaining folder fields can differ when
                    // m44.v runs. When the second item is not a folder, null is passed in its
                    // place.
                    if (m44.v(folderMetadata2 != null ? FolderMetadata.copy$default(folderMetadata2, null, list, 1) : null, folderMetadata3 != null ? FolderMetadata.copy$default(folderMetadata3, null, list, 1) : folderMetadata)) {
                        // Boolean true is returned only when all three m44.v results are true.
                        return Boolean.valueOf(z);
                    }
                }
                // Reached when any of the three checks fails, so the result is Boolean false.
                z = false;
                return Boolean.valueOf(z);
            case 5:
                tc3 composer2 = (tc3) obj;
                ((Integer) obj2).intValue();
                FriendsLifecycleObserverKt.FriendsLifecycleObserver(a55.D(1), composer2);
                return cx8.a;
            case 6:
                tc3 composer3 = (tc3) obj;
                ((Integer) obj2).intValue();
                GameSheetKt.BestBadge(a55.D(1), composer3);
                return cx8.a;
            // GameSourceSync gets three looked-up services plus a ShortcutIndexAdapter built over
            // the scope itself with the number 22.
            case 7:
                d67 scope2 = (d67) obj;
                bx5 parametersHolder2 = (bx5) obj2;
                k85 gameSourcesModule = GameSourcesWiringKt.gameSourcesModule;
                return new GameSourceSync((GameSources) scope2.a(qo6.a.getOrCreateKotlinClass(GameSources.class), null, null), (NotOnThisDevice) scope2.a(qo6.a.getOrCreateKotlinClass(NotOnThisDevice.class), null, null), (RemoteGameStore) scope2.a(qo6.a.getOrCreateKotlinClass(RemoteGameStore.class), null, null), new ShortcutIndexAdapter(scope2, 22));
            case 8:
                d67 scope3 = (d67) obj;
                bx5 parametersHolder3 = (bx5) obj2;
                k85 gameSourcesModule2 = GameSourcesWiringKt.gameSourcesModule;
                // The initializer is handed the scope rather than resolved services, so this
                // branch looks nothing up in the scope itself.
                return new GameSourcesAppStart(new GameSourcesInitializer(scope3));
            case 9:
                d67 scope4 = (d67) obj;
                bx5 parametersHolder4 = (bx5) obj2;
                k85 gamepadModule = GamepadModuleKt.gamepadModule;
                // Builds the controller manager from the Vibrate service alone.
                return new ControllerManager((Vibrate) scope4.a(qo6.a.getOrCreateKotlinClass(Vibrate.class), null, null));
            case 10:
                d67 scope5 = (d67) obj;
                bx5 parametersHolder5 = (bx5) obj2;
                k85 gamepadModule2 = GamepadModuleKt.gamepadModule;
                // Mixes lookup styles: most dependencies come from scope5.a with three arguments,
                // while the pause overlay and pause watch come from scope5.c with two. The third
                // constructor argument is xr5.g(scope5).
                return new ControllerSettingsViewModel((ControllerSettingsRepository) scope5.a(qo6.a.getOrCreateKotlinClass(ControllerSettingsRepository.class), null, null), (SystemPanelLauncher) scope5.a(qo6.a.getOrCreateKotlinClass(SystemPanelLauncher.class), null, null), xr5.g(scope5), (AudioSettingsGateway) scope5.a(qo6.a.getOrCreateKotlinClass(AudioSettingsGateway.class), null, null), (PauseOverlayGateway) scope5.c(qo6.a.getOrCreateKotlinClass(PauseOverlayGateway.class), null), (PauseServiceWatch) scope5.c(qo6.a.getOrCreateKotlinClass(PauseServiceWatch.class), null));
            case 11:
                d67 scope6 = (d67) obj;
                bx5 parametersHolder6 = (bx5) obj2;
                k85 gamepadModule3 = GamepadModuleKt.gamepadModule;
                // Assembles the controllers settings page: the id "Controllers", the System group,
                // a string resource, the games icon, the number 500, every controller setting, a
                // header map and the page content.
                SettingsSectionDef settingsSectionDef = ControllersSettings.connectedControllersSection;
                hx3 imageVector = ClIcons.toImageVector(ClIcon.Games);
                ArrayList arrayList = ControllersSettings.allSettings;
                // singletonMap yields an immutable one-entry map that maps the button-shortcuts
                // setting key to the controllers header.
                Map singletonMap = Collections.singletonMap(ControllersSettings.buttonShortcutsSetting.key, ComposableSingletons$ControllersSettingsKt.controllersHeader);
                // Mask 320 is 256 + 64, setting bits 8 and 6, so the ninth and seventh parameters,
                // both passed as null, take their defaults. The last null fills the marker slot of
                // Kotlin's default-argument constructor.
                return new SettingsPageContribution("Controllers", SettingsGroup.System, com.k2.consolelauncher.R.string.settings_group_controllers, imageVector, 500, arrayList, null, singletonMap, null, ComposableSingletons$ControllersSettingsKt.controllersContent, 320, null);
            case 12:
                tc3 composer4 = (tc3) obj;
                ((Integer) obj2).intValue();
                GamesFolderHelpDialogKt.GamesFolderTree(a55.D(1), composer4);
                return cx8.a;
            case 13:
                tc3 composer5 = (tc3) obj;
                ((Integer) obj2).intValue();
                GeneralPageKt.GeneralPage(a55.D(1), composer5);
                return cx8.a;
            // Key case: obj must be an Integer, and a null throws when unboxed, but only the
            // search entry shapes the string.
            case 14:
                ((Integer) obj).intValue();
                SearchEntry searchEntry = (SearchEntry) obj2;
                // Joins the entry's kind and key with a colon, so the kind is part of the string
                // as well as the key; for example, a kind that prints as K with key 7 gives "K:7".
                return searchEntry.kind + ':' + searchEntry.key;
            case 15:
                tc3 composer6 = (tc3) obj;
                ((Integer) obj2).intValue();
                GlobalSearchScreenKt.GlobalSearchScreen(a55.D(1), composer6);
                return cx8.a;
            case 16:
                tc3 composer7 = (tc3) obj;
                ((Integer) obj2).intValue();
                HomeEditorPreviewKt.SkeletonPlaceholder(a55.D(1), composer7);
                return cx8.a;
            case 17:
                d67 scope7 = (d67) obj;
                bx5 parametersHolder7 = (bx5) obj2;
                n28 homeModule = HomeModuleKt.homeModule;
                // Cases 17 to 21 each build a home object from the fixed argument 0 and look
                // nothing up in the scope.
                return new HomeDockViewSelector(0);
            case 18:
                d67 scope8 = (d67) obj;
                bx5 parametersHolder8 = (bx5) obj2;
                n28 homeModule2 = HomeModuleKt.homeModule;
                return new HomePauseMenuHost(0);
            case 19:
                d67 scope9 = (d67) obj;
                bx5 parametersHolder9 = (bx5) obj2;
                n28 homeModule3 = HomeModuleKt.homeModule;
                return new HomeOverAppPauseHost(0);
            case 20:
                d67 scope10 = (d67) obj;
                bx5 parametersHolder10 = (bx5) obj2;
                n28 homeModule4 = HomeModuleKt.homeModule;
                return new HomePreviewHost(0);
            case 21:
                d67 scope11 = (d67) obj;
                bx5 parametersHolder11 = (bx5) obj2;
                n28 homeModule5 = HomeModuleKt.homeModule;
                return new HomePortraitTopStack(0);
            case 22:
                d67 scope12 = (d67) obj;
                bx5 parametersHolder12 = (bx5) obj2;
                n28 homeModule6 = HomeModuleKt.homeModule;
                // Mask 2 marks the second parameter, passed as null, to take its default; only the
                // AppDrawerGateway is looked up.
                return new AppDrawerViewModel((AppDrawerGateway) scope12.a(qo6.a.getOrCreateKotlinClass(AppDrawerGateway.class), null, null), null, 2, null);
            case 23:
                d67 scope13 = (d67) obj;
                bx5 parametersHolder13 = (bx5) obj2;
                n28 homeModule7 = HomeModuleKt.homeModule;
                // The adapter receives the repository's libraryFlow field rather than the
                // SettingsRepository itself, and that field is read when the adapter is built.
                return new GlobalSearchSourceAdapter((ShortcutIndexRepository) scope13.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), ((SettingsRepository) scope13.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow);
            case 24:
                d67 scope14 = (d67) obj;
                bx5 parametersHolder14 = (bx5) obj2;
                n28 homeModule8 = HomeModuleKt.homeModule;
                // Mask 12 is 8 + 4, so the third and fourth parameters, passed as null and 0L,
                // take their defaults.
                return new GlobalSearchViewModel((GlobalSearchSource) scope14.a(qo6.a.getOrCreateKotlinClass(GlobalSearchSource.class), null, null), (SettingsSearchGateway) scope14.a(qo6.a.getOrCreateKotlinClass(SettingsSearchGateway.class), null, null), null, 0L, 12, null);
            case 25:
                d67 scope15 = (d67) obj;
                bx5 parametersHolder15 = (bx5) obj2;
                n28 homeModule9 = HomeModuleKt.homeModule;
                // The controller manager, notifications, game start stage, pause watch and
                // running-game service use scope15.c. The main screen gateway, resume tiles and
                // backdrop hub use scope15.a.
                ControllerManager controllerManager = (ControllerManager) scope15.c(qo6.a.getOrCreateKotlinClass(ControllerManager.class), null);
                MainScreenGateway mainScreenGateway = (MainScreenGateway) scope15.a(qo6.a.getOrCreateKotlinClass(MainScreenGateway.class), null, null);
                ResumeTiles resumeTiles = (ResumeTiles) scope15.a(qo6.a.getOrCreateKotlinClass(ResumeTiles.class), null, null);
                BackdropHubGateway backdropHubGateway = (BackdropHubGateway) scope15.a(qo6.a.getOrCreateKotlinClass(BackdropHubGateway.class), null, null);
                NotificationsGateway notificationsGateway = (NotificationsGateway) scope15.c(qo6.a.getOrCreateKotlinClass(NotificationsGateway.class), null);
                ExceptionThrowers controllerCallback = null;
                // The callback is built only when a controller manager was returned; otherwise
                // null goes to the view model in its place.
                if (controllerManager != null) {
                    controllerCallback = new ExceptionThrowers(controllerManager, 28);
                }
                // Java evaluates arguments left to right, so the last three lookups run after the
                // callback has been built.
                return new MainScreenViewModel(mainScreenGateway, resumeTiles, backdropHubGateway, notificationsGateway, controllerCallback, (GameStartStage) scope15.c(qo6.a.getOrCreateKotlinClass(GameStartStage.class), null), (PauseServiceWatch) scope15.c(qo6.a.getOrCreateKotlinClass(PauseServiceWatch.class), null), (RunningGameService) scope15.c(qo6.a.getOrCreateKotlinClass(RunningGameService.class), null));
            case 26:
                d67 scope16 = (d67) obj;
                bx5 parametersHolder16 = (bx5) obj2;
                n28 homeModule10 = HomeModuleKt.homeModule;
                // Mask 4 marks the third parameter, passed as null, to take its default.
                return new FolderViewModel((FolderGateway) scope16.a(qo6.a.getOrCreateKotlinClass(FolderGateway.class), null, null), (StringResolver) scope16.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null), null, 4, null);
            case 27:
                d67 scope17 = (d67) obj;
                bx5 parametersHolder17 = (bx5) obj2;
                n28 homeModule11 = HomeModuleKt.homeModule;
                // Mask 6 is 4 + 2, so the second and third parameters, both passed as null, take
                // their defaults.
                return new InfoViewModel((InfoGateway) scope17.a(qo6.a.getOrCreateKotlinClass(InfoGateway.class), null, null), null, null, 6, null);
            case 28:
                d67 scope18 = (d67) obj;
                bx5 parametersHolder18 = (bx5) obj2;
                n28 homeModule12 = HomeModuleKt.homeModule;
                // Eight services are looked up, each with scope18.a, in the order the constructor
                // lists them.
                return new LoungeGatewayAdapter((ShortcutIndexRepository) scope18.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (FolderContentsResolver) scope18.a(qo6.a.getOrCreateKotlinClass(FolderContentsResolver.class), null, null), (BuildShortcutViewStateSnapshot) scope18.a(qo6.a.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null), (SettingsRepository) scope18.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), (ShortcutImageService) scope18.a(qo6.a.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (MainScreenGateway) scope18.a(qo6.a.getOrCreateKotlinClass(MainScreenGateway.class), null, null), (FriendsManager) scope18.a(qo6.a.getOrCreateKotlinClass(FriendsManager.class), null, null), (PlayTimeTracker) scope18.a(qo6.a.getOrCreateKotlinClass(PlayTimeTracker.class), null, null));
            // Covers every case number not matched above, such as 29 or -1, so an out-of-range
            // number builds a LoungeViewModel.
            default:
                d67 scope19 = (d67) obj;
                bx5 parametersHolder19 = (bx5) obj2;
                n28 homeModule13 = HomeModuleKt.homeModule;
                // Builds the lounge view model from a single LoungeGateway lookup.
                return new LoungeViewModel((LoungeGateway) scope19.a(qo6.a.getOrCreateKotlinClass(LoungeGateway.class), null, null));
        }
    }
}
