package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} carrying a message and a cause.
 */
public final class WrappedIoException2 extends IOException {

  /**
   * The cause is passed to IOException, so getCause returns innerException.
   */
  public WrappedIoException2(String message, Throwable innerException) {
    super(message, innerException);
  }
}
