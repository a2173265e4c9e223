/*
 * Turns validated http and https URIs into HttpRequestTransform instances and returns null for
 * every other scheme. The client and dispatcher lazies are built once per factory and shared by
 * all transforms, while each call wraps its own args in a fresh lazy. The constraint is computed
 * from the first call's context under a lock on the cell, then reused.
 */
package unnamed;

import android.content.Context;

public final class HttpUriLoaderFactory implements ValueTransformer {
    public final SynchronizedLazy clientLazy;
    public final SynchronizedLazy dispatcherLazy;
    /**
     * Hand-built lazy cell: initializer holds the function, and cachedValue holds the
     * UNINITIALIZED sentinel until the first transform fills it.
     */
    public final SettingsKey cacheLazy;

    public HttpUriLoaderFactory(ChannelProvider channelProvider) {
        PrefetchSource prefetchSource = new PrefetchSource(28);
        ConnectivityCheckerFactory checkerFactory = ConnectivityCheckerFactory.CONNECTIVITY_CHECKER;
        this.clientLazy = new SynchronizedLazy(channelProvider);
        this.dispatcherLazy = LazyFactory.lazy(prefetchSource);
        SettingsKey cacheCell = new SettingsKey(20, false);
        cacheCell.initializer = checkerFactory;
        cacheCell.cachedValue = HorizontalArrangement.UNINITIALIZED;
        this.cacheLazy = cacheCell;
    }

    @Override
    public final TransformResult transform(Object value, RequestParams params, TransformArgs args) {
        ValidatedUri uri = (ValidatedUri) value;
        // Only these two scheme strings pass; returning null signals that this transformer does
        // not handle the value.
        if (!Objects2.areEqual(uri.scheme, "http") && !Objects2.areEqual(uri.scheme, "https")) {
            return null;
        }
        String url = uri.uriString;
        SynchronizedLazy client = this.clientLazy;
        // Each call gets its own lazy over args, unlike the client and dispatcher lazies, which
        // all calls share.
        SynchronizedLazy requestLazy = new SynchronizedLazy(new DispatchingLambda(args, 3));
        SynchronizedLazy dispatcher = this.dispatcherLazy;
        SettingsKey cache = this.cacheLazy;
        Context context = params.context;
        Object cached = cache.cachedValue;
        HorizontalArrangement uninitialized = HorizontalArrangement.UNINITIALIZED;
        // Double-checked lazy initialization of the cached value
        if (cached == uninitialized) {
            synchronized (cache) {
                // The value is read again under the lock because another thread may have filled
                // the cell between the first check and acquiring the monitor.
                cached = cache.cachedValue;
                if (cached == uninitialized) {
                    UnaryCallback initializer = (UnaryCallback) cache.initializer;
                    cached = cache.cachedValue = initializer.invoke(context);
                    // The initializer is cleared only after success. If invoke throws, the
                    // sentinel stays in place and a later call runs the initializer again.
                    cache.initializer = null;
                }
            }
        }
        // The constraint comes from whichever context first reached initialization; later calls
        // reuse it even when their params.context differs.
        Constraint constraint = (Constraint) cached;
        return new HttpRequestTransform(url, params, client, requestLazy, dispatcher, constraint);
    }
}
