/*
 * Builds one VideoTrackCandidate per format in a rendition and flags the ones that are smallest
 * while still covering a target size. The target comes from sizeHint or the config defaults and
 * may be swapped to match each format's orientation. A first pass finds the smallest qualifying
 * pixel area, and a second pass flags each format against it. The rendition's entry from codes and
 * each format's codecSupport entry pass through to the candidates.
 */
package unnamed;

import android.graphics.Point;

public final class ThumbnailSizeSelector implements RequestBuilder {
    public final ThumbnailConfig config;
    public final String label;
    public final int[] codes;
    public final Point sizeHint;

    public ThumbnailSizeSelector(ThumbnailConfig config, String label, int[] codes, Point sizeHint) {
        this.config = config;
        this.label = label;
        this.codes = codes;
        this.sizeHint = sizeHint;
    }

    @Override
    public final RegularImmutableList buildRequests(int renditionIndex, Spans setup, int[] codecSupport) {
        int code = codes[renditionIndex];
        ThumbnailConfig cfg = config;
        Point hint = sizeHint;
        // A null sizeHint falls back to the config's default width and height.
        int targetWidth = hint != null ? hint.x : cfg.defaultWidth;
        int targetHeight = hint != null ? hint.y : cfg.defaultHeight;
        boolean canFlipOrientation = cfg.swapOrientation;
        int bestArea = Integer.MAX_VALUE;

        // If either target side is Integer.MAX_VALUE the search is skipped and bestArea stays
        // MAX_VALUE, so every candidate is flagged.
        if (targetWidth != Integer.MAX_VALUE && targetHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < setup.count; i++) {
                AudioFormat f = setup.formats[i];
                int srcW = f.width;
                int srcH = f.height;

                if (srcW > 0 && srcH > 0) {
                    // When swapOrientation is set and the format is landscape while the target is
                    // portrait, or the reverse, the target's width and height are swapped before
                    // fitting.
                    boolean orientationMismatch = (srcW > srcH) != (targetWidth > targetHeight);
                    int viewW;
                    int viewH;
                    if (!canFlipOrientation || !orientationMismatch) {
                        viewW = targetWidth;
                        viewH = targetHeight;
                    } else {
                        viewW = targetHeight;
                        viewH = targetWidth;
                    }
                    // Scales the view box to the source aspect ratio: e.g. source 1920x1080 into
                    // 1280x1280 gives 1920*1280 >= 1080*1280, so the width fits and the height is
                    // divideRoundingUp(1280*1080, 1920) = 720, a target of 1280x720.
                    boolean fitToWidth = srcW * viewH >= srcH * viewW;
                    Point targetSize = fitToWidth
                            ? new Point(viewW, BundleKeys.divideRoundingUp(viewW * srcH, srcW))
                            : new Point(BundleKeys.divideRoundingUp(viewH * srcW, srcH), viewH);
                    int area = f.width * f.height;
                    // Accept formats within 2% below the target size.
                    boolean largeEnoughForTarget = f.width >= (int) (targetSize.x * 0.98F) && f.height >= (int) (targetSize.y * 0.98F);
                    // Continuing the example, a format needs at least (int)(1280*0.98)=1254 by
                    // (int)(720*0.98)=705 to qualify, and the smallest area among qualifying
                    // formats becomes bestArea.
                    if (largeEnoughForTarget && area < bestArea) {
                        bestArea = area;
                    }
                }
            }
        } else {
            bestArea = Integer.MAX_VALUE;
        }

        ImmutableListBuilder builder = IndexEntry.builder();
        for (int i = 0; i < setup.count; i++) {
            AudioFormat f = setup.formats[i];
            boolean hasArea = f.width != -1 && f.height != -1;
            int area = hasArea ? f.width * f.height : -1;
            // If no format qualified, bestArea is still MAX_VALUE and all candidates are flagged.
            // Otherwise a format is flagged when its area is at most bestArea, which includes
            // smaller formats that failed the size check, and formats with a -1 side never are.
            boolean isBestArea = bestArea == Integer.MAX_VALUE || (area != -1 && area <= bestArea);
            builder.add(new VideoTrackCandidate(renditionIndex, setup, i, cfg, codecSupport[i], label, code, isBestArea));
        }
        return builder.build();
    }
}
