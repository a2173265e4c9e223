/*
 * Supplies one fixed float. Kinds 1 to 3 clamp it into the range 0 to 1; kind 0 and any other kind
 * return it unchanged. Example: 1.4 yields 1.0 for kind 2 and 1.4 for kind 0.
 */
package unnamed;

public final class SettingsRowValueProvider implements Function0 {
   public final int kind;
   public final float value;

   public SettingsRowValueProvider(float value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      final int kind = this.kind;
      float value = this.value;
      float clamped;
      switch (kind) {
         case 0:
            // The float is returned boxed as a Float, because invoke returns Object.
            return value;
         case 1:
            clamped = MathUtils.clamp(value, 0.0F, 1.0F);
            break;
         case 2:
            clamped = MathUtils.clamp(value, 0.0F, 1.0F);
            break;
         case 3:
            clamped = MathUtils.clamp(value, 0.0F, 1.0F);
            break;
         default:
            return value;
      }

      return clamped;
   }
}
