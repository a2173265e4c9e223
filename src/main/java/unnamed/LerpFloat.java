/*
 * TimeToFloat that evaluates a start and an end TimeToFloat at the same time and density, then
 * blends the two results by a fixed fraction with InterpolationUtils.lerp.
 */
package unnamed;

public final class LerpFloat implements TimeToFloat {
    public final TimeToFloat end;
    public final float fraction;
    public final TimeToFloat start;

    public LerpFloat(TimeToFloat timeToFloat, TimeToFloat timeToFloat2, float f) {
        this.start = timeToFloat;
        this.end = timeToFloat2;
        this.fraction = f;
    }

    @Override
    public final float evaluate(long j, DensityScope density) {
        // Start is evaluated before end.
        float floatValue = this.start.evaluate(j, density);
        float floatValue2 = this.end.evaluate(j, density);
        float f = this.fraction;
        return InterpolationUtils.lerp(floatValue, floatValue2, f);
    }
}
