/*
 * Two rendering modes, a general one and a fallback, with no data attached to either constant.
 */
package unnamed;

public enum RenderMode {
    GENERAL,
    FALLBACK
}
