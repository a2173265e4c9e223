/*
 * Declares one conversion from an animation spec into a conversion result.
 */
package unnamed;

public interface Converter {
    ConversionResult convert(AnimationSpec spec);
}
