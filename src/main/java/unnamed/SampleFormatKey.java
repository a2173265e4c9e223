/*
 * Immutable key made of a non-empty name, two audio formats and two offsets, compared and hashed
 * by all five values.
 */
package unnamed;

import android.text.TextUtils;

public final class SampleFormatKey {
    public final String name;
    public final AudioFormat rightFormat;
    public final AudioFormat leftFormat;
    public final int heightOffset;
    public final int widthOffset;

    public SampleFormatKey(String str, AudioFormat audioFormat, AudioFormat audioFormat2, int i, int i2) {
        // At most one offset may be nonzero; both may be zero.
        MathUtils.checkArgument(i == 0 || i2 == 0);
        // TextUtils.isEmpty is true for null as well as for empty text, so the name must be
        // non-null and have at least one character.
        MathUtils.checkArgument(!TextUtils.isEmpty(str));
        this.name = str;
        // getClass throws on a null format before it is stored.
        audioFormat.getClass();
        this.leftFormat = audioFormat;
        audioFormat2.getClass();
        this.rightFormat = audioFormat2;
        this.widthOffset = i;
        this.heightOffset = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SampleFormatKey.class != obj.getClass()) {
            return false;
        }
        SampleFormatKey sampleFormatKey = (SampleFormatKey) obj;
        return this.widthOffset == sampleFormatKey.widthOffset && this.heightOffset == sampleFormatKey.heightOffset && this.name.equals(sampleFormatKey.name) && this.leftFormat.equals(sampleFormatKey.leftFormat) && this.rightFormat.equals(sampleFormatKey.rightFormat);
    }

    public final int hashCode() {
        // The offsets are folded in from seed 527: widthOffset 2 and heightOffset 0 give (529 * 31
        // + 0) * 31 = 508369. That value is mixed with the name, then the left and right format
        // hashes are added with a multiply by 31 between them.
        return this.rightFormat.hashCode() + ((this.leftFormat.hashCode() + ComposerErrors.mixHash((((527 + this.widthOffset) * 31) + this.heightOffset) * 31, 31, this.name)) * 31);
    }
}
