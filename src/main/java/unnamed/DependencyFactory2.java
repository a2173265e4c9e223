/*
 * Maps one two-argument invoke to thirty different actions, picked by the kind fixed at
 * construction. Kinds 0–2, 7, 10 and 11 take a Composer and an Integer, call one function with
 * that composer and return the shared unit value. Kinds 3–6 take an index and a list item and
 * return a text or key for that item. Kinds 8, 9 and 12 onward take a Scope and a ParametersHolder
 * and return a built object, several of them made from other objects obtained through the scope.
 * Apart from the immutable kind, nothing is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.ExternalMediaMonitor;
import com.k2.consolelauncher.core.data.MediaAudioProbe;
import com.k2.consolelauncher.core.data.SoundPackDownloader;
import com.k2.consolelauncher.core.data.VideoAudioProbe;
import com.k2.consolelauncher.core.data.supabase.SuperClient;
import com.k2.consolelauncher.core.domain.AllFilesAccessEntry;
import com.k2.consolelauncher.core.domain.AudibleState;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.sounds.CustomSoundStore;
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary;
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore;
import com.k2.consolelauncher.core.github.GitHub;
import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.model.PauseUnlock;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.di.AllFilesWiringKt;
import com.k2.consolelauncher.di.AppModuleKt$appModule$lambda$0$20$$inlined$map$1;
import com.k2.consolelauncher.di.adapters.AppStateDockButtonSource;
import com.k2.consolelauncher.di.adapters.AppStateUnhandledKeyEvents;
import com.k2.consolelauncher.di.adapters.BuildConfigAppBuildInfo;
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.domain.AllFilesGameFolderFinder;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt;
import com.k2.consolelauncher.settings.presentation.accounts.AccountMenuContentKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.steam.AndroidSteamConnectivity;
import com.k2.consolelauncher.themes.data.SoundPackRepository;
import com.k2.consolelauncher.themes.data.ThemesIndexRepository;

import java.io.File;

/**
 * Implements BinaryInvokable so one class can stand in for many callbacks; which one runs depends
 * only on kind.
 */
public final class DependencyFactory2 implements BinaryInvokable {
    /**
     * Selects the branch of invoke. Each value from 0 to 28 has its own case, and every other
     * value, negative ones included, falls to the default branch, which builds a
     * SoundPackDownloader.
     */
    public final int kind;

    public DependencyFactory2(int i) {
        this.kind = i;
    }

    /**
     * Both arguments are cast to the types the chosen kind expects, so a mismatched type throws
     * ClassCastException. A null argument throws NullPointerException in branches that call
     * getClass on it or unbox it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Returned by the branches that act only through their call and have no value of their
        // own.
        UnitValue unitValue = UnitValue.instance;
        switch (i) {
            // The Integer argument is only null-checked through getClass and never read; the flags
            // passed on always come from updateChangedFlags(1). Kinds 1, 2, 7, 10 and 11 follow
            // the same pattern.
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AboutPageKt.AboutScreen(ChangedFlags.updateChangedFlags(1), $composer);
                return unitValue;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountMenuContentKt.AccountMenu(ChangedFlags.updateChangedFlags(1), $composer2);
                return unitValue;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountsPageKt.accountPaneContent(ChangedFlags.updateChangedFlags(1), $composer3);
                return unitValue;
            case 3:
                // The index is unboxed, so a null index throws, but it plays no further part. The
                // result is the text of the item's ref, just as in kind 5.
                int index = ((Integer) obj).intValue();
                AchievementsGameEntry item = (AchievementsGameEntry) obj2;
                item.getClass();
                return item.ref.getText();
            case 4:
                // Joins gameId, achievementId, earnedAtMillis and the position with colons: gameId
                // 7, id a1, earnedAtMillis 1000 and position 2 give 7:a1:1000:2. Because the
                // position is included, two unlocks with equal fields at different positions get
                // different keys. A null gameId or id is appended as the text null.
                int start = ((Integer) obj).intValue();
                PauseUnlock end = (PauseUnlock) obj2;
                end.getClass();
                Long l = end.gameId;
                String str = end.achievementId;
                long j = end.earnedAtMillis;
                StringBuilder sb = new StringBuilder();
                sb.append(l);
                sb.append(":");
                sb.append(str);
                sb.append(":");
                sb.append(j);
                sb.append(":");
                sb.append(start);
                return sb.toString();
            case 5:
                int index2 = ((Integer) obj).intValue();
                AchievementsGameEntry item2 = (AchievementsGameEntry) obj2;
                item2.getClass();
                return item2.ref.getText();
            case 6:
                // Returns the achievement id itself, so two items with the same id yield the same
                // value whatever their index.
                int index3 = ((Integer) obj).intValue();
                PauseAchievement item3 = (PauseAchievement) obj2;
                item3.getClass();
                return item3.achievementId;
            case 7:
                Composer $composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other composer kinds, this call takes ModifierCompanion.instance
                // first and the flags last.
                int i2 = ChangedFlags.updateChangedFlags(1);
                AdvancedSettingsKt.SettingsAdvancedFooter(ModifierCompanion.instance, $composer4, i2);
                return unitValue;
            case 8:
                Scope $this$single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = AllFilesWiringKt.allFilesModule;
                $this$single.getClass();
                it.getClass();
                // The context comes from AndroidContexts.contextOf on the scope, not from a lookup
                // by the Context class as in kinds 13, 20, 24 and 25.
                Context context = AndroidContexts.contextOf($this$single);
                AllFilesAccessEntry allFilesAccessEntry = new AllFilesAccessEntry(context, null, 2, null);
                return allFilesAccessEntry;
            case 9:
                Scope $this$single2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph2 = AllFilesWiringKt.allFilesModule;
                $this$single2.getClass();
                it2.getClass();
                Context context2 = AndroidContexts.contextOf($this$single2);
                // The object the scope's a call returns for the RetroPlatformRepository class is
                // cast before use, so any other type there throws ClassCastException.
                Object platformRepository = $this$single2.a(Reflection.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null);
                // Built through the companion's create with the context and that repository, not
                // through a constructor.
                AllFilesGameFolderFinder allFilesGameFolderFinderCreate = AllFilesGameFolderFinder.Companion.create(context2, (RetroPlatformRepository) platformRepository);
                return allFilesGameFolderFinderCreate;
            case 10:
                Composer $composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                AllPlatformsKt.AllPlatformsSummary(ChangedFlags.updateChangedFlags(1), $composer5);
                return unitValue;
            case 11:
                Composer $composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                AllPlatformsKt.AllPlatforms(ChangedFlags.updateChangedFlags(1), $composer6);
                return unitValue;
            case 12:
                Scope $this$viewModel = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                $this$viewModel.getClass();
                it3.getClass();
                // Kinds 12, 14, 17, 21, 22, 23 and 26 build their object without reading anything
                // from the scope; the scope and parameters are only null-checked.
                ThemeDevBus themeDevBus = new ThemeDevBus();
                return themeDevBus;
            case 13:
                Scope $this$factory = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                $this$factory.getClass();
                it4.getClass();
                // The source flow is read from the static AppGraph.root state holder rather than
                // through the scope, then wrapped in a SettingsFlow.
                CounterState counterState = AppGraph.root.stateHolder.stateFlow;
                SettingsFlow settingsFlow = new SettingsFlow(counterState);
                // The mapped settings flow goes to FlowUtils.combineState together with a context
                // built from DispatcherHolder2's dispatcher plus DispatcherProvider.instance under
                // withDefaultDispatcher, SharingPolicy.eagerly and Boolean.FALSE. That result is
                // handed to the connectivity object next to the Context obtained from the scope.
                SettingsFlow mappedFlow = FlowUtils.combineState(new AppModuleKt$appModule$lambda$0$20$$inlined$map$1(settingsFlow), CoreUtils.withDefaultDispatcher(ContextOps.plus(DispatcherHolder2.dispatcher(), DispatcherProvider.instance)), SharingPolicy.eagerly, Boolean.FALSE);
                AndroidSteamConnectivity androidSteamConnectivity = new AndroidSteamConnectivity((Context) $this$factory.a(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), mappedFlow);
                return androidSteamConnectivity;
            case 14:
                Scope $this$viewModel2 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                $this$viewModel2.getClass();
                it5.getClass();
                ThemeDevFocusTargets themeDevFocusTargets = new ThemeDevFocusTargets();
                return themeDevFocusTargets;
            case 15:
                Scope $this$single3 = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                $this$single3.getClass();
                it6.getClass();
                ReflectionFactory factory3 = Reflection.factory;
                // Kinds 15 and 16 differ only in the wrapper they build around the AppState
                // obtained from the scope.
                AppState appState = (AppState) $this$single3.a(factory3.getOrCreateKotlinClass(AppState.class), null, null);
                AppStateUnhandledKeyEvents appStateUnhandledKeyEvents = new AppStateUnhandledKeyEvents(appState);
                return appStateUnhandledKeyEvents;
            case 16:
                Scope $this$factory2 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                $this$factory2.getClass();
                it7.getClass();
                ReflectionFactory factory4 = Reflection.factory;
                AppState appState2 = (AppState) $this$factory2.a(factory4.getOrCreateKotlinClass(AppState.class), null, null);
                AppStateDockButtonSource appStateDockButtonSource = new AppStateDockButtonSource(appState2);
                return appStateDockButtonSource;
            case 17:
                Scope $this$single4 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                $this$single4.getClass();
                it8.getClass();
                SuperClient superClient = new SuperClient(null, 1, null);
                return superClient;
            case 18:
                Scope $this$single5 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                $this$single5.getClass();
                it9.getClass();
                ReflectionFactory factory5 = Reflection.factory;
                final AppState appState3 = (AppState) $this$single5.a(factory5.getOrCreateKotlinClass(AppState.class), null, null);
                // The notifier receives a StateProvider over the AppState with argument 3 and a
                // ScopeFunction0Provider over this same scope with argument 0. These sit alongside
                // the update manager and string resolver, both obtained from the scope by class.
                StateProvider stateProvider = new StateProvider(appState3, 3);
                ScopeFunction0Provider scopeProvider = new ScopeFunction0Provider($this$single5, 0);
                EmulatorUpdateManager emulatorUpdateManager = (EmulatorUpdateManager) $this$single5.a(factory5.getOrCreateKotlinClass(EmulatorUpdateManager.class), null, null);
                StringResolver stringResolver = (StringResolver) $this$single5.a(factory5.getOrCreateKotlinClass(StringResolver.class), null, null);
                EmulatorUpdateStartupNotifier emulatorUpdateStartupNotifier = new EmulatorUpdateStartupNotifier(emulatorUpdateManager, stringResolver, stateProvider, scopeProvider, null, 16, null);
                return emulatorUpdateStartupNotifier;
            case 19:
                Scope $this$single6 = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                $this$single6.getClass();
                it10.getClass();
                AppInfoProvider appInfoProviderResolve = (AppInfoProvider) $this$single6.a(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null);
                // The owner, repository and release strings are fixed literals here, so changing
                // them means editing this line; only the AppInfoProvider comes from the scope.
                GitHub gitHub = new GitHub("example-user", "console-launcher", appInfoProviderResolve, "v2.0.0-beta.8.9");
                return gitHub;
            case 20:
                Scope $this$single7 = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                $this$single7.getClass();
                it11.getClass();
                ExternalMediaMonitor externalMediaMonitor = new ExternalMediaMonitor((Context) $this$single7.a(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
                return externalMediaMonitor;
            case 21:
                Scope $this$single8 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                $this$single8.getClass();
                it12.getClass();
                VideoAudioProbe videoAudioProbe = new VideoAudioProbe(null, 1, null);
                return videoAudioProbe;
            case 22:
                Scope $this$single9 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                $this$single9.getClass();
                it13.getClass();
                AudibleState audibleState = new AudibleState();
                return audibleState;
            case 23:
                Scope $this$single10 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                $this$single10.getClass();
                it14.getClass();
                BuildConfigAppBuildInfo buildConfigAppBuildInfo = new BuildConfigAppBuildInfo();
                return buildConfigAppBuildInfo;
            case 24:
                Scope $this$single11 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                $this$single11.getClass();
                it15.getClass();
                // Kinds 24 and 25 both root their stores at the same sounds subdirectory of the
                // app's internal files directory. A change to that folder name has to be made in
                // both branches to keep the stores together.
                File file = new File(((Context) $this$single11.a(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir(), "sounds");
                CustomSoundStore customSoundStore = new CustomSoundStore(file, new MediaAudioProbe(0));
                return customSoundStore;
            case 25:
                Scope $this$single12 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                $this$single12.getClass();
                it16.getClass();
                File file2 = new File(((Context) $this$single12.a(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir(), "sounds");
                SoundPackStore soundPackStore = new SoundPackStore(file2);
                return soundPackStore;
            case 26:
                Scope $this$single13 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                $this$single13.getClass();
                it17.getClass();
                ThemeSlotRegistry themeSlotRegistry = new ThemeSlotRegistry();
                return themeSlotRegistry;
            case 27:
                Scope $this$single14 = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                $this$single14.getClass();
                it18.getClass();
                ReflectionFactory factory6 = Reflection.factory;
                // Builds on a CustomSoundStore and a SoundPackStore, the types that kinds 24 and
                // 25 construct, plus an AudioSettingsGateway, each obtained from the scope by
                // class and cast.
                CustomSoundStore customSoundStore2 = (CustomSoundStore) $this$single14.a(factory6.getOrCreateKotlinClass(CustomSoundStore.class), null, null);
                SoundPackStore soundPackStore2 = (SoundPackStore) $this$single14.a(factory6.getOrCreateKotlinClass(SoundPackStore.class), null, null);
                AudioSettingsGateway audioSettingsGateway = (AudioSettingsGateway) $this$single14.a(factory6.getOrCreateKotlinClass(AudioSettingsGateway.class), null, null);
                SoundLibrary soundLibrary = new SoundLibrary(customSoundStore2, soundPackStore2, audioSettingsGateway);
                return soundLibrary;
            case 28:
                Scope $this$single15 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                $this$single15.getClass();
                it19.getClass();
                ReflectionFactory factory7 = Reflection.factory;
                AppInfoProvider appInfoProviderResolve2 = (AppInfoProvider) $this$single15.a(factory7.getOrCreateKotlinClass(AppInfoProvider.class), null, null);
                ThemesIndexRepository themesIndexRepository = (ThemesIndexRepository) $this$single15.a(factory7.getOrCreateKotlinClass(ThemesIndexRepository.class), null, null);
                // Uses an AppInfoProvider and a ThemesIndexRepository from the scope; the
                // remaining constructor arguments are the fixed null, 4, null.
                SoundPackRepository soundPackRepository = new SoundPackRepository(appInfoProviderResolve2, themesIndexRepository, null, 4, null);
                return soundPackRepository;
            default:
                Scope $this$factory3 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                $this$factory3.getClass();
                it20.getClass();
                ReflectionFactory factory8 = Reflection.factory;
                // Reached for every kind not listed above. The value obtained for
                // SoundPackRepository, the type kind 28 builds, must cast to that class, or this
                // branch throws before the downloader is created.
                AppInfoProvider appInfoProviderResolve3 = (AppInfoProvider) $this$factory3.a(factory8.getOrCreateKotlinClass(AppInfoProvider.class), null, null);
                SoundPackStore soundPackStore3 = (SoundPackStore) $this$factory3.a(factory8.getOrCreateKotlinClass(SoundPackStore.class), null, null);
                SoundPackRepository soundPackRepository2 = (SoundPackRepository) $this$factory3.a(factory8.getOrCreateKotlinClass(SoundPackRepository.class), null, null);
                SoundPackDownloader soundPackDownloader = new SoundPackDownloader(appInfoProviderResolve3, soundPackStore3, soundPackRepository2);
                return soundPackDownloader;
        }
    }

    /**
     * The first argument is ignored and only the second becomes kind, so new DependencyFactory2(5,
     * 3) behaves like new DependencyFactory2(3).
     */
    public DependencyFactory2(int i, int i2) {
        this.kind = i2;
    }
}
