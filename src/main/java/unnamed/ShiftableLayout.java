/*
 * Wraps a measured result and adds the laid-out segments and the window bounds they occupy. Width,
 * height, extras, hints and release all go straight to the wrapped outline. try_shift first checks
 * that the new start stays inside the item count and that the shift fits inside the slack at both
 * ends of the window. It then moves the offset and coordinates of each non-fixed segment in place,
 * plus the packed positions of its items when asked to. The returned instance shares the same
 * segment list and wrapped result.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ShiftableLayout implements MeasureResult {
    public final DensityScope composedAt;
    public final CoroutineScope composition;
    public final long key;
    public final List<LayoutSegment> lines;
    public final int lineEnd;
    public final int lineStart;
    public final int size;
    public final boolean solved;
    public final Orientation2 state;
    public final LayoutSegment state$delegate;
    public final int start;
    public final float width;
    /**
     * Source of width, height, extras and hints, and receiver of release.
     */
    public final MeasureResult outline;
    public final float height;
    public final boolean fixed;
    public final int paddingStart;
    public final int paddingEnd;

    public ShiftableLayout(LayoutSegment segment, int start, boolean solved, float width, MeasureResult outline, float height,
                           boolean fixed, CoroutineScope composition, DensityScope composedAt, long key, List<LayoutSegment> lines,
                           int lineStart, int lineEnd, int size, Orientation2 state, int paddingStart,
                           int paddingEnd) {
        this.state$delegate = segment;
        this.start = start;
        this.solved = solved;
        this.width = width;
        this.outline = outline;
        this.height = height;
        this.fixed = fixed;
        this.composition = composition;
        this.composedAt = composedAt;
        this.key = key;
        this.lines = lines;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
        this.size = size;
        this.state = state;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Map getExtras() {
        return this.outline.getExtras();
    }

    @Override
    public final Action1 getHints() {
        return this.outline.getHints();
    }

    @Override
    public final void release() {
        this.outline.release();
    }

    // Moves every visible segment by amount in place; null when the shift cannot be applied without a new layout pass.
    public final ShiftableLayout try_shift(int amount, boolean adjust_coords) {
        if (this.fixed) {
            return null;
        }
        List<LayoutSegment> segs = this.lines;
        if (segs.isEmpty()) {
            return null;
        }
        LayoutSegment segment = this.state$delegate;
        if (segment == null) {
            return null;
        }
        // The item count comes from the segment stored as state$delegate, and the new start must
        // land in [0, count); for example, start 5 with amount 2 gives 3, while amount 6 gives -1
        // and fails.
        int total_items = segment.size;
        int new_start = this.start - amount;
        if (new_start < 0 || new_start >= total_items) {
            return null;
        }
        LayoutSegment first = (LayoutSegment) CollectionUtils.first(segs);
        LayoutSegment last = (LayoutSegment) CollectionUtils.last(segs);
        // Both end segments must be movable for any shift to be applied.
        if (first.fixed || last.fixed) {
            return null;
        }
        int lower_bound = first.offset, bottom_bound = this.lineEnd, top_bound = this.lineStart;
        boolean shifting_back = amount < 0;
        // This is the slack at each end of the window; backward shifts measure from the window
        // edges to the far ends of the segments. For example, amount 10 with first.offset 0,
        // lineStart 30, last.offset 200 and lineEnd 250 gives min(30, 50) = 30.
        int upper_adjustment = shifting_back ? Math.min((lower_bound + first.size) - top_bound, (last.offset + last.size) - bottom_bound) : Math.min(top_bound - lower_bound, bottom_bound - last.offset);
        int magnitude = shifting_back ? -amount : amount;
        // The slack must strictly exceed the shift size; with slack 30, a shift of 30 is refused
        // and 29 is allowed.
        if (upper_adjustment <= magnitude) {
            return null;
        }
        int _len_lines = segs.size();
        for (int _i_lines = 0; _i_lines < _len_lines; _i_lines++) {
            LayoutSegment current_segment = (LayoutSegment) segs.get(_i_lines);
            boolean segment_reversed = current_segment.reversed;
            int[] coords = current_segment.coords;
            // Fixed segments keep their offset, coordinates and items unchanged.
            if (!current_segment.fixed) {
                current_segment.offset += amount;
                int coord_len = coords.length;
                for (int coord_index = 0; coord_index < coord_len; coord_index++) {
                    // Even indices move in normal segments and odd indices in reversed ones; for
                    // unreversed coords [x0, y0, x1, y1], only indices 0 and 2 move.
                    boolean should_add_amount = ((coord_index & 1) != 0) ? segment_reversed : !segment_reversed;
                    if (should_add_amount) {
                        coords[coord_index] += amount;
                    }
                }
                if (adjust_coords) {
                    int _len_items = current_segment.items.size();
                    for (int _i_items = 0; _i_items < _len_items; _i_items++) {
                        // Items are fetched by position plus the segment's startIndex, and null
                        // items are skipped.
                        LayoutItem item = current_segment.itemProvider.itemAt(_i_items, current_segment.startIndex);
                        if (item != null) {
                            long packed = item.packed;
                            // Normal segments move the high 32 bits and reversed segments the low
                            // 32 bits. Masking on repack stops a negative low half from filling
                            // the high bits. For example, high 7, low 3 and amount 5 in a normal
                            // segment give high 12, low 3.
                            int packed_high = (int) (packed >> 32), packed_low = (int) (packed & 0xFFFFFFFF);
                            if (segment_reversed) {
                                packed_low += amount;
                            } else {
                                packed_high += amount;
                            }
                            item.packed = ((packed_high & 0xFFFFFFFFL) << 32) | (packed_low & 0xFFFFFFFFL);
                        }
                    }
                }
            }
        }
        // Once solved, the result stays solved, and a positive shift also marks it solved.
        boolean is_solved = this.solved || amount > 0;
        float width_val = amount;
        // Passes on segs, already mutated, so this instance and the new one both see the moved
        // offsets; the window bounds carry over unchanged.
        return new ShiftableLayout(this.state$delegate, new_start, is_solved, width_val, outline, this.height, this.fixed, composition, this.composedAt, key, segs, top_bound, bottom_bound, size, state, this.paddingStart, this.paddingEnd);
    }

    @Override
    public final int getHeight() {
        return this.outline.getHeight();
    }

    public final long getSize() {
        MeasureResult measureResult = this.outline;
        // Packs the width into the high 32 bits and the height into the low 32 bits; width 100
        // with height 40 gives (100 << 32) | 40.
        return ((long) measureResult.getWidth()) << 32 | (measureResult.getHeight() & 0xFFFFFFFFL);
    }

    @Override
    public final int getWidth() {
        return this.outline.getWidth();
    }
}
