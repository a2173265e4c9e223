/*
 * Zero-argument supplier whose result is chosen by kind: fixed defaults for composition locals,
 * atomic flags, serializers and descriptors for datetime unit types, dispatch contexts, and
 * strings describing the device. Branches that construct a value build it on each call. Kinds 21
 * to 28 and the default branch report model, OS release, SDK level, device name, hardware,
 * processor count, ABIs, total storage and manufacturer as strings.
 */
package unnamed;

import android.os.Build;
import android.os.StatFs;

import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.model.SystemUtilsKt;
import com.k2.consolelauncher.core.presentation.networkmonitor.DefaultNetworkOnlineKt;
import com.k2.consolelauncher.di.DeviceLinkWiringKt;
import com.k2.consolelauncher.romm.api.DeviceInitRequest;
import com.k2.consolelauncher.romm.api.DeviceToken;
import com.k2.consolelauncher.shortcuts.domain.CustomLaunchableData;
import com.k2.consolelauncher.ui.theme.CustomColors;
import com.k2.consolelauncher.ui.theme.CustomColors$colors_delegate$lambda$0$$inlined$sortedBy$1;

import kotlin.reflect.KClass;

public final class DefaultProvider implements Function0 {
	/**
	 * Selects the branch in invoke; values outside 0 to 28 fall to the manufacturer branch.
	 */
	public final int kind;

	public DefaultProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		Object object = null;
		switch (kind) {
			case 0:
				CompositionLocal local = LocalProviders.LOCAL;
				// Always DefaultValues.DEFAULT.
				return DefaultValues.DEFAULT;
			case 1:
				// A provider that must not be called: this branch always ends with an exception
				// and never returns.
				Diagnostics.fail("Unexpected call to default provider");
				throw new UnexpectedCallException(0);
			case 2:
				return SemaphoreSupport.newSegment(100);
			case 3:
				// Enum serializer source built from the serial name and all constants in
				// declaration order.
				CursorStyle[] values = CursorStyle.values();
				values.getClass();
				return new FeatureSource("com.k2.consolelauncher.core.model.CursorStyle", values);
			case 4:
				CursorThickness[] values2 = CursorThickness.values();
				values2.getClass();
				return new FeatureSource("com.k2.consolelauncher.core.model.CursorThickness", values2);
			case 5:
				// The colour array is sorted by a comparator and copied into a fresh Integer array
				// on each call.
				return (Integer[]) ArrayUtils.sortedWith(new Integer[]{CustomColors.materialRed, CustomColors.brightRed, CustomColors.orange, CustomColors.yellow, CustomColors.forestGreen, CustomColors.materialGreen, CustomColors.limeGreen, CustomColors.teal, CustomColors.materialBlue, CustomColors.azureBlue, CustomColors.indigo, CustomColors.deepPurple, CustomColors.pink, CustomColors.brown, CustomColors.beige, CustomColors.white, CustomColors.grey, CustomColors.black}, new CustomColors$colors_delegate$lambda$0$$inlined$sortedBy$1<>(0)).toArray(new Integer[0]);
			case 6:
				CustomLaunchableData.Companion companion = CustomLaunchableData.Companion;
				DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
				return new ProviderPair(provider, provider, 1);
			case 7:
				return AtomicHelper.atomicOf(Boolean.FALSE);
			case 8:
				return AtomicHelper.atomicOf(Boolean.FALSE);
			case 9:
				ReflectionFactory reflectionFactory = Reflection.factory;
				// Subclass and serializer arrays line up by index: DurationInDays with
				// DurationSerializer, MonthBasedUnit with MonthsSerializer.
				return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", reflectionFactory.getOrCreateKotlinClass(DateBasedUnit.class), new KClass[]{reflectionFactory.getOrCreateKotlinClass(DurationInDays.class), reflectionFactory.getOrCreateKotlinClass(MonthBasedUnit.class)}, new ValueSerializer[]{DurationSerializer.INSTANCE, MonthsSerializer.INSTANCE});
			case 10:
				return AtomicHelper.atomicOf(new DurationValue(0L, 7, null));
			case 11:
				return AtomicHelper.atomicOf(Boolean.FALSE);
			case 12:
				Padding padding = SectionContent.DEFAULT_PADDING;
				// Returned boxed as a Float zero.
				return 0.0f;
			case 13:
				ReflectionFactory reflectionFactory2 = Reflection.factory;
				// As in kind 9 for the base unit type, with TimeUnitBased and TimeUnitSerializer
				// as the third pair.
				return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", reflectionFactory2.getOrCreateKotlinClass(TimeBasedUnit.class), new KClass[]{reflectionFactory2.getOrCreateKotlinClass(DurationInDays.class), reflectionFactory2.getOrCreateKotlinClass(MonthBasedUnit.class), reflectionFactory2.getOrCreateKotlinClass(TimeUnitBased.class)}, new ValueSerializer[]{DurationSerializer.INSTANCE, MonthsSerializer.INSTANCE, TimeUnitSerializer.INSTANCE});
			case 14:
				EnumDescriptor[] typeParameters = new EnumDescriptor[0];
				// The serial name is a non-blank literal, so the descriptor branch runs.
				if (StringUtils.isBlank("kotlinx.datetime.DayBased")) {
					CoroutineErrors.fail("Blank serial names are prohibited");
				} else {
					ElementRegistry classBuilder = new ElementRegistry("kotlinx.datetime.DayBased");
					DayFields fields = DayFields.INSTANCE;
					classBuilder.registerElement("days", DayFields.DAYS);
					// The element count comes from the registered names, here one (days), with no
					// type parameters.
					object = new GeneratedDescriptor("kotlinx.datetime.DayBased", StructureKind.CLASS, classBuilder.names.size(), ArrayUtils.asList(typeParameters), classBuilder);
				}
				return object;
			case 15:
				return AtomicHelper.atomicOf(Boolean.FALSE);
			case 16:
				return Boolean.TRUE;
			case 17:
				LayoutMetricsLocal layoutInsets = DefaultNetworkOnlineKt.NetworkOnlineLocal;
				// This local's default is null.
				return null;
			case 18:
				DeviceInitRequest.Companion companion2 = DeviceInitRequest.Companion;
				DispatcherProvider2 provider2 = DispatcherProvider2.INSTANCE;
				return new RoomDispatchContext(provider2, 0);
			case 19:
				int brush = DeviceLinkWiringKt.deviceLinkPlaceholder;
				return UnitValue.INSTANCE;
			case 20:
				DeviceToken.Companion companion3 = DeviceToken.Companion;
				DispatcherProvider2 provider3 = DispatcherProvider2.INSTANCE;
				return new RoomDispatchContext(provider3, 0);
			case 21:
				String value = Build.MODEL;
				// getClass() throws NullPointerException if the Build field is null, so a missing
				// value fails here rather than later.
				value.getClass();
				return value;
			case 22:
				String value2 = Build.VERSION.RELEASE;
				value2.getClass();
				return value2;
			case 23:
				String value3 = String.valueOf(Build.VERSION.SDK_INT);
				return value3;
			case 24:
				String t = SystemUtilsKt.getSystemProperty("ro.product.device");
				// Falls back to "Unknown" when the property lookup returns null.
				if (t == null) t = "Unknown";
				return t;
			case 25:
				String value4 = Build.HARDWARE;
				value4.getClass();
				return value4;
			case 26:
				String value5 = String.valueOf(Runtime.getRuntime().availableProcessors());
				return value5;
			case 27:
				String[] value6 = Build.SUPPORTED_ABIS;
				value6.getClass();
				// Joins the supported ABI names into one string.
				return ArrayUtils.joinToString((Object[]) value6, null, null, null, null, 63);
			case 28:
				String s = FileTree.pathOf(StorageRoot.dataRoot());
				StatFs stat = new StatFs(s);
				// Total size of the filesystem holding StorageRoot.dataRoot(): block count times
				// block size in bytes, divided by 2^30 with truncation, so 1,000,000 blocks of
				// 4096 bytes give 4,096,000,000 bytes and report 3 GB.
				long totalGB = (stat.getBlockCountLong()) * (stat.getBlockSizeLong()) / (1024L * 1024L * 1024L);

				String value7 = totalGB + " GB";
				return value7;
			default:
				String value8 = Build.MANUFACTURER;
				value8.getClass();
				return value8;
		}
	}

	public DefaultProvider(Object source, int kind) {
		this.kind = kind;
	}
}
