/*
 * Stores the arguments of one of eight content-function calls and replays that call when invoked.
 * Each constructor fixes kind and spreads its arguments over the shared slots primary, secondary,
 * extra, subject, content and callback, in an order that differs per variant, plus two ints.
 * invoke takes the composer from its first argument, ignores the second, and casts every slot back
 * to the type its variant stored. Changing how a constructor fills the slots therefore needs the
 * matching case in invoke changed too.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseNotifications;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseContentKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseUi;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMenuKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeToken;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeState;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.themes.data.IconPack;

import java.util.List;

public final class ComposeContentLambda7 implements BinaryInvokable {
    /**
     * Set only by the constructors to a value from 0 to 7; 7 is reached through invoke's default
     * branch rather than a case of its own.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final Object subject;
    public final Object content;
    public final Object callback;
    // In variants 1 and 7 primaryInt is a plain argument and trailingInt the changed flags.
    public final int primaryInt;
    /**
     * In the other six variants primaryInt goes through ChangedFlags.update with bit 0 forced on,
     * and trailingInt is passed on untouched as the final argument.
     */
    public final int trailingInt;

    /**
     * Variant 1: the ActionChain sits in subject and the padding in primary, while the LayoutSpec
     * is kept in callback although it is not a function.
     */
    public ComposeContentLambda7(ActionChain actionChain, PaddingSpec paddingValues, FontFamilySpec textFontFamily, LayoutSpec layoutSpec, int i, HorizontalArrangement horizontalArrangement, ComposableLambda2 composableLambda2, int i2) {
        this.kind = 1;
        this.subject = actionChain;
        this.primary = paddingValues;
        this.secondary = textFontFamily;
        this.callback = layoutSpec;
        this.primaryInt = i;
        this.extra = horizontalArrangement;
        this.content = composableLambda2;
        this.trailingInt = i2;
    }

    /**
     * Variant 7: the list goes into subject and the second UnaryCallback into content; invoke uses
     * both ints without passing a trailing int.
     */
    public ComposeContentLambda7(String str, int i, CustomThemeToken customThemeToken, List list, UnaryCallback unaryCallback, Function0 function0, UnaryCallback unaryCallback2, int i2) {
        this.kind = 7;
        this.primary = str;
        this.primaryInt = i;
        this.secondary = customThemeToken;
        this.subject = list;
        this.extra = unaryCallback;
        this.callback = function0;
        this.content = unaryCallback2;
        this.trailingInt = i2;
    }

    /**
     * Variant 5: the second and third strings land in secondary and content, and the FocusListener
     * in extra.
     */
    public ComposeContentLambda7(String str, Function0 function0, FocusListener focusListener, String str2, ActionChain actionChain, String str3, int i, int i2) {
        this.kind = 5;
        this.primary = str;
        this.callback = function0;
        this.extra = focusListener;
        this.secondary = str2;
        this.subject = actionChain;
        this.content = str3;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    /**
     * Variant 0: the FontSpec is stored in extra and the nested BinaryInvokable in content.
     */
    public ComposeContentLambda7(String str, String str2, Function0 function0, ActionChain actionChain, FontSpec fontSpec, BinaryInvokable binaryInvokable, int i, int i2) {
        this.kind = 0;
        this.primary = str;
        this.secondary = str2;
        this.callback = function0;
        this.subject = actionChain;
        this.extra = fontSpec;
        this.content = binaryInvokable;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    /**
     * Variant 6: of the two BinaryInvokables the first is kept in content and the second in
     * callback, and invoke passes them back in that same order.
     */
    public ComposeContentLambda7(VideoSurfaceOwner videoSurfaceOwner, ActionChain actionChain, UnaryCallback unaryCallback, BinaryInvokable binaryInvokable, BinaryInvokable binaryInvokable2, UnaryCallback unaryCallback2, int i, int i2) {
        this.kind = 6;
        this.primary = videoSurfaceOwner;
        this.subject = actionChain;
        this.secondary = unaryCallback;
        this.content = binaryInvokable;
        this.callback = binaryInvokable2;
        this.extra = unaryCallback2;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    /**
     * Variant 4: the OverLauncherPauseSlots goes in extra, the ActionChain in subject and the
     * Function0 in callback; invoke passes them in constructor order.
     */
    public ComposeContentLambda7(OverLauncherPauseUi overLauncherPauseUi, OverLauncherPauseActions overLauncherPauseActions, OverLauncherPauseSlots overLauncherPauseSlots, ActionChain actionChain, PauseNotifications pauseNotifications, Function0 function0, int i, int i2) {
        this.kind = 4;
        this.primary = overLauncherPauseUi;
        this.secondary = overLauncherPauseActions;
        this.extra = overLauncherPauseSlots;
        this.subject = actionChain;
        this.content = pauseNotifications;
        this.callback = function0;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    /**
     * Variant 3: the ComposeLambda32 is kept in subject, the first Function0 in callback and the
     * second in extra.
     */
    public ComposeContentLambda7(MetaThemeState metaThemeState, UnaryCallback unaryCallback, ComposeLambda32 composeLambda32, Function0 function0, Function0 function02, UnaryCallback unaryCallback2, int i, int i2) {
        this.kind = 3;
        this.primary = metaThemeState;
        this.secondary = unaryCallback;
        this.subject = composeLambda32;
        this.callback = function0;
        this.extra = function02;
        this.content = unaryCallback2;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    /**
     * Variant 2: the IconPack goes in subject while its two strings take primary and secondary,
     * and the three Function0 values fill callback, extra and content in order.
     */
    public ComposeContentLambda7(IconPack iconPack, String str, String str2, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = 2;
        this.subject = iconPack;
        this.primary = str;
        this.secondary = str2;
        this.callback = function0;
        this.extra = function02;
        this.content = function03;
        this.primaryInt = i;
        this.trailingInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int trailingInt = this.trailingInt;
        int primaryInt = this.primaryInt;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object content = this.content;
        Object callback = this.callback;
        Object extra = this.extra;
        Object subject = this.subject;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Worked flags for cases 0 and 2 to 6: with primaryInt 6, ChangedFlags.update receives 6 |
        // 1 = 7, while trailingInt reaches the callee as is.
        switch (kind) {
            case 0:
                BrowseMenuKt.FindSheet((String) primary, (String) secondary, (Function0) callback, (ActionChain) subject, (FontSpec) extra, (BinaryInvokable) content, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            case 1:
                // Here primaryInt is an ordinary argument between the LayoutSpec and the
                // arrangement, and the flags come from trailingInt instead.
                SettingsKeys.layout((ActionChain) subject, (PaddingSpec) primary, (FontFamilySpec) secondary, (LayoutSpec) callback, primaryInt, (HorizontalArrangement) extra, (ComposableLambda2) content, (Composer) obj, ChangedFlags.update(trailingInt | 1));
                return unitValue;
            case 2:
                IconPackPanesKt.IconPackDetailContent((IconPack) subject, (String) primary, (String) secondary, (Function0) callback, (Function0) extra, (Function0) content, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            case 3:
                MetaThemesPaneKt.MetaThemeScreen((MetaThemeState) primary, (UnaryCallback) secondary, (ComposeLambda32) subject, (Function0) callback, (Function0) extra, (UnaryCallback) content, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            case 4:
                OverLauncherPauseContentKt.PauseScreen((OverLauncherPauseUi) primary, (OverLauncherPauseActions) secondary, (OverLauncherPauseSlots) extra, (ActionChain) subject, (PauseNotifications) content, (Function0) callback, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            case 5:
                PauseOverviewKt.linkRow((String) primary, (Function0) callback, (FocusListener) extra, (String) secondary, (ActionChain) subject, (String) content, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            case 6:
                VideoPlayerKt.videoSurface((VideoSurfaceOwner) primary, (ActionChain) subject, (UnaryCallback) secondary, (BinaryInvokable) content, (BinaryInvokable) callback, (UnaryCallback) extra, (Composer) obj, ChangedFlags.update(primaryInt | 1), trailingInt);
                return unitValue;
            default:
                // Variant 7 passes primaryInt as the int after the string and derives the flags
                // from trailingInt, so the callee gets no trailing int.
                int changed = ChangedFlags.update(trailingInt | 1);
                ThemeColorPickerDialogKt.ThemeColorPickerDialog((String) primary, primaryInt, (CustomThemeToken) secondary, (List) subject, (UnaryCallback) extra, (Function0) callback, (UnaryCallback) content, (Composer) obj, changed);
                return unitValue;
        }
    }
}
