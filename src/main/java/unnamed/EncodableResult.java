/*
 * Loads a result node on demand by asking the pair to read the object between start and index.
 */
package unnamed;

import java.io.IOException;

public class EncodableResult implements Encodable, LoadableObject {

  public final int start;
  public final int index;
  public final ValuePair pair;

  public EncodableResult(int start, int index, ValuePair pair) {
    this.start = start;
    this.index = index;
    this.pair = pair;
  }

  @Override
  public final ResultNode toNode() {
    // toNode cannot throw IOException, so a load failure is rethrown as a ParsingException that
    // carries its message.
    try {
      return this.loadObject();
    } catch (IOException e) {
      throw new ParsingException(e.getMessage(), 0);
    }
  }

  @Override
  public ResultNode loadObject() throws IOException {
    return pair.readObject(this.start, this.index);
  }

}
