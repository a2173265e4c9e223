package unnamed;

/**
 * Log levels, from most to least verbose; {@link #NONE} disables logging.
 */
public enum LogLevel2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
