/*
 * Singly linked node pairing a Runnable with its Executor; EMPTY carries nulls, and next is set
 * after construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode(null, null);
    public ListenerNode next;
    public final Runnable runnable;
    public final Executor executor;

    public ListenerNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
