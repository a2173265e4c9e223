/*
 * Adds nothing to SerialCodec; both arguments go straight to the superclass constructor.
 */
package unnamed;

public final class ViewHolderAdapter extends SerialCodec {
    public ViewHolderAdapter(DescriptorSource composer, Key2 context) {
        super(composer, context);
    }
}
