/*
 * Composable lambda with two behaviours picked by mode. The two-argument constructor sets mode 0,
 * which emits a centered box holding an arrow icon. The three-argument constructor sets mode 1,
 * which hands enabled and alpha to CollapsibleBar. In mode 0, enabled chooses between a left arrow
 * drawn from vector path commands and the icon from IconCatalog.arrowIcon, and alpha scales the
 * icon's size.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;

public final class ArrowContentLambda implements BinaryInvokable {
    public final int mode;
    public final boolean enabled;
    public final float alpha;

    public ArrowContentLambda(float alpha, int variant, boolean enabled) {
        this.mode = 1;
        this.enabled = enabled;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                // When shouldRender declines, the else branch calls skipGroup and emits nothing.
                // The second argument is false only when the low two bits of changed are exactly
                // 2: for example, 2 gives false, while 3 or 0 give true.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    LayoutPolicy boxPolicy = StateFactory.measurePolicy(HorizontalArrangement.centerAlignment, false);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    UiModifier modifier = DrawContextHelper.materialize(composer, modifierCompanion);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    // The node is created with the factory only while the composer is inserting;
                    // otherwise the node already at this position is reused. The updates below
                    // then apply the box policy, the locals, the folded key hash and the modifier
                    // to whichever node is current.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setPolicy, composer, boxPolicy);
                    ComposeUtils.update(ComposeNodeSlots.setLocals, composer, locals);
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer, keyHash);
                    ComposeUtils.reconcile(ComposeNodeSlots.applyKeyHash, composer);
                    ComposeUtils.update(ComposeNodeSlots.setModifier, composer, modifier);
                    FontSpec fontSpec;
                    if (this.enabled) {
                        // The left arrow is built once and cached.
                        fontSpec = ListFilters.cachedLeftArrow;
                        if (fontSpec == null) {
                            IconBuilder builder = new IconBuilder("AutoMirrored.Rounded.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F,
                                    0L, 0, true, 96);
                            SolidFill fill = new SolidFill(ColorConstants.BLACK);
                            IconPath path = SharedHelpers.startPath(14.71F, 15.88F, 10.83F, 12.0F);
                            path.lineBy(3.88F, -3.88F);
                            path.curveBy(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.curveBy(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineTo(8.71F, 11.3F);
                            path.curveBy(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                            path.lineBy(4.59F, 4.59F);
                            path.curveBy(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                            path.curveBy(0.38F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                            fontSpec = builder.build();
                            // Storing the built icon lets later compositions with enabled true
                            // skip building the path.
                            ListFilters.cachedLeftArrow = fontSpec;
                        }
                    } else {
                        fontSpec = IconCatalog.arrowIcon();
                    }
                    // The icon size is 60 percent of alpha, so alpha 40 gives a size of 24.
                    UiModifier modifier2 = SizeModifier.size(modifierCompanion, this.alpha * 0.6F);
                    IconComposables.icon(fontSpec, null, modifier2, 0L, composer, 48, 8);
                    // endGroup(true) closes the node opened by startNode.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) arg1;
                // Mode 1 composes only CollapsibleBar, passing changed flags taken from
                // ChangedFlags.update.
                LaunchableViewKt.CollapsibleBar(this.enabled, this.alpha, composer, ChangedFlags.update(391));
                return unit;
            }
        }
    }

    public ArrowContentLambda(boolean enabled, float alpha) {
        this.mode = 0;
        this.enabled = enabled;
        this.alpha = alpha;
    }
}
