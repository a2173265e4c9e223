/*
 * A ToggleButton that adds support tinting and emoji handling to the platform widget. The
 * constructor runs a theme check, then has the background helper, the compound-drawable helper and
 * the emoji helper read their settings from the same attributes and default style. Afterwards,
 * each drawable-state change and each new background or compound drawable sends the helpers back
 * to reapply their tints. The support tint getters and setters pass straight through to the helper
 * that owns that tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class CompatToggleButton extends ToggleButton {
    public final FloatKeyArray backgroundHelper;
    public final CompoundDrawableHelper compoundHelper;
    public EmojiTextHelper emojiHelper;

    public CompatToggleButton(Context context, AttributeSet set) {
        super(context, set, android.R.attr.buttonStyleToggle);
        ThemeChecker.check(this, getContext());
        FloatKeyArray floatKeyArray = new FloatKeyArray(this);
        this.backgroundHelper = floatKeyArray;
        floatKeyArray.loadFromAttributes(set, android.R.attr.buttonStyleToggle);
        CompoundDrawableHelper helper = new CompoundDrawableHelper(this);
        this.compoundHelper = helper;
        helper.loadFromAttributes(set, android.R.attr.buttonStyleToggle);
        getEmojiTextViewHelper().loadFromAttributes(set, android.R.attr.buttonStyleToggle);
    }

    /**
     * Creates the emoji helper on first use, so setAllCaps and setFilters get a helper even if
     * they run before the constructor body reaches it.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextHelper(this);
        }
        return this.emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        // Overrides reached from the superclass constructor run before this field is assigned, so
        // a null here means construction is still under way and tinting is skipped.
        if (floatKeyArray != null) {
            floatKeyArray.applyTint();
        }
        CompoundDrawableHelper helper = this.compoundHelper;
        if (helper != null) {
            helper.applyTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            // Null when the helper is absent, which can only happen while the superclass
            // constructor is still running.
            return floatKeyArray.getTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            return floatKeyArray.getTintMode();
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable1) {
        super.setBackgroundDrawable(drawable1);
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            // Lets the background helper react to the new background drawable, and is skipped
            // while the helper is still null during construction.
            floatKeyArray.onBackgroundDrawableSet();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            // The resource id goes to the background helper as well, unlike the drawable setter,
            // which passes nothing along.
            floatKeyArray.onBackgroundResourceSet(i);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable1, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable1, drawable2, drawable3, drawable4);
        CompoundDrawableHelper helper = this.compoundHelper;
        if (helper != null) {
            // Reapplies the stored compound tint to the drawables just handed to the superclass,
            // and the null check covers calls made during superclass construction.
            helper.applyTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable1, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable1, drawable2, drawable3, drawable4);
        CompoundDrawableHelper helper = this.compoundHelper;
        if (helper != null) {
            helper.applyTints();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The given filters pass through the emoji helper's compat implementation, and its
        // returned array is the one actually installed. The cast assumes that implementation is an
        // EmojiFilterSource.
        super.setFilters(((EmojiFilterSource) getEmojiTextViewHelper().compat.impl).getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            floatKeyArray.setTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        FloatKeyArray floatKeyArray = this.backgroundHelper;
        if (floatKeyArray != null) {
            floatKeyArray.setTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundDrawableHelper helper = this.compoundHelper;
        helper.setTintList(colorStateList);
        // The tint is applied straight after it is stored, rather than waiting for the next
        // drawable-state change.
        helper.applyTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundDrawableHelper helper = this.compoundHelper;
        helper.setTintMode(mode);
        helper.applyTints();
    }
}
