/*
 * Builds ROM identity scanners on request from collaborators that the constructor takes once and
 * keeps in public final fields. Each scanner gets the games list as a suspend function over the
 * shortcut DAO rather than as a ready list, so the query runs whenever the scanner calls it, not
 * when the scanner is built.
 */
package com.k2.consolelauncher.shortcuts.di;

import android.content.Context;

import com.k2.consolelauncher.scraper.domain.RomHashProvider;
import com.k2.consolelauncher.shortcuts.data.ContentRomFileAccess;
import com.k2.consolelauncher.shortcuts.data.MetadataHeaderIdStore;
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScanner;
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans;

import com.k2.consolelauncher.shortcuts.data.RoomScanGamesKt;
import com.k2.consolelauncher.shortcuts.domain.ids.ScanGame;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RomIdentityScansImpl implements RomIdentityScans {
    /**
     * The context and the next three collaborators are passed unchanged to every scanner; the DAO
     * is only used inside the games lambda.
     */
    public final Context context;
    public final ContentRomFileAccess contentRomFileAccess;
    public final RomHashProvider romHashProvider;
    public final MetadataHeaderIdStore metadataHeaderIdStore;
    public final com.k2.consolelauncher.shortcuts.data.db.ShortcutDao shortcutDao;

    public RomIdentityScansImpl(
        Context context,
        ContentRomFileAccess contentRomFileAccess,
        RomHashProvider romHashProvider,
        MetadataHeaderIdStore metadataHeaderIdStore,
        com.k2.consolelauncher.shortcuts.data.db.ShortcutDao shortcutDao) {
        this.context = context;
        this.contentRomFileAccess = contentRomFileAccess;
        this.romHashProvider = romHashProvider;
        this.metadataHeaderIdStore = metadataHeaderIdStore;
        this.shortcutDao = shortcutDao;
    }

    /**
     * The lambda has the Function1<Continuation, Object> shape, which is how a Kotlin suspend
     * function appears from Java, and it returns whatever localScanGames returns, possibly a
     * suspension marker instead of the list.
     */
    @Override // com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans
    public final RomIdentityScanner scannerFor(Function0<Boolean> fileChoice) {
        // Each call creates a new scanner over the library's games; the hash size cap is the
        // scanner's default (64 MiB).
        Function1<Continuation<? super List<ScanGame>>, Object> games = continuation -> RoomScanGamesKt.localScanGames(this.shortcutDao, continuation);
        // 64L * 1024 * 1024 is 67,108,864 bytes, and the L suffix keeps the product a long from
        // the first step; fileChoice is passed on unchanged, so each caller decides it per
        // scanner.
        return new RomIdentityScanner(this.context, games, this.contentRomFileAccess, this.romHashProvider, this.metadataHeaderIdStore, 64L * 1024 * 1024, fileChoice);
    }
}
