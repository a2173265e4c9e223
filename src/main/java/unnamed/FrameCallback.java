/*
 * Event source whose callbacks receive a frame time value.
 */
package unnamed;

public interface FrameCallback extends EventSource {
   void onFrameTime(long time);
}
