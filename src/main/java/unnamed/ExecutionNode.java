/*
 * Singly linked node pairing a Runnable with an Executor through next; NONE is a shared node whose
 * runnable and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode {
	public static final ExecutionNode NONE = new ExecutionNode(null, null);
	public ExecutionNode next;
	public final Runnable runnable;
	public final Executor executor;

	public ExecutionNode(Runnable runnable, Executor executor) {
		this.runnable = runnable;
		this.executor = executor;
	}
}
