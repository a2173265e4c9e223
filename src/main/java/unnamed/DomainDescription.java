/*
 * Holds a metadata frame that carries a domain, a description and a detail string, all fixed at
 * construction, and passes a fixed id to the base class. Equality requires the exact same class
 * and compares all three strings. The hash mixes domain and description through a helper and adds
 * the detail's hash.
 */
package unnamed;

public final class DomainDescription extends MetadataFrame {
    public final String description;
    public final String detail;
    public final String domain;

    public DomainDescription(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.detail = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DomainDescription.class != obj.getClass()) {
            return false;
        }
        DomainDescription domainDescription = (DomainDescription) obj;
        return this.description.equals(domainDescription.description) && this.domain.equals(domainDescription.domain) && this.detail.equals(domainDescription.detail);
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode() + ComposerErrors.combineHash(ComposerErrors.combineHash(527, 31, this.domain), 31, this.description);
    }

    @Override
    public final String toString() {
        // The detail string is left out of the text form, although it takes part in equality and
        // hashing.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }
}
