/*
 * An ID3 frame with the id "MLLT" that holds an MPEG location lookup table. It stores the byte
 * spacing between references, the bit widths used for byte and millisecond deviations, and two
 * reference arrays. All fields are final, but the arrays are kept exactly as passed in. If a
 * caller changes an array after construction, the frame's equality and hash change with it.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupTableFrame extends Id3Frame {
    public final int bytesBetweenReferences;
    public final int bitsForBytesDeviation;
    public final int bitsForMillisecondsDeviation;
    public final int[] bytesReferences;
    public final int[] millisecondsReferences;

    public MpegLookupTableFrame(int bytesBetweenReferences, int bitsForBytesDeviation,
            int bitsForMillisecondsDeviation, int[] bytesReferences, int[] millisecondsReferences) {
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bitsForMillisecondsDeviation = bitsForMillisecondsDeviation;
        this.bytesReferences = bytesReferences;
        this.millisecondsReferences = millisecondsReferences;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, and the arrays are compared by content. Two frames built
        // from separate arrays holding equal elements are therefore equal.
        if (obj != null && MpegLookupTableFrame.class == obj.getClass()) {
            MpegLookupTableFrame mpegLookupTableFrame = (MpegLookupTableFrame) obj;
            return this.bytesBetweenReferences == mpegLookupTableFrame.bytesBetweenReferences && this.bitsForBytesDeviation == mpegLookupTableFrame.bitsForBytesDeviation && this.bitsForMillisecondsDeviation == mpegLookupTableFrame.bitsForMillisecondsDeviation && Arrays.equals(this.bytesReferences, mpegLookupTableFrame.bytesReferences) && Arrays.equals(this.millisecondsReferences, mpegLookupTableFrame.millisecondsReferences);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from 17*31 = 527 and folds in each field with multiplier 31, in the same order as
        // equals. For example, with all ints 0 and both arrays null (Arrays.hashCode gives 0), the
        // steps are 16337, 506447, 15699857 and finally 486695567.
        return ((((((((this.bytesBetweenReferences + 527) * 31) + this.bitsForBytesDeviation) * 31) + this.bitsForMillisecondsDeviation) * 31) + Arrays.hashCode(this.bytesReferences)) * 31) + Arrays.hashCode(this.millisecondsReferences);
    }
}
