package unnamed;

/**
 * Holds one Source reference fixed at construction; nothing stops it being null.
 */
public final class SourceHolder {

  public final Source source;

  public SourceHolder(final Source source) {
    this.source = source;
  }
}
