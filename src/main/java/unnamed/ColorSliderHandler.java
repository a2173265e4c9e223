/*
 * Turns a slider's Float fraction into a colour update. The mode decides which of the three colour
 * components the slider edits, and the other two are read from their ScrollValue providers. All
 * three values, with the providers, go to ThemeColorPickerDialogKt.updateColor in a fixed order,
 * and invoke returns the Unit singleton.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;

public final class ColorSliderHandler implements UnaryCallback {
   /**
    * Mode 0 puts the slider value in the second component slot, mode 1 in the third, and any other
    * value in the first slot, scaled to degrees.
    */
   public final int mode;
   public final IntProvider2 otherFirst;
   public final IntProvider2 otherSecond;
   public final UnaryCallback onColorChange;
   public final IntProvider2 edited;
   public final MutableIntState colorState;

   public ColorSliderHandler(IntProvider2 otherFirst, IntProvider2 otherSecond, UnaryCallback onColorChange, IntProvider2 edited, MutableIntState colorState, int mode) {
      this.mode = mode;
      this.otherFirst = otherFirst;
      this.otherSecond = otherSecond;
      this.onColorChange = onColorChange;
      this.edited = edited;
      this.colorState = colorState;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      Object unit = UnitValue.INSTANCE;
      Float value = (Float)arg;
      switch(mode) {
      case 0:
         value.floatValue();
         ThemeColorPickerDialogKt.updateColor(this.onColorChange, this.otherFirst, this.edited, this.otherSecond, this.colorState, ((ScrollValue)this.otherFirst).value(), value.floatValue(), ((ScrollValue)this.otherSecond).value());
         break;
      case 1:
         value.floatValue();
         ThemeColorPickerDialogKt.updateColor(this.onColorChange, this.otherFirst, this.otherSecond, this.edited, this.colorState, ((ScrollValue)this.otherFirst).value(), ((ScrollValue)this.otherSecond).value(), value.floatValue());
         break;
      default:
         // the slider fraction covers the full 360 degree hue circle
         value.floatValue();
         // For example, a slider at 0.25 yields 90.0 as the first component, ahead of the two
         // values read from the other providers.
         ThemeColorPickerDialogKt.updateColor(this.onColorChange, this.edited, this.otherFirst, this.otherSecond, this.colorState, value.floatValue() * 360.0F, ((ScrollValue)this.otherFirst).value(), ((ScrollValue)this.otherSecond).value());
      }

      return unit;
   }
}
