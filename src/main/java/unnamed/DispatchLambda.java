/*
 * Implements one callback whose behaviour is picked by an integer kind fixed at construction. Two
 * captured values, first and second, and the call's argument, input, are cast to whatever types
 * that kind expects. Several kinds are reducers: they take a display-settings or home-editor state
 * and return a rebuilt copy, such as the display cases that rewrite launch maps and profiles or
 * remap display ids. Other kinds run for their side effects and return UnitValue.INSTANCE, or
 * register lifecycle observers and return dispose handles for an effect scope. The largest kind
 * resolves a font request by choosing the closest file by style and weight, consulting a shared
 * typeface cache under a lock and falling back to platform typefaces.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import com.k2.consolelauncher.core.domain.ContextExtensionsKt;
import com.k2.consolelauncher.core.domain.LaunchKind;
import com.k2.consolelauncher.core.domain.LaunchSource;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.model.DisplayKeyRemapKt;
import com.k2.consolelauncher.core.model.DisplayLaunchMode;
import com.k2.consolelauncher.core.model.DisplayProfile;
import com.k2.consolelauncher.core.model.DisplaySettings;
import com.k2.consolelauncher.core.model.OrientationSetting;
import com.k2.consolelauncher.core.model.StableDisplayId;
import com.k2.consolelauncher.core.presentation.navigation.AppEntriesKt$appEntryProvider$$inlined$entryProvider$default$1;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.feature.home.domain.FriendsManager;
import com.k2.consolelauncher.feature.home.presentation.GridColumnFocusKt$gridColumnFocus$lambda$4$0$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.GridVerticalMove;
import com.k2.consolelauncher.feature.home.presentation.HeldUntilDecodedKt;
import com.k2.consolelauncher.feature.home.presentation.HomeOverAppPauseHost$Content$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.ImageDecodeGate;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.friends.FriendsLifecycleObserverKt$FriendsLifecycleObserver$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.customize.DockThemeState;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorViewModel;
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService;
import com.k2.consolelauncher.shortcuts.domain.GameStartPhase;
import com.k2.consolelauncher.shortcuts.domain.GameStartState;
import com.k2.consolelauncher.shortcuts.domain.NameSource;
import com.k2.consolelauncher.shortcuts.domain.ResumeFrame;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds no state beyond its three final fields, so one instance can be invoked any number of
 * times. A few kinds do change objects reached through first or second, such as the IntHolder
 * values in kind 24 and the callback field of the GridVerticalMove in kind 22.
 */
public final class DispatchLambda implements UnaryCallback {

    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and every other
     * value, negative ones included, runs the default lifecycle-observer branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. invoke casts it without checking, so pairing a value with the
     * wrong kind is only noticed as a ClassCastException when invoke runs.
     */
    public final Object first;
    /**
     * Cast per kind like first. In kind 18 a null here means the entity's own name is used
     * instead.
     */
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        return switch (kind) {
            case 0 -> {
                BinaryInvokable callback = (BinaryInvokable) first;
                StableDisplayId stableId = (StableDisplayId) second;
                DisplayContent content = (DisplayContent) input;
                // Calling getClass() on a null reference throws NullPointerException, so a null
                // content stops here before the callback runs. The same call on input recurs in
                // most later cases as a null check.
                content.getClass();
                // Forwards the display id captured at construction together with the content
                // chosen at call time.
                callback.invoke(stableId, content);
                yield UnitValue.INSTANCE;
            }

            case 1 -> {
                LaunchKind kind = (LaunchKind) first;
                StableDisplayId stableId = (StableDisplayId) second;
                DisplaySettings s = (DisplaySettings) input;
                s.getClass();
                // Records, per launch kind, which display hosted the last launch. The key is the
                // kind's enum name, not the constant itself.
                Map old = s.lastLaunchDisplays;
                String key = kind.name();
                old.getClass();
                Map next;
                // An empty map is replaced by a one-entry singletonMap. Otherwise the old entries
                // are copied into a LinkedHashMap, so the old map is never written to and existing
                // order is kept. Example: {k1=A} with kind k2 and id B becomes {k1=A, k2=B}, while
                // kind k1 gives {k1=B} with the key still in its first position.
                if (old.isEmpty()) {
                    next = Collections.singletonMap(key, stableId);
                    next.getClass();
                } else {
                    Map m = new LinkedHashMap(old);
                    m.put(key, stableId);
                    next = m;
                }
                // Builds the result through DisplaySettings.copy with next as the only map
                // argument; s itself is not modified in this branch.
                yield DisplaySettings.copy(s, null, null, null, false, null, next, null, 383);
            }

            case 2 -> {
                // Replaces the displayContent of every profile whose screenConfiguration equals
                // configToPick. The other profiles and the list order stay as they were, and with
                // no match the result holds the same profiles.
                Set configToPick = (Set) first;
                Map newContent = (Map) second;
                DisplaySettings s = (DisplaySettings) input;
                s.getClass();
                Iterable iterable = s.displayProfiles;
                // Used only as the initial capacity of the new list, which still grows if more
                // profiles arrive.
                int capacity = CollectionSizer.sizeOrDefault(iterable, 10);
                ArrayList list = new ArrayList(capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    DisplayProfile p = (DisplayProfile) item;
                    // There is no break, so if several profiles share the configuration each of
                    // them receives newContent.
                    if (Objects2.equal(p.screenConfiguration, configToPick)) {
                        item = DisplayProfile.copy(p, null, newContent, null, 13);
                    }
                    list.add(item);
                }
                // Kinds 2 and 3 end the same way, passing only the rebuilt profile list to copy.
                yield DisplaySettings.copy(s, null, list, null, false, null, null, null, 509);
            }

            case 3 -> {
                // Same walk as kind 2, but sets the launch mode of the matching profiles instead
                // of their content.
                Set configToPick = (Set) first;
                DisplayLaunchMode newMode = (DisplayLaunchMode) second;
                DisplaySettings s = (DisplaySettings) input;
                s.getClass();
                Iterable iterable = s.displayProfiles;
                int capacity = CollectionSizer.sizeOrDefault(iterable, 10);
                ArrayList list = new ArrayList(capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    DisplayProfile p = (DisplayProfile) item;
                    if (Objects2.equal(p.screenConfiguration, configToPick)) {
                        item = DisplayProfile.copy(p, null, null, newMode, 11);
                    }
                    list.add(item);
                }
                yield DisplaySettings.copy(s, null, list, null, false, null, null, null, 509);
            }

            case 4 -> {
                // Stores the display chosen for a caller-supplied key in appLaunchDisplays, with
                // the same empty-map and copy rules as kind 1. A repeated key overwrites its
                // earlier display but keeps its position.
                String key = (String) first;
                StableDisplayId stableId = (StableDisplayId) second;
                DisplaySettings s = (DisplaySettings) input;
                s.getClass();
                Map old = s.appLaunchDisplays;
                old.getClass();
                Map next;
                if (old.isEmpty()) {
                    next = Collections.singletonMap(key, stableId);
                    next.getClass();
                } else {
                    Map m = new LinkedHashMap(old);
                    m.put(key, stableId);
                    next = m;
                }
                // Here next goes in the appLaunchDisplays position, one before the slot kind 1
                // fills; lastLaunchDisplays and the profiles are left to copy.
                yield DisplaySettings.copy(s, null, null, null, false, next, null, null, 447);
            }

            case 5 -> {
                // first maps old display ids to their replacements, and second holds keys to add
                // to migratedPanelKeys. Remapping runs only when some key that s uses appears in
                // the map, but the union at the end runs on every call.
                HashMap map = (HashMap) first;
                HashSet newlyMigrated = (HashSet) second;
                DisplaySettings s = (DisplaySettings) input;
                s.getClass();

                // An empty replacement map skips all remapping, so s reaches the final union
                // unchanged.
                if (!map.isEmpty()) {
                    DisplayKeyList keys = DisplayKeyRemapKt.collectDisplayKeys(s);
                    // Remap only when one of the known display keys has a replacement.
                    boolean needsRemap = false;
                    if (keys == null || !keys.items.isEmpty()) {
                        // The scan over the collected display keys stops at the first one that has
                        // an entry in map.
                        Iterator keysIt = keys.iterator();
                        while (keysIt.hasNext()) {
                            if (map.containsKey(keysIt.next())) {
                                needsRemap = true;
                                break;
                            }
                        }
                    }

                    if (needsRemap) {
                        Iterable iterable = s.displayProfiles;
                        int capacity = CollectionSizer.sizeOrDefault(iterable, 10);
                        ArrayList profiles2 = new ArrayList(capacity);
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            DisplayProfile p = (DisplayProfile) it.next();

                            // Rebuilds each profile's content map under remapped keys. A
                            // LinkedHashMap keeps entries in the order of the original map, which
                            // matters for the collision rule below.
                            Map newDisplayContent = new LinkedHashMap();
                            Iterator contentIt = p.displayContent.entrySet().iterator();
                            while (contentIt.hasNext()) {
                                Map.Entry entry = (Map.Entry) contentIt.next();
                                Object oldKey = entry.getKey();
                                DisplayContent content = (DisplayContent) entry.getValue();
                                // A missing entry in map means this display keeps its id.
                                Object k = map.get(oldKey);
                                if (k == null) {
                                    k = oldKey;
                                }
                                DisplayContent existing = (DisplayContent) newDisplayContent.get(k);
                                // When two displays collapse into one, the first content wins unless MainScreen comes later.
                                if (existing != null) {
                                    // Example: content {A=X, B=MainScreen} with A and B both
                                    // mapped to C first stores C=X, then lets B's MainScreen
                                    // replace it, giving {C=MainScreen}. With the order reversed,
                                    // MainScreen is stored first and X is skipped.
                                    if (existing == DisplayContent.MainScreen || content != DisplayContent.MainScreen) {
                                        continue;
                                    }
                                }
                                newDisplayContent.put(k, content);
                            }

                            Iterable configIter = (Iterable) p.screenConfiguration;
                            // A LinkedHashSet merges ids that now point at the same display and
                            // keeps first-seen order. Example: configuration {A, B} with A mapped
                            // to B becomes {B}.
                            LinkedHashSet newConfig = new LinkedHashSet();
                            Iterator configIt = configIter.iterator();
                            while (configIt.hasNext()) {
                                Object oldKey = configIt.next();
                                Object replaced = map.get(oldKey);
                                if (replaced == null) {
                                    replaced = oldKey;
                                }
                                newConfig.add(replaced);
                            }

                            DisplayLaunchMode oldMode = p.launchMode;
                            DisplayLaunchMode.Specific modeSpecific;
                            // Only a Specific launch mode names a display; any other mode is
                            // passed through unchanged.
                            if (oldMode instanceof DisplayLaunchMode.Specific) {
                                modeSpecific = (DisplayLaunchMode.Specific) oldMode;
                            } else {
                                modeSpecific = null;
                            }
                            if (modeSpecific != null) {
                                StableDisplayId oldId = modeSpecific.stableId;
                                Object replacedId = map.get(oldId);
                                if (replacedId == null) {
                                    replacedId = oldId;
                                }
                                oldMode = new DisplayLaunchMode.Specific((StableDisplayId) replacedId);
                            }

                            // Configuration, content and launch mode are replaced together, so all
                            // three refer to the remapped ids.
                            DisplayProfile remapped = DisplayProfile.copy(p, newConfig, newDisplayContent, oldMode, 8);
                            profiles2.add(remapped);
                        }

                        // Profiles that now share a configuration are merged, preferring one that does not follow home.
                        ArrayList deduped = new ArrayList();
                        Iterator dedupIt = profiles2.iterator();
                        while (dedupIt.hasNext()) {
                            DisplayProfile profile = (DisplayProfile) dedupIt.next();
                            // Linear search for the first kept profile with an equal
                            // configuration, which makes this dedup quadratic in the number of
                            // profiles.
                            Iterator existingIt = deduped.iterator();
                            int existingIndex = -1;
                            int idx = 0;
                            boolean found = false;
                            while (existingIt.hasNext()) {
                                DisplayProfile existing = (DisplayProfile) existingIt.next();
                                if (Objects2.equal(existing.screenConfiguration, profile.screenConfiguration)) {
                                    found = true;
                                    break;
                                }
                                idx++;
                            }
                            if (found) {
                                existingIndex = idx;
                            }
                            if (existingIndex == -1) {
                                deduped.add(profile);
                            } else {
                                DisplayProfile existing = (DisplayProfile) deduped.get(existingIndex);
                                // Keeps the earlier profile in its slot unless it follows home and
                                // the newcomer does not. Example: P1 follows home, P2 does not,
                                // and both now have {C}: P2 takes P1's index. If both follow home,
                                // or P1 does not, P1 stays and P2 is dropped.
                                if (existing.followsHome && !profile.followsHome) {
                                    deduped.set(existingIndex, profile);
                                }
                            }
                        }

                        Map appDisplays = s.appLaunchDisplays;
                        Map remappedAppDisplays = new LinkedHashMap(ListUtils.mapCapacity(appDisplays.size()));
                        Iterator appDisplaysIt = appDisplays.entrySet().iterator();
                        while (appDisplaysIt.hasNext()) {
                            Map.Entry entry = (Map.Entry) appDisplaysIt.next();
                            Object appKey = entry.getKey();
                            Object entryValue = entry.getValue();
                            // Only display values are remapped; app keys stay as they are, so an
                            // app whose display was merged now points at the surviving id.
                            Object replacedValue = map.get(entryValue);
                            if (replacedValue == null) {
                                replacedValue = entryValue;
                            }
                            remappedAppDisplays.put(appKey, replacedValue);
                        }

                        Map lastLaunch = s.lastLaunchDisplays;
                        // Same value remapping for the per-kind last-launch map, preserving its
                        // key order.
                        Map remappedLastLaunch = new LinkedHashMap(ListUtils.mapCapacity(lastLaunch.size()));
                        Iterator lastLaunchIt = lastLaunch.entrySet().iterator();
                        while (lastLaunchIt.hasNext()) {
                            Map.Entry entry = (Map.Entry) lastLaunchIt.next();
                            Object launchKey = entry.getKey();
                            Object entryValue = entry.getValue();
                            Object replacedValue = map.get(entryValue);
                            if (replacedValue == null) {
                                replacedValue = entryValue;
                            }
                            remappedLastLaunch.put(launchKey, replacedValue);
                        }

                        // Reassigning s makes the final copy below apply the union to the remapped
                        // settings rather than to the original ones.
                        s = DisplaySettings.copy(s, null, deduped, null, false, remappedAppDisplays, remappedLastLaunch, null, 317);
                    }
                }

                // migratedPanelKeys is combined with newlyMigrated on every call, whether or not
                // any id was remapped.
                yield DisplaySettings.copy(s, null, null, null, false, null, null,
                        InterpolationUtils.union(s.migratedPanelKeys, newlyMigrated), 255);
            }

            case 6 -> {
                // Feeds the dock theme packs to a lazily built item list, with one item per pack.
                // The key, content type and item content are each looked up by index.
                DockThemeState state = (DockThemeState) first;
                ActionCallback onApply = (ActionCallback) second;
                ContentHolder2 contentHolder = (ContentHolder2) input;
                contentHolder.getClass();
                List items = state.packs;
                ModuleInitializer key = new ModuleInitializer(23);
                DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$1 contentType =
                        DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$1.INSTANCE;
                // The count is read once here. keyFn, typeFn and itemContent capture this same
                // items list, so the indexes they receive refer to it.
                int size = items.size();
                DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$2 keyFn =
                        new DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$2(key, items);
                DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$4 typeFn =
                        new DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$4(contentType, items);
                // Besides the items, the item content captures state and onApply, so each pack's
                // content has the theme state and the apply callback at hand.
                DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$5 itemContent =
                        new DockThemePaneKt$DockThemeContent$lambda$0$0$0$$inlined$items$default$5(
                                items, state, onApply);
                contentHolder.post(size, keyFn, typeFn,
                        new ComposableLambda2(itemContent, true, -1117249557));
                yield UnitValue.INSTANCE;
            }

            case 7 -> {
                SetMapSupplier candidatesMap = (SetMapSupplier) first;
                KeyedPredicate nested = (KeyedPredicate) second;
                // Acts as a predicate over key. It returns true when there are no candidates for
                // key, or when nested accepts key paired with at least one candidate.
                String key = (String) input;
                key.getClass();
                Object values;
                try {
                    // candidatesMap is invoked on every call, not cached here. Any Throwable from
                    // it or from the casts is caught and turned into a FailureResult. The next
                    // step treats that like a missing entry, so a failing supplier accepts the
                    // key.
                    values = (Set) ((Map) candidatesMap.invoke()).get(key);
                } catch (Throwable t) {
                    values = new FailureResult(t);
                }
                boolean ok;
                Set valuesSet = (Set) (values instanceof FailureResult ? null : values);
                // No candidates means the key is accepted.
                if (valuesSet == null || valuesSet.isEmpty()) {
                    ok = true;
                } else {
                    Iterable iterable = valuesSet;
                    if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                        ok = false;
                    } else {
                        Iterator it = iterable.iterator();
                        ok = false;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // Stops at the first candidate nested accepts. Example: candidates {x,
                            // y}, where nested rejects (key, x) and accepts (key, y), give true;
                            // if it rejects both, the result is false.
                            if (((Boolean) nested.invoke(key, it.next())).booleanValue()) {
                                ok = true;
                                break;
                            }
                        }
                    }
                }
                yield ok;
            }

            case 8 -> {
                // Merges the cached defaults from source into the builder passed in, then makes
                // sure the builder ends up with a host.
                ResultSource source = (ResultSource) first;
                AddressHolder address = (AddressHolder) second;
                ResultBuilder builder = (ResultBuilder) input;
                builder.getClass();
                ResultBuilder cached = source.defaults.builder;
                cached.getClass();
                ArrayList items = builder.items;
                CollectionUtils.addAll(cached.items, items);
                List tags = cached.tags;
                tags.getClass();
                // builder.tags is set to the cached builder's list object itself, not a copy, so
                // both builders share one list.
                builder.tags = tags;
                // The cached host may be null; the check below fills that gap.
                builder.host = cached.host;
                builder.mergeFrom(cached.extra);
                String host = builder.host;
                // Without a cached host, the address's host name is used, and the getClass() call
                // rejects a null name.
                if (host == null) {
                    host = address.address.getHostName();
                    host.getClass();
                }
                builder.host = host;
                yield UnitValue.INSTANCE;
            }

            case 9 -> {
                EntryRegistry registry = (EntryRegistry) first;
                LinkedHashMap entries = (LinkedHashMap) second;
                // Finds the entry declared for the input's runtime class in registry.entries. That
                // map is keyed by the Kotlin class object obtained through
                // ReflectionAccess.factory.
                LinkedHashMap declaredEntries = registry.entries;
                Class cls = input.getClass();
                Object found = declaredEntries.get(ReflectionAccess.factory.getOrCreateKotlinClass(cls));
                EntryFactory declaredEntry;
                if (found instanceof EntryFactory) {
                    declaredEntry = (EntryFactory) found;
                } else {
                    declaredEntry = null;
                }
                registry.lookup.get(input);
                Object map = entries.get(input);
                // Nested metadata is computed on the first request for a given input and stored in
                // entries, NoEntries included when there is nothing. Later calls with an equal
                // input reuse the stored map instead of calling nestedProvider again.
                if (map == null) {
                    // Undeclared entries fall back to empty metadata.
                    if (declaredEntry == null || (map = (Map) declaredEntry.nestedProvider.invoke(input)) == null) {
                        map = NoEntries.INSTANCE;
                    }
                    entries.put(input, map);
                }
                Map nested = (Map) map;

                if (declaredEntry == null) {
                    AppEntriesKt$appEntryProvider$$inlined$entryProvider$default$1.INSTANCE.invoke(input);
                    throw null;
                }
                // The holder combines the input, the key computed by the declared entry, the
                // nested metadata found above and the declared creator.
                Object key = declaredEntry.keyOf.invoke(input);
                ComposeLambda32 creator = declaredEntry.creator;
                yield new EntryHolder(input, key, nested, creator);
            }

            case 10 -> {
                // Launches the game file by passing its uri to the captured launch callback; the
                // navigator argument is only checked for null.
                UnaryCallback launch = (UnaryCallback) first;
                RetroGameFile file = (RetroGameFile) second;
                AppNavigator appNavigator = (AppNavigator) input;
                appNavigator.getClass();
                launch.invoke(file.uri);
                yield UnitValue.INSTANCE;
            }

            case 11 -> {
                NullaryCallback pos = (NullaryCallback) first;
                MeasuredChild placeable = (MeasuredChild) second;
                PlacementHost measureScope = (PlacementHost) input;
                measureScope.getClass();
                // pos is read at placement time rather than captured as numbers, so each placement
                // uses the latest position. Its two components are taken as x and y and truncated
                // to int by intValue.
                ClassBinding bw = (ClassBinding) pos.invoke();
                PlacementHost.placeAt(measureScope, placeable, ((Number) bw.first).intValue(), ((Number) bw.second).intValue());
                yield UnitValue.INSTANCE;
            }

            case 12 -> {
                // The cause is not read; whatever arrives, null included, the job is handed to
                // cancel.cancelJob.
                CancellationHandler cancel = (CancellationHandler) first;
                CancellableJob job = (CancellableJob) second;
                Throwable cause = (Throwable) input;
                cancel.cancelJob(job);
                yield UnitValue.INSTANCE;
            }

            case 13 -> {
                FontContext fontContext = (FontContext) first;
                FontRequest fontRequest = (FontRequest) second;
                // The call argument is the callback for asynchronous completion. It is used only
                // when a ChainedInvoker is built for loader callbacks.
                UnaryCallback onAsyncCompleted = (UnaryCallback) input;

                CoroutineScopeHolder scopeHolder = fontContext.scopeHolder;
                TypefaceCache cache = fontContext.cache;
                MultiCaseAction doAsync = fontContext.fallback;
                scopeHolder.getClass();
                FontFamilies family = fontRequest.family;

                Object resolved;
                // Only a FontList family is matched against font files. Any other family leaves
                // resolved null and is handled by the platform loader further down.
                if (family instanceof FontList) {
                    ArrayList fonts = ((FontList) family).fonts;
                    FontWeightValue fontWeight = fontRequest.weight;
                    int fontStyle = fontRequest.style;

                    ArrayList filteredByWeightAndStyle = new ArrayList(fonts.size());
                    int matchCount = fonts.size();
                    for (int i = 0; i < matchCount; i++) {
                        Object fontFile = fonts.get(i);
                        FontFile f = (FontFile) fontFile;
                        // First pass keeps files with exactly the requested weight and style. If
                        // any exist, the weight search below is skipped and the first of them is
                        // loaded.
                        if (Objects2.equal(f.weight(), fontWeight) && f.style() == fontStyle) {
                            filteredByWeightAndStyle.add(fontFile);
                        }
                    }

                    // No exact match: pick the closest weight, with the direction depending on the requested weight.
                    if (filteredByWeightAndStyle.isEmpty()) {
                        // Second pass keeps the requested style only. If no file has that style,
                        // all files are considered regardless of style.
                        ArrayList filteredByStyle = new ArrayList(fonts.size());
                        int styleCount = fonts.size();
                        for (int i = 0; i < styleCount; i++) {
                            Object fontFile = fonts.get(i);
                            if (((FontFile) fontFile).style() == fontStyle) {
                                filteredByStyle.add(fontFile);
                            }
                        }

                        if (filteredByStyle.isEmpty()) {
                            filteredByStyle = fonts;
                        }

                        // The search strategy depends on where the requested weight sits. Below
                        // NORMAL, lighter files are preferred; above MEDIUM, heavier ones; between
                        // the two, heavier files up to MEDIUM are tried first.
                        int weightDifference = fontWeight.compareTo(FontWeightValue.NORMAL);
                        int targetWeight = fontWeight.weight;
                        FontWeightValue selectedWeight;
                        if (weightDifference < 0) {
                            selectedWeight = null;
                            FontWeightValue closestWeight = null;
                            int weightCount = filteredByStyle.size();
                            for (int i = 0; i < weightCount; i++) {
                                FontWeightValue currentWeight = ((FontFile) filteredByStyle.get(i)).weight();
                                int currentWeightValue = currentWeight.weight;
                                if (Objects2.compare(currentWeightValue, targetWeight) < 0) {
                                    // In this loop, selectedWeight tracks the heaviest weight
                                    // below the target and closestWeight the lightest above it. An
                                    // exact match sets both and ends the loop.
                                    if (selectedWeight == null || Objects2.compare(currentWeightValue, selectedWeight.weight) > 0) {
                                        selectedWeight = currentWeight;
                                    }
                                } else if (Objects2.compare(currentWeightValue, targetWeight) <= 0) {
                                    selectedWeight = currentWeight;
                                    closestWeight = currentWeight;
                                    break;
                                } else if (closestWeight == null || Objects2.compare(currentWeightValue, closestWeight.weight) < 0) {
                                    closestWeight = currentWeight;
                                }
                            }

                            // Lighter-first rule: exact match, else nearest lighter, else nearest
                            // heavier. Example for a target of 300 in this branch: files at 100,
                            // 200 and 500 give 200, while files at 500 and 700 give 500.
                            if (selectedWeight == null) {
                                selectedWeight = closestWeight;
                            }

                            // Every file of the chosen weight is kept, and the first one is loaded
                            // below.
                            ArrayList filteredByWeight = new ArrayList(filteredByStyle.size());
                            int selectedWeightMatchCount = filteredByStyle.size();
                            for (int i = 0; i < selectedWeightMatchCount; i++) {
                                Object fontFile = filteredByStyle.get(i);
                                if (Objects2.equal(((FontFile) fontFile).weight(), selectedWeight)) {
                                    filteredByWeight.add(fontFile);
                                }
                            }
                            filteredByWeightAndStyle = filteredByWeight;
                        } else {
                            FontWeightValue mediumWeight = FontWeightValue.MEDIUM;
                            // Same loop as the light branch, but here the result is taken from the
                            // other side.
                            if (fontWeight.compareTo(mediumWeight) > 0) {
                                selectedWeight = null;
                                FontWeightValue closestWeight = null;
                                int weightCount = filteredByStyle.size();
                                for (int i = 0; i < weightCount; i++) {
                                    FontWeightValue currentWeight = ((FontFile) filteredByStyle.get(i)).weight();
                                    int currentWeightValue = currentWeight.weight;
                                    if (Objects2.compare(currentWeightValue, targetWeight) < 0) {
                                        if (selectedWeight == null || Objects2.compare(currentWeightValue, selectedWeight.weight) > 0) {
                                            selectedWeight = currentWeight;
                                        }
                                    } else if (Objects2.compare(currentWeightValue, targetWeight) <= 0) {
                                        selectedWeight = currentWeight;
                                        closestWeight = currentWeight;
                                        break;
                                    } else if (closestWeight == null || Objects2.compare(currentWeightValue, closestWeight.weight) < 0) {
                                        closestWeight = currentWeight;
                                    }
                                }

                                // Heavier-first rule: exact match, else nearest heavier, else
                                // nearest lighter. Example for a target of 700 in this branch:
                                // files at 400, 600 and 900 give 900, while files at 400 and 600
                                // give 600.
                                if (closestWeight != null) {
                                    selectedWeight = closestWeight;
                                }

                                ArrayList filteredByWeight = new ArrayList(filteredByStyle.size());
                                int selectedWeightMatchCount = filteredByStyle.size();
                                for (int i = 0; i < selectedWeightMatchCount; i++) {
                                    Object fontFile = filteredByStyle.get(i);
                                    if (Objects2.equal(((FontFile) fontFile).weight(), selectedWeight)) {
                                        filteredByWeight.add(fontFile);
                                    }
                                }
                                filteredByWeightAndStyle = filteredByWeight;
                            } else {
                                // Middle branch: files heavier than MEDIUM are skipped at first.
                                // Among the rest, closestWeight tracks the nearest lighter weight
                                // and closestAboveWeight the nearest heavier one, and an exact
                                // match sets both.
                                selectedWeight = null;
                                FontWeightValue closestWeight = null;
                                FontWeightValue closestAboveWeight = null;
                                int weightCount = filteredByStyle.size();
                                for (int i = 0; i < weightCount; i++) {
                                    FontWeightValue currentWeight = ((FontFile) filteredByStyle.get(i)).weight();
                                    if (Objects2.compare(currentWeight.weight, mediumWeight.weight) > 0) {
                                        continue;
                                    }

                                    int currentWeightValue = currentWeight.weight;
                                    if (Objects2.compare(currentWeightValue, targetWeight) < 0) {
                                        if (closestWeight == null || Objects2.compare(currentWeightValue, closestWeight.weight) > 0) {
                                            closestWeight = currentWeight;
                                        }
                                    } else if (Objects2.compare(currentWeightValue, targetWeight) <= 0) {
                                        closestWeight = currentWeight;
                                        closestAboveWeight = currentWeight;
                                        break;
                                    } else if (closestAboveWeight == null || Objects2.compare(currentWeightValue, closestAboveWeight.weight) < 0) {
                                        closestAboveWeight = currentWeight;
                                    }
                                }

                                // The nearest heavier weight no heavier than MEDIUM wins; failing
                                // that, the nearest lighter one.
                                if (closestAboveWeight != null) {
                                    selectedWeight = closestAboveWeight;
                                } else {
                                    selectedWeight = closestWeight;
                                }

                                ArrayList filteredByWeight = new ArrayList(filteredByStyle.size());
                                int selectedWeightMatchCount = filteredByStyle.size();
                                for (int i = 0; i < selectedWeightMatchCount; i++) {
                                    Object fontFile = filteredByStyle.get(i);
                                    if (Objects2.equal(((FontFile) fontFile).weight(), selectedWeight)) {
                                        filteredByWeight.add(fontFile);
                                    }
                                }
                                filteredByWeightAndStyle = filteredByWeight;

                                // This list is empty only when no file at MEDIUM or lighter was
                                // available. The fallback then looks only at weights from MEDIUM
                                // up and takes the lightest of them. Example: with only files
                                // heavier than MEDIUM, say 700 and 900, it picks 700.
                                if (filteredByWeight.isEmpty()) {
                                    FontWeightValue minWeight = FontWeightValue.MEDIUM;
                                    selectedWeight = null;
                                    FontWeightValue closestAboveMediumWeight = null;
                                    int fallbackWeightCount = filteredByStyle.size();
                                    for (int i = 0; i < fallbackWeightCount; i++) {
                                        FontWeightValue currentWeight = ((FontFile) filteredByStyle.get(i)).weight();
                                        if (minWeight != null && Objects2.compare(currentWeight.weight, minWeight.weight) < 0) {
                                            continue;
                                        }

                                        int currentWeightValue = currentWeight.weight;
                                        if (Objects2.compare(currentWeightValue, targetWeight) < 0) {
                                            if (selectedWeight == null || Objects2.compare(currentWeightValue, selectedWeight.weight) > 0) {
                                                selectedWeight = currentWeight;
                                            }
                                        } else if (Objects2.compare(currentWeightValue, targetWeight) <= 0) {
                                            selectedWeight = currentWeight;
                                            closestAboveMediumWeight = currentWeight;
                                            break;
                                        } else if (closestAboveMediumWeight == null || Objects2.compare(currentWeightValue, closestAboveMediumWeight.weight) < 0) {
                                            closestAboveMediumWeight = currentWeight;
                                        }
                                    }

                                    if (closestAboveMediumWeight != null) {
                                        selectedWeight = closestAboveMediumWeight;
                                    }

                                    ArrayList mediumAndAboveFiles = new ArrayList(filteredByStyle.size());
                                    int mediumMatchCount = filteredByStyle.size();
                                    for (int i = 0; i < mediumMatchCount; i++) {
                                        Object fontFile = filteredByStyle.get(i);
                                        if (Objects2.equal(((FontFile) fontFile).weight(), selectedWeight)) {
                                            mediumAndAboveFiles.add(fontFile);
                                        }
                                    }
                                    filteredByWeightAndStyle = mediumAndAboveFiles;
                                }
                            }
                        }
                    }

                    TypefaceCaches repository = scopeHolder.repository;
                    ClassBinding bind;
                    // Only the first file of the filtered list is loaded. If filtering left
                    // nothing, the request goes straight to the fallback.
                    if (filteredByWeightAndStyle.size() > 0) {
                        FontFile key = (FontFile) filteredByWeightAndStyle.get(0);
                        key.getClass();
                        EncryptionState lock = (EncryptionState) repository.lock;
                        Object loaded;
                        lookup:
                        {
                            // The LRU cache is checked first and the store second, both under the
                            // repository lock. A hit leaves the labelled block at once, and its
                            // result may be null.
                            synchronized (lock) {
                                cache.getClass();
                                FontKey cacheKey = new FontKey(key);
                                AsyncTypefaceResult cachedResult = (AsyncTypefaceResult) ((TypefaceLruCache) repository.lruCache).get(cacheKey);
                                if (cachedResult == null) {
                                    cachedResult = (AsyncTypefaceResult) ((TypefaceStore) repository.store).get(cacheKey);
                                }
                                if (cachedResult != null) {
                                    loaded = cachedResult.result;
                                    break lookup;
                                }
                            }
                            // The load runs after the lock is released, so other lookups on the
                            // repository are not blocked while it runs. An Exception from the
                            // loader is replaced by what doAsync returns for the same request.
                            try {
                                if (key instanceof FontFile) {
                                    loaded = key.loader.load(cache.context, key);
                                } else {
                                    loaded = null;
                                }
                            } catch (Exception e) {
                                loaded = doAsync.invoke(fontRequest);
                            }
                            repository.getClass();
                            cache.getClass();
                            FontKey storeKey = new FontKey(key);
                            // Failed loads are remembered in the store, successful ones in the LRU cache.
                            synchronized ((EncryptionState) repository.lock) {
                                if (loaded == null) {
                                    ((TypefaceStore) repository.store).put(storeKey, new AsyncTypefaceResult(null));
                                } else {
                                    ((TypefaceLruCache) repository.lruCache).put(storeKey, new AsyncTypefaceResult(loaded));
                                }
                            }
                        }

                        // A null result, whether freshly loaded or remembered from the store, is
                        // replaced by what doAsync returns for the request.
                        Object cachedFont = loaded == null ? doAsync.invoke(fontRequest) : loaded;
                        // The loaded font is passed to FontApplier together with the chosen file
                        // and the request's context, weight and style.
                        Object appliedFont = FontApplier.apply(fontRequest.context, cachedFont, key, fontRequest.weight, fontRequest.style);
                        bind = new ClassBinding(null, appliedFont);
                    } else {
                        Object cachedFont = doAsync.invoke(fontRequest);
                        bind = new ClassBinding(null, cachedFont);
                    }

                    List loaderCallbacks = (List) bind.first;
                    Object finalFont = bind.second;
                    // With no loader callbacks, the font is ready at once. Otherwise a
                    // ChainedInvoker is started in the scope without dispatch, with
                    // onAsyncCompleted passed to it, and a PendingFont wrapping it is returned.
                    if (loaderCallbacks == null) {
                        resolved = new ResolvedFont(finalFont, true);
                    } else {
                        TypefaceCaches callbackRepository = scopeHolder.repository;
                        ChainedInvoker callbackChain = new ChainedInvoker(loaderCallbacks, finalFont, fontRequest, callbackRepository, onAsyncCompleted, cache);
                        ComposeUtilsKt.asyncInScopeWithDefaults(scopeHolder.scope, null, StartMode.UNDISPATCHED, new LaunchBlock(callbackChain, null, 10), 1);
                        resolved = new PendingFont(callbackChain);
                    }
                } else {
                    resolved = null;
                }

                if (resolved == null) {
                    TypefaceLoader typefaceLoader = (TypefaceLoader) fontContext.loaderHolder.loader;
                    int style = fontRequest.style;
                    FontWeightValue weight = fontRequest.weight;
                    ResolvedFont builderFactory;
                    // For families outside FontList, a null or DefaultFamily loads the platform
                    // default for the weight and style, and a NamedText loads by name. Anything
                    // else is reported with the message below and yields null.
                    if (family != null && !(family instanceof DefaultFamily)) {
                        if (family instanceof NamedText) {
                            NamedText named = (NamedText) family;
                            Typeface result = typefaceLoader.loadNamed(named, weight, style);
                            builderFactory = new ResolvedFont(result, true);
                        } else {
                            builderFactory = null;
                        }
                    } else {
                        Typeface result = typefaceLoader.loadDefault(weight, style);
                        builderFactory = new ResolvedFont(result, true);
                    }

                    if (builderFactory != null) {
                        resolved = builderFactory;
                    } else {
                        ErrorReporter.report("Could not load font");
                        resolved = null;
                    }
                }

                yield resolved;
            }

            case 14 -> {
                ScopeProvider2 lifecycleOwner = (ScopeProvider2) first;
                FriendsManager friendsManager = (FriendsManager) second;
                EffectScope disposableEffectScope = (EffectScope) input;
                disposableEffectScope.getClass();
                // The observer wraps friendsManager and is registered before the dispose handle is
                // built. The handle receives that same registry and observer, plus the manager.
                ObserverAdapter observer = new ObserverAdapter(friendsManager, 1);
                ObservedLifecycle lifecycleRegistry = lifecycleOwner.getScope();
                lifecycleRegistry.addObserver(observer);
                yield new FriendsLifecycleObserverKt$FriendsLifecycleObserver$lambda$1$0$$inlined$onDispose$1(lifecycleRegistry, observer, friendsManager);
            }

            case 15 -> {
                GameFileMetaService metaService = (GameFileMetaService) first;
                String parentPath = (String) second;
                String entryName = (String) input;
                entryName.getClass();
                // Delegates to the service's romFileAccess, resolving entryName relative to
                // parentPath.
                yield metaService.romFileAccess.resolveEntry(parentPath, entryName);
            }

            case 16 -> {
                BinaryInvokable onApplyName = (BinaryInvokable) first;
                MutableValueState showCustomNameDialog = (MutableValueState) second;
                NameSource source = (NameSource) input;
                source.getClass();
                // The Custom choice only opens the name dialog and applies nothing yet. Every
                // other source is applied at once, with null as the second argument.
                if (source == NameSource.Custom) {
                    showCustomNameDialog.setValue(Boolean.TRUE);
                } else {
                    onApplyName.invoke(source, null);
                }
                yield UnitValue.INSTANCE;
            }

            case 17 -> {
                String entityPathInit = (String) first;
                Uri romFileUri = (Uri) second;
                LaunchSource source = (LaunchSource) input;
                source.getClass();
                // A start from a file has no entity: the path fills the name slot, the
                // reduced-motion flag comes from the launch source, and a ResumeFrame carries the
                // file's uri. The phase always begins at Pressed.
                yield new GameStartState(null, entityPathInit, source, GameStartPhase.Pressed, source.reducedMotion, false, new ResumeFrame(romFileUri), 32, null);
            }

            case 18 -> {
                ShortcutEntity entity = (ShortcutEntity) first;
                String gameName = (String) second;
                LaunchSource source = (LaunchSource) input;
                source.getClass();
                if (gameName == null) {
                    entity.getClass();
                    // Without an explicit name, the entity's own name is used. The cast requires a
                    // RetroEntity, so any other ShortcutEntity type throws ClassCastException
                    // here.
                    gameName = ((RetroEntity) entity).name;
                }
                yield new GameStartState(entity, gameName, source, GameStartPhase.Pressed, source.reducedMotion, false, null, 96, null);
            }

            case 19 -> {
                GeneralMenuViewModel vm = (GeneralMenuViewModel) first;
                Context orientationContext = (Context) second;
                int selected = (Integer) input;
                // The index selects an OrientationSetting entry, which is saved through the
                // gateway and then applied to the current activity at once. An index outside the
                // entry list throws from get.
                vm.gateway.setOrientation((OrientationSetting) OrientationSetting.getEntries().get(selected));
                Activity activity = ContextExtensionsKt.findActivity(orientationContext);
                OrientationSetting mode = (OrientationSetting) OrientationSetting.getEntries().get(selected);
                mode.getClass();
                // androidOrientation is the value handed to Activity.setRequestedOrientation for
                // the chosen setting.
                activity.setRequestedOrientation(mode.androidOrientation);
                yield UnitValue.INSTANCE;
            }

            case 20 -> {
                ReleasableHandle handle = (ReleasableHandle) first;
                NavigationHandle nav = (NavigationHandle) second;
                ListenerHost listenerHost = (ListenerHost) input;
                listenerHost.getClass();
                // A null handle is allowed and skipped; the navigation dispatch runs either way,
                // after any release.
                if (handle != null) {
                    ((ReleasableHandleImpl) handle).release();
                }
                ((NavigationHandleImpl) nav).dispatch(6, true);
                yield UnitValue.INSTANCE;
            }

            case 21 -> {
                // first and second are a one-shot flag and the continuation to resume; input is
                // not read.
                AtomicBoolean delivered = (AtomicBoolean) first;
                ResumeTarget cont = (ResumeTargetImpl) second;
                UnitValue unitValue = UnitValue.INSTANCE;
                // Resume at most once.
                if (delivered.compareAndSet(false, true)) {
                    // Because of compareAndSet, only the first of several calls, concurrent ones
                    // included, resumes cont. Later calls still return unitValue.
                    cont.resume(unitValue);
                }
                yield unitValue;
            }

            case 22 -> {
                GridVerticalMove rowMove = (GridVerticalMove) first;
                BinaryInvokable[] callbacks = (BinaryInvokable[]) second;
                EffectScope disposableEffectScope = (EffectScope) input;
                disposableEffectScope.getClass();
                // Each time the effect starts, a callback built from the given array is installed
                // on rowMove. The returned dispose handle receives rowMove, so both act on the
                // same object.
                rowMove.callback = new ComposeContentWrapper2(callbacks, 0);
                yield new GridColumnFocusKt$gridColumnFocus$lambda$4$0$0$$inlined$onDispose$1(rowMove);
            }

            case 23 -> {
                HandlerHolder holder = (HandlerHolder) first;
                PendingTask millisTask = (PendingTask) second;
                Throwable cause = (Throwable) input;
                // The cause is not read. The pending task is taken off the handler's queue, so a
                // post that has not yet run will not run.
                holder.handler.removeCallbacks(millisTask);
                yield UnitValue.INSTANCE;
            }

            case 24 -> {
                IntHolder start = (IntHolder) first;
                IntHolder end = (IntHolder) second;
                CursorHolder2 cursor = (CursorHolder2) input;
                // Records the start of the first match and the end of the last one.
                if (start.value == -1) {
                    // -1 marks that no match has been seen yet. Example: windows [2,4] then [7,9]
                    // leave start at 2 and end at 10, one past the last index. The branch returns
                    // an empty string for every match.
                    start.value = cursor.window().start;
                }
                end.value = cursor.window().end + 1;
                yield "";
            }

            case 25 -> {
                AnimatableFloat scaleAnimation = (AnimatableFloat) first;
                AnimatableFloat offsetAnimation = (AnimatableFloat) second;
                LayerScope drawScope = (LayerScope) input;
                ImageDecodeGate imageDecodeGate = HeldUntilDecodedKt.NoDecodeGate;
                drawScope.getClass();
                // The scale is copied directly from the first animation's current value.
                drawScope.setBaseScale(((Number) scaleAnimation.value()).floatValue());
                // Both values are packed as two floats in one long: high bits x, low bits y.
                float animatedOffsetX = Float.intBitsToFloat((int) (((PackedOffset) offsetAnimation.value()).packed >> 32));
                // The animated offset is a fraction of the layer size. Example: with a width of
                // 200 and an animated x of 0.1, offsetX becomes 20. y is handled the same way with
                // the low 32 bits.
                drawScope.setOffsetX(Float.intBitsToFloat((int) (drawScope.packedSize >> 32)) * animatedOffsetX);
                float animatedOffsetY = Float.intBitsToFloat((int) (((PackedOffset) offsetAnimation.value()).packed & 4294967295L));
                drawScope.setOffsetY(Float.intBitsToFloat((int) (drawScope.packedSize & 4294967295L)) * animatedOffsetY);
                yield UnitValue.INSTANCE;
            }

            case 26 -> {
                ClMotion motion = (ClMotion) first;
                MutableValueState ready = (MutableValueState) second;
                ((ColumnHost) input).getClass();
                ClMotionSpeed speed = ClMotionSpeed.Default;
                // effects is computed at Default speed but is used only on the full-motion path
                // below.
                Listener effects = motion.effectsSpec(speed);
                // Reduced motion returns two plain springs at Default speed and never touches
                // ready.
                if (motion.reduced) {
                    yield Objects2.combine(
                            SpringSpecs.spring(motion.spatialSpec(speed), 2),
                            SpringSpecs.springInt(motion.spatialSpec(speed), 2)
                    );
                }
                // On the full-motion path, the first spring runs through an animator whose track
                // reports to a StateUpdater built on ready. The second spring uses Fast speed
                // instead of Default.
                StateUpdater listener = new StateUpdater(ready, 14);
                MotionSpec spec = SpringSpecs.defaultSpec;
                yield Objects2.combine(
                        new SpringAnimator(
                                new AnimationConfig(null, new SpringTrack(effects, new FloatMapper(listener, 1)), null, null, null, 125)
                        ).animate(SpringSpecs.spring(motion.spatialSpec(speed), 2)),
                        SpringSpecs.springInt(motion.spatialSpec(ClMotionSpeed.Fast), 2));
            }

            case 27 -> {
                HomeEditorSurface newPane = (HomeEditorSurface) first;
                HomeEditorViewModel viewModel = (HomeEditorViewModel) second;
                HomeEditorUiState s = (HomeEditorUiState) input;
                s.getClass();
                // Reselecting the surface already shown keeps it and returns a copy of the current
                // state.
                if (newPane == s.surface) {
                    yield HomeEditorUiState.copy(s, null, false, 0, null, null, null, null, 125);
                } else {
                    // Direction follows enum declaration order: moving to a later surface gives 1,
                    // to an earlier one -1. Example: from the second declared surface to the
                    // fourth gives 1, and going back gives -1. The new state starts with empty
                    // panes.
                    int direction = newPane.ordinal() > s.surface.ordinal() ? 1 : -1;
                    viewModel.getClass();
                    NoItems panes = NoItems.INSTANCE;
                    yield new HomeEditorUiState(newPane, false, direction, null, null, panes, null);
                }
            }

            case 28 -> {
                HomeEditorSurface paneId = (HomeEditorSurface) first;
                List newPanes = (List) second;
                HomeEditorUiState s = (HomeEditorUiState) input;
                s.getClass();
                // Returning the same instance when nothing changed lets callers that compare
                // states by identity skip the update. Otherwise surface and panes are replaced
                // together in one copy.
                if (s.surface == paneId && Objects2.equal(s.panes, newPanes)) {
                    yield s;
                }
                yield HomeEditorUiState.copy(s, paneId, false, 0, null, null, newPanes, null, 94);
            }

            default -> {
                // Reached by any kind not listed above. It registers an observer wrapping
                // pauseModel on the lifecycle and returns a dispose handle holding that same
                // lifecycle and observer.
                ObservedLifecycle lifecycleOwner = (ObservedLifecycle) first;
                OverLauncherPauseModel pauseModel = (OverLauncherPauseModel) second;
                EffectScope disposableEffectScope = (EffectScope) input;
                disposableEffectScope.getClass();
                ObserverAdapter observer = new ObserverAdapter(pauseModel, 2);
                lifecycleOwner.addObserver(observer);
                yield new HomeOverAppPauseHost$Content$lambda$1$0$$inlined$onDispose$1(lifecycleOwner, observer);
            }
        };
    }
}
