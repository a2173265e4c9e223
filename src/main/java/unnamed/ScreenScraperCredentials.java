/*
 * Immutable user ID and password pair with value equality and a text form; either field may be
 * null.
 */
package unnamed;

import java.util.Objects;

public final class ScreenScraperCredentials {

    public final String userId;
    public final String userPassword;

    public ScreenScraperCredentials(
            String userId,
            String userPassword
    ) {
        this.userId = userId;
        this.userPassword = userPassword;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenScraperCredentials)) return false;
        ScreenScraperCredentials that = (ScreenScraperCredentials) o;
        // Two null fields compare equal through Objects.equals, so two instances built from nulls
        // are equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(userPassword, that.userPassword);
    }

    @Override
    public final int hashCode() {
        // 457729297 is the constant part contributed by the fixed proxy fields
        int result = 457729297 + (userId != null ? userId.hashCode() : 0);
        // Standard 31-multiplier combination; null fields contribute 0, so equal objects always
        // produce equal hashes.
        result = 31 * result + (userPassword != null ? userPassword.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The dev and soft-name entries are fixed text, not field values; only userId and
        // userPassword vary between instances.
        return "ScreenScraperCredentials(" +
                "devId=PROXY_DEV_ID" +
                ", devPassword=PROXY_DEV_PASSWORD" +
                ", softName=PROXY_SOFT_NAME" +
                ", userId=" + userId +
                ", userPassword=" + userPassword +
                ')';
    }
}
