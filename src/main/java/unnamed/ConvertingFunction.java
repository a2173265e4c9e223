/*
 * Bundles many small one-argument conversions behind one callback type, and the kind fixed at
 * construction chooses which body runs on each invoke call. Most kinds convert between animation
 * vectors and 64-bit packed values, either two floats stored by raw bits or two ints. Other kinds
 * convert between a rectangle and a four-component vector, or read a field of a wallpaper or
 * widget entry. Some change UI or player state and return the shared unit value, and one registers
 * four widget services in a dependency module.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.feature.widgets.di.WidgetsModuleKt;
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount;
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource;
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary;
import com.k2.consolelauncher.feature.widgets.ui.WidgetRefresher;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry;
import com.k2.consolelauncher.themes.data.WallpaperPackDetail;
import com.k2.consolelauncher.themes.data.WallpaperPackEntry;
import com.k2.consolelauncher.themes.data.WallpaperPackGroup;

import java.util.Set;

import kotlin.reflect.KClass;

// Several small one-argument functions in one class; kind selects which one runs.
public final class ConvertingFunction implements UnaryCallback {
    /**
     * Never changes after construction. Each case casts the argument to its own type, so pairing a
     * kind with the wrong argument type throws ClassCastException.
     */
    public final int kind;

    public ConvertingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                AnimVector2 vector = (AnimVector2) obj;
                // Packs v1's raw float bits into the high 32 bits and v2's into the low 32 bits.
                // The mask stops v2's sign extension from overwriting the high half. For example,
                // v1 = 1.0f and v2 = -1.0f pack to 0x3F800000BF800000.
                long high = Float.floatToRawIntBits(vector.v1);
                return new PackedPoint(Float.floatToRawIntBits(vector.v2) & 0xffffffffL | high << 32);
            }
            case 1: {
                PackedVector packed = (PackedVector) obj;
                // Reverses that layout: the high half becomes the first float and the low half the
                // second, each restored from its exact bits.
                float first = Float.intBitsToFloat((int) (packed.packedValue >> 32));
                float second = Float.intBitsToFloat((int) (packed.packedValue & 0xffffffffL));
                return new AnimVector2(first, second);
            }
            case 2: {
                AnimVector2 vector = (AnimVector2) obj;
                long high = Float.floatToRawIntBits(vector.v1);
                return new PackedVector(Float.floatToRawIntBits(vector.v2) & 0xffffffffL | high << 32);
            }
            case 3: {
                long j = ((PackedIntPoint) obj).packedValue;
                // The arithmetic shift keeps the sign of the high int, and the cast reads the low
                // 32 bits as a signed int. A point such as (-2, 5) therefore round-trips through
                // kind 4.
                return new AnimVector2((int) (j >> 32), (int) (j & 0xffffffffL));
            }
            case 4: {
                AnimVector2 vector = (AnimVector2) obj;
                // Each component is rounded to the nearest int, so (1.5, -2.4) packs as (2, -2).
                // The widening cast before the shift keeps the high int's sign in the top half.
                int high = Math.round(vector.v1);
                return new PackedIntPoint(Math.round(vector.v2) & 0xffffffffL | (long) high << 32);
            }
            case 5: {
                long j = ((PackedIntSize) obj).packedValue;
                return new AnimVector2((int) (j >> 32), (int) (j & 0xffffffffL));
            }
            case 6: {
                AnimVector2 vector = (AnimVector2) obj;
                int round = Math.round(vector.v1);
                // Negative rounded components clamp to zero, so (-3.4, 7.6) becomes (0, 8).
                int first = round < 0 ? 0 : round;
                int round2 = Math.round(vector.v2);
                int second = round2 >= 0 ? round2 : 0;
                return new PackedIntSize((long) first << 32 | second & 0xffffffffL);
            }
            case 7: {
                Rect2 rect = (Rect2) obj;
                // Copies left, top, right and bottom into v1 to v4 in that order, and kind 8 reads
                // them back in the same order.
                return new AnimVector4(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 8: {
                AnimVector4 vector = (AnimVector4) obj;
                return new Rect2(vector.v1, vector.v2, vector.v3, vector.v4);
            }
            case 9:
                return ((AnimVector1) obj).value;
            // Pauses the player through setPlaying(false) and returns only the unit value.
            case 10:
                ((PlayerImpl) (ExoPlayer) obj).setPlaying(false);
                return unitValue;
            case 11: {
                Set set = WallpaperPackDetailPaneKt.KEY_SET;
                return new GridSpan(MathUtils.convert(GridSpanScope.DEFAULT_SPAN));
            }
            case 12: {
                ClassBinding binding = (ClassBinding) obj;
                Set set = WallpaperPackDetailPaneKt.KEY_SET;
                // The binding's value must be a WallpaperPackEntry; its slot key is the result.
                return ((WallpaperPackEntry) binding.value).slotKey;
            }
            case 13: {
                ComposeState2 updateChange = (ComposeState2) obj;
                Set set = WallpaperPackDetailPaneKt.KEY_SET;
                ActionHelper.applyChange(updateChange, 0);
                return unitValue;
            }
            case 14:
                return ((WallpaperPackDetail) obj).id;
            case 15:
                return ((WallpaperPackGroup) obj).id;
            case 16: {
                StateUpdate update = (StateUpdate) obj;
                Set set = WallpaperPromoOverlayKt.KEY_SET;
                update.flag = true;
                return unitValue;
            }
            case 17: {
                PlaybackListener registerListener = (PlaybackListener) obj;
                Set set = WallpaperPromoOverlayKt.KEY_SET;
                // Registers a fresh kind-16 instance, so any StateUpdate that the start callback
                // receives gets its flag set.
                registerListener.onStart(new ConvertingFunction(16));
                return unitValue;
            }
            case 18:
                // Kinds 18 and 19 behave the same: "ab" becomes "ab\n".
                return ((String) obj).concat("\n");
            case 19:
                return ((String) obj).concat("\n");
            case 20: {
                float e = (Float) obj;
                // Returns 1.0 only strictly between 0.1 and 0.95. For example, 0.5 gives 1.0,
                // while 0.1 and 0.95 give 0.0. Because the comparisons are negated, NaN fails both
                // tests and gives 1.0.
                return !(e <= 0.1f) && !(e >= 0.95f) ? 1.0f : 0.0f;
            }
            case 21: {
                Context context = (Context) obj;
                ViewGroup frameLayout = new FrameLayout(context);
                frameLayout.setDescendantFocusability(393216);
                return frameLayout;
            }
            case 22:
                return ((AppWidgetHost) obj).getAppWidgetIds();
            case 23:
                return ((WidgetPickerEntry) obj).provider.flattenToString();
            // Kinds 24 and 26 both return the app label, and kinds 25 and 27 both return the entry
            // label.
            case 24:
                return ((WidgetPickerEntry) obj).appLabel;
            case 25:
                return ((WidgetPickerEntry) obj).label;
            case 26:
                return ((WidgetPickerEntry) obj).appLabel;
            case 27:
                return ((WidgetPickerEntry) obj).label;
            case 28: {
                ModuleGraph it4 = (ModuleGraph) obj;
                ModuleGraph widgetsModule = WidgetsModuleKt.widgetsModule;
                // The first three services each get their own factory (kinds 17 to 19), the root
                // qualifier, a null third argument and singleton lifetime. Each is registered
                // directly, wrapped in a FactoryWrapper.
                ServiceFactoryFunction funcLibrary = new ServiceFactoryFunction(17);
                ReflectionFactory reflectionFactory = Reflection.factory;
                KClass libraryClass = reflectionFactory.getOrCreateKotlinClass(WidgetLibrary.class);
                StringValue stringValue = ScopeRoots.rootQualifier;
                LifecycleKind lifecycleKind = LifecycleKind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(stringValue, libraryClass, null, funcLibrary, lifecycleKind);
                it4.register(new FactoryWrapper(beanDefinition, 0));
                ServiceFactoryFunction funcAccount = new ServiceFactoryFunction(18);
                KClass accountClass = reflectionFactory.getOrCreateKotlinClass(WidgetAccount.class);
                BeanDefinition beanDefinition2 = new BeanDefinition(stringValue, accountClass, null, funcAccount, lifecycleKind);
                it4.register(new FactoryWrapper(beanDefinition2, 0));
                ServiceFactoryFunction funcDataSource = new ServiceFactoryFunction(19);
                KClass dataSourceClass = reflectionFactory.getOrCreateKotlinClass(WidgetDataSource.class);
                BeanDefinition beanDefinition3 = new BeanDefinition(stringValue, dataSourceClass, null, funcDataSource, lifecycleKind);
                it4.register(new FactoryWrapper(beanDefinition3, 0));
                ServiceFactoryFunction funcRefresher = new ServiceFactoryFunction(20);
                KClass refresherClass = reflectionFactory.getOrCreateKotlinClass(WidgetRefresher.class);
                // The fourth definition, for WidgetRefresher with factory kind 20, goes through
                // Strings.declare with the module rather than through register.
                Strings.declare(new BeanDefinition(stringValue, refresherClass, null, funcRefresher, lifecycleKind), it4);
                return unitValue;
            }
            default:
                // Handles every kind outside 0 to 28, negatives included; the argument must be a
                // ValueHolder.
                return ((ValueHolder) obj).getValue();
        }
    }
}
