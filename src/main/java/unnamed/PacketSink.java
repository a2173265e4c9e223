package unnamed;

/**
 * Contract for a consumer that is fed indexed packets from a ByteReader, told when input finishes,
 * and handed responses.
 */
public interface PacketSink {
    void consumePacket(int index, ByteReader buffer) throws MalformedContentException;

    void finish();

    void onResponse(RequestInfo requestInfo, ExtractorOutput2 output, ResponseCallback3 callback);
}
