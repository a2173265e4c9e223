/*
 * Stores every argument of one TextComposables.Text call so the same text can be drawn again later
 * from a composer alone. The constructor takes the values in Text's own order, leaving out the
 * composer. invoke then replays Text with those stored values, the composer passed to it, and
 * change flags refreshed through ChangedFlags.update. Field and parameter names are kept as they
 * stand even where a name and its type differ, such as $fontWeight holding a FontStyleValue. Both
 * fields and parameters must stay in Text's order, or values would reach the wrong parameters.
 */
package unnamed;

public final class TextComposable implements BinaryInvokable {
    /**
     * The three int fields are passed on as Text's bit-mask arguments. Only $changed is changed
     * before use.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final FontStyleValue $fontWeight;
    public final long $letterSpacing;
    public final int $maxLines;
    public final int $minLines;
    public final TextStyleSpec $paragraphStyle;
    public final boolean $softWrap;
    public final AutoSizeSpec $style;
    public final long $color;
    public final int $overflow;
    public final String $text;
    public final ActionChain $modifier;
    public final long $fontSize;
    public final FontWeightValue $weight;
    public final FontFamilies $fontFamily;
    public final TextAlignValue $textAlign;
    public final long $lineHeight;
    public final UnaryCallback $onTextLayout;

    public TextComposable(String text, ActionChain modifier, long color, AutoSizeSpec style, long fontSize, FontStyleValue fontWeight, FontWeightValue weight, FontFamilies fontFamily, long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, UnaryCallback onTextLayout, TextStyleSpec paragraphStyle, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$style = style;
        this.$fontSize = fontSize;
        this.$fontWeight = fontWeight;
        this.$weight = weight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
        this.$paragraphStyle = paragraphStyle;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object first, Object second) {
        tc3 composer = (tc3) first;
        ((Integer) second).intValue();
        // The lowest bit is set on $changed before the update. For example, a stored 0 becomes 1
        // first, while $changed1 goes through update without it.
        int changed = ChangedFlags.update(this.$changed | 1);
        int changed1 = ChangedFlags.update(this.$changed1);
        // $default is forwarded as stored, with no update.
        TextComposables.Text(this.$text, this.$modifier, this.$color, this.$style, this.$fontSize, this.$fontWeight, this.$weight, this.$fontFamily, this.$letterSpacing, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$onTextLayout, this.$paragraphStyle, composer, changed, changed1, this.$default);
        return UnitValue.INSTANCE;
    }
}
