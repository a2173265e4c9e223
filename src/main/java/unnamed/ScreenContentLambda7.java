/*
 * One restartable composable callback that stands in for thirteen different screen pieces,
 * selected by classId 0 to 12. Each constructor stores up to four arguments in the generic Object
 * slots plus two ints, and invoke later casts them back and calls the matching composable with the
 * composer. The slot names do not describe the stored values. Which type sits in which slot, and
 * which int serves as flags, depends on the id, so a constructor and its invoke case must agree.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.model.Provenance;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogKt;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingsKeyMapRowKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFlowContentKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.YourScreensSectionKt;
import com.k2.consolelauncher.gamepad.settings.ControllersPageKt;
import com.k2.consolelauncher.settings.presentation.components.ProvenanceBadgeKt;
import com.k2.consolelauncher.shortcuts.presentation.RunningGameDialogsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInBodyKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState;

import java.util.List;

public final class ScreenContentLambda7 implements ComposableFunction2 {
    public final int changed;
    public final int changed1;
    public final Object onAccept;
    public final Object onAlternate;
    public final Object onConfirm;
    public final Object onDismiss;
    public final int classId;

    /**
     * Ids 0, 4, 5, 7 and 9 have no dedicated constructor and come through this one, whose
     * arguments land in accept, dismiss, confirm and alternate, in that order.
     */
    public ScreenContentLambda7(Object first, Object second, Object third, Object fourth, int changed, int changed1, int classId) {
        this.classId = classId;
        this.onAccept = first;
        this.onDismiss = second;
        this.onConfirm = third;
        this.onAlternate = fourth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Builds the id 10 callback for ShortcutGameCard; the content lambda goes in the alternate
     * slot and the shape in accept.
     */
    public ScreenContentLambda7(ComposableFunction3 content, Modifier modifier, Shape shape, ComposeSlot composeSlot, int i, int i2) {
        this.classId = 10;
        this.onAlternate = content;
        this.onConfirm = modifier;
        this.onAccept = shape;
        this.onDismiss = composeSlot;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int id = this.classId;
        int changed = this.changed;
        Object alternate = this.onAlternate;
        Object confirm = this.onConfirm;
        Object dismiss = this.onDismiss;
        Object accept = this.onAccept;
        int changed1 = this.changed1;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0:
                // Here accept holds a String, dismiss an Action1, confirm a Modifier and alternate
                // a content lambda; changed feeds the flags and changed1 is passed through as the
                // second int.
                ChatPaneKt.actionLink((String) accept, (Action1) dismiss, (Modifier) confirm, (ComposableFunction3) alternate, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 1:
                ClDialogsKt.ClDialog((Function0) accept, (Modifier) confirm, (DialogOptions) dismiss, (ComposeSlot) alternate, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 2:
                // For id 2 the roles swap: changed is an ordinary int argument to
                // VideoSurfacePane, and changed1 supplies the flags.
                int flags = Anchor.updateChangedFlags(1 | changed1);
                VideoSurfaces.VideoSurfacePane((VideoSurfaceOwner) accept, (Modifier) confirm, changed, (LongBinaryOp) dismiss, (ComposeSlot) alternate, composer, flags);
                return unit;
            case 3:
                // Id 3 passes flags built from the constant 1 alone; changed is the row's int
                // argument and changed1 the trailing int.
                ControllersPageKt.keyMapSettingRow((SettingDef) alternate, changed, (Modifier) confirm, (String) accept, (Action1) dismiss, composer, Anchor.updateChangedFlags(1), changed1);
                return unit;
            case 4:
                // For id 4, accept holds the onboarding state, dismiss a Drawable, confirm the
                // callbacks and alternate a content lambda.
                OnboardingFlowContentKt.OnboardingProgressFlow((OnboardingState) accept, (Drawable) dismiss, (OnboardingCallbacks) confirm, (ComposableFunction3) alternate, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 5:
                // Id 5 stores two lists, in dismiss and then confirm, and keeps the header in
                // alternate.
                OptionDialogKt.OptionDialog((Function0) accept, (List) dismiss, (List) confirm, (OptionDialogHeader) alternate, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 6:
                ProvenanceBadgeKt.ProvenanceBadge((Provenance) accept, (Function0) dismiss, (Function0) alternate, (Modifier) confirm, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 7:
                // RunningGameDialog takes its two ints first and the String from accept last,
                // unlike the other cases.
                RunningGameDialogsKt.RunningGameDialog(Anchor.updateChangedFlags(1 | changed), changed1, (Function0) dismiss, (Function0) confirm, (Function0) alternate, composer, (String) accept);
                return unit;
            case 8:
                // As with id 2, id 8 treats changed as a plain argument and builds its flags from
                // changed1.
                int flags2 = Anchor.updateChangedFlags(1 | changed1);
                SettingsKeyMapRowKt.SettingsKeyMapRow((String) accept, changed, (Action1) dismiss, (Modifier) confirm, (String) alternate, composer, flags2);
                return unit;
            case 9:
                SettingsRowsKt.linkRow((String) accept, (Function0) dismiss, (Modifier) confirm, (String) alternate, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 10:
                ShortcutGameCardKt.ShortcutGameCard((ComposableFunction3) alternate, (Modifier) confirm, (Shape) accept, (ComposeSlot) dismiss, composer, Anchor.updateChangedFlags(1 | changed), changed1);
                return unit;
            case 11:
                // Id 11 keeps the UI state in dismiss and the actions in alternate, matching its
                // dedicated constructor.
                SteamSignInBodyKt.signInContent((SteamSignInUiState) dismiss, (SteamSignInActions) alternate, (Modifier) confirm, (String) accept, composer, Anchor.updateChangedFlags(changed | 1), changed1);
                return unit;
            default:
                // Any id above 11 lands here, and the id 12 constructor is the one that routes to
                // it; changed1 supplies the flags.
                YourScreensSectionKt.YourScreensSection((GameScreenChoice) accept, changed, (Function0) confirm, (Action1) dismiss, (Function0) alternate, composer, Anchor.updateChangedFlags(changed1 | 1));
                return unit;
        }
    }

    /**
     * For id 1, the function goes in accept, the modifier in confirm, the dialog options in
     * dismiss and the content slot in alternate.
     */
    public ScreenContentLambda7(Function0 function0, Modifier modifier, DialogOptions options, ComposeSlot composeSlot, int i, int i2) {
        this.classId = 1;
        this.onAccept = function0;
        this.onConfirm = modifier;
        this.onDismiss = options;
        this.onAlternate = composeSlot;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Id 2 stores its int argument in changed and the caller's flags in changed1.
     */
    public ScreenContentLambda7(VideoSurfaceOwner videoSurfaceOwner, Modifier modifier, int i, LongBinaryOp longBinaryOp, ComposeSlot composeSlot, int i2) {
        this.classId = 2;
        this.onAccept = videoSurfaceOwner;
        this.onConfirm = modifier;
        this.changed = i;
        this.onDismiss = longBinaryOp;
        this.onAlternate = composeSlot;
        this.changed1 = i2;
    }

    /**
     * For id 6, the two functions go to dismiss and then alternate, in parameter order.
     */
    public ScreenContentLambda7(Provenance provenance, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.classId = 6;
        this.onAccept = provenance;
        this.onDismiss = function0;
        this.onAlternate = function02;
        this.onConfirm = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Id 3 keeps the setting in alternate and the string in accept; i goes to changed and i3 to
     * changed1.
     */
    public ScreenContentLambda7(SettingDef settingDef, int i, Modifier modifier, String str, Action1 action1, int i2, int i3) {
        this.classId = 3;
        this.onAlternate = settingDef;
        this.changed = i;
        this.onConfirm = modifier;
        this.onAccept = str;
        this.onDismiss = action1;
        this.changed1 = i3;
    }

    /**
     * For id 8, the first String goes to accept and the second to alternate, and i is the row's
     * int argument.
     */
    public ScreenContentLambda7(String str, int i, Action1 action1, Modifier modifier, String str2, int i2) {
        this.classId = 8;
        this.onAccept = str;
        this.changed = i;
        this.onDismiss = action1;
        this.onConfirm = modifier;
        this.onAlternate = str2;
        this.changed1 = i2;
    }

    public ScreenContentLambda7(SteamSignInUiState steamSignInUiState, SteamSignInActions steamSignInActions, Modifier modifier, String str, int i, int i2) {
        this.classId = 11;
        this.onDismiss = steamSignInUiState;
        this.onAlternate = steamSignInActions;
        this.onConfirm = modifier;
        this.onAccept = str;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * For id 12, the int argument goes to changed and i2 becomes the source of the flags.
     */
    public ScreenContentLambda7(GameScreenChoice gameScreenChoice, int i, Function0 function0, Action1 action1, Function0 function02, int i2) {
        this.classId = 12;
        this.onAccept = gameScreenChoice;
        this.changed = i;
        this.onConfirm = function0;
        this.onDismiss = action1;
        this.onAlternate = function02;
        this.changed1 = i2;
    }
}
