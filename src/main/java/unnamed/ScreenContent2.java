/*
 * Packs one of thirty composable screen pieces into a single two-argument callable. kind picks the
 * branch, target and arg are cast to that branch's parameter types, and value is either the
 * caller's change flags or an extra int argument. When invoked with a Composer and an Integer,
 * most branches forward to a composable function or method; branch 8 instead emits a row layout
 * inline. Constructors either fix kind to one branch or take it as a parameter, and the stored
 * objects must match the casts in that branch or invoke throws ClassCastException. Every path
 * returns CoroutineErrors.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;

import com.k2.consolelauncher.core.model.GameStartAnimation;
import com.k2.consolelauncher.core.model.PauseController;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.core.presentation.PauseMenuType;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.PauseMenuKt;
import com.k2.consolelauncher.feature.home.presentation.PromoStep;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoActions;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetUiKt;
import com.k2.consolelauncher.rommsettings.PlatformPickerUi;
import com.k2.consolelauncher.rommsettings.PlatformRowUi;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommLibraryActions;
import com.k2.consolelauncher.rommsettings.RommLibrarySectionKt;
import com.k2.consolelauncher.rommsettings.RommLibraryUi;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.RommStep;
import com.k2.consolelauncher.settings.presentation.SettingsTopScene;
import com.k2.consolelauncher.settings.presentation.SettingsTopSceneKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiState;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt;
import com.k2.consolelauncher.settings.presentation.frontend.SettingsPlayerInstallPanel;
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ThemePageKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.steam.presentation.PasswordError;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInBodyKt;
import com.k2.consolelauncher.themes.data.StartupVideoPackOption;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

public final class ScreenContent2 implements BinaryInvokable {
    /**
     * Selects the branch in invoke. The values 0 to 28 each have their own case, and any other
     * value, such as 29 or -1, falls to the default widget label branch.
     */
    public final int kind;
    /**
     * First object argument, whose expected type depends on kind; for example, a LoungeCard for
     * kind 0 but a Modifier for kind 1.
     */
    public final Object target;
    /**
     * Second object argument, cast per branch. Kind 8 accepts null here and then draws no caption.
     */
    public final Object arg;
    /**
     * Change flags for most branches. Kinds 4, 8, 9 and the default branch use it as a plain int
     * argument instead, and (other than kind 8, which builds its own layout) pass fixed flags of
     * update(1).
     */
    public final int value;

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and unboxes p2, so a null p2 throws
        // NullPointerException even in branches that discard the number.
        switch (this.kind) {
            case 0:
                Composer $composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // value | 1 sets the lowest bit before update, so stored flags 6 pass on as
                // update(7), while an odd value such as 7 is unchanged.
                LoungeHeroKt.LoungeTitle((LoungeCard) this.target, (LoungeMetrics) this.arg, $composer2, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 1:
                Composer $composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                // Kind 1 stores the metrics in arg and the modifier in target, the reverse of the
                // parameter order, so the casts here are swapped to match.
                LoungeHeroKt.LoungeHint((LoungeMetrics) this.arg, (Modifier) this.target, $composer3, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 2:
                Composer $composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                // The layout object from target and the modifier from arg are forwarded with the
                // same flag rule as kind 0.
                M3TopBarKt.M3StatusPill((ClLayout) this.target, (Modifier) this.arg, $composer4, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 3:
                Composer $composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                // The bitmap held in target is drawn through albumArt with the modifier from arg.
                NowPlayingCardKt.albumArt((Bitmap) this.target, (Modifier) this.arg, $composer5, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 4:
                Composer $composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ViewModelResult) this.target).content(this.value, this.arg, $composer6, ChangedFlags.update(1));
                return CoroutineErrors.INSTANCE;
            case 5:
                Composer $composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                // The pause menu type comes from target and the callback from arg.
                PauseMenuKt.PauseMenu((PauseMenuType) this.target, (Function0) this.arg, $composer7, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 6:
                Composer $composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                PauseNotificationsPageKt.PauseNotificationsContent((PauseNotificationsActions) this.target, (Modifier) this.arg, $composer8, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 7:
                Composer $composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                // The message string comes from target and the retry callback from arg.
                PausePagesKt.ErrorWithRetry((String) this.target, (Function0) this.arg, $composer9, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 8:
                // Branch 8 builds its layout inline. A row holds an icon and a weighted column,
                // and the column holds the controller name above a second row with the slot label
                // and an optional selected name.
                final PauseController controller = (PauseController) this.target;
                final String selectedName = (String) this.arg;
                Composer $composer10 = (Composer) p1;
                int $dirty = ((Integer) p2).intValue();
                // The first condition is false only when bits 0 and 1 of the Integer equal 2, for
                // example 2 or 6, and true for 0, 1 or 3. When shouldExecute refuses, control
                // drops to skipToGroupEnd below.
                if ($composer10.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    // The outer row policy, spaced 12 apart and centred vertically, is computed
                    // first because it is written into the node's slots right after the node
                    // starts.
                    PlaceholderState placeholder = ArrangeHelper.rowPolicy(new ClSize(12.0f, true, new SpacingAlignment(12)), AlignmentHolder.centerVertically, $composer10, 54);
                    // The key hash, local map and materialized modifier are captured before
                    // startReusableNode and written into the new or reused node below.
                    int elementHash = Long.hashCode($composer10.compoundKeyHash);
                    CompositionLocals localMap = $composer10.currentLocalMap();
                    Modifier cached = ComposedModifier.materialize($composer10, MaxSizeModifier.INSTANCE);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    // The same node factory serves all three nodes this branch opens.
                    final ComposeNodeFactory constructor = ComposeNodeSlots.constructor;
                    $composer10.startReusableNode();
                    // On an inserting pass a new node is created; otherwise the existing node at
                    // this position is reused. Either way the slot writes that follow apply to the
                    // current node.
                    if ($composer10.inserting) {
                        $composer10.createNode(constructor);
                    } else {
                        $composer10.useNode();
                    }
                    // Slot writes follow a fixed order: measure policy, locals, key hash, attach
                    // update, then modifier. The column and the inner row repeat this order, with
                    // NodeHelpers.updateKeyHash covering the middle two steps.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, $composer10, placeholder);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, $composer10, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, $composer10, Integer.valueOf(elementHash));
                    ComposeUtils.update(ComposeNodeSlots.applyOnAttach, $composer10);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, $composer10, cached);
                    long iconTint = ComposableFactory.colors($composer10).secondaryText;
                    // A 24-unit square games icon, tinted with the theme's secondary text colour,
                    // is the row's first child.
                    ClIconSetKt.DrawClIcon(ClIcon.Games, null, SizeModifier.squareSize(MaxSizeModifier.INSTANCE, 24.0f), iconTint, $composer10, 438, 0);
                    // The literal weight 1.0 passes this positive check and is below
                    // Float.MAX_VALUE, so the column is given weight 1.0 unchanged.
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier mod = new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    // The second node is a column aligned to top and start, placed beside the icon
                    // inside the outer row.
                    MeasurePolicy columnMeasurePolicy = RowColumnLayout.columnPolicy(CenterAlignment.top, AlignmentHolder.start, $composer10, 0);
                    int elementHash2 = Long.hashCode($composer10.compoundKeyHash);
                    CompositionLocals localMap2 = $composer10.currentLocalMap();
                    Modifier cached$iv = ComposedModifier.materialize($composer10, mod);
                    $composer10.startReusableNode();
                    if ($composer10.inserting) {
                        $composer10.createNode(constructor);
                    } else {
                        $composer10.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, $composer10, columnMeasurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, $composer10, localMap2);
                    NodeHelpers.updateKeyHash(elementHash2, $composer10, ComposeNodeSlots.setCompositeKeyHash, $composer10, ComposeNodeSlots.applyOnAttach);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, $composer10, cached$iv);
                    // The controller's name is read only here; the controller is not used anywhere
                    // else in this branch.
                    String controllerName = controller.name;
                    TextStyle titleStyle = ComposableFactory.typography($composer10).titleStyle;
                    long titleColor = ComposableFactory.colors($composer10).primaryText;
                    // The controller name is drawn in title style and primary text colour, filling
                    // the column's width.
                    TextComposables.text(controllerName, SizeModifier.fillWidth(MaxSizeModifier.INSTANCE, 1.0f), titleColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, $composer10, 48, 24960, 110584);
                    // The third node is a row, nested in the column, that lays the slot label and
                    // the optional name side by side, centred vertically.
                    PlaceholderState placeholder2 = ArrangeHelper.rowPolicy(CenterAlignment.start, AlignmentHolder.centerVertically, $composer10, 48);
                    int elementHash3 = Long.hashCode($composer10.compoundKeyHash);
                    CompositionLocals localMap3 = $composer10.currentLocalMap();
                    Modifier cached$iv2 = ComposedModifier.materialize($composer10, MaxSizeModifier.INSTANCE);
                    $composer10.startReusableNode();
                    if ($composer10.inserting) {
                        $composer10.createNode(constructor);
                    } else {
                        $composer10.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, $composer10, placeholder2);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, $composer10, localMap3);
                    NodeHelpers.updateKeyHash(elementHash3, $composer10, ComposeNodeSlots.setCompositeKeyHash, $composer10, ComposeNodeSlots.applyOnAttach);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, $composer10, cached$iv2);
                    // value is zero-based and the label shows value + 1, so slot 0 reads as 1 and
                    // slot 3 as 4.
                    String slotLabel = StringResources.format(2131887700, new Object[]{this.value + 1}, $composer10);
                    TextStyle bodyStyle = ComposableFactory.typography($composer10).bodyStyle;
                    long slotColor = ComposableFactory.colors($composer10).secondaryText;
                    // The same weight 1.0 is applied to the slot label, so it takes the row space
                    // the optional name leaves.
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    TextComposables.text(slotLabel, new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), slotColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer10, 0, 0, 131064);
                    // Each branch opens a replace group with its own key, so the caption's slots
                    // are kept apart from the empty branch when selectedName switches between null
                    // and a value.
                    if (selectedName != null) {
                        $composer10.startReplaceGroup(451636425);
                        TextStyle captionStyle = ComposableFactory.typography($composer10).captionStyle;
                        // The selected name is drawn in caption style and secondary colour, with
                        // no modifier.
                        TextComposables.text(selectedName, null, ComposableFactory.colors($composer10).secondaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer10, 0, 0, 131066);
                    } else {
                        $composer10.startReplaceGroup(451743096);
                    }
                    // A single endGroup closes whichever replace group was opened above.
                    $composer10.endGroup(false);
                    // Reached once all three nodes opened in this branch have emitted their
                    // children.
                    NodeHelpers.endGroups($composer10, true, true, true);
                    return CoroutineErrors.INSTANCE;
                }
                // When shouldExecute refuses, nothing in this branch is emitted.
                $composer10.skipToGroupEnd();
                return CoroutineErrors.INSTANCE;
            case 9:
                Composer $composer13 = (Composer) p1;
                ((Integer) p2).intValue();
                // value is passed as the first argument of GamesRow, so the flags are the fixed
                // update(1). The constructor taking an int, PauseController and Function0 always
                // sets this kind.
                PausePagesKt.GamesRow(this.value, (PauseController) this.target, (Function0) this.arg, $composer13, ChangedFlags.update(1));
                return CoroutineErrors.INSTANCE;
            case 10:
                Composer $composer14 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 10 to 12 share the library actions object in arg and differ only in the
                // state type held in target.
                RommLibrarySectionKt.SyncStatus((RommLibraryUi) this.target, (RommLibraryActions) this.arg, $composer14, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 11:
                Composer $composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                RommLibrarySectionKt.PlatformRow((PlatformRowUi) this.target, (RommLibraryActions) this.arg, $composer15, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 12:
                Composer $composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                RommLibrarySectionKt.PlatformPicker((PlatformPickerUi) this.target, (RommLibraryActions) this.arg, $composer16, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 13:
                Composer $composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 13 and 14 each take a specific step state from target and the shared
                // actions from arg.
                RommPaneKt.deviceCodeStep((RommStep.DeviceCode) this.target, (RommActions) this.arg, $composer17, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 14:
                Composer $composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                RommPaneKt.deviceEndedStep((RommStep.DeviceEnded) this.target, (RommActions) this.arg, $composer18, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 15:
                Composer $composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                // The region priority settings come from target and the string from arg, with
                // flags from value | 1.
                ScrapingPageKt.regionPriorityRow((RegionPrioritySettings) this.target, (String) this.arg, $composer19, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 16:
                Composer $composer20 = (Composer) p1;
                ((Integer) p2).intValue();
                ((SettingsPlayerInstallPanel) this.target).render((String) this.arg, $composer20, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 17:
                Composer $composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                SettingsTopSceneKt.TopSceneContent((SettingsTopScene) this.target, (Modifier) this.arg, $composer21, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 18:
                Composer $composer22 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ShortcutLaunchDialogRegistry) this.target).showMarketDialog((Function0) this.arg, $composer22, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 19:
                Composer $composer23 = (Composer) p1;
                ((Integer) p2).intValue();
                ShortcutPlatformAchievementsTabKt.ShortcutPlatformAchievementsPage((String) this.target, (UnaryCallback) this.arg, $composer23, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 20:
                Composer $composer24 = (Composer) p1;
                ((Integer) p2).intValue();
                StartupVideoPacksSectionKt.StartupVideoPackDialog((StartupVideoPackOption) this.target, (Function0) this.arg, $composer24, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 21:
                Composer $composer25 = (Composer) p1;
                ((Integer) p2).intValue();
                SteamSignInBodyKt.passwordForm((PasswordError) this.target, (SteamSignInActions) this.arg, $composer25, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 22:
                Composer $composer26 = (Composer) p1;
                ((Integer) p2).intValue();
                // The text style from target is handed to withStyle together with the composable
                // lambda held in arg.
                TextComposables.withStyle((TextStyle) this.target, (ComposableLambda2) this.arg, $composer26, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 23:
                Composer $composer27 = (Composer) p1;
                ((Integer) p2).intValue();
                ThemePageKt.GameStartAnimationSection((GameStartAnimation) this.target, (UnaryCallback) this.arg, $composer27, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 24:
                Composer $composer28 = (Composer) p1;
                ((Integer) p2).intValue();
                ThemePageKt.IconPackSection((CustomizeUiState) this.target, (CustomizeActions) this.arg, $composer28, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 25:
                Composer $composer29 = (Composer) p1;
                ((Integer) p2).intValue();
                ScopeContext scopeContext = (ScopeContext) this.target;
                // The operands are ORed in the other order but give the same flags as elsewhere;
                // for example, 1 | 4 = 5.
                scopeContext.content(this.arg, $composer29, ChangedFlags.update(1 | this.value));
                return CoroutineErrors.INSTANCE;
            case 26:
                Composer $composer30 = (Composer) p1;
                ((Integer) p2).intValue();
                WallpaperPromoOverlayKt.PreviewLayer((PromoStep) this.target, (WallpaperPromoActions) this.arg, $composer30, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 27:
                Composer $composer31 = (Composer) p1;
                ((Integer) p2).intValue();
                WidgetPickerDialogKt.WidgetPreview((WidgetPickerEntry) this.target, (Modifier) this.arg, $composer31, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            case 28:
                Composer $composer32 = (Composer) p1;
                ((Integer) p2).intValue();
                // The container spec comes from target and its composable content from arg.
                WidgetUiKt.WidgetContainer((ContainerSpec) this.target, (ComposableLambda2) this.arg, $composer32, ChangedFlags.update(this.value | 1));
                return CoroutineErrors.INSTANCE;
            default:
                Composer $composer33 = (Composer) p1;
                ((Integer) p2).intValue();
                // Reached for every kind not listed above. value is the int argument placed
                // between the label text and its spec, so the flags are the fixed update(1).
                WidgetUiKt.WidgetLabel((String) this.target, this.value, (LabelSpec) this.arg, $composer33, ChangedFlags.update(1));
                return CoroutineErrors.INSTANCE;
        }
    }

    /**
     * Always builds kind 9 for GamesRow, storing the row's int in value, the controller in target
     * and the callback in arg.
     */
    public ScreenContent2(int i, PauseController pauseController, Function0 function0, int i2) {
        this.kind = 9;
        this.value = i;
        this.target = pauseController;
        this.arg = function0;
    }

    /**
     * General constructor: the third int becomes kind and the first becomes value. For example,
     * (3, 0, 12, ui, actions) selects the platform picker branch with stored flags 3.
     */
    public ScreenContent2(int i, int i2, int i3, Object obj, Object obj2) {
        this.kind = i3;
        this.target = obj;
        this.value = i;
        this.arg = obj2;
    }

    /**
     * Same idea with a different argument order: the last int is kind, the third is value, and the
     * two objects go to target then arg.
     */
    public ScreenContent2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = obj2;
        this.value = i;
    }

    /**
     * Kind 1: the metrics go into arg and the modifier into target, matching the swapped casts in
     * that branch.
     */
    public ScreenContent2(LoungeMetrics loungeMetrics, Modifier modifier, int i) {
        this.kind = 1;
        this.arg = loungeMetrics;
        this.target = modifier;
        this.value = i;
    }

    /**
     * Kind 8: the int becomes the zero-based slot shown as value + 1, and the string is the
     * optional selected name.
     */
    public ScreenContent2(PauseController pauseController, int i, String str) {
        this.kind = 8;
        this.target = pauseController;
        this.value = i;
        this.arg = str;
    }

    /**
     * Kind 16: the install panel goes into target, its string argument into arg and the flags into
     * value.
     */
    public ScreenContent2(SettingsPlayerInstallPanel settingsPlayerInstallPanel, String str, int i) {
        this.kind = 16;
        this.target = settingsPlayerInstallPanel;
        this.arg = str;
        this.value = i;
    }
}
