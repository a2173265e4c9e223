/*
 * Represents a three-part version with each part stored in one byte; compareTo, equals and
 * hashCode all compare only the packed int.
 */
package unnamed;

public final class Version implements Comparable {

  public static final Version DEFAULT = new Version(2, 3, 10);

  public final int major;
  public final int minor;
  public final int patch;

  // Components packed into one int for ordering and equality.
  public final int packed;

  public Version(
      final int major,
      final int minor,
      final int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;

    // Each part must lie between 0 and 255, so that the packed form keeps the parts in separate
    // bytes.
    if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
      throw new IllegalArgumentException(
          "Version components are out of range: " + major + '.' + minor + '.' + patch);
    }
    // For DEFAULT, 2.3.10 packs to 131072 + 768 + 10 = 131850.
    this.packed = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public final int compareTo(final Object other) {
    final Version version = (Version) other;
    version.getClass();
    // getClass makes a null argument throw NullPointerException, and the subtraction cannot
    // overflow because packed values lie between 0 and 16777215.
    return packed - version.packed;
  }

  @Override
  public final boolean equals(Object other) {
    Version v = null;
    if (this == other) {
      return true;
    }

    if (other instanceof Version) {
      v = (Version) other;
    }
    if (v == null) {
      return false;
    }
    return packed == v.packed;
  }

  @Override
  public final int hashCode() {
    return this.packed;
  }

  @Override
  public final String toString() {
    return major + "." + minor + "." + patch;
  }
}
