/*
 * Reports a block that could not be decrypted as a BadPaddingException, keeping the underlying
 * exception as its cause.
 */
package unnamed;

import javax.crypto.BadPaddingException;

public final class BlockDecryptException extends BadPaddingException {
  public final Throwable cause;

  public BlockDecryptException(Exception e) {
    super("unable to decrypt block");
    this.cause = e;
  }

  @Override
  public final Throwable getCause() {
    return this.cause;
  }
}
