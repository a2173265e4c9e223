/*
 * An immutable session record built from decoded token fields, where a presence bitmask decides
 * which optional fields fall back to defaults. When their bits are clear, providerRefreshToken,
 * providerToken and user become null and type becomes an empty string. expiresAt is computed from
 * the clock and expiresIn. equals and toString cover all nine fields, and hashCode combines them
 * in declaration order with multiplier 31.
 */
package unnamed;

@SerialModel
public final class UserSession {
    public static final UserSessionCompanion Companion = new UserSessionCompanion();
    public final String accessToken;
    public final String refreshToken;
    public final String providerRefreshToken;
    public final String providerToken;
    public final long expiresIn;
    public final String tokenType;
    public final SessionUser user;
    public final String type;
    public final Timestamp expiresAt;

    /**
     * Bits 0 to 8 of seen mark the fields in parameter order: accessToken is 1, refreshToken 2,
     * providerRefreshToken 4, providerToken 8, expiresIn 0x10, tokenType 0x20, user 0x40, type
     * 0x80 and expiresAt 0x100.
     */
    public UserSession(int seen, String accessToken, String refreshToken, String providerRefreshToken, String providerToken, long expiresIn, String tokenType, SessionUser user, String type, Timestamp expiresAt) {
        // accessToken, refreshToken, expiresIn and tokenType must all be present
        if (51 != (seen & 0x33)) {
            // For example, seen 0x1F3 passes because 0x1F3 & 0x33 = 0x33, while seen 0x31 lacks
            // bit 1 (refreshToken) and ends up here.
            SerializationErrors.throwMissingFields(seen, 51, UserSessionSerializer.INSTANCE.getDescriptor());
            // This is reached only if throwMissingFields returns; throwing null then raises
            // NullPointerException, so construction still fails.
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        // When the bit is clear, a non-null argument is ignored and the field stays null.
        if ((seen & 4) == 0) {
            this.providerRefreshToken = null;
        } else {
            this.providerRefreshToken = providerRefreshToken;
        }
        if ((seen & 8) == 0) {
            this.providerToken = null;
        } else {
            this.providerToken = providerToken;
        }
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        if ((seen & 0x40) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
        // When type is absent it becomes an empty string, never null.
        if ((seen & 0x80) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen & 0x100) == 0) {
            // Without an explicit expiry, it is derived from now plus expiresIn seconds
            Timestamp now = WallClock.INSTANCE.now();
            TimeSpanCompanion spanCompanion = TimeSpan.Companion;
            // With expiresIn 3600 and bit 0x100 clear, expiresAt lands one hour after
            // construction. Two decodes of the same data can therefore hold different expiresAt
            // values and compare unequal.
            this.expiresAt = now.plus(TimeSpanMath.toTimeSpan(expiresIn, TimeSpanUnit.SECONDS));
            return;
        }
        this.expiresAt = expiresAt;
    }

    /**
     * Compares expiresIn by value and the other eight fields through Objects2.equal, returning
     * false at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserSession)) {
            return false;
        }
        UserSession other = (UserSession) o;
        if (!Objects2.equal(accessToken, other.accessToken)) {
            return false;
        }
        if (!Objects2.equal(refreshToken, other.refreshToken)) {
            return false;
        }
        if (!Objects2.equal(providerRefreshToken, other.providerRefreshToken)) {
            return false;
        }
        if (!Objects2.equal(providerToken, other.providerToken)) {
            return false;
        }
        if (expiresIn != other.expiresIn) {
            return false;
        }
        if (!Objects2.equal(tokenType, other.tokenType)) {
            return false;
        }
        if (!Objects2.equal(user, other.user)) {
            return false;
        }
        if (!Objects2.equal(type, other.type)) {
            return false;
        }
        if (!Objects2.equal(expiresAt, other.expiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accessToken and expiresAt are dereferenced directly, so a null in either throws
        // NullPointerException. The nullable providerRefreshToken, providerToken and user each
        // contribute 0 when null.
        int h = ComposerErrors.hashField(accessToken.hashCode() * 31, 31, refreshToken);
        String providerRefreshToken = this.providerRefreshToken;
        int i = (h + (providerRefreshToken == null ? 0 : providerRefreshToken.hashCode())) * 31;
        String providerToken = this.providerToken;
        int i1 = (i + (providerToken == null ? 0 : providerToken.hashCode())) * 31;
        int h1 = ComposerErrors.hashField(HashMixer.mixLong(expiresIn, i1, 31), 31, tokenType);
        SessionUser user = this.user;
        int h2 = ComposerErrors.hashField((h1 + (user != null ? user.hashCode() : 0)) * 31, 31, this.type);
        // expiresAt is added last, without a further multiply by 31.
        return this.expiresAt.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return "UserSession(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ", providerRefreshToken=" + providerRefreshToken
                + ", providerToken=" + providerToken + ", expiresIn=" + expiresIn + ", tokenType=" + tokenType + ", user=" + user + ", type=" + type
                + ", expiresAt=" + expiresAt + ")";
    }
}
