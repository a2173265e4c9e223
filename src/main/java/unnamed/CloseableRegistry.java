/*
 * Holds resources and listeners for an owner and releases them together. closeAll walks the
 * resources, releasing each by its runtime type, then disposes and clears every listener.
 * setEnabled pushes the registry's enabled flag down to each listener. The resource list is
 * copy-on-write, so the loop walks a snapshot even if entries are added while closing.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CloseableRegistry {
   public int kind;
   public Object owner;
   /**
    * Holds ListenerEntry objects, which closeAll disposes and setEnabled updates.
    */
   public final ArrayList listeners = new ArrayList<>();
   public boolean enabled;
   public final CopyOnWriteArrayList closeables;

   public CloseableRegistry(boolean enabled) {
      this.enabled = enabled;
      closeables = new CopyOnWriteArrayList<>();
   }

   public final void onStart() {}

   public final void addListener(BackEventSnapshot listener) {}

   public final void removeListener(BackEventSnapshot listener) {}

   public final void closeAll() {
      try {
         CopyOnWriteArrayList closeables = this.closeables;
         Iterator iterator = closeables.iterator();
         iterator.getClass();
         while (iterator.hasNext()) {
            AutoCloseable closeable = (AutoCloseable) iterator.next();
            if (closeable instanceof AutoCloseable) {
               closeable.close();
               continue;
            }
            if (closeable instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) closeable;
               // The shared common pool is never shut down here.
               if (service == ForkJoinPool.commonPool()) {
                  continue;
               }
               boolean terminated = service.isTerminated();
               if (!terminated) {
                  service.shutdown();
                  boolean interrupted = false;
                  // Waits in one-day steps until the service terminates. The first interrupt
                  // escalates to shutdownNow, and later interrupts are absorbed.
                  while (!terminated) {
                     try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                     } catch (InterruptedException e) {
                        if (!interrupted) {
                           service.shutdownNow();
                           interrupted = true;
                        }
                     }
                  }
                  if (interrupted) {
                     // Restores the interrupt status that the wait loop swallowed, so callers
                     // still see it.
                     Thread.currentThread().interrupt();
                  }
               }
               continue;
            }
            if (closeable instanceof TypedArray) {
               ((TypedArray) closeable).recycle();
               continue;
            }
            if (closeable instanceof MediaMetadataRetriever) {
               ((MediaMetadataRetriever) closeable).release();
               continue;
            }
            if (!(closeable instanceof MediaDrm)) {
               // A resource matching no branch ends closeAll here, before either list is cleared.
               Exhaustive.noBranchMatched();
               return;
            }
            ((MediaDrm) closeable).release();
         }
         closeables.clear();
         ArrayList listeners = this.listeners;
         for (ListenerEntry entry : (ArrayList<ListenerEntry>) listeners) {
            entry.dispose();
         }
         listeners.clear();
      } catch (Throwable throwable) {
         // Any failure, checked or not, leaves through this rethrow unchanged.
         throw sneakyThrow(throwable);
      }
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      for (ListenerEntry entry : (ArrayList<ListenerEntry>) listeners) {
         // A listener ends up enabled only when it asked to be and the registry is enabled.
         entry.updateEnabled(entry.enabledRequested && enabled);
      }
   }

   public CloseableRegistry(Object owner, int kind) {
      this(false);
      this.kind = kind;
      this.owner = owner;
   }

   public CloseableRegistry(RegistryHost host) {
      this(true);
      // Host-owned registries start enabled with kind 2.
      kind = 2;
      owner = host;
   }

   // Rethrows checked exceptions from close() without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
