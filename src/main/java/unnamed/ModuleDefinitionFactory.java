/*
 * Builds the objects of the shortcut feature on request, and the kind number held by each instance
 * picks which constructor invoke calls. For most kinds the first argument is a d67, whose a method
 * is asked for each dependency by its class, so objects built under one kind become inputs to
 * others. For example, the DatabaseBackupManager of kind 12 feeds the metadata store, the entity
 * factory, the image repository and the backup archive manager. Kinds 6 and 7 instead take an
 * EditableRetroGameInfo and a String and return an edited copy. Several constructors get a
 * trailing int mask and null, which leave the flagged parameters at their defaults.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.ExtraPublicSettings;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.CustomImageCache;
import com.k2.consolelauncher.core.domain.HomeSettingsGateway;
import com.k2.consolelauncher.core.domain.LibraryMaintenanceGate;
import com.k2.consolelauncher.core.domain.NotificationDispatcher;
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.shortcuts.data.AppIconCache;
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager;
import com.k2.consolelauncher.shortcuts.data.ContentRomFileStat;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.DefaultArtRefreshJob;
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService;
import com.k2.consolelauncher.shortcuts.data.IconCacheManifestStore;
import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler;
import com.k2.consolelauncher.shortcuts.data.LaunchedGameRecordImpl;
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator;
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeJob;
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner;
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob;
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner;
import com.k2.consolelauncher.shortcuts.data.PlaySessionIdReferenceStore;
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore;
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasCanonicalizer;
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruneJob;
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys;
import com.k2.consolelauncher.shortcuts.data.RoomLocalDuplicateFolds;
import com.k2.consolelauncher.shortcuts.data.RoomShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.ScrapedTitleSyncJob;
import com.k2.consolelauncher.shortcuts.data.SharedPreferencesPlatformScanRetryStore;
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService;
import com.k2.consolelauncher.shortcuts.data.ShortcutEntityFactory;
import com.k2.consolelauncher.shortcuts.data.ShortcutEntitySource;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexBroadcastBridge;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.data.TitleKeyMaintainer;
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformSettingsGateway;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRetroSettingsGateway;
import com.k2.consolelauncher.shortcuts.domain.smart.SmartRulesGateway;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.di.ShortcutMenuModuleKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Dependency definitions of the shortcut modules; kind selects which one is built.
public final class ModuleDefinitionFactory implements p83 {
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 28 select their own case,
     * and any other value, negatives included, falls to the default case.
     */
    public final int kind;

    /**
     * Accepts any int without checking it, so the meaning of a kind comes only from the switch in
     * invoke.
     */
    public ModuleDefinitionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * obj is cast to whatever type the chosen case expects, so a wrong argument fails with
     * ClassCastException. obj2 is read only by kinds 6 and 7, and kinds 5 and 14 read neither
     * argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case returns from inside its own block, so control never falls through from one
        // kind to the next.
        switch (kind) {
            case 0: {
                d67 single = (d67) obj;
                // The fourth argument is null with mask 8 (bit 3 set), so that parameter keeps its
                // default and only the three looked-up values are supplied.
                return new ShortcutPlatformSettingsViewModel((ShortcutPlatformSettingsGateway) single.a(qo6.a.getOrCreateKotlinClass(ShortcutPlatformSettingsGateway.class), null, null), (StringResolver) single.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null), (NotificationDispatcher) single.a(qo6.a.getOrCreateKotlinClass(NotificationDispatcher.class), null, null), null, 8, null);
            }
            case 1: {
                d67 single = (d67) obj;
                // Mask 4 sets bit 2, so the third parameter, passed as null, keeps its default.
                return new ShortcutRetroSettingsViewModel((ShortcutRetroSettingsGateway) single.a(qo6.a.getOrCreateKotlinClass(ShortcutRetroSettingsGateway.class), null, null), (StringResolver) single.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null), null, 4, null);
            }
            case 2: {
                d67 factory = (d67) obj;
                // Unlike the other view models here, this one gets the Android Context and the
                // index repository directly rather than a gateway.
                return new ShortcutMenuViewModel((Context) factory.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutIndexRepository) factory.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null));
            }
            case 3: {
                d67 factory = (d67) obj;
                // Built like kind 1: mask 4 leaves the third parameter at its default.
                return new ShortcutMediaViewModel((ShortcutMediaGateway) factory.a(qo6.a.getOrCreateKotlinClass(ShortcutMediaGateway.class), null, null), (StringResolver) factory.a(qo6.a.getOrCreateKotlinClass(StringResolver.class), null, null), null, 4, null);
            }
            case 4: {
                d67 viewModel = (d67) obj;
                // Needs only the smart rules gateway, with no defaulted parameters.
                return new SmartRulesViewModel((SmartRulesGateway) viewModel.a(qo6.a.getOrCreateKotlinClass(SmartRulesGateway.class), null, null));
            }
            case 5: {
                // Returns the appEntries value held by ShortcutMenuModuleKt, not a new object
                // built here, and ignores both arguments.
                return ShortcutMenuModuleKt.appEntries;
            }
            case 6: {
                // Works as an edit step: the current info and the new text come in, and a new
                // EditableRetroGameInfo comes out while the input object is left as it was.
                EditableRetroGameInfo initialize = (EditableRetroGameInfo) obj;
                // Within the twelve low bits of the mask 4087, every bit is set except bit 3
                // (value 8, since 4095 minus 8 is 4087). That is why only the fourth argument is
                // taken from value and the other eleven keep the values from initialize.
                String value = (String) obj2;
                // copy that replaces only the fourth field
                return EditableRetroGameInfo.copy$default(initialize, null, null, null, value, null, null, null, null, null, null, null, null, 4087);
            }
            case 7: {
                EditableRetroGameInfo initialize = (EditableRetroGameInfo) obj;
                // 4063 is 4095 minus 32, which clears only bit 5, so value goes into the sixth
                // parameter and the rest are copied unchanged.
                String value = (String) obj2;
                // copy that replaces only the sixth field
                return EditableRetroGameInfo.copy$default(initialize, null, null, null, null, null, value, null, null, null, null, null, null, 4063);
            }
            case 8: {
                d67 single = (d67) obj;
                // OverlayContextPolicy is built here with argument 0 rather than looked up, so
                // each record gets its own policy instance.
                return new LaunchedGameRecordImpl((ClForegroundState) single.a(qo6.a.getOrCreateKotlinClass(ClForegroundState.class), null, null), new OverlayContextPolicy(0), (qj1) single.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null));
            }
            case 9: {
                d67 single = (d67) obj;
                // Only the settingsState field of the SettingsRepository is passed on, so the job
                // holds that state and not the repository.
                return new ScrapedTitleSyncJob((ShortcutMetadataStore) single.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), ((SettingsRepository) single.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).settingsState);
            }
            case 10: {
                d67 single = (d67) obj;
                // Each of the five jobs is looked up by its concrete class and then cast to
                // LibraryUpgradeJob, so each must be resolvable and implement that type or the
                // call throws. The array order fixes their order in the list the runner receives.
                // The third argument is created anew on every call rather than looked up.
                return new LibraryUpgradeRunner(e24.P(new LibraryUpgradeJob[]{(LibraryUpgradeJob) single.a(qo6.a.getOrCreateKotlinClass(TitleKeyMaintainer.class), null, null), (LibraryUpgradeJob) single.a(qo6.a.getOrCreateKotlinClass(RetroIdAliasPruneJob.class), null, null), (LibraryUpgradeJob) single.a(qo6.a.getOrCreateKotlinClass(MinimalArtFillJob.class), null, null), (LibraryUpgradeJob) single.a(qo6.a.getOrCreateKotlinClass(DefaultArtRefreshJob.class), null, null), (LibraryUpgradeJob) single.a(qo6.a.getOrCreateKotlinClass(ScrapedTitleSyncJob.class), null, null)}), (LibraryMaintenanceGate) single.a(qo6.a.getOrCreateKotlinClass(LibraryMaintenanceGate.class), null, null), mq1.c(kh0.O0(jz4.b(), fy1.Y)));
            }
            case 11: {
                d67 single = (d67) obj;
                // Depends on the DatabaseBackupManager that kind 12 builds, together with the DAO,
                // the title keys and the id canonicalizer.
                return new RoomShortcutMetadataStore((ShortcutDao) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDao.class), null, null), (DatabaseBackupManager) single.a(qo6.a.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null), (RetroTitleKeys) single.a(qo6.a.getOrCreateKotlinClass(RetroTitleKeys.class), null, null), (ShortcutIdCanonicalizer) single.a(qo6.a.getOrCreateKotlinClass(ShortcutIdCanonicalizer.class), null, null));
            }
            case 12: {
                d67 single = (d67) obj;
                // Mask 504 is 8+16+32+64+128+256, bits 3 through 8. It matches the six nulls after
                // the three looked-up arguments, so all six of those parameters keep their
                // defaults.
                return new DatabaseBackupManager((Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutDatabase) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDatabase.class), null, null), (qj1) single.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null), null, null, null, null, null, null, 504, null);
            }
            case 13: {
                d67 single = (d67) obj;
                Context context = (Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
                DatabaseBackupManager databaseBackupManager = (DatabaseBackupManager) single.a(qo6.a.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null);
                FileManager fileManager = (FileManager) single.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null);
                CustomImageCache customImageCache = (CustomImageCache) single.a(qo6.a.getOrCreateKotlinClass(CustomImageCache.class), null, null);
                // b yields every registered ExtraPublicSettings rather than a single one, so this
                // list can be empty.
                ArrayList extraPublicSettings = single.b(qo6.a.getOrCreateKotlinClass(ExtraPublicSettings.class));
                // Only the name of each setting is kept, in the order b returned them. With no
                // settings registered, names is an empty list and the archive manager still gets
                // built.
                List names = new ArrayList(p41.j0(extraPublicSettings, 10));
                Iterator settingsIterator = extraPublicSettings.iterator();
                while (settingsIterator.hasNext()) {
                    names.add(((ExtraPublicSettings) settingsIterator.next()).name);
                }
                // Mask 16 sets bit 4, so the fifth parameter, passed as null, keeps its default,
                // while names fills the sixth.
                return new BackupArchiveManager(context, databaseBackupManager, fileManager, customImageCache, null, names, 16, null);
            }
            case 14: {
                // Needs no dependencies, and a new instance with argument 0 is made on each call.
                return new ContentRomFileStat(0);
            }
            case 15: {
                d67 single = (d67) obj;
                // Takes six collaborators, among them the DatabaseBackupManager of kind 12, the
                // scanner and the platform repository.
                return new ShortcutEntityFactory((Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (PlatformGameScanner) single.a(qo6.a.getOrCreateKotlinClass(PlatformGameScanner.class), null, null), (ShortcutDao) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDao.class), null, null), (RetroEntityCacheStore) single.a(qo6.a.getOrCreateKotlinClass(RetroEntityCacheStore.class), null, null), (RetroPlatformRepository) single.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null), (DatabaseBackupManager) single.a(qo6.a.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null));
            }
            case 16: {
                d67 single = (d67) obj;
                // Wraps the ShortcutEntityFactory built by kind 15, so that kind must be
                // resolvable first.
                return new ShortcutEntitySource((ShortcutEntityFactory) single.a(qo6.a.getOrCreateKotlinClass(ShortcutEntityFactory.class), null, null));
            }
            case 17: {
                d67 single = (d67) obj;
                // Needs only the Context.
                return new SharedPreferencesPlatformScanRetryStore((Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 18: {
                d67 single = (d67) obj;
                // Reads legacy data through the FileManager and writes through the DAO, with the
                // platform repository as a third input. No parameters are defaulted.
                return new LegacyShortcutJsonMigrator((FileManager) single.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null), (ShortcutDao) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDao.class), null, null), (RetroPlatformRepository) single.a(qo6.a.getOrCreateKotlinClass(RetroPlatformRepository.class), null, null));
            }
            case 19: {
                d67 single = (d67) obj;
                // Mask 32 sets bit 5, so the sixth parameter, passed as 0L, keeps its default. The
                // five parameters before it come from lookups.
                return new CustomImageRepository((FileManager) single.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null), (ShortcutDao) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDao.class), null, null), (ShortcutDatabase) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDatabase.class), null, null), (qj1) single.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null), (DatabaseBackupManager) single.a(qo6.a.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null), 0L, 32, null);
            }
            case 20: {
                d67 single = (d67) obj;
                // The lookup is by CustomImageRepository and the result is cast to
                // CustomImageCache, so asking for the cache yields the object resolved for the
                // repository class, which kind 19 builds. A result that does not implement the
                // cache would throw ClassCastException here.
                return (CustomImageCache) single.a(qo6.a.getOrCreateKotlinClass(CustomImageRepository.class), null, null);
            }
            case 21: {
                d67 single = (d67) obj;
                // Takes the whole SettingsRepository, unlike kind 9, which passes on only its
                // settingsState.
                return new AppIconCache((Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (FileManager) single.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null), (SettingsRepository) single.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            }
            case 22: {
                d67 single = (d67) obj;
                // Needs only the FileManager.
                return new IconCacheManifestStore((FileManager) single.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null));
            }
            case 23: {
                d67 single = (d67) obj;
                // Combines the DAO with the metadata store built by kind 11.
                return new RoomLocalDuplicateFolds((ShortcutDao) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDao.class), null, null), (ShortcutMetadataStore) single.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null));
            }
            case 24: {
                d67 single = (d67) obj;
                // Needs eight collaborators, among them the ShortcutCleanupService of kind 28 and
                // the AppIconCache and IconCacheManifestStore of kinds 21 and 22, so all of these
                // must be resolvable for this call to succeed.
                return new ShortcutIndexBroadcastBridge((Context) single.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ShortcutIndexRepository) single.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutCleanupService) single.a(qo6.a.getOrCreateKotlinClass(ShortcutCleanupService.class), null, null), (AppIconCache) single.a(qo6.a.getOrCreateKotlinClass(AppIconCache.class), null, null), (IconCacheManifestStore) single.a(qo6.a.getOrCreateKotlinClass(IconCacheManifestStore.class), null, null), (HomeShortcutsRepository) single.a(qo6.a.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null), (qj1) single.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null), (EmulatorAppMarker) single.a(qo6.a.getOrCreateKotlinClass(EmulatorAppMarker.class), null, null));
            }
            case 25: {
                d67 single = (d67) obj;
                // Only the alias DAO taken from the database is passed on, not the database
                // itself.
                return new RetroIdAliasCanonicalizer(((ShortcutDatabase) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDatabase.class), null, null)).retroIdAliasDao());
            }
            case 26: {
                d67 single = (d67) obj;
                // Receives the whole ShortcutDatabase. Kind 27 also looks this store up when it
                // builds the reconciler's list of stores.
                return new PlaySessionIdReferenceStore((ShortcutDatabase) single.a(qo6.a.getOrCreateKotlinClass(ShortcutDatabase.class), null, null));
            }
            case 27: {
                d67 single = (d67) obj;
                // These two lookups use a with no qualifier. The stores list below uses c with a
                // name, and the code treats a null result from c as no list being registered.
                HomeSettingsGateway homeSettingsGateway = (HomeSettingsGateway) single.a(qo6.a.getOrCreateKotlinClass(HomeSettingsGateway.class), null, null);
                ShortcutIdCanonicalizer shortcutIdCanonicalizer = (ShortcutIdCanonicalizer) single.a(qo6.a.getOrCreateKotlinClass(ShortcutIdCanonicalizer.class), null, null);
                // the named list of stores is optional; fall back to an empty list
                List referenceStores = (List) single.c(qo6.a.getOrCreateKotlinClass(List.class), new n28("shortcutIdReferenceStores"));
                // The store list the reconciler receives is built by o41.W0 from the looked-up
                // list (or fi2.c when that is null) together with the PlaySessionIdReferenceStore
                // resolved here.
                return new IdReferenceReconciler(homeSettingsGateway, shortcutIdCanonicalizer, o41.W0(referenceStores == null ? fi2.c : referenceStores, single.a(qo6.a.getOrCreateKotlinClass(PlaySessionIdReferenceStore.class), null, null)));
            }
            case 28: {
                d67 factory = (d67) obj;
                // Kind 24 and the default case both ask for this service, so they depend on it
                // being resolvable.
                return new ShortcutCleanupService((HomeShortcutsRepository) factory.a(qo6.a.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null), (ShortcutMetadataStore) factory.a(qo6.a.getOrCreateKotlinClass(ShortcutMetadataStore.class), null, null), (ShortcutIndexRepository) factory.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutIdCanonicalizer) factory.a(qo6.a.getOrCreateKotlinClass(ShortcutIdCanonicalizer.class), null, null));
            }
            default: {
                // Reached for kind 29 and for every value outside 0 to 28.
                d67 single = (d67) obj;
                // Combines the index repository, the edit service and the cleanup service of kind
                // 28, with no defaulted parameters.
                return new GameFolderRemovalService((ShortcutIndexRepository) single.a(qo6.a.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null), (ShortcutEditService) single.a(qo6.a.getOrCreateKotlinClass(ShortcutEditService.class), null, null), (ShortcutCleanupService) single.a(qo6.a.getOrCreateKotlinClass(ShortcutCleanupService.class), null, null));
            }
        }
    }
}
