/*
 * Node in a waiter list. The no-arg constructor records the current thread through the atomic
 * helper, while the int constructor builds the thread-less SENTINEL.
 */
package unnamed;

public final class WaitNode {
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile WaitNode next;
    public volatile Thread thread;

    public WaitNode(int i) {
    }

    public WaitNode() {
        Thread current = Thread.currentThread();
        BuildFlags.atomicHelper.putThread(this, current);
    }
}
