/*
 * Holds the arguments for one canvasFocusedTitle call and replays that call when invoked with a
 * composer, returning the unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;

public final class CanvasFocusedTitleLambda implements BinaryInvokable {
  public final int kind;
  public final String label;
  public final ActionChain icon;
  public final int index;
  public final int flags;

  public CanvasFocusedTitleLambda(
      final String label, ActionChain icon, int n, int value, final int kind) {
    this.kind = kind;
    this.label = label;
    this.icon = icon;
    this.index = n;
    this.flags = value;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object flagsArg) {
    int kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    int flags = this.flags;
    int index = this.index;
    ActionChain icon = this.icon;
    String label = this.label;
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).getClass();
    // Both branches make the same call, so kind does not change behaviour; index is passed with
    // its low bit forced on (4 becomes 5) through ChangedFlags.update.
    switch (kind) {
      case 0:
        CanvasChromeKt.canvasFocusedTitle(ChangedFlags.update(index | 1), flags, composer, icon, label);
        return unit;
      default:
        CanvasChromeKt.canvasFocusedTitle(ChangedFlags.update(index | 1), flags, composer, icon, label);
        return unit;
    }
  }
}
