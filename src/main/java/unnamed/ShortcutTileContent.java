/*
 * Composable content lambda that builds one shortcut tile. It layers a corner clip, a
 * selection-driven focus scale and a focus indicator onto the caller's modifier, then wraps the
 * result in a surface container. It passes that container to LaunchableSurface together with a
 * remembered drag updater and inner content built by ShortcutTileInner. Every input is captured in
 * constructor fields, so the lambda can run again on recomposition; when the composer reports
 * nothing changed, it skips instead.
 */
package unnamed;

import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableSurfaceKt;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.TileFocusMark;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClSurfaces;
import com.k2.consolelauncher.ui.theme.ClTileFraming;

import java.io.File;

public final class ShortcutTileContent implements Action2 {
    public final boolean $showLabel;
    public final boolean $showBadge;
    public final boolean $tintIcon;
    public final TileFocusMark $focusMark;
    public final File $iconFile;
    public final IconShape $iconShape;
    public final Float $progress;
    public final ShortcutCallbacks $callbacks;
    public final boolean $focusable;
    public final TileShape $focusStyle;
    public final ShortcutDialogState $dialogState;
    public final DragStateHolder $dragState;
    public final boolean $highlightEnabled;
    public final boolean $pressed;
    public final boolean $selected;
    public final ClTileFraming $framing;
    public final ShortcutData $shortcut;
    public final ClSurface $surface;
    public final ClSurfaces $surfaces;
    public final ShortcutViewState $viewState;
    public final ModifierChain $modifier;

    public ShortcutTileContent(ModifierChain modifier, ShortcutViewState shortcutViewState, boolean selected, ClTileFraming clTileFraming, TileShape focusStyle, boolean focusable, ClSurfaces clSurfaces, boolean highlightEnabled, ShortcutCallbacks shortcutCallbacks, ShortcutDialogState shortcutDialogState, ShortcutData shortcutData, DragStateHolder dragState, ClSurface clSurface, boolean pressed, boolean showLabel, boolean showBadge, IconShape iconShape, boolean tintIcon, File file, TileFocusMark tileFocusMark, Float progress) {
        this.$modifier = modifier;
        this.$viewState = shortcutViewState;
        this.$selected = selected;
        this.$framing = clTileFraming;
        this.$focusStyle = focusStyle;
        this.$focusable = focusable;
        this.$surfaces = clSurfaces;
        this.$highlightEnabled = highlightEnabled;
        this.$callbacks = shortcutCallbacks;
        this.$dialogState = shortcutDialogState;
        this.$shortcut = shortcutData;
        this.$dragState = dragState;
        this.$surface = clSurface;
        this.$pressed = pressed;
        this.$showLabel = showLabel;
        this.$showBadge = showBadge;
        this.$iconShape = iconShape;
        this.$tintIcon = tintIcon;
        this.$iconFile = file;
        this.$focusMark = tileFocusMark;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerHandle composer = (ComposerHandle) o;
        int changed = (Integer) o1;
        LaunchableKey launchableKey = LaunchableViewKt.localLaunchableKey;
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear; the composer
        // decides using bit 0.
        if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            long background = ColorOps.DEFAULT_SURFACE;
            ShortcutViewState viewState = this.$viewState;
            float cornerRadius = viewState.tileStyle.cornerRadius;
            // The clip radius comes from the view state's tile style.
            ModifierChain clipped = ModifierTag.applyClip(this.$modifier, cornerRadius, false);
            float focusScale = this.$framing.focusScale;
            boolean selected = this.$selected;
            // Selection decides whether the framing's focusScale is applied.
            ModifierChain scaled = ClFocusMotionKt.focusScaleModifier(clipped, selected, false, focusScale, composer, 0, 2);
            ColorOps gapColor = (ColorOps) composer.readLocal(M3TileShapeKt.localM3TileGapColor);
            // With no tile gap color provided, ColorOps.UNSPECIFIED goes to the focus indicator.
            long gap = gapColor != null ? gapColor.value : ColorOps.UNSPECIFIED;
            boolean focusable = this.$focusable;
            TileShape focusStyle = this.$focusStyle;
            // The focus style, the selection and the gap color feed the indicator, and the negated
            // focusable flag is passed with them.
            ModifierChain focused = ClFocusKt.clFocusIndicator$default(scaled, focusStyle, selected, 0L, gap, 0L, 0.0F, !focusable, false, null, composer, 0, 6, 1396);
            // The tileSelected surface is used whether or not the tile is selected; the
            // highlighted flag computed below is what varies.
            ClSurface tileSurface = this.$surfaces.tileSelected;
            boolean highlighted;
            // Highlighting is on for a selected tile, read from localTileCornerMedium for an
            // unselected one, and off when highlighting is disabled. Each branch opens a replace
            // group with its own key, so the composer keeps their slot contents apart.
            if (this.$highlightEnabled) {
                if (selected) {
                    composer.openReplaceGroup(-220793491);
                    composer.closeReplaceGroup(false);
                    highlighted = true;
                } else {
                    composer.openReplaceGroup(408520640);
                    highlighted = (Boolean) composer.readLocal(M3TileShapeKt.localTileCornerMedium);
                    composer.closeReplaceGroup(false);
                }
            } else {
                highlighted = false;
            }
            ModifierChain container = ClSurfaceContainerKt.clSurfaceContainer(focused, tileSurface, highlighted, composer);
            // The drag updater is created on the first run and stored in the composer's remembered
            // slot. Later runs reuse it, so it keeps the dragState captured on that first run.
            Object remembered = composer.readRemembered();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = new StateUpdater(this.$dragState, 27);
                composer.writeRemembered(remembered);
            }
            Action1 onDrag = (Action1) remembered;
            // The inner content is cached under a fixed key and receives the icon, label, badge
            // and progress inputs that the outer layers do not use.
            ComposeSlot content = ComposableLambdas.rememberCachedState(417838555, new ShortcutTileInner(focusStyle, focusable, this.$surface, this.$pressed, this.$showLabel, this.$showBadge, viewState, this.$iconShape, this.$tintIcon, selected, this.$iconFile, this.$focusMark, this.$progress), composer);
            // The container modifier, background color, focus style, drag updater and inner
            // content all come from the steps above.
            LaunchableSurfaceKt.LaunchableSurface(viewState, this.$callbacks, this.$dialogState, this.$shortcut, container, background, null, focusStyle, onDrag, false, content, composer, 100859904, 576);
        } else {
            composer.skipRemaining();
        }
        return UnitValue.INSTANCE;
    }
}
