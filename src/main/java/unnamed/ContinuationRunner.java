/*
 * Adapts a finish callback into a continuation resumption: when invoked, it resumes the stored
 * continuation with the unit value.
 */
package unnamed;

/**
 * Resumes a continuation with the unit value when the listener fires.
 */
public final class ContinuationRunner implements FinishListener {
   public final int kind;
   public final ResultContinuation2 continuation;

   public ContinuationRunner(ResultContinuation2 continuation, int kind) {
      this.kind = kind;
      this.continuation = continuation;
   }

   @Override
   public final void invoke(FinishableConsumer consumer) {
      int kind = this.kind;
      UnitValue boxed = UnitValue.INSTANCE;
      ResultContinuation2 continuation = this.continuation;
      // Both branches resume the same way and the consumer argument is never read, so kind does
      // not change the behaviour.
      switch (kind) {
         case 0: {
            continuation.resumeWith(boxed);
            return;
         }
         default: {
            continuation.resumeWith(boxed);
            return;
         }
      }
   }
}
