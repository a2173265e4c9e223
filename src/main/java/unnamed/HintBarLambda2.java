/*
 * Deferred call to ClHintBarKt.hintBar. The constructor captures the hint list, click chain, style
 * and two int flags, and invoke replays the call with the Composer it is given, then returns
 * UnitValue.INSTANCE. The second invoke argument must be a non-null Integer; only the cast checks
 * this, and its value is never read.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClHintBarStyle;

import java.util.List;

public final class HintBarLambda2 implements BinaryInvokable {

    public final int kind;
    public final List hints;
    public final ActionChain onHintClick;
    public final ClHintBarStyle style;
    public final int changed;
    public final int changedMask;

    /**
     * The last int becomes kind; the two before it are changed and changedMask, in that order.
     */
    public HintBarLambda2(List list, ActionChain actionChain, ClHintBarStyle clHintBarStyle, int i, int i3, int i6) {
        this.kind = i6;
        this.hints = list;
        this.onHintClick = actionChain;
        this.style = clHintBarStyle;
        this.changed = i;
        this.changedMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int updatedChanged;
        UnitValue unitValue = UnitValue.INSTANCE;
        // All three kind branches run identical code, so kind does not alter the call.
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only changed is adjusted: bit 0 is forced on before ChangedFlags.update, so 6
                // becomes 7. changedMask passes through as stored.
                updatedChanged = ChangedFlags.update(this.changed | 1);
                ClHintBarKt.hintBar(this.hints, this.onHintClick, this.style, composer, updatedChanged, this.changedMask);
                break;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                updatedChanged = ChangedFlags.update(this.changed | 1);
                ClHintBarKt.hintBar(this.hints, this.onHintClick, this.style, composer, updatedChanged, this.changedMask);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                updatedChanged = ChangedFlags.update(this.changed | 1);
                ClHintBarKt.hintBar(this.hints, this.onHintClick, this.style, composer, updatedChanged, this.changedMask);
                break;
        }
        return unitValue;
    }
}
