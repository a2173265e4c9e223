// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the answer to a logon.
package in.dragonbra.javasteam.steam.handlers.steamuser.callback;

import in.dragonbra.javasteam.enums.EResult;

public class LoggedOnCallback {
    private final EResult result;
    private final EResult extendedResult;

    public LoggedOnCallback(EResult result, EResult extendedResult) {
        this.result = result;
        this.extendedResult = extendedResult;
    }

    public EResult getResult() { return result; }

    public EResult getExtendedResult() { return extendedResult; }
}
