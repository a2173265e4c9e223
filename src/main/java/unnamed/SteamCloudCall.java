/*
 * Deferred call on a SteamCloud handler: invoke returns SteamCloud.b(cloud) when mode is 0 and
 * SteamCloud.a(cloud) for any other mode.
 */
package unnamed;

import in.dragonbra.javasteam.steam.handlers.steamcloud.SteamCloud;

public final class SteamCloudCall implements Function0 {
    public final int mode;
    public final SteamCloud cloud;

    public SteamCloudCall(SteamCloud cloud, int mode) {
        this.mode = mode;
        this.cloud = cloud;
    }

    @Override
    public final Object invoke() {
        int d = this.mode;
        SteamCloud cloud = this.cloud;
        switch (d) {
            case 0:
                return SteamCloud.b(cloud);
            default:
                return SteamCloud.a(cloud);
        }
    }
}
