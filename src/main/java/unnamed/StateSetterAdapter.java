/*
 * Flow collector that writes each emitted value into the target state and returns unit. Every
 * mode, including unknown ones, performs the same write.
 */
package unnamed;

public final class StateSetterAdapter implements FlowCollector {
   public final int mode;
   public final ReadableState target;

   public StateSetterAdapter(ReadableState target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The target must also be a WritableState; otherwise the cast throws ClassCastException when
      // a value is emitted.
      switch (this.mode) {
         case 0:
         default:
            ((WritableState)this.target).setValue(value);
            return UnitValue.INSTANCE;
         case 1:
            ((WritableState)this.target).setValue(value);
            return UnitValue.INSTANCE;
         case 2:
            ((WritableState)this.target).setValue(value);
            return UnitValue.INSTANCE;
         case 3:
            ((WritableState)this.target).setValue(value);
            return UnitValue.INSTANCE;
      }
   }
}
