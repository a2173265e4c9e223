/*
 * A single Function1 object stands in for many unrelated one-argument callbacks, and the integer
 * fixed at construction picks which one runs. The small branches take settings choices, set up
 * content negotiation with JSON, apply timeouts, convert between packed offsets and two-float
 * animation vectors, look up serializers, set semantics flags, and rewrite appearance settings.
 * One large branch fills a dependency-injection module with the settings singletons and per-use
 * factories. The fallback branch adds the settings screen to a navigation entry provider. Branches
 * link only by creating new instances, so the JSON branch builds its options callback as a new
 * instance with selector 10. Each branch casts its argument, so the caller must pass the type that
 * matches the selector.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.MediaLayoutsProvider;
import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator;
import com.k2.consolelauncher.core.domain.SlotScrapeTrigger;
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway;
import com.k2.consolelauncher.core.model.AmbientMotionChoice;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.model.PortraitTopScreen;
import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.model.StartupAnimationMode;
import com.k2.consolelauncher.core.model.ThemeTokens;
import com.k2.consolelauncher.core.presentation.ScreenStateKt;
import com.k2.consolelauncher.core.presentation.navigation.AppEntries;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.platforms.PlatformGenerationViewModel;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions;
import com.k2.consolelauncher.core.presentation.settings.SettingsCoveredKt;
import com.k2.consolelauncher.core.presentation.slots.AccountPanel;
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel;
import com.k2.consolelauncher.core.presentation.slots.RetroArchAccess;
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsViewModel;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.GameFolderLibraryGateway;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesGateway;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformsGateway;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel;
import com.k2.consolelauncher.settings.di.ComposableSingletons$SettingsModuleKt;
import com.k2.consolelauncher.settings.di.CustomizeViewModelFactory;
import com.k2.consolelauncher.settings.di.SettingsModuleKt;
import com.k2.consolelauncher.settings.di.SettingsModuleKt$settingsEntries$lambda$0$$inlined$entry$default$1;
import com.k2.consolelauncher.settings.di.SettingsModuleKt$settingsEntries$lambda$0$$inlined$entry$default$2;
import com.k2.consolelauncher.settings.domain.AccountsViewModel;
import com.k2.consolelauncher.settings.domain.ArtworkPageGateway;
import com.k2.consolelauncher.settings.domain.BulkScrapeProgress;
import com.k2.consolelauncher.settings.domain.CacheResetter;
import com.k2.consolelauncher.settings.domain.CustomizeGateway;
import com.k2.consolelauncher.settings.domain.DeviceInfoRepository;
import com.k2.consolelauncher.settings.domain.EntitlementsManager;
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway;
import com.k2.consolelauncher.settings.domain.LaunchableAppsGateway;
import com.k2.consolelauncher.settings.domain.MediaImportGateway;
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway;
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.domain.SteamAccountViewModel;
import com.k2.consolelauncher.settings.domain.WallpaperMediaGateway;
import com.k2.consolelauncher.settings.logexport.LogExportSource;
import com.k2.consolelauncher.settings.logexport.LogExportViewModel;
import com.k2.consolelauncher.settings.logexport.LogRecorder;
import com.k2.consolelauncher.settings.logexport.RollingLogStore;
import com.k2.consolelauncher.settings.logexport.WarningsJournal;
import com.k2.consolelauncher.settings.presentation.SettingsCompanion;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.about.AboutViewModel;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel;
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel;
import com.k2.consolelauncher.settings.presentation.audio.SoundFileSource;
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.DockThemeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoViewModel;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailViewModel;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackListViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallViewModel;
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorViewModel;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.media.MixImagesViewModel;
import com.k2.consolelauncher.settings.presentation.media.SlotPickViewModel;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel;
import com.k2.consolelauncher.settings.presentation.pages.DeviceLinkServiceViewModel;
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;

import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * Behaves as a different one-argument function for each selector value. Every instance keeps one
 * selector for its whole life, so code that needs two behaviours makes two instances, as case 8
 * does.
 */
public final class SettingsDispatchFunction implements Function1 {
    /**
     * Branch selector read by invoke. It is final and only set by the constructor, so one instance
     * always takes the same branch. Values 0 to 28 have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int $coveredMask;

    /**
     * Stores the selector unchanged. The constructor does no range check, so an out-of-range value
     * is not rejected here; it simply takes the default branch when invoke runs.
     */
    public SettingsDispatchFunction(int i) {
        this.$coveredMask = i;
    }

    /**
     * Runs the branch that the stored selector picks and returns its result. The result is
     * Unit.INSTANCE for branches that only act on their argument, and a real value, such as an
     * iterator, a Boolean, a serializer or a new object, for the others.
     */
    @Override
    public final Object invoke(Object o) {
        // Each case casts o to the type that branch expects before using it. A mismatched argument
        // fails with ClassCastException inside that case, while a null argument passes the cast in
        // Java and only fails when a member of it is used.
        switch (this.$coveredMask) {
            // Cases 0 to 7 all follow one pattern: cast the chosen value to its settings type and
            // return Unit. They act only as type-checked callbacks that have no further effect
            // here.
            case 0:
                {
                    // Cast only; the value is not passed on from this branch. A null choice passes
                    // the cast and still returns Unit.
                    AmbientMotionChoice choice = (AmbientMotionChoice) o;
                    // Returning Unit.INSTANCE is how every callback-style branch here signals
                    // completion, because Function1 must return an Object.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same shape as case 0, for a cursor style value.
                    CursorStyle style = (CursorStyle) o;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same shape as case 0, for a cursor thickness value.
                    CursorThickness thickness = (CursorThickness) o;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Same shape as case 0, for a startup animation mode.
                    StartupAnimationMode mode = (StartupAnimationMode) o;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Same shape as case 0, for a home theme value.
                    HomeThemes theme = (HomeThemes) o;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Same shape as case 0, for a portrait layout value.
                    PortraitLayout layout = (PortraitLayout) o;
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Same shape as case 0, for the portrait top-screen choice.
                    PortraitTopScreen topScreen = (PortraitTopScreen) o;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Same shape as case 0, for a sort type.
                    SortType sortType = (SortType) o;
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Content-negotiation branch. It receives the negotiation config and registers
                    // JSON support on it.
                    ContentNegotiationConfig config = (ContentNegotiationConfig) o;
                    // The JSON instance is built from a new SettingsDispatchFunction(10), so the
                    // options in case 10 are what this negotiation uses. Changing case 10 changes
                    // the JSON behaviour here too, and renumbering case 10 would break this link.
                    JsonSupport.json(config, JsonFactory.create(new SettingsDispatchFunction(10)));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // request 30 s, connect 10 s, socket 15 s
                    TimeoutSettings timeouts = (TimeoutSettings) o;
                    // The request timeout is applied through its setter.
                    timeouts.setRequestTimeoutMillis(30000L);
                    // The connect timeout alone is held in a local Long first, so the same value
                    // can go to the check and then into the field.
                    Long connectTimeout = 10000L;
                    // The value passes through checkTimeoutValue before it is stored. The order
                    // matters: whatever the check does to an unwanted value happens before the
                    // field is written.
                    TimeoutSettings.checkTimeoutValue(connectTimeout);
                    // Writes the field directly instead of through a setter, unlike the request
                    // and socket timeouts on either side.
                    timeouts.connectTimeoutMillis = connectTimeout;
                    // The socket timeout is applied through its setter, last of the three. Each
                    // value is in milliseconds, for example 15000L for the socket.
                    timeouts.setSocketTimeoutMillis(15000L);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // JSON options used by the negotiation set up in case 8. The three flags are
                    // set on the options object that this callback is handed.
                    JsonOptions options = (JsonOptions) o;
                    // With this flag on, input keys that have no matching property are ignored
                    // instead of failing the decode.
                    options.ignoreUnknownKeys = true;
                    // Lenient parsing is switched on for this JSON configuration.
                    options.isLenient = true;
                    // With coercion on, input values that cannot be applied are replaced rather
                    // than stopping the decode, together with the two flags above.
                    options.coerceInputValues = true;
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Screen-selector callback. It casts the action and fires it.
                    ScreenSelectorAction action = (ScreenSelectorAction) o;
                    ScreenSelectorDefaults defaults = ScreenSelectorKt.defaults;
                    // trigger runs on the given action each time this callback is invoked, so the
                    // action must not be null.
                    action.trigger();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Semantics callback that casts the receiver and sets nothing on it, unlike
                    // cases 15 and 23.
                    SemanticsReceiver receiver = (SemanticsReceiver) o;
                    ScreenStateDefaults defaults = ScreenStateKt.defaults;
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Unboxing a null argument here throws NullPointerException, so callers must
                    // pass an Integer.
                    int intValue = (Integer) o;
                    // Wraps the int in a new IntBox on every call. For example, 7 returns a fresh
                    // IntBox holding 7, and two calls never share a box.
                    return new IntBox(intValue);
                }
            case 14:
                {
                    // Status predicate; the argument may be null.
                    StatusHolder holder = (StatusHolder) o;
                    // Returns false only when the holder exists and its status is exactly 2. For
                    // example, null gives true, status 2 gives false, and status 0 or 3 gives
                    // true. The null check comes first, so a null holder never reaches the field
                    // read.
                    return !(holder != null && holder.status == 2);
                }
            case 15:
                {
                    // Semantics callback that marks the receiver with a marker key.
                    SemanticsReceiver receiver = (SemanticsReceiver) o;
                    KProperty[] properties = SemanticsPropertyDelegates.$$delegatedProperties;
                    // Stores Unit under the marker key, so the key's presence is what matters, not
                    // a value.
                    receiver.set(SemanticsKeys.markerKey, Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Turns an Offset into a two-float animation vector, and it is the inverse of
                    // case 17. The x and y floats share one packed long.
                    Offset offset = (Offset) o;
                    // Read once and used for the mask test and for x. The y half reads
                    // offset.packedValue again, which holds the same long.
                    long packed = offset.packedValue;
                    // The mask below clears the top bit of each 32-bit half before comparing, so
                    // the test does not depend on the sign of either half.
                    AnimationVector2D vector;
                    // both halves NaN means the offset is unspecified
                    if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                        // The high 32 bits hold x: shifting right by 32 and narrowing to int
                        // leaves exactly those bits, and they are read back as a float.
                        float x = Float.intBitsToFloat((int) (packed >> 32));
                        // The low 32 bits hold y. The mask keeps them, and the int cast
                        // reinterprets them as float bits.
                        float y = Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL));
                        // Builds a new vector per specified offset. For example, x 1.0f and y 2.0f
                        // give a vector with v1 1.0f and v2 2.0f.
                        vector = new AnimationVector2D(x, y);
                    } else {
                        // Unspecified offsets all map to one shared vector instead of a new one
                        // per call.
                        vector = OffsetVectors.unspecifiedVector;
                    }
                    // Either way exactly one vector comes back; this branch never returns null.
                    return vector;
                }
            case 17:
                {
                    // Inverse of case 16. It packs the vector's two floats back into an Offset.
                    AnimationVector2D vector = (AnimationVector2D) o;
                    float x = vector.v1;
                    float y = vector.v2;
                    // x goes in the high half and y in the low half. The mask on y's bits stops a
                    // negative int from sign-extending over x. For example, 1.0f is 0x3F800000 and
                    // 2.0f is 0x40000000, giving 0x3F80000040000000. Raw bits are used, so NaN
                    // payloads are kept as they are.
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    // A new Offset is built around the packed long, with no check for the
                    // unspecified pattern.
                    return new Offset(packed);
                }
            case 18:
                {
                    // Adapts a sequence to an iterator, so a caller that expects an iterator
                    // factory can consume it.
                    ItemSequence sequence = (ItemSequence) o;
                    // A new iterator from the sequence is returned on every call, and it is not
                    // cached across calls.
                    return sequence.iterator();
                }
            case 19:
                {
                    // Same as case 18 but for any Iterable, such as a List or Set.
                    Iterable iterable = (Iterable) o;
                    // Each call asks the iterable for its own iterator, so separate calls walk it
                    // independently, as far as that iterable allows.
                    return iterable.iterator();
                }
            // Null predicate: takes any object and does no cast.
            case 20:
                // Returns a boxed Boolean: true for null and false for every non-null argument.
                return o == null;
            case 21:
                {
                    // Resolves a serializer for a class, or returns null when none is found.
                    KClass kClass = (KClass) o;
                    // Tries the direct lookup first. Only a null result goes on to the interface
                    // fallback, so classes that already have a serializer never become
                    // polymorphic.
                    KSerializer serializer = SerializerLookup.serializerOrNull(kClass);
                    if (serializer == null) {
                        // interfaces fall back to a polymorphic serializer
                        if (ClassMappings.javaClassOf(kClass).isInterface()) {
                            // Interfaces get a polymorphic serializer built around the same class.
                            // A new one is made on every call that reaches here.
                            serializer = new PolymorphicSerializer(kClass);
                        } else {
                            // A non-interface class with no serializer gives null. Callers must
                            // handle that, because no exception is thrown.
                            serializer = null;
                        }
                    }
                    // Returns the found serializer, the polymorphic fallback, or null.
                    return serializer;
                }
            case 22:
                {
                    // Same lookup and interface fallback as case 21. The difference is the final
                    // wrapping step.
                    KClass kClass = (KClass) o;
                    // The direct lookup comes first, and only a null result leads to the interface
                    // check.
                    KSerializer serializer = SerializerLookup.serializerOrNull(kClass);
                    if (serializer == null) {
                        if (ClassMappings.javaClassOf(kClass).isInterface()) {
                            serializer = new PolymorphicSerializer(kClass);
                        } else {
                            serializer = null;
                        }
                    }
                    // A found serializer is wrapped so that it also handles null values, while a
                    // failed lookup still returns plain null rather than a wrapped one. For
                    // example, an interface without its own serializer returns a polymorphic
                    // serializer inside the nullable wrapper.
                    return serializer != null ? SerializerWrappers.nullable(serializer) : null;
                }
            case 23:
                {
                    // Semantics callback that flags the receiver as covering settings.
                    SemanticsReceiver receiver = (SemanticsReceiver) o;
                    KProperty[] properties = SettingsCoveredKt.$$delegatedProperties;
                    SemanticsKey key = SettingsCoveredKt.settingsCoveredKey;
                    KProperty property = SettingsCoveredKt.$$delegatedProperties[0];
                    // Sets the settings-covered key to Boolean.TRUE. It always writes true, so
                    // this branch can raise the flag but never clear it.
                    receiver.set(key, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    // Navigation-state parser: takes a route string.
                    String route = (String) o;
                    SettingsDefaults defaults = SettingsKt.defaults;
                    // The route is handed to SettingsNavState.Companion.fromString, so how
                    // unknown, null or empty routes are treated is decided there, not in this
                    // branch.
                    return SettingsNavState.Companion.fromString(route);
                }
            case 25:
                {
                    // Accessor branch that pulls one part out of the appearance settings.
                    AppearanceSettings settings = (AppearanceSettings) o;
                    // Returns the theme tokens held by the given settings object as they are, with
                    // no copy made here.
                    return settings.themeTokens;
                }
            case 26:
                {
                    // resets the theme tokens to their defaults
                    AppearanceSettings settings = (AppearanceSettings) o;
                    // Builds the result through copy$default with a new ThemeTokens made entirely
                    // of null arguments. The ThemeTokens call carries its own trailing integer,
                    // and the outer call carries 16515071; together they decide which arguments
                    // apply. The incoming settings object is not assigned here, and the new value
                    // is returned.
                    return AppearanceSettings.copy$default(settings, null, null, false, null, false, null, null, null, null, false,
                            false, false, null, null, null, null,
                            new ThemeTokens(null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, 8388607, null), null,
                            null, false, null, null, 16515071);
                }
            case 27:
                {
                    // Another appearance rewrite via copy$default, with a different trailing
                    // integer from case 26 and no new ThemeTokens argument.
                    AppearanceSettings settings = (AppearanceSettings) o;
                    // Passes a string literal at one position where case 26 passes null. Like case
                    // 26, it returns the result of copy$default rather than assigning to settings.
                    return AppearanceSettings.copy$default(settings, null, null, false, null, false, null, null, null, null, false,
                            false, false, null, null, null, "", null, null, null, false, null, null, 16646143);
                }
            case 28:
                {
                    // registers the settings singletons and view-model factories
                    DiModule module = (DiModule) o;
                    // Registration branch: each binding below builds a DiDefinition with the root
                    // qualifier, a KClass, no name qualifier, a factory object and a kind. It then
                    // wraps the definition in a SingletonProvider for singletons or a
                    // FactoryProvider for per-use factories and indexes it on the module under its
                    // primary type.
                    DiModule settingsModule = SettingsModuleKt.settingsModule;
                    // The companion is bound first because its definition and provider are reused
                    // below to add a second type.
                    SettingsFactories companionFactory = new SettingsFactories(3);
                    KotlinClassFactory reflection = ReflectionHolder.factory;
                    // The KClass comes from the shared reflection factory, and the same factory is
                    // used for every binding in this branch.
                    KClass companionClass = reflection.getOrCreateKotlinClass(SettingsCompanion.class);
                    // Every definition in this branch uses this root qualifier; only the
                    // app-entries binding at the end adds a name qualifier on top.
                    NameQualifier rootQualifier = RootScope.qualifier;
                    DefinitionKind singletonKind = DefinitionKind.Singleton;
                    // Singleton kind: the provider built next creates the companion once and hands
                    // back that one instance on later lookups.
                    DiDefinition companionDefinition = new DiDefinition(rootQualifier, companionClass, null, companionFactory, singletonKind);
                    SingletonProvider companionProvider = new SingletonProvider(companionDefinition, 0);
                    // Indexing under the primary type makes the companion resolvable as
                    // SettingsCompanion.
                    module.indexPrimaryType(companionProvider);
                    KClass companionSlotClass = reflection.getOrCreateKotlinClass(SettingsCompanionSlot.class);
                    // Adds SettingsCompanionSlot to the definition's secondary types, so the
                    // definition records both types it serves.
                    companionDefinition.secondaryTypes = ListUtils.plus(companionDefinition.secondaryTypes, companionSlotClass);
                    // Builds the lookup key as the slot class's full name, then "::", then the
                    // root qualifier. This is the same key form the module uses for other
                    // bindings.
                    String companionSlotKey = ClassNames.fullName(companionSlotClass) + "::" + rootQualifier;
                    // The module's own mappings map is written directly. Both the companion slot
                    // and the platform generation bindings use it.
                    Map mappings = module.mappings;
                    // Maps the slot key to the same provider object, so resolving
                    // SettingsCompanionSlot returns the one companion singleton rather than a
                    // second instance.
                    mappings.put(companionSlotKey, companionProvider);
                    // From here each binding repeats the pattern: a factory object, the target
                    // KClass, then an indexed provider. The number passed to each factory
                    // constructor differs per binding, and the same factory class serves many
                    // types.
                    SettingsBindings folderLibraryFactory = new SettingsBindings((byte) 0, 16);
                    KClass folderLibraryClass = reflection.getOrCreateKotlinClass(GameFolderLibraryGateway.class);
                    // Singleton binding; the gateway is created once and shared by every lookup.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, folderLibraryClass, null, folderLibraryFactory, singletonKind), 0));
                    SettingsBindings hiddenGamesGatewayFactory = new SettingsBindings((byte) 0, 27);
                    KClass hiddenGamesGatewayClass = reflection.getOrCreateKotlinClass(HiddenGamesGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, hiddenGamesGatewayClass, null, hiddenGamesGatewayFactory, singletonKind), 0));
                    SettingsFactories platformsGatewayFactory = new SettingsFactories(9);
                    KClass platformsGatewayClass = reflection.getOrCreateKotlinClass(PlatformsGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, platformsGatewayClass, null, platformsGatewayFactory, singletonKind), 0));
                    SettingsFactories mediaImportGatewayFactory = new SettingsFactories(20);
                    KClass mediaImportGatewayClass = reflection.getOrCreateKotlinClass(MediaImportGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, mediaImportGatewayClass, null, mediaImportGatewayFactory, singletonKind), 0));
                    SettingsProviders playerInstallGatewayFactory = new SettingsProviders(2);
                    KClass playerInstallGatewayClass = reflection.getOrCreateKotlinClass(PlayerInstallGateway.class);
                    // Gateways and other services in this stretch are all bound as singletons,
                    // each with its own factory number.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, playerInstallGatewayClass, null, playerInstallGatewayFactory, singletonKind), 0));
                    SettingsProviders platformCreatorGatewayFactory = new SettingsProviders(8);
                    KClass platformCreatorGatewayClass = reflection.getOrCreateKotlinClass(PlatformCreatorGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, platformCreatorGatewayClass, null, platformCreatorGatewayFactory, singletonKind), 0));
                    SettingsProviders authenticatorFactory = new SettingsProviders(9);
                    KClass authenticatorClass = reflection.getOrCreateKotlinClass(ScreenScraperAuthenticator.class);
                    // The authenticator is a singleton, so every consumer shares the same
                    // instance.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, authenticatorClass, null, authenticatorFactory, singletonKind), 0));
                    SettingsProviders deviceInfoFactory = new SettingsProviders(10);
                    KClass deviceInfoClass = reflection.getOrCreateKotlinClass(DeviceInfoRepository.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, deviceInfoClass, null, deviceInfoFactory, singletonKind), 0));
                    SettingsProviders entitlementsFactory = new SettingsProviders(11);
                    KClass entitlementsClass = reflection.getOrCreateKotlinClass(EntitlementsManager.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, entitlementsClass, null, entitlementsFactory, singletonKind), 0));
                    SettingsFactories customizeGatewayFactory = new SettingsFactories(14);
                    KClass customizeGatewayClass = reflection.getOrCreateKotlinClass(CustomizeGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, customizeGatewayClass, null, customizeGatewayFactory, singletonKind), 0));
                    SettingsFactories artworkPageGatewayFactory = new SettingsFactories(24);
                    KClass artworkPageGatewayClass = reflection.getOrCreateKotlinClass(ArtworkPageGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, artworkPageGatewayClass, null, artworkPageGatewayFactory, singletonKind), 0));
                    SettingsProviders generalMenuGatewayFactory = new SettingsProviders(5);
                    KClass generalMenuGatewayClass = reflection.getOrCreateKotlinClass(GeneralMenuGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, generalMenuGatewayClass, null, generalMenuGatewayFactory, singletonKind), 0));
                    SettingsProviders wallpaperMediaGatewayFactory = new SettingsProviders(13);
                    KClass wallpaperMediaGatewayClass = reflection.getOrCreateKotlinClass(WallpaperMediaGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, wallpaperMediaGatewayClass, null, wallpaperMediaGatewayFactory, singletonKind), 0));
                    SettingsProviders launchableAppsGatewayFactory = new SettingsProviders(14);
                    KClass launchableAppsGatewayClass = reflection.getOrCreateKotlinClass(LaunchableAppsGateway.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, launchableAppsGatewayClass, null, launchableAppsGatewayFactory, singletonKind), 0));
                    SettingsProviders playerInstallPanelFactory = new SettingsProviders(15);
                    KClass playerInstallPanelClass = reflection.getOrCreateKotlinClass(PlayerInstallPanel.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, playerInstallPanelClass, null, playerInstallPanelFactory, singletonKind), 0));
                    SettingsProviders retroArchAccessFactory = new SettingsProviders(16);
                    KClass retroArchAccessClass = reflection.getOrCreateKotlinClass(RetroArchAccess.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, retroArchAccessClass, null, retroArchAccessFactory, singletonKind), 0));
                    SettingsBindings accountPanelFactory = new SettingsBindings((byte) 0, 13);
                    KClass accountPanelClass = reflection.getOrCreateKotlinClass(AccountPanel.class);
                    // The account panel is the last singleton before the first per-use factory
                    // binding.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, accountPanelClass, null, accountPanelFactory, singletonKind), 0));
                    SettingsBindings homeEditorFactory = new SettingsBindings((byte) 0, 14);
                    KClass homeEditorClass = reflection.getOrCreateKotlinClass(HomeEditorViewModel.class);
                    // Factory kind: each lookup of a type bound with this kind gets a new instance
                    // instead of a shared one.
                    DefinitionKind factoryKind = DefinitionKind.Factory;
                    // The home editor view model is paired with a FactoryProvider to match its
                    // factory kind. Pairing a factory kind with a SingletonProvider, or the
                    // reverse, would make the provider and the definition disagree.
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, homeEditorClass, null, homeEditorFactory, factoryKind), 0));
                    SettingsBindings cacheResetterFactory = new SettingsBindings((byte) 0, 15);
                    KClass cacheResetterClass = reflection.getOrCreateKotlinClass(CacheResetter.class);
                    // Singleton and factory bindings are mixed in this list, so the order only
                    // matters where a later line reuses an earlier definition.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, cacheResetterClass, null, cacheResetterFactory, singletonKind), 0));
                    SettingsProviders contributionsFactory = new SettingsProviders(12);
                    KClass contributionsClass = reflection.getOrCreateKotlinClass(SettingsContributions.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, contributionsClass, null, contributionsFactory, singletonKind), 0));
                    SettingsBindings generalSettingsFactory = new SettingsBindings((byte) 0, 17);
                    KClass generalSettingsClass = reflection.getOrCreateKotlinClass(GeneralSettingsViewModel.class);
                    // View models in this stretch are all bound per use through FactoryProvider.
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, generalSettingsClass, null, generalSettingsFactory, factoryKind), 0));
                    SettingsBindings generalMenuFactory = new SettingsBindings((byte) 0, 18);
                    KClass generalMenuClass = reflection.getOrCreateKotlinClass(GeneralMenuViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, generalMenuClass, null, generalMenuFactory, factoryKind), 0));
                    SettingsBindings backupSettingsFactory = new SettingsBindings((byte) 0, 19);
                    KClass backupSettingsClass = reflection.getOrCreateKotlinClass(BackupSettingsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, backupSettingsClass, null, backupSettingsFactory, factoryKind), 0));
                    SettingsBindings frontendSettingsFactory = new SettingsBindings((byte) 0, 20);
                    KClass frontendSettingsClass = reflection.getOrCreateKotlinClass(FrontendSettingsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, frontendSettingsClass, null, frontendSettingsFactory, factoryKind), 0));
                    SettingsBindings foundFoldersFactory = new SettingsBindings((byte) 0, 21);
                    KClass foundFoldersClass = reflection.getOrCreateKotlinClass(FoundFoldersViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, foundFoldersClass, null, foundFoldersFactory, factoryKind), 0));
                    SettingsBindings deviceLinkFactory = new SettingsBindings((byte) 0, 22);
                    KClass deviceLinkClass = reflection.getOrCreateKotlinClass(DeviceLinkServiceViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, deviceLinkClass, null, deviceLinkFactory, factoryKind), 0));
                    SettingsBindings hiddenGamesFactory = new SettingsBindings((byte) 0, 23);
                    KClass hiddenGamesClass = reflection.getOrCreateKotlinClass(HiddenGamesViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, hiddenGamesClass, null, hiddenGamesFactory, factoryKind), 0));
                    SettingsBindings aboutFactory = new SettingsBindings((byte) 0, 24);
                    KClass aboutClass = reflection.getOrCreateKotlinClass(AboutViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, aboutClass, null, aboutFactory, factoryKind), 0));
                    SettingsBindings rollingLogStoreFactory = new SettingsBindings((byte) 0, 25);
                    KClass rollingLogStoreClass = reflection.getOrCreateKotlinClass(RollingLogStore.class);
                    // The log store, warnings journal, log recorder and log export source are
                    // singletons, so log data is shared by everyone who resolves them.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, rollingLogStoreClass, null, rollingLogStoreFactory, singletonKind), 0));
                    SettingsBindings warningsJournalFactory = new SettingsBindings((byte) 0, 26);
                    KClass warningsJournalClass = reflection.getOrCreateKotlinClass(WarningsJournal.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, warningsJournalClass, null, warningsJournalFactory, singletonKind), 0));
                    SettingsBindings logRecorderFactory = new SettingsBindings((byte) 0, 28);
                    KClass logRecorderClass = reflection.getOrCreateKotlinClass(LogRecorder.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, logRecorderClass, null, logRecorderFactory, singletonKind), 0));
                    SettingsBindings logExportSourceFactory = new SettingsBindings((byte) 0, 29);
                    KClass logExportSourceClass = reflection.getOrCreateKotlinClass(LogExportSource.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, logExportSourceClass, null, logExportSourceFactory, singletonKind), 0));
                    SettingsFactories logExportFactory = new SettingsFactories(0);
                    KClass logExportClass = reflection.getOrCreateKotlinClass(LogExportViewModel.class);
                    // The log export view model is per use, while the log sources it may draw on
                    // stay singletons.
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, logExportClass, null, logExportFactory, factoryKind), 0));
                    SettingsFactories topScreenFactory = new SettingsFactories(1);
                    KClass topScreenClass = reflection.getOrCreateKotlinClass(TopScreenViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, topScreenClass, null, topScreenFactory, factoryKind), 0));
                    SettingsFactories startupVideoFactory = new SettingsFactories(2);
                    KClass startupVideoClass = reflection.getOrCreateKotlinClass(StartupVideoViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, startupVideoClass, null, startupVideoFactory, factoryKind), 0));
                    SettingsFactories wallpaperPackListFactory = new SettingsFactories(4);
                    KClass wallpaperPackListClass = reflection.getOrCreateKotlinClass(WallpaperPackListViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, wallpaperPackListClass, null, wallpaperPackListFactory, factoryKind), 0));
                    SettingsFactories wallpaperPackDetailFactory = new SettingsFactories(5);
                    KClass wallpaperPackDetailClass = reflection.getOrCreateKotlinClass(WallpaperPackDetailViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, wallpaperPackDetailClass, null, wallpaperPackDetailFactory, factoryKind), 0));
                    SettingsFactories dockThemeFactory = new SettingsFactories(6);
                    KClass dockThemeClass = reflection.getOrCreateKotlinClass(DockThemeViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, dockThemeClass, null, dockThemeFactory, factoryKind), 0));
                    SettingsFactories playerInstallFactory = new SettingsFactories(7);
                    KClass playerInstallClass = reflection.getOrCreateKotlinClass(PlayerInstallViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, playerInstallClass, null, playerInstallFactory, factoryKind), 0));
                    SettingsFactories platformCreatorFactory = new SettingsFactories(8);
                    KClass platformCreatorClass = reflection.getOrCreateKotlinClass(PlatformCreatorViewModel.class);
                    // Kept in locals because the definition and provider are needed again for the
                    // secondary binding below.
                    DiDefinition platformCreatorDefinition = new DiDefinition(rootQualifier, platformCreatorClass, null, platformCreatorFactory, factoryKind);
                    FactoryProvider platformCreatorProvider = new FactoryProvider(platformCreatorDefinition, 0);
                    // Indexed under PlatformCreatorViewModel first; the secondary mapping then
                    // points at this same provider.
                    module.indexPrimaryType(platformCreatorProvider);
                    // the platform creator is also bound as the platform generation view model
                    KClass platformGenerationClass = reflection.getOrCreateKotlinClass(PlatformGenerationViewModel.class);
                    // Records PlatformGenerationViewModel as a secondary type of the platform
                    // creator definition.
                    platformCreatorDefinition.secondaryTypes = ListUtils.plus(platformCreatorDefinition.secondaryTypes, platformGenerationClass);
                    // The key follows the same full name, "::", and qualifier pattern as the
                    // companion slot. Because the provider is a factory, each lookup by either
                    // type gets a new platform creator instance.
                    mappings.put(ClassNames.fullName(platformGenerationClass) + "::" + rootQualifier, platformCreatorProvider);
                    SettingsFactories platformSettingsFactory = new SettingsFactories(10);
                    KClass platformSettingsClass = reflection.getOrCreateKotlinClass(PlatformSettingsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, platformSettingsClass, null, platformSettingsFactory, factoryKind), 0));
                    SettingsFactories retroArchSettingsFactory = new SettingsFactories(11);
                    KClass retroArchSettingsClass = reflection.getOrCreateKotlinClass(RetroArchSettingsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, retroArchSettingsClass, null, retroArchSettingsFactory, factoryKind), 0));
                    SettingsFactories allPlatformsFactory = new SettingsFactories(12);
                    KClass allPlatformsClass = reflection.getOrCreateKotlinClass(AllPlatformsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, allPlatformsClass, null, allPlatformsFactory, factoryKind), 0));
                    SettingsFactories mediaImportFactory = new SettingsFactories(13);
                    KClass mediaImportClass = reflection.getOrCreateKotlinClass(MediaImportViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, mediaImportClass, null, mediaImportFactory, factoryKind), 0));
                    SettingsFactories mediaSettingsFactory = new SettingsFactories(15);
                    KClass mediaSettingsClass = reflection.getOrCreateKotlinClass(MediaSettingsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, mediaSettingsClass, null, mediaSettingsFactory, factoryKind), 0));
                    SettingsFactories themePackFactory = new SettingsFactories(16);
                    KClass themePackClass = reflection.getOrCreateKotlinClass(ThemePackViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, themePackClass, null, themePackFactory, factoryKind), 0));
                    SettingsFactories accountsFactory = new SettingsFactories(17);
                    KClass accountsClass = reflection.getOrCreateKotlinClass(AccountsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, accountsClass, null, accountsFactory, factoryKind), 0));
                    SettingsFactories steamAccountFactory = new SettingsFactories(18);
                    KClass steamAccountClass = reflection.getOrCreateKotlinClass(SteamAccountViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, steamAccountClass, null, steamAccountFactory, factoryKind), 0));
                    SettingsFactories upgradeFactory = new SettingsFactories(19);
                    KClass upgradeClass = reflection.getOrCreateKotlinClass(UpgradeViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, upgradeClass, null, upgradeFactory, factoryKind), 0));
                    // The customize view model is the one binding here that uses its own factory
                    // class instead of a numbered shared factory.
                    CustomizeViewModelFactory customizeFactory = new CustomizeViewModelFactory();
                    KClass customizeClass = reflection.getOrCreateKotlinClass(CustomizeViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, customizeClass, null, customizeFactory, factoryKind), 0));
                    SettingsFactories bulkScrapeFactory = new SettingsFactories(21);
                    KClass bulkScrapeClass = reflection.getOrCreateKotlinClass(BulkScrapeProgress.class);
                    // Bulk scrape progress is a singleton, so every screen that resolves it sees
                    // the same progress object.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, bulkScrapeClass, null, bulkScrapeFactory, singletonKind), 0));
                    SettingsFactories artworkFactory = new SettingsFactories(22);
                    KClass artworkClass = reflection.getOrCreateKotlinClass(ArtworkViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, artworkClass, null, artworkFactory, factoryKind), 0));
                    SettingsFactories mediaLayoutsFactory = new SettingsFactories(23);
                    KClass mediaLayoutsClass = reflection.getOrCreateKotlinClass(MediaLayoutsProvider.class);
                    // Media layouts and the slot scrape trigger are singletons, shared across the
                    // per-use media view models.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, mediaLayoutsClass, null, mediaLayoutsFactory, singletonKind), 0));
                    SettingsFactories slotScrapeFactory = new SettingsFactories(25);
                    KClass slotScrapeClass = reflection.getOrCreateKotlinClass(SlotScrapeTrigger.class);
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, slotScrapeClass, null, slotScrapeFactory, singletonKind), 0));
                    SettingsFactories slotPickFactory = new SettingsFactories(26);
                    KClass slotPickClass = reflection.getOrCreateKotlinClass(SlotPickViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, slotPickClass, null, slotPickFactory, factoryKind), 0));
                    SettingsFactories mixImagesFactory = new SettingsFactories(27);
                    KClass mixImagesClass = reflection.getOrCreateKotlinClass(MixImagesViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, mixImagesClass, null, mixImagesFactory, factoryKind), 0));
                    SettingsFactories audioFactory = new SettingsFactories(28);
                    KClass audioClass = reflection.getOrCreateKotlinClass(AudioViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, audioClass, null, audioFactory, factoryKind), 0));
                    SettingsFactories soundFileFactory = new SettingsFactories(29);
                    KClass soundFileClass = reflection.getOrCreateKotlinClass(SoundFileSource.class);
                    // The sound file source is a singleton, while the audio and sounds view models
                    // around it are per use.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, soundFileClass, null, soundFileFactory, singletonKind), 0));
                    SettingsProviders soundsFactory = new SettingsProviders(0);
                    KClass soundsClass = reflection.getOrCreateKotlinClass(SoundsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, soundsClass, null, soundsFactory, factoryKind), 0));
                    SettingsProviders notificationsFactory = new SettingsProviders(1);
                    KClass notificationsClass = reflection.getOrCreateKotlinClass(NotificationsViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, notificationsClass, null, notificationsFactory, factoryKind), 0));
                    SettingsProviders screenLooksFactory = new SettingsProviders(3);
                    KClass screenLooksClass = reflection.getOrCreateKotlinClass(ScreenLooksViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, screenLooksClass, null, screenLooksFactory, factoryKind), 0));
                    SettingsProviders metaThemeFactory = new SettingsProviders(4);
                    KClass metaThemeClass = reflection.getOrCreateKotlinClass(MetaThemeViewModel.class);
                    module.indexPrimaryType(new FactoryProvider(new DiDefinition(rootQualifier, metaThemeClass, null, metaThemeFactory, factoryKind), 0));
                    SettingsProviders searchGatewayFactory = new SettingsProviders(6);
                    KClass searchGatewayClass = reflection.getOrCreateKotlinClass(SettingsSearchGateway.class);
                    // The settings search gateway is a singleton.
                    module.indexPrimaryType(new SingletonProvider(new DiDefinition(rootQualifier, searchGatewayClass, null, searchGatewayFactory, singletonKind), 0));
                    // A name qualifier separates this binding from any other AppEntries binding in
                    // the same module.
                    NameQualifier entriesQualifier = new NameQualifier("settingsEntries");
                    SettingsProviders entriesFactory = new SettingsProviders(7);
                    KClass appEntriesClass = reflection.getOrCreateKotlinClass(AppEntries.class);
                    // Uses ModuleDsl.declare instead of indexPrimaryType and a hand-built
                    // provider. It is the only binding in this branch that carries a name
                    // qualifier, so resolving it needs the "settingsEntries" name.
                    ModuleDsl.declare(new DiDefinition(rootQualifier, appEntriesClass, entriesQualifier, entriesFactory, singletonKind), module);
                    // Returns Unit after all bindings are added. If any step throws partway, the
                    // bindings added before it stay on the module.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Fallback for any selector not listed above. It registers the settings screen
                    // on a navigation entry provider.
                    EntryProviderScope scope = (EntryProviderScope) o;
                    DiModule settingsModule = SettingsModuleKt.settingsModule;
                    // The entry is keyed by the class of SharedScreen.Settings, which the entry
                    // provider uses to match this screen.
                    KClass settingsScreenClass = ReflectionHolder.factory.getOrCreateKotlinClass(SharedScreen.Settings.class);
                    EmptyMetadata metadata = EmptyMetadata.instance;
                    // Empty metadata is wrapped in a provider object, so the entry is added with
                    // no extra metadata.
                    SettingsModuleKt$settingsEntries$lambda$0$$inlined$entry$default$2 metadataProvider = new SettingsModuleKt$settingsEntries$lambda$0$$inlined$entry$default$2(metadata);
                    // Adds one entry: the screen class, a key provider, the metadata provider and
                    // the settings screen content. Calling this branch twice on one scope adds the
                    // entry twice, as far as this code shows, because nothing here checks for an
                    // existing entry.
                    scope.addEntry(settingsScreenClass, SettingsModuleKt$settingsEntries$lambda$0$$inlined$entry$default$1.INSTANCE, metadataProvider,
                            ComposableSingletons$SettingsModuleKt.settingsContent);
                    return Unit.INSTANCE;
                }
        }
    }
}
