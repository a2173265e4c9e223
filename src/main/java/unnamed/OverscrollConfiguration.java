/*
 * Value object for overscroll, holding a glow colour and a drawing padding that the no-argument
 * constructor fixes. equals requires exactly this class and compares the colour through ColorOps
 * and the padding through equalsValue. hashCode combines the same two fields, so equal instances
 * hash alike.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final Padding drawPadding;

    public OverscrollConfiguration() {
        long colorOf = ObjectUtils.colorOf(4284900966L);
        Padding padding = PaddingDefaults.create(0.0f, 3, 0.0f);
        this.glowColor = colorOf;
        this.drawPadding = padding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object of another runtime class compares unequal.
        if ((obj == null ? null : obj.getClass()) != OverscrollConfiguration.class) {
            return false;
        }
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
        if (!ColorOps.isSameColor(this.glowColor, overscrollConfiguration.glowColor) || !ObjectUtils.equalsValue(this.drawPadding, overscrollConfiguration.drawPadding)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.drawPadding.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        StringFormatter.append(this.glowColor, ", drawPadding=", sb);
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }
}
