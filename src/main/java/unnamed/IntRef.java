/*
 * A mutable int holder whose toString shows the element and this object's hashCode in base 16.
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        int hash = hashCode();
        ContextOps.checkRadix(16);
        String string = Integer.toString(hash, 16);
        string.getClass();
        return "IntRef(element = " + i + ")@".concat(string);
    }
}
