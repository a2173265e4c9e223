/*
 * Value object for a title's name, short name and optional publisher, with equality and hashing
 * over all three.
 */
package unnamed;

public final class TitleInfo {
    public final String name;
    public final String publisher;
    public final String shortName;

    public TitleInfo(String name, String shortName, String publisher) {
        this.name = name;
        this.shortName = shortName;
        this.publisher = publisher;
    }

    /**
     * name and shortName are compared with equals and must be non-null; publisher may be null, and
     * two nulls match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TitleInfo) {
            TitleInfo titleInfo = (TitleInfo) obj;
            if (this.name.equals(titleInfo.name) && this.shortName.equals(titleInfo.shortName) && java.util.Objects.equals(this.publisher, titleInfo.publisher)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Matches equals: (name * 31 + shortName) * 31, plus the publisher's hash, or 0 for a null
        // publisher.
        int combined = (this.name.hashCode() * 31 + this.shortName.hashCode()) * 31;
        String str = this.publisher;
        return combined + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "Title(name=" + this.name + ", shortName=" + this.shortName + ", publisher=" + this.publisher + ")";
    }
}
