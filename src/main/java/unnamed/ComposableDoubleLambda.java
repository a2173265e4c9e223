/*
 * Two-argument composable callback that renders a captured ComposeSlot through one of two
 * renderers, chosen by a fixed index.
 */
package unnamed;

public final class ComposableDoubleLambda extends LambdaBase implements BinaryInvokable {

	public final int index;

	public final ComposeSlot content;

	public ComposableDoubleLambda(int i, int index, ComposeSlot content) {
		super(2);
		this.index = index;
		this.content = content;
	}

	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		// Index 0 renders through IconFactory. Any other index, including a negative one, falls to
		// the default branch and renders through ContentHost. Both branches use the same flag
		// value and return UnitValue.INSTANCE.
		switch (this.index) {
			default -> {
				final ComposeSlot content = this.content;
				final Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				ContentHost.render(content, composer, ChangedFlags.update(7));
				return UnitValue.INSTANCE;
			}
			case 0 -> {
				final ComposeSlot content2 = this.content;
				final Composer composer2 = (Composer) obj;
				((Number) obj2).intValue();
				IconFactory.render(content2, composer2, ChangedFlags.update(7));
				return UnitValue.INSTANCE;
			}
		}
	}
}
