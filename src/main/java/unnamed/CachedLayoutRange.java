/*
 * Turns a line count into height constraints for text with a fixed style, direction, font resolver
 * and density. The first call lays out sample paragraphs to learn the height of one line and the
 * extra height of each further line. Both values are cached, and later calls reuse them. The cache
 * stays valid because the four inputs are final.
 */
package unnamed;

public final class CachedLayoutRange {
    public static CachedLayoutRange instance;
    public final LayoutDirection layoutDirection;
    public final TextStyle textStyle;
    public final FontResolver resolver;
    public final Density density;
    public final TextStyle resolvedStyle;
    public float step;
    public float base;

    public CachedLayoutRange(LayoutDirection layoutDirection, TextStyle textStyle, FontResolver resolver, Density density) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.resolver = resolver;
        this.density = density;
        this.resolvedStyle = AtomicHelper.resolveStyle(textStyle, layoutDirection);
        // NaN marks step and base as not yet measured. constrainToLines fills in both on first
        // use.
        this.step = Float.NaN;
        this.base = Float.NaN;
    }

    public final long constrainToLines(int n, long j) {
        float base = this.base;
        float step = this.step;
        if (Float.isNaN(base) || Float.isNaN(step)) {
            // Height of a one-line paragraph, then the extra height of each further line.
            base = RectFactory.layoutParagraph(
                    SampleTexts.oneLine,
                    this.resolvedStyle,
                    ConstraintsBuilder.build(0, 0, 0, 0, 15),
                    this.resolver,
                    this.density,
                    1,
                    96
            ).getHeight();

            step = RectFactory.layoutParagraph(
                    SampleTexts.twoLines,
                    this.resolvedStyle,
                    ConstraintsBuilder.build(0, 0, 0, 0, 15),
                    this.resolver,
                    this.density,
                    2,
                    96
            ).getHeight() - base;
            this.base = base;
            this.step = step;
        }

        int j3;

        // For n lines the height is base plus (n - 1) steps, rounded and clamped to between 0 and
        // the incoming max height. For example, base 20, step 18 and n 3 give 56, or 50 when the
        // max height is 50.
        if (n != 1) {
            int n2 = Math.round((n - 1) * step + base);
            int i = n2 >= 0 ? n2 : 0;
            int h = ConstraintValues.maxHeight(j);
            if (i > h) {
                i = h;
            }
            j3 = i;
        } else {
            // A single line keeps the incoming min height unchanged.
            j3 = ConstraintValues.minHeight(j);
        }

        int n3 = ConstraintValues.maxHeight(j);
        int i3 = ConstraintValues.maxWidth(j);
        int k = ConstraintValues.minWidth(j);

        // The width bounds and the max height pass through, and only the min height is replaced.
        return ConstraintsBuilder.of(k, i3, j3, n3);
    }

}
