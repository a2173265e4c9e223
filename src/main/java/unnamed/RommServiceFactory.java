/*
 * Supplies the two-argument callbacks for the RomM module: each instance holds a kind, and invoke
 * switches on it to run a UI step, turn an account state into a list of source origins, or act as
 * a definition factory that builds one RomM service. The factory cases take an InjectionScope and
 * pull their dependencies back out of it with scope.get, keyed by Kotlin class, so the services
 * are wired to each other only through those lookups. Most of the file-backed stores keep their
 * data in a shared romm subfolder of the app's internal files directory, while credentials go
 * under the no-backup directory. Apart from the final kind, no state is kept between calls, and
 * every factory case except kind 28 constructs a new object on each call.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.security.KeystoreSecretCipher;
import com.k2.consolelauncher.core.domain.ClPlatformDirectory;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.folders.SourceFolders;
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway;
import com.k2.consolelauncher.core.domain.games.SourceBadge;
import com.k2.consolelauncher.core.domain.games.SourceOrigin;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.discord.presentation.RichPresenceLifecycleObserverKt;
import com.k2.consolelauncher.romm.account.CioRommApiFactory;
import com.k2.consolelauncher.romm.account.RommAccount;
import com.k2.consolelauncher.romm.account.RommAccountRepository;
import com.k2.consolelauncher.romm.account.RommAccountState;
import com.k2.consolelauncher.romm.account.RommApiFactory;
import com.k2.consolelauncher.romm.account.RommServerStore;
import com.k2.consolelauncher.romm.account.RommSession;
import com.k2.consolelauncher.romm.api.RommServerUrl;
import com.k2.consolelauncher.romm.auth.RommCredentialsStore;
import com.k2.consolelauncher.romm.cache.RommDatabase;
import com.k2.consolelauncher.romm.cache.RommDownloadDao;
import com.k2.consolelauncher.romm.cache.RoomRommInstallStore;
import com.k2.consolelauncher.romm.cache.RoomRommLibraryCache;
import com.k2.consolelauncher.romm.collections.RommCollectionFolders;
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher;
import com.k2.consolelauncher.romm.collections.RommCollectionStore;
import com.k2.consolelauncher.romm.collections.RommCollectionSync;
import com.k2.consolelauncher.romm.collections.RommFolderMembership;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.di.RommStarts;
import com.k2.consolelauncher.romm.di.RommSyncStarter;
import com.k2.consolelauncher.romm.download.DefaultRommDownloads;
import com.k2.consolelauncher.romm.download.DownloadHost;
import com.k2.consolelauncher.romm.download.DownloadSessions;
import com.k2.consolelauncher.romm.download.FileRommDownloadPrefs;
import com.k2.consolelauncher.romm.download.LibraryPlatformMap;
import com.k2.consolelauncher.romm.download.RommDownloadPrefs;
import com.k2.consolelauncher.romm.download.RommDownloads;
import com.k2.consolelauncher.romm.download.RommInstallStore;
import com.k2.consolelauncher.romm.download.RommPlatformMap;
import com.k2.consolelauncher.romm.download.StoredDownloadSessions;
import com.k2.consolelauncher.romm.installs.AndroidRommInstallNotifier;
import com.k2.consolelauncher.romm.installs.FileInstallLedger;
import com.k2.consolelauncher.romm.installs.FileSendToDeviceSettings;
import com.k2.consolelauncher.romm.installs.InstallLedger;
import com.k2.consolelauncher.romm.installs.RommInstallNotifier;
import com.k2.consolelauncher.romm.installs.RommSendToDevice;
import com.k2.consolelauncher.romm.installs.RommSendToDeviceRunner;
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings;
import com.k2.consolelauncher.romm.library.RommLibrary;
import com.k2.consolelauncher.romm.library.RommLibraryCache;
import com.k2.consolelauncher.romm.library.RommServerIds;
import com.k2.consolelauncher.romm.saves.RommSaveStateStore;
import com.k2.consolelauncher.romm.saves.SaveSyncTargetStore;
import com.k2.consolelauncher.romm.source.AndroidRommSourceTexts;
import com.k2.consolelauncher.romm.source.RommCatalogueRefresher;
import com.k2.consolelauncher.romm.source.RommGameSource;
import com.k2.consolelauncher.romm.source.RommSourceTexts;

import java.io.File;
import java.util.Map;

/**
 * Implements BinaryFunction so that one class can serve as every callback; what the two Object
 * arguments must be depends entirely on kind, and arguments of the wrong type for a kind fail with
 * a ClassCastException inside invoke.
 */
public final class RommServiceFactory implements BinaryFunction {
    /**
     * Selector read by invoke and fixed at construction; values 0 through 28 have their own cases
     * and any other value falls through to the default branch.
     */
    public final int kind;

/**
 * Builds the kind 1 callback that maps an account state and a sync-time map to source origins.
 */
public RommServiceFactory(RommGameSource source) {
    this.kind = 1;
}

/**
 * Stores the caller's kind as given; it is the only constructor that can select kinds other than 0
 * and 1.
 */
public RommServiceFactory(byte flag, int kind) {
    this.kind = kind;
}

// The argument does not select the kind; this constructor always builds kind 0.
public RommServiceFactory(int kind) {
    this.kind = 0;
}

/**
 * For kind 3 and above, a is the InjectionScope that dependencies are resolved from and b is the
 * parameters holder; kinds 0 to 2 take the other argument types described at each case.
 */
@Override
public final Object invoke(Object a, Object b) {
    int kind = this.kind;
    // Shared return value for the cases that produce no object of their own.
    final UnitValue unit = UnitValue.INSTANCE;
    // Each kind selects one of the callbacks or definition factories below.
    switch (kind) {
        // Kind 0 expects a to be the UI composer and b an Integer, and registers the rich presence
        // lifecycle observer through that composer with ChangedFlags.update(1) as its flags
        // argument before returning the unit value.
        case 0:
            {
                UiComposer composer = (UiComposer)a;
                ((Integer)b).getClass();
                RichPresenceLifecycleObserverKt.RichPresenceLifecycleObserver(ChangedFlags.update(1), composer);
                return unit;
            }
        case 1:
            {
                // Kind 1: a is the current account state and b maps server ids to last sync times
                // in epoch milliseconds; the getClass calls below throw NullPointerException on a
                // null argument before any branching.
                RommAccountState state = (RommAccountState)a;
                Map syncTimes = (Map)b;
                state.getClass();
                syncTimes.getClass();
                // Each state that carries a server URL is paired with an online flag: only
                // Connected counts as online, while NeedsSignIn, Unreachable and
                // CertificateChanged still yield an origin but marked offline. NotConnected and
                // ServerTooOld yield the empty list instead of an origin.
                final ClassBinding binding;
                if (state instanceof RommAccountState.Connected)
                    binding = new ClassBinding((((RommAccountState.Connected)state).serverUrl), Boolean.TRUE);
                else if (state instanceof RommAccountState.NeedsSignIn)
                    binding = new ClassBinding((((RommAccountState.NeedsSignIn)state).serverUrl), Boolean.FALSE);
                else if (state instanceof RommAccountState.Unreachable)
                    binding = new ClassBinding((((RommAccountState.Unreachable)state).serverUrl), Boolean.FALSE);
                else if (state instanceof RommAccountState.CertificateChanged)
                    binding = new ClassBinding((((RommAccountState.CertificateChanged)state).serverUrl), Boolean.FALSE);
                else
                    if (state.equals(RommAccountState.NotConnected.INSTANCE) || (state instanceof RommAccountState.ServerTooOld))
                        return EmptyListHolder.INSTANCE;
                    else
                    {
                        // A state outside the handled subtypes goes to unmatchedBranch; the null
                        // after it is what the caller gets only if that call returns normally.
                        CoroutineErrors.unmatchedBranch();
                        return null;
                    }
                // binding.first holds the server URL and binding.second the online flag chosen in
                // the chain above.
                final String url = (String)binding.first;
                final boolean online = ((Boolean)binding.second).booleanValue();
                // The id derived from the raw URL string is both the origin id and the key into
                // the sync-time map, so the map must be keyed by the same hashServerId value for a
                // sync time to be found.
                final String id = RommServerIds.hashServerId(url);
                final RommServerUrl server = RommServerUrl.Companion.parseOrNull(url);
                String label;
                // The label is the host of the parsed URL; if parsing fails or the parsed base has
                // no host, the raw URL string is used instead, so an unparseable string passes
                // through unchanged as both label and badge text.
                if (server == null || (label = server.base.host) == null)
                    label = url;
                final SourceBadge.Cloud badge = new SourceBadge.Cloud(label);
                final Long lastSynced = (Long)syncTimes.get(id);
                // A server with no entry in the map gets 0, so an empty map yields
                // lastSyncedEpochMillis 0 rather than a null.
                final long lastSyncedEpochMillis = (lastSynced == null) ? 0L : lastSynced.longValue();
                // The result holds exactly one origin, tagged with the source key romm, the
                // derived id and label, the cloud badge and the online flag.
                return ListFactory.singletonList(
                    new SourceOrigin("romm", id, label, badge, online, lastSyncedEpochMillis, false, 64, null)
                );
            }
        case 2:
            {
                ((Integer)a).intValue();
                ((String)b).getClass();
                return unit;
            }
        // Kind 3 builds the collection folders view from the collection store and the source
        // folders, resolved from the scope in that order.
        case 3:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph graph = RommModuleKt.rommModule;
                // Both arguments are null-checked before anything is resolved, so a null scope or
                // parameters holder fails here with a NullPointerException rather than inside a
                // constructor; the same checks open every factory case.
                scope.getClass();
                parametersHolder.getClass();
                // Dependencies are resolved when this definition is created, so a type with no
                // binding in the scope makes this factory call fail rather than a later method
                // call.
                final RommCollectionStore store = (RommCollectionStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCollectionStore.class), null, null));
                return new RommCollectionFolders(
                    store,
                    (SourceFolders)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(SourceFolders.class), null, null))
                );
            }
        // Kind 4 links folder membership to the collection store and the downloads service, so it
        // can only be built when the scope can supply a RommDownloads.
        case 4:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph graph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                RommCollectionStore store = (RommCollectionStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCollectionStore.class), null, null));
                return new RommFolderMembership(
                    store,
                    (RommDownloads)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDownloads.class), null, null))
                );
            }
        // Kind 5 keeps the server record in romm/server.json under the app's internal files
        // directory; the relative path is joined onto that directory, so the romm subfolder is
        // shared with the other JSON files built below.
        case 5:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File filesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir();
                return new RommServerStore(new File(filesDir, "romm/server.json"), null, 2, null);
            }
        // Kind 6 builds the collection refresher from the account, foreground state, session,
        // collection sync and collection folders.
        case 6:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                // The account is looked up with the RommAccountRepository class as key and cast to
                // RommAccount, so that binding must yield an object implementing RommAccount;
                // kinds 11, 26 and 27 rely on the same lookup.
                return new RommCollectionRefresher(
                    (RommAccount)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, null)),
                    (ClForegroundState)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(ClForegroundState.class), null, null)),
                    (RommSession)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommSession.class), null, null)),
                    (RommCollectionSync)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCollectionSync.class), null, null)),
                    (RommCollectionFolders)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCollectionFolders.class), null, null)),
                    CoreUtils.createScope(ContextOps.plus(DispatcherHolder2.supervisorJob(), DispatcherProvider.io)),
                    null,
                    0L,
                    192,
                    null
                );
            }
        // Kind 7 keeps the install ledger in romm/installs.json beside the other RomM files.
        case 7:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File filesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir();
                return new FileInstallLedger(new File(filesDir, "romm/installs.json"));
            }
        // Kind 8 keeps the send-to-device settings in romm/send-to-device.json under the same
        // files directory.
        case 8:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File filesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir();
                return new FileSendToDeviceSettings(new File(filesDir, "romm/send-to-device.json"));
            }
        // Kind 9 gives the install notifier only the Context resolved from the scope.
        case 9:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new AndroidRommInstallNotifier(
                    (Context)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null))
                );
            }
        // Kind 10 builds the send-to-device service, which takes the app's version name as a
        // string alongside its session, downloads, ledger, settings and notifier.
        case 10:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                Context context = (Context)(
                    scope.get(
                        KClassLookup.factory.getOrCreateKotlinClass(Context.class),
                        null,
                        null
                    )
                );
                Object versionName;
                // The package lookup is wrapped so that any Throwable, such as a package-not-found
                // error, becomes a FailureResult instead of escaping the factory.
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                }
                catch (Throwable error) {
                    versionName = new FailureResult(error);
                }
                // A failure and a null versionName both end in the fallback "0", so a lookup that
                // throws still yields the version string "0" and the service is always built.
                String version = (String)((versionName instanceof FailureResult) ? null : versionName);
                if (version == null)
                    version = "0";
                return new RommSendToDevice(
                    (RommSession)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommSession.class), null, null)),
                    (RommDownloads)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDownloads.class), null, null)),
                    (InstallLedger)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(InstallLedger.class), null, null)),
                    (SendToDeviceSettings)(
                        scope.get(
                            KClassLookup.factory.getOrCreateKotlinClass(SendToDeviceSettings.class),
                            null,
                            null
                        )
                    ),
                    (RommInstallNotifier)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommInstallNotifier.class), null, null)),
                    new ProviderSupplier(25),
                    version,
                    null,
                    0L,
                    384,
                    null
                );
            }
        // Kind 11 builds the send-to-device runner from the account, foreground state and
        // send-to-device service, plus a coroutine scope created on this call.
        case 11:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RommSendToDeviceRunner(
                    (RommAccount)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, null)),
                    (ClForegroundState)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(ClForegroundState.class), null, null)),
                    (RommSendToDevice)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommSendToDevice.class), null, null)),
                    CoreUtils.createScope(ContextOps.plus(DispatcherHolder2.supervisorJob(), DispatcherProvider.io))
                );
            }
        // Kind 12 gathers the RomM start-up entries behind the release features resolved from the
        // scope.
        case 12:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                // The list keeps its order: two ScopedFunction entries with selectors 12 and 13,
                // then a RommSyncStarter, each given this same scope.
                return new RommStarts(
                    (ReleaseFeatures)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null)),
                    ListFactory.listOf(new NoArgFunction[]{
                        new ScopedFunction(scope, 12),
                        new ScopedFunction(scope, 13),
                        new RommSyncStarter(scope)
                    })
                );
            }
        // Kind 13 places the credentials under the no-backup files directory, which Android leaves
        // out of automatic backups, and passes the file with a KeystoreSecretCipher built on the
        // alias cl_romm_credentials.
        case 13:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File noBackupFilesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getNoBackupFilesDir();
                return new RommCredentialsStore(new File(noBackupFilesDir, "romm/credentials.bin"), new KeystoreSecretCipher("cl_romm_credentials"));
            }
        // Kind 14 builds the install store on the download DAO of the RommDatabase resolved from
        // the scope, rather than on the database itself.
        case 14:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RoomRommInstallStore(
                    (RommDownloadDao)(
                        ((RommDatabase)(
                            scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDatabase.class), null, null)
                        )).downloadDao()
                    )
                );
            }
        // Kind 15 builds download sessions from the same three inputs the account repository and
        // library take: server store, credentials store and API factory.
        case 15:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new StoredDownloadSessions(
                    (RommServerStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommServerStore.class), null, null)),
                    (RommCredentialsStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, null)),
                    (RommApiFactory)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommApiFactory.class), null, null))
                );
            }
        // Kind 16 derives the platform map from the RomM library.
        case 16:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new LibraryPlatformMap(
                    (RommLibrary)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommLibrary.class), null, null))
                );
            }
        // Kind 17 builds the API factory from an HttpConfig alone and reads nothing from the
        // scope.
        case 17:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new CioRommApiFactory(new HttpConfig(18));
            }
        // Kind 18 keeps the download preferences in romm/download-prefs.json.
        case 18:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File filesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir();
                return new FileRommDownloadPrefs(new File(filesDir, "romm/download-prefs.json"));
            }
        // Kind 19 wires the default downloads service to its install store, sessions, platform
        // map, ROM library gateway, preferences and download host, plus a coroutine scope created
        // on this call the same way as in kind 11.
        case 19:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                Object companion = DefaultRommDownloads.Companion;
                return new DefaultRommDownloads(
                    CoreUtils.createScope(ContextOps.plus(DispatcherHolder2.supervisorJob(), DispatcherProvider.io)),
                    (RommInstallStore)(
                        scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommInstallStore.class), null, null)
                    ),
                    (DownloadSessions)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(DownloadSessions.class), null, null)),
                    (RommPlatformMap)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommPlatformMap.class), null, null)),
                    (RomLibraryGateway)(
                        scope.get(KClassLookup.factory.getOrCreateKotlinClass(RomLibraryGateway.class), null, null)
                    ),
                    (RommDownloadPrefs)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDownloadPrefs.class), null, null)),
                    (DownloadHost)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(DownloadHost.class), null, null))
                );
            }
        // Kind 20 repeats the version-name lookup of kind 10, with the same fallback to "0" on any
        // failure or null, and hands the result to the account repository.
        case 20:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                Context context = (Context)(
                    scope.get(
                        KClassLookup.factory.getOrCreateKotlinClass(Context.class),
                        null,
                        null
                    )
                );
                Object versionName;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                }
                catch (Throwable error) {
                    versionName = new FailureResult(error);
                }
                String version = (String)((versionName instanceof FailureResult) ? null : versionName);
                if (version == null)
                    version = "0";
                return new RommAccountRepository(
                    (RommServerStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommServerStore.class), null, null)),
                    (RommCredentialsStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, null)),
                    (RommApiFactory)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommApiFactory.class), null, null)),
                    new ProviderSupplier(23),
                    version,
                    0L,
                    32,
                    null
                );
            }
        // Kind 21 builds the Room database file romm_cache.db from the resolved Context and
        // registers RommDatabase.factory on the builder before building it.
        case 21:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                RoomBuilder roomBuilder = PatternUtils.databaseBuilder((Context)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)), RommDatabase.class, "romm_cache.db");
                roomBuilder.add(RommDatabase.factory);
                // With migrations not required and all tables dropped on a version mismatch,
                // including downgrades, a schema change clears the database instead of failing to
                // open it, so anything stored here can be lost on such a change.
                roomBuilder.requireMigration = false;
                roomBuilder.allowDestructiveMigrationOnDowngrade = true;
                roomBuilder.dropAllTables = true;
                return (RommDatabase)(roomBuilder.build());
            }
        // Kind 22 builds the library cache directly on the RommDatabase, unlike kind 14, which
        // receives only the download DAO.
        case 22:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RoomRommLibraryCache(
                    (RommDatabase)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDatabase.class), null, null))
                );
            }
        // Kind 23 builds the library from the server and credential stores, the API factory, the
        // library cache and the platform directory.
        case 23:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RommLibrary(
                    (RommServerStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommServerStore.class), null, null)),
                    (RommCredentialsStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, null)),
                    (RommApiFactory)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommApiFactory.class), null, null)),
                    (RommLibraryCache)(
                        scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommLibraryCache.class), null, null)
                    ),
                    (ClPlatformDirectory)(
                        scope.get(KClassLookup.factory.getOrCreateKotlinClass(ClPlatformDirectory.class), null, null)
                    ),
                    null,
                    null,
                    96,
                    null
                );
            }
        // Kind 24 keeps save state records in romm/saves.json under the files directory.
        case 24:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                File filesDir = ((Context)scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir();
                return new RommSaveStateStore(new File(filesDir, "romm/saves.json"));
            }
        // Kind 25 gives the source texts only the Context.
        case 25:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new AndroidRommSourceTexts(
                    (Context)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(Context.class), null, null))
                );
            }
        // Kind 26 assembles the game source from the account, library, server store, source texts
        // and downloads.
        case 26:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RommGameSource(
                    (RommAccount)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, null)),
                    (RommLibrary)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommLibrary.class), null, null)),
                    (RommServerStore)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommServerStore.class), null, null)),
                    (RommSourceTexts)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommSourceTexts.class), null, null)),
                    (RommDownloads)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommDownloads.class), null, null))
                );
            }
        // Kind 27 builds the catalogue refresher from the account and the library only.
        case 27:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new RommCatalogueRefresher(
                    (RommAccount)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, null)),
                    (RommLibrary)(scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommLibrary.class), null, null)),
                    0L,
                    0L,
                    12,
                    null
                );
            }
        // Kind 28 builds nothing new: it resolves the RommSaveStateStore binding and returns it as
        // a SaveSyncTargetStore, so that store must implement this interface or the cast throws
        // ClassCastException.
        case 28:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return (SaveSyncTargetStore)(
                    scope.get(KClassLookup.factory.getOrCreateKotlinClass(RommSaveStateStore.class), null, null)
                );
            }
        // Any kind without a case, including a negative value, runs the same argument checks and
        // then returns a new DefaultInstance.
        default:
            {
                InjectionScope scope = (InjectionScope)a;
                InjectionParameters parametersHolder = (InjectionParameters)b;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                return new DefaultInstance();
            }
    }
}
}
