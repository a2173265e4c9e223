/*
 * Holds a decoded response made of a success flag and a JSON payload, with equality over both
 * fields. The constructor takes a bitmask of the fields seen during decoding and goes to the error
 * path unless both are present.
 */
package unnamed;

@TargetType
public final class ApiResponse {
    public static final ApiResponseCompanion Companion = new ApiResponseCompanion();
    public final boolean success;
    public final JsonPayload data;

    public ApiResponse(int seen, boolean success, JsonPayload data) {
        // Bit 0 marks success and bit 1 marks data. A mask of 1 or 2, for example, is handed to
        // the missing-field error with the serializer's descriptor before any field is assigned.
        if (3 != (seen & 3)) {
            SerializationErrors.missingField(seen, 3, ApiResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponse)) {
            return false;
        }
        ApiResponse apiResponse = (ApiResponse) other;
        if (this.success != apiResponse.success) {
            return false;
        }
        if (!Equality.areEqual(this.data, apiResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, with the success hash multiplied by 31.
        int result = Boolean.hashCode(this.success) * 31;
        return this.data.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Response(success=" + this.success + ", data=" + this.data + ")";
    }
}
