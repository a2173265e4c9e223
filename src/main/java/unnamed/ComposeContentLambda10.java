/*
 * A two-argument callback that replays one of three captured drawing calls with a Composer: the
 * logo art draw, the QR code draw or the service avatar. Each constructor fixes the variant in
 * switching_field and stores its arguments in the shared primary, secondary, tertiary, modifier,
 * size and flags fields, whose real types depend on the variant. invoke then casts those fields
 * back and forwards them together with the passed Composer.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.QrCodeKt;
import com.k2.consolelauncher.core.presentation.components.QrMatrix;
import com.k2.consolelauncher.core.presentation.components.ServiceAvatarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoArt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoFxKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoRender;

public final class ComposeContentLambda10 implements BinaryInvokable {
    /**
     * Set to 0 for the logo art call, 1 for the QR code call and 2 for the avatar call, and only
     * the constructors set it.
     */
    public final int switching_field;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final ActionChain modifier;
    public final float size;
    public final int flags;

    public ComposeContentLambda10(LogoArt primary, LogoRender secondary, ShortcutId tertiary, ActionChain modifier, float size, int flags) {
        this.switching_field = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    public ComposeContentLambda10(QrMatrix qrMatrix, ActionChain actionChain, float size, FontSpec fontSpec, Function0 function0, int flags) {
        this.switching_field = 1;
        this.primary = qrMatrix;
        this.modifier = actionChain;
        this.size = size;
        // In this variant secondary holds a FontSpec and tertiary holds a Function0, an order that
        // differs from the first constructor's.
        this.secondary = fontSpec;
        this.tertiary = function0;
        this.flags = flags;
    }

    public ComposeContentLambda10(Object primary, float size, ComposableLambda2 secondary, ActionChain modifier, BinaryInvokable tertiary, int flags) {
        this.switching_field = 2;
        this.primary = primary;
        this.size = size;
        this.secondary = secondary;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The second argument is only null-checked through getClass(), and its value
                    // is not used. The stored flags get their lowest bit set before
                    // ChangedFlags.update, and the result becomes the callee's last argument.
                    int D = ChangedFlags.update(this.flags | 1);
                    LogoFxKt.drawLogoArt((LogoArt) this.primary, (LogoRender) this.secondary, (ShortcutId) this.tertiary, this.modifier, this.size, composer, D);
                    return UnitValue.INSTANCE;
                }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int D2 = ChangedFlags.update(this.flags | 1);
                QrCodeKt.DrawQrCode((QrMatrix) this.primary, this.modifier, this.size, (FontSpec) this.secondary, (Function0) this.tertiary, composer2, D2);
                return UnitValue.INSTANCE;
            }
            // Reached for switching_field 2, the value that only the third constructor assigns.
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int D3 = ChangedFlags.update(this.flags | 1);
                ServiceAvatarKt.ServiceAvatar(this.primary, this.size, (ComposableLambda2) this.secondary, this.modifier, (BinaryInvokable) this.tertiary, composer3, D3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
