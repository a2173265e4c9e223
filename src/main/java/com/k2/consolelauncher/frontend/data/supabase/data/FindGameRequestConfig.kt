/*
 * Configures a Ktor request for the Supabase edge function call that looks up one game. An
 * instance is passed as the request block: it sets POST, copies the given headers and encodes the
 * body with the functions serializer as a SuperClient.FindGameRequest.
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

class FindGameRequestConfig (
    private val region: FunctionRegion,
    private val headers: Headers,
    private val regionOverride: FunctionRegion,
    private val functions: Functions,
    private val requestBody: Any
): Function1<HttpRequestBuilder, Unit>  {
    /**
     * The x-region header starts as the default region; after the body the override replaces it,
     * so the request carries one region.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        // If these headers already hold x-region, the indexed set at the end removes those values
        // too, leaving only the override.
        builder.headers.appendAll(headers)
        builder.header("x-region", region.value)
        // requestBody is typed Any, so the caller must pass a FindGameRequest for the encoding to
        // match the declared type.
        builder.setBody(functions.serializer.encode(typeOf<SuperClient.FindGameRequest>(), requestBody))
        builder.headers["x-region"] = regionOverride.value
    }
}
