/*
 * Captures the arguments of one composable call so it can be replayed later. Each constructor
 * stores up to five arguments plus two int flag words and fixes a kind, and invoke switches on
 * that kind to call the matching composable with the ComposeContext it receives. The positional
 * field names carry no fixed meaning: each kind maps them to its own parameter order, so a
 * constructor's assignments and its case in invoke must be kept in step. Every branch returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.feature.home.presentation.StartupScreenContentKt;
import com.k2.consolelauncher.feature.home.presentation.StartupUiState;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInPromptKt;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;

import java.util.List;

public final class ComposeRecomposeLambda
implements BinaryInvokable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;
    public final int changedBits;
    /**
     * Selects the branch in invoke: 0 to 4 pick a numbered case, and any other value, such as the
     * 5 set by the two-list constructor, falls to the default case.
     */
    public final int kind;

    /**
     * Kind 3 stores its arguments out of parameter order: second holds the second string, third
     * the no-arg callback, fourth the list and fifth the one-argument callback.
     */
    public ComposeRecomposeLambda(int flags, String first, List fourth, String second, UnaryCallback fifth, NoArgCallback third, int changedBits) {
        this.kind = 3;
        this.flags = flags;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.changedBits = changedBits;
    }

    public ComposeRecomposeLambda(int flags, String first, List second, List third, UnaryCallback fourth, UnaryCallback fifth, int changedBits) {
        this.kind = 5;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 4 keeps the string in first and the startup state in second, matching where its case in
     * invoke reads them.
     */
    public ComposeRecomposeLambda(StartupUiState second, NoArgCallback third, NoArgCallback fourth, String first, int flags, ActionChain fifth, int changedBits) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.flags = flags;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * General constructor taking the kind directly; it is the only one that can build kinds 0 and
     * 1, and the objects passed must match the casts in that kind's case or invoke throws
     * ClassCastException.
     */
    public ComposeRecomposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 puts the action chain in fourth and the no-arg callback in third, as its case in
     * invoke expects.
     */
    public ComposeRecomposeLambda(String first, ActionChain fourth, String second, String fifth, NoArgCallback third, int flags, int changedBits) {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is cast to Integer and touched only so a null or wrong type fails at
        // once; its value is never used.
        switch (this.kind) {
            case 0: {
                ((Integer)object2).getClass();
                UnitValue unitValue = UnitValue.INSTANCE;
                // For kinds 0 to 2, flags gets bit 1 set and goes through ChangedFlags.update
                // while changedBits passes through as is; for example, flags 6 becomes update(7).
                PackPageKt.NestedPageHeader((String)this.first, (String)this.second, (NoArgCallback)this.third, (TernaryCallback)this.fourth, (ComposableLambda)this.fifth, (ComposeContext)object, ChangedFlags.update(this.flags | 1), this.changedBits);
                return unitValue;
            }
            case 1: {
                ((Integer)object2).getClass();
                UnitValue unitValue = UnitValue.INSTANCE;
                PauseDetailCardsKt.PauseCardColumn((List)this.first, (ActionChain)this.second, (List)this.third, (DpValue)this.fourth, (List)this.fifth, (ComposeContext)object, ChangedFlags.update(this.flags | 1), this.changedBits);
                return unitValue;
            }
            case 2: {
                ((Integer)object2).getClass();
                UnitValue unitValue = UnitValue.INSTANCE;
                RetroAchievementsSignInPromptKt.showSignInPrompt((String)this.first, (ActionChain)this.fourth, (String)this.second, (String)this.fifth, (NoArgCallback)this.third, (ComposeContext)object, ChangedFlags.update(this.flags | 1), this.changedBits);
                return unitValue;
            }
            case 3: {
                ((Integer)object2).intValue();
                UnitValue unitValue = UnitValue.INSTANCE;
                // Kinds 3 to 5 instead pass flags unchanged as the leading argument and put
                // changedBits, with bit 1 set and passed through ChangedFlags.update, in the last
                // position.
                ShortcutSmartRulesTabKt.SmartRuleSelector(this.flags, (String)this.first, (List)this.fourth, (String)this.second, (UnaryCallback)this.fifth, (NoArgCallback)this.third, (ComposeContext)object, ChangedFlags.update(this.changedBits | 1));
                return unitValue;
            }
            case 4: {
                ((Integer)object2).getClass();
                UnitValue unitValue = UnitValue.INSTANCE;
                StartupScreenContentKt.StartupScreenContent((StartupUiState)this.second, (NoArgCallback)this.third, (NoArgCallback)this.fourth, (String)this.first, this.flags, (ActionChain)this.fifth, (ComposeContext)object, ChangedFlags.update(this.changedBits | 1));
                return unitValue;
            }
            default: {
                ((Integer)object2).getClass();
                UnitValue unitValue = UnitValue.INSTANCE;
                ThemeColorPickerDialogKt.colorPickerSection(this.flags, (String)this.first, (List)this.second, (List)this.third, (UnaryCallback)this.fourth, (UnaryCallback)this.fifth, (ComposeContext)object, ChangedFlags.update(this.changedBits | 1));
                return unitValue;
            }
        }
    }
}
