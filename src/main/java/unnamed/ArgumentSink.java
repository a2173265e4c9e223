/*
 * Setter contract taking an offset, a length and float attributes addressed by integer index.
 */
package unnamed;

public interface ArgumentSink {

  public abstract void setOffset(int value);

  public abstract void setLength(int value);

  public abstract void setAttribute(int index, float value);
}
