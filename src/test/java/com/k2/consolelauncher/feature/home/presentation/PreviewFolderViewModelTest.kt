package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** J09: the folder preview panel picks the folder to show and its featured entry. */
@OptIn(ExperimentalCoroutinesApi::class)
class PreviewFolderViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun firstFolderOrPlatformThenFeatured() = runTest {
        val platform = ShortcutId.of("platform_snes")
        val game = ShortcutId.of("rom_snes_mario")
        // No user folder: the first platform stands in, and its featured game follows.
        val vm = PreviewFolderViewModel(
            folders = { flowOf(emptyList()) },
            platforms = { flowOf(listOf(platform, ShortcutId.of("platform_nes"))) },
            featuredIn = { id -> if (id == platform) game else null },
        )
        val shown = vm.state.first { it is PreviewFolder.Show && it.featured != null }
        assertEquals(PreviewFolder.Show(id = platform, featured = game), shown)

        // With neither folders nor platforms there is nothing to preview.
        val empty = PreviewFolderViewModel({ flowOf(emptyList()) }, { flowOf(emptyList()) }, { null })
        assertEquals(PreviewFolder.None, empty.state.first { it != PreviewFolder.Loading })
    }
}
