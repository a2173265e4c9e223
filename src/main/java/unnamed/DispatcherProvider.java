/*
 * Exposes a default dispatcher and a secondary dispatcher as shared static constants.
 */
package unnamed;

public abstract class DispatcherProvider {

  public static final CoroutineDispatcher dispatcher = CoroutineDispatcher.DEFAULT;
  public static final SecondaryDispatcher altDispatcher = SecondaryDispatcher.INSTANCE;

}
