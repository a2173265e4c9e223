/*
 * Composable body that draws a shortcut's art on a plate: a box sized to $size, clipped to the
 * tile shape and backed by an underlay, holding the shortcut icon and a dim overlay. All inputs
 * come from the captured fields. invoke receives the composer and the change flags from its
 * caller, and it must open and close exactly one node group on each run.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.PlatedArtLook;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

public final class PlatedShortcutIcon implements BinaryInvokable {
    public final float $size;
    public final ShapeSpec $tileShape;
    public final long $underlayOffset;
    public final ShortcutViewState $shortcutViewState;
    public final PlatedArtLook $look;
    public final boolean $dimmed;

    public PlatedShortcutIcon(float f, ShapeSpec shape, long j, ShortcutViewState shortcutViewState, PlatedArtLook platedArtLook, boolean z) {
        this.$size = f;
        this.$tileShape = shape;
        this.$underlayOffset = j;
        this.$shortcutViewState = shortcutViewState;
        this.$look = platedArtLook;
        this.$dimmed = z;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2, the first argument is false, and the composer may
        // then skip to the group end below instead of running the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            BoxAlignment alignment = HorizontalArrangement.contentAlignment;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Modifier order matters: size first, then clip to $tileShape, then the underlay at
            // $underlayOffset, then the test tag "m3TileArt".
            UiModifier clipped = ClipModifiers.clip(SizeModifier.size(modifierCompanion, this.$size), this.$tileShape);
            EdgeTabShape edgeTabShape = CamConstants.underlayShape;
            UiModifier tagged = ModifierTag.testTag(UnderlayModifiers.underlay(clipped, this.$underlayOffset, edgeTabShape), "m3TileArt");
            BoxMeasurePolicy measurePolicy = StateFactory.boxPolicy(alignment, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ComposedModifier.materialize(composer, tagged);
            ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.factory;
            composer.startNode();
            // On first composition the node is created from the factory; on later passes the
            // existing node is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash, the attach hook and the modifier are written after
            // the node starts and before its children are emitted.
            ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
            ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(iHashCode));
            ComposeUtils.applyUpdate(ComposeNodeSlots.onAttach, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
            UiModifier fillModifier = SizeModifier.size(modifierCompanion, this.$size);
            Boolean bool = Boolean.FALSE;
            PlatedArtLook platedArtLook = PlatedArtLook.BareShadow;
            // The fifth argument is true only for the BareShadow look.
            ShortcutIconViewKt.ShortcutIcon(this.$shortcutViewState, fillModifier, false, bool, this.$look == platedArtLook, composer, 3120, 4);
            LaunchableViewKt.DimOverlay(this.$dimmed, 0.15f, composer, 390);
            // Closes the node opened by startNode, after both children.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
