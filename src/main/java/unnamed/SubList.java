/*
 * Exposes a contiguous range of a BaseList by holding the backing list, a start offset and a
 * length, and mapping each index i to backing index offset + i.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
	public final BaseList backing;
	public final int offset;
	public final int length;
	
	public SubList(final BaseList backing, int i, final int to) {
		super(0);
		this.backing = backing;
		this.offset = i;
		// The from and to bounds are checked against the backing size before length is computed;
		// for example, SubList(b, 2, 5) gets length 3.
		ListChecks.checkRangeBounds(i, to, backing.getSize());
		this.length = to - i;
	}
	
	@Override
	public final int getSize() {
		return this.length;
	}
	
	@Override
	public final Object get(final int i) {
        final int size = this.length;
        boolean bl;
		if (0 <= i) {
            bl = (i >= size);
		}
		else {
			bl = true;
		}
		if (bl) {
			IndexErrors.throwIndexOutOfBounds(TextUtil.format(i, size, "index: ", ", size: "));
			return null;
		}
		// With offset 2, get(1) reads backing.get(3).
		return this.backing.get(this.offset + i);
	}
	
	@Override
	public final List subList(final int fromIndex, final int toIndex) {
		ListChecks.checkRangeBounds(fromIndex, toIndex, this.length);
		final BaseList backing = this.backing;
		final int offset = this.offset;
		// Offsets are added onto the same backing list, so nesting never stacks wrappers:
		// subList(1, 3) on an offset-2 view yields SubList(backing, 3, 5).
		return new SubList(backing, fromIndex + offset, offset + toIndex);
	}
}
