/*
 * Supplier that returns Collections2.of(source) for its factory; every kind value takes the same
 * path.
 */
package unnamed;

public final class ProviderLambda implements b83 {
	public final int kind;
	public final ProducerFactory source;

	public ProviderLambda(ProducerFactory source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return Collections2.of(source);
			case 1:
				return Collections2.of(source);
			default:
				return Collections2.of(source);
		}
	}
}
