/*
 * One callback class serves many UI call sites: the kind fixed at construction picks the branch
 * invoke runs, and every branch acts on the one MutableState captured here. Branches either store
 * the argument in the state, pass a FocusState and the state to a focus helper, or forward to a
 * stored callback or action. Kinds 0 to 28 each have a branch; any other kind falls to the
 * default. All return UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseAction;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutSubPage;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuKt;

import java.util.List;
import java.util.Set;

public final class StateSetter implements UnaryCallback {
    public final int kind;
    public final MutableState state;

    /**
     * The parameters come in the order (state, kind); kind must match what the call site passes,
     * since a wrong kind casts p to the wrong type and throws ClassCastException.
     */
    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        // Each branch casts p to the type its caller passes, and the getClass() calls throw
        // NullPointerException on a null argument before the state is touched.
        switch (kind) {
            case 0:
                AboutSubPage sub = (AboutSubPage) p;
                List credits = AboutPageKt.credits;
                sub.getClass();
                state.setValue(sub);
                return UnitValue.INSTANCE;
            // Kinds 1, 2 and 17 all store a non-null String the same way; kinds 10 and 11 do the
            // same for a Boolean.
            case 1:
                String s = (String) p;
                s.getClass();
                state.setValue(s);
                return UnitValue.INSTANCE;
            case 2:
                String s2 = (String) p;
                s2.getClass();
                state.setValue(s2);
                return UnitValue.INSTANCE;
            case 3:
                DrawScope scope = (DrawScope) p;
                float pad = AddMenuKt.menuSize;
                scope.getClass();
                // Stores the scope's packed result for 0L wrapped in a PackedVector, not the scope
                // itself.
                long size = scope.toPacked(0L);
                state.setValue(new PackedVector(size));
                return UnitValue.INSTANCE;
            case 4:
                // Focus branches use one of two helpers: kinds 4, 6, 16 and 19 call
                // Strings.bindFocus, and every other FocusState kind, the default included, calls
                // HashMixer.applyFocus.
                FocusState fs0 = (FocusState) p;
                fs0.getClass();
                Strings.bindFocus(fs0, state);
                return UnitValue.INSTANCE;
            case 5:
                // Kinds 5 and 13 store the DrawScope with no null check, so a null argument
                // becomes the state value.
                state.setValue((DrawScope) p);
                return UnitValue.INSTANCE;
            case 6:
                FocusState fs1 = (FocusState) p;
                fs1.getClass();
                Strings.bindFocus(fs1, state);
                return UnitValue.INSTANCE;
            case 7:
                Boolean b0 = (Boolean) p;
                // Unboxing through booleanValue() serves as the null check here.
                b0.booleanValue();
                state.setValue(b0);
                return UnitValue.INSTANCE;
            case 8:
                Boolean b1 = (Boolean) p;
                b1.getClass();
                // Here the state holds a callback rather than a value, and the Boolean is
                // forwarded to whatever UnaryCallback the state holds; any other content fails the
                // cast.
                UnaryCallback fn = (UnaryCallback) state.getValue();
                fn.invoke(b1);
                return UnitValue.INSTANCE;
            case 9:
                FocusState fs2 = (FocusState) p;
                fs2.getClass();
                HashMixer.applyFocus(fs2, state);
                return UnitValue.INSTANCE;
            case 10:
                Boolean b2 = (Boolean) p;
                b2.getClass();
                state.setValue(b2);
                return UnitValue.INSTANCE;
            case 11:
                Boolean b3 = (Boolean) p;
                b3.getClass();
                state.setValue(b3);
                return UnitValue.INSTANCE;
            case 12:
                FocusState fs3 = (FocusState) p;
                fs3.getClass();
                HashMixer.applyFocus(fs3, state);
                return UnitValue.INSTANCE;
            case 13:
                state.setValue((DrawScope) p);
                return UnitValue.INSTANCE;
            case 14:
                BrowseAction action = (BrowseAction) p;
                action.getClass();
                // The flag is set to false before onClick runs, so it is already false during the
                // click and stays false even if onClick throws.
                state.setValue(Boolean.FALSE);
                action.onClick.invoke();
                return UnitValue.INSTANCE;
            case 15:
                FocusState fs4 = (FocusState) p;
                fs4.getClass();
                HashMixer.applyFocus(fs4, state);
                return UnitValue.INSTANCE;
            case 16:
                FocusState fs5 = (FocusState) p;
                List replies = ChatPaneKt.quickReplies;
                fs5.getClass();
                Strings.bindFocus(fs5, state);
                return UnitValue.INSTANCE;
            case 17:
                String s3 = (String) p;
                List chatReplies = ChatPaneKt.quickReplies;
                s3.getClass();
                state.setValue(s3);
                return UnitValue.INSTANCE;
            case 18:
                FocusState fs6 = (FocusState) p;
                fs6.getClass();
                HashMixer.applyFocus(fs6, state);
                return UnitValue.INSTANCE;
            case 19:
                FocusState fs7 = (FocusState) p;
                fs7.getClass();
                Strings.bindFocus(fs7, state);
                return UnitValue.INSTANCE;
            case 20:
                FocusState fs8 = (FocusState) p;
                LayoutMetricsLocal rowAnchor = ClChoiceMenuKt.LocalMenuRowAnchor;
                fs8.getClass();
                HashMixer.applyFocus(fs8, state);
                return UnitValue.INSTANCE;
            case 21:
                FocusState fs9 = (FocusState) p;
                fs9.getClass();
                HashMixer.applyFocus(fs9, state);
                return UnitValue.INSTANCE;
            case 22:
                FocusState fs10 = (FocusState) p;
                fs10.getClass();
                HashMixer.applyFocus(fs10, state);
                return UnitValue.INSTANCE;
            case 23:
                FocusState fs11 = (FocusState) p;
                fs11.getClass();
                HashMixer.applyFocus(fs11, state);
                return UnitValue.INSTANCE;
            case 24:
                List newHints = (List) p;
                newHints.getClass();
                List current = (List) state.getValue();
                // The state is written only when Objects2.equal reports a difference, so an equal
                // list leaves the stored instance in place.
                if (!Objects2.equal(current, newHints)) {
                    state.setValue(newHints);
                }
                return UnitValue.INSTANCE;
            case 25:
                FocusState fs12 = (FocusState) p;
                fs12.getClass();
                HashMixer.applyFocus(fs12, state);
                return UnitValue.INSTANCE;
            case 26:
                FocusState fs13 = (FocusState) p;
                fs13.getClass();
                HashMixer.applyFocus(fs13, state);
                return UnitValue.INSTANCE;
            case 27:
                FocusState fs14 = (FocusState) p;
                Set secretKeys = ClSecretFieldKt.secretKeys;
                fs14.getClass();
                HashMixer.applyFocus(fs14, state);
                return UnitValue.INSTANCE;
            case 28:
                FocusState fs15 = (FocusState) p;
                fs15.getClass();
                HashMixer.applyFocus(fs15, state);
                return UnitValue.INSTANCE;
            // Kind 29 and any other unlisted kind land here.
            default:
                FocusState fs16 = (FocusState) p;
                fs16.getClass();
                HashMixer.applyFocus(fs16, state);
                return UnitValue.INSTANCE;
        }
    }
}
