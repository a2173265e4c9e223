/*
 * Holds every argument for one ClSecretField call and replays that call each time it is invoked
 * with a composer and an Integer. The constructor only stores the arguments; invoke passes them
 * through unchanged, in the same order, together with the composer. The only argument it alters is
 * the changed mask, which it ORs with 1 and passes through a55.D. The Integer argument is only
 * null-checked, and invoke always returns cx8.a.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;

public final class SecretFieldContent implements p83 {
    public final o81 $colors;
    public final int $changed;
    public final int $changedDefault;
    public final p94 $interactionSource;
    public final String $label;
    public final int $maxLines;
    public final int $minLines;
    public final e83 $onValueChange;
    public final String $placeholder;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final gk7 $tabShape;
    public final ng1 $tabStyle;
    public final p83 $trailingIcon;
    public final f85 $visualTransformation;
    public final boolean $enabled;

    public SecretFieldContent(String str, e83 onValueChange, o81 colors, String str2,
            f85 transformation, boolean z, boolean z2, boolean z3, p83 trailingIcon, int i, int i2, p94 p94Var,
            gk7 tabShape, ng1 ng1Var, int i3, int i4) {
        this.$label = str;
        this.$onValueChange = onValueChange;
        this.$colors = colors;
        this.$placeholder = str2;
        this.$visualTransformation = transformation;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$singleLine = z3;
        this.$trailingIcon = trailingIcon;
        this.$minLines = i;
        this.$maxLines = i2;
        this.$interactionSource = p94Var;
        this.$tabShape = tabShape;
        this.$tabStyle = ng1Var;
        this.$changed = i3;
        this.$changedDefault = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tc3 composer = (tc3) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags are ORed with 1 before a55.D; the default mask is passed on
        // unchanged.
        int changedFlags = a55.D(this.$changed | 1);
        int i = this.$changedDefault;
        ClSecretFieldKt.ClSecretField(this.$label, this.$onValueChange, this.$colors, this.$placeholder, this.$visualTransformation, this.$enabled, this.$readOnly, this.$singleLine, this.$trailingIcon, this.$minLines, this.$maxLines, this.$interactionSource, this.$tabShape, this.$tabStyle, composer, changedFlags, i);
        return cx8.a;
    }
}
