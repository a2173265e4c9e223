/*
 * Wraps the TextureView(Context) constructor as a one-argument callback. The shared INSTANCE gives
 * its base class arity 1, the owner class and the constructor signature, and each invoke builds a
 * new TextureView for the given context.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

public final class TextureViewConstructor extends FunctionReferenceWrapper implements UnaryCallback {
    public static final TextureViewConstructor INSTANCE =
            new TextureViewConstructor(1, TextureView.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        Context context = (Context) p0;
        context.getClass();
        return new TextureView(context);
    }

    public TextureViewConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
