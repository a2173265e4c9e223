/*
 * Value object for a token, its expiration timestamp and a response code. Equality, hashing and
 * printing cover all three fields, and code 0 is handled on its own in each.
 */
package unnamed;

public final class TokenResult {
    public final int responseCode;
    public final String token;
    public final long tokenExpirationTimestamp;

    /**
     * Parameter order (expiration, code, token) differs from the field order.
     */
    public TokenResult(long j, int i, String str) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult o = (TokenResult) obj;
            String str3 = o.token;
            String str4 = this.token;
            // A null token matches only a null token, and timestamps must be exactly equal.
            if ((str4 == null ? str3 == null : str4.equals(str3)) && this.tokenExpirationTimestamp == o.tokenExpirationTimestamp) {
                int otherCode = o.responseCode;
                int code = this.responseCode;
                // Code 0 matches only 0; other codes go to HashMixer.isEquivalent.
                if (code == 0 ? otherCode == 0 : HashMixer.isEquivalent(code, otherCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        int iHashCodeOf = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        // The timestamp is folded to an int by XOR-ing its high and low halves, as Long.hashCode
        // does.
        int i = (iHashCodeOf ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        int code = this.responseCode;
        // Code 0 adds 0 to the hash, so it agrees with equals treating 0 on its own.
        return i ^ (code != 0 ? HashMixer.hashCodeOf(code) : 0);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sbAppend = new StringBuilder("TokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", responseCode=");
        int code = this.responseCode;
        switch (code) {
            case 1:
                str = "OK";
                break;
            case 2:
                str = "BAD_CONFIG";
                break;
            case 3:
                str = "AUTH_ERROR";
                break;
            // Codes 1 to 3 have names; 0 and all other codes print as "null".
            default:
                str = "null";
                break;
        }
        return sbAppend.append(str).append("}").toString();
    }
}
