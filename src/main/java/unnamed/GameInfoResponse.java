/*
 * Serializable value holding a header and a response payload, with equality, hashing and text all
 * built from those two fields.
 */
package unnamed;

@SerializableType
public final class GameInfoResponse {
    public static final GameInfoResponseCompanion Companion = new GameInfoResponseCompanion();
    public final GameInfoHeader header;
    public final GameInfoPayload response;

    /**
     * seenMask records which fields the deserializer saw: bit 0 for header and bit 1 for response.
     * Both are required, so a mask that lacks either bit, such as 1 or 2, goes to
     * throwMissingField.
     */
    public GameInfoResponse(int seenMask, GameInfoHeader header, GameInfoPayload gameInfoPayload) {
        if (3 != (seenMask & 3)) {
            CertificateUtils.throwMissingField(seenMask, 3, GameInfoResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.header = header;
        this.response = gameInfoPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameInfoResponse)) {
            return false;
        }
        GameInfoResponse gameInfoResponse = (GameInfoResponse) obj;
        if (!Objects2.equal(this.header, gameInfoResponse.header)) {
            return false;
        }
        return Objects2.equal(this.response, gameInfoResponse.response);
    }

    @Override
    public final int hashCode() {
        // Computes header hash times 31 plus response hash, using the same two fields that equals
        // compares.
        return this.response.hashCode() + (this.header.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GameInfoResponse(header=" + this.header + ", response=" + this.response + ")";
    }
}
