/*
 * Supplies a value on demand for the call site chosen by switchId. The values are mostly
 * serializers for settings, icon-cache, icon-pack and image-role models, plus empty collections,
 * default objects, a timestamp, and fallbacks for composition-local keys. The serializer and
 * collection branches construct a new object on each invoke, while branches 20, 21 and 28 return
 * objects held elsewhere. switchId is fixed at construction, so one instance always yields the
 * same kind of value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.FolderViewType;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.IconOverlaySpec;
import com.k2.consolelauncher.core.model.IconOverlayTokens;
import com.k2.consolelauncher.core.model.IconTokens;
import com.k2.consolelauncher.core.model.ImageRole;
import com.k2.consolelauncher.core.model.ImageRolePrioritySettings;
import com.k2.consolelauncher.core.model.ImageTypeSerializer;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.shortcuts.data.IconCacheEntry;
import com.k2.consolelauncher.shortcuts.data.IconCacheManifest;
import com.k2.consolelauncher.themes.data.IconPack;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SerializerProviders implements Function0 {
    public final int switchId;

    public SerializerProviders(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke() {
        int switchId = this.switchId;
        switch (switchId) {
            case 0: {
                HomeSettings.Companion companion = HomeSettings.Companion_3;
                return FolderViewType.Companion.serializer();
            }
            // Branches 1 and 2 wrap an element serializer in a ListElementSerializer with mode 0,
            // for DockId and ShortcutId lists respectively.
            case 1: {
                HomeSettings.Companion companion = HomeSettings.Companion_3;
                return new ListElementSerializer(DockId.Companion.serializer(), 0);
            }
            case 2: {

                HomeSettings.Companion companion = HomeSettings.Companion_3;
                return new ListElementSerializer(ShortcutId.$serializer.INSTANCE, 0);
            }
            case 3: {
                // Used where a provider must be supplied from outside: reaching this branch throws
                // immediately instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 4: {
                return new DefaultValueHolder();
            }
            case 5: {
                // Branches 5 and 6 each return a new empty ArrayList, so no two callers share a
                // list.
                return new ArrayList();
            }
            case 6: {
                return new ArrayList();
            }
            case 7: {
                return new LinkedHashMap();
            }
            case 8: {
                IconCacheManifest.Companion companion = IconCacheManifest.Companion;
                // Branches 8 and 9 pair DispatcherProvider2.INSTANCE with an entry serializer in a
                // MapEntrySerializer with mode 1, once for icon-cache entries and once for overlay
                // specs.
                return new MapEntrySerializer(DispatcherProvider2.INSTANCE, IconCacheEntry.$serializer.INSTANCE, 1);
            }
            case 9: {
                IconOverlayTokens.Companion companion = IconOverlayTokens.Companion;
                return new MapEntrySerializer(DispatcherProvider2.INSTANCE, IconOverlaySpec.$serializer.INSTANCE, 1);
            }
            case 10: {
                IconPack.Companion companion = IconPack.Companion;
                // Branches 10 to 16 and 18 return identical list serializers over
                // DispatcherProvider2.INSTANCE. Each call gives a new instance.
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 11: {

                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 12: {
                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 13: {
                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 14: {
                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 15: {
                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 16: {
                IconPack.Companion companion = IconPack.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 17: {
                // Returns a new state object that starts at false.
                return AtomicHelper.createState(Boolean.FALSE);
            }
            case 18: {
                IconTokens.Companion companion = IconTokens.Companion;
                return new ListElementSerializer(DispatcherProvider2.INSTANCE, 0);
            }
            case 19: {
                // Converts the monotonic clock to milliseconds with integer division. For example,
                // 5,000,400,000 ns gives 5000. The value is only useful for measuring intervals,
                // not as a wall-clock time.
                return Long.valueOf(System.nanoTime() / 1000000L);
            }
            case 20: {
                CoroutineDispatcher coroutineDispatcher = DispatcherProvider.defaultDispatcher;
                DispatcherLoader delegate = DispatcherLoader.INSTANCE;
                // Returns the dispatcher held by the DispatcherLoader singleton rather than
                // building one.
                return delegate.dispatcher;
            }
            case 21: {
                return (DefaultsConfig) DefaultsHolder3.defaults.getValue();
            }
            case 22: {
                ImageRole[] entries = ImageRole.values();
                // Pairs the enum's fully qualified name with all ImageRole constants in
                // declaration order.
                return new FeatureSource("com.k2.consolelauncher.core.model.ImageRole", entries);
            }
            case 23: {
                ImageRolePrioritySettings.Companion companion = ImageRolePrioritySettings.Companion_3;
                // Branches 23 to 27 return identical list serializers over ImageTypeSerializer,
                // one new instance per call.
                return new ListElementSerializer(ImageTypeSerializer.INSTANCE, 0);
            }
            case 24: {
                ImageRolePrioritySettings.Companion companion = ImageRolePrioritySettings.Companion_3;
                return new ListElementSerializer(ImageTypeSerializer.INSTANCE, 0);
            }
            case 25: {

                ImageRolePrioritySettings.Companion companion = ImageRolePrioritySettings.Companion_3;
                return new ListElementSerializer(ImageTypeSerializer.INSTANCE, 0);
            }
            case 26: {
                ImageRolePrioritySettings.Companion companion = ImageRolePrioritySettings.Companion_3;
                return new ListElementSerializer(ImageTypeSerializer.INSTANCE, 0);
            }
            case 27: {
                ImageRolePrioritySettings.Companion companion = ImageRolePrioritySettings.Companion_3;
                return new ListElementSerializer(ImageTypeSerializer.INSTANCE, 0);
            }
            case 28: {
                LayoutMetricsLocal key = LayoutMetricsLocals.LOCAL;
                return LayoutMetricsDefaults.INSTANCE;
            }
            // Covers every switchId above 28 and any negative value, returning a boxed 0L.
            default: {
                CompositionLocal key = InfoScreenKt.focusedArtState;
                return 0L;
            }
        }
    }
}
