/*
 * Completes a future reached through completer with either a value or an error, and drops its
 * references once that succeeds. If the object is collected first, finalize fails a pending future
 * instead of leaving it incomplete.
 */
package unnamed;

public final class DeferredCompleter {
  public Object tag;
  public CompleterState completer;
  public boolean completedManually;
  public FutureTag future;

  public final void complete(final Object value) {
    // Set before the null check, so finalize later skips completing future with null even when no
    // completer was attached.
    this.completedManually = true;
    CompleterState c = this.completer;
    if (c != null) {
      if (c.future.set(value)) {
        // References are cleared only when set actually accepted the value; if the future was
        // already done they are kept.
        this.tag = null;
        this.completer = null;
        this.future = null;
      }
    }

  }

  public final void completeExceptionally(final Throwable error) {
    this.completedManually = true;
    CompleterState c = this.completer;
    if (c != null) {
      if (c.future.setException(error)) {
        this.tag = null;
        this.completer = null;
        this.future = null;
      }
    }

  }

  /**
   * If this object is collected while the future is still pending, the future fails with a message
   * that includes the tag, so code waiting on it does not wait forever.
   */
  @Override
  public final void finalize() {
    CompleterState c = this.completer;
    if (c != null) {
      AbstractFuture m = c.future;
      if (!m.isDone()) {
        StringBuilder message = new StringBuilder();
        message = message.append("The completer object was garbage collected - this future would otherwise never complete. The tag was: ");
        Object tag = this.tag;
        m.setException(new FutureException(message.append(tag).toString(), 1));
      }
    }

    // If neither complete method was ever called, a separately held future is completed with null.
    if (!this.completedManually) {
      AbstractFuture pending = this.future;
      if (pending != null) {
        pending.set(null);
      }
    }

  }
}
