/*
 * Holds a set of color-appearance viewing parameters and builds one shared DEFAULT instance in a
 * static block that runs once at class load. The block maps BaseMessage's white point through its
 * 3x3 matrix, derives a clamped adaptation degree, per-channel factors, a luminance-level factor
 * and background-based terms, then hands them positionally to the constructor.
 */
package unnamed;

public final class ViewingConditions2 {
    public static final ViewingConditions2 DEFAULT;
    public final float achromaticResponse;
    public final float lightness;
    public final float impact;
    public final float chromaticity;
    public final float surround;
    public final float adaptation;
    /**
     * Stored as passed, so DEFAULT holds the very array built in the static block.
     */
    public final float[] rgbFactors;
    public final float backgroundRatio;
    public final float backgroundRatioRoot;
    public final float nbb;

    static {
        float[] whitePoint = BaseMessage.WHITE_POINT;
        float adaptingLuminance = (float) (Math.pow(0.5689655172413793d, 3.0d) * 100.0d * 63.66197723675813d / 100.0d);
        float[][] matrix = BaseMessage.MATRIX;
        // Each channel is one matrix row dotted with the white point.
        float rW = matrix[0][0] * whitePoint[0] + matrix[0][1] * whitePoint[1] + matrix[0][2] * whitePoint[2];
        float gW = matrix[1][0] * whitePoint[0] + matrix[1][1] * whitePoint[1] + matrix[1][2] * whitePoint[2];
        float bW = matrix[2][0] * whitePoint[0] + matrix[2][1] * whitePoint[1] + matrix[2][2] * whitePoint[2];
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double d = degree;
        // Clamps the adaptation degree into the range 0 to 1.
        if (d > 1.0d) {
            degree = 1.0f;
        } else if (d < 0.0d) {
            degree = 0.0f;
        }
        // Blends full correction 100/rW at degree 1 with no correction 1.0 at degree 0; e.g.
        // degree 0.5 and rW 80 give 1.25*0.5+0.5 = 1.125.
        float rD = 100.0f / rW * degree + 1.0f - degree;
        float gD = 100.0f / gW * degree + 1.0f - degree;
        float bD = 100.0f / bW * degree + 1.0f - degree;
        float[] factors = {rD, gD, bD};
        // k falls toward 0 as luminance rises, so fl shifts from the linear k4 term to the
        // cube-root term.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0d) + k4 * adaptingLuminance;
        // Ratio of the background expression to the white point's second component; z and nbbValue
        // both derive from it.
        float n = (float) (Math.pow(0.5689655172413793d, 3.0d) * 100.0d) / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48f;
        float nbbValue = 0.725f / (float) Math.pow(nValue, 0.20000000298023224d);
        float[] adaptedFactors = {
                (float) Math.pow(factors[0] * fl * rW / 100.0f, 0.41999998688697815d),
                (float) Math.pow(factors[1] * fl * gW / 100.0f, 0.41999998688697815d),
                (float) Math.pow(factors[2] * fl * bW / 100.0f, 0.41999998688697815d)};
        float rAF = adaptedFactors[0];
        float gAF = adaptedFactors[1];
        float bAF = adaptedFactors[2];
        // Each adapted factor x becomes 400x/(x+27.13), rising toward 400; aw then weights red 2,
        // green 1, blue 0.05 and scales by nbbValue.
        float[] rgbA = {rAF * 400.0f / (rAF + 27.13f), gAF * 400.0f / (gAF + 27.13f), 400.0f * bAF / (bAF + 27.13f)};
        float aw = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * nbbValue;
        // Positional mapping: n goes to achromaticResponse, aw to lightness, nbbValue to both
        // impact and chromaticity, fl to backgroundRatio, fl to the quarter power to
        // backgroundRatioRoot, and z to nbb.
        DEFAULT = new ViewingConditions2(n, aw, nbbValue, nbbValue, 0.69000006f, 1.0f, factors, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions2(float achromaticResponse, float lightness, float impact, float chromaticity, float surround, float adaptation, float[] rgbFactors, float backgroundRatio, float backgroundRatioRoot, float nbb) {
        this.achromaticResponse = achromaticResponse;
        this.lightness = lightness;
        this.impact = impact;
        this.chromaticity = chromaticity;
        this.surround = surround;
        this.adaptation = adaptation;
        this.rgbFactors = rgbFactors;
        this.backgroundRatio = backgroundRatio;
        this.backgroundRatioRoot = backgroundRatioRoot;
        this.nbb = nbb;
    }
}
