/*
 * Builds the objects of the shortcut feature on demand. A caller invokes an instance with a scope
 * as the first argument, and the index fixed at construction sends that call to one private static
 * factory. Each factory gets every constructor dependency by passing the class reference from
 * qo6.a.getOrCreateKotlinClass to a scope method and casting the result, then returns the product.
 * Several products depend on one another through the scope: RemoteBadges takes the GameSources
 * type that index 17 builds, and indexes 21 and 22 take RemoteBadges and CoreDownloadBadges, the
 * types built by indexes 18 and 20. The index is the only state, so factories that call new build
 * a new instance on every invoke.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.MediaDownloader;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.supabase.SuperClient;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.DisplaySelectionManager;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.IconPackApplier;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.games.CoreDownloads;
import com.k2.consolelauncher.core.domain.games.GameSource;
import com.k2.consolelauncher.core.domain.games.GameSources;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.play.domain.PlayerInstallOffer;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.scraper.data.ScraperSearchCache;
import com.k2.consolelauncher.scraper.domain.ScraperFactory;
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup;
import com.k2.consolelauncher.shortcuts.data.AndroidShortcutDialogGateway;
import com.k2.consolelauncher.shortcuts.data.AndroidShortcutOptionGateway;
import com.k2.consolelauncher.shortcuts.data.AppIconCache;
import com.k2.consolelauncher.shortcuts.data.ImageStateGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.RetroMediaFilenameMigrator;
import com.k2.consolelauncher.shortcuts.data.ShortcutEditGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.ShortcutIconPackDownloader;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutPlatformSettingsGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.ShortcutRetroSettingsGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.ShortcutViewStateSnapshotGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.WebImageGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.playtime.UsageAccessEntryKt;
import com.k2.consolelauncher.shortcuts.data.playtime.UsageEventSource;
import com.k2.consolelauncher.shortcuts.data.playtime.UsageForegroundAppSource;
import com.k2.consolelauncher.shortcuts.domain.Banner3dsService;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase;
import com.k2.consolelauncher.shortcuts.domain.CoreDownloadBadges;
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver;
import com.k2.consolelauncher.shortcuts.domain.GameFileArtVersion;
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService;
import com.k2.consolelauncher.shortcuts.domain.ImageStateGateway;
import com.k2.consolelauncher.shortcuts.domain.LoadShortcutsUseCase;
import com.k2.consolelauncher.shortcuts.domain.NdsBannerService;
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader;
import com.k2.consolelauncher.shortcuts.domain.RemoteBadges;
import com.k2.consolelauncher.shortcuts.domain.ResolveImageStateUseCase;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService;
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer;
import com.k2.consolelauncher.shortcuts.domain.ScrapedManuals;
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel;
import com.k2.consolelauncher.shortcuts.domain.ShortcutDialogGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutIconBadgeResolver;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher;
import com.k2.consolelauncher.shortcuts.domain.ShortcutOptionGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutViewStateSnapshotGateway;
import com.k2.consolelauncher.shortcuts.domain.TileArtSettings;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptionRegistry;
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository;

import java.util.List;

/* Dependency factories of the shortcut feature; the index picks which one this instance builds. */
public final class ShortcutServiceDefinitions implements p83 {
    /**
     * Set once and read on every invoke, so one instance always builds the same type. For example,
     * index 12 always yields a LoadShortcutsUseCase and index 28 a ShortcutIconPackDownloader.
     */
    public final int index;

    /**
     * Any int is accepted here. Values outside 0 to 28 are not rejected; they reach the default
     * branch of invoke on every call.
     */
    public ShortcutServiceDefinitions(int i3) {
        this.index = i3;
    }

    /**
     * The first argument is cast to d67 in every branch before any factory runs, so an argument of
     * another type throws ClassCastException. A null passes the cast, and every factory that calls
     * the scope then throws NullPointerException; index 6 never calls the scope, so it still
     * returns a resolver.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case numbers run without gaps from 0 to 28. Giving an existing number to a new product
        // would change what every instance already built with that index produces.
        switch (this.index) {
            case 0:
                return providePlatformAchievementsLoader((d67) obj);
            case 1:
                return provideShortcutOptionGateway((d67) obj);
            case 2:
                return provideShortcutOptionRegistry((d67) obj);
            case 3:
                return provideShortcutDialogGateway((d67) obj);
            case 4:
                return provideMediaFilenameMigrator((d67) obj);
            case 5:
                return provideLaunchDialogRegistry((d67) obj);
            case 6:
                return provideIconBadgeResolver((d67) obj);
            case 7:
                return provideUsageAccessEntry((d67) obj);
            case 8:
                return provideBanner3dsService((d67) obj);
            case 9:
                return provideNdsBannerService((d67) obj);
            case 10:
                return provideGameFileMetaService((d67) obj);
            case 11:
                return provideRetroScrapeService((d67) obj);
            case 12:
                return provideLoadShortcutsUseCase((d67) obj);
            case 13:
                return provideImageStateGateway((d67) obj);
            case 14:
                return provideAchievementsViewModel((d67) obj);
            case 15:
                return provideResolveImageStateUseCase((d67) obj);
            case 16:
                return provideSnapshotGateway((d67) obj);
            case 17:
                return provideGameSources((d67) obj);
            case 18:
                return provideRemoteBadges((d67) obj);
            case 19:
                return provideForegroundAppSource((d67) obj);
            case 20:
                return provideCoreDownloadBadges((d67) obj);
            case 21:
                return provideBuildViewStateUseCase((d67) obj);
            case 22:
                return provideBuildViewStateSnapshot((d67) obj);
            case 23:
                return providePlatformSettingsGateway((d67) obj);
            case 24:
                return provideWebImageGateway((d67) obj);
            case 25:
                return providePlatformAchievementsViewModel((d67) obj);
            case 26:
                return provideEditGateway((d67) obj);
            case 27:
                return provideRetroSettingsGateway((d67) obj);
            case 28:
                return provideIconPackDownloader((d67) obj);
            // Reached by negative indexes as well as 29 and above. The object is looked up by the
            // same ShortcutIconPackDownloader class that case 28 constructs, and the cast to
            // IconPackApplier throws ClassCastException if the object the scope returns does not
            // implement that interface.
            default:
                // The icon pack downloader also serves as the IconPackApplier.
                return (IconPackApplier) ((d67) obj).a(qo6.a.getOrCreateKotlinClass(ShortcutIconPackDownloader.class), null, null);
        }
    }

    /**
     * Resolves five dependencies in the constructor's positional order. The
     * PlatformAchievementsLoader it returns is the type that case 25 later requests for the
     * platform achievements view model.
     */
    private static PlatformAchievementsLoader providePlatformAchievementsLoader(d67 scope) {
        return new PlatformAchievementsLoader((RetroAchievementsHandler) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null), (ShortcutMetadataStore) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutRuntimeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null));
    }

    /**
     * Returns the concrete Android class, built from Context, the platform repository and the
     * achievements handler. Case 2 asks the scope for the ShortcutOptionGateway interface, not for
     * this class.
     */
    private static AndroidShortcutOptionGateway provideShortcutOptionGateway(d67 scope) {
        return new AndroidShortcutOptionGateway((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (RetroAchievementsHandler) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null));
    }

    /**
     * Takes six dependencies, starting with the qj1 object that case 5 also resolves. The option
     * gateway is requested by its interface type, and the launcher and the uninstall service come
     * last.
     */
    private static ShortcutOptionRegistry provideShortcutOptionRegistry(d67 scope) {
        return new ShortcutOptionRegistry((qj1) scope.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null), (StringResolver) scope.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null), (ShortcutOptionGateway) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutOptionGateway.class), null, null), (NotificationDispatcher) scope.a(qo6.a.getOrCreateKotlinClass(NotificationDispatcher.class), null, null), (ShortcutLauncher) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutLauncher.class), null, null), (ShortcutUninstallService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutUninstallService.class), null, null));
    }

    /**
     * Five lookups feed the Android dialog gateway. Case 5 requests ShortcutDialogGateway by its
     * interface type.
     */
    private static AndroidShortcutDialogGateway provideShortcutDialogGateway(d67 scope) {
        return new AndroidShortcutDialogGateway((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (SettingsRepository) scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), (PlayerInstallOffer) scope.a(qo6.a.getOrCreateKotlinClass(PlayerInstallOffer.class), null, null));
    }

    /**
     * Needs only the index repository and the file manager, both taken from the scope with no
     * qualifier.
     */
    private static RetroMediaFilenameMigrator provideMediaFilenameMigrator(d67 scope) {
        return new RetroMediaFilenameMigrator((ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (FileManager) scope.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null));
    }

    /**
     * Unlike most factories here, this one gathers each dependency into a local before the
     * constructor call. That keeps the positional order readable where a literal is passed among
     * the resolved values.
     */
    private static ShortcutLaunchDialogRegistry provideLaunchDialogRegistry(d67 scope) {
        ShortcutDialogGateway gateway = (ShortcutDialogGateway) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutDialogGateway.class), null, null);
        ShortcutEntityCreationService creationService = (ShortcutEntityCreationService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutEntityCreationService.class), null, null);
        StringResolver stringResolver = (StringResolver) scope.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null);
        NotificationDispatcher dispatcher = (NotificationDispatcher) scope.a(qo6.a.getOrCreateKotlinClass(NotificationDispatcher.class), null, null);
        qj1 coroutineScope = (qj1) scope.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null);
        // Resolved but not passed on; the registry always gets true.
        AppBuildInfo buildInfo = (AppBuildInfo) scope.a(qo6.a.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
        PlayerInstallOffer offer = (PlayerInstallOffer) scope.a(qo6.a.getOrCreateKotlinClass(PlayerInstallOffer.class), null, null);
        // The positional order is gateway, creation service, string resolver, dispatcher, the qj1
        // object, the literal flag, then the install offer. Moving the flag would shift the offer
        // into the wrong parameter slot.
        return new ShortcutLaunchDialogRegistry(gateway, creationService, stringResolver, dispatcher, coroutineScope, true, offer);
    }

    /**
     * The scope is never consulted, so this resolver has no dependencies that must be built first.
     * The same resolver type is requested by cases 16 and 21.
     */
    private static ShortcutIconBadgeResolver provideIconBadgeResolver(d67 scope) {
        return new ShortcutIconBadgeResolver(0);
    }

    /**
     * The declared return type is Object, so callers of invoke get whatever the Kotlin file-level
     * function returns, without a narrower static type. UsageEventSource is also the input that
     * case 19 resolves.
     */
    private static Object provideUsageAccessEntry(d67 scope) {
        return UsageAccessEntryKt.createUsageAccessEntry((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (UsageEventSource) scope.a(qo6.a.getOrCreateKotlinClass(UsageEventSource.class), null, null));
    }

    /**
     * Built from Context, the metadata store and GameFileArtVersion. Its type is among the inputs
     * that case 11 passes to RetroScrapeService.
     */
    private static Banner3dsService provideBanner3dsService(d67 scope) {
        return new Banner3dsService((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutMetadataStore) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (GameFileArtVersion) scope.a(qo6.a.getOrCreateKotlinClass(GameFileArtVersion.class), null, null));
    }

    /**
     * Takes the same inputs as the 3DS banner service, plus the index repository in third
     * position.
     */
    private static NdsBannerService provideNdsBannerService(d67 scope) {
        return new NdsBannerService((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutMetadataStore) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (GameFileArtVersion) scope.a(qo6.a.getOrCreateKotlinClass(GameFileArtVersion.class), null, null));
    }

    /**
     * Requests exactly the same four dependency types, in the same order, as the NDS banner
     * factory above.
     */
    private static GameFileMetaService provideGameFileMetaService(d67 scope) {
        return new GameFileMetaService((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutMetadataStore) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (GameFileArtVersion) scope.a(qo6.a.getOrCreateKotlinClass(GameFileArtVersion.class), null, null));
    }

    /**
     * The largest factory here, with eighteen separate lookups, one per constructor parameter. The
     * last three are the types that cases 8, 9 and 10 build, so those must be obtainable from the
     * scope. Each parameter type is distinct, so swapping two arguments would not type-check.
     */
    private static RetroScrapeService provideRetroScrapeService(d67 scope) {
        return new RetroScrapeService((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (SettingsRepository) scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutMetadataStore) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (ShortcutImageService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (ShortcutRuntimeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (SuperClient) scope.a(qo6.a.getOrCreateKotlinClass(SuperClient.class), null, null), (RomHashComputer) scope.a(qo6.a.getOrCreateKotlinClass(RomHashComputer.class), null, null), (ScraperSearchCache) scope.a(qo6.a.getOrCreateKotlinClass(ScraperSearchCache.class), null, null), (ScraperFactory) scope.a(qo6.a.getOrCreateKotlinClass(ScraperFactory.class), null, null), (MediaDownloader) scope.a(qo6.a.getOrCreateKotlinClass(MediaDownloader.class), null, null), (ScrapedManuals) scope.a(qo6.a.getOrCreateKotlinClass(ScrapedManuals.class), null, null), (IidbBatchLookup) scope.a(qo6.a.getOrCreateKotlinClass(IidbBatchLookup.class), null, null), (ReleaseFeatures) scope.a(qo6.a.getOrCreateKotlinClass(ReleaseFeatures.class), null, null), (Banner3dsService) scope.a(qo6.a.getOrCreateKotlinClass(Banner3dsService.class), null, null), (NdsBannerService) scope.a(qo6.a.getOrCreateKotlinClass(NdsBannerService.class), null, null), (GameFileMetaService) scope.a(qo6.a.getOrCreateKotlinClass(GameFileMetaService.class), null, null));
    }

    private static LoadShortcutsUseCase provideLoadShortcutsUseCase(d67 scope) {
        // The repository is resolved but the use case is built without it.
        ShortcutIndexRepository repository = (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
        // The lookup above still runs before this line, so whatever it does happens on every call,
        // even though the constructor takes no arguments.
        return new LoadShortcutsUseCase();
    }

    /**
     * Context comes last here, after the image service and the icon cache, matching the adapter's
     * constructor order.
     */
    private static ImageStateGatewayAdapter provideImageStateGateway(d67 scope) {
        return new ImageStateGatewayAdapter((ShortcutImageService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (AppIconCache) scope.a(qo6.a.getOrCreateKotlinClass(AppIconCache.class), null, null), (Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static ShortcutAchievementsViewModel provideAchievementsViewModel(d67 scope) {
        // The final lookup is the only one in the file that passes a non-null second argument, an
        // object built from the string "achievementSources". The cast is to the raw List type, so
        // element types are not checked at this point; a wrong element surfaces only when the view
        // model reads it.
        return new ShortcutAchievementsViewModel((ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutEditService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (RetroAchievementsHandler) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null), (RetroAchievementsService) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsService.class), null, null), (List) scope.a(qo6.a.getOrCreateKotlinClass(List.class), new n28("achievementSources"), null));
    }

    /**
     * Requests the ImageStateGateway interface rather than the adapter class that case 13 returns.
     */
    private static ResolveImageStateUseCase provideResolveImageStateUseCase(d67 scope) {
        return new ResolveImageStateUseCase((ImageStateGateway) scope.a(qo6.a.getOrCreateKotlinClass(ImageStateGateway.class), null, null));
    }

    /**
     * Two of its four inputs are the types that case 15 (ResolveImageStateUseCase) and case 6
     * (ShortcutIconBadgeResolver) produce. The folder resolver and the index repository complete
     * the list.
     */
    private static ShortcutViewStateSnapshotGatewayAdapter provideSnapshotGateway(d67 scope) {
        return new ShortcutViewStateSnapshotGatewayAdapter((ResolveImageStateUseCase) scope.a(qo6.a.getOrCreateKotlinClass(ResolveImageStateUseCase.class), null, null), (ShortcutIconBadgeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIconBadgeResolver.class), null, null), (FolderContentsResolver) scope.a(qo6.a.getOrCreateKotlinClass(FolderContentsResolver.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null));
    }

    private static GameSources provideGameSources(d67 scope) {
        // The only call to the scope's b method. It is given just the class reference, with no
        // null arguments, and its result goes straight to the GameSources constructor without a
        // cast.
        return new GameSources(scope.b(qo6.a.getOrCreateKotlinClass(GameSource.class)));
    }

    private static RemoteBadges provideRemoteBadges(d67 scope) {
        // Depends on the GameSources type built by case 17, which forms the chain from index 17 to
        // index 18.
        return new RemoteBadges((GameSources) scope.a(qo6.a.getOrCreateKotlinClass(GameSources.class), null, null));
    }

    private static UsageForegroundAppSource provideForegroundAppSource(d67 scope) {
        // The trailing null, 2, null follows Kotlin's default-argument constructor form. The mask
        // 2 (binary 10) marks the second parameter, so that parameter takes its declared default,
        // and the final null fills the marker slot.
        return new UsageForegroundAppSource((UsageEventSource) scope.a(qo6.a.getOrCreateKotlinClass(UsageEventSource.class), null, null), null, 2, null);
    }

    private static CoreDownloadBadges provideCoreDownloadBadges(d67 scope) {
        // The only use of the scope's c method. It takes one null argument instead of two, and its
        // result is checked for null below.
        CoreDownloads coreDownloads = (CoreDownloads) scope.c(qo6.a.getOrCreateKotlinClass(CoreDownloads.class), null);
        // Falls back to the companion's default when no CoreDownloads is registered.
        if (coreDownloads == null) {
            coreDownloads = CoreDownloads.Companion.DEFAULT;
        }
        // At this point the badges object receives either the scope's CoreDownloads or DEFAULT,
        // never the null from the lookup itself.
        return new CoreDownloadBadges(coreDownloads);
    }

    private static BuildShortcutViewStateUseCase provideBuildViewStateUseCase(d67 scope) {
        // The first three arguments are the same types, in the same order, as the snapshot gateway
        // of case 16. Settings, the index repository, RemoteBadges and CoreDownloadBadges follow,
        // the last two being the products of cases 18 and 20.
        return new BuildShortcutViewStateUseCase((ResolveImageStateUseCase) scope.a(qo6.a.getOrCreateKotlinClass(ResolveImageStateUseCase.class), null, null), (ShortcutIconBadgeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIconBadgeResolver.class), null, null), (FolderContentsResolver) scope.a(qo6.a.getOrCreateKotlinClass(FolderContentsResolver.class), null, null), (SettingsRepository) scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (RemoteBadges) scope.a(qo6.a.getOrCreateKotlinClass(RemoteBadges.class), null, null), (CoreDownloadBadges) scope.a(qo6.a.getOrCreateKotlinClass(CoreDownloadBadges.class), null, null));
    }

    private static BuildShortcutViewStateSnapshot provideBuildViewStateSnapshot(d67 scope) {
        // Requests the snapshot gateway by its interface type, then TileArtSettings. It shares
        // RemoteBadges and CoreDownloadBadges with case 21, so both view-state paths read the same
        // badge types.
        return new BuildShortcutViewStateSnapshot((ShortcutViewStateSnapshotGateway) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutViewStateSnapshotGateway.class), null, null), (TileArtSettings) scope.a(qo6.a.getOrCreateKotlinClass(TileArtSettings.class), null, null), (RemoteBadges) scope.a(qo6.a.getOrCreateKotlinClass(RemoteBadges.class), null, null), (CoreDownloadBadges) scope.a(qo6.a.getOrCreateKotlinClass(CoreDownloadBadges.class), null, null));
    }

    private static ShortcutPlatformSettingsGatewayAdapter providePlatformSettingsGateway(d67 scope) {
        // Eight lookups, with Context last. The edit, uninstall and image services appear here
        // together with both repositories and the runtime resolver.
        return new ShortcutPlatformSettingsGatewayAdapter((ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutEditService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutRuntimeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (ShortcutUninstallService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutUninstallService.class), null, null), (SettingsRepository) scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), (ShortcutImageService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static WebImageGatewayAdapter provideWebImageGateway(d67 scope) {
        // Uses the same null, 2, null tail as case 19, so the adapter's second constructor
        // parameter is left to its default and only the MediaDownloader is supplied.
        return new WebImageGatewayAdapter((MediaDownloader) scope.a(qo6.a.getOrCreateKotlinClass(MediaDownloader.class), null, null), null, 2, null);
    }

    private static ShortcutPlatformAchievementsViewModel providePlatformAchievementsViewModel(d67 scope) {
        // Takes the PlatformAchievementsLoader type built by case 0, plus the folder resolver and
        // both achievements types. It does not take the qualified source list that case 14 passes.
        return new ShortcutPlatformAchievementsViewModel((ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutRuntimeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (FolderContentsResolver) scope.a(qo6.a.getOrCreateKotlinClass(FolderContentsResolver.class), null, null), (PlatformAchievementsLoader) scope.a(qo6.a.getOrCreateKotlinClass(PlatformAchievementsLoader.class), null, null), (RetroAchievementsHandler) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null), (RetroAchievementsService) scope.a(qo6.a.getOrCreateKotlinClass(RetroAchievementsService.class), null, null));
    }

    private static ShortcutEditGatewayAdapter provideEditGateway(d67 scope) {
        // The two display managers come last, after the four shortcut services and repositories,
        // matching the adapter's constructor order.
        return new ShortcutEditGatewayAdapter((ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutRuntimeResolver) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (ShortcutEditService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (ShortcutUninstallService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutUninstallService.class), null, null), (DisplaySelectionManager) scope.a(qo6.a.getOrCreateKotlinClass(DisplaySelectionManager.class), null, null), (DisplaySettingsManager) scope.a(qo6.a.getOrCreateKotlinClass(DisplaySettingsManager.class), null, null));
    }

    private static ShortcutRetroSettingsGatewayAdapter provideRetroSettingsGateway(d67 scope) {
        // Context comes first here, then ResumeResetSuppressor. The notification dispatcher is
        // last, after the edit service.
        return new ShortcutRetroSettingsGatewayAdapter((Context) scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ResumeResetSuppressor) scope.a(qo6.a.getOrCreateKotlinClass(ResumeResetSuppressor.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (RetroPlatformRepository) scope.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (ShortcutEditService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (NotificationDispatcher) scope.a(qo6.a.getOrCreateKotlinClass(NotificationDispatcher.class), null, null));
    }

    private static ShortcutIconPackDownloader provideIconPackDownloader(d67 scope) {
        // Four dependencies, all resolved without qualifiers. The default branch of invoke asks
        // the scope for this same class and returns it as an IconPackApplier.
        return new ShortcutIconPackDownloader((ShortcutIconPackRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIconPackRepository.class), null, null), (ShortcutIndexRepository) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutImageService) scope.a(qo6.a.getOrCreateKotlinClass(ShortcutImageService.class), null, null), (MediaDownloader) scope.a(qo6.a.getOrCreateKotlinClass(MediaDownloader.class), null, null));
    }
}
