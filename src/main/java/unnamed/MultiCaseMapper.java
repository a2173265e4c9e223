/*
 * Packs many unrelated one-argument functions into one callback type, selected by the kind given
 * at construction. The cases extract keys or fields, do nothing beyond checking their argument,
 * register dependency bindings and a navigation screen, set compose state, or format values. Each
 * case casts obj to its own expected type and returns either the unit value or a computed result.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ArtFilter;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;
import com.k2.consolelauncher.core.model.ThemeApplyGroup;
import com.k2.consolelauncher.core.presentation.navigation.AppEntries;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.feature.home.domain.LoungeFriend;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketCache;
import com.k2.consolelauncher.market.MarketClient;
import com.k2.consolelauncher.market.MarketShelf;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.market.MarketViewModel;
import com.k2.consolelauncher.market.di.ComposableSingletons$MarketModuleKt;
import com.k2.consolelauncher.market.di.MarketModuleKt;
import com.k2.consolelauncher.market.di.MarketModuleKt$marketEntries$lambda$0$$inlined$entry$default$1;
import com.k2.consolelauncher.market.di.MarketModuleKt$marketEntries$lambda$0$$inlined$entry$default$2;
import com.k2.consolelauncher.settings.logexport.LogRedactor;
import com.k2.consolelauncher.shortcuts.domain.AppEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.themes.data.MetaThemePackDetail;
import com.k2.consolelauncher.themes.data.MetaThemePackGroup;

import java.util.Arrays;

import kotlin.reflect.KProperty;

public final class MultiCaseMapper implements UnaryCallback {
    public final int kind;

    public MultiCaseMapper(int i) {
        this.kind = i;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        // Any kind other than 0 to 28, including a negative one, falls through to the default
        // interval formatter.
        switch (this.kind) {
            case 0:
                LaunchLogger launchLogger = LogRedactor.emailPattern;
                CursorHolder2 cursorHolder2 = (CursorHolder2) obj;
                cursorHolder2.getClass();
                // Joins elements 1 and 2 of the holder's values and appends the literal
                // "<redacted>", leaving element 0 out. For example, values ["x", "a", "b"] give
                // "ab<redacted>".
                return "" + ((RowArray2) cursorHolder2.values()).get(1) + ((RowArray2) cursorHolder2.values()).get(2) + "<redacted>";
            case 1:
                ((LoungeFriend) obj).getClass();
                // Returns the friend's facesService field unchanged.
                return ((LoungeFriend) obj).facesService;
            case 2:
                ((PlaybackListener) obj).getClass();
                ((PlaybackListener) obj).setActive(false);
                return UnitValue.INSTANCE;
            case 3:
                ((LayerScope) obj).getClass();
                TopBarLocal topBarLocal = M3TopBarKt.LocalTopBarEnabled;
                ((LayerScope) obj).setAlpha(0.0F);
                return UnitValue.INSTANCE;
            case 4:
                ((ComposeState2) obj).getClass();
                TopBarLocal topBarLocal2 = M3TopBarKt.LocalTopBarEnabled;
                // Only checks its argument, then returns the unit value.
                return UnitValue.INSTANCE;
            case 5:
                ((RetroGameFile) obj).getClass();
                // Uses the file name as the result.
                return ((RetroGameFile) obj).fileName;
            // Cases 6 to 11 return the unit value after casting the argument. All of them except
            // case 10 also null-check it.
            case 6:
                ((Long) obj).getClass();
                return UnitValue.INSTANCE;
            case 7:
                ((String) obj).getClass();
                return UnitValue.INSTANCE;
            case 8:
                ((String) obj).getClass();
                return UnitValue.INSTANCE;
            case 9:
                ((MarketAppItem) obj).getClass();
                return UnitValue.INSTANCE;
            case 10:
                String str = (String) obj;
                return UnitValue.INSTANCE;
            case 11:
                ((MarketAppItem) obj).getClass();
                return UnitValue.INSTANCE;
            case 12:
                ((MarketUiState) obj).getClass();
                // Returns the text held in the UI state's query.
                return ((MarketUiState) obj).query.text;
            case 13:
                ((MarketShelf) obj).getClass();
                // Prefixes the title, so a shelf titled "Top" yields "shelf:Top". String.concat
                // throws NullPointerException on a null title.
                return "shelf:".concat(((MarketShelf) obj).title);
            case 14:
                ((ShortcutEntity) obj).getClass();
                // Only these two entity types yield a package name. Any other ShortcutEntity maps
                // to null.
                if (obj instanceof AppEntity) {
                    return ((AppEntity) obj).packageName;
                }
                if (obj instanceof ShortcutAppEntity) {
                    return ((ShortcutAppEntity) obj).packageName;
                }
                return null;
            case 15:
                ((ComposeState2) obj).getClass();
                return UnitValue.INSTANCE;
            case 16:
                ModuleGraph marketModule = MarketModuleKt.marketModule;
                ((ModuleGraph) obj).getClass();
                // Registers four bindings in order on the module graph. MarketCache and
                // MarketClient are singletons, MarketViewModel uses the Factory lifecycle, and
                // AppEntries is a singleton qualified by the name "marketEntries". Provider
                // functions 15 to 18 supply the instances, one per binding.
                BeanDefinition<?> singleDefinition = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(MarketCache.class), (StringValue) null, new ProviderFunction(15), LifecycleKind.Singleton);
                ((ModuleGraph) obj).registerBinding(new FactoryWrapper(singleDefinition, 0));
                BeanDefinition<?> singleDefinition2 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(MarketClient.class), (StringValue) null, new ProviderFunction(16), LifecycleKind.Singleton);
                ((ModuleGraph) obj).registerBinding(new FactoryWrapper(singleDefinition2, 0));
                BeanDefinition<?> factoryDefinition = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(MarketViewModel.class), (StringValue) null, new ProviderFunction(17), LifecycleKind.Factory);
                ((ModuleGraph) obj).registerBinding(new ForwardingFunction(factoryDefinition, 0));
                Strings.registerSingle(new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(AppEntries.class), new StringValue("marketEntries"), new ProviderFunction(18), LifecycleKind.Singleton), (ModuleGraph) obj);
                return UnitValue.INSTANCE;
            case 17:
                EntryRegistry entryRegistry = (EntryRegistry) obj;
                ModuleGraph marketModule2 = MarketModuleKt.marketModule;
                entryRegistry.getClass();
                // Registers the Market screen type with centred content alignment and the shared
                // composable body for that entry.
                entryRegistry.register(Reflection.factory.getOrCreateKotlinClass(SharedScreen.Market.class), MarketModuleKt$marketEntries$lambda$0$$inlined$entry$default$1.INSTANCE, new MarketModuleKt$marketEntries$lambda$0$$inlined$entry$default$2(ContentAlignment.CENTER), ComposableSingletons$MarketModuleKt.lambda$943175991);
                return UnitValue.INSTANCE;
            case 18:
                ((ArtFilter) obj).getClass();
                return UnitValue.INSTANCE;
            case 19:
                ((MediaSearchShortcutType) obj).getClass();
                return UnitValue.INSTANCE;
            case 20:
                ((String) obj).getClass();
                // Yields null for every string.
                return null;
            case 21:
                ((ThemeApplyGroup) obj).getClass();
                return UnitValue.INSTANCE;
            case 22:
                ((MetaThemePackDetail) obj).getClass();
                // The pack id serves as the item's key.
                return ((MetaThemePackDetail) obj).packId;
            case 23:
                ((MetaThemePackGroup) obj).getClass();
                // The group id serves as the item's key.
                return ((MetaThemePackGroup) obj).groupId;
            case 24:
                ((ThemeApplyGroup) obj).getClass();
                return UnitValue.INSTANCE;
            case 25:
                Byte it = (Byte) obj;
                String format = String.format("", Arrays.copyOf(new Object[]{it}, 1));
                return format;
            case 26:
                Marker marker = (Marker) obj;
                // Accepts every marker, returning true regardless of its contents.
                return Boolean.TRUE;
            case 27:
                // Applies the default properties to the compose state.
                ComposeStateProperties.applyDefaults((ComposeState2) obj);
                return UnitValue.INSTANCE;
            case 28:
                ComposeState2 composeState = (ComposeState2) obj;
                KProperty[] properties = ComposeStateProperties.properties;
                // Marks the flag key with the unit value.
                composeState.set(ComposeStateKeys.flag, UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                Interval innerInterval = (Interval) obj;
                // Puts the upper field first, after "[" and before ", ", then hands the lower
                // field and ')' to appendAndFinish. With upper 1, the builder holds "[1, " before
                // the helper runs.
                return StringBuilderUtils.appendAndFinish(new StringBuilder("[").append(innerInterval.upper).append(", "), innerInterval.lower, ')');
        }
    }
}
