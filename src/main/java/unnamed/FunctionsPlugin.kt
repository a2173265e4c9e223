/*
 * Plugin with the id "functions" that exposes the client and config it was given, reads the base
 * URL from the client and obtains an authenticated API handle at construction; invokeFunction
 * reads the body as UTF-8 text and picks a FunctionResponse form by status.
 */
package unnamed

import java.util.Objects

class FunctionsPlugin(
    config: MenuItemHolder,
    client: ClientOptions,
) : Plugin {

    override val pluginId: String get() = "functions"

    private val _client: ClientOptions = client

    override val client: ClientOptions get() = _client

    override val config: MenuItemHolder = config

    /**
     * The cast throws ClassCastException for any ClientOptions that is not a ClientOptionsImpl.
     */
    val baseUrl: HostMatcher = (client as ClientOptionsImpl).baseUrl

    val relayHandle: AccessTokenRefresher = _client.authenticatedApi(this)

    override suspend fun invokeFunction(response: HttpResponseImpl): FunctionResponse {
        val body = response.readText(TextCharsets.utf8) as String?
        return when (response.status()) {
            PlatformType.unauthorized -> {
                FunctionResponse(0, response, body)
            }
            PlatformType.notFound -> {
                // Not-found and bad-request responses require a non-null body, throwing
                // NullPointerException otherwise, and use the other constructor with a false flag;
                // unauthorized and every other status keep a possibly null body.
                FunctionResponse(
                    Objects.requireNonNull(body),
                    null,
                    response,
                    false,
                )
            }
            PlatformType.badRequest -> {
                FunctionResponse(
                    Objects.requireNonNull(body),
                    null,
                    response,
                    false,
                )
            }
            else -> {
                FunctionResponse(0, response, body)
            }
        }
    }

    companion object {

        @JvmField
        val json = MultiFacade(2)

        init {
            PluginLogging.register(ClientOptions.Companion, "Supabase-Functions")
        }
    }
}
