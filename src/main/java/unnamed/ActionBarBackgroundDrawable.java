/*
 * A Drawable whose behavior is chosen by an integer kind set in the constructor. With kind 0 it
 * paints the backgrounds of the ActionBarContainer held in target, and with any other kind it
 * hands drawing to the Painter held in target. For the container, draw and getOutline use the
 * container's i0 flag to pick which of its drawables to use. Alpha and color filters are ignored
 * for every kind, and opacity is fixed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    /**
     * 0 means target must be an ActionBarContainer, and any other value means it must be a
     * Painter; a mismatched pair fails with ClassCastException on the first draw.
     */
    public final int kind;
    public final Object target;

    private final void setAlphaInternal(int i) {
    }

    private final void setLevelInternal(int i) {
    }

    private final void setFilterInternal(ColorFilter colorFilter) {
    }

    private final void setTintInternal(ColorFilter colorFilter) {
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // While i0 is false, f0 is painted first and g0 over it, and g0 only when j0 is
                // also set. While i0 is true, only h0 is painted. A null drawable is skipped in
                // both cases.
                if (!actionBarContainer.i0) {
                    Drawable drawable = actionBarContainer.f0;
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                    Drawable drawable2 = actionBarContainer.g0;
                    if (drawable2 != null && actionBarContainer.j0) {
                        drawable2.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable drawable3 = actionBarContainer.h0;
                if (drawable3 != null) {
                    drawable3.draw(canvas);
                    return;
                }
                return;
            default:
                ((Painter) this.target).draw(canvas);
                return;
        }
    }

    @Override
    public final int getOpacity() {
        // Both branches return 0, so the reported opacity never depends on kind.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (this.kind) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // The outline follows the same choice as draw: f0 while i0 is false and h0 while
                // it is true. g0 never adds to the outline, and a null drawable leaves the outline
                // untouched.
                if (!actionBarContainer.i0) {
                    Drawable drawable = actionBarContainer.f0;
                    if (drawable != null) {
                        drawable.getOutline(outline);
                        return;
                    }
                    return;
                } else if (actionBarContainer.h0 != null) {
                    actionBarContainer.h0.getOutline(outline);
                    return;
                } else {
                    return;
                }
            default:
                // Painter-backed instances fall back to Drawable's default outline.
                super.getOutline(outline);
                return;
        }
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha has no effect for any kind.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Color filters have no effect for any kind.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * The target object comes before the kind, which is the reverse of the field order.
     */
    public ActionBarBackgroundDrawable(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
