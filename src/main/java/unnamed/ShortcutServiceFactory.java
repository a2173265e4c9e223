/*
 * Builds the objects of the shortcut subsystem on demand. Each instance carries a fixed integer
 * that picks one of thirty recipes, and invoke turns a dependency scope into the object that
 * recipe describes. Every recipe except kind 14 casts the first argument to DiScope and pulls its
 * collaborators from that scope by Kotlin class. As a result, many objects built here rest on
 * types that other kinds build here, for example the launcher resting on the start stage and the
 * launcher gateway. The order in which objects get built follows those scope lookups, not the
 * order of the cases.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.MediaDownloader;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.DisplaySelectionManager;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.PackGameArt;
import com.k2.consolelauncher.core.domain.PlayTimeTracker;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource;
import com.k2.consolelauncher.core.domain.running.NoRootRunningGameController;
import com.k2.consolelauncher.core.domain.running.PackageActions;
import com.k2.consolelauncher.core.domain.running.RunningGameGuard;
import com.k2.consolelauncher.core.domain.running.RunningGameService;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.scraper.domain.RomHashProvider;
import com.k2.consolelauncher.shortcuts.data.AndroidShortcutLaunchGateway;
import com.k2.consolelauncher.shortcuts.data.AppIconCache;
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository;
import com.k2.consolelauncher.shortcuts.data.ContentRomFileAccess;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter;
import com.k2.consolelauncher.shortcuts.data.MetadataHeaderIdStore;
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner;
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService;
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutLauncherGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver;
import com.k2.consolelauncher.shortcuts.data.SmartRulesGatewayAdapter;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.data.db.SmartFolderDao;
import com.k2.consolelauncher.shortcuts.data.db.SmartFolderDao$playTotalsFlow$$inlined$map$1;
import com.k2.consolelauncher.shortcuts.data.playtime.AndroidUsageEventSource;
import com.k2.consolelauncher.shortcuts.data.playtime.AndroidUsageEventSourceKt;
import com.k2.consolelauncher.shortcuts.di.RomIdentityScansImpl;
import com.k2.consolelauncher.shortcuts.di.ShortcutsModuleKt$shortcutsModule$lambda$0$51$$inlined$map$1;
import com.k2.consolelauncher.shortcuts.domain.Banner3dsService;
import com.k2.consolelauncher.shortcuts.domain.FolderContentsRepository;
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver;
import com.k2.consolelauncher.shortcuts.domain.GameFileArt;
import com.k2.consolelauncher.shortcuts.domain.GameFileArtSource;
import com.k2.consolelauncher.shortcuts.domain.GameFileArtVersion;
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;
import com.k2.consolelauncher.shortcuts.domain.GameStartStage;
import com.k2.consolelauncher.shortcuts.domain.M3UCreationService;
import com.k2.consolelauncher.shortcuts.domain.NdsBannerService;
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncherGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService;
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat;
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor;
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver;
import com.k2.consolelauncher.shortcuts.domain.smart.SmartSourceFolders;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Factory definitions of the shortcuts module; {@code kind} selects which dependency is built.
 */
public final class ShortcutServiceFactory implements TwoArgFunction {
   /**
    * Chooses the recipe that invoke runs and is set once in the constructor, so a given instance
    * always builds the same kind of object. Values 0 to 28 have their own cases. Any other value,
    * negative or above 28, falls to the default branch and builds a FolderContentsRepository.
    */
   public final int kind;

   /**
    * Accepts any int without a range check. An out-of-range kind is not rejected here; it quietly
    * selects the default recipe when invoke runs.
    */
   public ShortcutServiceFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Dispatches on kind and returns the built object typed as Object, so the caller must cast it
    * back to the type that kind produces. p0 must be a DiScope for every kind except 14, or the
    * first cast throws ClassCastException. Each lookup result is cast as well, so a scope binding
    * of an unexpected type fails the same way.
    */
   @Override
   public Object invoke(Object p0, Object p1) {
      // Every case returns directly, so control never falls through from one kind into the next.
      switch (this.kind) {
         // Kind 0 needs nothing but the Context held by the scope.
         case 0: {
            DiScope scope = (DiScope)p0;
            // Every lookup in this method passes null for both extra arguments of get, so bindings
            // are matched by class alone.
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class), null, null);
            return new ShortcutDefaultsResolver(context);
         }
         // Kind 1 relies on the ShortcutRuntimeResolver type that kind 2 builds, plus the index
         // repository.
         case 1: {
            DiScope scope = (DiScope)p0;
            ShortcutRuntimeResolver runtimeResolver = (ShortcutRuntimeResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutRuntimeResolver.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            // Only the first two arguments come from the scope. The third is null, and the
            // trailing 4 and null are fixed literals.
            return new ShortcutRandomGameResolver(runtimeResolver, indexRepository, null, 4, null);
         }
         // Kind 2 builds the ShortcutRuntimeResolver that kinds 1, 22 and 28 look up. It draws on
         // context, platforms, settings, shortcut metadata and the platform game scanner.
         case 2: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class), null, null);
            RetroPlatformRepository platformRepository = (RetroPlatformRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RetroPlatformRepository.class),
               null,
               null);
            SettingsRepository settingsRepository = (SettingsRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SettingsRepository.class),
               null,
               null);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            PlatformGameScanner gameScanner = (PlatformGameScanner)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(PlatformGameScanner.class),
               null,
               null);
            // Five collaborators come from the scope, followed by the literals 0, 32 and null.
            return new ShortcutRuntimeResolver(context, platformRepository, settingsRepository, metadataStore, gameScanner, 0, 32, null);
         }
         // Kind 3 pairs the metadata store with RomFileStat to build the hash computer.
         case 3: {
            DiScope scope = (DiScope)p0;
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            RomFileStat romFileStat = (RomFileStat)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(RomFileStat.class),
               null,
               null);
            // RomFileStat here is the scope's own binding. Kind 13 takes the same binding but
            // wraps it in a new ContentRomFileAccess.
            return new RomHashComputer(metadataStore, romFileStat);
         }
         // Kind 4 constructs nothing itself. It hands back the DAO owned by the resolved
         // ShortcutDatabase, and kinds 13, 22 and 28 then request ShortcutDao from the scope.
         case 4: {
            DiScope scope = (DiScope)p0;
            return ((ShortcutDatabase)scope
                  .get(ReflectionAccess.factory.getOrCreateKotlinClass(ShortcutDatabase.class), null, null))
               .getShortcutDao();
         }
         // Kind 5 assembles the launch gateway from seven scope lookups plus one provider object.
         case 5: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            RetroPlatformRepository platformRepository = (RetroPlatformRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RetroPlatformRepository.class),
               null,
               null);
            SettingsRepository settingsRepository = (SettingsRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SettingsRepository.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            StringResolver stringResolver = (StringResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(StringResolver.class),
               null,
               null);
            // The gateway gets a ScopeFunction0Provider over the same scope instead of a value
            // resolved now. The integer passed with the scope differs per use: 23 here, 22 in kind
            // 7 and 24 in kind 10.
            ScopeFunction0Provider provider = new ScopeFunction0Provider(scope, 23);
            PlayTimeTracker playTimeTracker = (PlayTimeTracker)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(PlayTimeTracker.class),
               null,
               null);
            // RunningGameService is looked up inline as the eighth argument. The scope must
            // therefore bind PlayTimeTracker and RunningGameService before this gateway can be
            // built.
            return new AndroidShortcutLaunchGateway(context,
               platformRepository,
               settingsRepository,
               indexRepository,
               stringResolver,
               provider,
               playTimeTracker,
               (RunningGameService)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(RunningGameService.class),
                  null,
                  null));
         }
         // Kind 6 derives both guard inputs from the Context bound in the scope.
         case 6: {
            DiScope scope = (DiScope)p0;
            // Context is looked up once for this app's own package name and again to compute the
            // ignored set. Both lookups use the same class key.
            String packageName = (
                  (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
                     null,
                     null)
               )
               .getPackageName();
            // ignoredPackageNames returns a raw Set computed from the Context. The guard receives
            // it together with the package name above.
            Set ignoredPackageNames = AndroidUsageEventSourceKt.ignoredPackageNames(
               (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
                  null,
                  null)
            );
            return new RunningGameGuard(packageName, ignoredPackageNames);
         }
         // Kind 7 builds the no-root controller on top of the RunningGameGuard type that kind 6
         // builds.
         case 7: {
            DiScope scope = (DiScope)p0;
            PackageActions packageActions = (PackageActions)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(PackageActions.class),
               null,
               null);
            RunningGameGuard guard = (RunningGameGuard)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RunningGameGuard.class),
               null,
               null);
            // The provider uses 22, one of three values used in this switch.
            ScopeFunction0Provider provider = new ScopeFunction0Provider(scope, 22);
            // Argument order is package actions, guard, provider, matching the constructor
            // positions.
            return new NoRootRunningGameController(packageActions, guard, provider);
         }
         // Kind 8 wraps whatever ShortcutLaunchGateway the scope binds, together with the metadata
         // store.
         case 8: {
            DiScope scope = (DiScope)p0;
            ShortcutLaunchGateway launchGateway = (ShortcutLaunchGateway)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutLaunchGateway.class),
               null,
               null);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            // The ShortcutLaunchService built here is what kind 9 looks up.
            return new ShortcutLaunchService(launchGateway, metadataStore);
         }
         // Kind 9 joins the launch service with three display collaborators: selection,
         // active-display tracking and display settings.
         case 9: {
            DiScope scope = (DiScope)p0;
            ShortcutLaunchService launchService = (ShortcutLaunchService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutLaunchService.class),
               null,
               null);
            DisplaySelectionManager selectionManager = (DisplaySelectionManager)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(DisplaySelectionManager.class),
               null,
               null);
            ActiveDisplayTracker displayTracker = (ActiveDisplayTracker)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ActiveDisplayTracker.class),
               null,
               null);
            DisplaySettingsManager displaySettingsManager = (DisplaySettingsManager)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(DisplaySettingsManager.class),
               null,
               null);
            // The four arguments are positional, with the launch service first and the three
            // display collaborators after it.
            return new ShortcutLauncherGatewayAdapter(launchService, selectionManager, displayTracker, displaySettingsManager);
         }
         // Kind 10 keeps only a provider over the scope, using 24. Kind 11 serves the animator it
         // builds.
         case 10: {
            DiScope scope = (DiScope)p0;
            ScopeFunction0Provider provider = new ScopeFunction0Provider(scope, 24);
            // GameStartAnimator receives no other collaborator from the scope.
            return new GameStartAnimator(provider);
         }
         // Kind 11 builds nothing new for GameStartStage.
         case 11: {
            // Looking up GameStartAnimator and casting means a GameStartStage request returns
            // whatever the scope holds for GameStartAnimator. If that object did not implement
            // GameStartStage, the cast would throw at runtime.
            DiScope scope = (DiScope)p0;
            // GameStartStage is served by the GameStartAnimator instance
            return (GameStartStage)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(GameStartAnimator.class),
               null,
               null);
         }
         // Kind 12 needs the launcher gateway, the start stage and the running game service
         // together.
         case 12: {
            DiScope scope = (DiScope)p0;
            ShortcutLauncherGateway launcherGateway = (ShortcutLauncherGateway)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutLauncherGateway.class),
               null,
               null);
            // Through kind 11, this lookup in turn resolves GameStartAnimator. Building the
            // launcher therefore also needs the animator's binding.
            GameStartStage startStage = (GameStartStage)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(GameStartStage.class),
               null,
               null);
            RunningGameService runningGameService = (RunningGameService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RunningGameService.class),
               null,
               null);
            // RunningGameService also feeds the launch gateway of kind 5, so the launcher and the
            // gateway both look it up from the scope.
            return new ShortcutLauncher(launcherGateway, startStage, runningGameService);
         }
         // Kind 13 mixes scope lookups with two helpers it creates itself.
         case 13: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            ShortcutDao shortcutDao = (ShortcutDao)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(ShortcutDao.class),
               null,
               null);
            RomHashProvider hashProvider = (RomHashProvider)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RomHashProvider.class),
               null,
               null);
            RomFileStat romFileStat = (RomFileStat)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(RomFileStat.class),
               null,
               null);
            // ContentRomFileAccess is created here on each invocation rather than taken from the
            // scope. Each RomIdentityScansImpl therefore gets its own instance built over the
            // Context and RomFileStat.
            ContentRomFileAccess fileAccess = new ContentRomFileAccess(context, romFileStat);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            // MetadataHeaderIdStore is likewise new on each call and wraps the shared metadata
            // store from the scope.
            MetadataHeaderIdStore headerIdStore = new MetadataHeaderIdStore(metadataStore);
            // Argument order is context, file access, hash provider, header id store, then the
            // shortcut DAO.
            return new RomIdentityScansImpl(context, fileAccess, hashProvider, headerIdStore, shortcutDao);
         }
         // Kind 14 needs no collaborators and never casts p0, so it is the one kind that works
         // without a DiScope.
         case 14: {
            return new GameFileArtVersion();
         }
         // Kind 15 does the same as kind 4, but for the smart folder DAO that kind 22 looks up.
         case 15: {
            DiScope scope = (DiScope)p0;
            return ((ShortcutDatabase)scope
                  .get(ReflectionAccess.factory.getOrCreateKotlinClass(ShortcutDatabase.class), null, null))
               .getSmartFolderDao();
         }
         // Kind 16 assembles the art sources that GameFileArt consults.
         case 16: {
            DiScope scope = (DiScope)p0;
            Object artTypes = GameFileArt.artTypes;
            // The array fixes the source order: 3DS banner, then NDS banner, then generic file
            // metadata. GameFileArt receives them in that order. The array is sized exactly 3, and
            // its runtime type is GameFileArtSource[], so storing a lookup result that is not a
            // GameFileArtSource throws ArrayStoreException.
            Object[] sources = new GameFileArtSource[3];
            sources[0] = scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Banner3dsService.class),
               null,
               null);
            sources[1] = scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(NdsBannerService.class),
               null,
               null);
            sources[2] = scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(GameFileMetaService.class),
               null,
               null);
            // The list is built from the array, so a new source needs both a larger array and a
            // new slot assignment.
            List sourceList = CollectionUtils.listOf(sources);
            return new GameFileArt(sourceList);
         }
         // Kind 17 builds the image service that kinds 19 and 23 depend on, from thirteen
         // collaborators.
         case 17: {
            DiScope scope = (DiScope)p0;
            Object artSlots = ShortcutImageService.defaultArtSlots;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            RetroPlatformRepository platformRepository = (RetroPlatformRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RetroPlatformRepository.class),
               null,
               null);
            CustomImageRepository customImageRepository = (CustomImageRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(CustomImageRepository.class),
               null,
               null);
            FileManager fileManager = (FileManager)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(FileManager.class),
               null,
               null);
            SettingsRepository settingsRepository = (SettingsRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SettingsRepository.class),
               null,
               null);
            AppIconCache iconCache = (AppIconCache)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(AppIconCache.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            AppCoroutineScope coroutineScope = (AppCoroutineScope)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(AppCoroutineScope.class),
               null,
               null);
            MediaDownloader mediaDownloader = (MediaDownloader)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(MediaDownloader.class),
               null,
               null);
            // GameFileArt and GameFileArtVersion are the types that kinds 16 and 14 build, reached
            // here through the scope.
            GameFileArt gameFileArt = (GameFileArt)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(GameFileArt.class),
               null,
               null);
            GameFileArtVersion artVersion = (GameFileArtVersion)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(GameFileArtVersion.class),
               null,
               null);
            // PackGameArt is optional. getOrNull allows a scope without that binding, and the
            // check below substitutes PackGameArt.None.instance. The image service therefore
            // always receives a non-null value.
            PackGameArt packGameArt = (PackGameArt)scope.getOrNull(ReflectionAccess.factory.getOrCreateKotlinClass(PackGameArt.class),
               null);
            if (packGameArt == null) {
               packGameArt = PackGameArt.None.instance;
            }

            // The thirteen collaborators are positional and are followed by the literals null,
            // 8192 and null. Adding a collaborator means matching the constructor's parameter
            // positions exactly.
            return new ShortcutImageService(context,
               metadataStore,
               platformRepository,
               customImageRepository,
               fileManager,
               settingsRepository,
               iconCache,
               indexRepository,
               coroutineScope,
               mediaDownloader,
               gameFileArt,
               artVersion,
               packGameArt,
               null,
               8192,
               null);
         }
         // Kind 18 builds the edit service that kind 20 looks up.
         case 18: {
            DiScope scope = (DiScope)p0;
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            // Only the libraryFlow field of SettingsRepository is passed on, so the edit service
            // sees the library setting stream and not the repository.
            SettingStateFlow libraryFlow = ((SettingsRepository)scope
                  .get(ReflectionAccess.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null))
               .libraryFlow;
            return new ShortcutEditService(metadataStore, libraryFlow);
         }
         // Kind 19 ties metadata, index, home shortcuts and the image service of kind 17 into the
         // entity creation service that kind 27 uses.
         case 19: {
            DiScope scope = (DiScope)p0;
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(HomeShortcutsRepository.class),
               null,
               null);
            ShortcutImageService imageService = (ShortcutImageService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutImageService.class),
               null,
               null);
            // The fifth argument is null, followed by the literals 16 and null.
            return new ShortcutEntityCreationService(metadataStore, indexRepository, homeShortcutsRepository, imageService, null, 16, null);
         }
         // Kind 20 builds the uninstall service. It needs the cleanup service, the edit service of
         // kind 18 and the retro entity cache store.
         case 20: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            ShortcutCleanupService cleanupService = (ShortcutCleanupService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutCleanupService.class),
               null,
               null);
            ShortcutEditService editService = (ShortcutEditService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutEditService.class),
               null,
               null);
            RetroEntityCacheStore entityCacheStore = (RetroEntityCacheStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(RetroEntityCacheStore.class),
               null,
               null);
            // Kind 24 looks up the result, so smart source folders rest on this chain of
            // dependencies.
            return new ShortcutUninstallService(context, metadataStore, indexRepository, cleanupService, editService, entityCacheStore);
         }
         // Kind 21 needs only context, metadata store and index repository.
         case 21: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            return new M3UCreationService(context, metadataStore, indexRepository);
         }
         // Kind 22 builds the smart folder resolver that kinds 27 and 28 share through the scope.
         case 22: {
            DiScope scope = (DiScope)p0;
            ShortcutDao shortcutDao = (ShortcutDao)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(ShortcutDao.class),
               null,
               null);
            SmartFolderDao smartFolderDao = (SmartFolderDao)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(SmartFolderDao.class),
               null,
               null);
            ShortcutRuntimeResolver runtimeResolver = (ShortcutRuntimeResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutRuntimeResolver.class),
               null,
               null);
            // The play totals come from calling playTotalsFlow() on a SmartFolderDao obtained by a
            // second lookup of the same class as smartFolderDao above. The resolver receives that
            // flow object.
            SmartFolderDao$playTotalsFlow$$inlined$map$1 playTotals = ((SmartFolderDao)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SmartFolderDao.class),
               null,
               null)).playTotalsFlow();
            AppCoroutineScope coroutineScope = (AppCoroutineScope)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(AppCoroutineScope.class),
               null,
               null);
            // getAll gathers every FolderMembershipSource bound in the scope, so the resolver sees
            // all registered sources. Adding a source only needs a new binding, not a change here.
            ArrayList membershipSources = scope.getAll(ReflectionAccess.factory.getOrCreateKotlinClass(FolderMembershipSource.class));
            return new SmartFolderResolver(shortcutDao, smartFolderDao, runtimeResolver, playTotals, coroutineScope, membershipSources);
         }
         // Kind 23 builds the EsdeMediaImporter on top of the image service of kind 17.
         case 23: {
            DiScope scope = (DiScope)p0;
            FileManager fileManager = (FileManager)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(FileManager.class),
               null,
               null);
            CustomImageRepository customImageRepository = (CustomImageRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(CustomImageRepository.class),
               null,
               null);
            ShortcutImageService imageService = (ShortcutImageService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutImageService.class),
               null,
               null);
            // Argument order is file manager, custom image repository, then image service.
            return new EsdeMediaImporter(fileManager, customImageRepository, imageService);
         }
         // Kind 24 relies on the uninstall service of kind 20 as well as the metadata, index and
         // home shortcut repositories.
         case 24: {
            DiScope scope = (DiScope)p0;
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(HomeShortcutsRepository.class),
               null,
               null);
            ShortcutUninstallService uninstallService = (ShortcutUninstallService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutUninstallService.class),
               null,
               null);
            return new SmartSourceFolders(metadataStore, indexRepository, homeShortcutsRepository, uninstallService);
         }
         // Kind 25 needs only the metadata store. Its editor is what kind 27 looks up.
         case 25: {
            DiScope scope = (DiScope)p0;
            ShortcutMetadataStore metadataStore = (ShortcutMetadataStore)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutMetadataStore.class),
               null,
               null);
            return new SmartFolderEditor(metadataStore);
         }
         // Kind 26 builds the usage event source from the Context alone. The companion
         // AndroidUsageEventSourceKt function supplies kind 6's ignored set.
         case 26: {
            DiScope scope = (DiScope)p0;
            Context context = (Context)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(Context.class),
               null,
               null);
            return new AndroidUsageEventSource(context);
         }
         // Kind 27 combines the index repository with the smart folder resolver of kind 22, the
         // editor of kind 25 and the entity creation service of kind 19.
         case 27: {
            DiScope scope = (DiScope)p0;
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            SmartFolderResolver smartFolderResolver = (SmartFolderResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SmartFolderResolver.class),
               null,
               null);
            SmartFolderEditor smartFolderEditor = (SmartFolderEditor)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SmartFolderEditor.class),
               null,
               null);
            ShortcutEntityCreationService entityCreationService = (ShortcutEntityCreationService)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutEntityCreationService.class),
               null,
               null);
            return new SmartRulesGatewayAdapter(indexRepository, smartFolderResolver, smartFolderEditor, entityCreationService);
         }
         // Kind 28 builds the FolderContentsResolver that the default branch consumes.
         case 28: {
            DiScope scope = (DiScope)p0;
            ShortcutRuntimeResolver runtimeResolver = (ShortcutRuntimeResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutRuntimeResolver.class),
               null,
               null);
            ShortcutDao shortcutDao = (ShortcutDao)scope.get(ReflectionAccess.factory.getOrCreateKotlinClass(ShortcutDao.class),
               null,
               null);
            BrowsePagingRepository pagingRepository = (BrowsePagingRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(BrowsePagingRepository.class),
               null,
               null);
            SmartFolderResolver smartFolderResolver = (SmartFolderResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(SmartFolderResolver.class),
               null,
               null);
            // As in kind 18, only the libraryFlow field is read from SettingsRepository.
            SettingStateFlow libraryFlow = ((SettingsRepository)scope
                  .get(ReflectionAccess.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null))
               .libraryFlow;
            // The library flow is transformed by
            // ShortcutsModuleKt$shortcutsModule$lambda$0$51$$inlined$map$1 and then wrapped by
            // FlowUtils.wrap into a ReadableFlow. The resolver receives only this derived flow.
            ReadableFlow mappedFlow = FlowUtils.wrap(new ShortcutsModuleKt$shortcutsModule$lambda$0$51$$inlined$map$1(libraryFlow));
            // Folder contents draw on runtime resolution, the shortcut DAO, browse paging and the
            // smart folder resolver, in that positional order.
            return new FolderContentsResolver(runtimeResolver, shortcutDao, pagingRepository, smartFolderResolver, mappedFlow);
         }
         // Handles every kind without its own case, not only 29. A kind outside 0 to 28 therefore
         // quietly yields a FolderContentsRepository instead of failing.
         default: {
            DiScope scope = (DiScope)p0;
            ShortcutIndexRepository indexRepository = (ShortcutIndexRepository)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(ShortcutIndexRepository.class),
               null,
               null);
            FolderContentsResolver contentsResolver = (FolderContentsResolver)scope.get(ReflectionAccess.factory
                  .getOrCreateKotlinClass(FolderContentsResolver.class),
               null,
               null);
            // The repository layers the index repository over the FolderContentsResolver that kind
            // 28 builds. Resolving it therefore pulls in kind 28's dependencies, and through them
            // those of kind 22.
            return new FolderContentsRepository(indexRepository, contentsResolver);
         }
      }
   }
}
