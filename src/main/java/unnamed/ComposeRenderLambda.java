/*
 * Captures the arguments of one of six composable calls so that invoke can replay that call with a
 * Composer as its first argument. Each constructor records a branch number in switchId. It spreads
 * its arguments over the untyped slots arg0 to arg6, plus content, enabled and the two flag ints.
 * invoke casts the slots back to the types its branch expects and calls a button, a lazy row, a
 * lazy column, a notification card, a paused sign-in empty state or a settings page row. The casts
 * are unchecked, so the slots must come from the constructor that matches the branch; otherwise
 * invoke fails with a ClassCastException.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NotificationAvatar;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.components.NotificationKind;
import com.k2.consolelauncher.core.presentation.pause.PauseSignInEmptyStateKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;

public final class ComposeRenderLambda implements BinaryInvokable {
    /**
     * Branch chosen in invoke: 0 is the button, 1 the lazy row, 2 the lazy column, 3 the
     * notification card, 4 the sign-in empty state, and any other value the settings row (its
     * constructor stores 5).
     */
    public final int switchId;

    /**
     * The meaning of the untyped slots depends on switchId. For example, arg0 is the click
     * function for the button, the list state for both lazy lists, and the first string for the
     * settings row.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Always passed through uncast, but at a different argument position in each callee.
     */
    public final ActionChain content;
    public final Object arg0;
    public final boolean enabled;
    public final Object arg5;
    public final Object arg6;
    /**
     * In most branches this is the composer change mask: it is ORed with 1 and then passed through
     * ChangedFlags.update. In branch 3 it is passed to NotificationCard as an ordinary argument
     * instead.
     */
    public final int changedFlags;
    /**
     * In most branches this is passed through unchanged as the callee's last argument. Branch 3
     * uses it as the change mask instead.
     */
    public final int defaultFlags;

    /**
     * Builds branch 0, the Button call. The column scope is stored in arg4 and the trailing
     * composable lambda in arg6, which matches the casts in case 0.
     */
    public ComposeRenderLambda(Function0 function0, ActionChain content, boolean enabled, Shape shape, ButtonColorSpec colors, ButtonElevationSpec elevation, ColumnLayoutScope columnScope, InteractionSpec interaction, ComposableLambda2 composableLambda2, int changedFlags, int defaultFlags) {
        this.switchId = 0;
        this.arg0 = function0;
        this.content = content;
        this.enabled = enabled;
        this.arg1 = shape;
        this.arg2 = colors;
        this.arg3 = elevation;
        this.arg4 = columnScope;
        this.arg5 = interaction;
        this.arg6 = composableLambda2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is ignored. Each branch makes exactly one composable call and returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {

        int switchId = this.switchId;
        int changedFlag = this.changedFlags;
        UnitValue unit = UnitValue.INSTANCE;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Object arg5 = this.arg5;
        Object arg6 = this.arg6;


        switch (switchId) {
            case 0: {
                Function0 function0 = (Function0) arg0;

                Shape shape = (Shape) arg1;
                ButtonColorSpec colors = (ButtonColorSpec) arg2;
                ButtonElevationSpec elevation = (ButtonElevationSpec) arg3;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) arg4;
                InteractionSpec interaction = (InteractionSpec) arg5;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) arg6;
                Composer composer = (Composer) object;
                // Bit 0 is set before ChangedFlags.update. For example, a stored mask of 6 becomes
                // 7, and a mask of 7 stays 7.
                int i = ChangedFlags.update(changedFlag | 1);

               ButtonComposables.Button(function0, this.content, this.enabled, shape, colors, elevation, columnScope, interaction, composableLambda2, composer, i, this.defaultFlags);
                return unit;
            }
            case 1: {

                // Branches 1 and 2 share the slot layout of the twelve-argument constructor. They
                // differ only in the arrangement and alignment types that arg1 and arg2 are cast
                // to, and in whether LazyRow or LazyColumn is called.
                ListState listState = (ListState) arg0;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) arg4;
                HorizontalArrangement arrangement = (HorizontalArrangement) arg1;
                VerticalAlignment alignment = (VerticalAlignment) arg2;
                AnimationRunner runner = (AnimationRunner) arg3;
                ScrollEffect scrollEffect = (ScrollEffect) arg5;
                UnaryCallback unaryCallback = (UnaryCallback) arg6;

                Composer composer = (Composer) object;

                int changedFlags = ChangedFlags.update(changedFlag | 1);
                // content goes first here, before the list state, while the button branch passes
                // it second.
                LazyListComposables.LazyRow(this.content, listState, columnScope, arrangement, alignment, runner, this.enabled, scrollEffect, unaryCallback, composer, changedFlags, this.defaultFlags);
                return unit;
            }
            case 2: {

                ListState listState = (ListState) arg0;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) arg4;
                VerticalArrangement arrangement = (VerticalArrangement) arg1;
                HorizontalAlignment alignment = (HorizontalAlignment) arg2;
                AnimationRunner runner = (AnimationRunner) arg3;
                ScrollEffect scrollEffect = (ScrollEffect) arg5;
                UnaryCallback unaryCallback = (UnaryCallback) arg6;

                Composer composer = (Composer) object;
                int changedFlags = ChangedFlags.update(changedFlag | 1);


                LazyListComposables.LazyColumn(this.content, listState, columnScope, arrangement, alignment, runner, this.enabled, scrollEffect, unaryCallback, composer, changedFlags, this.defaultFlags);
                return unit;
            }
            case 3: {
                // Slot arg4 is a nullable Float here, not a column scope as in the first three
                // branches.
                NotificationIcon notificationIcon = (NotificationIcon) arg1;
                String string = (String) arg2;
                NotificationKind kind = (NotificationKind) arg3;
                Float float0 = (Float) arg4;
                String agoTextString = (String) arg5;

                Function0 function0 = (Function0) arg0;
                NotificationAvatar notificationAvatar = (NotificationAvatar) arg6;

                Composer composer = (Composer) object;
                // Unlike the other branches, the mask comes from defaultFlags ORed with 1. The
                // stored changedFlags is passed to NotificationCard as its seventh argument, and
                // no trailing default-mask argument follows.
                int changedFlags = ChangedFlags.update(defaultFlags | 1);

                NotificationBoxKt.NotificationCard(notificationIcon, string, kind, float0, enabled, agoTextString, changedFlag, this.content, function0, notificationAvatar, composer, changedFlags);
                return unit;
            }
            case 4: {

                String title = (String) arg1;
                String titleText = (String) arg2;
                String searchRes = (String) arg3;
                String iconDescription = (String) arg4;

                // The three Function0 callbacks come from arg0, arg5 and arg6. content goes
                // between the first and second of them in the call below.
                Function0 function0 = (Function0) arg0;
                Function0 function02 = (Function0) arg5;
                Function0 function03 = (Function0) arg6;

                Composer composer = (Composer) object;
                int changedFlags = ChangedFlags.update(changedFlag | 1);

                PauseSignInEmptyStateKt.PauseSignInEmptyState(title, titleText, searchRes, iconDescription, function0, this.content, function02, function03, enabled, composer, changedFlags, this.defaultFlags);
                return unit;
            }
            // Reached for switchId 5 from the all-strings constructor and also for any other
            // unmatched value. arg4 and arg5 hold the two BinaryInvokable contents for the
            // settings row.
            default: {
                String string = (String) arg0;
                String string2 = (String) arg1;
                String string3 = (String) arg2;
                String string4 = (String) arg3;
                BinaryInvokable firstContent = (BinaryInvokable) arg4;
                BinaryInvokable secondContent = (BinaryInvokable) arg5;
                String string5 = (String) arg6;

                Composer composer = (Composer) object;
                int changedFlags = ChangedFlags.update(changedFlag | 1);

                SettingsRowsKt.pageRow(string, string2, string3, this.content, string4, enabled, firstContent, secondContent, string5, composer, changedFlags, this.defaultFlags);
                return unit;
            }
        }
    }

    /**
     * Builds branch 1 or 2 from the switchId argument. object and object2 are stored in arg1 and
     * arg2 and must have the arrangement and alignment types of that branch. For example, switchId
     * 1 needs a HorizontalArrangement and a VerticalAlignment; 2 needs a VerticalArrangement and a
     * HorizontalAlignment.
     */
    public ComposeRenderLambda(ActionChain actionChain, ListState listState, ColumnLayoutScope columnScope, Object object, Object object2, AnimationRunner runner, boolean enabled, ScrollEffect scrollEffect, UnaryCallback unaryCallback, int changedFlags, int defaultFlags, int switchId) {
        this.switchId = switchId;
        this.content = actionChain;
        this.arg0 = listState;
        this.arg4 = columnScope;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = runner;
        this.enabled = enabled;
        this.arg5 = scrollEffect;
        this.arg6 = unaryCallback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds branch 3. The changedFlags parameter here is a value for NotificationCard, and
     * defaultFlags is what invoke turns into the change mask.
     */
    public ComposeRenderLambda(NotificationIcon icon, String text, NotificationKind kind, Float progress, boolean enabled, String agoText, int changedFlags, ActionChain actionChain, Function0 function0, NotificationAvatar avatar, int defaultFlags) {
        this.switchId = 3;
        this.arg1 = icon;
        this.arg2 = text;
        this.arg3 = kind;
        this.arg4 = progress;
        this.enabled = enabled;
        this.arg5 = agoText;
        this.changedFlags = changedFlags;
        this.content = actionChain;
        this.arg0 = function0;
        this.arg6 = avatar;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds the settings-row branch with switchId 5. The strings fill arg0 to arg3 and arg6, and
     * the two BinaryInvokable contents fill arg4 and arg5.
     */
    public ComposeRenderLambda(String string, String string2, String string3, ActionChain actionChain, String string4, boolean enabled, BinaryInvokable firstContent, BinaryInvokable secondContent, String string5, int changedFlags, int defaultFlags) {
        this.switchId = 5;
        this.arg0 = string;
        this.arg1 = string2;
        this.arg2 = string3;
        this.content = actionChain;
        this.arg3 = string4;
        this.enabled = enabled;
        this.arg4 = firstContent;
        this.arg5 = secondContent;
        this.arg6 = string5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds branch 4. The four strings fill arg1 to arg4, and the Function0 callbacks fill arg0,
     * arg5 and arg6.
     */
    public ComposeRenderLambda(String title, String titleText, String searchRes, String iconDescription, Function0 function0, ActionChain actionChain, Function0 function02, Function0 function03, boolean enabled, int changedFlags, int defaultFlags) {
        this.switchId = 4;
        this.arg1 = title;
        this.arg2 = titleText;
        this.arg3 = searchRes;
        this.arg4 = iconDescription;
        this.arg0 = function0;
        this.content = actionChain;
        this.arg5 = function02;
        this.arg6 = function03;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
