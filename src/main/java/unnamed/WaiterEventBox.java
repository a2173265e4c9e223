/*
 * Immutable wrapper around one waiter event whose text form shows that event inside WaiterEB(...).
 */
package unnamed;

public final class WaiterEventBox {
   public final WaiterEvent value;

   public WaiterEventBox(WaiterEvent value) {
      super();
      this.value = value;
   }

   @Override
   public final String toString() {
      return "WaiterEB(" + this.value + ")";
   }
}
