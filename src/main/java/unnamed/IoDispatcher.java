/*
 * Coroutine dispatcher that sends every block to the shared default scheduler. Its parallelism
 * limit falls back to the base class only when the limit is below the scheduler's maximum pool
 * size.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
   public static final IoDispatcher INSTANCE = new IoDispatcher();

   @Override
   public TaskDispatcher limitedParallelism(int parallelism) {
      ParallelismChecks.checkParallelism(parallelism);
      // A limit at or above maxPoolSize cannot narrow anything, so the dispatcher itself is
      // returned.
      if (parallelism >= SchedulerSettings.maxPoolSize) {
         return this;
      } else {
         return super.limitedParallelism(parallelism);
      }
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      DefaultExecutor.INSTANCE.scheduler.dispatch(block, true, false);
   }

   @Override
   public String toString() {
      return "Dispatchers.IO";
   }

   @Override
   public void dispatchYield(CoroutineContext context, Runnable block) {
      // Differs from dispatch only in the third scheduler argument.
      DefaultExecutor.INSTANCE.scheduler.dispatch(block, true, true);
   }
}
