package unnamed;

public final class RequestParams {
    public String label;
    public int major;
    public int minor;

    /**
     * Builds a new LoggingData on each call. Changing these fields later does not affect messages
     * already built.
     */
    public LoggingData toMessage() {
        LoggingData msg = new LoggingData();
        msg.minor = this.minor;
        msg.major = this.major;
        msg.label = this.label;
        return msg;
    }

    public RequestParams(String label, int major, int minor, int flags, long timestamp) {
        this.label = label;
        this.major = major;
        this.minor = minor;
    }

    public RequestParams() {
    }
}
