/*
 * Abstract Item base holding one optional Listener, null until assigned.
 */
package unnamed;

public abstract class ListenerBase extends Item {
    public Listener listener = null;
}
