/*
 * Holds a length as a float value plus an integer unit code, and converts it to pixels.
 * Fixed-factor cases multiply by 96 and then divide by 2.54, 25.4, 72 or 6. Text-relative cases
 * scale by the text size of the Paint in the queue's MeasureState. Percentage cases resolve
 * against the MeasureState's override Dimension, or its fallback Dimension when the override is
 * null. Unit code 9 is handled by the height, normalized and relative entry points, which pass
 * every other code to toPixelsWithContext.
 */
package unnamed;

public final class CssLength implements Cloneable
{
    /**
     * Raw magnitude in the unit's own terms; it can be negative or zero, which isNegative and
     * isZero report.
     */
    public final float value;
    /**
     * Unit code whose labels are listed in toString, for example 1 is px and 9 is percent; any
     * other code prints as null.
     */
    public final int unit;

    /**
     * A length built from the value alone gets unit code 1, which toString prints as px.
     */
    public CssLength(float value) {
        this.value = value;
        this.unit = 1;
    }

    /**
     * For code 9 the percentage resolves against a single size: the width when the box is square,
     * otherwise the diagonal divided by sqrt(2). Example: a 300 by 400 box has diagonal 500,
     * giving about 353.55, so a value of 50 becomes about 176.78.
     */
    public final float toPixelsNormalized(PendingQueue queue)
    {
        int j = this.unit;
        if(j == 9) {
            MeasureState state = (MeasureState)queue.state;
            Dimension dim = state.override;
            if(dim == null) {
                dim = state.fallback;
            }

            float value = this.value;
            // With neither an override nor a fallback Dimension, the percentage is returned
            // unscaled.
            if(dim == null) {
                return value;
            }

            float width = dim.width;
            float height = dim.height;
            float result = value;
            double actualValue = width;
            if(width != height) {
                // Diagonal length divided by sqrt(2).
                actualValue = Math.sqrt(width * width + height * height) / 1.414213562373095D;
            }

            result *= (float)actualValue;
            return result / 100f;
        } else {
            return toPixelsWithContext(queue);
        }
    }

    /**
     * For code 9 the reference is supplied by the caller instead of read from the queue; for
     * example 25 with a reference of 80 gives 20.
     */
    public final float toPixelsRelative(PendingQueue queue, float reference)
    {
        int i = this.unit;
        if(i != 9) {
             return toPixelsWithContext(queue);
        }
        return this.value * reference / 100f;
    }

    /**
     * Needs no measuring context, so it covers only the fixed-factor cases of HashMixer.ordinal's
     * result. Ordinal 0 and every unlisted ordinal return the value unchanged. Example: ordinal 4
     * with value 2.54 gives 2.54 * 96 / 2.54 = 96.
     */
    public final float toPixels()
    {
        int i = this.unit;
        float f2;
        int i2 = HashMixer.ordinal(i);
        float result = this.value;
        switch(i2)
        {
            case 0:
                return result;
            case 3:
                return result * 96f;
            case 4:
                result *= 96f;
                f2 = 2.54f;
                break;
            case 5:
                result *= 96f;
                f2 = 25.4f;
                break;
            case 6:
                result *= 96f;
                f2 = 72f;
                break;
            case 7:
                result *= 96f;
                f2 = 6f;
                break;
            default:
                return result;
        }

        return result / f2;
    }

    /**
     * Same fixed factors as toPixels, plus the context-dependent cases, and any ordinal not listed
     * falls through with the value unchanged.
     */
    public final float toPixelsWithContext(PendingQueue queue)
    {
        int i = this.unit;
        float value;
        int hash = HashMixer.ordinal(i);
        value = this.value;
        switch(hash)
        {
            case 3:
                // getClass only makes a null queue throw NullPointerException, even though these
                // branches never read it.
                queue.getClass();
                return value * 96f;
            case 4:
                queue.getClass();

                float f = 2.54f;
                value *= 96f;
                value /= f;
                break;
            case 5:
                queue.getClass();

                value *= 96f;
                value /= 25.4f;
                break;
            case 6:
                queue.getClass();

                value *= 96f;
                value /= 72f;
                break;
            case 7:
                queue.getClass();
                
                value *= 96f;
                value /= 6f;
                break;
            // Ordinal 8 scales by the width only, with the same override-then-fallback lookup;
            // with no Dimension the raw value comes back.
            case 8:
                MeasureState state = (MeasureState)queue.state;
                Dimension dim = state.override;
                if(dim == null) {
                    dim = state.fallback;
                }

                if(dim == null) {
                    return value;
                }

                value *= dim.width;
                value /= 100f;
                break;
            // Ordinal 1 multiplies by the full text size, and ordinal 2 by half of it; for example
            // 3 at a text size of 16 gives 48 and 24.
            case 1:
                MeasureState state2 = (MeasureState)queue.state;
                value *= state2.paint.getTextSize();
                break;
            case 2:
                MeasureState state3 = (MeasureState)queue.state;
                float textSize = state3.paint.getTextSize();
                float f2 = 2f;
                textSize /= f2;
                value *= textSize;
                break;
        }

        return value;
    }

    /**
     * Code 9 resolves against the height alone; for example 50 on a height of 200 gives 100.
     */
    public final float toPixelsHeight(PendingQueue queue)
    {
        int i2;
        float result, height;
        int i = this.unit;
        i2 = 9;
        if(i == i2) {
            MeasureState state = (MeasureState)queue.state;
            Dimension dim = state.override;
            if(dim == null) {
                dim = state.fallback;
            }

            result = this.value;
            if(dim == null) {
                return result;
            }

            height = dim.height;
            return (result * height) / 100f;
        } else {
            result = toPixelsWithContext(queue);
            return result;
        }
    }

    public final boolean isNegative() {
        return this.value < 0f;
    }

    /**
     * Float comparison treats -0f as zero too.
     */
    public final boolean isZero()
    {
        float result = this.value;
        float f = 0.0F;
        return result == f;
    }

    /**
     * Concatenates the value and the unit label with no space between them, for example 12.5em.
     */
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        String value = String.valueOf(this.value);
        sb.append(value);

        int i = this.unit;
        String str2 = "null";
        switch(i)
        {
            case 1:
                str2 = "px";
                break;
            case 2:
                str2 = "em";
                break;
            case 3:
                str2 = "ex";
                break;
            case 4:
                str2 = "in";
                break;
            case 5:
                str2 = "cm";
                break;
            case 6:
                str2 = "mm";
                break;
            case 7:
                str2 = "pt";
                break;
            case 8:
                str2 = "pc";
                break;
            case 9:
                str2 = "percent";
                break;
            default:
                str2 = "null";
        }

        sb.append(str2);
        return sb.toString();
    }

     /**
      * Stores any unit code as given, without a range check.
      */
     public CssLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
