/*
 * Supplier for platform data that returns repo.platformCache.d(). When the repository's
 * initialized flag is false, it first passes a new
 * AllFilesGameFolderFinder$Companion$runBlockingInitialize$1 for the repository to xx5.P, and
 * reads the cache only after that call returns.
 */
package com.k2.consolelauncher.frontend.domain;

import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;

import kotlin.jvm.functions.Function0;
import unnamed.xx5;

public final class RetroPlatformGameFolders implements Function0 {
    public final RetroPlatformRepository repository;

    public RetroPlatformGameFolders(RetroPlatformRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        RetroPlatformRepository repo = this.repository;
        // Initializes the repository synchronously on first access.
        if (!repo.initialized) {
            xx5.P(new AllFilesGameFolderFinder$Companion$runBlockingInitialize$1(repo, null));
        }
        return repo.platformCache.d();
    }
}
