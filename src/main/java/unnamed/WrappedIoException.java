/*
 * IOException that carries a RuntimeException as the cause getCause returns; the one-argument form
 * has a null cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends IOException {
	public RuntimeException cause;

	public WrappedIoException(String message) {
		super(message);
	}

	public WrappedIoException(RuntimeException cause, String info) {
		super(info);
		this.cause = cause;
	}

	@Override
	public Throwable getCause() {
		return this.cause;
	}
}
