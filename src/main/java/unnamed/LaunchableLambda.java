/*
 * Re-invokes one of five composables with arguments captured at construction, picked by kind.
 * Kinds 0 to 3 call the full, compact, row and tile launchable views with the same captured
 * shortcut values. Kind 4, fixed by the first constructor, calls NowPlayingCard. The fields are
 * typed Object and reused across kinds, so each branch casts them back; the constructor used must
 * match the kind, or a cast throws ClassCastException. Each call returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.NinePatchTintMode;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.io.File;

public final class LaunchableLambda implements BinaryInvokable {
    /**
     * Picks the branch in invoke: 0 to 3 for the shortcut views, any other value for the card.
     */
    public final int kind;
    /**
     * Every branch passes this on with its lowest bit set, through
     * ChangedFlags.updateChangedFlags.
     */
    public final int flags;
    /**
     * Holds a ShortcutViewState for kinds 0 to 3 and the card title String for kind 4; the other
     * Object fields are shared between kinds the same way.
     */
    public final Object state;
    /**
     * The shortcut branches pass this through ChangedFlags.updateChangedFlags; the card branch
     * passes it unchanged.
     */
    public final int changedFlags;
    public final Object callbacks;
    public final Object data;
    public final Object dialogState;
    public final Modifier modifier;
    public final Object file;
    /**
     * Typed Float under both constructors, either the shortcut taskHeight or the card's scale, and
     * passed straight through in every branch.
     */
    public final Float scale;
    public final Object tintMode;
    public final Object fallbackFile;
    public final Object alpha;
    public final boolean enabled;

    /**
     * Card constructor: kind is always 4, and each card argument is stored in a field named for a
     * shortcut role. For example, onClick goes in callbacks, focusListener in tintMode and
     * stateHeader in alpha; the default branch reads them back from those same fields.
     */
    public LaunchableLambda(String title, boolean enabled, Modifier modifier, b83 onClick, String subtitle, Float scale, BinaryInvokable content, ComposableLambda2 leadingContent, ComposableLambda2 positionHeader, ComposableLambda2 stateHeader, FocusListener focusListener, int flags, int changedFlags) {
        this.kind = 4;
        this.state = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.callbacks = onClick;
        this.dialogState = subtitle;
        this.scale = scale;
        this.data = content;
        this.file = leadingContent;
        this.fallbackFile = positionHeader;
        this.alpha = stateHeader;
        this.tintMode = focusListener;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        UnitValue unit = UnitValue.UNIT;
        switch (this.kind) {
            case 0: {
                // These casts match the types the shortcut constructor stores; the same casts
                // repeat in cases 1 to 3.
                ShortcutViewState shortcutViewState = (ShortcutViewState) this.state;
                ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) this.callbacks;
                ShortcutDialogState shortcutDialogState = (ShortcutDialogState) this.dialogState;
                ShortcutData shortcutData = (ShortcutData) this.data;
                File file = (File) this.file;
                NinePatchTintMode tintMode = (NinePatchTintMode) this.tintMode;
                File fallbackFile = (File) this.fallbackFile;
                Float alpha = (Float) this.alpha;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // flags | 1 forces the lowest bit on before the update; e.g. flags 6 becomes 7.
                LaunchableViewKt.LaunchableView(shortcutViewState, shortcutCallbacks, shortcutDialogState, shortcutData, this.modifier, file, this.scale, tintMode, fallbackFile, alpha, this.enabled, composer, ChangedFlags.updateChangedFlags(this.flags | 1), ChangedFlags.updateChangedFlags(this.changedFlags));
                return unit;
            }
            case 1: {
                ShortcutViewState shortcutViewState = (ShortcutViewState) this.state;
                ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) this.callbacks;
                ShortcutDialogState shortcutDialogState = (ShortcutDialogState) this.dialogState;
                ShortcutData shortcutData = (ShortcutData) this.data;
                File file = (File) this.file;
                NinePatchTintMode tintMode = (NinePatchTintMode) this.tintMode;
                File fallbackFile = (File) this.fallbackFile;
                Float alpha = (Float) this.alpha;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Same captured values as kind 0, sent to the compact variant.
                LaunchableViewKt.LaunchableCompactView(shortcutViewState, shortcutCallbacks, shortcutDialogState, shortcutData, this.modifier, file, this.scale, tintMode, fallbackFile, alpha, this.enabled, composer, ChangedFlags.updateChangedFlags(this.flags | 1), ChangedFlags.updateChangedFlags(this.changedFlags));
                return unit;
            }
            case 2: {
                ShortcutViewState shortcutViewState = (ShortcutViewState) this.state;
                ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) this.callbacks;
                ShortcutDialogState shortcutDialogState = (ShortcutDialogState) this.dialogState;
                ShortcutData shortcutData = (ShortcutData) this.data;
                File file = (File) this.file;
                NinePatchTintMode tintMode = (NinePatchTintMode) this.tintMode;
                File fallbackFile = (File) this.fallbackFile;
                Float alpha = (Float) this.alpha;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Same captured values, sent to the row variant.
                LaunchableViewKt.LaunchableRowView(shortcutViewState, shortcutCallbacks, shortcutDialogState, shortcutData, this.modifier, file, this.scale, tintMode, fallbackFile, alpha, this.enabled, composer, ChangedFlags.updateChangedFlags(this.flags | 1), ChangedFlags.updateChangedFlags(this.changedFlags));
                return unit;
            }
            case 3: {
                ShortcutViewState shortcutViewState = (ShortcutViewState) this.state;
                ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) this.callbacks;
                ShortcutDialogState shortcutDialogState = (ShortcutDialogState) this.dialogState;
                ShortcutData shortcutData = (ShortcutData) this.data;
                File file = (File) this.file;
                NinePatchTintMode tintMode = (NinePatchTintMode) this.tintMode;
                File fallbackFile = (File) this.fallbackFile;
                Float alpha = (Float) this.alpha;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Same captured values, sent to the tile variant.
                LaunchableViewKt.LaunchableTileView(shortcutViewState, shortcutCallbacks, shortcutDialogState, shortcutData, this.modifier, file, this.scale, tintMode, fallbackFile, alpha, this.enabled, composer, ChangedFlags.updateChangedFlags(this.flags | 1), ChangedFlags.updateChangedFlags(this.changedFlags));
                return unit;
            }
            default: {
                // Reached with kind 4 from the card constructor. If the shortcut constructor was
                // used with any kind above 3, this cast to String throws.
                String title = (String) this.state;
                b83 onClick = (b83) this.callbacks;
                String subtitle = (String) this.dialogState;
                BinaryInvokable content = (BinaryInvokable) this.data;
                ComposableLambda2 leadingContent = (ComposableLambda2) this.file;
                ComposableLambda2 positionHeader = (ComposableLambda2) this.fallbackFile;
                ComposableLambda2 stateHeader = (ComposableLambda2) this.alpha;
                FocusListener focusListener = (FocusListener) this.tintMode;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Unlike the shortcut branches, changedFlags goes through unmodified here.
                NowPlayingCardKt.NowPlayingCard(title, this.enabled, this.modifier, onClick, subtitle, this.scale, content, leadingContent, positionHeader, stateHeader, focusListener, composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
                return unit;
            }
        }
    }

    /**
     * Shortcut constructor for kinds 0 to 3. kind comes from the last argument, changedFlagsAlt
     * becomes flags and changedFlagsAlt2 becomes changedFlags.
     */
    public LaunchableLambda(ShortcutViewState state, ShortcutCallbacks callbacks, ShortcutDialogState dialogState, ShortcutData data, Modifier modifier, File icon, Float taskHeight, NinePatchTintMode tintMode, File bitmapFile, Float alpha, boolean isFrozen, int changedFlagsAlt, int changedFlagsAlt2, int kind) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
        this.dialogState = dialogState;
        this.data = data;
        this.modifier = modifier;
        this.file = icon;
        this.scale = taskHeight;
        this.tintMode = tintMode;
        this.fallbackFile = bitmapFile;
        this.alpha = alpha;
        // isFrozen is stored as enabled and passed on as the enabled argument.
        this.enabled = isFrozen;
        this.flags = changedFlagsAlt;
        this.changedFlags = changedFlagsAlt2;
    }
}
