/*
 * Composable body that draws a surface-styled box centred on its content and runs the stored
 * content inside it. It derives the surface colour from tonal elevation, converts gradientAlpha
 * from density units to pixels for the surface modifier, then stacks a remembered click callback
 * and a remembered pointer handler on that modifier. It then emits a layout node with a
 * centre-aligned box policy, setting policy, locals, key hash and modifier in that order before
 * invoking content with the same composer.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerBoxContent implements ComposableFunction2 {
    public final UiModifier modifier;
    public final SurfaceShape shape;
    public final long color;
    public final float tonalElevation;
    public final FillBrush gradientBrush;
    public final float gradientAlpha;
    public final ComposableFunction2 content;

    public PointerBoxContent(UiModifier modifier, SurfaceShape shape, long color, float tonalElevation, FillBrush gradientBrush, float gradientAlpha, ComposableFunction2 content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.gradientBrush = gradientBrush;
        this.gradientAlpha = gradientAlpha;
        this.content = content;
    }

    @Override
    public Object invoke(Object value, Object value2) {
        UiComposer $composer = (UiComposer) value;
        int $changed = (Integer) value2;
        // shouldExecute decides from the change bits whether to recompose; when it declines,
        // skipToGroupEnd must run instead so the composer stays aligned with the groups recorded
        // on the earlier pass.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            long surfaceColor = ThemeSurfaces.elevatedColor(this.color, this.tonalElevation, $composer);
            // gradientAlpha is treated as a density-independent length and becomes a pixel radius;
            // at density 2.0, for example, 8 becomes 16 pixels.
            float radiusPx = ((DensityScope) $composer.consume(UiLocals.DENSITY)).toPx(this.gradientAlpha);
            UiModifier surface = ThemeSurfaces.surfaceModifier(this.modifier, this.shape, surfaceColor, this.gradientBrush, radiusPx);
            Object callback = $composer.rememberedValue();
            ColorTokens colorTokens = CoroutineDispatchers.DEFAULT;
            // The remembered slot returns the sentinel only on first composition, so the click
            // callback is created once and reused on every later pass.
            if (callback == colorTokens) {
                callback = new SteamStreamCallbacks(18);
                $composer.updateRememberedValue(callback);
            }
            UiModifier clickable = ClickableModifiers.clickable(surface, false, (Action1) callback);
            Object value$iv3 = $composer.rememberedValue();
            if (value$iv3 == colorTokens) {
                value$iv3 = PointerInputHandlers.noOpHandler;
                $composer.updateRememberedValue(value$iv3);
            }
            // The unit value is a constant key, so the pointer handler is never restarted by a key
            // change.
            UiModifier pointerModifier = PointerInputModifiers.withPointerInput(clickable, UnitValue.INSTANCE, (PointerInputEventHandler) value$iv3);
            BoxMeasurePolicy boxMeasurePolicy$iv = StateFactory.rememberBoxMeasurePolicy(Alignments.CENTER, true);
            int hash$iv = Long.hashCode($composer.compoundKeyHash);
            CompositionLocals compositionLocals$iv = $composer.currentCompositionLocalScope();
            UiModifier modifier2 = ComposedModifier.materialize($composer, pointerModifier);

            NodeConstructor nodeFactory = ComposeNodeSlots.CONSTRUCTOR;
            // A fresh node is created while inserting; otherwise the existing node is reused and
            // only the setters below update it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, $composer, boxMeasurePolicy$iv);
            ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, $composer, compositionLocals$iv);
            Integer updatedHash = hash$iv;
            ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, $composer, updatedHash);
            ComposeUtils.apply(ComposeNodeSlots.APPLY_KEY_HASH, $composer);
            ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, $composer, modifier2);
            // Content is invoked after the node's setters, so it composes as a child of this box.
            CodeUtil.invokeIntAndSetFlag(0, content, $composer, true);
        } else {
            $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
