/*
 * Builds objects for a dependency-injection container and answers a few UI and serialization
 * callbacks, all behind one two-argument invoke whose branch is picked by the index fixed when the
 * object is made. Most branches take a Scope and a ParametersHolder, check both are non-null, and
 * build one scraper, scraping-media, settings or log-export type from dependencies looked up in
 * that Scope by Kotlin class. Several branches build types that other branches ask the Scope for,
 * such as RollingLogStore and WarningsJournal, which both the log recorder and the log export
 * source need. The other branches render the scraping page, read a scroll offset, resolve a
 * serializer, wrap a value in Data, or serialize the settings navigation state.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.MediaDownloader;
import com.k2.consolelauncher.core.data.PublicStorageManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager;
import com.k2.consolelauncher.core.data.supabase.SuperClient;
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AppRestarter;
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.GameFolderFinder;
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway;
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.di.consolidation.ScrapingModuleKt;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.GameFolderLibraryGateway;
import com.k2.consolelauncher.frontend.presentation.GameFolderLibraryGatewayAdapter;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesGateway;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesGatewayAdapter;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel;
import com.k2.consolelauncher.scraper.data.ScraperSearchCache;
import com.k2.consolelauncher.scraper.di.ScraperModuleKt;
import com.k2.consolelauncher.scraper.domain.ScraperFactory;
import com.k2.consolelauncher.scraper.iidb.IidbApi;
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup;
import com.k2.consolelauncher.scraper.iidb.IidbRateLimiter;
import com.k2.consolelauncher.scraper.iidb.KtorIidbApi;
import com.k2.consolelauncher.scraper.iidb.KtorIidbKeyValidator;
import com.k2.consolelauncher.settings.di.SettingsModuleKt;
import com.k2.consolelauncher.settings.domain.CacheResetter;
import com.k2.consolelauncher.settings.domain.DeviceInfoRepository;
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.logexport.AndroidLogExportSource;
import com.k2.consolelauncher.settings.logexport.AndroidLogStreamOpener;
import com.k2.consolelauncher.settings.logexport.LogRecorder;
import com.k2.consolelauncher.settings.logexport.RollingLogStore;
import com.k2.consolelauncher.settings.logexport.WarningsJournal;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.about.AboutViewModel;
import com.k2.consolelauncher.settings.presentation.accounts.SettingsAccountPanel;
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorViewModel;
import com.k2.consolelauncher.settings.presentation.pages.DeviceLinkServiceViewModel;
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPageKt;
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager;
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutMediaGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.WebImageGatewayAdapter;
import com.k2.consolelauncher.shortcuts.domain.GameManuals;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService;
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

public final class DependencyFactory implements BinaryInvokable {
    /**
     * Chooses the switch branch in invoke; it is set once in a constructor and never changes, so
     * one instance always gives the same kind of result.
     */
    public final int index;

    // Always selects the scraping page entry; the argument is ignored.
    public DependencyFactory(int i) {
        // With this constructor, invoke always renders the scraping page and returns
        // UnitValue.INSTANCE.
        this.index = 6;
    }

    /**
     * Casts obj and obj2 to what the chosen branch expects, so a caller that passes other types
     * gets a ClassCastException. Indexes 0 to 28 each have their own case, and any other value
     * falls to the default branch that builds the log export source.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts as null and is only set in case 10, so that branch returns null when no
        // serializer is found.
        ValueSerializer valueSerializer = null;
        switch (this.index) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // Reading this static module field causes ScraperModuleKt to be initialized before
                // the object is built; the local itself is not read again.
                ModuleGraph moduleGraph = ScraperModuleKt.scraperModule;
                // The getClass calls only act as null checks: a null scope or parameters holder
                // throws NullPointerException before anything is built.
                scope.getClass();
                parametersHolder.getClass();
                // Only the AppInfoProvider is looked up now; the Scope itself is handed on inside
                // a ScopeFunction0Provider with tag 15. The trailing null, 4, null are passed
                // exactly as written, leaving the other constructor slots to the class.
                return new KtorIidbApi((AppInfoProvider) scope.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), new ScopeFunction0Provider(scope, 15), null, 4, null);
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph2 = ScraperModuleKt.scraperModule;
                scope2.getClass();
                parametersHolder2.getClass();
                // Needs the Iidb API, rate limiter and search cache from the Scope, plus a
                // ScopeFunction0Provider with tag 16. The remaining 0, null, 48, null arguments
                // are fixed literals.
                return new IidbBatchLookup((IidbApi) scope2.get(Reflection.factory.getOrCreateKotlinClass(IidbApi.class), null, null), (IidbRateLimiter) scope2.get(Reflection.factory.getOrCreateKotlinClass(IidbRateLimiter.class), null, null), (ScraperSearchCache) scope2.get(Reflection.factory.getOrCreateKotlinClass(ScraperSearchCache.class), null, null), new ScopeFunction0Provider(scope2, 16), 0, null, 48, null);
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph3 = ScraperModuleKt.scraperModule;
                scope3.getClass();
                parametersHolder3.getClass();
                // Builds a key validator that needs only the AppInfoProvider; the null, 2, null
                // arguments are fixed.
                return new KtorIidbKeyValidator((AppInfoProvider) scope3.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), null, 2, null);
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph4 = ScraperModuleKt.scraperModule;
                scope4.getClass();
                parametersHolder4.getClass();
                // The ScraperFactory built here is one of the dependencies that case 4 asks the
                // Scope for.
                return new ScraperFactory((ScraperSearchCache) scope4.get(Reflection.factory.getOrCreateKotlinClass(ScraperSearchCache.class), null, null), (AppInfoProvider) scope4.get(Reflection.factory.getOrCreateKotlinClass(AppInfoProvider.class), null, null), (AppBuildInfo) scope4.get(Reflection.factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                // Cases 4 and 5 read the scraping module field instead of the scraper module
                // field.
                ModuleGraph moduleGraph5 = ScrapingModuleKt.scrapingModule;
                scope5.getClass();
                parametersHolder5.getClass();
                // Asks the Scope for fifteen dependencies in a row, each with get rather than
                // getOrNull, so every one of them must be resolvable for this adapter to be built.
                return new ShortcutMediaGatewayAdapter((Context) scope5.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (ShortcutImageService) scope5.get(Reflection.factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (RetroPlatformRepository) scope5.get(Reflection.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (SettingsRepository) scope5.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SuperClient) scope5.get(Reflection.factory.getOrCreateKotlinClass(SuperClient.class), null, null), (RomHashComputer) scope5.get(Reflection.factory.getOrCreateKotlinClass(RomHashComputer.class), null, null), (RetroScrapeService) scope5.get(Reflection.factory.getOrCreateKotlinClass(RetroScrapeService.class), null, null), (ShortcutIndexRepository) scope5.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (NotificationDispatcher) scope5.get(Reflection.factory.getOrCreateKotlinClass(NotificationDispatcher.class), null, null), (StringResolver) scope5.get(Reflection.factory.getOrCreateKotlinClass(StringResolver.class), null, null), (ScraperFactory) scope5.get(Reflection.factory.getOrCreateKotlinClass(ScraperFactory.class), null, null), (MediaDownloader) scope5.get(Reflection.factory.getOrCreateKotlinClass(MediaDownloader.class), null, null), (GameManuals) scope5.get(Reflection.factory.getOrCreateKotlinClass(GameManuals.class), null, null), (ShortcutMetadataStore) scope5.get(Reflection.factory.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (MediaLayoutsProvider) scope5.get(Reflection.factory.getOrCreateKotlinClass(MediaLayoutsProvider.class), null, null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph6 = ScrapingModuleKt.scrapingModule;
                scope6.getClass();
                parametersHolder6.getClass();
                // Builds the web image adapter from a media downloader and the artwork settings
                // gateway.
                return new WebImageGatewayAdapter((MediaDownloader) scope6.get(Reflection.factory.getOrCreateKotlinClass(MediaDownloader.class), null, null), (ArtworkSettingsGateway) scope6.get(Reflection.factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null));
            case 6:
                // Calls the scraping page composable with obj as the Composer and a changed-flags
                // value of 1; obj2 is not used.
                ScrapingPageKt.ScrapingPage(ChangedFlags.of(1), (Composer) obj);
                return UnitValue.INSTANCE;
            // Checks that both arguments are non-null and then does nothing more, returning
            // UnitValue.INSTANCE.
            case 7:
                ((ArtScreen) obj).getClass();
                ((ShortcutViewType) obj2).getClass();
                return UnitValue.INSTANCE;
            case 8:
                // Ignores obj and returns the current minOffset of the scrollable state in obj2 as
                // a boxed Float.
                return Float.valueOf(((ScrollableStateImpl) obj2).minOffset.getFloatValue());
            case 9:
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                kClass.getClass();
                list.getClass();
                // Resolves the list of types in obj2 against DefaultStyles.DEFAULT with the flag
                // true, then looks up a serializer for kClass using that resolved list and a
                // ListProvider with tag 4. The result can be null.
                ArrayList resolveList = ServiceLookup.resolveList(DefaultStyles.DEFAULT, list, true);
                resolveList.getClass();
                return ServiceLookup.resolve(kClass, resolveList, new ListProvider(list, 4));
            // Works like case 9 but uses ListProvider tag 5 and wraps any serializer found with
            // ModifierTag.tagOf. When resolve returns null, the null from the start of invoke is
            // returned unwrapped.
            case 10:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                kClass2.getClass();
                list2.getClass();
                ArrayList resolveList2 = ServiceLookup.resolveList(DefaultStyles.DEFAULT, list2, true);
                resolveList2.getClass();
                ValueSerializer resolve = ServiceLookup.resolve(kClass2, resolveList2, new ListProvider(list2, 5));
                if (resolve != null) {
                    valueSerializer = ModifierTag.tagOf(resolve);
                }
                return valueSerializer;
            case 11:
                // Pairs the fixed string "KEY" with the value read from obj2; obj is not used.
                ClassBinding binding = new ClassBinding("KEY", ((ValueHolder) obj2).getValue());
                DataBuilder builder = new DataBuilder(1);
                // The builder gets exactly one entry, taken from the pair, and Data is built from
                // the builder's values.
                builder.put(binding.second, (String) binding.first);
                Data data = new Data(builder.values);
                // Encodes the data once; the result is not used.
                DataEncoder.encode(data);
                // Returns the same Data instance that was passed to encode.
                return data;
            case 12:
                ConfigHolder2 configHolder2 = (ConfigHolder2) obj;
                SettingsNavState settingsNavState = (SettingsNavState) obj2;
                // The saver field is read but not used further; the result comes only from the
                // navigation state.
                SettingsKey settingsKey = SettingsKt.navStateSaver;
                configHolder2.getClass();
                settingsNavState.getClass();
                // obj only has to be a non-null ConfigHolder2. The returned value is whatever
                // SettingsNavState.serialize produces for obj2.
                return settingsNavState.serialize();
            case 13:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph7 = SettingsModuleKt.settingsModule;
                scope7.getClass();
                parametersHolder7.getClass();
                // Builds the account panel with the constant 0; nothing is looked up in the Scope.
                return new SettingsAccountPanel(0);
            case 14:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph8 = SettingsModuleKt.settingsModule;
                scope8.getClass();
                parametersHolder8.getClass();
                // Only the StateHandle comes from the Scope; the first argument is passed as null
                // and the trailing 1 and null are fixed.
                return new HomeEditorViewModel(null, (StateHandle) scope8.get(Reflection.factory.getOrCreateKotlinClass(StateHandle.class), null, null), 1, null);
            case 15:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph9 = SettingsModuleKt.settingsModule;
                scope9.getClass();
                parametersHolder9.getClass();
                // Needs a FileManager, the Context and an AppRestarter from the Scope.
                return new CacheResetter((FileManager) scope9.get(Reflection.factory.getOrCreateKotlinClass(FileManager.class), null, null), (Context) scope9.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (AppRestarter) scope9.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null));
            case 16:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph10 = SettingsModuleKt.settingsModule;
                scope10.getClass();
                parametersHolder10.getClass();
                // Wraps the game folder removal service as the GameFolderLibraryGateway that case
                // 20 asks for.
                return new GameFolderLibraryGatewayAdapter((GameFolderRemovalService) scope10.get(Reflection.factory.getOrCreateKotlinClass(GameFolderRemovalService.class), null, null));
            case 17:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph11 = SettingsModuleKt.settingsModule;
                scope11.getClass();
                parametersHolder11.getClass();
                // Takes a CacheResetter from the Scope, the same type that case 15 constructs,
                // along with display, storage and active-display dependencies.
                return new GeneralSettingsViewModel((CacheResetter) scope11.get(Reflection.factory.getOrCreateKotlinClass(CacheResetter.class), null, null), (Context) scope11.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (DisplaySettingsManager) scope11.get(Reflection.factory.getOrCreateKotlinClass(DisplaySettingsManager.class), null, null), (PublicStorageManager) scope11.get(Reflection.factory.getOrCreateKotlinClass(PublicStorageManager.class), null, null), (ActiveDisplayTracker) scope11.get(Reflection.factory.getOrCreateKotlinClass(ActiveDisplayTracker.class), null, null));
            case 18:
                Scope scope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph12 = SettingsModuleKt.settingsModule;
                scope12.getClass();
                parametersHolder12.getClass();
                // Builds the menu view model from the GeneralMenuGateway and the AppRestarter.
                return new GeneralMenuViewModel((GeneralMenuGateway) scope12.get(Reflection.factory.getOrCreateKotlinClass(GeneralMenuGateway.class), null, null), (AppRestarter) scope12.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null));
            case 19:
                Scope scope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph13 = SettingsModuleKt.settingsModule;
                scope13.getClass();
                parametersHolder13.getClass();
                // Builds the backup view model from the Context, the backup archive manager and
                // the AppRestarter.
                return new BackupSettingsViewModel((Context) scope13.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null), (BackupArchiveManager) scope13.get(Reflection.factory.getOrCreateKotlinClass(BackupArchiveManager.class), null, null), (AppRestarter) scope13.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null));
            case 20:
                Scope scope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph14 = SettingsModuleKt.settingsModule;
                scope14.getClass();
                parametersHolder14.getClass();
                // Takes library settings, the restarter and both library gateways from the Scope;
                // the null, 16, null arguments are fixed.
                return new FrontendSettingsViewModel((LibrarySettingsManager) scope14.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null), (AppRestarter) scope14.get(Reflection.factory.getOrCreateKotlinClass(AppRestarter.class), null, null), (LibrarySettingsGateway) scope14.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsGateway.class), null, null), (GameFolderLibraryGateway) scope14.get(Reflection.factory.getOrCreateKotlinClass(GameFolderLibraryGateway.class), null, null), null, 16, null);
            case 21:
                Scope scope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph15 = SettingsModuleKt.settingsModule;
                scope15.getClass();
                parametersHolder15.getClass();
                // Uses getOrNull for the GameFolderFinder, so this view model is still built with
                // a null finder when none is registered; the two settings dependencies use get and
                // must be present.
                return new FoundFoldersViewModel((GameFolderFinder) scope15.getOrNull(Reflection.factory.getOrCreateKotlinClass(GameFolderFinder.class), null), (LibrarySettingsManager) scope15.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsManager.class), null, null), (LibrarySettingsGateway) scope15.get(Reflection.factory.getOrCreateKotlinClass(LibrarySettingsGateway.class), null, null), null, null, 24, null);
            case 22:
                Scope scope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph16 = SettingsModuleKt.settingsModule;
                scope16.getClass();
                parametersHolder16.getClass();
                // A missing ServiceProvider is replaced by NoServiceProvider.INSTANCE, so the view
                // model never gets a null here.
                ServiceProvider serviceProvider = (ServiceProvider) scope16.getOrNull(Reflection.factory.getOrCreateKotlinClass(ServiceProvider.class), null);
                if (serviceProvider == null) {
                    serviceProvider = NoServiceProvider.INSTANCE;
                }
                // A missing CastProvider is replaced the same way, by
                // DefaultInstanceHolder.INSTANCE.
                CastProvider castProvider = (CastProvider) scope16.getOrNull(Reflection.factory.getOrCreateKotlinClass(CastProvider.class), null);
                if (castProvider == null) {
                    castProvider = DefaultInstanceHolder.INSTANCE;
                }
                return new DeviceLinkServiceViewModel(serviceProvider, castProvider);
            case 23:
                Scope scope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph17 = SettingsModuleKt.settingsModule;
                scope17.getClass();
                parametersHolder17.getClass();
                // Builds the hidden-games view model on the HiddenGamesGateway, the type that case
                // 27 constructs.
                return new HiddenGamesViewModel((HiddenGamesGateway) scope17.get(Reflection.factory.getOrCreateKotlinClass(HiddenGamesGateway.class), null, null));
            case 24:
                Scope scope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph18 = SettingsModuleKt.settingsModule;
                scope18.getClass();
                parametersHolder18.getClass();
                // Only the DeviceInfoRepository is looked up; null, 2, null are fixed.
                return new AboutViewModel((DeviceInfoRepository) scope18.get(Reflection.factory.getOrCreateKotlinClass(DeviceInfoRepository.class), null, null), null, 2, null);
            case 25:
                Scope scope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph19 = SettingsModuleKt.settingsModule;
                scope19.getClass();
                parametersHolder19.getClass();
                // Keeps the rolling log store in a "logs" folder under the app's no-backup files
                // directory, taken from the Context of the Scope; 0, 0, 6, null are fixed.
                return new RollingLogStore(new File(AndroidContexts.contextOf(scope19).getNoBackupFilesDir(), "logs"), 0, 0, 6, null);
            case 26:
                Scope scope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph20 = SettingsModuleKt.settingsModule;
                scope20.getClass();
                parametersHolder20.getClass();
                // Puts the warnings journal at "logs/warnings.txt", so it sits inside the same
                // folder that case 25 gives the rolling store.
                return new WarningsJournal(new File(AndroidContexts.contextOf(scope20).getNoBackupFilesDir(), "logs/warnings.txt"), 0, 2, null);
            case 27:
                Scope scope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph21 = SettingsModuleKt.settingsModule;
                scope21.getClass();
                parametersHolder21.getClass();
                // Builds the gateway that case 23 needs from the shortcut index repository and the
                // shortcut edit service.
                return new HiddenGamesGatewayAdapter((ShortcutIndexRepository) scope21.get(Reflection.factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutEditService) scope21.get(Reflection.factory.getOrCreateKotlinClass(ShortcutEditService.class), null, null));
            case 28:
                Scope scope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph22 = SettingsModuleKt.settingsModule;
                scope22.getClass();
                parametersHolder22.getClass();
                // Makes a new AndroidLogStreamOpener on every call but takes the RollingLogStore
                // and WarningsJournal from the Scope, so the recorder writes to whatever instances
                // the Scope hands back for those types.
                return new LogRecorder(new AndroidLogStreamOpener(0, 1, null), (RollingLogStore) scope22.get(Reflection.factory.getOrCreateKotlinClass(RollingLogStore.class), null, null), (WarningsJournal) scope22.get(Reflection.factory.getOrCreateKotlinClass(WarningsJournal.class), null, null), null, 8, null);
            // Covers index 29 and any index with no case of its own.
            default:
                Scope scope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                ModuleGraph moduleGraph23 = SettingsModuleKt.settingsModule;
                scope23.getClass();
                parametersHolder23.getClass();
                // Gathers the Context, build info, account and display settings, both log stores
                // and the second-display launch log, so an export can draw on the same log stores
                // that the recorder writes to.
                return new AndroidLogExportSource(AndroidContexts.contextOf(scope23), (AppBuildInfo) scope23.get(Reflection.factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null), (AccountsSettingsGateway) scope23.get(Reflection.factory.getOrCreateKotlinClass(AccountsSettingsGateway.class), null, null), (DisplaySettingsGateway) scope23.get(Reflection.factory.getOrCreateKotlinClass(DisplaySettingsGateway.class), null, null), (RollingLogStore) scope23.get(Reflection.factory.getOrCreateKotlinClass(RollingLogStore.class), null, null), (WarningsJournal) scope23.get(Reflection.factory.getOrCreateKotlinClass(WarningsJournal.class), null, null), (SecondDisplayLaunchLog) scope23.get(Reflection.factory.getOrCreateKotlinClass(SecondDisplayLaunchLog.class), null, null));
        }
    }

    /**
     * The byte argument is ignored and only i is stored, so this is the constructor that can pick
     * any branch of invoke.
     */
    public DependencyFactory(byte b, int i) {
        this.index = i;
    }
}
