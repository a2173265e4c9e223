// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): what a logon sends: the account name and its access (refresh) token.
package in.dragonbra.javasteam.steam.handlers.steamuser;

public class LogOnDetails {
    private String username;
    private String accessToken;

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
}
