package com.k2.consolelauncher.shortcuts.di;

import android.content.Context;

import com.k2.consolelauncher.scraper.domain.RomHashProvider;
import com.k2.consolelauncher.shortcuts.data.ContentRomFileAccess;
import com.k2.consolelauncher.shortcuts.data.MetadataHeaderIdStore;
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScanner;
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans;

import unnamed.DispatchingLambda;

/**
 * Builds a RomIdentityScanner per file choice, reusing the same context, file access, hash
 * provider, header id store and DAO for every scanner.
 */
public final class RomIdentityScansImpl implements RomIdentityScans {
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

    @Override // com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans
    public final RomIdentityScanner scannerFor(DispatchingLambda fileChoice) {
        // Each call creates a new scanner; 0L and 32 with null leave the remaining constructor
        // arguments at their defaults.
        return new RomIdentityScanner(this.context, new ShortcutsModuleKt$shortcutsModule$1$103$1$1(this.shortcutDao, null), this.contentRomFileAccess, this.romHashProvider, this.metadataHeaderIdStore, 0L, fileChoice, 32, null);
    }
}
