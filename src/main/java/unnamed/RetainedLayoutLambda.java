/*
 * Restart callback that calls LayoutComposables.layoutItem again with the index, value and changed
 * flags it captured. Both kinds make the same call, and the composer given at invoke time is used.
 */
package unnamed;

/**
 * Restart lambda that re-invokes {@link LayoutComposables#layoutItem} with its captured arguments.
 */
public final class RetainedLayoutLambda implements BinaryInvokable {
   public final int kind;
   public final int index;
   public final long value;
   public final int changed;

   public RetainedLayoutLambda(long value, int index, int changed, int kind) {
      this.kind = kind;
      this.index = index;
      this.value = value;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      int changed = this.changed;
      long value = this.value;
      int index = this.index;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      switch (kind) {
         case 0: {
            // The lowest bit is set on the captured flags before updateChangedFlags recomputes
            // them for the restarted call.
            LayoutComposables.layoutItem(index, value, composer, ChangedFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         default: {
            LayoutComposables.layoutItem(index, value, composer, ChangedFlags.updateChangedFlags(changed | 1));
            return unit;
         }
      }
   }

}
