/*
 * Places a popup beside an anchor. The popup size comes in offset, width in the high 32 bits and
 * height in the low 32, and the result packs x high and y low the same way.
 */
package unnamed;

public final class SelectionOffsetAdjuster implements jb6 {
    public final int margin;
    public final long window;

    @Override
    public final long n(x24 anchorBounds, long containerSize, ad4 layoutDirection, long offset) {
        int left = anchorBounds.a;
        int width = anchorBounds.c();
        int popupWidth = (int) (offset >> 32);
        int x = cj1.d(width, popupWidth, 2, left);
        long windowSize = this.window;
        // For a negative x, the popup starts at the anchor's left edge, shifted left by any
        // overflow past the window width. Anchor left 100, popup 300 and window 350 give overflow
        // 50, so x = 50.
        if (x < 0) {
            int anchorLeft = anchorBounds.a;
            int overflow = popupWidth + anchorLeft - (int) (windowSize >> 32);
            x = anchorLeft - (overflow >= 0 ? overflow : 0);
        } else if (x + popupWidth > (int) (windowSize >> 32)) {
            // If the popup passes the right edge, it is aligned to end at anchorBounds.c and
            // clamped to 0.
            x = anchorBounds.c - popupWidth;
            if (x < 0) {
                x = 0;
            }
        }
        // The popup sits above the anchor by its height plus the margin. If that goes below 0, it
        // is placed at anchorBounds.d plus the margin: top 40, height 100 and margin 8 give -68,
        // so y = d + 8.
        int top = anchorBounds.b - (int) (offset & 0xFFFFFFFFL);
        int margin = this.margin;
        int itemOffset = top - margin;
        return (long) x << 32 | (itemOffset < 0 ? anchorBounds.d + margin : itemOffset) & 0xFFFFFFFFL;
    }

    public SelectionOffsetAdjuster(int margin, long window) {
        this.margin = margin;
        this.window = window;
    }
}
