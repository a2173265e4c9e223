// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the Player service's owned-games messages, with the fields
// the app reads.
package in.dragonbra.javasteam.protobufs.steamclient;

import java.util.List;

public final class SteammessagesPlayerSteamclient {
    private SteammessagesPlayerSteamclient() {
    }

    public static final class CPlayer_GetOwnedGames_Request {
        private final boolean includeAppinfo;
        private final boolean includePlayedFreeGames;

        private CPlayer_GetOwnedGames_Request(Builder builder) {
            includeAppinfo = builder.includeAppinfo;
            includePlayedFreeGames = builder.includePlayedFreeGames;
        }

        public boolean getIncludeAppinfo() { return includeAppinfo; }

        public boolean getIncludePlayedFreeGames() { return includePlayedFreeGames; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private boolean includeAppinfo;
            private boolean includePlayedFreeGames;

            public Builder setIncludeAppinfo(boolean value) { includeAppinfo = value; return this; }

            public Builder setIncludePlayedFreeGames(boolean value) { includePlayedFreeGames = value; return this; }

            public CPlayer_GetOwnedGames_Request build() { return new CPlayer_GetOwnedGames_Request(this); }
        }
    }

    public static final class CPlayer_GetOwnedGames_Response {
        private final List<Game> games;

        /**
         * Generated protobuf messages in JavaSteam have no public constructor and are built
         * through a builder, with getGamesList giving an unmodifiable list; this stub is built
         * from the list directly and hands that same list back.
         */
        public CPlayer_GetOwnedGames_Response(List<Game> games) {
            this.games = games;
        }

        public List<Game> getGamesList() { return games; }

        public static final class Game {
            private final int appid;
            private final String name;
            private final int playtimeForever;
            private final int rtimeLastPlayed;

            public Game(int appid, String name, int playtimeForever, int rtimeLastPlayed) {
                this.appid = appid;
                this.name = name;
                this.playtimeForever = playtimeForever;
                this.rtimeLastPlayed = rtimeLastPlayed;
            }

            public int getAppid() { return appid; }

            public String getName() { return name; }

            public int getPlaytimeForever() { return playtimeForever; }

            public int getRtimeLastPlayed() { return rtimeLastPlayed; }
        }
    }
}
