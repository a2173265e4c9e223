/*
 * Paints with a ShadowCache that maps a key of shape, size, layout direction and density to a
 * CachedShadow. draw takes the cache's lock and fills one reusable probe key held on the cache. On
 * a miss it builds the shape's outline and stores a new entry. applyAlpha records the alpha, and
 * color filters are accepted without being stored.
 */
package unnamed;

public final class CachedPainter extends yv5 {
    public final ShadowCache cache;
    public float alpha;
    public final gk7 painter;

    public CachedPainter(gk7 painter, TruncateMode truncateMode, ShadowCache cache) {
        this.painter = painter;
        this.cache = cache;
        this.alpha = 1.0f;
    }

    @Override // unnamed.yv5
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override // unnamed.yv5
    public final boolean applyColorFilter(TintFilter colorFilter) {
        return true;
    }

    @Override // unnamed.yv5
    public final void applyLayoutDirection(ad4 layoutDirection) {
    }

    @Override // unnamed.yv5
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    @Override // unnamed.yv5
    public final void draw(kc2 drawScope) {
        ShadowCache shadowCache = this.cache;
        gk7 shape = this.painter;
        long size = drawScope.getSize();
        ad4 layoutDirection = drawScope.getLayoutDirection();
        // The probe key and the entry map both live on the shared cache and are changed here, so
        // all of this happens under the cache's monitor.
        synchronized (shadowCache) {
            ShadowKey shadowKey = (ShadowKey) shadowCache.lastKey;
            // The probe is created lazily with placeholder values, and every field is overwritten
            // just below.
            if (shadowKey == null) {
                shadowKey = new ShadowKey(BaseMessage.defaultShape, 0L, ad4.Ltr, 1.0f, null);
                shadowCache.lastKey = shadowKey;
            }
            shadowKey.shape = shape;
            shadowKey.size = size;
            shadowKey.layoutDirection = layoutDirection;
            shadowKey.density = drawScope.getDensity();
            CacheMap entries = (CacheMap) shadowCache.entries;
            if (entries == null) {
                entries = new CacheMap();
                shadowCache.entries = entries;
            }
            CachedShadow cached = (CachedShadow) entries.get(shadowKey);
            if (cached == null) {
                shape.createOutline(size, layoutDirection, drawScope);
                CachedShadow shadow = new CachedShadow();
                int defaultColor = ColorDefaults.DEFAULT;
                m44.prepare();
                CacheMap freshEntries = (CacheMap) shadowCache.entries;
                if (freshEntries == null) {
                    freshEntries = new CacheMap();
                    shadowCache.entries = freshEntries;
                }
                // Stores under a fresh copy of the key, because the probe object is overwritten on
                // the next draw and would otherwise change a key already in the map.
                freshEntries.put(new ShadowKey(shadowKey.shape, shadowKey.size, shadowKey.layoutDirection, shadowKey.density, null), shadow);
            }
        }
        drawScope.getSize();
        throw null;
    }
}
