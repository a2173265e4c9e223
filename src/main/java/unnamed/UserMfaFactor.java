/*
 * Immutable MFA factor record, built by a serialization constructor that checks which properties
 * were present. Each property has one bit of seen, in declaration order from 1 to 32; a mask
 * missing any required bit is rejected, and friendlyName is stored as null when its bit is clear.
 * equals, hashCode and toString cover all six properties.
 */
package unnamed;

@SerializableModel
public final class UserMfaFactor {

    public static final UserMfaFactorCompanion Companion = new UserMfaFactorCompanion();
    public final String id;
    public final Instant2 createdAt;
    public final Instant2 updatedAt;
    public final String status;
    public final String friendlyName;
    public final String factorType;

    public UserMfaFactor(final int seen, final String id, final Instant2 createdAt, final Instant2 updatedAt,
                         final String status, final String friendlyName, final String factorType) {
        // Every property except friendlyName (bit 16) is required.
        if (47 != (seen & 47)) {
            // For example, seen 31 lacks bit 32 (factorType), so it is rejected here.
            CertificateUtils.throwMissingFields(seen, 47, UserMfaFactorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        // A passed friendlyName is dropped when bit 16 is clear.
        if ((seen & 16) == 0) {
            this.friendlyName = null;
        } else {
            this.friendlyName = friendlyName;
        }
        this.factorType = factorType;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UserMfaFactor)) return false;
        final UserMfaFactor that = (UserMfaFactor) other;
        if (!Objects2.areEqual(id, that.id)) return false;
        if (!Objects2.areEqual(createdAt, that.createdAt)) return false;
        if (!Objects2.areEqual(updatedAt, that.updatedAt)) return false;
        if (!Objects2.areEqual(status, that.status)) return false;
        if (!Objects2.areEqual(friendlyName, that.friendlyName)) return false;
        if (!Objects2.areEqual(factorType, that.factorType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Assumes the required fields are non-null; only friendlyName may be null, and then it
        // hashes as 0.
        int result = id.hashCode();
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + updatedAt.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + (this.friendlyName == null ? 0 : friendlyName.hashCode());
        result = 31 * result + factorType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserMfaFactor(id=" + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", status=" + status + ", friendlyName=" + friendlyName + ", factorType=" + factorType + ')';
    }
}
