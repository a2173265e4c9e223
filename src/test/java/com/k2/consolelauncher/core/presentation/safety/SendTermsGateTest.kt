package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.online.AcceptTermsOutcome
import com.k2.consolelauncher.core.domain.online.OnlineSafety
import com.k2.consolelauncher.core.domain.online.TermsState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Safety job: a send while the terms are needed waits for the terms sheet and goes out once they are accepted. */
class SendTermsGateTest {

    private class Safety(var outcome: AcceptTermsOutcome) : OnlineSafety {
        override val termsState = MutableStateFlow(TermsState.Needed)
        override fun acceptTerms(): AcceptTermsOutcome = outcome
    }

    @Test
    fun sendWaitsForTheTermsSheetAndSendsOnceAccepted() = runBlocking {
        val safety = Safety(AcceptTermsOutcome.AgeRequired)
        val gate = SendTermsGate(safety)
        var sent = 0
        val send = async { gate.send(null) { sent++; true } }
        yield()
        assertNotNull(gate.sheetState.value)
        // Refused for age: the sheet stays open with the age error and nothing is sent.
        gate.accept(false)
        assertEquals(TermsError.Age, gate.sheetState.value?.error)
        assertEquals(0, sent)
        safety.outcome = AcceptTermsOutcome.Accepted
        gate.accept(true)
        assertTrue(send.await())
        assertEquals(1, sent)
        assertNull(gate.sheetState.value)
    }
}
