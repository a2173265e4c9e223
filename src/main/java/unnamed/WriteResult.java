/*
 * Value holder for one WriteResponse with equality, hashing and string form based on that
 * response.
 */
package unnamed;

public final class WriteResult {
    public final WriteResponse response;

    public WriteResult(WriteResponse response) {
        this.response = response;
    }

    @Override
    public final String toString() {
        return "WriteResult(response=" + this.response + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Two results are equal when Objects2.areEqual holds for their responses.
        return this == obj || ((obj instanceof WriteResult) && Objects2.areEqual(this.response, ((WriteResult) obj).response));
    }

    @Override
    public final int hashCode() {
        WriteResponse response = this.response;
        // A null response hashes to 0; otherwise the response's own hash is used.
        if (response == null) {
            return 0;
        }
        return response.hashCode();
    }
}
