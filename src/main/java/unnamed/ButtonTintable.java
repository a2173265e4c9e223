/*
 * Contract for views whose button drawable can be tinted with a color state list and a blend mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ButtonTintable {
    void setSupportButtonTintMode(PorterDuff.Mode mode);

    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList tint);
}
