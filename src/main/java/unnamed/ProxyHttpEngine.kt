/*
 * Opens HTTP connections for requests, going through the default system proxy when it names a
 * non-direct one, and keeps one cached ConnectionFuture per connection key. connect resolves the
 * request URL, picks the target host and port, then fetches or creates the connection in the
 * shared cache and sends the request on it. The engine's context is the parent context plus a
 * scope built from the parent's job, and a background task launched in the parent context is given
 * the scope's job and the ReadHandler. close stops the engine, closes every cached connection and
 * then completes that job.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.net.URISyntaxException

class ProxyHttpEngine(val config: ConnectionSettings) : ClosableCoroutineScope() {
    override val features: Set<EngineCapability<*>> =
        ArrayUtils.toSet(arrayOf<EngineCapability<*>>(TimeoutSupport, SocketSupport, SocketExtensionSupport, EventStreamSupport, ExclusiveSupport,))

    val connections: ConnectionCache = ConnectionCache()
    val holder: ServiceHolder
    val scope: ExecutionContext
    override val coroutineContext: ExecutionContext

    init {
        val coroutineDispatcher = lazyScope.value
        val coroutineDispatcher2 = ReadHandler(coroutineDispatcher)
        holder = ServiceHolder(coroutineDispatcher2, config.maxConnectionsCount)
        val parentContext = super.coroutineContext
        // Both job lookups use a non-null assertion, so building the engine in a context without a
        // job throws.
        val parentJob = parentContext.get(JobKey)!! as TaskHandle
        scope = ContextOps.combine(CoroutineCtx(parentJob), HandlerElement(NoOpHandler, 0))
        coroutineContext = parentContext.plus(scope)
        val requestsJob = scope.get(JobKey)!! as TaskHandle

        // Started in the parent context so it also runs after the engine's own context is done
        InterfaceProxyFactory.launch(
            DetachedScope,
            parentContext,
            StartMode.ATOMIC,
            BackgroundTask(requestsJob, coroutineDispatcher2, null, 11)
        )
    }

    /**
     * Each pass of the loop rebuilds the key and looks the cache up again, so a retry after a
     * closed channel does not reuse the local connection directly. A request asking for
     * ExclusiveSupport returns null after EngineErrors.unsupported().
     */
    suspend fun connect(request: RequestData): Any? {
        val callContext = kotlin.coroutines.coroutineContext[CallContextElement.Key]!!.callContext

        while (CoroutineUtils.isActive(coroutineContext)) {
            if (request.capabilityOrNull(ExclusiveSupport) != null) {
                EngineErrors.unsupported()
                return null
            }
            val uid = ServerEndpoint.resolve(request.url)
            val resolvedParent = uid.resolvedParent
            val url = try {
                // A cache key that is not a valid URI skips the proxy lookup, and the request
                // connects straight to the request's host.
                URI(uid.cacheKey)
            } catch (_: URISyntaxException) {
                null
            }
            var proxy: Proxy? = null
            if (url != null) {
                val list = ProxySelector.getDefault().select(url)
                if (list.isNotEmpty()) {
                    proxy = list[0]
                    // A single direct entry means no proxy is configured
                    if (list.size == 1 && proxy.type() == Proxy.Type.DIRECT) {
                        proxy = null
                    }
                }
            }
            val hostname: String
            val port: Int
            if (proxy != null) {
                val socketAddress = proxy.address()
                val inetSocketAddress = socketAddress as? InetSocketAddress
                // If the proxy address is not an InetSocketAddress, hostname falls back to an
                // empty string and port to 0.
                hostname = inetSocketAddress?.hostName ?: inetSocketAddress?.address?.hostName ?: ""
                port = inetSocketAddress?.port ?: 0
            } else {
                hostname = uid.host
                port = uid.getEffectivePort()
            }

            // Connections are shared per host, port and protocol
            val key = "$hostname:$port:$resolvedParent:null"
            // For example, host h with port 8080 gives the key "h:8080:" followed by
            // resolvedParent and ":null".
            val connectionFactory = ConnectionFactory(resolvedParent, hostname, port, proxy, this, key)
            // The factory runs only when no entry exists for the key, so later calls with the same
            // key reuse the stored ConnectionFuture.
            val connectionFuture = connections.delegate.computeIfAbsent(key) {
                connectionFactory.invoke()
            }
            try {
                return connectionFuture.execute(request, callContext)
            } catch (_: SendChannelClosedException) {
                // The connection was closed meanwhile; retry with a fresh one
                continue
            } finally {
                // If the engine stopped while this request ran, the connection is closed whether
                // the call returned, threw or is about to retry.
                if (!CoroutineUtils.isActive(coroutineContext)) {
                    connectionFuture.close()
                }
            }
        }
        // Reached only once the engine's context is inactive, either before the first attempt or
        // after a retry.
        throw ClientStateException(0)
    }

    /**
     * super.close() runs first so that connect's activity checks fail, and only then are cached
     * connections closed and the scope's job completed.
     */
    override fun close() {
        super.close()
        val iterator: MutableIterator<MutableMap.MutableEntry<String, ConnectionFuture>> = connections.entries.iterator()
        while (iterator.hasNext()) {
            val connectionFuture = iterator.next().value
            connectionFuture.close()
        }
        (scope.get(JobKey)!! as ConfirmationController).complete()
    }
}
