/*
 * Serves a fixed byte string as a body with a set media type: length is the byte string's size and
 * write copies the whole byte string into the sink.
 */
package unnamed;

public final class ContentBody extends ByteSource3 {
    public final MediaType contentType;
    public final ByteString2 content;

    public ContentBody(MediaType mediaType, ByteString2 byteString) {
        this.contentType = mediaType;
        this.content = byteString;
    }

    @Override // unnamed.ByteSource3
    public final long length() {
        // The reported length matches what write emits, since both read the same content.
        return this.content.size();
    }

    @Override // unnamed.ByteSource3
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // unnamed.ByteSource3
    public final void write(BufferSink bufferSink) {
        bufferSink.writeByteString(this.content);
    }
}
