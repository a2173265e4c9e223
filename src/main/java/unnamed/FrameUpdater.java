/*
 * Abstract hook receiving seconds elapsed, a millisecond time and frame info.
 */
package unnamed;

public abstract class FrameUpdater {
  public abstract void update(float deltaSeconds, long nowMs, FrameInfo frame);
}
