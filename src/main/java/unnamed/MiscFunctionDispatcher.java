/*
 * Stateless callbacks chosen by an int kind: small character tests, setup steps for JSON config
 * and serializer builders, key-code lookups on InputSettings, and a few fixed results. Each branch
 * casts the call value to the type it expects. A kind outside 0 to 28 runs the default branch,
 * which builds a ScopeFlowHolder from a list.
 */
package unnamed;

import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.frontend.domain.LaunchService;
import com.k2.consolelauncher.shortcuts.data.JsonShortcutMetadataStore;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KProperty;

public final class MiscFunctionDispatcher implements UnaryCallback {
    /**
     * Chooses the branch in invoke and never changes.
     */
    public final int kind;

    public MiscFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean z = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                char charValue = ((Character) obj).charValue();
                // Matches 'T' in either case.
                if (charValue == 'T' || charValue == 't') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                if (((Character) obj).charValue() == ':') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                // Performs the same colon test as kind 1.
                if (((Character) obj).charValue() == ':') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                char charValue2 = ((Character) obj).charValue();
                // ':' is the character right after '9', so this range tests for an ASCII digit
                // from '0' to '9'.
                if ('0' <= charValue2 && charValue2 < ':') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                // Registers five JSON element kinds. Each is wrapped in LazySchemaWrapper, so its
                // factory is deferred rather than built while registering.
                elementRegistry.registerElement("JsonPrimitive", new LazySchemaWrapper(new JsonElementFactory(10)));
                elementRegistry.registerElement("JsonNull", new LazySchemaWrapper(new JsonElementFactory(11)));
                elementRegistry.registerElement("JsonLiteral", new LazySchemaWrapper(new JsonElementFactory(12)));
                elementRegistry.registerElement("JsonObject", new LazySchemaWrapper(new JsonElementFactory(13)));
                elementRegistry.registerElement("JsonArray", new LazySchemaWrapper(new JsonElementFactory(14)));
                return unitValue;
            case 5:
                JsonConfigBuilder jsonBuilder = (JsonConfigBuilder) obj;
                // Turns on encodeDefaults and leaves every other option as the builder set it.
                jsonBuilder.encodeDefaults = true;
                return unitValue;
            case 6:
                Map.Entry entry = (Map.Entry) obj;
                String str = (String) entry.getKey();
                SerializedBase serializedBase = (SerializedBase) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The result is the escaped key, a colon, then the string form of the value.
                JsonStringEscaper.appendEscaped(str, sb);
                StringBuilder append = sb.append(':');
                append.append(serializedBase);
                return append.toString();
            case 7:
                JsonConfigBuilder jsonBuilder2 = (JsonConfigBuilder) obj;
                jsonBuilder2.encodeDefaults = true;
                // Like kind 5, but it also accepts lenient input and skips unknown keys.
                jsonBuilder2.isLenient = true;
                jsonBuilder2.ignoreUnknownKeys = true;
                return unitValue;
            case 8:
                JsonConfigBuilder jsonBuilder3 = (JsonConfigBuilder) obj;
                SessionLoader sessionLoader = JsonShortcutMetadataStore.json;
                // Sets only encodeDefaults.
                jsonBuilder3.encodeDefaults = true;
                return unitValue;
            case 9:
                JsonConfigBuilder jsonBuilder4 = (JsonConfigBuilder) obj;
                jsonBuilder4.explicitNulls = true;
                jsonBuilder4.coerceInputValues = true;
                jsonBuilder4.prettyPrint = true;
                jsonBuilder4.isLenient = true;
                // This preset is lenient and pretty-printed, but unknown keys are not ignored.
                jsonBuilder4.ignoreUnknownKeys = false;
                return unitValue;
            case 10:
                PolymorphicBuilder polymorphicBuilder = (PolymorphicBuilder) obj;
                // Kinds 10 and 11 make identical settings: position 0 and the same two list
                // serializer factories.
                polymorphicBuilder.position = 0;
                polymorphicBuilder.firstFactory = new ListSerializerFactory(6);
                polymorphicBuilder.secondFactory = new ListSerializerFactory(7);
                return unitValue;
            case 11:
                PolymorphicBuilder polymorphicBuilder2 = (PolymorphicBuilder) obj;
                polymorphicBuilder2.position = 0;
                polymorphicBuilder2.firstFactory = new ListSerializerFactory(6);
                polymorphicBuilder2.secondFactory = new ListSerializerFactory(7);
                return unitValue;
            case 12:
                SerialDescriptorBuilder moduleBuilder = (SerialDescriptorBuilder) obj;
                // Installs the default interceptor with the shared codec into the module builder.
                PluginInstaller.installDefaultInterceptor(moduleBuilder, DefaultCodecs.codec);
                return unitValue;
            case 13:
                ErrorBodyFilter errorBodyFilter = LaunchService.STEAM_URI_PATTERN;
                // Returns false for every input.
                return Boolean.FALSE;
            case 14:
                // Does nothing and returns Unit.
                return unitValue;
            case 15:
                ComposeState2 composeState = (ComposeState2) obj;
                LayoutMetricsLocal layoutMetricsLocal = LaunchableViewKt.mediaPlaceholderLambda;
                StateKey tileBoxKey = M3TileShapeKt.m3TileBoxKey;
                KProperty kProperty = M3TileShapeKt.$$delegatedProperties[0];
                // Sets the tile box key to true in the compose state.
                composeState.put(tileBoxKey, Boolean.TRUE);
                return unitValue;
            case 16:
                // Kinds 16 to 27 each return one key-code field of the InputSettings passed in.
                return ((InputSettings) obj).keyCodeMoveAppLeft;
            case 17:
                return ((InputSettings) obj).keyCodeOpenNotifications;
            case 18:
                return ((InputSettings) obj).keyCodeOpenGameRandomizer;
            case 19:
                return ((InputSettings) obj).keyCodeOpenControllerMenu;
            case 20:
                return ((InputSettings) obj).keyCodeSwapScreens;
            case 21:
                return ((InputSettings) obj).keyCodeMoveAppRight;
            case 22:
                return ((InputSettings) obj).keyCodeLaunchApp;
            case 23:
                return ((InputSettings) obj).keyCodeRemoveFromHome;
            case 24:
                return ((InputSettings) obj).keyCodeOpenFilter;
            case 25:
                return ((InputSettings) obj).keyCodeOpenAppInfo;
            case 26:
                return ((InputSettings) obj).keyCodeOpenPauseMenu;
            case 27:
                return ((InputSettings) obj).keyCodeOpenAppDrawer;
            case 28:
                // Returns true for any JSON element that is not a DefaultsHolder2.
                return Boolean.valueOf(!(((JsonElement2) obj) instanceof DefaultsHolder2));
            default:
                List list = (List) obj;
                // Reads the first two numbers of the list as ints. A list with fewer than two
                // items throws IndexOutOfBoundsException.
                return new ScopeFlowHolder(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
        }
    }
}
