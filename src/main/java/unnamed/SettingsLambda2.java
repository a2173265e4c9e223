/*
 * Callback whose kind, set at construction, selects one of many unrelated one-argument functions.
 * They are: transforms returning copies of HomeSettings or SystemSettings, GridSpan measures,
 * installers registering handlers on a PluginBuilder or AppInfoProvider, small state setters, and
 * a character test. Most cases cast obj and call getClass, so a null argument throws
 * NullPointerException, and several do nothing beyond that and return UnitValue.INSTANCE. The
 * constructor does not check kind, and any value above 28 behaves like 28.
 */
package unnamed;

import com.k2.consolelauncher.core.model.FolderViewType;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.themes.data.IconPack;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class SettingsLambda2 implements UnaryCallback {

    /**
     * Picks the branch in invoke and stays fixed for the instance's life.
     */
    public final int kind;

    public SettingsLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Only checks that state is non-null; nothing is changed.
                ComposeState2 state = (ComposeState2) obj;
                LocalKey previewLocal = HomePreviewSlotKt.previewLocal;
                state.getClass();
                return UnitValue.INSTANCE;
            }
            case 1: {
                ToggleState toggle = (ToggleState) obj;
                LocalKey previewLocal = HomePreviewSlotKt.previewLocal;
                toggle.getClass();
                // Mutates the given ToggleState in place instead of returning a copy.
                toggle.enabled = true;
                return UnitValue.INSTANCE;
            }
            case 2: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // Returns a new HomeSettings with FolderViewType.Grid in its slot; the other
                // arguments and the trailing int go to copy as written.
                return HomeSettings.copy(settings, null, null, null, null, null, null, null, FolderViewType.Grid, false, false, null, null, null, null, null, false, false, 1048447);
            }
            case 3: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // Cases 3 and 4 make exactly the same copy call.
                return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, false, false, 524287);
            }
            case 4: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // Copies only when recentGamesRemoved is set; otherwise the same instance is
                // returned unchanged.
                if (settings.recentGamesRemoved) {
                    return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, false, false, 524287);
                }
                return settings;
            }
            case 5: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // The same call as case 3, except that the second-to-last boolean is true.
                return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, false, true, 524287);
            }
            case 6: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // Passes EmptyItems.INSTANCE in the list slot, with its own trailing int.
                return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false, false, null, EmptyItems.INSTANCE, null, null, null, false, false, 1046527);
            }
            case 7: {
                HomeSettings settings = (HomeSettings) obj;
                settings.getClass();
                // Passes SortType.Default in the sort slot.
                return HomeSettings.copy(settings, null, null, null, null, SortType.Default, null, null, null, false, false, null, null, null, null, null, false, false, 1048559);
            }
            case 8:
                // The argument is cast but not null-checked before copy.
                return SystemSettings.copy((SystemSettings) obj, 0, null, false, false, null, 0L, false, false, false, null, false, 131055);
            case 9: {
                GridSpan span = (GridSpan) obj;
                span.getClass();
                // Cell count of the span: a 2 by 3 span gives 6. The product is plain int
                // multiplication.
                return Integer.valueOf(span.width * span.height);
            }
            case 10: {
                GridSpan span = (GridSpan) obj;
                span.getClass();
                return Integer.valueOf(span.height);
            }
            case 11: {
                PluginBuilder plugin = (PluginBuilder) obj;
                plugin.getClass();
                ContentConfig config = (ContentConfig) plugin.config;
                // includes go to the request handler, excludes go to both the response and call
                // handlers, and enabled goes to the setup handler.
                List list = CollectionUtils.toList(config.includes);
                List list2 = CollectionUtils.toList(config.excludes);
                boolean enabled = config.enabled;
                plugin.on(FlushPolicy.SETUP, new SetupHandler(enabled, null));
                plugin.on(DebugFlag.ON_REQUEST, new RequestHandler(list, null, 2));
                plugin.on(VariablesMap.ON_RESPONSE, new ResponseHandler(list2, null, 0));
                plugin.on(CallHooks.ON_CALL, new ResponseHandler(list2, null, 1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                AppInfoProvider provider = (AppInfoProvider) obj;
                provider.getClass();
                LogTarget logger = ClientDefaults.LOGGER;
                // One interceptor goes on the request pipeline at BEFORE and two on the send
                // pipeline at STATE, with ClientHandler added first.
                provider.requestPipeline.addInterceptor(PipelinePhases.BEFORE, new RequestHandler(3, null));
                provider.sendPipeline.addInterceptor(PipelinePhases.STATE, new ClientHandler(provider, null));
                provider.sendPipeline.addInterceptor(PipelinePhases.STATE, new PipelineHandler(3, null));
                return UnitValue.INSTANCE;
            }
            case 13:
                ((BlockConfig) obj).getClass();
                return UnitValue.INSTANCE;
            case 14:
                obj.getClass();
                return UnitValue.INSTANCE;
            case 15: {
                PluginBuilder httpClientBuilder = (PluginBuilder) obj;
                httpClientBuilder.getClass();
                CharsetConfig builder = (CharsetConfig) httpClientBuilder.config;
                // Charsets that have an explicit quality, sorted by OrderComparator(14), form the
                // weighted part of the header.
                List<ClassBinding> sortedCharsets = CollectionUtils.sortedWith(ListUtils.toPairList(builder.charsetQuality), new OrderComparator(14));
                Charset currentResponseCharset = builder.responseCharsetFallback;
                List<Charset> charsetsToShow = new ArrayList<>();
                // Charsets with no quality entry form the unweighted part, sorted by
                // OrderComparator(13).
                for (Object element : builder.charsets) {
                    Charset allCharset = (Charset) element;
                    if (!builder.charsetQuality.containsKey(allCharset)) {
                        charsetsToShow.add(allCharset);
                    }
                }
                List<Charset> others = CollectionUtils.sortedWith(charsetsToShow, new OrderComparator(13));
                StringBuilder sb = new StringBuilder();
                // Unweighted names come first, joined by commas and with no q parameter.
                for (Charset charset : others) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    String name = charset.name();
                    sb.append(name);
                }
                for (ClassBinding charset : sortedCharsets) {
                    Charset charset2 = (Charset) charset.first;
                    float quality = ((Number) charset.second).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // A quality outside 0 to 1, or NaN, calls Checks.fail and returns before any
                    // handler is registered.
                    if (!(0.0f <= quality && quality <= 1.0f)) {
                        Checks.fail("Check failed.");
                        return null;
                    }
                    // Quality keeps two decimals: 0.857 becomes 85.7, rounds to 86 and is written
                    // as ";q=0.86".
                    int intQuality = BaseAdapter.roundToInt(quality * 100.0f);
                    String name2 = charset2.name();
                    // For example, unweighted UTF-8 plus ISO-8859-1 at 0.5 gives
                    // "UTF-8,ISO-8859-1;q=0.5".
                    sb.append(name2 + ";q=" + (((double) intQuality) / 100.0d));
                }
                // With no charsets at all, the header is just the name of the response fallback
                // charset.
                if (sb.length() == 0) {
                    String name3 = currentResponseCharset.name();
                    sb.append(name3);
                }
                String acceptCharset = sb.toString();
                // The request charset is the first unweighted one, else the first weighted one,
                // else DefaultCharsets.DEFAULT.
                Charset requestCharset = (Charset) CollectionUtils.firstOrNull(others);
                if (requestCharset == null) {
                    ClassBinding firstSorted = (ClassBinding) CollectionUtils.firstOrNull(sortedCharsets);
                    requestCharset = firstSorted != null ? (Charset) firstSorted.first : null;
                    if (requestCharset == null) {
                        requestCharset = DefaultCharsets.DEFAULT;
                    }
                }
                // The header and request charset go to the body transform; the response fallback
                // goes to the response transform.
                httpClientBuilder.on(DebugFlag.TRANSFORM_BODY, new CharsetRequestHandler(acceptCharset, requestCharset, null));
                httpClientBuilder.on(SubtitleFormatHandler.TRANSFORM_RESPONSE, new CharsetResponseHandler(currentResponseCharset, null));
                return UnitValue.INSTANCE;
            }
            case 16: {
                PluginBuilder $this$install = (PluginBuilder) obj;
                $this$install.getClass();
                ((PluginOptions) $this$install.config).getClass();
                // The handler receives the plugin itself; the options are only null-checked.
                $this$install.on(DebugFlag.ON_REQUEST, new RequestHandler($this$install, null, 4));
                return UnitValue.INSTANCE;
            }
            case 17: {
                PluginBuilder $this$install2 = (PluginBuilder) obj;
                $this$install2.getClass();
                $this$install2.on(SubtitleFormatHandler.ON_RESPONSE, new RequestHandler($this$install2, null, 5));
                return UnitValue.INSTANCE;
            }
            case 18: {
                PluginBuilder $this$install3 = (PluginBuilder) obj;
                $this$install3.getClass();
                PolymorphicBuilder b2 = (PolymorphicBuilder) $this$install3.config;
                // shouldRetry, shouldRetryOnException and delayMillis must be set, and a missing
                // one is reported by name through throwUninitialized.
                Callback3 shouldRetry = b2.shouldRetry;
                if (shouldRetry == null) {
                    Objects2.throwUninitialized("shouldRetry");
                    throw null;
                }
                Callback3 shouldRetryOnException = b2.shouldRetryOnException;
                if (shouldRetryOnException == null) {
                    Objects2.throwUninitialized("shouldRetryOnException");
                    throw null;
                }
                DelayFunction delayMillis = b2.delayMillis;
                if (delayMillis == null) {
                    Objects2.throwUninitialized("delayMillis");
                    throw null;
                }
                // modifyRequest and exponentialDelay are passed on without a null check.
                RequestModifier modifyRequest = b2.modifyRequest;
                int maxRetries = b2.maxRetries;
                HomeModuleFactory exponentialDelay = b2.exponentialDelay;
                // maxRetries goes to both handlers, and the retry handler also gets the plugin
                // itself.
                $this$install3.on(FlushPolicy.ON_SEND, new RetryCountHandler(maxRetries, null));
                $this$install3.on(DebugFlag.ON_REQUEST, new RetryHandler(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, exponentialDelay, $this$install3, modifyRequest, null));
                return UnitValue.INSTANCE;
            }
            case 19: {
                PluginBuilder $this$install4 = (PluginBuilder) obj;
                $this$install4.getClass();
                TimeoutConfig config2 = (TimeoutConfig) $this$install4.config;
                // The timeouts are boxed Longs that may be null; they are passed to the handler as
                // they are.
                Long requestMillis = config2.requestMillis;
                Long connectMillis = config2.connectMillis;
                Long socketMillis = config2.socketMillis;
                $this$install4.on(DebugFlag.ON_REQUEST, new PipelineHandler(requestMillis, connectMillis, socketMillis, null));
                return UnitValue.INSTANCE;
            }
            case 20:
                ActionHelper.update((ComposeState2) obj, 0);
                return UnitValue.INSTANCE;
            case 21: {
                ProbeState probe = (ProbeState) obj;
                probe.getClass();
                // Marks a request as pending and clears any earlier completion.
                probe.requested = true;
                probe.completed = false;
                return UnitValue.INSTANCE;
            }
            case 22: {
                String text = (String) obj;
                text.getClass();
                return text;
            }
            case 23: {
                ((SizeSpec) obj).getClass();
                // The input is only null-checked; the result always packs SizeSpec.DEFAULT.
                long packed = BaseAdapter.pack(SizeSpec.DEFAULT);
                return new PackedSize(packed);
            }
            case 24: {
                IconPack pack = (IconPack) obj;
                pack.getClass();
                return pack.label;
            }
            case 25:
                ((String) obj).getClass();
                return UnitValue.INSTANCE;
            case 26: {
                // The argument is not inspected at all.
                MeasureContext $this$measureWithRetry = (MeasureContext) obj;
                return UnitValue.INSTANCE;
            }
            case 27: {
                ((Boolean) obj).getClass();
                LocalKey infoLocal = InfoScreenKt.infoLocal;
                return UnitValue.INSTANCE;
            }
            case 28:
                // True only for '-'; kind 28 and every kind not listed share this test.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            default:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
        }
    }
}
