/*
 * Encodes an array of Encodable elements as one tagged, length-prefixed element with tag value 49,
 * in one of two styles chosen by kind. Kind 0, set only by the boolean constructor, converts
 * elements with toPrimitive2 and writes through a buffer. Kind 1 uses toDerObject and a writer.
 * The content length is computed once and cached in size, which encodedLength and writeTo share.
 */
package unnamed;

import java.io.IOException;

public final class SizedFieldArray extends EncodableArray {
    public final int kind;
    /**
     * Cached content length in bytes. -1 means not yet computed, and no shown code resets it once
     * it is set.
     */
    public int size = -1;

    public SizedFieldArray(Encodable[] items) {
        super(false, items);
        this.kind = 1;
    }

    /**
     * The only constructor that gives kind 0; flag is passed straight to the superclass.
     */
    public SizedFieldArray(boolean flag, Encodable[] items) {
        super(flag, items);
        this.kind = 0;
    }

    public SizedFieldArray(EncodableVector vector) {
        super(vector);
        this.kind = 1;
    }

    public SizedFieldArray(Encodable[] first, Encodable[] second) {
        super(first, second);
        this.kind = 1;
    }

    public SizedFieldArray() {
        this.kind = 1;
    }

    /**
     * Derives the total length from the content size, computing and caching that size first if
     * needed, and passes withTag on to lengthOf.
     */
    @Override
    public final int encodedLength(boolean withTag) {
        switch (kind) {
            case 0:
                return ASN1OutputStream.lengthOf(computeNestedSize(), withTag);
            default:
                return ASN1OutputStream.lengthOf(computeCompactSize(), withTag);
        }
    }

    @Override
    public ResultNode toPrimitive2() {
        // For kind 0 with no encoding, conversion is left to the superclass; in every other case
        // the array is its own result.
        switch (this.kind) {
            case 0:
                if (encoding == null) {
                    return super.toPrimitive2();
                }
                break;
        }
        return this;
    }

    @Override
    public final void writeTo(ASN1OutputStream out, boolean withTag) throws IOException {
        switch (this.kind) {
            case 0:
                out.writeTag(49, withTag);
                EncodedBuffer openBuffer = out.openBuffer();
                Encodable[] items = elements;
                int length = items.length;
                // Small sets are converted once so the total length is known up front
                if (size < 0 && length <= 16) {
                    ResultNode[] primitives = new ResultNode[length];
                    int total = 0;
                    for (int index = 0; index < length; index++) {
                        ResultNode primitive = items[index].toPrimitive().toPrimitive2();
                        primitives[index] = primitive;
                        total += primitive.encodedLength(true);
                    }
                    size = total;
                    out.writeLength(total);
                    for (int index = 0; index < length; index++) {
                        primitives[index].writeTo(openBuffer, true);
                    }
                    return;
                }
                // Arrays with more than 16 elements, or with a size already known, take the length
                // from the cache or from computeNestedSize. Each element is then converted again
                // while writing; for example, 20 elements of 3 bytes each write a length of 60.
                out.writeLength(computeNestedSize());
                for (int index = 0; index < length; index++) {
                    items[index].toPrimitive().toPrimitive2().writeTo(openBuffer, true);
                }
                return;
            default:
                out.writeTag(49, withTag);
                ValueWriter openWriter = out.openWriter();
                Encodable[] values = elements;
                int count = values.length;
                // Same single-pass path as kind 0, except that each element is converted with
                // toDerObject and written through the writer.
                if (size < 0 && count <= 16) {
                    ResultNode[] nodes = new ResultNode[count];
                    int sum = 0;
                    for (int index = 0; index < count; index++) {
                        ResultNode node = values[index].toPrimitive().toDerObject();
                        nodes[index] = node;
                        sum += node.encodedLength(true);
                    }
                    size = sum;
                    out.writeLength(sum);
                    for (int index = 0; index < count; index++) {
                        openWriter.write(nodes[index]);
                    }
                    return;
                }
                // Here the writer receives each element's toPrimitive result, with the length
                // taken from computeCompactSize.
                out.writeLength(computeCompactSize());
                for (int index = 0; index < count; index++) {
                    openWriter.write(values[index].toPrimitive());
                }
                return;
        }
    }

    @Override
    public final ResultNode toDerObject() {
        switch (this.kind) {
            default:
                return this;
        }
    }

    /**
     * Sums the encoded length, tag included, of each element's toDerObject form. The loop runs
     * only while size is negative; later calls return the cached value.
     */
    public int computeCompactSize() {
        if (size < 0) {
            int total = 0;
            for (Encodable encodable : elements) {
                total += encodable.toPrimitive().toDerObject().encodedLength(true);
            }
            size = total;
        }
        return size;
    }

    /**
     * Works like computeCompactSize but measures toPrimitive2 forms. Both share size, so whichever
     * runs first fixes the cached value.
     */
    public int computeNestedSize() {
        if (size < 0) {
            int total = 0;
            for (Encodable encodable : elements) {
                total += encodable.toPrimitive().toPrimitive2().encodedLength(true);
            }
            size = total;
        }
        return size;
    }
}
