/*
 * Builds the POST request for the batch game lookup and encodes the body as a
 * SuperClient.FindGamesBatchRequest with the functions serializer. An instance is handed to Ktor
 * as the request configuration block.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.SuperClient
import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.Functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

class FindGamesRequestConfig (
    private val region: FunctionRegion,
    private val headers: Headers,
    private val regionOverride: FunctionRegion,
    private val functions: Functions,
    private val requestBody: Any
) : Function1<HttpRequestBuilder, Unit> {
    /**
     * Same step order as the single-game config. The override replaces the default region header
     * after the body.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.headers.appendAll(headers)
        builder.header("x-region", region.value)
        // The serializer trusts the declared type, so requestBody must really be a
        // FindGamesBatchRequest.
        builder.setBody(functions.serializer.encode(typeOf<SuperClient.FindGamesBatchRequest>(), requestBody))
        builder.headers["x-region"] = regionOverride.value
    }
}
