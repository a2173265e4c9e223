/*
 * Plain mutable holder of counters, flags and an owner reference, with no behaviour of its own.
 */
package unnamed;

public final class TransitionState {
    public int offset;
    public int count;
    public int position;
    public boolean locked;
    public boolean visible;
    public int stage;
    public AudioAttributesHolder owner;
    public int index;
    public int mode;
    public boolean enabled;
    public boolean pinned;
}
