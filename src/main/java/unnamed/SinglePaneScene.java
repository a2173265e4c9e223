/*
 * Scene for one entry: a returns the earlier entries passed in, b returns the list e24.O builds
 * from the entry, and getContent returns an o81 created once around a kq7 bound to this scene.
 * Equality and hashing use key, entry and both lists, never the content.
 */
package unnamed;

import java.util.List;

/**
 * Scene holding a single entry together with the entries shown before it.
 */
public final class SinglePaneScene implements l57 {

  public final Object key;

  public final gf5 entry;

  public final List previousEntries;

  public final List entries;

  public final o81 content;

  /**
   * entries and content are computed once here and never reassigned, so b and getContent return
   * the same objects on every call.
   */
  public SinglePaneScene(Object key, gf5 entry, List previousEntries) {
    this.key = key;
    this.entry = entry;
    this.previousEntries = previousEntries;
    this.entries = e24.O(entry);
    kq7 contentLambda = new kq7(this, 6);
    this.content = new o81(contentLambda, true, -322904035);
  }

  @Override
  public final List a() {
    return previousEntries;
  }

  @Override
  public final List b() {
    return entries;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && SinglePaneScene.class == other.getClass()) {
      SinglePaneScene otherScene = (SinglePaneScene) other;
      return m44.v(this.key, otherScene.key)
          && m44.v(this.entry, otherScene.entry)
          && this.previousEntries.equals(otherScene.previousEntries)
          && m44.v(this.entries, otherScene.entries);
    } else {
      return false;
    }
  }

  @Override
  public final o81 getContent() {
    return content;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final int hashCode() {
    // These steps give 31 times the sum of the four hashes: with hashes 1, 2, 3 and 4 the result
    // is 31, then 93, then 186, then 310.
    int keyHash = this.key.hashCode() * 31;
    int entryHash = this.entry.hashCode() * 31 + keyHash;
    int previousHash = this.previousEntries.hashCode() * 31 + entryHash;
    return this.entries.hashCode() * 31 + previousHash;
  }

  @Override
  public final String toString() {
    return "SinglePaneScene(key="
        + this.key
        + ", entry="
        + this.entry
        + ", previousEntries="
        + this.previousEntries
        + ", entries="
        + this.entries
        + ")";
  }
}
