/*
 * Renders content inside a node whose size comes from a ClWindowOverride and whose modifier chain
 * depends on a scale. Kind 0 does the node setup directly. Any other kind wraps a new kind-0
 * instance with the same override, scale and content through mq1.Q and hands it to
 * ClLayoutKt.ProvideClLayout, so the outer kind delegates to the inner one. Both kinds call V()
 * instead when the S check on the tc3 fails.
 */
package unnamed;

import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClWindowOverride;

public final class WindowOverrideContent implements p83 {
    public final int kind;
    public final ClWindowOverride windowOverride;
    public final float scale;
    public final o81 content;

    public WindowOverrideContent(ClWindowOverride clWindowOverride, float f, o81 content, int i) {
        this.kind = i;
        this.windowOverride = clWindowOverride;
        this.scale = f;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o81 content = this.content;
        cx8 unitValue = cx8.a;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                tc3 composer = (tc3) obj;
                // S receives bit 0 of the int and whether bits 0 and 1 differ from 2: for 2 the
                // second argument is false, and for 3 it is true.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    c85 companion = c85.b;
                    ClWindowOverride clWindowOverride = this.windowOverride;
                    f85 sizeModifier = vs7.j(companion, clWindowOverride.widthDp, clWindowOverride.heightDp);
                    // The FloatLambda is rebuilt and stored with m0 only when c(scale) reports
                    // true or N() returns ha1.a; otherwise the instance from N() is reused.
                    boolean changed = composer.c(this.scale);
                    Object cached = composer.N();
                    if (changed || cached == ha1.a) {
                        cached = new FloatLambda(this.scale, 11);
                        composer.m0(cached);
                    }
                    f85 layerModifier = p93.i(gz9.t(sizeModifier, (e83) cached));
                    o05 measurePolicy = yh0.d(ag2.X, true);
                    int hashCode = Long.hashCode(composer.T);
                    k46 localMap = composer.l();
                    f85 materialized = jy.M(composer, layerModifier);
                    // Reading ba1.d initializes ba1, and getClass throws if the field is null; the
                    // returned class is discarded.
                    ba1.d.getClass();
                    jb1 nodeFactory = aa1.b;
                    composer.g0();
                    // Reads the tc3's S field, not its S method. When the field is set, k is
                    // called with nodeFactory; otherwise p0 is called.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    yz4.v(aa1.f, composer, measurePolicy);
                    yz4.v(aa1.e, composer, localMap);
                    Integer compositeKey = Integer.valueOf(hashCode);
                    yz4.v(aa1.g, composer, compositeKey);
                    yz4.u(aa1.h, composer);
                    yz4.v(aa1.d, composer, materialized);
                    // content is invoked only after the aa1 keys have been set through yz4.
                    pl1.u(0, content, composer, true);
                    break;
                } else {
                    composer.V();
                    break;
                }
            default:
                tc3 hostComposer = (tc3) obj;
                if (hostComposer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The inner instance is always built with kind 0, so this call cannot recurse
                    // into the default branch again.
                    ClLayoutKt.ProvideClLayout(mq1.Q(38870277, new WindowOverrideContent(this.windowOverride, this.scale, content, 0), hostComposer), hostComposer, 6);
                    break;
                } else {
                    hostComposer.V();
                    break;
                }
        }
        return unitValue;
    }
}
