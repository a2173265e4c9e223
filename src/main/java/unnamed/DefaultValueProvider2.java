/*
 * Returns one value picked by the kind fixed at construction. The value is a plain flag, a state
 * holder starting at false or null, a layout default, or a serializer for an enum, a sealed
 * selector type or a list field. Cases that call new build a fresh serializer on every call.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.model.smart.SmartGenre;
import com.k2.consolelauncher.core.model.smart.SmartHistory;
import com.k2.consolelauncher.core.model.smart.SmartPlayMode;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuCardLayout;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.reflect.KClass;

// Supplies a default value or serializer, chosen by kind
public final class DefaultValueProvider2 implements NullaryCallback {
    public final int kind;

    public DefaultValueProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 have their own case, and any other int, negatives included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                {
                    // Reading the static field initializes its holder class before the plain false
                    // is returned.
                    IconDefaults defaults = ShortcutIconViewKt.iconDefaults;
                    return Boolean.FALSE;
                }
            case 1:
                // Kinds 1 to 6, 12 and 15 to 19 all give a state holder whose initial value is
                // false.
                return StateFactory.create(Boolean.FALSE);
            case 2:
                return StateFactory.create(Boolean.FALSE);
            case 3:
                return StateFactory.create(Boolean.FALSE);
            case 4:
                return StateFactory.create(Boolean.FALSE);
            case 5:
                return StateFactory.create(Boolean.FALSE);
            case 6:
                return StateFactory.create(Boolean.FALSE);
            case 7:
                {
                    // Kinds 7 to 10 first touch frameDefaults, then return the landscape layout,
                    // null, a padding value or the number 1.
                    FrameDefaults defaults = ShortcutMenuFrameKt.frameDefaults;
                    return ShortcutMenuCardLayout.Landscape;
                }
            case 8:
                {
                    FrameDefaults defaults = ShortcutMenuFrameKt.frameDefaults;
                    return null;
                }
            case 9:
                {
                    FrameDefaults defaults = ShortcutMenuFrameKt.frameDefaults;
                    return PaddingFactory.of(0.0F, 3, 0.0F);
                }
            case 10:
                {
                    FrameDefaults defaults = ShortcutMenuFrameKt.frameDefaults;
                    // Autoboxed to an Integer because invoke returns Object.
                    return 1;
                }
            case 11:
                // Kinds 11, 14 and 22 start their state holders at null instead of false.
                return StateFactory.create(null);
            case 12:
                return StateFactory.create(Boolean.FALSE);
            case 13:
                {
                    ShortcutMenuTab[] tabs = ShortcutMenuTab.values();
                    // Enum serializer named by the enum's class name and given every constant from
                    // values().
                    return new SimpleSerializer("com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab", tabs);
                }
            case 14:
                return StateFactory.create(null);
            case 15:
                return StateFactory.create(Boolean.FALSE);
            case 16:
                return StateFactory.create(Boolean.FALSE);
            case 17:
                return StateFactory.create(Boolean.FALSE);
            case 18:
                return StateFactory.create(Boolean.FALSE);
            case 19:
                return StateFactory.create(Boolean.FALSE);
            case 20:
                {
                    ShortcutSelectorMode.Companion companion = ShortcutSelectorMode.Companion;
                    KClassFactory factory = KClassLookup.factory;
                    KClass orCreateKotlinClass = factory.getOrCreateKotlinClass(ShortcutSelectorMode.class);
                    // The sealed serializer pairs each subclass with the serializer at the same
                    // array index: Folder first, then Home.
                    KClass[] subclasses = {factory.getOrCreateKotlinClass(ShortcutSelectorMode.Folder.class),
                            factory.getOrCreateKotlinClass(ShortcutSelectorMode.Home.class)};
                    ShortcutSelectorMode.Home home = ShortcutSelectorMode.Home.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    // Home is passed as its single INSTANCE along with an empty annotation array.
                    SimpleSerializer homeSerializer = new SimpleSerializer("com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Home", home,
                            annotations);
                    ValueSerializer[] serializers = {ShortcutSelectorMode.Folder.$serializer.INSTANCE, homeSerializer};
                    Annotation[] classAnnotations = new Annotation[0];
                    return new SealedSerializer("com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode",
                            orCreateKotlinClass, subclasses, serializers, classAnnotations);
                }
            case 21:
                {
                    // Kind 21 builds the same Home serializer on its own, outside the sealed one.
                    ShortcutSelectorMode.Home home = ShortcutSelectorMode.Home.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new SimpleSerializer("com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Home", home,
                            annotations);
                }
            case 22:
                {
                    // Touching defaultRules initializes its holder class; the returned state
                    // itself starts at null.
                    List rules = ShortcutSmartRulesTabKt.defaultRules;
                    return StateFactory.create(null);
                }
            case 23:
                {
                    ShortcutViewType[] types = ShortcutViewType.values();
                    // Same enum-serializer pattern as kind 13, here for ShortcutViewType.
                    return new SimpleSerializer("com.k2.consolelauncher.core.model.ShortcutViewType", types);
                }
            case 24:
                {
                    SmartCondition.GenreAny.Companion companion = SmartCondition.GenreAny.Companion;
                    ValueSerializer serializer = SmartGenre.Companion.serializer();
                    // Kinds 24, 27, 28 and the default wrap an element serializer in a list
                    // serializer; here the elements are genres.
                    return new ElementListSerializer(serializer, 0);
                }
            case 25:
                {
                    SmartCondition.History.Companion companion = SmartCondition.History.Companion;
                    // Kinds 25 and 26 return the companion's serializer directly, with no list
                    // wrapper.
                    return SmartHistory.Companion.serializer();
                }
            case 26:
                {
                    SmartCondition.Mode.Companion companion = SmartCondition.Mode.Companion;
                    return SmartPlayMode.Companion.serializer();
                }
            case 27:
                {
                    SmartCondition.PlatformAny.Companion companion = SmartCondition.PlatformAny.Companion;
                    TextSerializer serializer = TextSerializer.INSTANCE;
                    // Platform list whose elements are plain text.
                    return new ElementListSerializer(serializer, 0);
                }
            case 28:
                {
                    SmartFolderSpec.Companion companion = SmartFolderSpec.Companion;
                    // List whose elements use the smart condition companion's serializer.
                    ValueSerializer serializer = SmartCondition.Companion_3.serializer();
                    return new ElementListSerializer(serializer, 0);
                }
            default:
                {
                    // Any kind below 0 or above 28 ends here with a list of text elements, the
                    // same shape as kind 27.
                    SmartFolderSpec.Companion companion = SmartFolderSpec.Companion;
                    TextSerializer serializer = TextSerializer.INSTANCE;
                    return new ElementListSerializer(serializer, 0);
                }
        }
    }
}
