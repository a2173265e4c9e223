/*
 * One callback type serving three jobs chosen by kind. Kind 0 copies hasFocus into state, and kind
 * 2 or any other value copies isFocused; in both cases callback runs while that flag is true. Kind
 * 1 multiplies a packed float pair by the number callback returns and stores the result in state.
 */
package unnamed;

public final class FocusStateCallback implements UnaryCallback {
  public final int kind;
  public final Function0 callback;
  public final MutableState state;

  /**
   * owner is not stored; this constructor always selects the scaling branch, kind 1.
   */
  public FocusStateCallback(final ScaleOwner owner, final Function0 callback, final MutableState state) {
    this.kind = 1;
    this.callback = callback;
    this.state = state;
  }

  public FocusStateCallback(final Function0 callback, final MutableState state, final int kind) {
    this.kind = kind;
    this.callback = callback;
    this.state = state;
  }

  @Override
  public final Object invoke(final Object value) {
    int kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    MutableState state = this.state;
    Function0 callback = this.callback;
    switch (kind) {
      // state is written on every focus event, and callback runs on each event that reports focus,
      // not only when focus is first gained.
      case 0: {
        FocusState focus = (FocusState) value;
        focus.getClass();
        state.setValue(focus.hasFocus());
        if (focus.hasFocus()) {
          callback.invoke();
        }

        return unit;
      }
      case 1: {
        // Scales both packed floats by the callback's factor and stores the result when it differs.
        PackedSize size = (PackedSize) value;
        float scale = ((Number) callback.invoke()).floatValue();
        // The high 32 bits hold x and the low 32 bits hold y as raw float bits; for example, with
        // scale 2 a size of (10, 4) becomes (20, 8).
        float x = Float.intBitsToFloat((int) (size.packedValue >> 32)) * scale;
        float y = Float.intBitsToFloat((int) (size.packedValue & 0xffffffffL)) * scale;
        // Each float is compared with the value already in state, so state is not rewritten with
        // an equal pair.
        if (Float.intBitsToFloat((int) (((PackedSize) state.getValue()).packedValue >> 32)) != x
            || Float.intBitsToFloat((int) (((PackedSize) state.getValue()).packedValue & 0xffffffffL)) != y) {
          long high = Float.floatToRawIntBits(x);
          // y is masked to 32 bits so that sign extension from a negative float's bits cannot
          // overwrite the high half holding x.
          long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
          state.setValue(new PackedSize(packed));
        }

        return unit;
      }
      default: {
        FocusState focus = (FocusState) value;
        focus.getClass();
        state.setValue(focus.isFocused());
        if (focus.isFocused()) {
          callback.invoke();
        }

        return unit;
      }
    }
  }
}
