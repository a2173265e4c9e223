/*
 * Holds one shared logger, created once under the Ktor CIO endpoint category name.
 */
package unnamed;

public abstract class CioEndpoints {
	public static final KtorLogger endpointLogger = KtorLoggers.create("io.ktor.client.engine.cio.Endpoint");
}
