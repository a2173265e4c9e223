/*
 * Decides visibility from the status's state ordinal: the first state is hidden, the second shown,
 * and the third shown only when its value is a ContextKey.
 */
package unnamed;

public abstract class StatusChecks {
   public static final Sentinel sentinel = new Sentinel();

   public static final boolean hasVisibleState(StatusEntry status) {
      switch (status.state.ordinal()) {
         case 0:
            return false;
         case 1:
            return true;
         case 2:
            return status.value instanceof ContextKey;
         default:
            CoroutineErrors.noBranchMatched();
            return false;
      }
   }
}
