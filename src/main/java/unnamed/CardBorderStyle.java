/*
 * Immutable value holding a shape, top and bottom colors and two Listener-typed brushes, with
 * equals and hashCode built from those fields. Shape and both brushes are compared through
 * ObjectUtils.areEqual.
 */
package unnamed;

public final class CardBorderStyle extends StringResources {
    public final ColorValue bottomColor;
    public final Listener borderBrush;
    public final Shape shape;
    public final ColorValue topColor;
    public final Listener glowBrush;

    /**
     * Fields are stored as passed, with no null checks; the fourth argument becomes borderBrush
     * and the fifth glowBrush.
     */
    public CardBorderStyle(Shape shape, ColorValue topColor, ColorValue bottomColor, Listener listener, Listener listener2) {
        this.shape = shape;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.borderBrush = listener;
        this.glowBrush = listener2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBorderStyle)) {
            return false;
        }
        CardBorderStyle other = (CardBorderStyle) obj;
        if (!ObjectUtils.areEqual(this.shape, other.shape) || !DimensionUtils.isEqual(0.0f, 0.0f) || !DimensionUtils.isEqual(2.0f, 2.0f)) {
            return false;
        }
        // Colors are compared by reference.
        if (this.topColor != other.topColor) {
            return false;
        }
        if (!DimensionUtils.isEqual(1.0f, 1.0f) || !DimensionUtils.isEqual(3.0f, 3.0f)) {
            return false;
        }
        if (this.bottomColor != other.bottomColor) {
            return false;
        }
        return ObjectUtils.areEqual(this.borderBrush, other.borderBrush) && ObjectUtils.areEqual(this.glowBrush, other.glowBrush);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from the shape and folds in fixed float constants through
        // CodeUtil.mixFloat with multiplier 31. Each field's hashCode is called directly, so a
        // null field makes this throw NullPointerException.
        int b = CodeUtil.mixFloat(CodeUtil.mixFloat(this.shape.hashCode() * 31, 31, 0.0f), 31, 2.0f);
        int b1 = CodeUtil.mixFloat(CodeUtil.mixFloat((this.topColor.hashCode() + b) * 31, 31, 1.0f), 31, 3.0f);
        // The remaining fields are folded in as (acc + field hash) * 31, ending with the glow
        // brush hash added without a further multiply.
        return this.glowBrush.hashCode() + ((this.borderBrush.hashCode() + ((this.bottomColor.hashCode() + b1) * 31)) * 31);
    }
}
