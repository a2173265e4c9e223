/*
 * Two states, ONLINE and ASLEEP, with no per-constant data.
 */
package unnamed;

public enum PowerState {
    ONLINE,
    ASLEEP;

    PowerState() {}
}
