/*
 * One class serves many small, unrelated single-argument functions, and the caseIndex given at
 * construction picks which one invoke runs. Each case casts the argument to the type it expects.
 * It then either returns a derived value or performs a side effect and returns UnitValue.INSTANCE.
 * Indexes 0 to 28 have their own branches, and any other value falls to the default branch. Case 9
 * builds a case-10 instance as a nested callback.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndex;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import java.util.Arrays;
import java.util.Map;

import kotlin.reflect.KClass;

public final class SwitchFunction implements UnaryCallback {
    public final int caseIndex;

    /**
     * The argument passed to invoke must match the type that this index's case casts to, otherwise
     * invoke throws ClassCastException.
     */
    public SwitchFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                KClass it = (KClass) obj;
                return ClassNameResolver.resolve(it);
            }
            case 1: {
                ModifierCompanionBuilder builder = (ModifierCompanionBuilder) obj;
                // Two handlers are registered on the builder, each under its own mode key.
                builder.register(SubtitleFormatHandler.CENTER_MODE, new SuspendedInitializer(3, null));
                builder.register(FlushPolicy.DEFAULT_MODE, new SuspendedAction(2, 0, null));
                return UnitValue.INSTANCE;
            }
            case 2: {
                CanvasScope scope = (CanvasScope) obj;
                scope.drawContent();
                return UnitValue.INSTANCE;
            }
            case 3: {
                ResultTransformer transformer = (ResultTransformer) obj;
                // The Context comes from the composition locals. Devices without the leanback (TV)
                // software feature get SnapStart, and devices with it get SnapCenter.
                if (!((Context) transformer.transform(CompositionLocals.LOCAL_CONTEXT)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ScrollPhysics.defaults.getClass();
                    return SnapStart.INSTANCE;
                }
                return SnapCenter.INSTANCE;
            }
            case 4: {
                // Cases 4, 5 and 14 do the same thing: they disable the listener.
                PlaybackListener listener = (PlaybackListener) obj;
                listener.setEnabled(false);
                return UnitValue.INSTANCE;
            }
            case 5: {
                PlaybackListener listener = (PlaybackListener) obj;
                listener.setEnabled(false);
                return UnitValue.INSTANCE;
            }
            case 6: {
                StatementFactory factory = (StatementFactory) obj;
                // The query yields a single row holding 0 or 1, and any nonzero value becomes
                // true.
                SqlStatement statement = factory.prepare("SELECT EXISTS(SELECT 1 FROM shortcuts WHERE keys_version IS NULL AND +type = 'Retro')");
                boolean z = false;
                try {
                    // When there is no row the result stays false, and the finally block closes
                    // the statement even if reading throws.
                    if (statement.hasRow()) {
                        z = ((int) statement.getLong(0)) != 0;
                    }
                } finally {
                    statement.close();
                }
                return Boolean.valueOf(z);
            }
            case 7: {
                ((Long) obj).getClass();
                BrowseIndex index = BrowseIndex.INSTANCE;
                return "?";
            }
            case 8: {
                ((ShortcutData) obj).getClass();
                return Boolean.TRUE;
            }
            case 9: {
                PlaybackListener listener = (PlaybackListener) obj;
                // A fresh case-10 function is the start callback, and when it runs it sets the
                // given holder's flag to true.
                listener.onStart(new SwitchFunction(10));
                return UnitValue.INSTANCE;
            }
            case 10: {
                FlagHolder holder = (FlagHolder) obj;
                holder.flag = true;
                return UnitValue.INSTANCE;
            }
            case 11: {
                LayerScope scope = (LayerScope) obj;
                scope.setMode(1);
                return UnitValue.INSTANCE;
            }
            case 12: {
                CanvasScope scope = (CanvasScope) obj;
                scope.drawContent();
                // The content is drawn first so the gradient strip overlays it, and 32 is
                // converted to pixels, giving 64 at a density of 2.
                float fadeHeightPx = scope.toPx((float) 32);
                ValuePair[] stops = new ValuePair[2];
                // The gradient runs from the start color at offset 0 to the end color at
                // fadeHeightPx, so it fades across a strip the full draw width wide and
                // fadeHeightPx tall.
                stops[0] = new ValuePair(0.0f, new ColorOps(ColorOps.GRADIENT_START));
                stops[1] = new ValuePair(1.0f, new ColorOps(ColorOps.GRADIENT_END));
                // size packs the full width (high 32 bits) with the fade height (low 32 bits)
                DrawHelpers.drawRect(scope, FlushPolicy.verticalGradient(stops, 0.0f, fadeHeightPx, 8), 0L, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)))) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(fadeHeightPx))), 0.0f, null, null, 6, 58);
                return UnitValue.INSTANCE;
            }
            case 13: {
                ComposeState2 item = (ComposeState2) obj;
                // Cases 13 and 25 both set role 0, and case 24 sets role 1.
                ActionHelper.setRole(item, 0);
                return UnitValue.INSTANCE;
            }
            case 14: {
                PlaybackListener listener = (PlaybackListener) obj;
                float f = CanvasChromeKt.focusSpacing;
                listener.setEnabled(false);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ((HomeGridUiState) obj).getClass();
                return UnitValue.INSTANCE;
            }
            case 16: {
                ((Integer) obj).getClass();
                return UnitValue.INSTANCE;
            }
            case 17: {
                Map.Entry entry = (Map.Entry) obj;
                // Case 17 unwraps NamedKey keys to their names and case 18 wraps string keys, so
                // the two are inverses; cases 19 and 20 do the same for single values.
                return new KeyValueEntry(((NamedKey) entry.getKey()).name, entry.getValue());
            }
            case 18: {
                Map.Entry entry = (Map.Entry) obj;
                return new KeyValueEntry(new NamedKey((String) entry.getKey()), entry.getValue());
            }
            case 19: {
                NamedKey it = (NamedKey) obj;
                return it.name;
            }
            case 20: {
                String it = (String) obj;
                return new NamedKey(it);
            }
            case 21: {
                // A byte becomes two uppercase hex digits: byte 10 gives "0A", and byte -1 gives
                // "FF" because %X formats a negative Byte as its unsigned value.
                String format = String.format("%02X", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                return format;
            }
            case 22: {
                TextHolder holder = (TextHolder) obj;
                return Integer.valueOf(holder.text.length());
            }
            case 23: {
                ValueHolder holder = (ValueHolder) obj;
                MutableNode node = (MutableNode) holder;
                // The node is marked attached again and then invalidated, and the case returns
                // false.
                node.detached = false;
                RectFactory.invalidate(node);
                return Boolean.FALSE;
            }
            case 24: {
                ComposeState2 item = (ComposeState2) obj;
                ActionHelper.setRole(item, 1);
                return UnitValue.INSTANCE;
            }
            case 25: {
                ComposeState2 item = (ComposeState2) obj;
                ActionHelper.setRole(item, 0);
                return UnitValue.INSTANCE;
            }
            case 26: {
                ((ByteSink) obj).getClass();
                return UnitValue.INSTANCE;
            }
            case 27: {
                ((PackPaddingScope) obj).getClass();
                return Boolean.FALSE;
            }
            case 28: {
                ((KeyEvent) obj).getClass();
                return Boolean.FALSE;
            }
            default: {
                ComposeState2 receiver = (ComposeState2) obj;
                LaunchableKey key = ClHintBarKt.hintCache;
                // The default branch stores UnitValue.INSTANCE on the receiver under the logTag
                // key.
                receiver.set(ClHintBarKt.logTag, UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
