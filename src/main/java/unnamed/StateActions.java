/*
 * Implements many no-argument callbacks over one captured MutableState, with caseIndex choosing
 * the action. Write cases set the state to true or false, flip a Boolean, or clear it to null, and
 * then return the unit value. Read cases return the state cast to an expected type, run a stored
 * Function0, or insist the value is non-null.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;

import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

/**
 * State lambdas sharing one class; {@code caseIndex} selects which update or
 * read is done on the captured state.
 */
public final class StateActions implements Function0 {
    /**
     * Values 0 to 28 have their own cases; any other value flips the Boolean, exactly as case 28
     * does.
     */
    public final int caseIndex;
    public final MutableState state;

    public StateActions(MutableState state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState state = this.state;
        switch (i) {
            case 0:
                // Reading this static field makes sure AboutPageKt's class is initialised; the
                // value itself is not used. The same applies to the other static reads in this
                // switch.
                List list = AboutPageKt.credits;
                // The state must already hold a non-null Boolean. Otherwise the cast or unboxing
                // throws, and nothing is written.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 1:
                List list2 = AboutPageKt.credits;
                state.setValue(null);
                break;
            case 2:
                // A null value is passed to Checks2.fail and then Checks.unreachable; null is
                // returned only if both calls return.
                NonNullValue nonNullValue = (NonNullValue) state.getValue();
                if (nonNullValue != null) {
                    return nonNullValue;
                }
                Checks2.fail("Required value was null.");
                Checks.unreachable();
                return null;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                NonNullValue nonNullValue2 = (NonNullValue) state.getValue();
                if (nonNullValue2 != null) {
                    return nonNullValue2;
                }
                Checks2.fail("Required value was null.");
                Checks.unreachable();
                return null;
            case 6:
                // No null check: a null state value is returned as null.
                return (BrowseIndex) state.getValue();
            case 7:
                return (BrowseItems) state.getValue();
            case 8:
                state.setValue(Boolean.TRUE);
                break;
            case 9:
                state.setValue(Boolean.TRUE);
                break;
            case 10:
                state.setValue(Boolean.TRUE);
                break;
            case 11:
                List list3 = ChatPaneKt.quickReplies;
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                List list4 = ChatPaneKt.quickReplies;
                state.setValue(Boolean.TRUE);
                break;
            case 13:
                List list5 = ChatPaneKt.quickReplies;
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                List list6 = ChatPaneKt.quickReplies;
                state.setValue(Boolean.FALSE);
                break;
            case 15:
                List list7 = ChatPaneKt.quickReplies;
                state.setValue(Boolean.TRUE);
                break;
            case 16:
                // The state must hold a Function0; it is called for its effect, its result is
                // dropped, and the unit value is returned.
                KProperty[] properties = ClDialogsKt.delegatedProperties;
                ((Function0) state.getValue()).invoke();
                break;
            case 17:
                TouchEntryKey touchEntryKey = ClFocusGuardKt.focusKeys;
                // The stored Function0 must return a Boolean. Unboxing it throws
                // NullPointerException on null before anything is returned.
                Boolean bool = (Boolean) ((Function0) state.getValue()).invoke();
                bool.booleanValue();
                return bool;
            case 18:
                LaunchableKey launchableKey = ClHintBarKt.hintCache;
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                Set set = ClSecretFieldKt.secretKeys;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                // Unboxing makes a null state throw here instead of returning null.
                Boolean bool2 = (Boolean) state.getValue();
                bool2.booleanValue();
                return bool2;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Boolean.TRUE);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.TRUE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            default:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
        }
        return unitValue;
    }
}
