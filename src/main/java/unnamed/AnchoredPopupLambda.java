/*
 * Lays out an animated popup during a measure pass. It animates one placeable at the anchor
 * placement's offset, using a PopupTransition built from two fade animations, the motion settings
 * and a duration. It then places a second placeable at coordinates taken from the anchor's packed
 * size, minus half the vertical padding.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.AnchorPlacement;
import com.k2.consolelauncher.ui.theme.ClMotion;

public final class AnchoredPopupLambda implements UnaryCallback {
    public final Placeable animationSpec;
    public final IntRect anchorSize;
    public final AnimatableFloat fadeIn;
    public final AnimatableFloat fadeOut;
    public final Placeable popupOffset;
    public final AnchorPlacement placement;
    public final ClMotion motion;
    public final long duration;
    public final int verticalPadding;

    public AnchoredPopupLambda(Placeable placeable, AnchorPlacement placement, Placeable placeable2, IntRect intRect, int i, AnimatableFloat fadeIn, ClMotion motion, AnimatableFloat fadeOut, long duration) {
        this.animationSpec = placeable;
        this.placement = placement;
        this.popupOffset = placeable2;
        this.anchorSize = intRect;
        this.verticalPadding = i;
        this.fadeIn = fadeIn;
        this.motion = motion;
        this.fadeOut = fadeOut;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureScope measureScope = (MeasureScope) obj;
        // getClass() throws NullPointerException here if obj is null, before any work starts.
        measureScope.getClass();
        long offset = this.placement.offset;
        PopupTransition popupTransition = new PopupTransition(this.fadeIn, this.motion, this.fadeOut, this.duration);
        MeasureScope.animate(measureScope, this.animationSpec, offset, popupTransition, 2);

        // packedSize holds two ints: the upper 32 bits give the first coordinate and the lower 32
        // bits give the second, and both are reduced by half the padding. Example: halves of 300
        // and 120 with verticalPadding 15 give 293 and 113, because integer division rounds 15 / 2
        // down to 7.
        int i = (int) (this.anchorSize.packedSize() >> 32);
        int i2 = this.verticalPadding / 2;
        measureScope.place(0.0f, i - i2, (int) (this.anchorSize.packedSize() & 4294967295L) - i2, this.popupOffset);

        return UnitValue.INSTANCE;
    }
}
