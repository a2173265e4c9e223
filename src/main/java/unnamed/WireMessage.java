/*
 * An EncodedSet that writes its fields under tag 49 through EncodingOutput.writeEncoded. It
 * computes its size as a fixed header plus each field's tagged primitive size.
 */
package unnamed;

import java.io.IOException;

public final class WireMessage extends EncodedSet {
    @Override
    public final void writeTo(EncodingOutput out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 49, fields);
    }

    @Override
    public final int getSerializedSize(boolean withTag) {
        int size;
        // The header counts 4 with the tag and 3 without; two fields of size 5 give 13 without the
        // tag and 14 with it.
        if (withTag) {
            size = 4;
        } else {
            size = 3;
        }
        Encodable[] fields = this.fields;
        for (Encodable field : fields) {
            size += field.toPrimitive().getSerializedSize(true);
        }
        return size;
    }

    public WireMessage(EncodableList source) {
        super(source);
    }

    public WireMessage(boolean ordered, Encodable[] fields) {
        super(ordered, fields);
    }
}
