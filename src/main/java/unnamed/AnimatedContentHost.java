/*
 * Holds a theme, a shape, a content kind and a visibility flag, and renders a content slot inside
 * an emitted node whose alpha follows the visibility flag. renderContent first folds change checks
 * for the slot and for this host into a dirty mask. When the mask and composer.C() allow it, the
 * body is skipped through composer.V(). Otherwise it chains two cached ContentHostCallback
 * instances and the alpha into a modifier, emits the node, and invokes the slot with a
 * ContentHostScope built from theme and contentKind. On either branch, if composer.t() returns a
 * scope, a SwitchLambda3 capturing this, the modifier, the slot and the original flags is stored
 * in that scope.
 */
package unnamed;

abstract public class AnimatedContentHost {
    public final HostTheme theme;
    public final Orientation2 shape;
    public final int contentKind;
    public final boolean visible;

    public AnimatedContentHost(HostTheme theme, Orientation2 shape, int contentKind, boolean visible) {
        this.theme = theme;
        this.shape = shape;
        this.contentKind = contentKind;
        this.visible = visible;
    }

    /**
     * Lays out the content slot in a box whose alpha follows {@link #visible}.
     * The passed modifier is replaced by the empty modifier.
     *
     * @param modifier     The modifier; replaced by the empty modifier when composed.
     * @param slot         The content, invoked with a {@link ContentHostScope}.
     * @param composer     The composer on which the UI changes happen.
     * @param changedFlags The changed bitmask of the call site.
     */
    public final void renderContent(ActionChain modifier, ComposableLambda2 slot, Composer composer, int changedFlags) {
        composer.e0(258011949);

        // Bits 0x6 are forced on, so the modifier argument is never probed; only the slot (bits
        // 0x30) and this host (bits 0x180) are checked below.
        int dirty = changedFlags | 6;

        if ((changedFlags & 0x30) == 0) {
            // Slot bits are filled only when the caller left them clear: 32 if composer.h(slot) is
            // true, 16 otherwise; e.g. changedFlags 0 becomes 6 | 16 = 22 when h returns false.
            dirty |= composer.h(slot) ? 32 : 16;
        }

        if ((changedFlags & 0x180) == 0) {
            // Same probe for this host, adding 256 when composer.h(this) is true and 128
            // otherwise.
            dirty |= composer.h(this) ? 256 : 128;
        }

        // The result equals 0x92 only when bit 0x1 is clear and both probed groups hold their low
        // value; e.g. dirty 22 | 128 = 150 (0x96) gives 0x96 & 0x93 = 0x92.
        if ((dirty & 0x93) == 0x92 && composer.C()) {
            composer.V();
        } else {
            composer.c0(-1593504653);
            boolean thisChanged = composer.h(this);
            Object rememberedValue = composer.N();
            Any self = DefaultHolder.DEFAULT;

            // The callback is rebuilt when this host changed or when the value read back is the
            // DefaultHolder.DEFAULT marker; otherwise the earlier instance is reused.
            if (thisChanged || rememberedValue == self) {
                rememberedValue = new ContentHostCallback(this, 0);
                composer.m0(rememberedValue);
            }
            UnaryCallback outerOnClick = (UnaryCallback) rememberedValue;
            composer.q(false);

            // On this branch the caller's modifier is overwritten before the scope lambda at the
            // end captures it, so that lambda receives ModifierCompanion.b.
            modifier = ModifierCompanion.b;
            ActionChain withOuter = ModifierExtensions.d0(modifier, outerOnClick);

            composer.c0(-1593488754);
            boolean thisChanged2 = composer.h(this);
            Object rememberedValue2 = composer.N();
            if (thisChanged2 || rememberedValue2 == self) {
                // Same caching as above with kind 1, so both ContentHostCallback instances are
                // keyed on this host.
                rememberedValue2 = new ContentHostCallback(this, 1);
                composer.m0(rememberedValue2);
            }
            UnaryCallback onClick = (UnaryCallback) rememberedValue2;
            composer.q(false);

            // visible is read only here, as an alpha of 1.0F or 0.0F passed to DrawModifiers.E.
            ActionChain innerRounded = DrawModifiers.E(LayoutModifiers.t(withOuter, onClick), visible ? 1.0F : 0.0F);

            MeasurePolicy measureRef = StateFactory.d(HorizontalArrangement.X, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            CompositionContext previousCompositionLocalMap = composer.l();
            ActionChain padded = DrawContextHelper.M(composer, innerRounded);
            ComposeNodeDefaults.d.getClass();

            ComposeNodeFactory factory = ComposeNodeSlots.b;
            composer.g0();

            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }

            ComposeUtils.v(ComposeNodeSlots.f, composer, measureRef);
            ComposeUtils.v(ComposeNodeSlots.e, composer, previousCompositionLocalMap);
            SlotSetter setCompositeKeyHash = ComposeNodeSlots.g;

            // The composite key hash is written only when S is set or the value read back differs
            // from it.
            if (composer.S || !Objects2.v(composer.N(), currentCompositeKeyHash)) {
                composer.m0(currentCompositeKeyHash);
                composer.b(setCompositeKeyHash, currentCompositeKeyHash);
            }

            ComposeUtils.v(ComposeNodeSlots.d, composer, padded);
            ContentHostScope contentHost = new ContentHostScope(theme, contentKind);
            // Only the slot group of dirty (0x70) is forwarded, so the slot receives nothing about
            // this host or the modifier.
            slot.invoke(contentHost, composer, dirty & 0x70);
            composer.q(true);
        }

        // Reached from both branches, and the captured flags are the original changedFlags, not
        // dirty.
        RecomposeScope scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SwitchLambda3(this, modifier, slot, changedFlags, 1);
        }
    }
}
