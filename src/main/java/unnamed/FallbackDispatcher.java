/*
 * Sends a request to the primary consumer when it can handle it, and otherwise appends the request
 * to the pending collection of the scheduler key.
 */
package unnamed;

public final class FallbackDispatcher implements DispatchHandler {

  public final ElementConsumer primary;
  public final ReferenceKey scheduler;

  public FallbackDispatcher(
      final ElementConsumer encoder,
      final ReferenceKey consumer) {
    this.primary = encoder;
    this.scheduler = consumer;
  }

  @Override
  public final DispatchResult dispatch(
      final RecomposeScope applier,
      final Object current) {
    // Unhandled requests are queued and reported as scheduled.
    DispatchResult r = null;
    if (this.primary instanceof DispatchHandler) {
      // A primary that is not a DispatchHandler leaves r null, which is then treated as IGNORED.
      r = ((DispatchHandler) this.primary).dispatch(applier, current);
    }
    if (r == null) {
      r = DispatchResult.IGNORED;
    }
    if (r == DispatchResult.IGNORED) {
      this.scheduler.pending = CollectionOps.plus(this.scheduler.pending,
          new ClassBinding(applier, current));
      return DispatchResult.SCHEDULED;
    }
    // Any other result from the primary, including SCHEDULED, passes through unchanged.
    return r;
  }

  @Override
  public final void onReleased() {}

  @Override
  public final void onRead(final Object value) {}
}
