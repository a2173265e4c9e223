/*
 * Factory that builds an HttpUriFetcher for http and https URIs, passing along two lazily created
 * dependencies and an enabled flag.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements RequestClassSource {
    public final SynchronizedLazy primaryLazy;
    public final SynchronizedLazy secondaryLazy;
    public final boolean enabled;

    public HttpUriFetcherFactory(SynchronizedLazy primaryLazy, SynchronizedLazy secondaryLazy, boolean enabled) {
        this.primaryLazy = primaryLazy;
        this.secondaryLazy = secondaryLazy;
        this.enabled = enabled;
    }

    @Override
    public final Fetcher create(Object obj, RequestOptions requestOptions) {
        Uri uri = (Uri) obj;
        // Any other scheme, such as file or content, gets null, so this factory declines the
        // request. The URI is passed on as its full string.
        if (ObjectUtils.equal(uri.getScheme(), "http") || ObjectUtils.equal(uri.getScheme(), "https")) {
            Object defaults = HttpUriFetcher.DEFAULTS;
            return new HttpUriFetcher(uri.toString(), requestOptions, this.primaryLazy, this.secondaryLazy, this.enabled);
        }
        return null;
    }
}
