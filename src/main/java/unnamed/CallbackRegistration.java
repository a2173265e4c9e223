package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/** A weakly held listener and the {@link Executor} it should deliver to. */
public final class CallbackRegistration {

  public final ListenerHost owner;

  public final WeakReference listenerRef;

  public final Executor executor;

  /**
   * Only a weak reference to the listener is kept, so registering here does not keep the listener
   * alive.
   */
  public CallbackRegistration(final ListenerHost owner, final ResultListener listener, final Executor executor) {
    this.owner = owner;
    this.listenerRef = new WeakReference(listener);
    this.executor = executor;
  }
}
