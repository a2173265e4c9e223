/*
 * Implements PlatformOverrideRepository by forwarding each call to a single
 * RetroPlatformRepository method and returning its result unchanged. The forwarding goes by the
 * code, not the names: setOverride calls deletePlatformOverride, resetOverrides returns
 * getPlatformOverrides, loadOverrides runs updateAll, saveOverride imports the file, and
 * observeOverrides returns the downloaded platform count.
 */
package com.k2.consolelauncher.frontend.data.platforms

import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.domain.PlatformOverrideRepository

class PlatformOverrideRepositoryAdapter(
    private val repository: RetroPlatformRepository
) : PlatformOverrideRepository {
    override suspend fun setOverride(info: PlatformInfo) {
        repository.deletePlatformOverride(info)
    }

    override suspend fun resetOverrides() = repository.getPlatformOverrides()

    override suspend fun loadOverrides() = repository.updateAll()

    override suspend fun saveOverride(file: DocumentFile) {
        repository.importPlatformFile(file)
    }

    override suspend fun observeOverrides(): Int {
        return repository.getDownloadedPlatformCount()
    }
}
