/*
 * Static corner, padding and size constants feed two composable item functions that draw a
 * pressable slot. Both read a fixed height, then pick a resting and pressed corner pair from the
 * matching size bucket, plus a padding set. When defaults apply, they also take colors from the
 * theme tokens and a default elevation. They remember an interaction tracker, animate the shape
 * from the pressed state, and build a semantics block (ItemContentWithHandler also builds a draw
 * block). They then hand everything to a clickable or toggleable surface. Each ends by storing a
 * restarter that captures the resolved arguments rather than the caller's originals.
 */
package unnamed;

public final class CardLayoutSpecs {
    public static final CardLayoutSpecs INSTANCE = new CardLayoutSpecs();

    public static final float iconSize = IconFactory.iconSize;

    public static final float iconPadding = SmallSizeTokens.iconPadding;

    /**
     * Resting corner sizes, one innerCornerSize per size token class from XSmall to XLarge; the
     * next group pairs each with the same class's pressedInnerCornerSize, and the item functions
     * use topStartAlignment with startAlignment for the smallest bucket up to bottomEndAlignment
     * with bottomAlignment for the largest.
     */
    public static final AbsoluteCornerSize topStartAlignment = XSmallSizeTokens.innerCornerSize;
    public static final AbsoluteCornerSize topCenterAlignment = SmallSizeTokens.innerCornerSize;
    public static final AbsoluteCornerSize topEndAlignment = MediumSizeTokens.innerCornerSize;
    public static final AbsoluteCornerSize bottomStartAlignment = LargeSizeTokens.innerCornerSize;
    public static final AbsoluteCornerSize bottomEndAlignment = XLargeSizeTokens.innerCornerSize;
    public static final AbsoluteCornerSize startAlignment = XSmallSizeTokens.pressedInnerCornerSize;
    public static final AbsoluteCornerSize centerAlignment = SmallSizeTokens.pressedInnerCornerSize;
    public static final AbsoluteCornerSize endAlignment = MediumSizeTokens.pressedInnerCornerSize;
    public static final AbsoluteCornerSize bottomCenterAlignment = LargeSizeTokens.pressedInnerCornerSize;
    public static final AbsoluteCornerSize bottomAlignment = XLargeSizeTokens.pressedInnerCornerSize;

    /**
     * Fills the RowKey positions that the bucket's corner size does not take: start pairs put it
     * first and fourth, end pairs second and third.
     */
    public static final CornerSizeValue defaultShape = CornerPresets.outerCorner;

    // Content padding
    public static final Padding paddingXSmall = LazyFactory.padding(XSmallSizeTokens.leadingStartPadding, 0, XSmallSizeTokens.leadingEndPadding, 0, 10);
    /**
     * Like paddingXSmall above, each uses its size class's leading start and end tokens with zeros
     * for the other two sides; ItemContent chooses among these five.
     */
    public static final Padding paddingSmall = LazyFactory.padding(SmallSizeTokens.leadingStartPadding, 0, SmallSizeTokens.leadingEndPadding, 0, 10);
    public static final Padding paddingMedium = LazyFactory.padding(MediumSizeTokens.leadingStartPadding, 0, MediumSizeTokens.leadingEndPadding, 0, 10);
    public static final Padding paddingLarge = LazyFactory.padding(LargeSizeTokens.leadingStartPadding, 0, LargeSizeTokens.leadingEndPadding, 0, 10);
    public static final Padding paddingXLarge = LazyFactory.padding(XLargeSizeTokens.leadingStartPadding, 0, XLargeSizeTokens.leadingEndPadding, 0, 10);

    /**
     * Built from each size class's trailing start and end tokens, these are the padding choices
     * for ItemContentWithHandler.
     */
    public static final Padding startPaddingXSmall = LazyFactory.padding(XSmallSizeTokens.trailingStartPadding, 0, XSmallSizeTokens.trailingEndPadding, 0, 10);
    public static final Padding startPaddingSmall = LazyFactory.padding(SmallSizeTokens.trailingStartPadding, 0, SmallSizeTokens.trailingEndPadding, 0, 10);
    public static final Padding startPaddingMedium = LazyFactory.padding(MediumSizeTokens.trailingStartPadding, 0, MediumSizeTokens.trailingEndPadding, 0, 10);
    public static final Padding startPaddingLarge = LazyFactory.padding(LargeSizeTokens.trailingStartPadding, 0, LargeSizeTokens.trailingEndPadding, 0, 10);
    public static final Padding startPaddingXLarge = LazyFactory.padding(XLargeSizeTokens.trailingStartPadding, 0, XLargeSizeTokens.trailingEndPadding, 0, 10);

    // Responsive size thresholds
    public static final float sizeXSmall = 40f;
    public static final float sizeSmall = 48f;
    /**
     * sizeMedium, sizeLarge and sizeXLarge are the upper bounds tested when picking padding, while
     * sizeXSmall is the fixed height both item functions feed into their bucket and padding
     * choices.
     */
    public static final float sizeMedium = 56f;
    public static final float sizeLarge = 96f;
    public static final float sizeXLarge = 136f;
    public static final float sizeDefault = 48f;

    /**
     * The first RowKey takes contentAlignment (callers pass an innerCornerSize) and the second
     * takes verticalAlignment (the matching pressedInnerCornerSize). Each places the given size in
     * its two middle positions and defaultShape in the outer ones, and the PairValue's third
     * argument is null.
     */
    public static PairValue createStartSlotPair(TimeToFloat contentAlignment, TimeToFloat verticalAlignment) {
        CornerSizeValue shape = defaultShape;
        return new PairValue(
                new RowKey(shape, contentAlignment, contentAlignment, shape),
                new RowKey(shape, verticalAlignment, verticalAlignment, shape),
                null
        );
    }

    /**
     * Mirror of createStartSlotPair: the given size goes to the outer RowKey positions and
     * defaultShape to the middle ones, with defaultPadding as the third argument. defaultPadding
     * is assigned in the trailing static block, so a call made during class initialization before
     * that block would pass null.
     */
    public static PairValue createEndSlotPair(TimeToFloat contentAlignment, TimeToFloat verticalAlignment) {
        CornerSizeValue shape = defaultShape;
        return new PairValue(
                new RowKey(contentAlignment, shape, shape, contentAlignment),
                new RowKey(verticalAlignment, shape, shape, verticalAlignment),
                defaultPadding
        );
    }

    /**
     * Clickable variant: onClick goes to SurfaceFactory.clickableSurface, and backed switches
     * between normal and disabled colors. slotSpec, colors, elevation and padding are replaced by
     * computed defaults unless (changed & 1) is set and composer.A() returns false. The changed
     * bits are folded into dirty, which decides whether the body runs at all.
     */
    public final void ItemContent(b83 onClick, ActionChain modifier, boolean backed, PairValue slotSpec, SlotColors colors, SlotElevation elevation, LayoutModifierRef padding, ComposableLambda2 trailingSlot, tc3 composer, int changed) {
        composer.e0(1842194067);
        // Bits from composer.h(onClick) and composer.f(modifier) are ORed into changed with a
        // constant mask; composer.S below takes dirty & 1 and a test of dirty against fixed masks,
        // so altering these bit values changes whether the body is skipped.
        int dirty = changed | (composer.h(onClick) ? 4 : 2) | (composer.f(modifier) ? 32 : 16) | 0x6592580;
        int dirtyThis = !composer.f(this) ? 2 : 4;
        SlotElevation elevation2;
        PairValue slotSpec2;
        LayoutModifierRef padding2;
        SlotColors colors2;
        // When composer.S returns false, the else branch keeps every passed argument and only the
        // restarter at the end is registered.
        if (composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyThis & 3) != 2)) {
            composer.X();
            int dirty2;
            // This arm keeps the caller's values; the other arm computes defaults and also forces
            // backed to true, so a defaulted call always uses the enabled color pair.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                slotSpec2 = slotSpec;
                colors2 = colors;
                elevation2 = elevation;
                padding2 = padding;
                dirty2 = dirty & 0xfe3803ff;
            } else {
                float extraSmallHeight = SlotDefaults.extraSmallHeight;
                float smallHeight = SlotDefaults.smallHeight;
                float mediumHeight = SlotDefaults.mediumHeight;
                float largeHeight = SlotDefaults.largeHeight;
                float extraLargeHeight = SlotDefaults.extraLargeHeight;
                // The height is fixed at sizeXSmall (40), so the bucket and padding depend on that
                // constant and the SlotDefaults heights, not on any argument. Each bucket boundary
                // is the midpoint of two neighbouring SlotDefaults heights. Because the tests use
                // <= 0, a height exactly on a midpoint lands in the smaller bucket.
                float height = sizeXSmall;
                // Pick the slot shapes from the size bucket nearest to the height
                slotSpec2 = DpUnit.compare(height, (extraSmallHeight + smallHeight) / 2.0F) <= 0 ? createStartSlotPair(topStartAlignment, startAlignment)
                        : DpUnit.compare(height, (smallHeight + mediumHeight) / 2.0F) <= 0 ? createStartSlotPair(topCenterAlignment, centerAlignment)
                        : DpUnit.compare(height, (mediumHeight + largeHeight) / 2.0F) <= 0 ? createStartSlotPair(topEndAlignment, endAlignment)
                        : DpUnit.compare(height, (largeHeight + extraLargeHeight) / 2.0F) <= 0 ? createStartSlotPair(bottomStartAlignment, bottomCenterAlignment)
                        : createStartSlotPair(bottomEndAlignment, bottomAlignment);
                float defaultSize = SlotDefaults.defaultSize;
                // The colors come from the ThemeTokens value read through composer.j with
                // LocalThemeTokens.tokensLocal, passed to SlotDefaults.colorsFor.
                colors2 = SlotDefaults.colorsFor(((ThemeTokens) composer.j(LocalThemeTokens.tokensLocal)).colors);
                elevation2 = SlotDefaults.defaultElevation();
                // If DpUnit.compare orders like Float.compare, 40 is not below itself but is below
                // sizeMedium (56), so paddingSmall is chosen. A larger height would take
                // paddingMedium below 96, paddingLarge below 136, and paddingXLarge otherwise.
                Padding resolvedPadding = DpUnit.compare(height, height) < 0 ? paddingXSmall
                        : DpUnit.compare(height, sizeMedium) < 0 ? paddingSmall
                        : DpUnit.compare(height, sizeLarge) < 0 ? paddingMedium
                        : DpUnit.compare(height, sizeXLarge) < 0 ? paddingLarge : paddingXLarge;
                dirty2 = dirty & 0xfe3803ff;
                backed = true;
                padding2 = resolvedPadding;
            }
            composer.r();
            composer.c0(-287986488);
            // A new tracker is created through InteractionFactory.create only when the slot value
            // read back equals the EMPTY sentinel. The same tracker then goes to the pressed
            // state, the elevation and the surface in this run.
            Object remembered = composer.N();
            SentinelValue empty = ComposerConstants.EMPTY;
            InteractionTracker interactionSource = (InteractionTracker) (remembered == empty ? InteractionFactory.create(composer) : remembered);
            composer.q(false);
            MotionSpec motionSpec = MotionResolver.resolve(MotionKey.DefaultEffects, composer);
            // The pressed value, cast to Boolean, is what animateShape receives together with
            // slotSpec2, whose two RowKeys hold the inner and pressed-inner corner sizes.
            ObservedState pressed = InteractionStates.pressedState(interactionSource, composer, 0);
            // backed picks colors2.contentColor and containerColor, or their disabled counterparts
            // when false.
            long contentColor = backed ? colors2.contentColor : colors2.disabledContentColor;
            long containerColor = backed ? colors2.containerColor : colors2.disabledContainerColor;
            Object semanticsBlock = composer.N();
            // The PropertyBlock is built and passed to composer.m0 only when the slot read back is
            // EMPTY; otherwise the value read back is used as the block.
            if (semanticsBlock == empty) {
                semanticsBlock = new PropertyBlock(14);
                composer.m0(semanticsBlock);
            }
            ActionChain semanticModifier = SemanticsModifiers.withProperties(modifier, false, (UnaryCallback) semanticsBlock);
            // The enabled argument of animateShape is a constant false here, whereas
            // ItemContentWithHandler forwards its own enabled flag.
            AnimatedShape shape = ShapeAnimator.animateShape(slotSpec2, (Boolean) pressed.getValue(), false, motionSpec, composer, 384);
            AnimatedValue elevationValue;
            // A null elevation skips the elevation call entirely; each arm still pairs its own
            // composer.c0 key with composer.q(false).
            if (elevation2 == null) {
                composer.c0(-287245341);
                composer.q(false);
                elevationValue = null;
            } else {
                composer.c0(822018014);
                elevationValue = elevation2.elevation(backed, interactionSource, composer, 6);
                composer.q(false);
            }
            // The animated DpUnit's value becomes the tonal elevation, or 0 when no elevation was
            // resolved.
            float tonalElevation = elevationValue != null ? ((DpUnit) elevationValue.state.getValue()).value : 0.0F;
            // LeadingContent receives the content color, resolved padding and trailingSlot, and is
            // wrapped through LambdaFactory.rememberLambda under a fixed key.
            ComposableLambda2 content = LambdaFactory.rememberLambda(-1929660706, new LeadingContent(contentColor, padding2, trailingSlot, 0), composer);
            SurfaceFactory.clickableSurface(onClick, semanticModifier, backed, shape, containerColor, contentColor, 0.0F, tonalElevation, null, interactionSource, content, composer, dirty2 & 0x38e | 0x6000000, 64);
        } else {
            composer.V();
            slotSpec2 = slotSpec;
            colors2 = colors;
            elevation2 = elevation;
            padding2 = padding;
        }
        // composer.t() may return null, in which case nothing is stored. Otherwise the restarter
        // captures slotSpec2, colors2, elevation2, padding2 and the possibly forced backed flag,
        // along with the original changed bits.
        RestartScope scope = composer.t();
        if (scope != null) {
            scope.block = new ItemContentRestarter(this, onClick, modifier, backed, slotSpec2, colors2, elevation2, padding2, trailingSlot, changed);
        }
    }

    /**
     * Toggleable variant: onClick is a UnaryCallback handed to SurfaceFactory.toggleableSurface.
     * enabled feeds both the shape animation and the surface, while selected chooses normal or
     * disabled colors. verticalAlignment is used as the elevation and contentAlignment as the
     * padding.
     */
    public final void ItemContentWithHandler(boolean enabled, UnaryCallback onClick, ActionChain modifier, boolean selected, PairValue slotSpec, SlotColors colors, SlotElevation verticalAlignment, LayoutModifierRef contentAlignment, ComposableLambda2 trailingSlot, tc3 composer, int changed) {
        composer.e0(1676067170);
        int dirty = changed | (composer.g(enabled) ? 4 : 2) | (composer.f(modifier) ? 256 : 128) | 0x32c92c00;
        int dirtyThis = (composer.f(this) ? 32 : 16) | 6;
        SlotColors colors2;
        LayoutModifierRef padding2;
        PairValue slotSpec2;
        SlotElevation elevation2;
        if (composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyThis & 0x13) != 18)) {
            composer.X();
            int dirty2;
            // As in ItemContent, defaults replace the arguments unless (changed & 1) is set and
            // composer.A() is false, and the defaulting arm forces selected to true.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                slotSpec2 = slotSpec;
                colors2 = colors;
                elevation2 = verticalAlignment;
                padding2 = contentAlignment;
                dirty2 = dirty & 0xf1c01fff;
            } else {
                float extraSmallHeight = SlotDefaults.extraSmallHeight;
                float smallHeight = SlotDefaults.smallHeight;
                float mediumHeight = SlotDefaults.mediumHeight;
                float largeHeight = SlotDefaults.largeHeight;
                float extraLargeHeight = SlotDefaults.extraLargeHeight;
                // End-slot pairs are built here, so the same bucket choice yields shapes with the
                // size in the outer RowKey positions and defaultPadding as the pair's third part.
                float height = sizeXSmall;
                // Pick the slot shapes from the size bucket nearest to the height
                slotSpec2 = DpUnit.compare(height, (extraSmallHeight + smallHeight) / 2.0F) <= 0 ? createEndSlotPair(topStartAlignment, startAlignment)
                        : DpUnit.compare(height, (smallHeight + mediumHeight) / 2.0F) <= 0 ? createEndSlotPair(topCenterAlignment, centerAlignment)
                        : DpUnit.compare(height, (mediumHeight + largeHeight) / 2.0F) <= 0 ? createEndSlotPair(topEndAlignment, endAlignment)
                        : DpUnit.compare(height, (largeHeight + extraLargeHeight) / 2.0F) <= 0 ? createEndSlotPair(bottomStartAlignment, bottomCenterAlignment)
                        : createEndSlotPair(bottomEndAlignment, bottomAlignment);
                float defaultSize = SlotDefaults.defaultSize;
                colors2 = SlotDefaults.colorsFor(((ThemeTokens) composer.j(LocalThemeTokens.tokensLocal)).colors);
                elevation2 = SlotDefaults.defaultElevation();
                // The thresholds match ItemContent but pick from the trailing-token set. With the
                // fixed 40 and the same reading of DpUnit.compare, the result is
                // startPaddingSmall.
                Padding resolvedPadding = DpUnit.compare(height, height) < 0 ? startPaddingXSmall
                        : DpUnit.compare(height, sizeMedium) < 0 ? startPaddingSmall
                        : DpUnit.compare(height, sizeLarge) < 0 ? startPaddingMedium
                        : DpUnit.compare(height, sizeXLarge) < 0 ? startPaddingLarge : startPaddingXLarge;
                dirty2 = dirty & 0xf1c01fff;
                padding2 = resolvedPadding;
                selected = true;
            }
            composer.r();
            composer.c0(-1572006375);
            Object remembered = composer.N();
            SentinelValue empty = ComposerConstants.EMPTY;
            InteractionTracker interactionSource = (InteractionTracker) (remembered == empty ? InteractionFactory.create(composer) : remembered);
            composer.q(false);
            MotionSpec motionSpec = MotionResolver.resolve(MotionKey.DefaultEffects, composer);
            ObservedState pressed = InteractionStates.pressedState(interactionSource, composer, 0);
            // Layout direction and scale are read because both the ShapeDrawer and TrailingContent
            // take them.
            DirectionKind direction = (DirectionKind) composer.j(CompositionLocals.direction);
            ScaleInfo scale = (ScaleInfo) composer.j(CompositionLocals.scaleInfo);
            AnimatedShape shape = ShapeAnimator.animateShape(slotSpec2, (Boolean) pressed.getValue(), enabled, motionSpec, composer, dirty2 << 6 & 0x380);
            long contentColor;
            if (selected) {
                contentColor = colors2.contentColor;
            } else {
                contentColor = colors2.disabledContentColor;
            }
            long containerColor = selected ? colors2.containerColor : colors2.disabledContainerColor;
            // The non-short-circuit | makes every composer check run even after one is true. A
            // true result, or an EMPTY slot, rebuilds the ShapeDrawer from enabled, the animated
            // shape, direction, scale and content color, and stores it through composer.m0.
            boolean invalid = (dirty2 & 0xe) == 4 | composer.f(shape) | composer.d(direction.ordinal()) | composer.f(scale) | composer.e(contentColor);
            Object drawBlock = composer.N();
            long outlineColor;
            AnimatedShape shape2;
            // Otherwise the stored drawer is reused; both arms set outlineColor to the content
            // color and shape2 to the animated shape.
            if (!invalid && drawBlock != empty) {
                outlineColor = contentColor;
                shape2 = shape;
            } else {
                shape2 = shape;
                outlineColor = contentColor;
                ShapeDrawer drawer = new ShapeDrawer(enabled, shape2, direction, scale, outlineColor);
                composer.m0(drawer);
                drawBlock = drawer;
            }
            // The drawer is applied to the caller's modifier first, so
            // SemanticsModifiers.withProperties receives the drawn modifier rather than the
            // original.
            ActionChain drawnModifier = ModifierExtensions.drawWith(modifier, (UnaryCallback) drawBlock);
            Object semanticsBlock = composer.N();
            if (semanticsBlock == empty) {
                // PropertyBlock(15) is used here, versus 14 in ItemContent, and it is created only
                // when the slot is EMPTY.
                semanticsBlock = new PropertyBlock(15);
                composer.m0(semanticsBlock);
            }
            ActionChain semanticModifier = SemanticsModifiers.withProperties(drawnModifier, false, (UnaryCallback) semanticsBlock);
            AnimatedValue elevationValue;
            if (elevation2 == null) {
                composer.c0(-1570611500);
                composer.q(false);
                elevationValue = null;
            } else {
                composer.c0(87882445);
                // selected, not enabled, is what the elevation receives, matching the color choice
                // above.
                elevationValue = elevation2.elevation(selected, interactionSource, composer, 6);
                composer.q(false);
            }
            // The surface gets outlineColor as its content color and the elevation value, or 0
            // when none was resolved; TrailingContent receives that same color, shape, padding and
            // direction.
            SurfaceFactory.toggleableSurface(enabled, onClick, semanticModifier, selected, shape2, containerColor, outlineColor,
                    elevationValue != null ? ((DpUnit) elevationValue.state.getValue()).value : 0.0F, interactionSource,
                    LambdaFactory.rememberLambda(1245690872, new TrailingContent(outlineColor, shape2, padding2, direction, trailingSlot), composer),
                    composer, dirty2 & 0x1c7e | 0x30000000);
        } else {
            composer.V();
            slotSpec2 = slotSpec;
            colors2 = colors;
            elevation2 = verticalAlignment;
            padding2 = contentAlignment;
        }
        RestartScope scope = composer.t();
        if (scope != null) {
            // As in ItemContent, the restarter captures the resolved values and the possibly
            // forced selected flag.
            scope.block = new ItemContentWithHandlerRestarter(this, enabled, onClick, modifier, selected, slotSpec2, colors2, elevation2, padding2, trailingSlot, changed);
        }
    }

    /**
     * Passed as the third argument of every end-slot pair; assigned from RowKeyDefaults.trailing
     * in the static block below.
     */
    public static final RowKey defaultPadding;

    static {
        LazyFactory.padding(SmallSizeTokens.leadingStartPadding, 0, SmallSizeTokens.leadingEndPadding, 0, 10);
        LazyFactory.padding(SmallSizeTokens.trailingStartPadding, 0, SmallSizeTokens.trailingEndPadding, 0, 10);
        defaultPadding = RowKeyDefaults.trailing;
    }
}
