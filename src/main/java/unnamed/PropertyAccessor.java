/*
 * Property reference whose get and set act on the receiver. Kind 0 treats the receiver as a
 * BooleanState and uses its value field; any other kind treats it as a MutableState.
 */
package unnamed;

public final class PropertyAccessor extends PropertyReference {
  public final int kind;

  /**
   * flags goes to the superclass along with the receiver, class, name and signature; value becomes
   * kind.
   */
  public PropertyAccessor(int flags, int value, Class clazz, Object receiver, String name, String signature) {
    super(receiver, clazz, name, signature, flags);
    this.kind = value;
  }

  @Override
  public final Object get() {
    switch(this.kind) {
      case 0:
        return ((BooleanState)receiver).value;
      default:
        return ((MutableState)receiver).getValue();
    }
  }

  @Override
  public final void set(Object value) {
    switch(this.kind) {
      case 0:
        ((BooleanState)receiver).value = (Boolean)value;
        break;
      default:
        ((MutableState)receiver).setValue(value);
    }

  }
}
