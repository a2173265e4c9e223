/*
 * Zero-argument callback that runs one of two unrelated actions, picked by the constructor used,
 * and always returns the Unit singleton. Kind 0 calls windowUpdate on the holder's writer with
 * slot and gameId, and closes the holder if that write throws IOException. Kind 1 asks the
 * achievements browser host to navigate to a game route built from gameId.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsRoute;

import java.io.IOException;

public final class AchievementsAction implements Function0 {

    /**
     * 0 when built from a ScopeHolder2, 1 when built from an AchievementsBrowserHost; invoke casts
     * owner according to this value, so the two must stay paired.
     */
    public final int kind;
    public final Object owner;
    public final long gameId;
    public final int slot;

    public AchievementsAction(ScopeHolder2 holder, int slot, long gameId) {
        this.kind = 0;
        this.owner = holder;
        this.slot = slot;
        this.gameId = gameId;
    }

    public AchievementsAction(AchievementsBrowserHost host, long gameId, int slot) {
        this.kind = 1;
        this.owner = host;
        this.gameId = gameId;
        this.slot = slot;
    }

    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int slot = this.slot;
        long gameId = this.gameId;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ScopeHolder2 holder = (ScopeHolder2) owner;
                try {
                    holder.writer.windowUpdate(slot, gameId);
                } catch (IOException e) {
                    // PROTOCOL_ERROR is passed as both codes to close, together with the caught
                    // exception.
                    StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
                    holder.close(code, code, e);
                }

                return unit;
            // Every kind other than 0 lands here; the navigation key is "ach-game:" plus slot, so
            // slot 3 gives "ach-game:3".
            default:
                ((AchievementsBrowserHost) owner)
                        .navigateToRoute(new AchievementsRoute.Game(null, new AchievementsGameRef.Ra(gameId)), "ach-game:" + slot);
                return unit;
        }
    }

}
