// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a Steam account id.
package in.dragonbra.javasteam.types;

public class SteamID {
    private final long id;

    public SteamID(long id) {
        this.id = id;
    }

    public long convertToUInt64() {
        return id;
    }
}
