/*
 * Checks PlatformCreatorViewModel against a fake gateway that records every folder passed to
 * parseDirectory. Both tests build the model on Dispatchers.Unconfined, so onGenerateClicked runs
 * its coroutine inline up to the first real suspension. The first test therefore sees the finished
 * run as soon as the call returns. The second test suspends the scan on a deferred, which keeps
 * the run open while a second click arrives.
 */
package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.core.data.AndroidStringResolver
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J42, create platforms (Library page): every scanned library folder is parsed and its messages
 * shown, ending with the platform count line.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformCreatorTest {

    /** One library folder, "roms", whose scan finds one platform. */
    private class Folders : PlatformCreatorGateway {
        /**
         * Holds the names passed to parseDirectory in call order; a repeated entry would mean a
         * folder was scanned twice.
         */
        val parsed = mutableListOf<String>()
        override suspend fun getPlatforms() = 0
        override suspend fun refreshPlatforms() {}
        override fun isReady() = true
        override fun getPlatformCount() = 1
        override suspend fun totalFolderCount() = 1
        /**
         * The creator walks this single folder, so a correct run leaves parsed exactly equal to
         * ["roms"].
         */
        override fun getCreatorList() = arrayListOf("roms")
        override suspend fun createPlatforms() = 1
        override suspend fun parseDirectory(name: String): List<TextMessage> {
            parsed += name
            // Both tests look for this message text to confirm that the folder's messages reached
            // the UI state.
            return listOf(TextMessage("snes found", TextMessageType.SUCCESS))
        }
    }

    @Test
    fun generatingParsesEachFolder() {
        val gateway = Folders()
        val strings = AndroidStringResolver(RuntimeEnvironment.getApplication())
        // No suspend function of this fake ever suspends, so under Unconfined the whole run
        // completes before onGenerateClicked returns.
        val model = PlatformCreatorViewModel(gateway, strings, {}, Dispatchers.Unconfined)

        model.onGenerateClicked(false)

        assertEquals(listOf("roms"), gateway.parsed)
        val messages = model.uiState.value
        assertTrue(messages.any { it.text == "snes found" })
        // The test expects the completion line at the head of the list, ahead of the folder's own
        // messages.
        assertEquals(TextMessageType.COMPLETE, messages.first().type)
    }

    /** A second click while the scan is still running starts no second scan of the same folder. */
    @Test
    fun aClickDuringARunDoesNotScanTwice() {
        val scanned = CompletableDeferred<Unit>()
        // Delegates every member except parseDirectory to a Folders instance. The delegate's own
        // parsed list never sees these calls, so this object declares its own. Its parseDirectory
        // records the name and then waits on scanned.
        val gateway = object : PlatformCreatorGateway by Folders() {
            val parsed = mutableListOf<String>()
            override suspend fun parseDirectory(name: String): List<TextMessage> {
                parsed += name
                scanned.await()
                return listOf(TextMessage("snes found", TextMessageType.SUCCESS))
            }
        }
        val strings = AndroidStringResolver(RuntimeEnvironment.getApplication())
        val model = PlatformCreatorViewModel(gateway, strings, {}, Dispatchers.Unconfined)

        model.onGenerateClicked(false)
        // This click arrives while the first run is still suspended in scanned.await().
        model.onGenerateClicked(false)
        // Completing the deferred resumes the first scan inline under Unconfined, so it finishes
        // before the assertions below.
        scanned.complete(Unit)

        assertEquals(listOf("roms"), gateway.parsed)
        // Exactly one copy of the message shows that the second click neither scanned again nor
        // duplicated any output.
        assertEquals(1, model.uiState.value.count { it.text == "snes found" })
    }
}
