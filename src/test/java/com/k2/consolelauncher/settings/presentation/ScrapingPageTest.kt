/*
 * Opens the Scraping page in the started launcher and flips the automatic-scraping switch. It
 * checks the repository's flow and also a fresh JsonSettingsStore read of the library file, so the
 * assertion covers what actually reached disk. Finally it opens the region pane from its row.
 */
package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J43: settings -> Scraping -> the automatic-scraping switch is saved in the library settings file,
 * and the region-priority row opens the region-order pane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ScrapingPageTest {

    @Test
    fun autoScrapeSwitchIsSaved() {
        val activity = openSettingsPage("Scraping")
        val repository = GlobalContext.get().get<SettingsRepository>()
        // Precondition: automatic scraping starts on, so a single click must turn it off.
        assertTrue(repository.libraryFlow.value.enableAutomaticScraping)
        click(activity, text = activity.getString(R.string.auto_scrape_title))

        assertFalse(repository.libraryFlow.value.enableAutomaticScraping)
        // A separate store reads the library file itself rather than the repository's in-memory
        // flow; get() resolves its constructor argument from the graph.
        val store = JsonSettingsStore(GlobalContext.get().get())
        // Polls the file every 20 ms until the saved value has flipped, then asserts the value
        // directly.
        HomeStart.holdsWithin(step = { Thread.sleep(20) }) { !runBlocking { store.loadLibrary() }.enableAutomaticScraping }
        assertFalse(runBlocking { store.loadLibrary() }.enableAutomaticScraping)

        click(activity, text = activity.getString(R.string.pick_region_prio_title))
        // The pane's first row tag appearing shows that the region pane opened.
        assertTrue(HomeStart.hasTag(activity, "reorder-row-0"))
    }
}
