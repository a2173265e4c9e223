/*
 * When run, finds the scheduler on the owner's host service, checks that it is initialised, and
 * posts an IndexedRunnable that wraps this task with index 26. The delay and currentDelivery
 * values travel with the task for that posted work.
 */
package unnamed;

import java.util.Objects;

public final class DeferredDispatchTask implements Runnable {
   public final DispatchOwner owner;
   public final long delay;
   public final long currentDelivery;

   public DeferredDispatchTask(DispatchOwner owner, long delay, long currentDelivery) {
      Objects.requireNonNull(owner);
      this.owner = owner;
      this.delay = delay;
      this.currentDelivery = currentDelivery;
   }

   @Override
   public final void run() {
      // The host is cast to ServiceHost and its service to ServiceComponent; any other type there
      // throws ClassCastException.
      TaskScheduler scheduler = ((ServiceComponent) ((ServiceHost) this.owner.host).service).scheduler;
      ServiceComponent.checkInitialized(scheduler);
      scheduler.post(new IndexedRunnable(this, 26));
   }
}
