/*
 * Marker interface that extends TlsPlatformBase and adds no members.
 */
package unnamed;

public interface TlsPlatformSocket extends TlsPlatformBase {}
