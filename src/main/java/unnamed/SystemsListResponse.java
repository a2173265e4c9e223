/*
 * Serializable response pairing a header with a systems list payload. The mask-taking constructor
 * rejects data that lacks either field, and equality, hashing and the text form cover both fields.
 */
package unnamed;

@TargetType
public final class SystemsListResponse {
    public static final SystemsListCompanion Companion = new SystemsListCompanion();

    public final ResponseHeader header;

    public final SystemsListData response;

    public SystemsListResponse(int i, ResponseHeader header, SystemsListData response) {
        // Both fields are required: bits 0 and 1 of the mask must be set.
        if (3 != (i & 3)) {
            // Example: mask 1 has bit 1 clear, so this reports the response field as missing; the
            // throw after it makes sure construction stops.
            SerializationErrors.throwMissingFields(i, 3, SystemsListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.header = header;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemsListResponse)) {
            return false;
        }
        SystemsListResponse listResponse = (SystemsListResponse) other;
        if (!Objects2.areEqual(this.header, listResponse.header)) {
            return false;
        }
        if (!Objects2.areEqual(this.response, listResponse.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly, so this assumes neither is null.
        return this.response.hashCode() + (this.header.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SystemsListResponse(header=" + this.header + ", response=" + this.response + ')';
    }
}
