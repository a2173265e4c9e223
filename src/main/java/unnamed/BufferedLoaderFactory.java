/*
 * Factory that builds one set of collaborators at construction and hands the same instances to
 * every BufferedSession it creates. The constructor makes a ShortcutIndexAdapter over the given
 * extractor provider, a SessionCache and a DebugFlag, and fixes the buffer cap.
 */
package unnamed;

public final class BufferedLoaderFactory implements ActionCallbacks {
    public final DataSourceFactory dataSource;
    public final ShortcutIndexAdapter lazyFactory;
    public final SessionCache cache;
    public final DebugFlag scheduler;
    public final int maxBufferBytes;

    public BufferedLoaderFactory(DataSourceFactory dataSource, ExtractorProvider extractorProvider) {
        ShortcutIndexAdapter adapter = new ShortcutIndexAdapter(extractorProvider, 26);
        SessionCache sessionCache = new SessionCache();
        DebugFlag debugFlag = new DebugFlag(25);
        this.dataSource = dataSource;
        this.lazyFactory = adapter;
        this.cache = sessionCache;
        this.scheduler = debugFlag;
        // 1048576 is 1024 × 1024, so each session's buffer cap is one mebibyte.
        this.maxBufferBytes = 1048576;
    }

    @Override
    public final SessionHandle createSession(SessionRequest request) {
        // getClass() is called only for its implicit null check: a null localConfig throws
        // NullPointerException before any session is built.
        request.localConfig.getClass();
        this.cache.getClass();
        request.localConfig.getClass();
        request.localConfig.getClass();

        return new BufferedSession(request, dataSource, lazyFactory, DefaultProviders.NONE, scheduler, this.maxBufferBytes, null);
    }
}
