/*
 * Holds a fixed pool of four worker threads made by NamedThreadFactory, plus a volatile handler
 * slot and a lock object. The static createHandler builds a Handler for a given looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends StringResources {
   public final ExecutorService executor;
   public volatile Handler handler;
   public final Object lock;

   public HandlerExecutor() {
      this.lock = new Object();
      this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
   }

   // Creates an async handler; before API 28 the hidden constructor is used via reflection.
   public static Handler createHandler(Looper looper) {
      if (Build.VERSION.SDK_INT >= 28) {
         Handler asyncHandler = HandlerFactory.createAsync(looper);

         return asyncHandler;
      } else {
         try {
            // The hidden constructor takes a looper, a callback and a boolean; passing true
            // requests async messages with no callback.
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            return constructor.newInstance(looper, null, true);
         } catch (IllegalAccessException e) {
         } catch (InstantiationException e) {
         } catch (NoSuchMethodException e) {
         } catch (InvocationTargetException e) {
         }

         // If any reflective step fails, this falls back to an ordinary Handler, which posts
         // synchronous messages.
         return new Handler(looper);
      }
   }
}
