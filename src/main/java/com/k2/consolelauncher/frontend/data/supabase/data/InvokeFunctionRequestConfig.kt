/*
 * Prepares a generic edge function POST whose body is a string-to-string map, following the same
 * steps as the game lookup configs.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.Functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

class InvokeFunctionRequestConfig (
    private val region: FunctionRegion,
    private val headers: Headers,
    private val regionOverride: FunctionRegion,
    private val functions: Functions,
    private val requestBody: Any
): Function1<HttpRequestBuilder, Unit> {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.headers.appendAll(headers)
        // Added only to be replaced: the set at the end drops every x-region value, so
        // regionOverride decides the region sent.
        builder.header("x-region", region.value)
        builder.setBody(functions.serializer.encode(typeOf<Map<String, String>>(), requestBody))
        builder.headers["x-region"] = regionOverride.value
    }
}
