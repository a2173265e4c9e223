/*
 * Progress state holding one float; equality, hashing and text all derive from it, so 0.5 prints
 * as Loading(progress=0.5).
 */
package unnamed;

public final class LoadingState extends ProgressState {
  public final float progress;

  public LoadingState(float f) {
    progress = f;
  }

  @Override
  public final boolean equals(Object obj) {
    // Float.compare keeps equals consistent with Float.hashCode, including for NaN.
    return this == obj || obj instanceof LoadingState && Float.compare(progress, ((LoadingState) obj).progress) == 0;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(progress);
  }

  @Override
  public final String toString() {
    var stringbuilder = new StringBuilder("Loading(progress=");
    stringbuilder.append(progress);
    stringbuilder.append(')');
    return stringbuilder.toString();
  }
}
