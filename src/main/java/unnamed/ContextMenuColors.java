/*
 * Holds five packed color values for a context menu: background, plus enabled and disabled text
 * and icon colors. It gives them value equality, a hash and a readable form, and delegates the
 * color comparison and formatting to ColorOps and HashUtils.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        // Colors are compared through ColorOps.equal rather than ==. The fields are checked in
        // declaration order, and the first mismatch returns false.
        return ColorOps.equal(this.backgroundColor, contextMenuColors.backgroundColor) && ColorOps.equal(this.textColor, contextMenuColors.textColor) && ColorOps.equal(this.iconColor, contextMenuColors.iconColor) && ColorOps.equal(this.disabledTextColor, contextMenuColors.disabledTextColor) && ColorOps.equal(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int i = ColorOps.marker;
        // The hash starts from backgroundColor's hash times 31 and folds in textColor, iconColor
        // and disabledTextColor in that order through HashUtils.combine with 31.
        // disabledIconColor's hash is added last. Because the order matters, swapping two colors
        // gives a different hash. It uses the same five fields as equals, so equal objects hash
        // alike.
        return Long.hashCode(this.disabledIconColor) + HashUtils.combine(this.disabledTextColor, HashUtils.combine(this.iconColor, HashUtils.combine(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes one color followed by the label of the next field. The last
        // color has no following label, so it is appended separately along with the closing
        // parenthesis.
        HashUtils.appendColor(this.backgroundColor, ", textColor=", m);
        HashUtils.appendColor(this.textColor, ", iconColor=", m);
        HashUtils.appendColor(this.iconColor, ", disabledTextColor=", m);
        HashUtils.appendColor(this.disabledTextColor, ", disabledIconColor=", m);
        return m.append((Object) ColorOps.describe(this.disabledIconColor)).append(')').toString();
    }
}
