/*
 * Mutable holder of three optional millisecond timeouts, compared by value. A new instance has all
 * three set to null. The two setters reject any non-null value that is zero or negative before
 * storing it.
 */
package unnamed;

public final class TimeoutConfig
{
    public Long connectTimeoutMs;

    public Long socketTimeoutMs;

    public Long requestTimeoutMs;

    static {
        // Type token and name check for the "TimeoutConfiguration" key.
        KotlinReflection.factory.getOrCreateKotlinClass(TimeoutConfig.class);
        // A failure from typeOf is ignored, so class initialization continues without it.
        try {
            KotlinReflection.typeOf(TimeoutConfig.class);
        } catch (Throwable e) {}
        if (StringUtils.isBlank("TimeoutConfiguration")) {
            SharedFunction.fail("Name can't be blank");
        }
    }

    public TimeoutConfig() {
        // The fields start at 0 and are then cleared to null. Connect and request go through the
        // setters, which accept null without complaint; socket is set directly.
        Long zero = 0L;
        connectTimeoutMs = zero;
        socketTimeoutMs = zero;
        requestTimeoutMs = zero;
        setConnectTimeout(null);
        socketTimeoutMs = null;
        setRequestTimeout(null);
    }

    public static void validateTimeout(Long timeoutMillis) {
        // Null means the timeout is not set and passes. Values such as 0 or -5 reach
        // SharedFunction.fail, while 1 passes.
        if (timeoutMillis != null && timeoutMillis <= 0L) {
            SharedFunction.fail("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS");
        }
    }

    public final void setConnectTimeout(Long timeoutMillis) {
        validateTimeout(timeoutMillis);
        connectTimeoutMs = timeoutMillis;
    }

    public final void setRequestTimeout(Long timeoutMillis) {
        validateTimeout(timeoutMillis);
        requestTimeoutMs = timeoutMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (TimeoutConfig.class == other.getClass()) {
                TimeoutConfig config = (TimeoutConfig) other;
                if (!Objects2.areEqual(connectTimeoutMs, config.connectTimeoutMs)) {
                    return false;
                }
                if (!Objects2.areEqual(socketTimeoutMs, config.socketTimeoutMs)) {
                    return false;
                }
                if (!Objects2.areEqual(requestTimeoutMs, config.requestTimeoutMs)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long connectTimeout = connectTimeoutMs;
        // Fields are mixed with a factor of 31, with null counting as 0. For example, connect
        // null, socket 2 and request 3 give (0 * 31 + 2) * 31 + 3 = 65.
        int n = (connectTimeout != null ? Long.hashCode(connectTimeout.longValue()) : 0) * 31;
        Long socketTimeout = socketTimeoutMs;
        n = (n + (socketTimeout != null ? Long.hashCode(socketTimeout.longValue()) : 0)) * 31;
        Long requestTimeout = requestTimeoutMs;
        return n + (requestTimeout != null ? Long.hashCode(requestTimeout.longValue()) : 0);
    }

}
