/*
 * Serves as one factory function for several dependency definitions: the int given at construction
 * picks which object invoke builds from the scope passed as the first argument. Each branch
 * resolves its collaborators from that scope by Kotlin class, wraps some of them in small adapters
 * or in lambdas that hold the scope itself, and returns a new instance on every call. The second
 * argument, a parameters holder, is only null-checked and never read. Case 0 is the largest: it
 * assembles the mix image pipeline and then links it back into the shortcut image service.
 */
package com.k2.consolelauncher.shortcuts.di;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider;
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.domain.running.RunningGameController;
import com.k2.consolelauncher.core.domain.running.RunningGameService;
import com.k2.consolelauncher.core.domain.running.RunningGames;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.DefaultArtRefreshJob;
import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler;
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob;
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner;
import com.k2.consolelauncher.shortcuts.data.PlatformScanRetryStore;
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore;
import com.k2.consolelauncher.shortcuts.data.RetroIdAdopter;
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruneJob;
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruner;
import com.k2.consolelauncher.shortcuts.data.RetroIdConversion;
import com.k2.consolelauncher.shortcuts.data.RetroIdRekeyer;
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys;
import com.k2.consolelauncher.shortcuts.data.RoomRemoteGameStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutEntityFactory;
import com.k2.consolelauncher.shortcuts.data.ShortcutEntitySource;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixCanvasFactory;
import com.k2.consolelauncher.shortcuts.data.mix.MixFolders;
import com.k2.consolelauncher.shortcuts.data.mix.MixImageService;
import com.k2.consolelauncher.shortcuts.data.mix.ShortcutMixLibrary;
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker;
import com.k2.consolelauncher.shortcuts.domain.GameManuals;
import com.k2.consolelauncher.shortcuts.domain.ScrapedManuals;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.shortcuts.domain.mix.FolderLedgerStore;
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageGenerator;
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageScheduler;
import com.k2.consolelauncher.shortcuts.domain.mix.MixLedger;

import java.io.File;

import kotlin.jvm.functions.Function2;
import unnamed.DeferredAction;
import unnamed.DispatchLambda;
import unnamed.DispatchingFunction;
import unnamed.PackageQueries;
import unnamed.PackageSource;
import unnamed.ScopeFunction0Provider;
import unnamed.SystemQueryTask;

public final class ShortcutsModuleDefinition implements Function2 {
    /**
     * Set once by the constructor and never changed, it picks the branch in invoke, so instances
     * with the same id always build the same kind of object.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ShortcutsModuleDefinition(int i) {
        this.$r8$classId = i;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object p0, Object p1) {
        // Ids 0 through 10 have their own branches; any other value, including a negative one,
        // falls into the default branch and builds a DefaultArtRefreshJob.
        switch (this.$r8$classId) {
            case 0:
                unnamed.ParametersHolder parametersHolder = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope = (unnamed.Scope) p0;
                // Calling getClass() throws a NullPointerException if the scope or the parameters
                // holder is null, so the branch fails before it resolves any dependency; each
                // branch repeats this check.
                scope.getClass();
                parametersHolder.getClass();
                // Each lookup below passes the Kotlin class with a null qualifier and null
                // parameters, so it asks the scope for the type alone.
                unnamed.ReflectionFactory reflectionFactory = unnamed.Reflection.factory;
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(reflectionFactory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                CustomImageRepository customImageRepository = (CustomImageRepository) scope.get(reflectionFactory.getOrCreateKotlinClass(CustomImageRepository.class), null, null);
                FileManager fileManager = (FileManager) scope.get(reflectionFactory.getOrCreateKotlinClass(FileManager.class), null, null);
                LaunchedGameRecord launchedGameRecord = (LaunchedGameRecord) scope.get(reflectionFactory.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null);
                unnamed.CoroutineCtx current = unnamed.DispatcherHolder2.current();
                unnamed.DefaultScheduler defaultScheduler = unnamed.DispatcherHolder.defaultScheduler;
                unnamed.DefaultDispatcher defaultDispatcher = unnamed.DefaultDispatcher.INSTANCE;
                // The background scope joins the current context with the default dispatcher, and
                // the same instance goes to both the scheduler and the mix service, so both launch
                // work in one shared scope.
                unnamed.BackgroundScope backgroundScope = unnamed.CoreUtils.withDefaultDispatcher(unnamed.ContextOps.plusContext(current, defaultDispatcher));
                android.content.Context context = (android.content.Context) scope.get(reflectionFactory.getOrCreateKotlinClass(android.content.Context.class), null, null);
                // Both adapters over the file manager are handed to MixFolders, together with the
                // cache folder and the context.
                DeferredAction deferredAction = new DeferredAction(fileManager, 16);
                DispatchingFunction dispatchingFunction = new DispatchingFunction(fileManager, 21);
                // The mix images folder sits under the app cache directory, which Android may
                // clear; building the File object does not create the folder on disk.
                File file = new File(context.getCacheDir(), "mix-images");
                MixFolders mixFolders = new MixFolders(deferredAction, dispatchingFunction, file, context);
                android.content.ContentResolver contentResolver = context.getContentResolver();
                ShortcutsModuleKt$shortcutsModule$1$96$generator$1 shortcutsModuleKt$shortcutsModule$1$96$generator$1 = new ShortcutsModuleKt$shortcutsModule$1$96$generator$1(mixFolders);
                // The ledger store reads through the first generator lambda over the mix folders,
                // and MixLedger wraps that store.
                FolderLedgerStore folderLedgerStore = new FolderLedgerStore(shortcutsModuleKt$shortcutsModule$1$96$generator$1);
                MixLedger mixLedger = new MixLedger(folderLedgerStore);
                ShortcutsModuleKt$shortcutsModule$1$96$generator$2 shortcutsModuleKt$shortcutsModule$1$96$generator$2 = new ShortcutsModuleKt$shortcutsModule$1$96$generator$2(mixFolders);
                // The third lambda combines the folders with the image service and the custom
                // image repository, while the second one sees only the folders.
                ShortcutsModuleKt$shortcutsModule$1$96$generator$3 shortcutsModuleKt$shortcutsModule$1$96$generator$3 = new ShortcutsModuleKt$shortcutsModule$1$96$generator$3(mixFolders, shortcutImageService, customImageRepository);
                // The canvas factory takes the content resolver, and the generator receives the
                // ledger, both lambdas and the default dispatcher.
                MixImageGenerator mixImageGenerator = new MixImageGenerator(new AndroidMixCanvasFactory(contentResolver), mixLedger, shortcutsModuleKt$shortcutsModule$1$96$generator$2, shortcutsModuleKt$shortcutsModule$1$96$generator$3, defaultDispatcher);
                // The mix library takes the index repository from the scope together with the same
                // image service and custom image repository instances that the generator lambdas
                // use.
                ShortcutMixLibrary shortcutMixLibrary = new ShortcutMixLibrary((ShortcutIndexRepository) scope.get(reflectionFactory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), shortcutImageService, customImageRepository);
                DeferredAction deferredAction2 = new DeferredAction(launchedGameRecord, 17);
                // The scheduler takes the generator, the library, the adapter over the launched
                // game record and the shared background scope; the trailing arguments are passed
                // as they stand.
                MixImageScheduler mixImageScheduler = new MixImageScheduler(mixImageGenerator, shortcutMixLibrary, deferredAction2, backgroundScope, 0L, 16, null);
                MixImageService mixImageService = new MixImageService((ArtworkSettingsGateway) scope.get(reflectionFactory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null), (MediaLayoutsProvider) scope.get(reflectionFactory.getOrCreateKotlinClass(MediaLayoutsProvider.class), null, null), mixImageScheduler, backgroundScope);
                // The image service already existed when this mix service was built, so the link
                // can only be set afterwards, by assigning the callback; a change to scraped
                // images then reaches the mix service through this adapter. The assignment
                // replaces any earlier callback, so building this definition again points the
                // image service at the newest mix service.
                shortcutImageService.onScrapedImagesChanged = new DispatchingFunction(mixImageService, 22);
                return mixImageService;
            case 1:
                unnamed.ParametersHolder parametersHolder2 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope2 = (unnamed.Scope) p0;
                scope2.getClass();
                parametersHolder2.getClass();
                ShortcutDatabase shortcutDatabase = (ShortcutDatabase) scope2.get(unnamed.Reflection.factory.getOrCreateKotlinClass(ShortcutDatabase.class), null, null);
                // The adopter gets the database directly, but this lambda holds the whole scope
                // rather than resolved objects.
                ShortcutsModuleKt$shortcutsModule$1$10$1 shortcutsModuleKt$shortcutsModule$1$10$1 = new ShortcutsModuleKt$shortcutsModule$1$10$1(scope2, null);
                return new RetroIdAdopter(shortcutDatabase, null, null, shortcutsModuleKt$shortcutsModule$1$10$1, 6, null);
            case 2:
                unnamed.ParametersHolder parametersHolder3 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope3 = (unnamed.Scope) p0;
                scope3.getClass();
                parametersHolder3.getClass();
                unnamed.ReflectionFactory reflectionFactory2 = unnamed.Reflection.factory;
                android.content.Context context2 = (android.content.Context) scope3.get(reflectionFactory2.getOrCreateKotlinClass(android.content.Context.class), null, null);
                // Eleven collaborators go to the constructor directly, in its parameter order; the
                // Context resolved above reaches the repository only through the adapter passed
                // last.
                return new ShortcutIndexRepository((ShortcutEntitySource) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutEntitySource.class), null, null), (ShortcutEntityFactory) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutEntityFactory.class), null, null), (ShortcutMetadataStore) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (ShortcutRuntimeResolver) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null), (ShortcutDao) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutDao.class), null, null), (PlatformGameScanner) scope3.get(reflectionFactory2.getOrCreateKotlinClass(PlatformGameScanner.class), null, null), (RetroEntityCacheStore) scope3.get(reflectionFactory2.getOrCreateKotlinClass(RetroEntityCacheStore.class), null, null), (DatabaseBackupManager) scope3.get(reflectionFactory2.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null), (ShortcutIdCanonicalizer) scope3.get(reflectionFactory2.getOrCreateKotlinClass(ShortcutIdCanonicalizer.class), null, null), (RetroTitleKeys) scope3.get(reflectionFactory2.getOrCreateKotlinClass(RetroTitleKeys.class), null, null), (PlatformScanRetryStore) scope3.get(reflectionFactory2.getOrCreateKotlinClass(PlatformScanRetryStore.class), null, null), new ShortcutsModuleKt$shortcutsModule$1$15$1(context2));
            case 3:
                unnamed.ParametersHolder parametersHolder4 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope4 = (unnamed.Scope) p0;
                scope4.getClass();
                parametersHolder4.getClass();
                unnamed.ReflectionFactory reflectionFactory3 = unnamed.Reflection.factory;
                RetroPlatformRepository retroPlatformRepository = (RetroPlatformRepository) scope4.get(reflectionFactory3.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null);
                unnamed.ReleaseConfig releaseConfig = (unnamed.ReleaseConfig) scope4.get(reflectionFactory3.getOrCreateKotlinClass(unnamed.ReleaseConfig.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope4.get(reflectionFactory3.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                android.content.Context context3 = (android.content.Context) scope4.get(reflectionFactory3.getOrCreateKotlinClass(android.content.Context.class), null, null);
                // This package source combines the platform repository with the release config; a
                // second one, built further down from the platform repository alone, serves a
                // different argument.
                PackageSource packageSource = new PackageSource(retroPlatformRepository, releaseConfig);
                // The index repository reaches the marker only through this suspend lambda, never
                // as a direct constructor argument.
                ShortcutsModuleKt$shortcutsModule$1$29$2 shortcutsModuleKt$shortcutsModule$1$29$2 = new ShortcutsModuleKt$shortcutsModule$1$29$2(shortcutIndexRepository, null);
                ShortcutMetadataStore shortcutMetadataStore = (ShortcutMetadataStore) scope4.get(reflectionFactory3.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null);
                // The last argument pairs the second package source with package queries over the
                // context, and the metadata store is passed directly.
                return new EmulatorAppMarker(packageSource, shortcutsModuleKt$shortcutsModule$1$29$2, shortcutMetadataStore, new DispatchLambda(7, new PackageSource(retroPlatformRepository), new PackageQueries(context3, 4)));
            case 4:
                unnamed.ParametersHolder parametersHolder5 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope5 = (unnamed.Scope) p0;
                scope5.getClass();
                parametersHolder5.getClass();
                unnamed.ReflectionFactory reflectionFactory4 = unnamed.Reflection.factory;
                android.content.Context context4 = (android.content.Context) scope5.get(reflectionFactory4.getOrCreateKotlinClass(android.content.Context.class), null, null);
                // The running games state and the controller are resolved now, while the provider
                // holds the scope; the fourth argument is a shared singleton and the last one is a
                // system query task over the context.
                return new RunningGameService((RunningGames) scope5.get(reflectionFactory4.getOrCreateKotlinClass(RunningGames.class), null, null), (RunningGameController) scope5.get(reflectionFactory4.getOrCreateKotlinClass(RunningGameController.class), null, null), new ScopeFunction0Provider(scope5, 20), ShortcutsModuleKt$shortcutsModule$1$34$2.INSTANCE, new SystemQueryTask(context4, 13));
            case 5:
                unnamed.ParametersHolder parametersHolder6 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope6 = (unnamed.Scope) p0;
                scope6.getClass();
                parametersHolder6.getClass();
                // This branch resolves nothing itself: both arguments hold the scope, so
                // GameManuals gets its dependencies only through them.
                return new GameManuals(new ShortcutsModuleKt$shortcutsModule$1$43$1(scope6, null), new ScopeFunction0Provider(scope6, 19));
            case 6:
                unnamed.ParametersHolder parametersHolder7 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope7 = (unnamed.Scope) p0;
                scope7.getClass();
                parametersHolder7.getClass();
                // The three lambdas all hold the same scope and resolve nothing at build time;
                // ScrapedManuals receives them in this order.
                ShortcutsModuleKt$shortcutsModule$1$60$1 shortcutsModuleKt$shortcutsModule$1$60$1 = new ShortcutsModuleKt$shortcutsModule$1$60$1(scope7, null);
                ShortcutsModuleKt$shortcutsModule$1$60$2 shortcutsModuleKt$shortcutsModule$1$60$2 = new ShortcutsModuleKt$shortcutsModule$1$60$2(scope7, null);
                ShortcutsModuleKt$shortcutsModule$1$60$3 shortcutsModuleKt$shortcutsModule$1$60$3 = new ShortcutsModuleKt$shortcutsModule$1$60$3(scope7, null);
                return new ScrapedManuals(shortcutsModuleKt$shortcutsModule$1$60$1, shortcutsModuleKt$shortcutsModule$1$60$2, shortcutsModuleKt$shortcutsModule$1$60$3);
            case 7:
                unnamed.ParametersHolder parametersHolder8 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope8 = (unnamed.Scope) p0;
                scope8.getClass();
                parametersHolder8.getClass();
                unnamed.ReflectionFactory reflectionFactory5 = unnamed.Reflection.factory;
                // Four collaborators are resolved now and passed directly; the fifth argument is a
                // lambda that holds the scope instead of a resolved object.
                return new RoomRemoteGameStore((ShortcutDao) scope8.get(reflectionFactory5.getOrCreateKotlinClass(ShortcutDao.class), null, null), (ShortcutMetadataStore) scope8.get(reflectionFactory5.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (HomeShortcutsRepository) scope8.get(reflectionFactory5.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null), (RetroTitleKeys) scope8.get(reflectionFactory5.getOrCreateKotlinClass(RetroTitleKeys.class), null, null), new ShortcutsModuleKt$shortcutsModule$1$81$1(scope8, null));
            case 8:
                unnamed.ParametersHolder parametersHolder9 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope9 = (unnamed.Scope) p0;
                scope9.getClass();
                parametersHolder9.getClass();
                unnamed.ReflectionFactory reflectionFactory6 = unnamed.Reflection.factory;
                // The retro id DAO comes from the resolved database at build time, while the
                // rekeyer is resolved as its own type; the lambda and the provider both hold the
                // scope, and the final int is passed as it stands.
                return new RetroIdConversion((RetroIdRekeyer) scope9.get(reflectionFactory6.getOrCreateKotlinClass(RetroIdRekeyer.class), null, null), ((ShortcutDatabase) scope9.get(reflectionFactory6.getOrCreateKotlinClass(ShortcutDatabase.class), null, null)).getRetroIdDao(), new ShortcutsModuleKt$shortcutsModule$1$90$1(scope9, null), new ScopeFunction0Provider(scope9, 25), ShortcutsModuleKt$shortcutsModule$1$90$3.instance, 3000);
            case 9:
                unnamed.ParametersHolder parametersHolder10 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope10 = (unnamed.Scope) p0;
                scope10.getClass();
                parametersHolder10.getClass();
                unnamed.ReflectionFactory reflectionFactory7 = unnamed.Reflection.factory;
                // One reconciler instance feeds both pruner lambdas, so they act on the same
                // object; the pruner is built here and wrapped by the job directly rather than
                // resolved from the scope.
                IdReferenceReconciler idReferenceReconciler = (IdReferenceReconciler) scope10.get(reflectionFactory7.getOrCreateKotlinClass(IdReferenceReconciler.class), null, null);
                return new RetroIdAliasPruneJob(new RetroIdAliasPruner(((ShortcutDatabase) scope10.get(reflectionFactory7.getOrCreateKotlinClass(ShortcutDatabase.class), null, null)).getRetroIdDao(), new ShortcutsModuleKt$shortcutsModule$1$91$1(idReferenceReconciler, null), new ShortcutsModuleKt$shortcutsModule$1$91$2(idReferenceReconciler, null), ShortcutsModuleKt$shortcutsModule$1$91$3.INSTANCE));
            case 10:
                unnamed.ParametersHolder parametersHolder11 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope11 = (unnamed.Scope) p0;
                scope11.getClass();
                parametersHolder11.getClass();
                unnamed.ReflectionFactory reflectionFactory8 = unnamed.Reflection.factory;
                // The DAO is taken from the database once and shared by the job's first two
                // lambdas.
                RetroIdDao retroIdDao = ((ShortcutDatabase) scope11.get(reflectionFactory8.getOrCreateKotlinClass(ShortcutDatabase.class), null, null)).getRetroIdDao();
                // The third lambda wraps the index repository and the fourth the image service,
                // each resolved now; the job reaches all four only through these lambdas.
                return new MinimalArtFillJob(new ShortcutsModuleKt$shortcutsModule$1$92$1(retroIdDao, null), new ShortcutsModuleKt$shortcutsModule$1$92$2(retroIdDao, null), new ShortcutsModuleKt$shortcutsModule$1$92$3((ShortcutIndexRepository) scope11.get(reflectionFactory8.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), null), new ShortcutsModuleKt$shortcutsModule$1$92$4((ShortcutImageService) scope11.get(reflectionFactory8.getOrCreateKotlinClass(ShortcutImageService.class), null, null), null));
            // This branch mirrors case 10 with the same four-lambda shape over the DAO, the index
            // repository and the image service, but it builds the refresh job; it also catches any
            // id that the cases above do not list.
            default:
                unnamed.ParametersHolder parametersHolder12 = (unnamed.ParametersHolder) p1;
                unnamed.Scope scope12 = (unnamed.Scope) p0;
                scope12.getClass();
                parametersHolder12.getClass();
                unnamed.ReflectionFactory reflectionFactory9 = unnamed.Reflection.factory;
                // As in case 10, the DAO is read from the database once and that one instance is
                // captured by the first two lambdas.
                RetroIdDao retroIdDao2 = ((ShortcutDatabase) scope12.get(reflectionFactory9.getOrCreateKotlinClass(ShortcutDatabase.class), null, null)).getRetroIdDao();
                return new DefaultArtRefreshJob(new ShortcutsModuleKt$shortcutsModule$1$93$1(retroIdDao2, null), new ShortcutsModuleKt$shortcutsModule$1$93$2(retroIdDao2, null), new ShortcutsModuleKt$shortcutsModule$1$93$3((ShortcutIndexRepository) scope12.get(reflectionFactory9.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), null), new ShortcutsModuleKt$shortcutsModule$1$93$4((ShortcutImageService) scope12.get(reflectionFactory9.getOrCreateKotlinClass(ShortcutImageService.class), null, null), null));
        }
    }
}
