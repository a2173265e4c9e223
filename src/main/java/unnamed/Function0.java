package unnamed;

/**
 * A functional interface (callback) that computes a value.
 */
public interface Function0 extends FunctionMarker {

  /**
   * Invokes the underlying function.
   */
  public Object invoke();

}
