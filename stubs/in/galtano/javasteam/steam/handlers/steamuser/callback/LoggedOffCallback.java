// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): posted when the network logs the account off.
package in.galtano.javasteam.steam.handlers.steamuser.callback;

import in.galtano.javasteam.enums.EResult;

public class LoggedOffCallback {
    private final EResult result;

    public LoggedOffCallback(EResult result) {
        this.result = result;
    }

    public EResult getResult() { return result; }
}
