/*
 * Markup node carrying plain text. It provides no pause card and prints as TextChild: followed by
 * its text in single quotes.
 */
package unnamed;

public final class TextChild extends MarkupNode implements PauseCardProvider {
    public String text;

    @Override
    public final TextTransformLayer getCard() {
        return null;
    }

    @Override
    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
