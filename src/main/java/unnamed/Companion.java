/*
 * Returns the shared LocalTimeSerializer instance whenever a serializer is requested.
 */
package unnamed;

public final class Companion {
  public final ValueSerializer serializer() {
    return LocalTimeSerializer.INSTANCE;
  }
}
