/*
 * Three field states: focused, or unfocused and either empty or holding content.
 */
package unnamed;

public enum f14 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    f14() {
    }
}
