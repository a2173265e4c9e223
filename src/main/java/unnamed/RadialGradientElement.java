/*
 * SVG radialGradient node holding center, radius and focal-position lengths; getNodeName reports
 * the element name.
 */
package unnamed;

public final class RadialGradientElement extends SvgGradient {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radius;
    public SvgLength focalX;
    public SvgLength focalY;

    @Override
    public final String getNodeName() {
        return "radialGradient";
    }
}
