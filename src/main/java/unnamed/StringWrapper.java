/*
 * A StringValue that passes the given string to its superclass unchanged.
 */
package unnamed;

public final class StringWrapper extends StringValue {
    public StringWrapper(String str) {
        super(str);
    }
}
