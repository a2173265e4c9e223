/*
 * Drawable.ConstantState that forwards theme and configuration queries to a wrapped state. Each
 * new drawable becomes a VectorDrawableWrapper around the VectorDrawable that the wrapped state
 * produces. The three newDrawable overloads take the same steps and differ only in the resources
 * and theme they pass to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorConstantStateWrapper(Drawable.ConstantState constantState) {
        delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        WrappedVectorDrawable wrapper = new VectorDrawableWrapper();
        // The delegate's drawable must be a VectorDrawable; anything else fails this cast.
        wrapper.delegate = (VectorDrawable) delegate.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        WrappedVectorDrawable wrapper = new VectorDrawableWrapper();
        // The resources go to the delegate unchanged.
        wrapper.delegate = (VectorDrawable) delegate.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedVectorDrawable wrapper = new VectorDrawableWrapper();
        // As above, with the theme passed along as well.
        wrapper.delegate = (VectorDrawable) delegate.newDrawable(resources, theme);
        return wrapper;
    }
}
