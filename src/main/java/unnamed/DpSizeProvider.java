/*
 * Yields a DpValue interpolated between 24 and 16 by the density source's current fraction; both
 * kinds use the same pair, so only the fraction changes the result.
 */
package unnamed;

public final class DpSizeProvider implements NoArgFunction {
    public final int kind;
    public final FractionSource density;

    public DpSizeProvider(FractionSource density, int kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public final Object invoke() {

        float w;
        float h;

        switch (this.kind) {
            case 0:
                w = 24.0f;
                h = 16.0f;
                break;
            default:
                w = 24.0f;
                h = 16.0f;
                break;
        }

        FractionSource density = this.density;
        return new DpValue(InterpolationUtils.lerp(w, h, density.getFraction()));
    }
}
