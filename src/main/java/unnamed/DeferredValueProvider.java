/*
 * Wraps a callback and, on each call, invokes it once and turns its result into a value chosen by
 * classId. Depending on the case, that value is TRUE, Unit, a List with an empty fallback, an
 * alpha read from a TopDimLook, or a float clamped to the range 0 to 1. The block is run exactly
 * once in every case, so any side effects happen on every invoke.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.feature.home.domain.TopDimLook;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;

import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DeferredValueProvider implements NullaryCallback {
    /**
     * Selects the branch of invoke. It is fixed at construction, and values without a case of
     * their own fall to the default branch.
     */
    public final int classId;
    public final NullaryCallback block;

    public DeferredValueProvider(int i, NullaryCallback function0) {
        this.classId = i;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        NullaryCallback function0 = this.block;
        float f = 0.0f;
        float f2 = 1.0f;
        UnitValue unit = UnitValue.INSTANCE;
        // Cases 1 to 6, 11, 12 and 14 discard the block's result and return Unit. Cases 0 and 13
        // and the default return TRUE.
        switch (this.classId) {
            case 0:
                function0.invoke();
                return Boolean.TRUE;
            case 1:
                List list2 = ChatPaneKt.quickReplies;
                function0.invoke();
                return unit;
            case 2:
                List list3 = ChatPaneKt.quickReplies;
                function0.invoke();
                return unit;
            case 3:
                Set set = DockStateKt.defaultDockIds;
                function0.invoke();
                return unit;
            case 4:
                Set set2 = DockStateKt.defaultDockIds;
                function0.invoke();
                return unit;
            case 5:
                function0.invoke();
                return unit;
            case 6:
                function0.invoke();
                return unit;
            case 7:
                List result;
                try {
                    // The callee may throw this checked exception without declaring it;
                    // the unreachable throw lets the catch clause compile.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The block must return a List. If it throws SSLPeerUnverifiedException, the
                    // empty list is returned instead. Any other exception propagates.
                    result = (List) function0.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    result = EmptyListHolder.EMPTY;
                }
                return result;
            case 8:
                LocalKey compositionLocal = InfoScreenKt.focusedArtState;
                // The block must return a TopDimLook, or this throws ClassCastException. Case 8
                // returns its darkAlpha and case 9 its logoAlpha.
                return Float.valueOf(((TopDimLook) function0.invoke()).darkAlpha);
            case 9:
                LocalKey compositionLocal2 = InfoScreenKt.focusedArtState;
                return Float.valueOf(((TopDimLook) function0.invoke()).logoAlpha);
            case 10:
                // The block's result is clamped to 0..1. For example, -0.2 gives 0, 1.5 gives 1
                // and 0.4 stays 0.4. NaN passes through: !(NaN < 0) is true, so f becomes NaN, and
                // NaN > 1 is false.
                float floatValue = ((Number) function0.invoke()).floatValue();
                if (!(floatValue < 0.0f)) {
                    f = floatValue;
                }
                if (f > 1.0f) {
                    f = 1.0f;
                }
                return Float.valueOf(f);
            case 11:
                function0.invoke();
                return unit;
            case 12:
                function0.invoke();
                return unit;
            case 13:
                function0.invoke();
                return Boolean.TRUE;
            case 14:
                Set set3 = PauseDashboardKt.compactLevels;
                function0.invoke();
                return unit;
            case 15:
                // Case 15 applies the same clamp as case 10, including passing NaN through
                // unchanged.
                float floatValue2 = ((Number) function0.invoke()).floatValue();
                if (!(floatValue2 < 0.0f)) {
                    f = floatValue2;
                }
                if (f > 1.0f) {
                    f = 1.0f;
                }
                return Float.valueOf(f);
            case 16:
                float floatValue3 = ((Number) function0.invoke()).floatValue();
                // Case 16 clamps in the opposite order and starts from 1 instead of 0. It gives
                // the same results, e.g. 1.5 gives 1. NaN still comes out as NaN, because !(NaN >
                // 1) is true.
                if (floatValue3 < 0.0f) {
                    floatValue3 = 0.0f;
                }
                if (!(floatValue3 > 1.0f)) {
                    f2 = floatValue3;
                }
                return Float.valueOf(f2);
            default:
                function0.invoke();
                return Boolean.TRUE;
        }
    }
}
