/*
 * Adapts a two-argument content callback to a three-argument slot whose first argument depends on
 * variant. The second argument is always cast to tc3 and the third to Integer. The first is cast
 * to a variant-specific type, and a mismatch throws ClassCastException. Variants 0, 1, 4, 5 and
 * the default call content with the composer and 0. Variant 2 hands content to PauseProfilePanel,
 * and variant 3 wraps it in a cached ContentLambda inside a PauseTextBlock that also receives the
 * chain argument.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseHostPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;

public final class PauseContentWrapper implements TernaryInvokable {
    public final int variant;
    public final BinaryInvokable content;

    public PauseContentWrapper(int i, BinaryInvokable binaryInvokable) {
        this.variant = i;
        this.content = binaryInvokable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch falls through to return this same instance.
        UnitValue unitValue = UnitValue.INSTANCE;
        BinaryInvokable binaryInvokable = this.content;
        switch (this.variant) {
            case 0:
                cg8 columnScope = (cg8) obj;
                tc3 composer = (tc3) obj2;
                int iIntValue = (Integer) obj3;
                // S gets bit 0 and whether bits 0 and 4 together differ from 16, the value of mask
                // 17. Flags of 16 give false, and then V runs instead of content.
                if (composer.S(iIntValue & 1, (iIntValue & 17) != 16)) {
                    binaryInvokable.invoke(composer, 0);
                } else {
                    composer.V();
                }
                break;
            case 1:
                RangePair rangePair = (RangePair) obj;
                tc3 composer2 = (tc3) obj2;
                int iIntValue2 = (Integer) obj3;
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    binaryInvokable.invoke(composer2, 0);
                } else {
                    composer2.V();
                }
                break;
            case 2:
                LayoutScope layoutScope = (LayoutScope) obj;
                tc3 composer3 = (tc3) obj2;
                int iIntValue3 = (Integer) obj3;
                if (composer3.S(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    // Content is not invoked here directly; it is passed to PauseProfilePanel with
                    // flags 0.
                    PauseHostPagesKt.PauseProfilePanel(binaryInvokable, composer3, 0);
                } else {
                    composer3.V();
                }
                break;
            case 3:
                ActionChain actionChain = (ActionChain) obj;
                tc3 composer4 = (tc3) obj2;
                int iIntValue4 = (Integer) obj3;
                // When neither bit 1 nor bit 2 is set, the chain's flag is computed: 4 if f
                // reports true for actionChain, otherwise 2. Flags that already carry either bit
                // keep them.
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer4.f(actionChain) ? 4 : 2;
                }
                // Mask 19 adds bit 1 to the usual check. Flags of 2 give 2 & 19 = 2, which is not
                // 18, so S gets true, while flags of 18 give false.
                if (composer4.S(iIntValue4 & 1, (iIntValue4 & 19) != 18)) {
                    // Shifting by 6 moves the chain's bits 1-2 into bits 7-8, which mask 896
                    // keeps, and actionChain is passed third. For example, flags of 4 become 256,
                    // which is then ORed with 12_582_960. The label argument is the literal
                    // pauseCard:random.
                    PauseDetailCardsKt.PauseTextBlock("pauseCard:".concat("random"), null, actionChain, PausePagePartsKt.chipFocusWidth(), 0.0f, 0.0f, null, CoreUtils.rememberCachedState(-1394218198, new ContentLambda(binaryInvokable, 4), composer4), composer4, ((iIntValue4 << 6) & 896) | 12_582_960, 112);
                } else {
                    composer4.V();
                }
                break;
            case 4:
                FlowLayoutScope layoutScope2 = (FlowLayoutScope) obj;
                tc3 composer5 = (tc3) obj2;
                int iIntValue5 = (Integer) obj3;
                LayoutMetricsLocal layoutMetricsLocal = SettingsListItemsKt.balancedFlowPolicy;
                if (composer5.S(iIntValue5 & 1, (iIntValue5 & 17) != 16)) {
                    binaryInvokable.invoke(composer5, 0);
                } else {
                    composer5.V();
                }
                break;
            case 5:
                zf4 rowScope = (zf4) obj;
                tc3 composer6 = (tc3) obj2;
                int iIntValue6 = (Integer) obj3;
                if (composer6.S(iIntValue6 & 1, (iIntValue6 & 17) != 16)) {
                    binaryInvokable.invoke(composer6, 0);
                } else {
                    composer6.V();
                }
                break;
            default:
                cg8 columnScope2 = (cg8) obj;
                tc3 composer7 = (tc3) obj2;
                int iIntValue7 = (Integer) obj3;
                if (composer7.S(iIntValue7 & 1, (iIntValue7 & 17) != 16)) {
                    binaryInvokable.invoke(composer7, 0);
                } else {
                    composer7.V();
                }
                break;
        }
        return unitValue;
    }
}
