/*
 * Coroutine context element that reports an animation duration scale following the system
 * animator_duration_scale setting. The first getScaleFactor call fetches or creates a per-context
 * StateFlow of that setting in a shared cache. It copies the flow's current value into
 * scaleAnimatable and launches ScaleUpdater in recomposerScope. Later calls only read
 * scaleAnimatable, and recomposerScope must be assigned before the first call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class MotionDurationScale implements ScaleElement {
    /**
     * Must be set before the first getScaleFactor call; while it is null, that call reports an
     * error and returns 0.
     */
    public BackgroundScope recomposerScope;
    /**
     * Non-null once the updater is launched. It stays null after a failed call, so the next call
     * repeats the whole setup.
     */
    public Job scaleJob;
    public final Context context;
    /**
     * Starts at 1.0 and holds the value returned by getScaleFactor; it is seeded from the flow on
     * the first call.
     */
    public final ScrollValue scaleAnimatable;

    public MotionDurationScale(Context context) {
        this.context = context;
        this.scaleAnimatable = new ScrollValue(1.0f);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextOps.plus(this, coroutineContext);
    }

    @Override
    public final KeyedEntry get(CoroutineKey coroutineKey) {
        return ContextOps.get(this, coroutineKey);
    }

    @Override
    public final Object fold(BinaryInvokable operation, Object initial) {
        // Single-element fold: applies operation once to initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey coroutineKey) {
        return ContextOps.minusKey(this, coroutineKey);
    }

    @Override
    public final float getScaleFactor() {
        if (this.scaleJob == null) {
            Context context = this.context;
            ObjectCacheMap cache = ScaleCaches.cache;
            StateFlow scaleFlow;
            // One shared flow of the animator duration setting per context
            synchronized (cache) {
                // Lookup and insertion run under the cache's lock, so concurrent first calls for
                // one context create only one flow.
                Object obj = cache.get(context);
                if (obj == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // Observes the global setting's URI; notifications go through a channel and a
                    // handler bound to the main looper.
                    Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                    Channel channel = ComposedModifier.channel(-1, 6, null);
                    Handler handler = HandlerFactory.fromLooper(Looper.getMainLooper());
                    ChannelHandler channelHandler = new ChannelHandler(channel, handler);
                    SettingObserver settingObserver = new SettingObserver(contentResolver, uriFor, channelHandler, channel, context, null);
                    ConstantFlow constantFlow = new ConstantFlow(settingObserver, 5);
                    MainCoroutineDispatcher mainDispatcher = DispatcherHolder2.mainDispatcher();
                    DispatcherScheduler scheduler = SchedulerHolder.instance;
                    CoroutineContext scopeContext = ContextOps.plus(mainDispatcher, DispatcherProvider.defaultDispatcher);
                    // The seed value is read directly, defaulting to 1.0 when the setting is
                    // unset, so the flow has a value before any change is observed. The scope
                    // combines the main dispatcher with the default dispatcher element.
                    obj = FlowUtils.stateIn(constantFlow, new BackgroundScope(scopeContext), new WhileSubscribedStart(0L, Long.MAX_VALUE),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                    cache.set(context, obj);
                }
                scaleFlow = (StateFlow) obj;
            }
            // Copies the current value first so the returned factor matches the setting even
            // before the updater job runs.
            float floatValue = ((Number) scaleFlow.getValue()).floatValue();
            this.scaleAnimatable.set(floatValue);
            BackgroundScope backgroundScope = this.recomposerScope;
            if (backgroundScope == null) {
                CoroutineErrors.reportError("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0f;
            }
            this.scaleJob = ComposeUtilsKt.asyncInScopeWithDefaults(backgroundScope, null, null, new ScaleUpdater(scaleFlow, this, null, 8), 3);
        }
        return this.scaleAnimatable.get();
    }
}
