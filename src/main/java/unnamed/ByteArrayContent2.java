/*
 * Wraps a byte array as request content with a fixed length and a retry policy, and uses a shared
 * default policy when none is passed.
 */
package unnamed;

public final class ByteArrayContent2 extends ContentBase {
    public final Object data;
    public final RetryPolicy retryPolicy;
    public final long length;

    public ByteArrayContent2(RetryPolicy retryPolicy, Object obj) {
        this.data = obj;
        if (retryPolicy == null) {
            RetryPolicy instance = RetryPolicyDefaults.INSTANCE;
            retryPolicy = RetryPolicyDefaults.DEFAULT;
        }
        this.retryPolicy = retryPolicy;
        // Casting obj to byte[] here makes non-array data fail at construction, and the length is
        // fixed from this point on.
        this.length = ((byte[]) obj).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override
    public final RetryPolicy getMediaType() {
        return this.retryPolicy;
    }

    @Override
    public final byte[] getData() {
        return (byte[]) this.data;
    }
}
