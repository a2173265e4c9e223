/*
 * Single-method listener that receives a CallbackValue and returns nothing.
 */
package unnamed;

public interface Callback {
    void accept(CallbackValue value);
}
