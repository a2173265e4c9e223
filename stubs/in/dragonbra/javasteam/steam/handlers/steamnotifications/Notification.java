// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): one notification counter (its type and count).
package in.dragonbra.javasteam.steam.handlers.steamnotifications;

public class Notification {
    private final int type;
    private final int count;

    public Notification(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() { return type; }

    public int getCount() { return count; }
}
