package unnamed;

/**
 * Pairs a tag with display text; toString yields only the text, so the tag is not shown when the
 * object is rendered as a string.
 */
public final class NamedText extends BaseLabel {
    public final String tag;
    public final String text;

    public NamedText(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
