/*
 * Sets up indicator defaults when the class loads and offers two composable entry points. The
 * static block reads the compactLayout setting to pick an indicator size and a bottom padding,
 * then creates the key that renderIndicator uses to look up its host. withFlippedLayoutDirection
 * gives its content the opposite of the current layout direction. renderIndicator hands the host a
 * dispatcher that carries its arguments. Both follow the same restart-group pattern: merge the
 * caller's changed bits with the composer's change checks, compose or skip, then register a
 * restart lambda with the same arguments.
 */
package unnamed;

public abstract class IndicatorDefaults {
    public static final LaunchableKey localIndicatorHost;

    static {
        ValueHolder compactLayout = ThemeSettings.compactLayout;
        // A compact layout gives size 20 and bottom padding 16; otherwise both are 24.
        float indicatorSize = ((Boolean) compactLayout.getValue()).booleanValue() ? 20.0F : 24.0F;
        float bottomPadding = ((Boolean) compactLayout.getValue()).booleanValue() ? 16.0F : 24.0F;
        PaddingFactory.uniform(indicatorSize);
        PaddingFactory.withDefaults(0.0F, 0.0F, 0.0F, 16.0F, 7);
        PaddingFactory.withDefaults(0.0F, 0.0F, 0.0F, 16.0F, 7);
        PaddingFactory.withDefaults(0.0F, 0.0F, 0.0F, bottomPadding, 7);
        IndicatorSpec spec = new IndicatorSpec(9);
        // This is the key that renderIndicator reads to find the IndicatorHost it renders through.
        localIndicatorHost = new LaunchableKey(spec);
    }

    // Provides the opposite layout direction to the given content.
    public static final void withFlippedLayoutDirection(final float f, final float f2, final ComposeSlot content, ComposerHandle composer, final int changed) {
        composer.beginRestartGroup(-917637668);
        // Only f2 is checked here: 32 means changed and 16 means unchanged. The remaining bits
        // come straight from the caller's changed value.
        int dirty = (composer.changedFloat(f2) ? 32 : 16) | changed;
        // (dirty & 147) != 146 is false only when bits 2, 16 and 128 are set and bits 1 and 32 are
        // clear. A change in f2 (32) therefore always forces composition.
        if (composer.shouldCompose(dirty & 1, (dirty & 147) != 146)) {
            ProvidableLocal directionLocal = LocalDirection.layoutDirection;
            Direction direction = (Direction) composer.readLocal(directionLocal);
            int ordinal = direction.ordinal();
            Direction flipped;
            // Ordinal 0 maps to Rtl and ordinal 1 maps to Ltr. Any other ordinal goes to
            // ErrorThrower.unreachable and returns.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorThrower.unreachable();
                    return;
                }
                flipped = Direction.Ltr;
            } else {
                flipped = Direction.Rtl;
            }
            // The content sees the flipped direction through the local, while FlippedLayoutContent
            // also receives the direction that was current before the flip.
            LocalProviders.provide(directionLocal.withValue(flipped), ComposableLambdas.rememberCachedState(-1986402020, new FlippedLayoutContent(f, f2, direction, content), composer), composer, 56);
        } else {
            composer.skipRemaining();
        }
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's changed bits, not the computed dirty bits, so
            // a rerun repeats the change checks.
            scope.onUpdate = new FlippedLayoutRestart(f, f2, content, changed);
        }
    }

    public static final void renderIndicator(final ClickAction onClick, final ModifierChain modifier, final IndicatorColors colors, final ComposeSlot content, ComposerHandle composer, final int changed) {
        int instanceFlag;
        composer.beginRestartGroup(24925658);
        int dirty = changed;
        // Each field of changed is used as given when it is nonzero; otherwise the composer is
        // asked. The bit pairs are changed/unchanged: 4/2 for onClick, 32/16 for modifier, 256/128
        // for colors and 2048/1024 for content.
        if ((changed & 6) == 0) {
            if (composer.instanceChanged(onClick)) {
                instanceFlag = 4;
            } else {
                instanceFlag = 2;
            }
            dirty = changed | instanceFlag;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.valueChanged(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.valueChanged(colors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.instanceChanged(content) ? 2048 : 1024;
        }
        // 1170 is the sum of the four unchanged bits. Composition is skipped only when all four
        // inputs report unchanged, and the composer decides using bit 0.
        if (!composer.shouldCompose(dirty & 1, (dirty & 1171) != 1170)) {
            composer.skipRemaining();
        } else {
            ((IndicatorHost) composer.readLocal(localIndicatorHost)).render(new Dispatcher(onClick, modifier, colors, content, 5), composer, 0);
        }
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            scope.onUpdate = new RestartLambda(onClick, modifier, colors, content, changed, 1);
        }
    }
}
