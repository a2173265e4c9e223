/*
 * Converts between dp, pixels and sp using the density and font scale that the implementer
 * supplies. Sizes travel as longs holding two float bit patterns, with the width in the high 32
 * bits and the height in the low 32. One particular constant passes through the size conversions
 * unchanged. The sp conversions switch behavior at a font scale of 1.03, and when no converter
 * exists for that scale they fall back to plain division or multiplication.
 */
package unnamed;

public interface DensityScope {
    float getFontScale();

    float getDensity();

    default float toPx(float dp) {
        // Density 2.0 turns 10 dp into 20 px.
        return getDensity() * dp;
    }

    default float toDpFromInt(int px) {
        return px / getDensity();
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default long toPxSize(long dpSize) {
        // An input equal to this constant is returned as is, without unpacking or scaling.
        if (dpSize != 9205357640488583168L) {
            float width = toPx(PackedDpSize.widthOf(dpSize));
            float height = toPx(PackedDpSize.heightOf(dpSize));
            // Masking the height bits keeps a negative height's sign extension from overwriting
            // the width in the high half.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default long toSpUnit(float dp) {
        float[] scaleTable = FontScaleConverters.scales;
        // Large font scales use a non-linear converter when one is available.
        if (getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            // With no converter for the scale, the result is dp divided by the font scale, the
            // same as the linear path.
            return TextUnitPacking.pack(converter != null ? converter.convertDpToSp(dp) : dp / getFontScale(), 4294967296L);
        }
        // A font scale of 1.0 leaves 16 dp as 16 sp; a scale of 0.9 gives about 17.8.
        return TextUnitPacking.pack(dp / getFontScale(), 4294967296L);
    }

    default long toDpSize(long widthPx$heightPx) {
        if (widthPx$heightPx != 9205357640488583168L) {
            // The high 32 bits are the width and the low 32 the height, each reinterpreted as a
            // float before dividing by density.
            return DpSizes.pack(toDp(Float.intBitsToFloat((int) (widthPx$heightPx >> 32))),
                    toDp(Float.intBitsToFloat((int) (widthPx$heightPx & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default float spToDp(long spSize) {
        // Only the sp unit type is accepted; any other type is reported through
        // ErrorHelpers.illegalState.
        if (!TextUnitTypes.equalTo(TextUnits.typeOf(spSize), 4294967296L)) {
            ErrorHelpers.illegalState("Only Sp can convert to Px");
        }
        float[] scaleTable = FontScaleConverters.scales;
        if (getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            if (converter == null) {
                float value = TextUnits.valueOf(spSize);
                // This fallback mirrors toSpUnit: sp times the font scale, so 16 sp at scale 1.5
                // becomes 24 dp.
                return getFontScale() * value;
            }
            return converter.convertSpToDp(TextUnits.valueOf(spSize));
        }
        float value = TextUnits.valueOf(spSize);
        return getFontScale() * value;
    }

    default long pxToSp(float px) {
        // Pixels go to dp first and then through the sp rules: 32 px at density 2 becomes 16 dp.
        return toSpUnit(toDp(px));
    }

    default int roundToPx(float dp) {
        float toPx = toPx(dp);

        // An infinite product returns Integer.MAX_VALUE instead of reaching Math.round; NaN falls
        // through, and Math.round turns it into 0.
        if (Float.isInfinite(toPx)) {
            return Integer.MAX_VALUE;
        }

        // Rounds half up, so 1.5 dp at density 1 becomes 2 px.
        return Math.round(toPx);
    }

    default float spToPx(long spSize) {
        if (!TextUnitTypes.equalTo(TextUnits.typeOf(spSize), 4294967296L)) {
            ErrorHelpers.illegalState("Only Sp can convert to Px");
        }
        // sp goes to dp under the font-scale rules, then to px by density.
        return toPx(spToDp(spSize));
    }
}
