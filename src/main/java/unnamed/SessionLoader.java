/*
 * A SerialCodec subclass that adds nothing beyond passing the descriptor source and key to the
 * superclass constructor.
 */
package unnamed;

public final class SessionLoader extends SerialCodec {
    public SessionLoader(DescriptorSource descriptorSource, Key2 key2) {
        super(descriptorSource, key2);
    }
}
