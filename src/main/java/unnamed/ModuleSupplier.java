/*
 * Acts as a zero-argument factory whose kind, fixed at construction, selects one of thirty
 * branches in invoke. Branches build new objects: input capability defaults, a DpValue of 48,
 * RoomDispatchContext wrappers around serializers, and FeatureSource wrappers around enum constant
 * arrays. Others return shared singletons, a nanoTime reading or Boolean.TRUE. Kinds 15 to 18
 * depend on DebugFlag.koinApp having been set. Kinds 15 and 16 pair the Koin app or its root scope
 * with a nested supplier of kind 18 or 17, and that supplier returns the same object when invoked.
 */
package unnamed;

import com.k2.consolelauncher.core.data.supabase.File;
import com.k2.consolelauncher.core.data.supabase.Game;
import com.k2.consolelauncher.core.data.supabase.GameAlternateName;
import com.k2.consolelauncher.core.data.supabase.GameImage;
import com.k2.consolelauncher.core.data.supabase.LaunchBox;
import com.k2.consolelauncher.core.data.supabase.MameFile;
import com.k2.consolelauncher.core.data.supabase.Platform;
import com.k2.consolelauncher.core.data.supabase.PlatformAlternateName;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.model.LaunchBoxRegion;
import com.k2.consolelauncher.core.presentation.InputCapabilities;
import com.k2.consolelauncher.core.presentation.InputCapabilitiesKt;
import com.k2.consolelauncher.romm.api.InstallRequest;
import com.k2.consolelauncher.romm.installs.InstallEntry;
import com.k2.consolelauncher.romm.installs.InstallStage;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ListRowMetrics;
import com.k2.consolelauncher.shortcuts.presentation.ListRowPosition;

public final class ModuleSupplier implements Function0
{
    /**
     * Branch selector for invoke; any value outside 0 to 28 reaches the default branch.
     */
    public final int kind;

    public ModuleSupplier(SupplierOwner owner, int kind) {
        this.kind = kind;
    }

    public ModuleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        int kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        // The kind selects which value this supplier produces.
        switch(kind)
        {
            // Reading the static field first forces its holder class to initialize; the result is
            // a new InputCapabilities built from false, false, 3 and null.
            case 0:
            {
                LocalKey local = InputCapabilitiesKt.LocalInputCapabilities;
                return new InputCapabilities(false, false, 3, null);
            }
            // Only forces DefaultsHolder5 to initialize by reading its field, then yields null.
            case 1:
            {
                LocalKey local = DefaultsHolder5.defaults;
                return null;
            }
            // Wraps all InstallStage constants, together with the enum's fully qualified name, in
            // a new FeatureSource.
            case 2:
            {
                InstallEntry.Companion companion = InstallEntry.Companion;
                InstallStage[] stages = InstallStage.values();
                return new FeatureSource("com.k2.consolelauncher.romm.installs.InstallStage", stages);
            }
            case 3:
            {
                InstallRequest.Companion companion = InstallRequest.Companion;
                InstallRequestSerializer obj = InstallRequestSerializer.INSTANCE;
                // The second RoomDispatchContext argument differs by branch: 0 here and for the
                // LaunchBox record serializers, 2 for the DiscordPresence serializer.
                return new RoomDispatchContext(obj, 0);
            }
            case 4:
            {
                IntegrationsSettings.Companion companion = IntegrationsSettings.Companion;
                KSerializer ser = DiscordPresence.Companion.serializer();
                return new RoomDispatchContext(ser, 2);
            }
            case 5:
            {
                DelegatingStub obj = DelegatingStubs.INSTANCE;
                return Boolean.TRUE;
            }
            case 6:
                return new DpValue(48f);
            case 7:
            {
                // System.nanoTime is monotonic, so the boxed Long can only measure elapsed time
                // and is not a wall-clock time.
                long time = System.nanoTime();
                return time;
            }
            case 8:
            // Kinds 8 and 9 both return the shared UnitValue instance.
            case 9:
                return unit;
            case 10:
                // Kinds 10 to 14 return existing serializer singletons or a descriptor without
                // building anything.
                return PrimitiveElementSerializer.descriptor;
            case 11:
                return NullElementSerializer.INSTANCE;
            case 12:
                return ObjectElementSerializer.INSTANCE;
            case 13:
                return MapElementSerializer.INSTANCE;
            case 14:
                return EnumElementSerializer.INSTANCE;
            case 15:
            {
                // When koinApp is null the branch calls CoroutineErrors.fail and returns null if
                // that call comes back.
                ResourceState app = DebugFlag.koinApp;
                if(app == null) {
                    CoroutineErrors.fail("KoinApplication has not been started");
                    return null;
                }

                // The nested supplier of kind 18 reads koinApp again when it is invoked, instead
                // of capturing this app.
                int kindA = 18;
                ModuleSupplier obj = new ModuleSupplier(kindA);
                DeferredValue kind2 = new DeferredValue(app, obj);
                return kind2;
            }
            case 16:
            {
                ResourceState app = DebugFlag.koinApp;
                if(app == null) {
                    CoroutineErrors.fail("KoinApplication has not been started");
                    return null;
                }

                KoinScope scope = (KoinScope) app.koin.rootScope;
                // The nested supplier of kind 17 fetches the root scope afresh from koinApp when
                // invoked.
                int mode = 17;
                ModuleSupplier obj = new ModuleSupplier(mode);
                DeferredValue kind2 = new DeferredValue(scope, obj);
                return kind2;
            }
            case 17:
            {
                ResourceState app = DebugFlag.koinApp;
                if(app == null) {
                    CoroutineErrors.fail("KoinApplication has not been started");
                    return null;
                }

                KoinScope scope = (KoinScope) app.koin.rootScope;
                return scope;
            }
            case 18:
            {
                ResourceState app = DebugFlag.koinApp;
                if(app == null) {
                    CoroutineErrors.fail("KoinApplication has not been started");
                    return null;
                }

                return app;
            }
            case 19:
            {
                // Kinds 19 to 25 each wrap one LaunchBox record serializer in a
                // RoomDispatchContext with mode 0, after touching LaunchBox.Companion.
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                File.$serializer ser = File.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 20:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                MameFile.$serializer ser = MameFile.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 21:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                Game.$serializer ser = Game.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 22:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                GameImage.$serializer ser = GameImage.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 23:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                GameAlternateName.$serializer ser = GameAlternateName.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 24:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                Platform.$serializer ser = Platform.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 25:
            {
                LaunchBox.Companion companion2 = LaunchBox.Companion;
                PlatformAlternateName.$serializer ser = PlatformAlternateName.$serializer.INSTANCE;
                return new RoomDispatchContext(ser, 0);
            }
            case 26:
            {
                // Same FeatureSource pattern as kind 2, applied to LaunchBoxRegion.
                LaunchBoxRegion[] regions = LaunchBoxRegion.values();
                return new FeatureSource("com.k2.consolelauncher.core.model.LaunchBoxRegion", regions);
            }
            case 27:
            {
                // Kind 27, kind 28 and the default branch first read mediaPlaceholderLambda. They
                // then return the default row metrics, the Only position, or Boolean.TRUE.
                ProvidableLocal local = LaunchableViewKt.mediaPlaceholderLambda;
                return ListRowMetrics.defaultMetrics;
            }
            case 28:
            {
                ProvidableLocal local = LaunchableViewKt.mediaPlaceholderLambda;
                return ListRowPosition.Only;
            }
            default:
            {
                ProvidableLocal local = LaunchableViewKt.mediaPlaceholderLambda;
                return Boolean.TRUE;
            }
        }
    }
}
