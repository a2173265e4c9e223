/*
 * Density scope that pairs a density and font scale with a unit converter. toSpUnit runs a value
 * through the converter and packs it under the Sp unit tag, and spToPx reverses that path by
 * converting back and multiplying by density. Equality, hashing and the string form cover all
 * three fields.
 */
package unnamed;

public final class DensityWithConverter implements DensityScope {
    public final float density;
    public final float fontScale;
    public final UnitConverter converter;

    public DensityWithConverter(float density, float fontScale, UnitConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final long toSpUnit(float value) {
        // The packed tag is the same one spToPx checks, so values built here pass its Sp test.
        return UnitPacking.pack(this.converter.toValue(value), 4294967296L);
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN but 0.0 as unequal to -0.0, which matches
        // Float.hashCode in hashCode.
        if (this != other) {
            if (other instanceof DensityWithConverter) {
                DensityWithConverter that = (DensityWithConverter) other;
                if (Float.compare(this.density, that.density) == 0) {
                    if (Float.compare(this.fontScale, that.fontScale) == 0) {
                        if (this.converter.equals(that.converter)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.density);
        hash = hash * 31;
        hash = MathUtils.hashFloat(hash, 31, this.fontScale);
        return this.converter.hashCode() + hash;
    }

    @Override
    public final float spToPx(long sp) {
        // Example: if fromValue turns the unpacked value into 16 and density is 2.5, the result is
        // 40; fontScale does not enter this path.
        long unit = PackedUnits.unitOf(sp);
        boolean isSp = UnitMath.sameUnit(unit, 4294967296L);
        if (isSp) {
            float value = PackedUnits.valueOf(sp);
            float result = this.converter.fromValue(value) * this.density;
            return result;
        }
        // For any other unit tag this reports the error, and 0 is returned only if fail comes
        // back.
        CoroutineErrors.fail("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DensityWithConverter(density=");
        builder.append(this.density);
        builder.append(", fontScale=");
        builder.append(this.fontScale);
        builder.append(", converter=");
        builder.append(this.converter);
        builder.append(')');
        return builder.toString();
    }

}
