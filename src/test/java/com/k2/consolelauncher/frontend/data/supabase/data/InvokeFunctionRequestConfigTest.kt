/*
 * Checks that an edge function call with its own region sends only that region. A Supabase client
 * aimed at an unreachable local port supplies the functions plugin. InvokeFunctionRequestConfig is
 * then applied straight to a fresh Ktor request builder, so no request leaves the test.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import android.app.Application
import com.k2.consolelauncher.core.data.supabase.SuperClient
import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An edge function call with its own region: the request carries that region alone, not the
 * client's default region beside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvokeFunctionRequestConfigTest {

    @Test
    fun regionOverrideIsTheOnlyRegionSent() {
        val functions = SuperClient("http://127.0.0.1:1").supabase.functions
        val builder = HttpRequestBuilder()
        // Of the two regions passed, EU_WEST_1 is the one the request must carry. getAll returns
        // every x-region value, so a second appended value would fail the equality.
        InvokeFunctionRequestConfig(FunctionRegion.ANY, Headers.Empty, FunctionRegion.EU_WEST_1, functions, mapOf("a" to "b"))(builder)
        assertEquals(listOf("eu-west-1"), builder.headers.getAll("x-region"))
    }
}
