/*
 * Supplies values on demand for thirty callers, choosing the branch by the selector fixed at
 * construction, with any value outside 0 to 28 using the default branch. Some branches build
 * registry lists by sorting entries, some return shared objects, and others return new values on
 * every call, such as timestamps, random UUIDs and new atomic holders. Many branches pair a
 * serializer or dispatcher with an integer in a RoomDispatchContext. No branch takes arguments or
 * keeps state, so the result depends only on the selector and on the platform and static values it
 * reads.
 */
package unnamed;

import android.os.Build;

import com.k2.consolelauncher.core.model.LaunchBoxRegion;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.core.presentation.components.RecentsBackgroundKt;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.di.ReportModuleKt;
import com.k2.consolelauncher.retroachievements.data.Game;
import com.k2.consolelauncher.retroachievements.data.RetroCacheIndex;
import com.k2.consolelauncher.retroachievements.data.RetroSystemCache;
import com.k2.consolelauncher.romm.api.Rom;
import com.k2.consolelauncher.romm.api.RomFile;
import com.k2.consolelauncher.romm.api.RomPage;
import com.k2.consolelauncher.romm.api.RommCollection;
import com.k2.consolelauncher.romm.api.RommUser;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.library.RomMeta;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;
import com.k2.consolelauncher.shortcuts.presentation.RunningGamesUi;
import com.k2.consolelauncher.shortcuts.presentation.RunningGamesUiKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.reflect.KClass;

public final class ProviderSupplier implements Function0 {
	public final int selector;

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				// Cases 0 and 1 pair a fully qualified enum name with a fresh array of that enum's
				// values.
				return new FeatureSource("com.ixteno.steamgriddb.domain.Query.Tag", QueryTag.values());
			case 1:
				return new FeatureSource("com.ixteno.steamgriddb.domain.Query.Type", QueryType.values());
			case 2:
				// Sorts the typed entries with comparator 16 and keeps only entries whose type is
				// non-null. Each kept entry becomes a key-and-type binding, so the output
				// preserves sorted order and may be shorter than the input.
				List<TypedEntry> sorted = CollectionUtils.sortedWith((List) TypeRegistry.typedEntries.getValue(), new OrderComparator(16));
				ArrayList arrayList = new ArrayList();
				for (TypedEntry entry : sorted) {
					EntryKey key = entry.key();
					KClass type = entry.type();
					ClassBinding classBinding = type == null ? null : new ClassBinding(key, type);
					if (classBinding != null) {
						arrayList.add(classBinding);
					}
				}
				return arrayList;
			case 3:
				// Sorts the plain entries with comparator 17 and returns only their values, in the
				// same order, with one value per entry.
				List<RegistryEntry> sorted2 = CollectionUtils.sortedWith((List) TypeRegistry.plainEntries.getValue(), new OrderComparator(17));
				ArrayList arrayList2 = new ArrayList();
				for (RegistryEntry registryEntry : sorted2) {
					arrayList2.add(registryEntry.value());
				}
				return arrayList2;
			case 4:
				return RecentsBackgroundKt.backgroundState;
			case 5:
				RegionPrioritySettings.Companion companion = RegionPrioritySettings.Companion;
				return new RoomDispatchContext(LaunchBoxRegion.Companion.serializer(), 0);
			case 6:
				Module reportModule = ReportModuleKt.reportModule;
				// Builds a map of device facts from Build. The SDK level is turned into a String
				// so that every value in the map is a String.
				return MapUtils.mapOf(new ClassBinding[]{new ClassBinding("manufacturer", Build.MANUFACTURER), new ClassBinding("model", Build.MODEL), new ClassBinding("android", Build.VERSION.RELEASE), new ClassBinding("sdk", String.valueOf(Build.VERSION.SDK_INT)), new ClassBinding("hardware", Build.HARDWARE)});
			case 7:
				// Returns epoch milliseconds; case 12 returns epoch seconds instead.
				return Long.valueOf(System.currentTimeMillis());
			case 8:
				// Each call makes a separate atomic holder set to false, so callers never share
				// the flag.
				return AtomicHelper.create(Boolean.FALSE);
			case 9:
				RetroCacheIndex.Companion companion2 = RetroCacheIndex.Companion;
				return new RoomDispatchContext(LongSerializer.INSTANCE, 2);
			case 10:
				RetroEntity.Companion companion3 = RetroEntity.Companion;
				return new RoomDispatchContext(RetroGameFile.$serializer.INSTANCE, 0);
			case 11:
				RetroSystemCache.Companion companion4 = RetroSystemCache.Companion;
				return new RoomDispatchContext(Game.$serializer.INSTANCE, 0);
			case 12:
				// Integer division drops the fraction of a second, so 12999 milliseconds becomes
				// 12 seconds.
				return Long.valueOf(System.currentTimeMillis() / 1000);
			case 13:
				CompositionLocalRef localRef = LocalDefaults.local;
				return DefaultValues.DEFAULT;
			case 14:
				Rom.Companion companion5 = Rom.Companion;
				return new RoomDispatchContext(RomFile.$serializer.INSTANCE, 0);
			case 15:
				Rom.Companion companion6 = Rom.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 16:
				Rom.Companion companion7 = Rom.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 17:
				RomMeta.Companion companion8 = RomMeta.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 18:
				RomMeta.Companion companion9 = RomMeta.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 19:
				RomPage.Companion companion10 = RomPage.Companion;
				return new RoomDispatchContext(Rom.$serializer.INSTANCE, 0);
			case 20:
				// Returns null as the supplied value, so callers must accept null here.
				return null;
			case 21:
				RommCollection.Companion companion11 = RommCollection.Companion;
				return new RoomDispatchContext(IdSerializer.INSTANCE, 0);
			case 22:
				RommCollection.Companion companion12 = RommCollection.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 23:
				Module rommModule = RommModuleKt.rommModule;
				// Cases 23 to 25 are identical: each returns the device model and throws if the
				// platform reports it as null.
				String str = Build.MODEL;
				str.getClass();
				return str;
			case 24:
				Module rommModule2 = RommModuleKt.rommModule;
				String str2 = Build.MODEL;
				str2.getClass();
				return str2;
			case 25:
				Module rommModule3 = RommModuleKt.rommModule;
				String str3 = Build.MODEL;
				str3.getClass();
				return str3;
			case 26:
				// Returns a new random UUID string on every call.
				String uuid = UUID.randomUUID().toString();
				uuid.getClass();
				return uuid;
			case 27:
				RommUser.Companion companion13 = RommUser.Companion;
				return new RoomDispatchContext(DispatcherProvider.INSTANCE, 0);
			case 28:
				ProvidableLocal runningGamesLocal = RunningGamesUiKt.runningGamesLocal;
				return new RunningGamesUi(null, null, null, 7, null);
			default:
				Map map = SafetySheetsKt.reasonLabels;
				// Wraps a new report draft, built with its default fields, in a fresh atomic
				// holder.
				return AtomicHelper.create(new ReportDraft(null, null, false, 7, null));
		}
	}

	public ProviderSupplier(int i) {
		this.selector = i;
	}
}
