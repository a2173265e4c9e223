/*
 * Supplies the shared DaysSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerHolder3 {
	public final ValueSerializer serializer() {
		return DaysSerializer.INSTANCE;
	}
}
