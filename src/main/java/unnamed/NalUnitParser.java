/*
 * Holds the parsing state for NAL units: parameter-set tables, a previous and a current slice
 * header, a byte buffer with a bit reader, timing and keyframe flags for the unit and the sample,
 * and the sink that receives output. The constructor only sets up the initial state.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitParser {
    public SliceHeader previousHeader;
    public SliceHeader currentHeader;
    public boolean filling;
    public boolean inSample;
    public final boolean allowLooseKeyframes;
    public final boolean trackUnitBoundaries;
    /**
     * SparseArray keys these tables by int parameter-set ids.
     */
    public final SparseArray spsTable;
    public final SparseArray ppsTable;
    public byte[] buffer;
    public int unitType;
    public int bufferLength;
    public long unitStart;
    public long unitTime;
    public long sampleStart;
    public long sampleTime;
    public boolean sampleIsKey;
    public boolean unitIsKey;
    public final SampleSink output;
    public final BitReader bitReader;

    public NalUnitParser(SampleSink output, boolean allowLooseKeyframes, boolean trackUnitBoundaries) {
        this.output = output;
        this.allowLooseKeyframes = allowLooseKeyframes;
        this.trackUnitBoundaries = trackUnitBoundaries;
        this.spsTable = new SparseArray();
        this.ppsTable = new SparseArray();
        this.previousHeader = new SliceHeader();
        this.currentHeader = new SliceHeader();
        byte[] initialBuffer = new byte[128];
        this.buffer = initialBuffer;
        // The reader starts on the same 128-byte array as buffer, with zero length.
        this.bitReader = new BitReader(initialBuffer, 0, 0);
        this.filling = false;
        this.inSample = false;
        // The current header begins with no slice type and marked incomplete.
        SliceHeader header = this.currentHeader;
        header.hasSliceType = false;
        header.complete = false;
    }
}
