/*
 * Immutable value object describing one owned game, with equality over all eight fields, a hash
 * built from the same fields and a toString in a fixed OwnGame(...) format.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.games.GameIdentity;

/**
 * One owned game.
 */
public final class OwnedGameRecord {
    public final String gameId;
    public final String title;
    public final String platform;
    public final long sizeBytes;
    public final String sha1;
    public final long lastPlayedMillis;
    public final boolean runsInPlayer;
    public final GameIdentity identity;

    public OwnedGameRecord(String gameId, String title, String platform, long sizeBytes, String sha1,
            long lastPlayedMillis, boolean runsInPlayer, GameIdentity identity) {
        this.gameId = gameId;
        this.title = title;
        this.platform = platform;
        this.sizeBytes = sizeBytes;
        this.sha1 = sha1;
        this.lastPlayedMillis = lastPlayedMillis;
        this.runsInPlayer = runsInPlayer;
        this.identity = identity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof OwnedGameRecord) {
            OwnedGameRecord other = (OwnedGameRecord) o;
            // Reference fields go through Objects2.areEqual and the longs and boolean through ==,
            // so two records are equal only when every field matches.
            if (Objects2.areEqual(gameId, other.gameId) && Objects2.areEqual(title, other.title)
                    && Objects2.areEqual(platform, other.platform) && sizeBytes == other.sizeBytes
                    && Objects2.areEqual(sha1, other.sha1) && lastPlayedMillis == other.lastPlayedMillis
                    && runsInPlayer == other.runsInPlayer && Objects2.areEqual(identity, other.identity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // gameId and identity have hashCode called on them directly, so a null in either throws
        // here, while a null sha1 counts as 0; each step folds the running result in with a factor
        // of 31.
        int result = ComposerErrors.mixString(ComposerErrors.mixString(gameId.hashCode() * 31, 31, title), 31, platform);
        result = HashUtils.mixLong(sizeBytes, result, 31);
        result = (result + (sha1 == null ? 0 : sha1.hashCode())) * 31;
        result = ComposerErrors.mixBoolean(HashUtils.mixLong(lastPlayedMillis, result, 31), 961, runsInPlayer);
        result = (identity.hashCode() + result) * 31;
        // Adds Boolean.hashCode(false), a constant that is the same for every record.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        // artHash=null and isRemote=false are fixed text with no backing fields; all eight fields
        // appear in declaration order.
        return StringBuilders.startWith("OwnGame(gameId=", gameId, ", title=", title, ", platform=").append(platform)
                .append(", sizeBytes=").append(sizeBytes).append(", sha1=").append(sha1)
                .append(", lastPlayedMillis=").append(lastPlayedMillis).append(", runsInPlayer=").append(runsInPlayer)
                .append(", artHash=null, identity=").append(identity).append(", isRemote=false)").toString();
    }
}
