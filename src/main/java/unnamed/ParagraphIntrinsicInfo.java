/*
 * Immutable record of a TextIntrinsics object and a start/end index pair. The indices compare by
 * value, but the intrinsics object compares by identity.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final TextIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ParagraphIntrinsicInfo)) {
                return false;
            }
            ParagraphIntrinsicInfo that = (ParagraphIntrinsicInfo) other;
            // intrinsics is compared with !=, so two records over equal but distinct
            // TextIntrinsics objects are unequal.
            if (this.intrinsics != that.intrinsics || this.startIndex != that.startIndex || this.endIndex != that.endIndex) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // intrinsics must be non-null here because its hashCode is called directly. startIndex is
        // then folded in with 31, and endIndex's hash is added.
        int result = this.intrinsics.hashCode();
        int startHash = HashUtils.hashInt(startIndex, result * 31, 31);
        return Integer.hashCode(this.endIndex) + startHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        // closeWith receives the builder, endIndex and the closing parenthesis to finish the
        // string.
        return HashUtils.closeWith(sb, this.endIndex, ')');
    }
}
