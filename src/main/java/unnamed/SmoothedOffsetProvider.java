/*
 * Computes a popup or fling position from the anchor rectangle's top-left corner, the latest
 * offset from a tick source and an alignment of the content size. When the source reports the
 * unspecified value, the last known offset is used again instead.
 */
package unnamed;

public final class SmoothedOffsetProvider implements PositionProvider {
	public final Aligner decaySpec;
	public final TickSource offsetSource;
	/**
	 * Starts at 0, so an unspecified first tick adds no offset.
	 */
	public long lastOffset;

	public SmoothedOffsetProvider(Aligner decaySpec, TickSource tickSource) {
		this.decaySpec = decaySpec;
		this.offsetSource = tickSource;
		this.lastOffset = 0L;
	}

	@Override
	public final long computeFlingOffset(IntRect intRect, long windowSize, LayoutDirection layoutDirection, long contentSize) {
		long offset = this.offsetSource.tick();
		// keep the previous offset while the source reports the unspecified sentinel
		if ((9223372034707292159L & offset) == 9205357640488583168L) {
			offset = this.lastOffset;
		}
		this.lastOffset = offset;
		long aligned = this.decaySpec.align(contentSize, 0L, layoutDirection);
		// Packs left into the high 32 bits and top into the low 32 bits; for left 3 and top 5 this
		// gives (3 << 32) | 5. The mask keeps a negative top from overwriting the bits that hold
		// left.
		return IntOffsets.plus(IntOffsets.plus((((long) intRect.left) << 32) | (((long) intRect.top) & 4294967295L), Offsets.round(offset)), aligned);
	}
}
