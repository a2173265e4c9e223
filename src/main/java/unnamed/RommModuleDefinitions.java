/*
 * Packs many unrelated two-argument functions into one class, chosen by kind. Cases 0–3 and 7–12
 * are dependency factories for the RomM module and RomM settings module. Each takes a Scope and a
 * ParametersHolder and resolves its collaborators from the scope by class. Cases 4–6 compose fixed
 * settings sections. Cases 13–15 copy placement or bias values into an AlignmentNode. Case 16
 * counts entries, and cases 17–19 are callbacks that only check their arguments. Case 20 and
 * onward are savers that turn state holders, text and value pairs into plain saveable values or
 * lists.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution;
import com.k2.consolelauncher.romm.account.RommAccount;
import com.k2.consolelauncher.romm.account.RommAccountRepository;
import com.k2.consolelauncher.romm.account.RommApiFactory;
import com.k2.consolelauncher.romm.account.RommServerStore;
import com.k2.consolelauncher.romm.account.StoredRommSession;
import com.k2.consolelauncher.romm.auth.RommCredentialsStore;
import com.k2.consolelauncher.romm.cache.RommDatabase;
import com.k2.consolelauncher.romm.collections.RommCollectionStore;
import com.k2.consolelauncher.romm.collections.RommCollectionSync;
import com.k2.consolelauncher.romm.collections.RoomRommCollectionStore;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.download.RommDownloads;
import com.k2.consolelauncher.romm.library.RommLibrary;
import com.k2.consolelauncher.romm.library.RommLibraryControls;
import com.k2.consolelauncher.romm.saves.FileLocalSaves;
import com.k2.consolelauncher.romm.saves.Keep;
import com.k2.consolelauncher.romm.saves.RetroArchSaveLocator;
import com.k2.consolelauncher.romm.saves.RommSaveStateStore;
import com.k2.consolelauncher.romm.saves.RommSaveSyncService;
import com.k2.consolelauncher.romm.saves.SaveSyncController;
import com.k2.consolelauncher.romm.saves.SaveSyncTarget;
import com.k2.consolelauncher.romm.saves.SaveSyncTargetStore;
import com.k2.consolelauncher.romm.saves.SaveSyncTargets;
import com.k2.consolelauncher.rommsettings.ComposableSingletons$RommSettingsKt;
import com.k2.consolelauncher.rommsettings.RommLibraryViewModel;
import com.k2.consolelauncher.rommsettings.RommSaveSyncSectionKt;
import com.k2.consolelauncher.rommsettings.RommSaveSyncViewModel;
import com.k2.consolelauncher.rommsettings.RommSettings;
import com.k2.consolelauncher.rommsettings.RommSettingsKt;
import com.k2.consolelauncher.rommsettings.RommSignInViewModel;
import com.k2.consolelauncher.rommsettings.di.RommSettingsModuleKt;
import com.k2.consolelauncher.rommsettings.download.ServiceDownloadHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RommModuleDefinitions implements BinaryInvokable {
    /**
     * Values 0 to 28 each have their own case. Any other value falls to the default case, which
     * saves an annotation range list.
     */
    public final int kind;

    /**
     * Stores the case selector directly.
     */
    public RommModuleDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Used only as the loop counter in the default case.
        int index = 0;
        // Returned by case 20 when no registry produced saved state.
        Map noState = null;
        switch (kind) {
            case 0: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                // These getClass calls act as null checks. A null scope or parameters holder
                // throws NullPointerException before anything is resolved.
                scope.getClass();
                parametersHolder.getClass();
                Context context = (Context) scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                Object versionName;
                try {
                    // Any Throwable from the package lookup, including a missing package, is
                    // captured as a FailureResult. The next check turns it into null.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Throwable e) {
                    versionName = new FailureResult(e);
                }
                if (versionName instanceof FailureResult) {
                    versionName = null;
                }
                String str = (String) versionName;
                // Falls back to "0" when the version name can't be read
                if (str == null) {
                    str = "0";
                }
                // A fixed RetroArch directory on primary shared storage. Both save locators below
                // are rooted at it.
                File file = new File("/storage/emulated/0/RetroArch");
                // Builds the save sync service from five scope-resolved stores and services. Two
                // local save sources follow, one for battery saves and one for save states, both
                // labelled "retroarch". Then come the sync targets, the target store, a provider
                // and the app version string, which is "0" if the lookup failed.
                return new RommSaveSyncService((RommServerStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommServerStore.class), null, null), (RommCredentialsStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, null), (RommApiFactory) scope.get(Reflection.factory.getOrCreateKotlinClass(RommApiFactory.class), null, null), (RommSaveStateStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommSaveStateStore.class), null, null), (RommDownloads) scope.get(Reflection.factory.getOrCreateKotlinClass(RommDownloads.class), null, null), new FileLocalSaves(new RetroArchSaveLocator(file, RetroArchSaveLocator.Kind.Save), "retroarch"), new FileLocalSaves(new RetroArchSaveLocator(file, RetroArchSaveLocator.Kind.State), "retroarch"), (SaveSyncTargets) scope.get(Reflection.factory.getOrCreateKotlinClass(SaveSyncTargets.class), null, null), (SaveSyncTargetStore) scope.get(Reflection.factory.getOrCreateKotlinClass(SaveSyncTargetStore.class), null, null), new ProviderSupplier(24), str);
            }
            case 1: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                // The session combines the server store, the credentials store and the API factory
                // resolved from the same scope.
                return new StoredRommSession((RommServerStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommServerStore.class), null, null), (RommCredentialsStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommCredentialsStore.class), null, null), (RommApiFactory) scope.get(Reflection.factory.getOrCreateKotlinClass(RommApiFactory.class), null, null));
            }
            case 2: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                // Backs the collection store with the collection DAO of the scope's RommDatabase.
                return new RoomRommCollectionStore(((RommDatabase) scope.get(Reflection.factory.getOrCreateKotlinClass(RommDatabase.class), null, null)).collectionDao());
            }
            case 3: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommModuleKt.rommModule;
                scope.getClass();
                parametersHolder.getClass();
                // Syncs against whichever RommCollectionStore the scope binds.
                return new RommCollectionSync((RommCollectionStore) scope.get(Reflection.factory.getOrCreateKotlinClass(RommCollectionStore.class), null, null));
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only unboxed, which throws on null, and its value is
                // ignored. The section is always composed with the same update flags. Cases 5 and
                // 6 follow the same pattern for the settings content and rows.
                RommSaveSyncSectionKt.rommSaveSyncSection(RecomposeFlags.update(1), composer);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RommSettingsKt.rommSettingsContent(RecomposeFlags.update(1), composer);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RommSettingsKt.rommSettingsRows(RecomposeFlags.update(1), composer);
                return UnitValue.INSTANCE;
            }
            case 7: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                SettingDef settingDef = RommSettings.accounts;
                // Contributes an "Accounts" section listing eight setting definitions. Only the
                // accounts key gets custom row content. The other rows get none from the
                // single-entry map.
                return new SettingsRowsContribution("Accounts", "accounts.contributed", Collections2.listOf(new SettingDef[]{RommSettings.accounts, RommSettings.connect, RommSettings.signOut, RommSettings.forget, RommSettings.collections, RommSettings.sendToDevice, RommSettings.saveSync, RommSettings.syncSaves}), Objects.requireNonNull(Collections.singletonMap(settingDef.key, ComposableSingletons$RommSettingsKt.accountsRowContent)), new DispatchFunction2(9), ComposableSingletons$RommSettingsKt.sectionContent);
            }
            case 8: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                // Serves RommAccount requests with the scope's RommAccountRepository instance. The
                // cast throws ClassCastException if that instance is not a RommAccount.
                return (RommAccount) scope.get(Reflection.factory.getOrCreateKotlinClass(RommAccountRepository.class), null, null);
            }
            case 9: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                // The download host is built from the Android context held by the scope.
                return new ServiceDownloadHost(AndroidContexts.androidContext(scope));
            }
            case 10: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                // The sign-in view model depends only on the bound RommAccount.
                return new RommSignInViewModel((RommAccount) scope.get(Reflection.factory.getOrCreateKotlinClass(RommAccount.class), null, null));
            }
            case 11: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                // The save-sync view model drives the bound SaveSyncController.
                return new RommSaveSyncViewModel((SaveSyncController) scope.get(Reflection.factory.getOrCreateKotlinClass(SaveSyncController.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                ModuleGraph moduleGraph = RommSettingsModuleKt.rommSettingsModule;
                scope.getClass();
                parametersHolder.getClass();
                // Resolves the library by RommLibrary and casts it to RommLibraryControls. It also
                // passes the account's current state from getState.
                return new RommLibraryViewModel((RommLibraryControls) scope.get(Reflection.factory.getOrCreateKotlinClass(RommLibrary.class), null, null), ((RommAccount) scope.get(Reflection.factory.getOrCreateKotlinClass(RommAccount.class), null, null)).getState());
            }
            case 13: {
                PlacementConfig placement = (PlacementConfig) obj2;
                ((AlignmentNode) obj).placement = placement;
                return UnitValue.INSTANCE;
            }
            case 14:
                ((AlignmentNode) obj).horizontalBias = ((HorizontalAlignment) obj2).bias;
                return UnitValue.INSTANCE;
            case 15:
                ((AlignmentNode) obj).verticalBias = ((VerticalAlignment) obj2).bias;
                return UnitValue.INSTANCE;
            case 16: {
                int count = (Integer) obj;
                KeyedEntry entry = (KeyedEntry) obj2;
                // Ignores the entry and adds one to the running count. Folding three entries from
                // 0 gives 0→1→2→3.
                return Integer.valueOf(count + 1);
            }
            case 17: {
                String key = (String) obj;
                ((Boolean) obj2).booleanValue();
                // Cases 17–19 only null-check their arguments. A null key or value throws
                // NullPointerException, and nothing else happens.
                key.getClass();
                return UnitValue.INSTANCE;
            }
            case 18: {
                String key = (String) obj;
                SaveSyncTarget saveSyncTarget = (SaveSyncTarget) obj2;
                key.getClass();
                saveSyncTarget.getClass();
                return UnitValue.INSTANCE;
            }
            case 19: {
                String key = (String) obj;
                Keep keep = (Keep) obj2;
                key.getClass();
                keep.getClass();
                return UnitValue.INSTANCE;
            }
            case 20: {
                SaveScope saveScope = (SaveScope) obj;
                StateHolder holder = (StateHolder) obj2;
                // Writes each registry's current state into the holder's own savedStates map and
                // returns that same map.
                Map savedStates = holder.savedStates;
                SlotMap registries = holder.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Groups 0 through lastGroup are scanned. A metadata array of length 1 gives −1,
                // so the loop is skipped and nothing is saved.
                int lastGroup = metadata.length - 2;
                // Walks the occupied slots of the hash map, eight control bytes per group
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Skips a group when all eight control bytes have their high bit set and
                        // lowest bit clear. Such bytes fail the occupied test below, so the group
                        // cannot hold an occupied slot.
                        if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. For
                            // example, with lastGroup = 2, groups 0 and 1 scan 8 slots and group 2
                            // scans 7.
                            int count = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int offset = 0; offset < count; offset++) {
                                // A control byte below 128 has its high bit clear, which marks the
                                // slot as occupied. Its index is group·8 + offset, so group 2,
                                // offset 3 gives slot 19.
                                if ((slots & 255) < 128) {
                                    int slot = (group << 3) + offset;
                                    Object key = keys[slot];
                                    Map state = ((RegistryEntry) values[slot]).saveState();
                                    // An empty result removes any earlier entry for the key, so
                                    // stale state is not returned. A non-empty result overwrites
                                    // it.
                                    if (state.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, state);
                                    }
                                }
                                // Moves the next slot's control byte into the low eight bits.
                                slots >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so a short count ends
                            // the walk right after that group.
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Null rather than an empty map signals that there was nothing to save.
                return !savedStates.isEmpty() ? savedStates : noState;
            }
            case 21: {
                SaveScope saveScope = (SaveScope) obj;
                // An identity saver that returns the value unchanged.
                return obj2;
            }
            case 22: {
                Object[] parts = new Object[2];
                SaveScope saveScope = (SaveScope) obj;
                AnnotatedText annotatedText = (AnnotatedText) obj2;
                parts[0] = annotatedText.text;
                // Saves the text as-is. The annotation ranges go through the range-list saver,
                // which is the default case of this class.
                parts[1] = TextSavers.save(annotatedText.ranges, TextSavers.rangeListSaver, saveScope);
                return Collections2.asList(parts);
            }
            case 23: {
                SaveScope saveScope = (SaveScope) obj;
                // The saved form is the holder's packed field alone.
                return ((PackedValue) obj2).packed;
            }
            case 24: {
                SaveScope saveScope = (SaveScope) obj;
                Float[] parts = new Float[2];
                FloatPair pair = (FloatPair) obj2;
                // Saves the pair as a two-element list in first, second order.
                parts[0] = pair.first;
                parts[1] = pair.second;
                return Collections2.asList(parts);
            }
            case 25: {
                Object[] parts = new Object[2];
                SaveScope saveScope = (SaveScope) obj;
                LongPair pair = (LongPair) obj2;
                long first = pair.first;
                // Each long is wrapped as a TextUnitValue and saved separately with the same
                // text-unit saver. The result is a two-element list.
                TextUnitValue firstUnit = new TextUnitValue(first);
                ValueSaver saver = TextSavers.textUnitSaver;
                parts[0] = TextSavers.save(firstUnit, saver, saveScope);
                long second = pair.second;
                parts[1] = TextSavers.save(new TextUnitValue(second), saver, saveScope);
                return Collections2.asList(parts);
            }
            case 26: {
                SaveScope saveScope = (SaveScope) obj;
                // Saves whatever getValue currently returns.
                return ((ValueHolder) obj2).getValue();
            }
            case 27: {
                Object[] parts = new Object[2];
                SaveScope saveScope = (SaveScope) obj;
                LabeledValue labeled = (LabeledValue) obj2;
                parts[0] = labeled.label;
                // Keeps the label raw and passes the value through the label saver.
                parts[1] = TextSavers.save(labeled.value, TextSavers.labelSaver, saveScope);
                return Collections2.asList(parts);
            }
            case 28: {
                SaveScope saveScope = (SaveScope) obj;
                // The saved form is the holder's scalar field alone.
                return ((ScalarValue) obj2).scalar;
            }
            default: {
                SaveScope saveScope = (SaveScope) obj;
                List list = (List) obj2;
                // Presized to the input length. Each range is saved in order with the range saver,
                // and an empty list yields an empty ArrayList.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                while (index < size) {
                    arrayList.add(TextSavers.save((AnnotationRange) list.get(index), TextSavers.rangeSaver, saveScope));
                    index++;
                }
                return arrayList;
            }
        }
    }

    /**
     * The marker argument is ignored. Only kind is stored.
     */
    public RommModuleDefinitions(int marker, int kind) {
        this.kind = kind;
    }
}
