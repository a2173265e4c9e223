/*
 * Shared font family constants: one default family, plus four generic families that each pair a
 * lowercase family name with a display label.
 */
package unnamed;

public abstract class FontFamilies {
    public static final DefaultFontFamily DEFAULT = new DefaultFontFamily();
    public static final NamedText SANS_SERIF = new NamedText("sans-serif", "FontFamily.SansSerif");
    public static final NamedText SERIF = new NamedText("serif", "FontFamily.Serif");
    public static final NamedText MONOSPACE = new NamedText("monospace", "FontFamily.Monospace");
    public static final NamedText CURSIVE = new NamedText("cursive", "FontFamily.Cursive");
}
