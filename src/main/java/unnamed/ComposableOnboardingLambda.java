/*
 * Captures every argument of an onboarding row at construction and, when invoked with a Composer,
 * replays them into OnboardingRowComposables.onboardingRow. The captured values are final, so each
 * invocation draws the same row with whatever composer it is given.
 */
package unnamed;

public final class ComposableOnboardingLambda implements BinaryInvokable {

	public final Modifier modifier;

	public final boolean showHeader;

	public final boolean showFooter;

	public final boolean showDivider;

	public final String title;

	public final Modifier contentModifier;

	public final ClickAction leadingContent;

	public final ClickAction trailingContent;

	public final ClickAction bodyContent;

	public final ClickAction footerContent;

	public final FocusListener shape;

	public final ThemeColors3 colors;

	/**
	 * Set from the constructor's last parameter; invoke passes it through ChangedFlags.update as
	 * the second flag value.
	 */
	public final int changedFlags;

	public ComposableOnboardingLambda(Modifier modifier, boolean showHeader, boolean showFooter, boolean showDivider, String title, Modifier contentModifier, ClickAction leadingContent, ClickAction trailingContent, ClickAction bodyContent, ClickAction footerContent, FocusListener shape, ThemeColors3 colors, int n, int i) {
		this.modifier = modifier;
		this.showHeader = showHeader;
		this.showFooter = showFooter;
		this.showDivider = showDivider;
		this.title = title;
		this.contentModifier = contentModifier;
		this.leadingContent = leadingContent;
		this.trailingContent = trailingContent;
		this.bodyContent = bodyContent;
		this.footerContent = footerContent;
		this.shape = shape;
		this.colors = colors;
		this.changedFlags = i;
	}

	@Override
	public final Object invoke(final Object obj2, final Object obj3) {
		// The first argument must be a Composer and the second a Number; anything else fails with
		// ClassCastException at these casts.
		final Composer composer = (Composer) obj2;
		((Number) obj3).intValue();
		// The first flag value is computed from a fixed constant, so it is the same on every
		// invocation.
		final int flags3 = ChangedFlags.update(7);
		final int flags4 = ChangedFlags.update(this.changedFlags);
		OnboardingRowComposables.onboardingRow(this.modifier, this.showHeader, this.showFooter, this.showDivider, this.title, this.contentModifier, this.leadingContent, this.trailingContent, this.bodyContent, this.footerContent, this.shape, this.colors, composer, flags3, flags4);
		return UnitValue.INSTANCE;
	}
}
