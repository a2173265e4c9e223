/*
 * Collects three offload support flags and validates them when building settings.
 */
package unnamed;

public final class OffloadConfig {
   public boolean primarySupported;
   public boolean secondarySupported;
   public boolean tertiarySupported;

   public OffloadConfig(boolean isPrimarySupported, boolean isSecondarySupported, boolean isTertiarySupported) {
      this.primarySupported = isPrimarySupported;
      this.secondarySupported = isSecondarySupported;
      this.tertiarySupported = isTertiarySupported;
   }

   public OffloadConfig() {
      this(false, false, false);
   }

   /**
    * Secondary or tertiary support requires primary support. For example, (false, true, false)
    * reports an illegal state and yields null, while the all-false default builds normally.
    */
   public OffloadSettings build() {
      if (!this.primarySupported && (this.secondarySupported || this.tertiarySupported)) {
         CoroutineErrors.reportIllegalState(
            "Secondary offload attribute fields are true but primary isFormatSupported is false"
         );
         return null;
      } else {
         return new OffloadSettings(this);
      }
   }
}
