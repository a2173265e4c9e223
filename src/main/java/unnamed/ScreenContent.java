/*
 * Single composable callback that draws one of five screen pieces, chosen by kind, with arguments
 * captured at construction. Each constructor fixes kind and maps its parameters onto the shared
 * slots first, second, third, size, changed and changedFlags, so what a slot holds depends on
 * kind; invoke casts the slots back in the order the target function expects. The composer comes
 * in as the first argument, and the second is unboxed but not used.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.QrCodeKt;
import com.k2.consolelauncher.core.presentation.components.QrMatrix;
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialogKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsAccountBadgeKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;

public final class ScreenContent implements BinaryInvokable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final float size;
    public final Object third;
    public final int changed;
    public final int changedFlags;

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 keeps a real argument in changed and its flags in changedFlags, so here
                // the update flags are built from changedFlags, unlike the other kinds.
                int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
                AppDrawerScreenKt.SectionArrowButton((FontSpec) this.third, this.changed, (String) this.first, this.size, (Function0) this.second, composer, flags);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 to 4 pass changed, with its lowest bit set, through updateChangedFlags
                // and hand changedFlags on unchanged as the last argument.
                int flags2 = ChangedFlags.updateChangedFlags(this.changed | 1);
                PauseDashboardCardsKt.drawRowSurface((ActionChain) this.third, (Function0) this.second, this.size, (ComposableLambda2) this.first, composer2, flags2, this.changedFlags);
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = ChangedFlags.updateChangedFlags(this.changed | 1);
                ProgressDialogKt.ProgressDialog((String) this.first, this.size, (String) this.third, (Function0) this.second, composer3, flags3, this.changedFlags);
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = ChangedFlags.updateChangedFlags(this.changed | 1);
                QrCodeKt.QrCodeReveal((QrMatrix) this.first, (ActionChain) this.second, this.size, (FontSpec) this.third, composer4, flags4, this.changedFlags);
                return UnitValue.INSTANCE;
            // Any kind other than 0 to 3 reaches the account badge; only the fifth constructor
            // sets such a value.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags5 = ChangedFlags.updateChangedFlags(this.changed | 1);
                SettingsAccountBadgeKt.SettingsAccountBadge((Stream) this.third, (ColorOps) this.first, (ActionChain) this.second, this.size, composer5, flags5, this.changedFlags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Kind 0: the int i is passed to the section button as an argument, not as a flag.
     */
    public ScreenContent(FontSpec fontSpec, int i, String str, float f, Function0 function0, int i2) {
        this.kind = 0;
        this.third = fontSpec;
        this.changed = i;
        this.first = str;
        this.size = f;
        this.second = function0;
        this.changedFlags = i2;
    }

    /**
     * Kind 1: first holds the row content lambda and third the modifier chain.
     */
    public ScreenContent(ActionChain actionChain, Function0 function0, float f, ComposableLambda2 composableLambda2, int i, int i2) {
        this.kind = 1;
        this.third = actionChain;
        this.second = function0;
        this.size = f;
        this.first = composableLambda2;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 2: first and third hold the two dialog strings.
     */
    public ScreenContent(String str, float f, String str2, Function0 function0, int i, int i2) {
        this.kind = 2;
        this.first = str;
        this.size = f;
        this.third = str2;
        this.second = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 3: first holds the QR matrix and third the font.
     */
    public ScreenContent(QrMatrix qrMatrix, ActionChain actionChain, float f, FontSpec fontSpec, int i, int i2) {
        this.kind = 3;
        this.first = qrMatrix;
        this.second = actionChain;
        this.size = f;
        this.third = fontSpec;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 4: third holds the stream and first the ColorOps.
     */
    public ScreenContent(Stream stream, ColorOps colorOps, ActionChain actionChain, float f, int i, int i2) {
        this.kind = 4;
        this.third = stream;
        this.first = colorOps;
        this.second = actionChain;
        this.size = f;
        this.changed = i;
        this.changedFlags = i2;
    }
}
