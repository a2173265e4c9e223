/*
 * A value object for a URL string plus a map of extra HTTP headers. The constructor always sets
 * the headers to Alignment.EMPTY. Equality, hashing and toString use both fields, so for instances
 * built here equality comes down to the url strings.
 */
package unnamed;

import java.util.Map;

public final class Url {
    public final String url;
    public final Map additionalHttpHeaders;

    public Url(String url) {
        this.url = url;
        this.additionalHttpHeaders = Alignment.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Url) {
            Url other = (Url) obj;
            // url must not be null, or equals and hashCode throw NullPointerException. The
            // constructor does not check it.
            if (this.url.equals(other.url) && this.additionalHttpHeaders.equals(other.additionalHttpHeaders)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The url hash times 31 plus the headers hash.
        return this.additionalHttpHeaders.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Url(url=" + this.url + ", additionalHttpHeaders=" + this.additionalHttpHeaders + ")";
    }
}
