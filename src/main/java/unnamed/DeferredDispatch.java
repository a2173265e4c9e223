/*
 * Runnable that captures an owner, two dispatch targets, a delay and a flag, and on run forwards
 * them all to the owner's dispatch.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
   public final DispatchTarget from;
   public final DispatchTarget to;
   public final long delayMillis;
   public final boolean flag;
   public final DispatchOwner owner;

   public DeferredDispatch(DispatchOwner owner, DispatchTarget from, DispatchTarget to, long delayMillis, boolean flag) {
      super();
      this.from = from;
      this.to = to;
      this.delayMillis = delayMillis;
      this.flag = flag;
      this.owner = owner;
   }

   @Override
   public void run() {
      boolean flag = this.flag;
      // The final dispatch argument is always null here.
      this.owner.dispatch(this.from, this.to, this.delayMillis, flag, null);
   }
}
