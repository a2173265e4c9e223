package unnamed;

import java.util.Locale;

public final class LabelFormatter {
    public final IntInterval range;
    public final SelectionPolicy selectionPolicy;
    public final hs1 inputFormat;
    public final String patternMessage;
    public final String rangeMessage;

    public LabelFormatter(IntInterval range, SelectionPolicy selectionPolicy, hs1 inputFormat, DisplayFormatter displayFormatter, String patternMessage, String rangeMessage, String extraMessage) {
        this.range = range;
        this.selectionPolicy = selectionPolicy;
        this.inputFormat = inputFormat;
        this.patternMessage = patternMessage;
        this.rangeMessage = rangeMessage;
    }

    /**
     * Returns the pattern message when no target is given, the range message when
     * the target's value lies outside the range, and an empty string otherwise.
     */
    public final String format(pr0 target, Locale contentLocale) {
        if (target == null) {
            return String.format(patternMessage, inputFormat.a.toUpperCase(Locale.ROOT));
        }
        int value = target.c;
        IntInterval range = this.range;
        if (!range.contains(value)) {
            return String.format(rangeMessage, LocaleFormatting.formatToString(range.start, contentLocale), LocaleFormatting.formatToString(range.end, contentLocale));
        }
        return "";
    }
}
