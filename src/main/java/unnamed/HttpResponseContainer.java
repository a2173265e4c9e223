/*
 * Immutable pair of an expected response type and the response object, with value equality over
 * both fields.
 */
package unnamed;

public final class HttpResponseContainer {

    /**
     * Expected type of the response.
     */
    public final TypeInfo expectedType;

    /**
     * The actual response content.
     */
    public final Object response;

    public HttpResponseContainer(TypeInfo typeInfo, Object obj) {
        this.expectedType = typeInfo;
        this.response = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer httpResponseContainer = (HttpResponseContainer) obj;
        // Both fields are compared with ObjectUtils.areEqual, and only another
        // HttpResponseContainer can be equal.
        return ObjectUtils.areEqual(this.expectedType, httpResponseContainer.expectedType) && ObjectUtils.areEqual(this.response, httpResponseContainer.response);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as response hash plus 31 times the type hash; for example, 5 +
        // 31 × 2 = 67. Int overflow wraps around.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ")";
    }
}
