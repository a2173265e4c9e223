// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the account's info, posted after a logon.
package in.dragonbra.javasteam.steam.handlers.steamuser.callback;

public class AccountInfoCallback {
}
