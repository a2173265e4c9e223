/*
 * Three-argument composable callback with two uses chosen by kind. A nonzero kind draws a filled
 * dialog button with text from a string resource, passing on the stored Function0 and enabled
 * flag. Kind 0 takes an ActionChain and returns it extended with a click callback. That callback
 * is remembered across calls until one of its inputs changes.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;

public final class DialogButtonContent implements ComposeLambda32 {
    public final int kind;
    public final Function0 label;
    public final boolean enabled;

    public DialogButtonContent(int n, Function0 lambdaBase, boolean bl) {
        this.kind = n;
        this.label = lambdaBase;
        this.enabled = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n2 = this.kind;
        boolean bl = false;
        if (n2 != 0) {
            LayoutScope layoutScope = (LayoutScope)object;
            Composer composer = (Composer)object2;
            int n = (Integer)object3;
            layoutScope.getClass();
            // The second argument is true unless the 0x11 bits of the flags equal exactly 16: n =
            // 16 gives false, while n = 0 or 17 gives true. When S returns false, V runs instead
            // of drawing.
            if (composer.S(n & 1, (n & 0x11) != 16 ? true : bl)) {
                String str = StringResources.H(2131886167, composer);
                float dividerSpacing = WallpaperPackDetailPaneKt.dividerSpacing;
                ActionChain actionChain = LazyFactory.Q(ModifierCompanion.b, 0f, 0f, dividerSpacing, 0f, 11);
                ClDialogButtonKt.ClDialogButton(str, this.label, ClDialogButtonKind.Filled, null, actionChain, this.enabled, false, null, false, composer, 24960, 456);
            } else {
                composer.V();
            }
            return UnitValue.a;
        }
        ActionChain actionChain = (ActionChain)object;
        Composer composer = (Composer)object2;
        composer.c0(-196777734);
        long value = ((LocalValueHolder)composer.j(ValueHolderLocal.a)).a;
        // The changed flag combines the e, f and g results for the read value, the Function0 and
        // the enabled flag. A new ButtonClickLambda is built and stored with m0 only when one
        // reports a change or the slot holds EmptySlot.a; otherwise the remembered instance is
        // reused.
        boolean changed = composer.e(value);
        Function0 function0 = this.label;
        changed = changed | composer.f(function0);
        boolean b = this.enabled;
        changed = changed | composer.g(b);
        Object remembered = composer.N();
        if (changed || remembered == EmptySlot.a) {
            remembered = new ButtonClickLambda(value, function0, b);
            composer.m0(remembered);
        }
        ActionChain result = DrawContextHelper.y(actionChain, (UnaryCallback)remembered);
        composer.q(false);
        return result;
    }
}
