/*
 * A two-argument callback taking a composer and change flags, whose kind is fixed by the
 * constructor used. Kind 0 lays out a shortcut menu card in one of three arrangements chosen by
 * ShortcutMenuCardLayout, then adds a ClTouchBackButton. Kind 1 forwards its stored values to
 * TopScreenLayersKt.TopLogo. The six Object fields are shared slots whose meaning depends on kind,
 * so each branch casts them back to the types its constructor stored.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.ClTouchBackButtonKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoLoad;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoStyle;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuCardLayout;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;

public final class ShortcutMenuLambda implements p83 {
    /**
     * 0 from the card constructor and 1 from the logo constructor, and invoke casts the slots
     * according to it.
     */
    public final int kind;
    /**
     * Under kind 0 the slots hold the layout, scope, padding, content, icon and fallback state;
     * under kind 1 they hold the image model, label, style, load, shortcut id and modifier.
     */
    public final Object model;
    public final Object label;
    public final Object style;
    public final Object load;
    public final Object shortcutId;
    public final Object fallbackBox;
    /**
     * Kind 0 uses this only in layout 2 to size the icon box, and kind 1 passes it to TopLogo.
     */
    public final float weight;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        cx8 unit = cx8.a;
        Object fallbackBoxValue = this.fallbackBox;
        Object shortcutIdValue = this.shortcutId;
        Object loadValue = this.load;
        Object styleValue = this.style;
        Object labelValue = this.label;
        Object modelValue = this.model;
        switch (kind) {
            case 0: {
                ShortcutMenuCardLayout layout = (ShortcutMenuCardLayout) modelValue;
                ki0 scope = (ki0) labelValue;
                wu5 padding = (wu5) styleValue;
                o81 content = (o81) loadValue;
                o81 icon = (o81) shortcutIdValue;
                a08 fallbackValue = (fd5) fallbackBoxValue;
                tc3 composer = (tc3) composerObject;
                int changed = (Integer) changedObject;
                n31 focusScale = ShortcutMenuFrameKt.focusScale;
                od0 horizontalAlignment = ag2.m0;
                pu verticalArrangement = xx5.c;
                Integer contentFlags = 48;
                qd0 boxAlignment = ag2.X;
                Integer zero = 0;
                // Content is emitted only when composer.S returns true. It gets bit 0 of changed
                // and whether the low two bits differ from 2, so changed = 2 passes 0 and false.
                // Otherwise only V() runs and the card is not drawn.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Ordinal 0 gives a row with the icon box beside the content, 1 a column with
                    // the icon above the content, and 2 a column whose icon sits in a box sized
                    // from weight. Any other ordinal throws.
                    switch (layout.ordinal()) {
                        case 0: {
                            // Each branch opens with c0 and its own constant and ends with
                            // q(false). In between, every g0 is matched by a later q(true), so
                            // moving or dropping one of these calls unbalances the rest.
                            composer.c0(2049699934);
                            f85 sized = vs7.d(c85.b, 1.0F);
                            py6 rowPolicy = oy6.a(xx5.a, ag2.j0, composer, 0);
                            // The hash, locals and modifier are read before g0 and written to the
                            // node by the yz4 calls that follow it, in the same order for every
                            // node here.
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 modified = jy.M(composer, sized);
                            ba1.d.getClass();
                            jb1 factory = aa1.b;
                            composer.g0();
                            // When composer.S is true the node is built with k(factory), otherwise
                            // p0 is called; the same setters run after either path.
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            vl setPolicy = aa1.f;
                            yz4.v(setPolicy, composer, rowPolicy);
                            vl setLocals = aa1.e;
                            yz4.v(setLocals, composer, locals);
                            Integer hashCodeBoxed = hashCode;
                            vl setCompositeKeyHash = aa1.g;
                            yz4.v(setCompositeKeyHash, composer, hashCodeBoxed);
                            lf initializeNodeState = aa1.h;
                            yz4.u(initializeNodeState, composer);
                            vl setModifier = aa1.d;
                            yz4.v(setModifier, composer, modified);
                            float iconWeight = 0.4F;
                            // A weight must be above zero (else j04.a is called) and is capped at
                            // Float.MAX_VALUE. 0.4 passes unchanged, so the icon box takes 0.4 of
                            // the row against 0.6 for the content.
                            if (!(0.4F > 0.0)) {
                                j04.a("invalid weight; must be greater than zero");
                            }
                            f85 sizedInner = vs7.c(new lf4(0.4F > Float.MAX_VALUE ? Float.MAX_VALUE : iconWeight, true), 1.0F);
                            // The inner box uses boxAlignment, the same alignment used later to
                            // place the back button.
                            o05 measureState = yh0.d(boxAlignment, false);
                            int hashCode1 = Long.hashCode(composer.T);
                            k46 locals1 = composer.l();
                            f85 modified1 = jy.M(composer, sizedInner);
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            yz4.v(setPolicy, composer, measureState);
                            yz4.v(setLocals, composer, locals1);
                            // ko0.t takes the same hash, hash setter and init values that the
                            // outer node passes to yz4.v and yz4.u separately.
                            ko0.t(hashCode1, composer, setCompositeKeyHash, composer, initializeNodeState);
                            yz4.v(setModifier, composer, modified1);
                            // The icon gets changed flags 0 and is drawn inside the inner box,
                            // which the next q(true) closes before the content is added to the
                            // row.
                            icon.invoke(composer, zero);
                            composer.q(true);
                            if (!(0.6F > 0.0)) {
                                j04.a("invalid weight; must be greater than zero");
                            }
                            // The content receives its own weighted modifier and flags 48, where
                            // the icon was invoked with none.
                            content.invoke(vs7.c(new lf4(0.6F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.6F, true), 1.0F), composer,
                                    contentFlags);
                            // This q(true) closes the row, and q(false) closes the group opened by
                            // c0.
                            composer.q(true);
                            composer.q(false);
                            break;
                        }
                        case 1: {
                            composer.c0(2049708433);
                            f85 sized = vs7.d(c85.b, 1.0F);
                            // Layouts 1 and 2 build a column from xx5.c and ag2.m0 instead of the
                            // row policy used by layout 0.
                            r51 measurePolicy = p51.a(verticalArrangement, horizontalAlignment, composer, 0);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 modified = jy.M(composer, sized);
                            ba1.d.getClass();
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            vl setPolicy = aa1.f;
                            yz4.v(setPolicy, composer, measurePolicy);
                            vl setLocals = aa1.e;
                            yz4.v(setLocals, composer, locals);
                            vl setCompositeKeyHash = aa1.g;
                            Integer hashCodeBoxed = hashCode;
                            yz4.v(setCompositeKeyHash, composer, hashCodeBoxed);
                            lf initializeNodeState = aa1.h;
                            yz4.u(initializeNodeState, composer);
                            vl setModifier = aa1.d;
                            yz4.v(setModifier, composer, modified);
                            icon.invoke(composer, zero);
                            // Here the content is the only weighted child, at 1.0, and the icon
                            // sits directly in the column with no wrapping box.
                            content.invoke(vs7.e(new lf4(1.0F, true), 1.0F), composer, contentFlags);
                            composer.q(true);
                            composer.q(false);
                            break;
                        }
                        case 2: {
                            composer.c0(2049714539);
                            f85 sized = vs7.d(c85.b, 1.0F);
                            r51 measurePolicy = p51.a(verticalArrangement, horizontalAlignment, composer, 0);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 modified = jy.M(composer, sized);
                            ba1.d.getClass();
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            vl setPolicy = aa1.f;
                            yz4.v(setPolicy, composer, measurePolicy);
                            vl setLocals = aa1.e;
                            yz4.v(setLocals, composer, locals);
                            Integer hashCodeBoxed = hashCode;
                            vl setCompositeKeyHash = aa1.g;
                            yz4.v(setCompositeKeyHash, composer, hashCodeBoxed);
                            lf initializeNodeState = aa1.h;
                            yz4.u(initializeNodeState, composer);
                            vl setModifier = aa1.d;
                            yz4.v(setModifier, composer, modified);
                            // Unlike layout 0, the icon box is sized through vs7.f with the weight
                            // field, not through a fixed row weight.
                            f85 sizedInner = vs7.f(vs7.e(c85.b, 1.0F), weight);
                            o05 measureState = yh0.d(boxAlignment, false);
                            int hashCode1 = Long.hashCode(composer.T);
                            k46 locals1 = composer.l();
                            f85 modified1 = jy.M(composer, sizedInner);
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            yz4.v(setPolicy, composer, measureState);
                            yz4.v(setLocals, composer, locals1);
                            ko0.t(hashCode1, composer, setCompositeKeyHash, composer, initializeNodeState);
                            yz4.v(setModifier, composer, modified1);
                            icon.invoke(composer, zero);
                            // Closes the icon box, so the content that follows becomes the
                            // column's next child.
                            composer.q(true);
                            content.invoke(vs7.e(new lf4(1.0F, true), 1.0F), composer, contentFlags);
                            composer.q(true);
                            composer.q(false);
                            break;
                        }
                        default: {
                            // For an unknown ordinal, the result of dc8.m is thrown with the
                            // constant 2049698278 and the composer.
                            throw dc8.m(2049698278, composer, false);
                        }
                    }
                    // Runs after any of the three layouts. The fallback state's current value is
                    // read on each pass and cast to b83, a no-argument function, which
                    // ClTouchBackButton receives.
                    b83 value = (b83) fallbackValue.getValue();
                    // Throws NullPointerException if scope is null, before the button is placed.
                    scope.getClass();
                    // The button is aligned by boxAlignment within the scope, then padded with the
                    // stored padding and ShortcutMenuFrameKt.gapSize.
                    ClTouchBackButtonKt.ClTouchBackButton(value, h35.M(h35.L(ji0.a.a(c85.b, boxAlignment), padding), ShortcutMenuFrameKt.gapSize), composer, 0, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                ImageModel model = (ImageModel) modelValue;
                String label = (String) labelValue;
                LogoStyle style = (LogoStyle) styleValue;
                LogoLoad load = (LogoLoad) loadValue;
                ShortcutId id = (ShortcutId) shortcutIdValue;
                f85 modifier = (f85) fallbackBoxValue;
                tc3 composer = (tc3) composerObject;
                Integer changed = (Integer) changedObject;
                // Throws NullPointerException for null flags; apart from that check, the incoming
                // value does not affect the result, since the flags passed on come from a55.D with
                // a constant.
                changed.getClass();
                int flags = a55.D(1572865);
                // Every stored logo value, plus weight, goes to TopLogo unchanged.
                TopScreenLayersKt.TopLogo(model, label, style, load, id, modifier, weight, composer, flags);
                return unit;
            }
        }
    }

    /**
     * The scope goes into label, padding into style, content into load, icon into shortcutId and
     * the fallback state into fallbackBox.
     */
    public ShortcutMenuLambda(ShortcutMenuCardLayout shortcutMenuCardLayout, ki0 scope, wu5 padding, o81 content, o81 icon, float weight, fd5 fallbackState) {
        this.kind = 0;
        this.model = shortcutMenuCardLayout;
        this.label = scope;
        this.style = padding;
        this.load = content;
        this.shortcutId = icon;
        this.weight = weight;
        this.fallbackBox = fallbackState;
    }

    /**
     * The modifier is stored in fallbackBox, and invoke reads it back as f85.
     */
    public ShortcutMenuLambda(ImageModel imageModel, String label, LogoStyle style, LogoLoad load, ShortcutId shortcutId, f85 modifier, float weight, int flags) {
        this.kind = 1;
        this.model = imageModel;
        this.label = label;
        this.style = style;
        this.load = load;
        this.shortcutId = shortcutId;
        this.fallbackBox = modifier;
        this.weight = weight;
    }
}
