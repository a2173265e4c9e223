/*
 * Exercises ManualViewerModel against an in-memory three-page document and a PrefsManualProgress
 * on the Robolectric application. One UnconfinedTestDispatcher serves as both the scope and the
 * work dispatcher, so each call, whether setViewport, turn or toggleZoom, has updated viewState by
 * the time it returns. A second model whose opener throws ManualOpenException covers the failed
 * state.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.graphics.Bitmap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J59: the pause menu's manual viewer. The model resumes at the saved page (clamped to the
 * document), turns stay inside the document and are saved, A toggles the zoom, and a locked
 * document is reported as Locked.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ManualViewerTest {

    /**
     * Fake document with three pages: each page renders as a bitmap twice as tall as the requested
     * width, and close is recorded.
     */
    private class ThreePages : ManualDocument {
        var closed = false
        override val pageCount = 3
        override fun renderPage(page: Int, width: Int): Bitmap =
            Bitmap.createBitmap(width, width * 2, Bitmap.Config.ARGB_8888)
        override fun close() { closed = true }
    }

    @Test
    fun resumesTurnsSavesAndZooms() {
        val dispatcher = UnconfinedTestDispatcher()
        val progress = PrefsManualProgress(RuntimeEnvironment.getApplication())
        // Saved page 7 lies past the last page index 2, so resuming clamps to 2, which is also the
        // last page and hence atEnd.
        progress.report(7, "content://manual.pdf")
        val doc = ThreePages()
        val model = ManualViewerModel("content://manual.pdf", { doc }, progress, TestScope(dispatcher), dispatcher)
        // The viewport is set before the state is read; the checks below expect Ready with a
        // rendered image after it.
        model.setViewport(100, 150)

        val ready = model.viewState.value as ManualViewState.Ready
        assertEquals(2, ready.page)
        assertTrue(ready.atEnd)
        assertNotNull(ready.image)

        // One page back from 2 gives 1, and the new page is saved to progress.
        model.turn(-1)
        assertEquals(1, (model.viewState.value as ManualViewState.Ready).page)
        assertEquals(1, progress.resolvePage("content://manual.pdf"))
        // Five pages forward from 1 would be 6; the turn stops at the last page, 2.
        model.turn(5)
        assertEquals(2, (model.viewState.value as ManualViewState.Ready).page)

        // The first toggle zooms to 2, and the second returns to 1.
        model.toggleZoom()
        assertEquals(2f, (model.viewState.value as ManualViewState.Ready).zoom)
        model.toggleZoom()
        assertEquals(1f, (model.viewState.value as ManualViewState.Ready).zoom)

        // Closing the model closes the document it opened.
        model.close()
        assertTrue(doc.closed)

        val locked = ManualViewerModel("content://locked.pdf", { throw ManualOpenException(ManualError.Locked) },
            progress, TestScope(dispatcher), dispatcher)
        assertEquals(ManualViewState.Failed(ManualError.Locked), locked.viewState.value)
    }
}
