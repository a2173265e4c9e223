/*
 * Composes one row in three slots and does nothing but skip when the composer reports no work.
 * Each slot follows the same sequence: start a node, create it with the shared factory on first
 * insertion or reuse the existing one, then write its measure policy, local values, compound hash
 * and materialized modifier. The leading slot animates content in and out, the middle slot takes
 * all remaining width and renders shape, and the trailing slot holds a hidden animated py0 built
 * from borderColor. All mutable state lives in the composer passed to invoke; the fields are fixed
 * inputs.
 */
package unnamed;

/**
 * Row content: an animated leading slot, a weighted middle slot and an animated
 * trailing slot.
 */
public final class CardContentRenderer implements p83
{
	public final float paddingDp;
	public final uu5 style;
	public final qu colorScheme;
	public final p83 content;
	public final eu2 primaryColor;
	public final eu2 secondaryColor;
	public final eu2 surfaceColor;
	public final eu2 onSurfaceColor;
	public final long tint;
	public final o81 shape;
	public final long borderColor;
	
	public CardContentRenderer(final float paddingDp, final uu5 style, final qu colorScheme, final p83 content, final eu2 primaryColor, final eu2 secondaryColor, final eu2 surfaceColor, final eu2 onSurfaceColor, final long tint, final o81 shape, final long borderColor) {
		this.paddingDp = paddingDp;
		this.style = style;
		this.colorScheme = colorScheme;
		this.content = content;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		this.surfaceColor = surfaceColor;
		this.onSurfaceColor = onSurfaceColor;
		this.tint = tint;
		this.shape = shape;
		this.borderColor = borderColor;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
        final tc3 composer = (tc3)o;
        final int n = (Integer)o2;
        // Bit 0 of the changed flags, and whether the low two bits differ from 2, decide whether
        // to compose at all.
        if (composer.S(n & 0x1, (n & 0x3) != 0x2)) {
            final float minHeight = sy0.b;
            final c85 companion = c85.b;
            // The row modifier applies a minimum height of sy0.b, then vertical padding of
            // paddingDp, then style, in that order.
            final f85 rowModifier = h35.L(vs7.b(vs7.s(companion, 0.0f, minHeight, 1), 0.0f, this.paddingDp, 1), this.style);
            final pd0 verticalAlignment = ag2.k0;
            final py6 rowPolicy = oy6.a(this.colorScheme, verticalAlignment, composer, 48);
            final int rowHash = Long.hashCode(composer.T);
            final k46 rowLocals = composer.l();
            final f85 rowMaterialized = jy.M(composer, rowModifier);
            ba1.d.getClass();
            final jb1 factory = aa1.b;
            // Node step shared by every slot: inserting calls the factory, recomposing reuses the
            // node, and the property writes that follow must come after this choice.
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            yz4.v(aa1.f, composer, rowPolicy);
            yz4.v(aa1.e, composer, rowLocals);
            final Integer rowHashBoxed = rowHash;
            yz4.v(aa1.g, composer, rowHashBoxed);
            yz4.u(aa1.h, composer);
            yz4.v(aa1.d, composer, rowMaterialized);
            final qd0 boxAlignment = ag2.X;
            final o05 leadingPolicy = yh0.d(boxAlignment, false);
            final int leadingHash = Long.hashCode(composer.T);
            final k46 leadingLocals = composer.l();
            final f85 leadingModifier = jy.M(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            yz4.v(aa1.f, composer, leadingPolicy);
            yz4.v(aa1.e, composer, leadingLocals);
            ko0.t(leadingHash, composer, aa1.g, composer, aa1.h);
            yz4.v(aa1.d, composer, leadingModifier);
            final p83 content = this.content;
            // The leading slot is visible only while content is non-null; enter joins the
            // primaryColor and secondaryColor transitions, exit the surfaceColor and
            // onSurfaceColor ones, both anchored to the start alignment.
            final boolean hasContent = content != null;
            final od0 startAlignment = ag2.m0;
            final jk2 enterTransition = ek2.b(this.primaryColor, startAlignment, 12).a(ek2.e(this.secondaryColor, 2));
            final mn2 exitTransition = ek2.i(this.surfaceColor, startAlignment, 12);
            gg9.e(hasContent, null, enterTransition, exitTransition.a(ek2.f(this.onSurfaceColor, 2)), null, mq1.Q(-181659180, new DockComposables(content, this.tint, 1), composer), composer, 1572870);
            // Distinct group keys keep the two branches apart; only the null branch emits a
            // zero-width tw4 element.
            if (content == null) {
                composer.c0(-37113233);
                tw4.a(composer, vs7.q(companion, 0.0f));
                composer.q(false);
            }
            else {
                composer.c0(-37029626);
                composer.q(false);
            }
            // Ends the leading slot before the middle one starts.
            composer.q(true);
            // With the literal 1.0f the positivity check passes and the cap is never reached, so
            // weight is 1.0 and the middle slot takes all the width left over.
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                j04.a("invalid weight; must be greater than zero");
            }
            if (1.0f > Float.MAX_VALUE) {
                weight = Float.MAX_VALUE;
            }
            final lf4 weightModifier = new lf4(weight, false);
            final py6 middlePolicy = oy6.a(xx5.a, verticalAlignment, composer, 54);
            final int middleHash = Long.hashCode(composer.T);
            final k46 middleLocals = composer.l();
            final f85 middleModifier = jy.M(composer, weightModifier);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            yz4.v(aa1.f, composer, middlePolicy);
            yz4.v(aa1.e, composer, middleLocals);
            ko0.t(middleHash, composer, aa1.g, composer, aa1.h);
            yz4.v(aa1.d, composer, middleModifier);
            // Passes shape and the composer to pl1.u for the middle slot before the trailing slot
            // opens.
            pl1.u(0, this.shape, composer, true);
            final o05 trailingPolicy = yh0.d(boxAlignment, false);
            final int trailingHash = Long.hashCode(composer.T);
            final k46 trailingLocals = composer.l();
            final f85 trailingModifier = jy.M(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            yz4.v(aa1.f, composer, trailingPolicy);
            yz4.v(aa1.e, composer, trailingLocals);
            ko0.t(trailingHash, composer, aa1.g, composer, aa1.h);
            yz4.v(aa1.d, composer, trailingModifier);
            final od0 endAlignment = ag2.o0;
            // Visibility here is the literal false, so the py0 content stays hidden; the
            // transitions mirror the leading ones but anchor to the end alignment.
            gg9.e(false, null, ek2.b(this.primaryColor, endAlignment, 12).a(ek2.e(this.secondaryColor, 2)), ek2.i(this.surfaceColor, endAlignment, 12).a(ek2.f(this.onSurfaceColor, 2)), null, mq1.Q(-1090690805, new py0(this.borderColor), composer), composer, 1572870);
            composer.c0(-1514776840);
            // Unlike the leading slot, the zero-width tw4 element is emitted here unconditionally.
            tw4.a(composer, vs7.q(companion, 0.0f));
            ko0.y(composer, false, true, true);
        }
        else {
            composer.V();
        }
		return cx8.a;
	}
}
