/*
 * Platform memory callback with two behaviors chosen by kind. Kind 0 ignores configuration and
 * low-memory events, and it releases its TrimTarget once the trim level reaches 40. Other kinds
 * act on a TrimCallbacksHost under its lock. If the host's weak loader reference has been cleared,
 * the host is shut down. Otherwise, depending on the level, the loader's memory cache is cleared,
 * its time scale is reapplied, or the cache is halved.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
   public final int kind;
   public final Object owner;

   public MemoryTrimCallback(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   private final void ignoreConfiguration(Configuration configuration) {}

   private final void ignoreLowMemory() {}

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      switch (this.kind) {
         case 0:
            return;
         default:
            TrimCallbacksHost host = (TrimCallbacksHost)this.owner;
            synchronized(host) {
               // A configuration change only serves as a chance to shut down the host once the
               // loader has been collected.
               if ((LoaderHandle)((WeakReference)host.loaderRef).get() == null) {
                  host.shutdown();
               }
            }
            return;
      }
   }

   @Override
   public final void onLowMemory() {
      switch (this.kind) {
         case 0:
            break;
         default:
            // Low memory is treated as trim level 80, so it takes the full-clear branch of
            // onTrimMemory.
            this.onTrimMemory(80);
      }

   }

   @Override
   public final void onTrimMemory(int level) {
      switch (this.kind) {
         case 0:
            // 40 is ComponentCallbacks2.TRIM_MEMORY_BACKGROUND; lower levels leave the target
            // alone.
            if (level >= 40) {
               TrimTarget.release((TrimTarget)this.owner);
            }
            return;
         default:
            TrimCallbacksHost host = (TrimCallbacksHost)this.owner;
            synchronized(host) {
               LoaderHandle loader = (LoaderHandle)((WeakReference)host.loaderRef).get();
               if (loader != null) {
                  LoaderConfig config = loader.config;
                  if (level >= 40) {
                     MemoryCacheHandle cache = loader.memoryCache();
                     if (cache != null) {
                        cache.clear();
                     }
                  } else if (level >= 20) {
                     ((TimeScaleLifecycleCallbacks)host.trimHandler).applyTimeScale(config.settings);
                  } else if (level >= 10) {
                     MemoryCacheHandle cache = loader.memoryCache();
                     if (cache != null) {
                        long maxSize;
                        synchronized(cache.lock) {
                           maxSize = ((OpusSeekMap)cache.store.cache).maxSize();
                        }

                        // Halves the current maximum, so 64 becomes 32. The read and the resize
                        // each take the cache lock separately.
                        long halfSize = maxSize / 2L;
                        synchronized(cache.lock) {
                           ((OpusSeekMap)cache.store.cache).resize(halfSize);
                        }
                     }
                  }
               } else {
                  host.shutdown();
               }
            }
            return;
      }
   }
}
