/*
 * Holds lists of mappers, fetchers, decoders and interceptors and runs two lookup steps over them.
 * mapData walks the fetchers list of (converter, class) pairs and rewrites the input through each
 * converter whose class accepts it. findFetcher scans mapperLazy from a given start index and
 * returns the first transformer result together with the index where it was found. mapperLazy and
 * fetcherLazy are SynchronizedLazy wrappers around a ListCollector over this registry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.util.List;

import kotlin.reflect.KClass;

public final class ComponentRegistry {
    public final List mappers;
    public final List fetchers;
    public final List decoders;
    public List interceptors;
    public List keyedInterceptors;
    public final SynchronizedLazy mapperLazy;
    public final SynchronizedLazy fetcherLazy;

    public ComponentRegistry(final List mappers, final List fetchers, final List decoders, final List interceptors, final List keyedInterceptors) {
        this.mappers = mappers;
        this.fetchers = fetchers;
        this.decoders = decoders;
        this.interceptors = interceptors;
        this.keyedInterceptors = keyedInterceptors;
        this.mapperLazy = new SynchronizedLazy(
            new ListCollector(this, 0)
        );
        this.fetcherLazy = new SynchronizedLazy(
            new ListCollector(this, 1)
        );
    }

    /**
     * Pairs are applied in list order and each test sees the value as rewritten so far; e.g. a
     * File matched by kind 1 becomes a Uri built from its path, and from then on only entries that
     * accept that Uri can match.
     */
    public final Object mapData(Object o, final RequestOptions options) {
        final List fetchers = this.fetchers;
        for (int size = fetchers.size(), i = 0; i < size; ++i) {
            final TopPosePair topPosePair = (TopPosePair)fetchers.get(i);
            final FlowSource2 flowSource2 = (FlowSource2)topPosePair.first;
            if (((KClass)topPosePair.second).isInstance(o)) {
                flowSource2.getClass();
                Object mapped;
                switch (flowSource2.kind) {
                    case 0:
                        mapped = UriHelpers.parse(((Uri)o).toString());
                        break;
                    case 1:
                        mapped = UriHelpers.fromPath(((File)o).getPath());
                        break;
                    case 2:
                        mapped = UriHelpers.fromPath(((FilePath)o).bytes.utf8());
                        break;
                    case 3: {
                        final WebUrl url = (WebUrl)o;
                        url.getClass();
                        options.getClass();
                        mapped = UrlMapping.toUri(url);
                        break;
                    }
                    case 4: {
                        final int intValue = ((Number)o).intValue();
                        final Context context = options.context;
                        try {
                            if (context.getResources().getResourceEntryName(intValue) == null) {
                                mapped = null;
                                break;
                            }
                        } catch (Resources.NotFoundException e) {
                            mapped = null;
                            break;
                        }
                        mapped = UriHelpers.parse("android.resource://" + options.context.getPackageName() + "/" + intValue);
                        break;
                    }
                    default:
                        mapped = UriHelpers.parse((String)o);
                        break;
                }
                // A null result keeps the previous value for the entries that follow.
                if (mapped != null) {
                    o = mapped;
                }
            }
        }
        return o;
    }

    public final TopPosePair findFetcher(final Object o, final RequestOptions options, final ImageLoaderHandle loader, final int n) {
        int n2 = n;
        final SynchronizedLazy list = mapperLazy;
        // The size is read once before the scan starts at index n; a start at or past the end
        // returns null at once.
        for (int size = ((List)list.getValue()).size(); n2 < size; ++n2) {
            final TopPosePair topPosePair = (TopPosePair)((List)list.getValue()).get(n2);
            final ValueTransformer valueTransformer = (ValueTransformer)topPosePair.first;
            if (((KClass)topPosePair.second).isInstance(o)) {
                valueTransformer.getClass();
                final ResultProvider provideResult = valueTransformer.transform(
                    o,
                    options,
                    loader
                );
                // The first non-null result wins and is paired with its boxed index, e.g. a hit at
                // index 2 returns (result, 2).
                if (provideResult != null) {
                    final Integer i = n2;
                    return new TopPosePair(provideResult, i);
                }
            }
        }
        return null;
    }
}
