/*
 * Wraps a tile in a launchable surface. It scales the caller's modifier by the current tile scale
 * and supplies a fixed click handler and a focus-change handler bound to activeState. It also
 * passes a remembered content lambda that receives all image, framing and theme values. The
 * surface gets the view state, callbacks, dialog state, shortcut and focus shape, and the content
 * lambda draws the tile inside it. Nothing is computed when the composer lets the group be
 * skipped.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.model.NinePatchTintMode;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTileFraming;

import java.io.File;

import unnamed.ActionChain;
import unnamed.BinaryCallback;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import unnamed.LayerTransform;
import unnamed.ModifierDrawing;
import unnamed.MutableValueSource;
import kotlin.jvm.functions.Function0;
import unnamed.NodeComposer;
import androidx.compose.ui.graphics.Shape;
import unnamed.StateLambda;
import unnamed.TileContentLambda;
import unnamed.TokenSet;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * invoke receives the composer as its first argument and the change bits as its second.
 */
public final class AppViewSurfaceContent implements BinaryCallback {
    public final ActionChain modifier;
    public final ShortcutViewState viewState;
    public final ShortcutCallbacks callbacks;
    public final ShortcutDialogState dialogState;
    public final ShortcutData shortcut;
    public final Shape focusState;
    /**
     * Bound into the focus-change handler when that handler is first remembered.
     */
    public final MutableValueSource activeState;
    public final File imageFile;
    public final File fallbackImageFile;
    public final boolean imageEnabled;
    public final TileFocusMark focusMark;
    /**
     * Boxed values that may be null. They are passed unchanged to the content lambda.
     */
    public final Float imageScale;
    public final NinePatchTintMode tintMode;
    public final Float tintStrength;
    public final State shortcutState;
    public final ClSurface surface;
    public final boolean surfaceEnabled;
    public final State pressState;
    public final ClSurface highlightSurface;
    public final Shape highlightFocus;
    public final ClTileFraming tileFraming;
    public final boolean dimmed;
    public final TokenSet appTheme;

    public AppViewSurfaceContent(ActionChain modifier, ShortcutViewState viewState, ShortcutCallbacks callbacks,
            ShortcutDialogState dialogState, ShortcutData shortcut, Shape focusState, MutableValueSource activeState,
            File imageFile, File fallbackImageFile, boolean imageEnabled, TileFocusMark focusMark, Float imageScale,
            NinePatchTintMode tintMode, Float tintStrength, State shortcutState, ClSurface surface,
            boolean surfaceEnabled, State pressState, ClSurface highlightSurface, Shape highlightFocus,
            ClTileFraming tileFraming, boolean dimmed, TokenSet appTheme) {
        this.modifier = modifier;
        this.viewState = viewState;
        this.callbacks = callbacks;
        this.dialogState = dialogState;
        this.shortcut = shortcut;
        this.focusState = focusState;
        this.activeState = activeState;
        this.imageFile = imageFile;
        this.fallbackImageFile = fallbackImageFile;
        this.imageEnabled = imageEnabled;
        this.focusMark = focusMark;
        this.imageScale = imageScale;
        this.tintMode = tintMode;
        this.tintStrength = tintStrength;
        this.shortcutState = shortcutState;
        this.surface = surface;
        this.surfaceEnabled = surfaceEnabled;
        this.pressState = pressState;
        this.highlightSurface = highlightSurface;
        this.highlightFocus = highlightFocus;
        this.tileFraming = tileFraming;
        this.dimmed = dimmed;
        this.appTheme = appTheme;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        NodeComposer composer = (NodeComposer) o;
        int changed = (Integer) o1;
        Object placeholder = LaunchableViewKt.mediaPlaceholderLambda;
        // Runs the body only when the composer agrees. For changed = 2, (2 & 3) is 2, so the first
        // argument is false and the group may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The scale is read on every pass, so the layer transform always uses the current
            // value.
            float scale = LaunchableViewKt.tileScale(composer);
            LayerTransform transform = new LayerTransform(scale, 3);
            ActionChain tileModifier = ModifierDrawing.withLayer(modifier, transform);
            Object rememberedClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click handler is remembered without any key, so one shared instance is stored on
            // the first composition and reused from then on.
            if (rememberedClick == empty) {
                rememberedClick = LaunchableViewKt$AppView$1$1$1.INSTANCE;
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            Object rememberedFocus = composer.rememberedValue();
            // The focus handler is created only when the slot is empty. On later passes the stored
            // handler, bound to the activeState seen at that time, keeps being used.
            if (rememberedFocus == empty) {
                rememberedFocus = new StateLambda(activeState, 26);
                composer.updateRememberedValue(rememberedFocus);
            }
            Function1 onFocusChange = (Function1) rememberedFocus;
            ShortcutViewState state;
            Shape focus;
            // The content lambda is remembered under a fixed key. focusState and viewState are
            // copied into locals inside the argument list, so the lambda and launchableSurface
            // receive the same values.
            ComposableContent content = ComposableLambdas.remember(-895416516,
                    new TileContentLambda(imageFile, fallbackImageFile, imageEnabled, focusMark, imageScale, tintMode,
                            tintStrength, shortcutState, focus = this.focusState, surface, surfaceEnabled, pressState,
                            highlightSurface, highlightFocus, tileFraming, state = viewState, dimmed, appTheme),
                    composer);
            // The scaled modifier, the remembered handlers and the content lambda all go to the
            // surface, which draws the content inside itself.
            LaunchableSurfaceKt.launchableSurface(state, callbacks, dialogState, shortcut, tileModifier, 0L, onClick,
                    focus, onFocusChange, false, content, composer, 102236160, 544);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
