/*
 * Builds the Settings screen as a two-case composable lambda, with switchIndex choosing the case.
 * Case 0 draws a full-size surface in the Settings background color and uses a copy of this lambda
 * with index 1 as its content. Case 1 resolves four availability view models, optional injected
 * services and the settings contributions. It merges their flags into one availability set, checks
 * the contributions' keys and passes everything to SettingsHost inside a box layout node.
 * Remembered values sit in the composer's slot table, so reads, updates and group start/end calls
 * must keep the same order on every composition.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AppUpdater;
import com.k2.consolelauncher.core.domain.GameFolderFinder;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.model.BackgroundScreen;
import com.k2.consolelauncher.core.presentation.LocalReleaseFeaturesKt;
import com.k2.consolelauncher.core.presentation.components.ClScreenBackgroundKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions$validate$$inlined$groupingBy$1;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions$validate$$inlined$groupingBy$2;
import com.k2.consolelauncher.core.presentation.settings.SettingsPageContribution;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuWiring;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuWiringKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel;
import com.k2.consolelauncher.settings.presentation.media.SlotPickViewModel;
import com.k2.consolelauncher.ui.theme.ClBackgrounds;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Case 0 of invoke builds a new instance with switchIndex 1, so one set of field values serves
 * both the outer surface and its inner content.
 */
public final class ScreenLambda implements ComposableFunction2 {
    /**
     * Index 0 runs the surface case; any other value runs the default Settings-content case.
     */
    public final int switchIndex;
    /**
     * Used to build the back action and to check whether a Settings screen is already on the
     * navigation stack.
     */
    public final AppNavigator navigator;
    /**
     * Read only by the remembered back action, which is rebuilt when this value changes.
     */
    public final boolean forceFirstPage;
    /**
     * slotName, darkTheme and backgroundKey are passed to SettingsHost unchanged.
     */
    public final String slotName;
    public final boolean darkTheme;
    public final String backgroundKey;

    public ScreenLambda(AppNavigator navigator, boolean forceFirstPage, String slotName, boolean darkTheme, String backgroundKey, int switchIndex) {
        this.switchIndex = switchIndex;
        this.navigator = navigator;
        this.forceFirstPage = forceFirstPage;
        this.slotName = slotName;
        this.darkTheme = darkTheme;
        this.backgroundKey = backgroundKey;
    }

    /**
     * obj is the composer and obj2 the changed-flags integer. Returns unit on the normal and
     * skipped paths, and null if a failure call in the default case returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchIndex = this.switchIndex;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
        switch (switchIndex) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changedFlags = (Integer) obj2;
                // The body runs according to shouldExecute, which gets whether the low two flag
                // bits differ from 2 plus the lowest bit. When it declines, skipToGroupEnd keeps
                // the previously composed output.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    UiModifier fillModifier = SizeModifier.fillMaxSize(modifierRoot, 1.0F);
                    ClBackgrounds backgrounds = ClTheme.tokensFrom(composer).backgrounds;
                    BackgroundFallback fallback = BackgroundFallback.DEFAULT;
                    // The resolved color may be null when the theme gives no Settings-specific
                    // color, which selects the first branch below.
                    ColorOps screenColor = backgrounds.resolve(BackgroundScreen.Settings, fallback).color;
                    long color;
                    if (screenColor == null) {
                        // No screen specific background, use the theme's background color
                        composer.startReplaceGroup(1523996674);
                        color = ((ThemeTokens2) composer.consume(LocalThemeTokens.current)).colors.background;
                        composer.end(false);
                    } else {
                        // Each branch opens and closes a replace group with its own key, so the
                        // composer can tell which branch ran when the color source switches
                        // between compositions.
                        composer.startReplaceGroup(1523993636);
                        composer.end(false);
                        color = screenColor.value;
                    }
                    // The content lambda is remembered under a fixed key and wraps a ScreenLambda
                    // with index 1 that carries every constructor value over.
                    ThemeSurfaces.surface(fillModifier, null, color, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.rememberLambda(1300618931, new ScreenLambda(this.navigator, this.forceFirstPage, this.slotName, this.darkTheme, this.backgroundKey, 1), composer),
                            composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Each view model lookup gets its own replace group, and the lookups are
                    // nested. If any of the four owners is null, the matching else branch further
                    // down calls illegalState instead of composing the screen.
                    composer.startReplaceGroup(-924953623);
                    ViewModelStoreOwner audioOwner = ViewModelOwnerLocals.current(composer);
                    if (audioOwner != null) {
                        CreationExtras audioExtras = CommentHeaderParser.defaultExtras(audioOwner);
                        Scope audioScope = CurrentScope.current(composer);
                        KClassFactory factory = KClassRef.factory;
                        // The view model is found by its Kotlin class in the owner's store, using
                        // the owner's default extras and the current scope. The same class factory
                        // is reused for the other three lookups and for the injections.
                        ViewModelBase audioViewModel = IndicatorHost2.resolveViewModel(factory.getOrCreateKotlinClass(AudioViewModel.class), audioOwner.getViewModelStore(), audioExtras, audioScope);
                        composer.end(false);
                        // Only the availability stream is collected. Its current Set is read later
                        // to build the combined availability.
                        ActionCallback audioState = AtomicHelper.collectAsState(((AudioViewModel) audioViewModel).availability, composer);
                        composer.startReplaceGroup(-924953623);
                        ViewModelStoreOwner customizeOwner = ViewModelOwnerLocals.current(composer);
                        if (customizeOwner != null) {
                            CreationExtras customizeExtras = CommentHeaderParser.defaultExtras(customizeOwner);
                            Scope customizeScope = CurrentScope.current(composer);
                            ViewModelBase customizeViewModel = IndicatorHost2.resolveViewModel(factory.getOrCreateKotlinClass(CustomizeViewModel.class), customizeOwner.getViewModelStore(), customizeExtras, customizeScope);
                            composer.end(false);
                            ActionCallback customizeState = AtomicHelper.collectAsState(((CustomizeViewModel) customizeViewModel).availability, composer);
                            composer.startReplaceGroup(-924953623);
                            ViewModelStoreOwner looksOwner = ViewModelOwnerLocals.current(composer);
                            if (looksOwner != null) {
                                CreationExtras looksExtras = CommentHeaderParser.defaultExtras(looksOwner);
                                Scope looksScope = CurrentScope.current(composer);
                                ViewModelBase looksViewModel = IndicatorHost2.resolveViewModel(factory.getOrCreateKotlinClass(ScreenLooksViewModel.class), looksOwner.getViewModelStore(), looksExtras, looksScope);
                                composer.end(false);
                                ActionCallback looksState = AtomicHelper.collectAsState(((ScreenLooksViewModel) looksViewModel).availability, composer);
                                composer.startReplaceGroup(-924953623);
                                ViewModelStoreOwner slotOwner = ViewModelOwnerLocals.current(composer);
                                if (slotOwner != null) {
                                    CreationExtras slotExtras = CommentHeaderParser.defaultExtras(slotOwner);
                                    Scope slotScope = CurrentScope.current(composer);
                                    ViewModelBase slotViewModel = IndicatorHost2.resolveViewModel(factory.getOrCreateKotlinClass(SlotPickViewModel.class), slotOwner.getViewModelStore(), slotExtras, slotScope);
                                    composer.end(false);
                                    ActionCallback slotState = AtomicHelper.collectAsState(((SlotPickViewModel) slotViewModel).availability, composer);
                                    // The wiring is remembered across compositions. Its state
                                    // supplies proUnlocked here and isDefaultLauncher further
                                    // down, and the wiring itself backs the remembered wiring
                                    // action.
                                    GeneralMenuWiring menuWiring = GeneralMenuWiringKt.rememberGeneralMenuWiring(composer);
                                    GeneralMenuState menuState = menuWiring.state;
                                    boolean proUnlocked = menuState.proUnlocked;

                                    // Optional services are only injected outside of inspection mode and
                                    // once the dependency container is running
                                    composer.startReplaceGroup(-1156384838);
                                    // The inspection flag is consumed before each of the three
                                    // optional injections. If it is true, or no DependencyContext
                                    // exists, the service is null and its availability flag is
                                    // left out.
                                    ProvidableLocal inspectionLocal = DefaultsHolder4.defaultValue;
                                    boolean inInspection = (Boolean) composer.consume(inspectionLocal);
                                    EmptyMarker empty = CoroutineDispatchers.DEFAULT;
                                    Object updater;
                                    if (inInspection || DependencyContext.instance == null) {
                                        composer.end(false);
                                        updater = null;
                                    } else {
                                        Scope rootScope = CurrentScope.current(composer);
                                        boolean scopeChanged = composer.changed(rootScope);
                                        Object remembered = composer.rememberedValue();
                                        // A slot value is reused when the scope is unchanged and
                                        // the slot does not hold the empty marker. Otherwise
                                        // rememberInject resolves the service from the root scope.
                                        updater = !scopeChanged && remembered != empty ? remembered
                                                : HashUtils.rememberInject(factory, AppUpdater.class, rootScope, null, composer);
                                        composer.end(false);
                                    }
                                    // Only whether the service exists matters from here on. It
                                    // adds Updater to the availability set.
                                    boolean hasUpdater = updater != null;
                                    composer.startReplaceGroup(-1156384838);
                                    Object pauseOverlay;
                                    if ((Boolean) composer.consume(inspectionLocal) || DependencyContext.instance == null) {
                                        composer.end(false);
                                        pauseOverlay = null;
                                    } else {
                                        Scope rootScope = CurrentScope.current(composer);
                                        boolean scopeChanged = composer.changed(rootScope);
                                        Object remembered = composer.rememberedValue();
                                        pauseOverlay = !scopeChanged && remembered != empty ? remembered
                                                : HashUtils.rememberInject(factory, PauseOverlayGateway.class, rootScope, null, composer);
                                        composer.end(false);
                                    }
                                    // A non-null gateway adds PauseOverlay to the availability
                                    // set.
                                    boolean hasPauseOverlay = pauseOverlay != null;
                                    composer.startReplaceGroup(-1156384838);
                                    Object allFilesAccess;
                                    if ((Boolean) composer.consume(inspectionLocal) || DependencyContext.instance == null) {
                                        composer.end(false);
                                        allFilesAccess = null;
                                    } else {
                                        Scope rootScope = CurrentScope.current(composer);
                                        boolean scopeChanged = composer.changed(rootScope);
                                        Object remembered = composer.rememberedValue();
                                        allFilesAccess = !scopeChanged && remembered != empty ? remembered
                                                : HashUtils.rememberInject(factory, GameFolderFinder.class, rootScope, null, composer);
                                        composer.end(false);
                                    }
                                    // A non-null finder adds AllFilesAccess to the availability
                                    // set.
                                    boolean hasAllFilesAccess = allFilesAccess != null;

                                    // The release features decide whether ThemeRestore is hidden
                                    // and whether FirstPartyPlayer and NotForNextRelease are
                                    // added.
                                    ReleaseFeatures features = (ReleaseFeatures) composer.consume(LocalReleaseFeaturesKt.LocalReleaseFeatures);
                                    // The groups started here are closed by the two end calls
                                    // after the remembered build info is stored.
                                    Scope buildScope = HashUtils.startInjectGroups(composer, -1168520582, composer, -1633490746);
                                    boolean buildChanged = composer.changed(null) | composer.changed(buildScope);
                                    Object buildInfo = composer.rememberedValue();
                                    // AppBuildInfo is fetched from the scope only on first
                                    // composition (empty marker) or when the scope changes.
                                    if (buildChanged || buildInfo == empty) {
                                        buildInfo = buildScope.get(factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
                                        composer.updateRememberedValue(buildInfo);
                                    }
                                    composer.end(false);
                                    composer.end(false);

                                    Set audioSet = (Set) audioState.getValue();
                                    Set customizeSet = (Set) customizeState.getValue();
                                    Set looksSet = (Set) looksState.getValue();
                                    Set slotSet = (Set) slotState.getValue();
                                    // Every input that feeds the availability set is checked, so
                                    // the set is rebuilt whenever any of them changes. The
                                    // changed(true) call still takes a slot and keeps the order
                                    // fixed.
                                    boolean availabilityChanged = composer.changed(audioSet) | composer.changed(customizeSet)
                                            | composer.changed(looksSet) | composer.changed(slotSet) | composer.changed(proUnlocked)
                                            | composer.changed(hasUpdater) | composer.changed(hasPauseOverlay)
                                            | composer.changed(hasAllFilesAccess) | composer.changed(true) | composer.changed(features);
                                    Object availabilityValue = composer.rememberedValue();
                                    if (availabilityChanged || availabilityValue == empty) {
                                        Set audioAvailability = (Set) audioState.getValue();
                                        Set customizeAvailability = (Set) customizeState.getValue();
                                        boolean includeUnreleased = features.includeUnreleased;
                                        // Unions audio, customize, looks and slot flags.
                                        // ThemeRestore is removed from customize when
                                        // includeUnreleased is false. Then it adds the present
                                        // optional flags and always AccessibilityService. Example:
                                        // audio {A}, customize {ThemeRestore, B},
                                        // includeUnreleased false, firstPartyPlayer true, pro
                                        // false, only updater present gives {A, B, looks and slot
                                        // flags, FirstPartyPlayer, Updater, AccessibilityService}.
                                        availabilityValue = SetOps.plus(SetOps.plus(SetOps.plus(SetOps.plus(SetOps.plus(audioAvailability,
                                                (Iterable) (!includeUnreleased ? SetOps.minus(customizeAvailability, SettingAvailability.ThemeRestore)
                                                : customizeAvailability)), (Iterable) (Set) looksState.getValue()),
                                                (Iterable) (Set) slotState.getValue()),
                                                ArrayOps.listOfNotNull(new SettingAvailability[]{features.firstPartyPlayer
                                                ? SettingAvailability.FirstPartyPlayer : null,
                                                includeUnreleased ? SettingAvailability.NotForNextRelease : null})),
                                                ArrayOps.listOfNotNull(new SettingAvailability[]{proUnlocked ? SettingAvailability.ProVersion
                                                : null, hasUpdater ? SettingAvailability.Updater : null,
                                                hasPauseOverlay ? SettingAvailability.PauseOverlay : null,
                                                hasAllFilesAccess ? SettingAvailability.AllFilesAccess : null,
                                                SettingAvailability.AccessibilityService}));
                                        composer.updateRememberedValue(availabilityValue);
                                    }
                                    Set availability = (Set) availabilityValue;

                                    // The box fills the screen, draws the screen background and
                                    // places children at the top start.
                                    UiModifier backgroundModifier = ClScreenBackgroundKt.screenBackground(composer, SizeModifier.fillMaxSize(modifierRoot, 1.0F));
                                    MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, true);
                                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                                    LocalValuesMap localMap = composer.currentCompositionLocalMap();
                                    UiModifier materialized = ModifierMaterializer.materialize(composer, backgroundModifier);
                                    NodeFactory nodeFactory = ComposeNodeSlots.constructor;
                                    // When the composer is inserting, a new layout node is
                                    // created; otherwise the existing one is reused. In both cases
                                    // the measure policy, local map, key hash, init hook and
                                    // modifier are then applied, and end(true) before returning
                                    // closes the node.
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                                    Integer keyHashValue = keyHash;
                                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, keyHashValue);
                                    ComposeUtils.init(ComposeNodeSlots.applyOnInit, composer);
                                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);

                                    AppNavigator navigator = this.navigator;
                                    List<SharedScreen> screens = navigator.getScreens();
                                    boolean settingsInStack = false;
                                    // The flag is true as soon as any screen in the navigator's
                                    // stack is a Settings screen, and false for an empty stack. It
                                    // goes to SettingsHost as its third argument.
                                    for (SharedScreen screen : screens) {
                                        if (screen instanceof SharedScreen.Settings) {
                                            settingsInStack = true;
                                            break;
                                        }
                                    }
                                    boolean isDefaultLauncher = menuState.isDefaultLauncher;
                                    // SettingsContributions comes from the scope in the same
                                    // remembered way as the build info, and is fetched again only
                                    // if the scope changes.
                                    Scope contributionsScope = HashUtils.startInjectGroups(composer, -1168520582, composer, -1633490746);
                                    boolean contributionsChanged = composer.changed(null) | composer.changed(contributionsScope);
                                    Object contributionsValue = composer.rememberedValue();
                                    if (contributionsChanged || contributionsValue == empty) {
                                        contributionsValue = contributionsScope.get(KClassRef.factory.getOrCreateKotlinClass(SettingsContributions.class), null,
                                                null);
                                        composer.updateRememberedValue(contributionsValue);
                                    }
                                    composer.end(false);
                                    composer.end(false);
                                    SettingsContributions contributions = (SettingsContributions) contributionsValue;
                                    ReleaseFeatures releaseFeatures = (ReleaseFeatures) composer.consume(LocalReleaseFeaturesKt.LocalReleaseFeatures);
                                    boolean resolvedChanged = composer.changed(contributions) | composer.changed(releaseFeatures);
                                    Object resolvedValue = composer.rememberedValue();
                                    // The checks below run only on first composition or when the
                                    // contributions or release features change. Only a fully
                                    // checked set is filtered and remembered.
                                    if (resolvedChanged || resolvedValue == empty) {
                                        // Contributed page and setting keys must be unique and must not clash with built-in ones
                                        ArrayList pageIds = SettingsPageId.Companion.all();
                                        // Each list is pre-sized to the source size, or 10 when no
                                        // size is known.
                                        ArrayList builtInPageKeyList = new ArrayList<>(CollectionOps.sizeOrDefault(pageIds, 10));
                                        for (SettingsPageId id : (ArrayList<SettingsPageId>) pageIds) {
                                            builtInPageKeyList.add(id.key);
                                        }
                                        Set builtInPageKeys = IterableOps.toSet(builtInPageKeyList);
                                        ArrayList catalog = SettingsCatalog.settings;
                                        ArrayList catalogKeyList = new ArrayList<>(CollectionOps.sizeOrDefault(catalog, 10));
                                        for (SettingDef def : (ArrayList<SettingDef>) catalog) {
                                            catalogKeyList.add(def.key);
                                        }
                                        Set catalogKeys = IterableOps.toSet(catalogKeyList);
                                        Iterable pages = contributions.pages;
                                        ArrayList pageKeys = new ArrayList<>(CollectionOps.sizeOrDefault(pages, 10));
                                        for (SettingsPageContribution page : (Iterable<SettingsPageContribution>) pages) {
                                            pageKeys.add(page.pageId);
                                        }
                                        // eachCount maps each contributed page key to how often it
                                        // occurs. Example: keys [x, y, x] give {x: 2, y: 1}, so
                                        // only x is kept as a duplicate.
                                        Map pageKeyCounts = GroupingOps.eachCount(new SettingsContributions$validate$$inlined$groupingBy$1(pageKeys));
                                        LinkedHashMap duplicatePages = new LinkedHashMap<>();
                                        for (Object item : pageKeyCounts.entrySet()) {
                                            Map.Entry entry = (Map.Entry) item;
                                            if (((Number) entry.getValue()).intValue() > 1) {
                                                duplicatePages.put(entry.getKey(), entry.getValue());
                                            }
                                        }
                                        Set duplicatePageKeys = duplicatePages.keySet();
                                        ArrayList clashingPageKeys = new ArrayList<>();
                                        // A contributed page key also fails if it equals any
                                        // built-in page key, even if it occurs only once.
                                        for (Object pageKey : pageKeys) {
                                            if (builtInPageKeys.contains((String) pageKey)) {
                                                clashingPageKeys.add(pageKey);
                                            }
                                        }
                                        // Duplicates and clashes are merged into one set, so a key
                                        // that is both appears once in the sorted failure list.
                                        Set badPageKeys = SetOps.plus(duplicatePageKeys, clashingPageKeys);
                                        if (!badPageKeys.isEmpty()) {
                                            // The sorted keys are passed to fail with the message
                                            // prefix. If fail returns, invoke returns null without
                                            // composing the screen.
                                            Failures.fail(IterableOps.sorted(badPageKeys), "Settings pages with one key: ");
                                            return null;
                                        }
                                        // The setting keys of all contributions get the same two
                                        // checks, against each other and against the built-in
                                        // catalog keys.
                                        ArrayList allSettings = contributions.allSettings();
                                        ArrayList settingKeys = new ArrayList<>(CollectionOps.sizeOrDefault(allSettings, 10));
                                        for (SettingDef def : (ArrayList<SettingDef>) allSettings) {
                                            settingKeys.add(def.key);
                                        }
                                        Map settingKeyCounts = GroupingOps.eachCount(new SettingsContributions$validate$$inlined$groupingBy$2(settingKeys));
                                        LinkedHashMap duplicateSettings = new LinkedHashMap<>();
                                        for (Object item : settingKeyCounts.entrySet()) {
                                            Map.Entry entry = (Map.Entry) item;
                                            if (((Number) entry.getValue()).intValue() > 1) {
                                                duplicateSettings.put(entry.getKey(), entry.getValue());
                                            }
                                        }
                                        Set duplicateSettingKeys = duplicateSettings.keySet();
                                        ArrayList clashingSettingKeys = new ArrayList<>();
                                        for (Object settingKey : settingKeys) {
                                            if (catalogKeys.contains((String) settingKey)) {
                                                clashingSettingKeys.add(settingKey);
                                            }
                                        }
                                        Set badSettingKeys = SetOps.plus(duplicateSettingKeys, clashingSettingKeys);
                                        if (!badSettingKeys.isEmpty()) {
                                            Failures.fail(IterableOps.sorted(badSettingKeys), "Settings with one key: ");
                                            return null;
                                        }
                                        // Every setting listed under a contributed page must carry
                                        // that page's pageId. Example: page x holding a setting
                                        // whose pageId is y throws, listing that setting's key.
                                        for (SettingsPageContribution page : (Iterable<SettingsPageContribution>) pages) {
                                            Iterable pageSettings = page.settings;
                                            String pageKey = page.pageId;
                                            ArrayList foreignSettings = new ArrayList<>();
                                            for (Object setting : pageSettings) {
                                                if (!ObjectOps.areEqual(((SettingDef) setting).pageId, pageKey)) {
                                                    foreignSettings.add(setting);
                                                }
                                            }
                                            ArrayList foreignKeys = new ArrayList<>(CollectionOps.sizeOrDefault(foreignSettings, 10));
                                            for (SettingDef def : (ArrayList<SettingDef>) foreignSettings) {
                                                foreignKeys.add(def.key);
                                            }
                                            if (!foreignKeys.isEmpty()) {
                                                String message = "Settings of page " + pageKey + " that name another page: "
                                                        + foreignKeys;
                                                throw new IllegalStateException(message);
                                            }
                                        }
                                        // Row contributions may target a built-in page or a
                                        // contributed page.
                                        Set knownPageKeys = SetOps.plus(builtInPageKeys, pageKeys);
                                        for (SettingsRowsContribution rows : (List<SettingsRowsContribution>) contributions.rows) {
                                            String pageKey = rows.pageId;
                                            String slot = rows.slot;
                                            // For a known page, every row setting must name that
                                            // page, otherwise an exception names the slot, the
                                            // page and the offending keys. An unknown page goes to
                                            // Errors.error and returns null if that returns.
                                            if (knownPageKeys.contains(pageKey)) {
                                                Iterable rowSettings = rows.settings;
                                                ArrayList foreignSettings = new ArrayList<>();
                                                for (Object setting : rowSettings) {
                                                    if (!ObjectOps.areEqual(((SettingDef) setting).pageId, pageKey)) {
                                                        foreignSettings.add(setting);
                                                    }
                                                }
                                                ArrayList foreignKeys = new ArrayList<>(CollectionOps.sizeOrDefault(foreignSettings, 10));
                                                for (SettingDef def : (ArrayList<SettingDef>) foreignSettings) {
                                                    foreignKeys.add(def.key);
                                                }
                                                if (!foreignKeys.isEmpty()) {
                                                    String message = StringBuilders.of("Settings of slot ", slot,
                                                            " that name a page other than ", pageKey, ": ")
                                                            .append(foreignKeys).toString();
                                                    throw new IllegalStateException(message);
                                                }
                                                continue;
                                            }
                                            Errors.error(StringJoins.join("Rows for slot ", slot, " target page ", pageKey,
                                                    ", which is not a Settings page"));
                                            return null;
                                        }
                                        // Filtering by release features happens only after all
                                        // checks pass, and the filtered result is what gets
                                        // remembered.
                                        resolvedValue = contributions.filteredFor(releaseFeatures);
                                        composer.updateRememberedValue(resolvedValue);
                                    }
                                    SettingsContributions resolvedContributions = (SettingsContributions) resolvedValue;
                                    // The back action is rebuilt only when the navigator instance
                                    // or forceFirstPage changes. Otherwise the same remembered
                                    // instance is passed on.
                                    boolean navigatorChanged = composer.changedInstance(navigator);
                                    boolean forceFirstPage = this.forceFirstPage;
                                    boolean backChanged = navigatorChanged | composer.changed(forceFirstPage);
                                    Object backValue = composer.rememberedValue();
                                    if (backChanged || backValue == empty) {
                                        backValue = new NavigationLambda(navigator, forceFirstPage, 4);
                                        composer.updateRememberedValue(backValue);
                                    }
                                    ComposableFunction0 onBack = (ComposableFunction0) backValue;
                                    // The wiring action is rebuilt only when a different wiring
                                    // instance is supplied.
                                    boolean wiringChanged = composer.changedInstance(menuWiring);
                                    Object wiringValue = composer.rememberedValue();
                                    if (wiringChanged || wiringValue == empty) {
                                        wiringValue = new WiringLambda(menuWiring, 6);
                                        composer.updateRememberedValue(wiringValue);
                                    }
                                    ComposableFunction0 onWiringAction = (ComposableFunction0) wiringValue;
                                    // Passes the back action, stack flag, merged availability,
                                    // launcher state, wiring action, the three appearance fields
                                    // and the filtered contributions.
                                    SettingsKt.SettingsHost(onBack, null, settingsInStack, availability, isDefaultLauncher, onWiringAction,
                                            this.slotName, this.darkTheme, this.backgroundKey, resolvedContributions, null, null,
                                            composer, 0);
                                    // Closes the layout node started for the background box.
                                    composer.end(true);
                                    return unit;
                                }
                                // Reached when the slot view model has no owner. The three else
                                // branches below cover the looks, customize and audio lookups.
                                SimpleStrings.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            } else {
                                SimpleStrings.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                        } else {
                            SimpleStrings.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                    } else {
                        SimpleStrings.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Reached only if illegalState returns, leaving null as the lambda result.
                    return null;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
