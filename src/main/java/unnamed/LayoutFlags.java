/*
 * Holds two layout booleans, singleLine and wrapped, and rejects any combination that sets both.
 */
package unnamed;

public class LayoutFlags {

  /**
   * DEFAULT sets neither flag and passes -1 as maxLines.
   */
  public static final DefaultLayoutFlags DEFAULT = new DefaultLayoutFlags(false, false, -1);

  static {
    new LayoutFlags(true, false, -1);
    new LayoutFlags(false, true, 76);
    new LayoutFlags(false, true, 64);
  }

  public final boolean singleLine;

  public final boolean wrapped;

  public LayoutFlags(
      final boolean singleLine,
      final boolean wrapped,
      final int maxLines) {
    this.singleLine = singleLine;
    this.wrapped = wrapped;
    // The two flags are mutually exclusive.
    if (singleLine && wrapped) {
      // Reached only for true, true, and the failure carries the message "Failed requirement.".
      CoroutineErrors.throwIllegalArgument("Failed requirement.");
      throw null;
    }
  }
}
