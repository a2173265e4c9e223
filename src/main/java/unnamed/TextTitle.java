/*
 * Title view whose title is the text of its source, read as a TextMessage2.
 */
package unnamed;

public final class TextTitle extends TitledBase {

  @Override
  public final String getTitle() {
    return ((TextMessage2)source).getText();
  }

  public TextTitle(BaseProto proto) {
    super(proto);
  }
}
