/*
 * Completion handler for loading a Dispatcher. A failure is forwarded to the host's onLoadFailed.
 * On success it stores the dispatcher, builds the TextProcessor, marks the host loaded and hands
 * the queued entries to a notifier on the main handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class QueueFlusher extends FlowUtils {
   public final BillingClientContext holder;

   public QueueFlusher(BillingClientContext holder) {
      this.holder = holder;
   }

   @Override
   public final void onFailed(Throwable error) {
      ((TextCompatHost)this.holder.context).onLoadFailed(error);
   }

   @Override
   public final void onLoaded(Dispatcher repo) {
      BillingClientContext holder = this.holder;
      holder.stateHolder = repo;
      TextCompatHost host = (TextCompatHost)holder.context;
      // The checks object depends on the running platform: Api34Checks on API 34 and above,
      // LegacyChecks below that.
      holder.cache = new TextProcessor((Dispatcher)holder.stateHolder, host.processorFactory, host.processorOptions, Build.VERSION.SDK_INT >= 34 ? Api34Checks.create() : LegacyChecks.create());
      TextCompatHost target = (TextCompatHost)holder.context;
      // Pending entries are moved into a local list under the write lock. This empties the host's
      // queue in one step and lets the notifier run without holding the lock.
      ArrayList pending = new ArrayList();
      ((ReadWriteLock)target.lock).writeLock().lock();

      try {
         target.loadState = 1;
         pending.addAll(target.pending);
         target.pending.clear();
      } finally {
         ((ReadWriteLock)target.lock).writeLock().unlock();
      }

      target.mainHandler.post(new ListenerNotifier(pending, target.loadState, null));
   }
}
