/*
 * One function object that serves two composables, selected by kind. The first constructor sets
 * kind 0 and leads invoke to AboutPageKt.AboutContent. The second sets kind 1 and leads it to
 * RestrictedSettingsHelpKt.RestrictedSettingsHelp. Both constructors pack their arguments into the
 * same loosely typed fields, so each field's runtime type depends on which constructor built the
 * object, and invoke casts them back by kind. The two int fields also swap roles between the
 * kinds.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.access.RestrictedSettingsHelpKt;
import com.k2.consolelauncher.settings.presentation.about.AboutState;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LogExportPanel;
import com.k2.consolelauncher.settings.presentation.pages.UpdatesPanel;

public final class SettingsPageComposable implements BinaryInvokable {
    /**
     * UnaryCallback for kind 0, NoArgCallback for kind 1.
     */
    public final Invokable callbackA;
    public final int kind;
    /**
     * Kind 0 passes this to AboutContent as a plain argument; kind 1 treats it as the change-flag
     * word that gets updated.
     */
    public final int flags;
    /**
     * UnaryCallback for kind 0, ActionChain for kind 1.
     */
    public final Object callbackB;
    /**
     * AboutState for kind 0, NoArgCallback for kind 1.
     */
    public final Object payload;
    /**
     * Kind 0 updates this as its change-flag word; kind 1 passes it on unchanged as the last
     * argument.
     */
    public final int changedFlags;
    public final String label;
    public final NoArgCallback onAction;
    /**
     * UpdatesPanel for kind 0, String for kind 1.
     */
    public final Object panelA;
    /**
     * LogExportPanel for kind 0, String for kind 1.
     */
    public final Object panelB;

    public SettingsPageComposable(final AboutState aboutState, final String s, final int flags, final UnaryCallback unaryCallback, final UnaryCallback callbackB, final UpdatesPanel panelA, final LogExportPanel panelB, final NoArgCallback onAction, final int changedFlags) {
        kind = 0;
        this.payload = aboutState;
        this.label = s;
        this.flags = flags;
        this.callbackA = unaryCallback;
        this.callbackB = callbackB;
        this.panelA = panelA;
        this.panelB = panelB;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Argument order differs from the first constructor: label and onAction come first, and of the
     * two trailing ints, flags is the one kind 1 updates.
     */
    public SettingsPageComposable(final String label, final NoArgCallback onAction, final NoArgCallback function0, final NoArgCallback function2, final ActionChain actionChain, final String s, final String s2, final int flags, final int changedFlags) {
        kind = 1;
        this.label = label;
        this.onAction = onAction;
        this.payload = function0;
        this.callbackA = function2;
        this.callbackB = actionChain;
        this.panelA = s;
        this.panelB = s2;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final Object panelB = this.panelB;
        final Object panelA = this.panelA;
        final Object callbackB = this.callbackB;
        final Invokable callbackA = this.callbackA;
        final Object payload = this.payload;
        switch (kind) {
            case 0: {
                // These casts hold only for objects built by the first constructor; a mismatch
                // throws ClassCastException here.
                final AboutState aboutState = (AboutState)payload;
                final UnaryCallback callback = (UnaryCallback)callbackA;
                final UnaryCallback callback1 = (UnaryCallback)callbackB;
                final UpdatesPanel updatesPanel = (UpdatesPanel)panelA;
                final LogExportPanel logExportPanel = (LogExportPanel)panelB;
                final ComposeContext composer = (ComposeContext)o;
                ((Integer)o2).intValue();
                // For kind 0, changedFlags gets bit 0 set and is updated, while flags reaches
                // AboutContent untouched.
                final int updated = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                AboutPageKt.AboutContent(aboutState, this.label, this.flags, callback, callback1, updatesPanel, logExportPanel, this.onAction, composer, updated);
                return unit;
            }
            // Any kind other than 0 lands here; the constructors only ever set 0 or 1.
            default: {
                final NoArgCallback function0 = (NoArgCallback)payload;
                final NoArgCallback function2 = (NoArgCallback)callbackA;
                final ActionChain actionChain = (ActionChain)callbackB;
                final String s = (String)panelA;
                final String s2 = (String)panelB;
                final ComposeContext composer = (ComposeContext)o;
                ((Integer)o2).getClass();
                // This is the reverse of kind 0: flags gets bit 0 set and is updated, and
                // changedFlags is passed through as is.
                final int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
                RestrictedSettingsHelpKt.RestrictedSettingsHelp(this.label, this.onAction, function0, function2, actionChain, s, s2, composer, updated, this.changedFlags);
                return unit;
            }
        }
    }
}
