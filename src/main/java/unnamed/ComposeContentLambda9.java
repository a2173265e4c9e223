/*
 * One class backs four different composable lambdas, and the constructor used picks the branch
 * through caseIndex. The capture fields are untyped slots whose meaning depends on that branch.
 * Branch 0 collects composition-local values (release features, button prompts, input
 * capabilities, focus skin, icon set, wallpaper colour, focus ring rotation, user tint and focus
 * choice) and runs the wrapped content inside them. Branch 1 forwards its captures to the pause
 * random-game page. Branch 2 builds one focusable, clickable pause-page row. Any other index lays
 * out a column section.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ActiveLookGateway;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.model.UserTintSource;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.ClFocusRingRotationProviderKt;
import com.k2.consolelauncher.core.presentation.ClFocusSkinProviderKt;
import com.k2.consolelauncher.core.presentation.InputCapabilities;
import com.k2.consolelauncher.core.presentation.InputCapabilitiesKt;
import com.k2.consolelauncher.core.presentation.LocalReleaseFeaturesKt;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.RecentsBackgroundKt;
import com.k2.consolelauncher.core.presentation.components.WallpaperColorKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.controller.ControllerConnectionMonitor;
import com.k2.consolelauncher.core.presentation.pause.PauseHostPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.ui.theme.ClFocusChoice;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;
import com.k2.consolelauncher.ui.theme.ClTintSource;
import com.k2.consolelauncher.ui.theme.ClUserTint;
import com.k2.consolelauncher.ui.theme.SurfaceTintKt;
import com.k2.consolelauncher.ui.theme.icons.ClIconSet;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.DefaultClIconSet;

import java.util.ArrayList;
import java.util.List;

public final class ComposeContentLambda9 implements BinaryInvokable {
    /**
     * Branch selector: 0, 1 and 2 come from their own constructors; the ten-argument section
     * constructor stores 3, which falls to the default branch.
     */
    public final int caseIndex;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final boolean flag;
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;
    public final Object eighthCapture;

    /**
     * Row constructor: onClick, modifier, title, hint, focusShapes, subtitle, interaction state
     * and row content fill slots one to eight in that order; highlighted goes to flag.
     */
    public ComposeContentLambda9(Function0 onClick, Modifier modifier, String title, String hint, boolean highlighted, FocusShapes focusShapes, String subtitle, MutableState interactionState, FontSpec rowContentHost) {
        caseIndex = 2;
        this.firstCapture = onClick;
        this.secondCapture = modifier;
        this.thirdCapture = title;
        this.fourthCapture = hint;
        this.flag = highlighted;
        this.fifthCapture = focusShapes;
        this.sixthCapture = subtitle;
        this.seventhCapture = interactionState;
        this.eighthCapture = rowContentHost;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        // The local names below are plain slot aliases; each branch casts the same slots to its
        // own types, so a slot's type is set only by which constructor filled it.
        int caseIndex = this.caseIndex;
        // The composer returns this sentinel from rememberedValue when nothing has been stored
        // yet; every remember block below compares against it to detect first composition.
        DefaultHolder defaultChanger = ComposerDefaults.DEFAULT;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object capturedParameter3 = this.eighthCapture;
        Object capturedParameter2 = this.seventhCapture;
        Object capturedParameter1 = this.sixthCapture;
        Object capturedParameter = this.fifthCapture;
        Object capturedModifier = this.fourthCapture;
        Object capturedHighlighted = this.thirdCapture;
        Object capturedContent = this.secondCapture;
        Object capturedCallback = this.firstCapture;
        switch (caseIndex) {
            case 0 -> {
                ReleaseFeatures releaseFeatures = (ReleaseFeatures) capturedCallback;
                ControllerConnectionMonitor controllerConnectionMonitor = (ControllerConnectionMonitor) capturedHighlighted;
                ClIconSet controlPromptIcons = (ClIconSet) capturedModifier;
                AppearanceSettings appearanceSettings = (AppearanceSettings) capturedParameter;
                BinaryInvokable content = (BinaryInvokable) capturedParameter1;
                ValueSource controllerCapabilityState = (ValueSource) capturedParameter2;
                ReleaseFeatures nextReleaseGate = (ReleaseFeatures) capturedContent;
                ActiveLookGateway activeLookRuntime = (ActiveLookGateway) capturedParameter3;
                Composer composerStatic = (Composer) composer;
                int $dirty = (Integer) $changed;
                // The low two bits of $dirty, together with bit 0, decide whether the body runs;
                // when it does not, skipToGroupEnd keeps the previous output for this group.
                if (composerStatic.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    // Both side-effect composables run before any locals are provided, so they see
                    // the enclosing scope's values.
                    ClSystemBarsKt.KeepSystemBarIconsReadable(0, composerStatic);
                    RecentsBackgroundKt.KeepRecentsBackgroundOnSurface(0, composerStatic);
                    int presentationProviderKey = 8;
                    ProvidedValueList providedValueList = new ProvidedValueList(presentationProviderKey);
                    // Release features are only provided when non-null; listOfNotNull drops a null
                    // entry, so nothing is added and the enclosing value stays visible.
                    providedValueList.addAll(ProvidedUtils.listOfNotNull(releaseFeatures != null ? LocalReleaseFeaturesKt.releaseFeaturesLocal.provides(releaseFeatures) : null).toArray(new ProvidedValue[0]));
                    ProvidedValue invokeSafe;
                    // Each branch opens and closes its own replace group with a distinct key, so
                    // the composer's slot layout stays consistent whether or not a connection
                    // monitor is present.
                    if (controllerConnectionMonitor == null) {
                        composerStatic.startReplaceGroup(1207190494);
                        composerStatic.endReplaceGroup(false);
                        invokeSafe = null;
                    } else {
                        composerStatic.startReplaceGroup(1207190495);
                        CompositionLocal localAmbientOptions = UiAmbientsKt.localAmbientOptions;
                        Object current = composerStatic.consume(localAmbientOptions);
                        // Only the current prompt config from the enclosing scope is copied, with
                        // the controller capability state's current boolean put in.
                        ButtonPromptConfig buttonPromptConfig = ButtonPromptConfig.copy((ButtonPromptConfig) current, false, (Boolean) controllerCapabilityState.getValue(), 3);
                        invokeSafe = localAmbientOptions.provides(buttonPromptConfig);
                        composerStatic.endReplaceGroup(false);
                    }
                    ProvidedValue invokeSafe2;
                    if (controllerConnectionMonitor == null) {
                        composerStatic.startReplaceGroup(1207336070);
                        composerStatic.endReplaceGroup(false);
                        invokeSafe2 = null;
                    } else {
                        composerStatic.startReplaceGroup(1207336071);
                        DynamicCompositionLocal localInputCapabilities = InputCapabilitiesKt.LocalInputCapabilities;
                        Object current2 = composerStatic.consume(localInputCapabilities);
                        // The mouse capability is carried over from the enclosing scope, while the
                        // touchscreen value is replaced by the captured flag.
                        boolean hasMouse = ((InputCapabilities) current2).mouse;
                        boolean hasTouchscreen = flag;
                        InputCapabilities inputCapabilities = new InputCapabilities(hasTouchscreen, hasMouse);
                        invokeSafe2 = localInputCapabilities.provides(inputCapabilities);
                        composerStatic.endReplaceGroup(false);
                    }
                    // Both optional values are joined here; each is null when there is no
                    // connection monitor.
                    List presentationProvidedValues = ArrayUtils.asList(new ProvidedValue[]{invokeSafe, invokeSafe2});
                    ProvidedValue[] presentationArray = new ProvidedValue[0];
                    providedValueList.addAll(((ArrayList) presentationProvidedValues).toArray(presentationArray));
                    // The focus skin is always provided, whatever the other captures hold.
                    providedValueList.add(ClFocusKt.skinLocal.provides(ClFocusSkinProviderKt.rememberFocusSkin(composerStatic)));
                    CompositionLocal clIconSetLocal = ClIconSetKt.LocalClIconSet;
                    // nextReleaseGate is only dereferenced when custom icons were given, so it may
                    // be null when controlPromptIcons is null.
                    ClIconSet providedIconSet = controlPromptIcons;
                    if (providedIconSet != null) {
                        // the custom icon set is only used when the release gate allows it and a runtime is present
                        if (!nextReleaseGate.notForNextRelease || activeLookRuntime == null) {
                            providedIconSet = null;
                        }
                        // The default icon set is the fallback whenever the custom set is dropped,
                        // so the icon set local is never given a null.
                        if (providedIconSet == null) {
                            providedIconSet = DefaultClIconSet.Instance;
                        }
                    } else {
                        providedIconSet = DefaultClIconSet.Instance;
                    }
                    providedValueList.add(clIconSetLocal.provides(providedIconSet));
                    providedValueList.add(SurfaceTintKt.LocalWallpaperColor.provides(WallpaperColorKt.rememberWallpaperColor(composerStatic)));
                    DynamicCompositionLocal localFocusRingRotation = ClFocusKt.lapEnabledProvider;
                    // appearanceSettings is read without a null check, so branch 0 needs it
                    // non-null.
                    boolean animateFocusRing = appearanceSettings.animateFocusRing;
                    CursorThickness cursorThickness = appearanceSettings.cursorThickness;
                    CursorStyle cursorStyle = appearanceSettings.cursorStyle;
                    UserTintSource userTintSource = appearanceSettings.userTintSource;
                    boolean followMyColors = appearanceSettings.followMyColors;
                    providedValueList.add(localFocusRingRotation.provides(ClFocusRingRotationProviderKt.rememberFocusRingRotation(animateFocusRing, composerStatic)));
                    DynamicCompositionLocal localAccentTintEnabled = SurfaceTintKt.LocalAccentTint;
                    // The remembered tint is keyed on followMyColors and the tint source ordinal;
                    // it is rebuilt only when one of them changes or on first composition.
                    boolean current3 = composerStatic.changed(followMyColors) | composerStatic.changed(userTintSource.ordinal());
                    Object highlighted = composerStatic.rememberedValue();
                    if (current3 || highlighted == defaultChanger) {
                        int value = userTintSource.ordinal();
                        ClTintSource source;
                        // Ordinal mapping: 0 gives a null source, 1 Wallpaper, 2 Accent; any other
                        // ordinal hits unreachable and the lambda returns null instead of the unit
                        // value.
                        switch (value) {
                            case 0:
                                source = null;
                                break;
                            case 1:
                                source = ClTintSource.Wallpaper;
                                break;
                            case 2:
                                source = ClTintSource.Accent;
                                break;
                            default:
                                CoroutineErrors.unreachable();
                                return null;
                        }
                        highlighted = new ClUserTint(followMyColors, source);
                        composerStatic.updateRememberedValue(highlighted);
                    }
                    providedValueList.add(localAccentTintEnabled.provides((ClUserTint) highlighted));
                    DynamicCompositionLocal localFocusChoice = ClFocusKt.choiceLocal;
                    // A null cursor style or thickness is keyed as -1, so switching between null
                    // and a real value still counts as a change and rebuilds the choice.
                    boolean styleChanged = composerStatic.changed(cursorStyle == null ? -1 : cursorStyle.ordinal());
                    boolean choiceChanged = composerStatic.changed(cursorThickness != null ? cursorThickness.ordinal() : -1) | styleChanged;
                    Object rememberedChoice = composerStatic.rememberedValue();
                    if (choiceChanged || rememberedChoice == defaultChanger) {
                        rememberedChoice = new ClFocusChoice(cursorStyle, cursorThickness);
                        composerStatic.updateRememberedValue(rememberedChoice);
                    }
                    providedValueList.add(localFocusChoice.provides((ClFocusChoice) rememberedChoice));
                    ArrayList items = providedValueList.items;
                    // The list is copied into an array sized to its item count before the locals
                    // are provided around content.
                    ProvidedValue[] providedValues = (ProvidedValue[]) items.toArray(new ProvidedValue[items.size()]);
                    // content runs inside all of the collected providers, so it sees the overrides
                    // rather than the enclosing values.
                    ContextOps.provideLocals(providedValues, content, composerStatic, 8);
                } else {
                    composerStatic.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1 -> {
                ArrayList displayGames = (ArrayList) capturedCallback;
                String selectedGame = (String) capturedContent;
                String playerName = (String) capturedHighlighted;
                UnaryCallback onGameChanged = (UnaryCallback) capturedModifier;
                Function0 onBack = (Function0) capturedParameter;
                Function0 onResume = (Function0) capturedParameter1;
                Modifier modifier = (Modifier) capturedParameter2;
                boolean highlighted = flag;
                ComposableLambda2 footer = (ComposableLambda2) capturedParameter3;
                Composer pageComposer = (Composer) composer;
                Integer changedValue = (Integer) $changed;
                // The incoming change mask is unboxed but not used; the page gets a fixed flag
                // value passed through updateChangedFlags instead.
                changedValue.intValue();
                int updatedFlags = ChangedFlags.updateChangedFlags(100663297);
                // Captures are passed in slot order; the page itself decides how they are used.
                PauseHostPagesKt.PauseRandomGamePage(displayGames, selectedGame, playerName, onGameChanged, onBack, onResume, modifier, highlighted, footer, pageComposer, updatedFlags);
                return unitValue;
            }
            case 2 -> {
                Function0 onClick = (Function0) capturedCallback;
                Modifier modifier = (Modifier) capturedContent;
                String title = (String) capturedHighlighted;
                String hint = (String) capturedModifier;
                FocusShapes focusShapes = (FocusShapes) capturedParameter;
                String value = (String) capturedParameter1;
                MutableState interactionState = (MutableState) capturedParameter2;
                FontSpec rowContentHost = (FontSpec) capturedParameter3;
                Composer rowComposer = (Composer) composer;
                int $dirty = (Integer) $changed;
                if (rowComposer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    // A null onClick still builds the row, but it is passed false here, so the row
                    // is built with that flag off.
                    boolean onClickAvailable = onClick != null;
                    // Padding of 12 on the left and right only, none on top or bottom.
                    Padding contentPadding = new Padding(12.0f, 0.0f, 12.0f, 0.0f);
                    float rowHeight = LayoutDefaults.DEFAULT_SIZE;
                    ThemeTokens themeTokens = (ThemeTokens) rowComposer.consume(LocalThemeTokens.provider);
                    // The theme's primary colour becomes the row's highlight colour and its
                    // secondary colour the focused colour, as the merge below shows.
                    long capturedColor = themeTokens.scheme.primary;
                    themeTokens = (ThemeTokens) rowComposer.consume(LocalThemeTokens.provider);
                    long pressColor = themeTokens.scheme.secondary;
                    long disabledColor = ColorOps.UNSPECIFIED;
                    themeTokens = (ThemeTokens) rowComposer.consume(LocalThemeTokens.provider);
                    TokenSet scheme = themeTokens.scheme;
                    ThemeColors colors = scheme.cache;
                    // Derived scheme colours are computed once and stored on the scheme object, so
                    // later rows with the same scheme reuse them without resolving roles again.
                    if (colors == null) {
                        long k1 = TokenResolver.resolve(scheme, ThemeRoles.PRIMARY);
                        long k2 = TokenResolver.resolve(scheme, ThemeRoles.SECONDARY);
                        long k3 = TokenResolver.resolve(scheme, ThemeRoles.TERTIARY_BASE);
                        // Tertiary and surface colours are blends of a base role with a blend
                        // role, not raw role colours.
                        long focusedColor = ColorOps.blend(ThemeRoles.TERTIARY_BLEND, k3);
                        long k13 = TokenResolver.resolve(scheme, ThemeRoles.SURFACE_BASE);
                        long surfaceColor = ColorOps.blend(ThemeRoles.SURFACE_BLEND, k13);
                        long k5 = TokenResolver.resolve(scheme, ThemeRoles.OUTLINE);
                        long dividerColor = TokenResolver.resolve(scheme, ThemeRoles.ERROR);
                        colors = new ThemeColors(k1, k2, focusedColor, surfaceColor, k5, dividerColor);
                        scheme.cache = colors;
                    }
                    // 16L marks an unspecified color, which falls back to the cached scheme colors
                    long color = disabledColor != 16L ? disabledColor : colors.primaryColor;
                    long secondaryItemColor = disabledColor != 16L ? disabledColor : colors.secondaryColor;
                    long tertiaryItemColor = disabledColor != 16L ? disabledColor : colors.tertiaryColor;
                    long surfaceItemColor = disabledColor != 16L ? disabledColor : colors.surfaceColor;
                    // Only the highlight and focused slots take explicit colours from the theme;
                    // the first four use the cached colours whenever disabledColor is the
                    // unspecified marker.
                    long highlightItemColor = capturedColor != 16L ? capturedColor : colors.highlightColor;
                    long focusedItemColor = pressColor != 16L ? pressColor : colors.focusedColor;
                    ThemeColors itemColors = new ThemeColors(color, secondaryItemColor, tertiaryItemColor, surfaceItemColor, highlightItemColor, focusedItemColor);
                    String text = title;
                    // title must be non-null because concat is called on it; the tag becomes
                    // "pausePageRow:" plus the title, for example "pausePageRow:Resume".
                    Modifier taggedRow = PausePagePartsKt.pauseReturnFocus(ModifierTag.tag(SizeModifier.size(modifier, 32.0f), "pausePageRow:".concat(text)), text, rowComposer);
                    Modifier focusedRowModifier = PausePagePartsKt.focusedActionModifier(0, rowComposer, taggedRow, hint);
                    // This callback is remembered with no keys, so it is built once per position
                    // and keeps the first interaction state it captured.
                    Object focusCallback = rowComposer.rememberedValue();
                    if (focusCallback == defaultChanger) {
                        focusCallback = new RecentPlayerCallback(interactionState, 21);
                        rowComposer.updateRememberedValue(focusCallback);
                    }
                    Modifier sizeGrid = FocusModifiers.withFocusCallback(focusedRowModifier, (UnaryCallback) focusCallback);
                    Modifier focusRowModifier = ClFocusMotionKt.focusScaleModifier(sizeGrid, (Boolean) interactionState.getValue(), false, 0.0f, rowComposer, 0, 6);
                    boolean highlighted = flag;
                    // A highlighted row uses the selected shape for its focus indicator; otherwise
                    // it uses the normal shape, and either way the indicator follows the
                    // interaction state's current value.
                    focusRowModifier = ClFocusKt.clFocusIndicator(focusRowModifier, highlighted ? focusShapes.selectedShape : focusShapes.shape, (Boolean) interactionState.getValue(), 0L, 0L, 0L, 0.0f, false, false, null, rowComposer, 0, 0, 2044);
                    // The click modifier's callback is rebuilt only when hint or subtitle changes.
                    boolean changed = rowComposer.changed(hint) | rowComposer.changed(value);
                    Object curMs = rowComposer.rememberedValue();
                    if (changed || curMs == defaultChanger) {
                        curMs = new SettingsEditor(hint, value, 5);
                        rowComposer.updateRememberedValue(curMs);
                    }
                    focusRowModifier = ClickModifiers.clickable(focusRowModifier, false, (UnaryCallback) curMs);
                    // The selection callback is keyed on onClick alone, so a new lambda instance
                    // for onClick produces a new handler.
                    boolean changed2 = rowComposer.changed(onClick);
                    Object clickCallback = rowComposer.rememberedValue();
                    if (changed2 || clickCallback == defaultChanger) {
                        clickCallback = new ClickHandler(14, onClick);
                        rowComposer.updateRememberedValue(clickCallback);
                    }
                    // The row content is wrapped in a cached state under a fixed key, so the same
                    // content lambda is reused across recompositions.
                    SelectableRows.selectableRow(highlighted, (UnaryCallback) clickCallback, focusRowModifier, onClickAvailable, focusShapes, itemColors, null, contentPadding, CoreUtils.rememberCachedState(-1518600997, new RowContentLambda(rowContentHost, 4), rowComposer), rowComposer, 100663296, 704);
                } else {
                    rowComposer.skipToGroupEnd();
                }
                return unitValue;
            }
            default -> {
                ColumnSection followMyColors = (ColumnSection) capturedCallback;
                Function0 role = (Function0) capturedContent;
                Modifier enabled = (Modifier) capturedHighlighted;
                CacheKey3 dynamicRolesEnabled = (CacheKey3) capturedModifier;
                SectionSpec titleContent = (SectionSpec) capturedParameter;
                SectionStyle ui = (SectionStyle) capturedParameter1;
                ColumnLayoutScope surfaceA = (ColumnLayoutScope) capturedParameter2;
                ComposableLambda2 onDynamicRolesChanged = (ComposableLambda2) capturedParameter3;
                Composer sectionComposer = (Composer) composer;
                Integer changedValue = (Integer) $changed;
                // As in branch 1, the change mask is read but ignored, and a fixed flag value is
                // passed on.
                changedValue.intValue();
                boolean enabled3 = flag;
                int updatedFlags = ChangedFlags.updateChangedFlags(805306369);
                // The section object lays itself out with the remaining captures and the flag.
                followMyColors.layout(role, enabled, enabled3, dynamicRolesEnabled, titleContent, ui, surfaceA, onDynamicRolesChanged, sectionComposer, updatedFlags);
                return unitValue;
            }
        }
    }

    /**
     * Section constructor: the trailing flags parameter is not stored.
     */
    public ComposeContentLambda9(ColumnSection mode, Function0 role, Modifier enabled, boolean titleContent, CacheKey3 ui, SectionSpec surfaceA, SectionStyle sectionStyle, ColumnLayoutScope onDynamicRolesChanged, ComposableLambda2 content, int flags) {
        caseIndex = 3;
        this.firstCapture = mode;
        this.secondCapture = role;
        this.thirdCapture = enabled;
        flag = titleContent;
        this.fourthCapture = ui;
        this.fifthCapture = surfaceA;
        this.sixthCapture = sectionStyle;
        this.seventhCapture = onDynamicRolesChanged;
        this.eighthCapture = content;
    }

    /**
     * Root constructor: nextReleaseGate goes into the second slot, out of parameter order, and
     * hasTouchscreen goes into flag.
     */
    public ComposeContentLambda9(ReleaseFeatures releaseFeatures, ControllerConnectionMonitor controllerConnectionMonitor, ClIconSet controlPromptIcons, AppearanceSettings appearanceSettings, BinaryInvokable content, MutableState controllerCapabilityState, boolean hasTouchscreen, ReleaseFeatures nextReleaseGate, ActiveLookGateway activeLookRuntime) {
        caseIndex = 0;
        this.firstCapture = releaseFeatures;
        this.thirdCapture = controllerConnectionMonitor;
        this.fourthCapture = controlPromptIcons;
        this.fifthCapture = appearanceSettings;
        this.sixthCapture = content;
        this.seventhCapture = controllerCapabilityState;
        flag = hasTouchscreen;
        this.secondCapture = nextReleaseGate;
        this.eighthCapture = activeLookRuntime;
    }

    /**
     * Random-game page constructor: captures fill slots in parameter order, and the trailing flags
     * parameter is not stored.
     */
    public ComposeContentLambda9(ArrayList displayGames, String selectedGame, String playerName, UnaryCallback onGameChanged, Function0 onBack, Function0 onResume, Modifier modifier, boolean highlighted, ComposableLambda2 footer, int flags) {
        caseIndex = 1;
        this.firstCapture = displayGames;
        this.secondCapture = selectedGame;
        this.thirdCapture = playerName;
        this.fourthCapture = onGameChanged;
        this.fifthCapture = onBack;
        this.sixthCapture = onResume;
        this.seventhCapture = modifier;
        flag = highlighted;
        this.eighthCapture = footer;
    }

}
