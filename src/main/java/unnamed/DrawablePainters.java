/*
 * Turns an Android Drawable into a painter that is remembered in the composer across
 * recompositions.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawablePainters {
    public static final LazyValue painterCache = LazyFactory.lazy(LazyMode.NONE, new IndexedLambda(23));

    public static final PainterBase rememberDrawablePainter(Drawable drawable, UiComposer composer) {
        // Each of the two groups opened here needs its matching endGroup call below before
        // returning.
        composer.startGroup(1756822313);
        composer.startGroup(289266787);
        boolean changed = composer.changed(drawable);
        Object remembered = composer.rememberedValue();
        // A new painter is built when the drawable changed or nothing has been remembered yet;
        // otherwise the earlier painter is reused.
        if (changed || remembered == ComposerDefaults.EMPTY) {
            // A ColorDrawable becomes a flat color painter. Any other drawable is mutated first,
            // and a null from mutate fails at once.
            if (drawable instanceof ColorDrawable) {
                remembered = new SolidColorPainter(Objects2.colorOf(((ColorDrawable) drawable).getColor()));
            } else {
                remembered = new MutableDrawablePainter((Drawable) Objects.requireNonNull(drawable.mutate()));
            }
            composer.updateRememberedValue(remembered);
        }
        PainterBase painterBase = (PainterBase) remembered;
        composer.endGroup(false);
        composer.endGroup(false);
        return painterBase;
    }
}
