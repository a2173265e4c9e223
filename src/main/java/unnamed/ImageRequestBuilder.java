/*
 * Gathers the settings for an image load and turns them into an ImageLoadRequest. It can start
 * empty from a context, or start from an existing request whose values it copies. build fills
 * every unset field with a default: NullData for data, empty parameter, header and extras maps, a
 * lifecycle found by walking the context, a ContextKey loader and FIT scale. The remaining values
 * come from the RequestDefaults object. Lifecycle, loader and scale are carried over from a source
 * request only when that request used the same context, because all three are derived from the
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;

public final class ImageRequestBuilder {
    public final boolean allowConversionToBitmap;
    public final boolean allowHardware;
    public RequestDefaults defaults;
    public Object data;
    public final ExtrasBuilder eventListener;
    public final LinkedHashMap headers;
    public LifecycleRef lifecycle;
    public ContextKey loader;
    public final ParamsBuilder memoryCacheKey;
    public final Context context;
    public final List transformations;
    public RequestTarget target;
    public ScaleMode scale;

    /**
     * Starts a builder with the shared default RequestDefaults and every optional field null, so
     * build later supplies defaults for each of them.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = StatusChecks.sentinel;
        this.data = null;
        this.target = null;
        this.transformations = EmptyItems.INSTANCE;
        this.memoryCacheKey = null;
        this.headers = null;
        this.allowHardware = true;
        this.allowConversionToBitmap = true;
        this.eventListener = null;
        this.lifecycle = null;
        this.loader = null;
        this.scale = null;
    }

    /**
     * Each call produces a new ImageLoadRequest with its own RequestState, so one builder can
     * build several requests.
     */
    public final ImageLoadRequest build() {
        RequestParams params;
        HeaderMap headerMap;
        ExtrasMap extras;
        // A missing data value becomes the NullData marker, so the request never holds null data.
        Object obj = this.data;
        if (obj == null) {
            obj = NullData.INSTANCE;
        }
        RequestTarget requestTarget = this.target;
        RequestDefaults requestDefaults = this.defaults;
        Bitmap.Config bitmapConfig = requestDefaults.bitmapConfig;
        RenderOption renderOption = requestDefaults.renderOption;
        DecodeOption decodeOption = requestDefaults.decodeOption;
        ParamsBuilder paramsBuilder = this.memoryCacheKey;
        if (paramsBuilder != null) {
            params = paramsBuilder.build();
        } else {
            params = null;
        }
        // A builder that was never set, or that builds to null, falls back to EMPTY_PARAMS.
        if (params == null) {
            params = RequestConstants.EMPTY_PARAMS;
        } else {
            Bitmap.Config[] configs = RequestConstants.BITMAP_CONFIGS;
        }
        // The header map is copied through ModifierChain.copyOf, so later edits to this builder's
        // map are not meant to reach the request already built.
        LinkedHashMap linkedHashMap = this.headers;
        if (linkedHashMap != null) {
            headerMap = new HeaderMap(ModifierChain.copyOf(linkedHashMap));
        } else {
            headerMap = null;
        }
        if (headerMap == null) {
            headerMap = HeaderMap.EMPTY;
        }
        boolean defaultFlag = requestDefaults.defaultFlag;
        CachePolicy memoryCachePolicy = requestDefaults.memoryCachePolicy;
        CachePolicy diskCachePolicy = requestDefaults.diskCachePolicy;
        CachePolicy networkCachePolicy = requestDefaults.networkCachePolicy;
        TaskDispatcher interceptorDispatcher = requestDefaults.interceptorDispatcher;
        TaskDispatcher fetcherDispatcher = requestDefaults.fetcherDispatcher;
        TaskDispatcher decoderDispatcher = requestDefaults.decoderDispatcher;
        TaskDispatcher transformationDispatcher = requestDefaults.transformationDispatcher;
        LifecycleRef thisLifecycle = this.lifecycle;
        Context context = this.context;
        // With no explicit lifecycle, the code unwraps ContextWrapper layers until it reaches a
        // LifecycleOwnerRef or a context that is neither kind. If nothing turns up a lifecycle,
        // DefaultLifecycle is used.
        if (thisLifecycle == null) {
            Context baseContext = context;
            // Walk the context wrappers to find a lifecycle owner
            while (true) {
                if (baseContext instanceof LifecycleOwnerRef) {
                    thisLifecycle = ((LifecycleOwnerRef) baseContext).getLifecycleRef();
                } else if (baseContext instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    continue;
                } else {
                    thisLifecycle = null;
                }
                if (thisLifecycle == null) {
                    thisLifecycle = DefaultLifecycle.INSTANCE;
                }
                break;
            }
        }
        // Without an explicit loader, one keyed on this builder's context is created for every
        // build.
        ContextKey thisLoader = this.loader;
        if (thisLoader == null) {
            thisLoader = new ContextKey(context);
        }
        ScaleMode scale = this.scale;
        if (scale == null) {
            scale = ScaleMode.FIT;
        }
        // Extras are snapshotted from the builder's entries, and an absent builder becomes
        // ExtrasMap.EMPTY.
        ExtrasBuilder extrasBuilder = this.eventListener;
        if (extrasBuilder != null) {
            extras = new ExtrasMap(ModifierChain.copyOf(extrasBuilder.entries));
        } else {
            extras = null;
        }
        if (extras == null) {
            extras = ExtrasMap.EMPTY;
        }
        // The literal false fills a request flag that this builder does not expose; the flag that
        // comes just before it is taken from defaults.
        return new ImageLoadRequest(context, obj, requestTarget, bitmapConfig, renderOption, this.transformations, decodeOption, params, headerMap, this.allowHardware, defaultFlag, false, this.allowConversionToBitmap, memoryCachePolicy, diskCachePolicy, networkCachePolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, thisLifecycle, thisLoader, scale, extras, new RequestState(), this.defaults);
    }

    /**
     * Copies a request back into editable form. Parameters go into a new builder, headers into a
     * LinkedHashMap and extras into an ExtrasBuilder, so the new builder does not edit the source
     * request's collections through these fields.
     */
    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.transformations = request.transformations;
        this.memoryCacheKey = request.parameters.newBuilder();
        this.headers = ListUtils.toLinkedMap(request.headers.entries);
        this.allowHardware = request.allowHardware;
        this.allowConversionToBitmap = request.allowConversionToBitmap;
        ExtrasMap options = request.extras;
        this.eventListener = new ExtrasBuilder(options);
        // Lifecycle, loader and scale were resolved against the source request's context. They are
        // reused only when that context is the very same object, which is a reference check and
        // not equals; otherwise they stay null so build resolves them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.loader = request.loader;
            this.scale = request.scale;
            return;
        }
        this.lifecycle = null;
        this.loader = null;
        this.scale = null;
    }
}
