/*
 * Turns a directory handle into data, maps that data through the loader's component table, finds a
 * matching fetcher and hands the provide call, with its continuation, to that fetcher.
 */
package unnamed;

public final class DelegatingFetcher implements ResultProvider {
    public final DirectoryHandle keyProvider;
    public final LoaderContext fetcherSource;
    public final RequestOptions keyType;

    public DelegatingFetcher(DirectoryHandle key, LoaderContext loader, RequestOptions keyType) {
        this.keyProvider = key;
        this.fetcherSource = loader;
        this.keyType = keyType;
    }

    @Override
    public final Object provide(CoroutineContinuation continuation) {
        Comparable data = DataKeys.toData(this.keyProvider);
        LoaderContext loader = this.fetcherSource;
        ComponentTable components = loader.components;
        RequestOptions type = this.keyType;
        // The data is first mapped with the request options, and the mapped value is then used to
        // look up a fetcher starting at index 0. The fetcher itself is the first element of the
        // returned binding.
        ClassBinding findFetcher = components.findFetcher(components.mapData(data, type), type, loader, 0);
        if (findFetcher != null) {
            return ((ResultProvider) findFetcher.first).provide(continuation);
        }
        // When no fetcher matches, the unmatched data is reported and null is returned instead of
        // a result.
        ErrorReporter.reportMissing(data, "Fetcher not found for ");
        return null;
    }
}
