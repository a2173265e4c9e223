/*
 * Composable body for a launchable tile: a full-size nine-patch backdrop from an icon file with a
 * fallback file, with optional alpha, tint mode and scale. The backdrop holds tile content built
 * from focus, press, surface, corner shape, framing, view state, enabled and label inputs. The
 * constructor captures all inputs, and invoke runs when the composer calls it with change flags.
 */
package unnamed;

import com.k2.consolelauncher.core.model.NinePatchTintMode;
import com.k2.consolelauncher.shortcuts.presentation.AppViewContent;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.TileFocusMark;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTileFraming;

import java.io.File;

public final class LaunchableTileContent implements ComposableFunction2 {
    public final File $iconFile;
    public final File $fallbackFile;
    public final boolean $focused;
    public final TileFocusMark $focusMark;
    public final Float $alpha;
    public final NinePatchTintMode $tintMode;
    public final Float $scale;
    public final ValueSource $focusProgress;
    public final Shape $focusBorder;
    public final ClSurface $surface;
    public final boolean $selected;
    public final ValueSource $pressProgress;
    public final ClSurface $pressedSurface;
    public final Shape $cornerShape;
    public final ClTileFraming $framing;
    public final ShortcutViewState $viewState;
    public final boolean $enabled;
    public final LabelContent $label;

    public LaunchableTileContent(File iconFile, File fallbackFile, boolean focused, TileFocusMark focusMark, Float alpha,
            NinePatchTintMode tintMode, Float scale, ValueSource focusProgress, Shape focusBorder, ClSurface surface,
            boolean selected, ValueSource pressProgress, ClSurface pressedSurface, Shape cornerShape,
            ClTileFraming framing, ShortcutViewState viewState, boolean enabled, LabelContent label) {
        this.$iconFile = iconFile;
        this.$fallbackFile = fallbackFile;
        this.$focused = focused;
        this.$focusMark = focusMark;
        this.$alpha = alpha;
        this.$tintMode = tintMode;
        this.$scale = scale;
        this.$focusProgress = focusProgress;
        this.$focusBorder = focusBorder;
        this.$surface = surface;
        this.$selected = selected;
        this.$pressProgress = pressProgress;
        this.$pressedSurface = pressedSurface;
        this.$cornerShape = cornerShape;
        this.$framing = framing;
        this.$viewState = viewState;
        this.$enabled = enabled;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        SlotLambda placeholder = LaunchableViewKt.mediaPlaceholderLambda;
        // The body can be skipped only when flags masked by 3 equal 2 and shouldExecute allows it;
        // any other value in those low bits runs the body.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean focused = this.$focused;
            // The backdrop shows focus only when the tile is focused and the mark is not
            // PackFrame; for example, focused with PackFrame gives false, while the inner content
            // below still receives the raw focused value.
            boolean showFocus = focused && TileFocusMark.PackFrame != this.$focusMark;
            UiModifier modifier = SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE, 1.0F);
            // The content is remembered under a fixed key and passed into the backdrop as its
            // content slot, so focus, press and surface drawing happen inside the backdrop.
            ContentLambda content = ComposableLambdas.rememberLambda(-845616954,
                    new AppViewContent(this.$focusProgress, this.$focusBorder, focused, this.$surface, this.$selected,
                            this.$pressProgress, this.$pressedSurface, this.$cornerShape, this.$framing,
                            this.$viewState, this.$enabled, this.$label),
                    composer);
            LaunchableViewKt.NinePatchBackdrop(this.$iconFile, this.$fallbackFile, showFocus, modifier, null,
                    this.$alpha, this.$tintMode, this.$scale, content, composer, 100666368);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
