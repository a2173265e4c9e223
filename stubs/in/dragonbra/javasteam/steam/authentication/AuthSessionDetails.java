// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): what a sign-in session starts from.
package in.dragonbra.javasteam.steam.authentication;

public class AuthSessionDetails {
    public String username;
    public String password;
    public boolean persistentSession;
    public IAuthenticator authenticator;
}
