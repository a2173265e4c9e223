// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): posted when the connection ends.
package in.dragonbra.javasteam.steam.steamclient.callbacks;

public class DisconnectedCallback {
    private final boolean userInitiated;

    public DisconnectedCallback(boolean userInitiated) {
        this.userInitiated = userInitiated;
    }

    public boolean isUserInitiated() {
        return userInitiated;
    }
}
