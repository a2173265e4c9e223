/*
 * Receiver for path drawing commands: move, line, quadratic and cubic curves, arcs with two
 * boolean flags, and closing the current figure.
 */
package unnamed;

public interface PathBuilder {
    void arcTo(float f, float f2, float f3, boolean p3, boolean p4, float f5, float f6);

    void close();

    void cubicTo(float f, float f2, float f3, float f4, float f5, float f6);

    void lineTo(float f, float f2);

    void moveTo(float f, float f2);

    void quadTo(float f, float f2, float f3, float f4);
}
