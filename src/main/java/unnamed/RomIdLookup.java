/*
 * Callback that computes a digest of a game's file for a given digest type, using the scanner's
 * file helper and the game's uri.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScanner;
import com.k2.consolelauncher.shortcuts.domain.ids.ScanGame;

public final class RomIdLookup implements UnaryCallback {
    public final int kind;
    public final RomIdentityScanner scanner;
    public final ScanGame game;

    public RomIdLookup(RomIdentityScanner scanner, ScanGame game, int kind) {
        this.kind = kind;
        this.scanner = scanner;
        this.game = game;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses the primary digest routine and every other kind uses the alternate one. The
        // argument must be a String naming the digest type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                final String digestType = (String) obj;
                RomIdentityScanner romIdentityScanner = this.scanner;
                return romIdentityScanner.files.computeDigest(this.game.uri, digestType);
            default:
                final String digestType2 = (String) obj;
                RomIdentityScanner romIdentityScanner2 = this.scanner;
                return romIdentityScanner2.files.computeAlternateDigest(this.game.uri, digestType2);
        }
    }
}
