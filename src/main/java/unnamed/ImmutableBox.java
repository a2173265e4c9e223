/*
 * Modifier node acting as a value holder whose getValue always yields EmptyValue.INSTANCE.
 */
package unnamed;

public final class ImmutableBox extends ModifierNode implements ValueHolder {
	public ActionDispatcher4 callback;

	@Override
	public final Object getValue() {
		return EmptyValue.INSTANCE;
	}
}
