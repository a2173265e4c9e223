/*
 * Adapts three kinds of lifecycle observers to one onStateChanged entry point, chosen by which
 * constructor set kind. Kind 0 calls typed callbacks and then forwards the event to an optional
 * parent listener. Kind 1 waits for ON_START, then unregisters itself and releases a task once.
 * Kind 2 dispatches through per-class CallbackInfo handlers looked up in a shared registry.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements MessageListener {
   public final int kind;
   public final Object target;
   public final Object secondary;

   public LifecycleAdapter(LifecycleCallbacks instance, MessageListener parent) {
      this.kind = 0;
      if (instance == null) {
         throw new NullPointerException();
      } else {
         this.target = instance;
         this.secondary = parent;
      }
   }

   public LifecycleAdapter(LifecycleSource reveal) {
      this.kind = 2;
      this.target = reveal;
      ReflectiveInfoRegistry registry = ReflectiveInfoRegistry.INSTANCE;
      Class cls = reveal.getClass();
      CallbackInfo info = (CallbackInfo)registry.callbackMap.get(cls);
      // Reuses cached info for the observer's class when present; otherwise it builds the info
      // through createInfo.
      this.secondary = info == null ? registry.createInfo(cls, null) : info;
   }

   public LifecycleAdapter(LifecycleHolder parent, Releasable task) {
      this.kind = 1;
      this.target = parent;
      this.secondary = task;
   }

   @Override
   public void onStateChanged(ScopeProvider2 source, LifecycleEvent event) {
      switch (this.kind) {
         case 0:
            LifecycleCallbacks instance = (LifecycleCallbacks)this.target;
            switch (event) {
               // ON_CREATE and ON_PAUSE call nothing on the instance beyond a null check, but they
               // still reach the forwarding step below.
               case ON_CREATE:
                  instance.getClass();
                  break;
               case ON_START:
                  instance.onStart(source);
                  break;
               case ON_RESUME:
                  instance.onResume(source);
                  break;
               case ON_PAUSE:
                  instance.getClass();
                  break;
               case ON_STOP:
                  instance.onStop(source);
                  break;
               case ON_DESTROY:
                  instance.onDestroy(source);
                  break;
               case ON_ANY:
                  // ON_ANY is rejected and returns early, so the parent listener never sees it.
                  CoroutineErrors.reportIllegalArgument("ON_ANY must not been send by anybody");
                  return;
               default:
                  CoroutineErrors.reportNoBranch();
                  return;
            }

            MessageListener next = (MessageListener)this.secondary;
            if (next != null) {
               next.onStateChanged(source, event);
            }
            break;
         case 1:
            // The observer is removed before release, so a later ON_START cannot release the task
            // a second time.
            if (event == LifecycleEvent.ON_START) {
               ((LifecycleHolder)this.target).removeObserver(this);
               ((Releasable)this.secondary).release();
            }
            break;
         default:
            CallbackInfo method = (CallbackInfo)this.secondary;
            HashMap handlers = method.eventHandlers;
            // Handlers registered for the exact event run first, then those registered for ON_ANY,
            // both with the same source and event.
            CallbackInfo.invokeCallbacks((List)handlers.get(event), source, event, this.target);
            CallbackInfo.invokeCallbacks((List)handlers.get(LifecycleEvent.ON_ANY), source, event, this.target);
            break;
      }
   }
}
