/*
 * Describes an indexed editable target: implementers expose getTarget and list-style edits, while
 * the defaults release the target when it is Releasable or pass it to a two-argument operation.
 */
package unnamed;

public interface CommandTarget {

	Object getTarget();

	default void release() {}

	default void releaseOwned() {
		Object target = this.getTarget();
		Releasable releasable = target instanceof Releasable ? (Releasable) target : null;
		if (releasable != null) {
			releasable.release();
		}
	}

	default void applyTo(BinaryInvokable operation, Object value) {
		Object target = this.getTarget();
		operation.invoke(target, value);
	}

	void insertAt(int index, Object value);

	void move(int from, int to);

	void clear();

	void moveRange(int from, int to, int count);

	void append(Object value);

	void setAt(int index, Object value);
}
