// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a sign-in the network refused, with its result.
package in.dragonbra.javasteam.steam.authentication;

import in.dragonbra.javasteam.enums.EResult;

public class AuthenticationException extends Exception {
    private final EResult result;

    public AuthenticationException(String message, EResult result) {
        super(message);
        this.result = result;
    }

    public EResult getResult() { return result; }
}
