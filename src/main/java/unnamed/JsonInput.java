/*
 * Decoder that also exposes the current element and the codec in use.
 */
package unnamed;

public interface JsonInput extends Visitable, CompositeDecoder {
  public SerializedBase element();

  public SerialCodec codec();
}
