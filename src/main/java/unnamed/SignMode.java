/*
 * Enumerates three sign modes: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum SignMode {

  DEFAULT,

  SIGNED,

  FIXED,
}
