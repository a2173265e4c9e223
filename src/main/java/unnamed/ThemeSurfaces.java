/*
 * Draws themed surfaces. Each draw method settles its defaulted arguments and reads the enclosing
 * inset from overlayLocal. It then provides a content color and an updated inset total, and
 * composes a remembered content object that carries the remaining arguments. Nested surfaces
 * therefore see the inset accumulated by their ancestors. applyBackground and elevatedColor are
 * separate helpers that build a surface's modifier chain and its elevated color.
 */
package unnamed;

public abstract class ThemeSurfaces {
    /**
     * Carries the accumulated inset as a DpValue; each draw method reads the current value and
     * provides an updated total to its content.
     */
    public static final LayoutMetricsLocal overlayLocal;

    static {
        MetadataSupplier supplier = new MetadataSupplier(25);
        overlayLocal = new LayoutMetricsLocal(supplier);
    }

    public static final void drawSurface(ActionChain modifier, Shape shape, long color, long background, float inset, float strokeWidth, BorderSpec border, BinaryInvokable content, Composer composer, int changed, int defaults) {
        // Each set bit in defaults replaces one argument: 1 the modifier, 2 the shape, 8 the
        // background (derived from color), 0x10 the inset, 0x20 the stroke width and 0x40 the
        // border.
        ActionChain resolvedModifier = (defaults & 1) != 0 ? ModifierCompanion.instance : modifier;
        Shape resolvedShape = (defaults & 2) != 0 ? BaseMessage.defaultShape : shape;
        long resolvedBackground = (defaults & 8) != 0 ? ContentColors.contentColorFor(color, composer) : background;
        float resolvedInset = (defaults & 0x10) != 0 ? 0.0F : inset;
        float resolvedStroke = (defaults & 0x20) != 0 ? 0.0F : strokeWidth;
        BorderSpec resolvedBorder = (defaults & 0x40) != 0 ? null : border;
        ProvidedValue[] providers = new ProvidedValue[2];
        LayoutMetricsLocal local = ThemeSurfaces.overlayLocal;
        // The provided total adds this surface's inset to the enclosing value; with an enclosing
        // value of 2 and an inset of 3, the content sees 5.
        float totalInset = resolvedInset + ((DpValue) composer.consume(local)).value;
        providers[0] = Strings.provideColor(resolvedBackground, ContentColorLocal.instance);
        providers[1] = local.provides(new DpValue(totalInset));
        ContextOps.provideAll(providers, CoreUtils.rememberCachedState(421772006, new PointerBoxContent(resolvedModifier, resolvedShape, color, totalInset, resolvedBorder, resolvedStroke, content), composer), composer, 56);
    }

    public static final void drawOutlinedSurface(boolean selected, Function0 onClick, ActionChain modifier, boolean enabled, Shape shape, long color, float inset, BorderSpec border, InteractionTracker style, ComposableLambda2 content, Composer composer, int changed, int defaults) {
        // The provided content color is always derived from color, since this method takes no
        // separate background.
        long resolvedColor = ContentColors.contentColorFor(color, composer);
        float resolvedInset = (defaults & 0x100) != 0 ? 0.0F : inset;
        InteractionTracker resolvedStyle;
        if ((defaults & 0x400) != 0) {
            resolvedStyle = null;
        } else {
            resolvedStyle = style;
        }
        // When no tracker is passed or bit 0x400 is set, the tracker comes from the composer's
        // remembered slot and is created only when that slot holds DefaultHolder.DEFAULT; the two
        // group keys keep the two paths apart.
        if (resolvedStyle == null) {
            composer.startReplaceGroup(1528105640);
            Object cached = composer.rememberedValue();
            resolvedStyle = (InteractionTracker) (cached == DefaultHolder.DEFAULT ? Strings.newInteractionTracker(composer) : cached);
        } else {
            composer.startReplaceGroup(-227801585);
        }
        composer.end(false);
        ProvidedValue[] providers = new ProvidedValue[2];
        LayoutMetricsLocal local = ThemeSurfaces.overlayLocal;
        // The provided total is the enclosing inset alone; resolvedInset travels separately in the
        // content object instead of being added here.
        float totalInset = 0.0F + ((DpValue) composer.consume(local)).value;
        providers[0] = Strings.provideColor(resolvedColor, ContentColorLocal.instance);
        providers[1] = local.provides(new DpValue(totalInset));
        ContextOps.provideAll(providers, CoreUtils.rememberCachedState(1508735219, new SelectableSurfaceContent(modifier, resolvedStyle, shape, color, totalInset, border, selected, enabled, onClick, resolvedInset, content), composer), composer, 56);
    }

    /**
     * Takes no defaults mask, so every argument is used as passed, except that a null style is
     * filled from the remembered slot and background becomes the content color directly.
     */
    public static final void drawTintedSurface(boolean selected, UnaryCallback onSelect, ActionChain modifier, boolean enabled, Shape shape, long color, long background, float inset, InteractionTracker style, ComposableLambda2 content, Composer composer, int changed) {
        if (style == null) {
            composer.startReplaceGroup(643383721);
            Object cached = composer.rememberedValue();
            style = (InteractionTracker) (cached == DefaultHolder.DEFAULT ? Strings.newInteractionTracker(composer) : cached);
        } else {
            composer.startReplaceGroup(-533435666);
        }
        composer.end(false);
        ProvidedValue[] providers = new ProvidedValue[2];
        LayoutMetricsLocal local = ThemeSurfaces.overlayLocal;
        float totalInset = ((DpValue) composer.consume(local)).value + 0.0F;
        providers[0] = Strings.provideColor(background, ContentColorLocal.instance);
        providers[1] = local.provides(new DpValue(totalInset));
        ContextOps.provideAll(providers, CoreUtils.rememberCachedState(-1839065134, new ToggleableSurfaceContent(modifier, style, shape, color, totalInset, selected, enabled, onSelect, inset, content), composer), composer, 56);
    }

    public static final void drawBorderedSurface(Function0 onClick, ActionChain modifier, boolean enabled, Shape shape, long color, long background, float inset, float strokeWidth, BorderSpec border, InteractionTracker style, ComposableLambda2 content, Composer composer, int changed, int defaults) {
        // Bit 4 forces enabled to true; bits 0x20, 0x40, 0x80, 0x100 and 0x200 default the
        // background, inset, stroke width, border and tracker.
        boolean focusable = (defaults & 4) != 0 ? true : enabled;
        long resolvedBackground = (defaults & 0x20) != 0 ? ContentColors.contentColorFor(color, composer) : background;
        float resolvedInset = (defaults & 0x40) != 0 ? 0.0F : inset;
        float resolvedStroke = (defaults & 0x80) != 0 ? 0.0F : strokeWidth;
        InteractionTracker resolvedStyle = null;
        BorderSpec resolvedBorder = (defaults & 0x100) != 0 ? null : border;
        if ((defaults & 0x200) == 0) {
            resolvedStyle = style;
        }
        if (resolvedStyle == null) {
            composer.startReplaceGroup(-1701074900);
            Object cached = composer.rememberedValue();
            resolvedStyle = (InteractionTracker) (cached == DefaultHolder.DEFAULT ? Strings.newInteractionTracker(composer) : cached);
        } else {
            composer.startReplaceGroup(2023335947);
        }
        composer.end(false);
        ProvidedValue[] providers = new ProvidedValue[2];
        LayoutMetricsLocal local = ThemeSurfaces.overlayLocal;
        // Unlike the outlined and tinted variants, the resolved inset is added into the provided
        // total, as in drawSurface.
        float totalInset = ((DpValue) composer.consume(local)).value + resolvedInset;
        providers[0] = Strings.provideColor(resolvedBackground, ContentColorLocal.instance);
        providers[1] = local.provides(new DpValue(totalInset));
        ContextOps.provideAll(providers, CoreUtils.rememberCachedState(849208527, new ClickableSurfaceContent(modifier, resolvedStyle, shape, color, totalInset, resolvedBorder, focusable, onClick, resolvedStroke, content), composer), composer, 56);
    }

    // Chains shadow (when elevated), border (when given), background and clip onto the modifier.
    public static final ActionChain applyBackground(ActionChain modifier, Shape shape, long color, BorderSpec border, float shadowElevation) {
        ActionChain base = ModifierCompanion.instance;
        // An elevation of zero or less adds no shadow and a null border adds no border; each
        // missing step adds the empty base modifier, so the chain stays in one piece.
        return Clipping.clip(Backgrounds.background(modifier.then(shadowElevation > 0.0F ? ComposeUtils.shadowLayer(base, 0.0F, 0.0F, 0.0F, shadowElevation, 0.0F, shape, false, 518111) : base).then(border != null ? DismissedState.border(base, border.width, border.brush, shape) : base), color, shape), shape);
    }

    // For the surface color, overlays the tint with an alpha that grows with the elevation.
    public static final long elevatedColor(long color, float elevation, Composer composer) {
        ColorPalette scheme = ((ThemeTokens2) composer.consume(LocalThemeTokens.provider)).colors;
        boolean booleanValue = (Boolean) composer.consume(ContentColors.tonalElevationEnabled);
        long surface = scheme.surface;
        // Only a color equal to the scheme's surface changes, and only when tonal elevation is
        // enabled; any other color is returned unchanged.
        if (ColorOps.sameColor(color, surface) && booleanValue) {
            if (DpValue.isEqual(elevation, 0.0F)) {
                return surface;
            }
            // The tint alpha is (ln(elevation + 1) × 4.5 + 2) / 100: about 0.051 at elevation 1
            // and about 0.082 at elevation 3.
            color = Objects2.compositeOver(ColorOps.withAlpha(((float) Math.log(elevation + 1.0F) * 4.5F + 2.0F) / 100.0F, scheme.surfaceTint), surface);
        }
        return color;
    }
}
