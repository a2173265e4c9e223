/*
 * Stores the arguments of one of four composable calls in shared generic fields. The constructor
 * fixes index, and index decides how invoke casts the fields back and which function gets them: 0
 * goes to accountRow, 1 to chromeBar, 2 to playbackButton and any other value to settingsRow. Each
 * constructor files its arguments into first through fourth in its own order, so a constructor and
 * its branch must change together, or a ClassCastException shows up at invoke time. In every
 * branch the Integer passed to invoke is unboxed but its value is not used.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.settings.presentation.accounts.AccountUiState;
import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;

import java.util.List;

public final class ComposableContentLambda2 implements ComposableFunction2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final String label;
    /**
     * Typed as Function so that it can hold either a Function0 action or a ComposeSlot, depending
     * on the constructor.
     */
    public final Function third;
    public final Object fourth;
    public final boolean flag;
    public final boolean flag2;
    /**
     * Used as the changed flags in branches 0, 2 and 3, but passed to chromeBar as an ordinary int
     * argument in branch 1.
     */
    public final int changed1;
    /**
     * Passed unchanged as the last argument in branches 0, 2 and 3, and as the fourth plain
     * argument to chromeBar in branch 1.
     */
    public final int defaults;

    /**
     * Used for accountRow: first and second hold the account kind and the UI state, third and
     * fourth the primary and secondary actions.
     */
    public ComposableContentLambda2(final AccountKind first, final AccountUiState second, final String label, final Function0 third, final Function0 fourth, final boolean flag, final boolean flag2, final int changed1, final int defaults) {
        this.index = 0;
        this.first = first;
        this.second = second;
        this.label = label;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.flag2 = flag2;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Used for playbackButton: first holds the artwork, second the text, third the action and
     * fourth the focus listener.
     */
    public ComposableContentLambda2(final String label, final ArtworkSource first, final String second, final boolean flag, final Function0 third, final boolean flag2, final FocusListener fourth, final int changed1, final int defaults) {
        this.index = 2;
        this.label = label;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.flag2 = flag2;
        this.fourth = fourth;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Used for settingsRow: first holds the title, second the Modifier, third the action and
     * fourth the subtitle.
     */
    public ComposableContentLambda2(final String label, final String first, final Function0 third, final Modifier second, final String fourth, final boolean flag, final boolean flag2, final int changed1, final int defaults) {
        this.index = 3;
        this.label = label;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.flag2 = flag2;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Used for chromeBar; the changedFlags argument is not stored, and branch 1 uses a fixed value
     * instead.
     */
    public ComposableContentLambda2(final boolean flag, final String label, final int changed1, final int defaults, final Modifier first, final List second, final boolean flag2, final ComposeSlot third, final TopViewState fourth, final int changedFlags) {
        this.index = 1;
        this.flag = flag;
        this.label = label;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.first = first;
        this.second = second;
        this.flag2 = flag2;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final int n2 = this.changed1;
        final UnitValue unitValue = UnitValue.INSTANCE;
        final Object fourth = this.fourth;
        final Object second = this.second;
        final Function third = this.third;
        final Object first = this.first;
        switch (index) {
            case 0: {
                final AccountKind accountKind = (AccountKind)first;
                final AccountUiState accountUiState = (AccountUiState)second;
                final Function0 primaryAction = (Function0)third;
                final Function0 secondaryAction = (Function0)fourth;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Bit 0 is set on the stored flags before they are updated.
                final int updateChangedFlags = ChangedFlags.updateChangedFlags(n2 | 0x1);
                AccountsPageKt.accountRow(accountKind, accountUiState, this.label, primaryAction, secondaryAction, this.flag, this.flag2, composer, updateChangedFlags, this.defaults);
                return unitValue;
            }
            case 1: {
                final Modifier modifier = (Modifier)first;
                final List list = (List)second;
                final ComposeSlot composeSlot = (ComposeSlot)third;
                final TopViewState topViewState = (TopViewState)fourth;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // A constant stands in for the stored flags here, so changed1 and defaults reach
                // chromeBar only as plain arguments.
                final int updateChangedFlags = ChangedFlags.updateChangedFlags(12582913);
                CanvasChromeKt.chromeBar(this.flag, this.label, this.changed1, this.defaults, modifier, list, this.flag2, composeSlot, topViewState, composer, updateChangedFlags);
                return unitValue;
            }
            case 2: {
                final ArtworkSource artwork = (ArtworkSource)first;
                final String text = (String)second;
                final Function0 action = (Function0)third;
                final FocusListener focusListener = (FocusListener)fourth;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags = ChangedFlags.updateChangedFlags(n2 | 0x1);
                NowPlayingCardKt.playbackButton(this.label, artwork, text, this.flag, action, this.flag2, focusListener, composer, updateChangedFlags, this.defaults);
                return unitValue;
            }
            default: {
                final String title = (String)first;
                final Function0 action = (Function0)third;
                final Modifier modifier = (Modifier)second;
                final String subtitle = (String)fourth;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags = ChangedFlags.updateChangedFlags(n2 | 0x1);
                SettingsRowsKt.settingsRow(this.label, title, action, modifier, subtitle, this.flag, this.flag2, composer, updateChangedFlags, this.defaults);
                return unitValue;
            }
        }
    }
}
