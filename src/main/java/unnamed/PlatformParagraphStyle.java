/*
 * Immutable value that holds the font padding and emoji matching settings and is compared by both
 * fields.
 */
package unnamed;

public final class PlatformParagraphStyle {

    /**
     * DEFAULT and the no-argument constructor give equal instances, with no font padding and emoji
     * match 0.
     */
    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlatformParagraphStyle)) return false;
        PlatformParagraphStyle otherStyle = (PlatformParagraphStyle) other;
        if (includeFontPadding != otherStyle.includeFontPadding) {
            return false;
        }
        return emojiSupportMatch == otherStyle.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // For (false, 0) this gives 1237 * 31 + 0 = 38347. Both fields feed the result, so equal
        // styles always hash alike.
        int result = Boolean.hashCode(includeFontPadding);
        return (result * 31) + Integer.hashCode(emojiSupportMatch);
    }

    @Override
    public final String toString() {
        // The emoji mode is printed through its description rather than as the raw number.
        return "PlatformParagraphStyle(includeFontPadding=" + includeFontPadding +
                ", emojiSupportMatch=" + EmojiMatchModes.describe(emojiSupportMatch) + ")";
    }
}
