/*
 * An immutable pair of an installation id and an auth token. equals, hashCode and toString all use
 * both fields, and either field may be null.
 */
package unnamed;

public final class FirebaseInstallationId {

    public final String fid;
    public final String authToken;

    public FirebaseInstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirebaseInstallationId)) {
            return false;
        }
        FirebaseInstallationId other = (FirebaseInstallationId) o;
        return Objects2.equal(this.fid, other.fid) && Objects2.equal(this.authToken, other.authToken);
    }

    @Override
    public final int hashCode() {
        String fid = this.fid;
        // A null field contributes 0. For example, a null fid and null token hash to 0, while fid
        // "a" (hash 97) with a null token gives 97 * 31 = 3007.
        int hashCode = (fid == null ? 0 : fid.hashCode()) * 31;
        String authToken = this.authToken;
        return hashCode + (authToken != null ? authToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendCharAndGet(new StringBuilder("FirebaseInstallationId(fid=").append(this.fid).append(", authToken="), this.authToken, ')');
    }
}
