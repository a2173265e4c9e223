// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the game a friend plays (app id 0: none).
package in.dragonbra.javasteam.types;

public class GameID {
    private final int appId;

    public GameID(int appId) {
        this.appId = appId;
    }

    public int getAppID() {
        return appId;
    }
}
