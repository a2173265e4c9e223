package unnamed

/**
 * The local ROM library as the chat reads it (declared nowhere; written from its one caller,
 * ChatConversation's owned-game marking): the owned ROMs, each with its hash. Nothing binds one in
 * this build, so the marking stays off.
 */
interface RomLibrary {
    suspend fun ownedRoms(): List<OwnedRom>

    interface OwnedRom {
        val hash: String
    }
}
