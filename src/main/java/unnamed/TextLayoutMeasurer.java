/*
 * Measures the single-line width of text with a given paint and text direction, caching each
 * derived value after its first computation. getWidth first asks for boring-layout metrics. When
 * no metrics are available, it measures a copy of the text stripped of spans that do not affect
 * metrics, and rounds the result up. A nonzero width then gets half a pixel added when letter
 * spacing comes from a span or from the paint.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextLayoutMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * This field stays null until getStrippedText first runs, and after that it holds either the
     * original text or its stripped copy.
     */
    public CharSequence strippedText;
    public float cachedWidth;
    public float cachedWidthAlt;
    public BoringLayout.Metrics metrics;
    /**
     * This flag separates "not yet computed" from a computed result of null, so a null metrics
     * value is not recomputed on every call.
     */
    public boolean metricsComputed;

    public TextLayoutMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks a width that has not been computed yet, which getWidth checks before
        // measuring.
        this.cachedWidth = Float.NaN;
        this.cachedWidthAlt = Float.NaN;
    }

    public final CharSequence getStrippedText() {
        CharSequence charSequence = this.strippedText;
        if (charSequence == null) {
            CharSequence charSequence2 = this.text;
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                // Only CharacterStyle spans that are not MetricAffectingSpan are removed, because
                // they cannot change the measured width. The SpannableString copy is made only
                // when the first such span is found, so text holding only metric-affecting spans
                // is returned unchanged.
                if (MatcherUtils.hasSpan(spanned, CharacterStyle.class)) {
                    int length = charSequence2.length();
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && !(spans.length == 0)) {
                        SpannableString spannable = null;
                        for (CharacterStyle span : spans) {
                            if (!(span instanceof MetricAffectingSpan)) {
                                if (spannable == null) {
                                    spannable = new SpannableString(charSequence2);
                                }
                                spannable.removeSpan(span);
                            }
                        }
                        if (spannable != null) {
                            charSequence2 = spannable;
                        }
                    }
                }
            }
            this.strippedText = charSequence2;
            return charSequence2;
        }
        return charSequence;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirectionHelper.getHeuristic(this.textDirection);
            // On API 33 and later the helper takes the direction heuristic into account. Earlier
            // versions call BoringLayout.isBoring without a heuristic, so right-to-left text is
            // given null metrics instead.
            if (Build.VERSION.SDK_INT >= 33) {
                this.metrics = BoringLayoutHelper.isBoring(this.text, this.paint, heuristic);
            } else if (!heuristic.isRtl(this.text, 0, this.text.length())) {
                this.metrics = BoringLayout.isBoring(this.text, this.paint, null);
            } else {
                this.metrics = null;
            }
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final float getWidth() {
        float width;
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        if (metrics != null) {
            width = (float) metrics.width;
        } else {
            // A value of -1 stands for "no boring metrics" and forces the full measurement below.
            width = -1.0f;
        }
        if (width < 0.0f) {
            int length = getStrippedText().length();
            CharSequence strippedText = getStrippedText();
            TextPaint textPaint = this.paint;
            // The desired width is rounded up, so 100.2 becomes 101.
            width = (float) Math.ceil((double) Layout.getDesiredWidth(strippedText, 0, length, textPaint));
        }
        // A width of zero skips the padding, so empty text measures exactly 0.
        if (width != 0.0f) {
            if (this.text instanceof Spanned) {
                Spanned spanned = (Spanned) this.text;
                // With a spacing span, half a pixel is added and the method returns at once, so
                // paint letter spacing is not added on top; 101 becomes 101.5.
                if (MatcherUtils.hasSpan(spanned, PixelSpacingSpan.class) || MatcherUtils.hasSpan(spanned, LetterSpacingSpan.class)) {
                    width = width + 0.5f;
                    this.cachedWidth = width;
                    return width;
                }
            }
            // Letter spacing set on the paint adds the same half pixel.
            if (this.paint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.cachedWidth = width;
        return width;
    }
}
