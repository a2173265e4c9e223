/*
 * Declares a sink that takes band arrays with a nanosecond stamp through update, plus a finish
 * call.
 */
package unnamed;

public interface FrameSink {
    void update(float[] bands, long nanos);

    void finish();
}
