/*
 * Captures every argument of a CLImageKt.clImage call so that the call can be made later through
 * the two-argument p83 invoke. The constructor only stores its parameters, and invoke forwards
 * them unchanged, adding the tc3 it receives as its first argument. invoke always returns cx8.a.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.components.VideoOptions;

public final class ClImageLambda implements p83 {
    public final gg1 alignment;
    public final String contentDescription;
    public final u41 contentScale;
    public final VideoOptions videoOptions;

    public final int variant;
    public final Object model;
    public final f85 modifier;
    public final e83 callback;
    public final int flags;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        cx8 unit = cx8.a;
        // Sets bit 0 of the stored flags before a55.D receives the value; flags 4 becomes 5, and
        // flags 5 stays 5.
        int changed = this.flags | 1;
        // All three branches make the identical call, so the variant value does not change what
        // invoke does.
        switch (kind) {
            case 0: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).getClass();
                CLImageKt.clImage(model, modifier, alignment, contentDescription, contentScale, videoOptions, callback, composer, a55.D(changed), defaults);
                return unit;
            }
            case 1: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).getClass();
                CLImageKt.clImage(model, modifier, alignment, contentDescription, contentScale, videoOptions, callback, composer, a55.D(changed), defaults);
                return unit;
            }
            default: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).getClass();
                CLImageKt.clImage(model, modifier, alignment, contentDescription, contentScale, videoOptions, callback, composer, a55.D(changed), defaults);
                return unit;
            }
        }
    }

    /**
     * defaults is forwarded to clImage exactly as given, while flags gets bit 0 set each time
     * invoke runs.
     */
    public ClImageLambda(Object model, f85 modifier, gg1 alignment, String contentDescription, u41 contentScale, VideoOptions videoOptions, e83 callback, int flags, int defaults, int variant) {
        this.variant = variant;
        this.model = model;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentDescription = contentDescription;
        this.contentScale = contentScale;
        this.videoOptions = videoOptions;
        this.callback = callback;
        this.flags = flags;
        this.defaults = defaults;
    }
}
