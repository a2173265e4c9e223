// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a finished sign-in: the account and its refresh token.
package in.dragonbra.javasteam.steam.authentication;

public class AuthPollResult {
    private final String accountName;
    private final String refreshToken;

    public AuthPollResult(String accountName, String refreshToken) {
        this.accountName = accountName;
        this.refreshToken = refreshToken;
    }

    public String getAccountName() { return accountName; }

    public String getRefreshToken() { return refreshToken; }
}
