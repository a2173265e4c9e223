/*
 * Zero-argument function that returns source.current() each time it is invoked; kind 0 and every
 * other kind make the same call.
 */
package unnamed;

public final class GetterFunction implements Lambda0 {
   public final int kind;
   public final ValueSource source;

   public GetterFunction(ValueSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.source.current();
      default:
         return this.source.current();
      }
   }
}
