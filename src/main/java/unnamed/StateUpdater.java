/*
 * Turns one MutableState and a kind number into a one-argument callback that writes to the state,
 * reads it, or passes it to a helper. Booleans are stored directly, and focus states are handed
 * with the state to Strings.trackFocus or HashMixer.bindState. A few kinds read the state to
 * choose an action, scale a number or add a semantics entry. The field holds the caller's own
 * MutableState, so every write made here is seen through that same object.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocusKt;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt$InfoScreenContent$lambda$8$0$$inlined$onDispose$1;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;

import java.util.Set;

import kotlin.reflect.KProperty;

public final class StateUpdater implements UnaryCallback {
    public final MutableState state;
    /**
     * Picks the branch in invoke. Each value from 0 to 28 has its own case, and any other value
     * runs the default branch, which expects a PlaybackListener.
     */
    public final int kind;

    public StateUpdater(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.instance;
        MutableState state = this.state;
        switch (i) {
            // Kinds 0, 6, 10 and 21 to 27 all store the incoming Boolean. booleanValue or getClass
            // throws on null first, so null is never stored.
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                state.setValue(bool);
                return unitValue;
            case 1:
                // Kinds 1–3, 7, 11–13, 17 and 18 pass the focus state and the held state to
                // Strings.trackFocus; kinds 8, 16, 20 and 28 use HashMixer.bindState instead.
                FocusState item = (FocusState) obj;
                item.getClass();
                Strings.trackFocus(item, state);
                return unitValue;
            case 2:
                FocusState state2 = (FocusState) obj;
                state2.getClass();
                Strings.trackFocus(state2, state);
                return unitValue;
            case 3:
                FocusState item2 = (FocusState) obj;
                item2.getClass();
                Strings.trackFocus(item2, state);
                return unitValue;
            case 4:
                // The offset is ignored: any call sets the state to true, and this kind never sets
                // it back to false.
                PackedOffset item3 = (PackedOffset) obj;
                state.setValue(Boolean.TRUE);
                return unitValue;
            case 5:
                ComposeState2 $this$SemanticsPropertyReceiver = (ComposeState2) obj;
                // Only a non-blank string is written under Resources2.key, so an empty or
                // whitespace-only value adds nothing. The held value must be a CharSequence, or
                // the cast fails.
                if (!StringUtils.isBlank((CharSequence) state.getValue())) {
                    String str = (String) state.getValue();
                    KProperty[] kPropertyArr = ActionHelper.delegatedProperties;
                    $this$SemanticsPropertyReceiver.put(Resources2.key, str);
                }
                return unitValue;
            case 6:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                state.setValue(bool2);
                return unitValue;
            case 7:
                FocusState it = (FocusState) obj;
                LayoutMetricsLocal layoutMetricsLocal = DockReturnFocusKt.returnFocusLocal;
                it.getClass();
                Strings.trackFocus(it, state);
                return unitValue;
            case 8:
                FocusState item4 = (FocusState) obj;
                Set set = DockStateKt.dockKeys;
                item4.getClass();
                HashMixer.bindState(item4, state);
                return unitValue;
            case 9:
                PackedOffset item5 = (PackedOffset) obj;
                // The state holds an optional no-argument function that runs only when present, so
                // a null value makes this call do nothing.
                Function0 function0 = (Function0) state.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                return unitValue;
            case 10:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                state.setValue(bool3);
                return unitValue;
            case 11:
                FocusState item6 = (FocusState) obj;
                item6.getClass();
                Strings.trackFocus(item6, state);
                return unitValue;
            case 12:
                FocusState item7 = (FocusState) obj;
                item7.getClass();
                Strings.trackFocus(item7, state);
                return unitValue;
            case 13:
                FocusState item8 = (FocusState) obj;
                item8.getClass();
                Strings.trackFocus(item8, state);
                return unitValue;
            case 14:
                int measuredRefs = ((Integer) obj).intValue();
                // Multiplies the input by the state's number and divides by four in int
                // arithmetic, truncating toward zero: input 10 with state 3 gives 30/4 = 7. The
                // product is taken in int, so it wraps past Integer.MAX_VALUE before the division.
                return Integer.valueOf((measuredRefs * ((Number) state.getValue()).intValue()) / 4);
            case 15:
                DrawScope $this$rememberLayerMap_u24lambda_u240 = (DrawScope) obj;
                $this$rememberLayerMap_u24lambda_u240.getClass();
                // Replaces the stored value on each call with what DrawContextHelper.of builds for
                // this draw scope with true.
                state.setValue(DrawContextHelper.of($this$rememberLayerMap_u24lambda_u240).build($this$rememberLayerMap_u24lambda_u240, true));
                return unitValue;
            case 16:
                FocusState it2 = (FocusState) obj;
                it2.getClass();
                HashMixer.bindState(it2, state);
                return unitValue;
            case 17:
                FocusState item9 = (FocusState) obj;
                float f = HomeSelectionSectionKt.sectionWidth;
                item9.getClass();
                Strings.trackFocus(item9, state);
                return unitValue;
            case 18:
                FocusState item10 = (FocusState) obj;
                item10.getClass();
                Strings.trackFocus(item10, state);
                return unitValue;
            case 19:
                DisposableEffectScope onDispose = (DisposableEffectScope) obj;
                CompositionLocal compositionLocal = InfoScreenKt.focusedArtState;
                onDispose.getClass();
                // Unlike the other kinds, this one returns a new object wrapping the state instead
                // of the unit value.
                return new InfoScreenKt$InfoScreenContent$lambda$8$0$$inlined$onDispose$1(state);
            case 20:
                FocusState it3 = (FocusState) obj;
                it3.getClass();
                HashMixer.bindState(it3, state);
                return unitValue;
            case 21:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                LayoutMetricsLocal layoutMetricsLocal2 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool4);
                return unitValue;
            case 22:
                Boolean bool5 = (Boolean) obj;
                bool5.getClass();
                LayoutMetricsLocal layoutMetricsLocal3 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool5);
                return unitValue;
            case 23:
                Boolean bool6 = (Boolean) obj;
                bool6.getClass();
                LayoutMetricsLocal layoutMetricsLocal4 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool6);
                return unitValue;
            case 24:
                Boolean bool7 = (Boolean) obj;
                bool7.getClass();
                LayoutMetricsLocal layoutMetricsLocal5 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool7);
                return unitValue;
            case 25:
                Boolean bool8 = (Boolean) obj;
                bool8.getClass();
                LayoutMetricsLocal layoutMetricsLocal6 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool8);
                return unitValue;
            case 26:
                Boolean bool9 = (Boolean) obj;
                bool9.getClass();
                LayoutMetricsLocal layoutMetricsLocal7 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool9);
                return unitValue;
            case 27:
                Boolean bool10 = (Boolean) obj;
                bool10.getClass();
                LayoutMetricsLocal layoutMetricsLocal8 = LaunchableViewKt.mediaPlaceholderLambda;
                state.setValue(bool10);
                return unitValue;
            case 28:
                FocusState it4 = (FocusState) obj;
                it4.getClass();
                HashMixer.bindState(it4, state);
                return unitValue;
            default:
                // The listener is disabled only when the state holds true, and false leaves it
                // unchanged. A null or non-Boolean state throws before any change.
                PlaybackListener playbackListener = (PlaybackListener) obj;
                playbackListener.getClass();
                if (((Boolean) state.getValue()).booleanValue()) {
                    playbackListener.setEnabled(false);
                }
                return unitValue;
        }
    }
}
