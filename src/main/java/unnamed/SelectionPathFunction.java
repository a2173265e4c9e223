/*
 * Kind 0 appends the selection outline for the text range start to end of a laid-out text to a
 * shared target path. Any other kind places a list of placeables in a row, each shifted right by
 * (start + end) times its index.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class SelectionPathFunction implements UnaryCallback {
	public final Object state;
	public final int start;
	public final int end;
	/**
	 * 0 selection path; any other value places children in a row.
	 */
	public final int kind;

	public SelectionPathFunction(Object state, int start, int end, int kind) {
		this.kind = kind;
		this.state = state;
		this.start = start;
		this.end = end;
	}

	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				ComposePath target = (ComposePath) state;
				LayoutResultHolder holder = (LayoutResultHolder) p;
				TextLayoutInput input = holder.input;
		
				// start and end are mapped through holder.transformOffset into layout offsets
				// before the range check.
				int startOffset = holder.transformOffset(start);
		
				int endOffset = holder.transformOffset(end);
		
				CharSequence text = input.text;
		
				// Requires 0 <= startOffset <= endOffset <= text length; startOffset 5 with
				// endOffset 3 fails, while an empty range such as 4 to 4 passes.
				if (startOffset < 0 || startOffset > endOffset || endOffset > text.length()) {
					ArgumentErrors.fail(HashUtils.buildMessage("start(", startOffset, ") or end(", endOffset, ") is out of range [0..").append(text.length()).append("], or start > end!").toString());
				}
				Path path = new Path();
				TextLayoutHolder textLayoutHolder = input.layoutHolder;
				textLayoutHolder.layout.getSelectionPath(startOffset, endOffset, path);
		
				int topPadding = textLayoutHolder.topPadding;
				// Shifts the path down by the layout's top padding; skipped for zero padding or an
				// empty path.
				if (topPadding != 0 && !path.isEmpty()) {
					path.offset(0, topPadding);
		
				}
				ComposePath composePath = new ComposePath(path);
		
				// x packs 0.0f and y packs holder.scale, so only a vertical offset applies.
				float offsetY = holder.scale;
				// x in the high 32 bits, y in the low 32 bits
				composePath.setOffset(((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(offsetY) & 0xffffffffL)));
		
				// The new path is appended to the shared target, so repeated calls accumulate in
				// one path.
				PathOps.addPath(target, composePath);
				return UnitValue.INSTANCE;
			default:
				ArrayList<Placeable> placeables1 = (ArrayList) state;
				MeasureScope place2 = (MeasureScope) p;
		
				place2.getClass();
		
				int i = 0;
				for (Object item : placeables1) {
					int i1 = i + 1;
					// i turns negative only after int overflow on a list longer than
					// Integer.MAX_VALUE entries.
					if (i < 0) {
						Collections2.throwIndexOverflow();
						throw null;
					}
					// Each child sits at x = (start + end) * index, y 0; with start 10 and end 4
					// children land at 0, 14 and 28.
					MeasureScope.place(place2, (Placeable) item, (start + end) * i, 0);
					i = i1;
				}
				return UnitValue.INSTANCE;
		}
	}
}
