/*
 * Five logging levels, from DEBUG up to ERROR, with NONE last.
 */
package unnamed;

public enum LogLevel2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
