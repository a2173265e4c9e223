/*
 * Runs one of five actions on its single argument, chosen by the kind fixed at construction,
 * resolving the service it needs from the scope on every call. Kind 0 returns the highest
 * installed version of a pack, kind 1 vibrates a controller found by device id, and kind 2 reports
 * whether a matching running game is fresh. Kind 3 evicts cached runtimes for shortcut ids, and
 * any other kind checks whether an active pack reference is installed. Each kind calls getClass()
 * on its argument, so a null input throws NullPointerException.
 */
package unnamed;

import android.os.Build;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.view.InputDevice;

import com.k2.consolelauncher.core.data.packs.PackInstaller;
import com.k2.consolelauncher.core.domain.running.RunningGame;
import com.k2.consolelauncher.core.domain.running.RunningGames;
import com.k2.consolelauncher.core.model.ActivePackRef;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.di.consolidation.ThemeModuleKt;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.gamepad.data.Controller;
import com.k2.consolelauncher.gamepad.data.ControllerManager;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.themes.data.MetaThemeRepositoryKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ScopedProvider implements UnaryCallback {
    public final int kind;
    public final Scope container;

    public ScopedProvider(Scope scope, int i) {
        this.kind = i;
        this.container = scope;
    }

    @Override
    public final Object invoke(Object controllerId) {
        switch (this.kind) {
            case 0:
                String packId = (String) controllerId;
                packId.getClass();
                PackInstaller packInstaller = (PackInstaller) this.container.resolve(Reflection.reflectionFactory.getOrCreateKotlinClass(PackInstaller.class), null, null);
                PackInstaller.Companion companion = PackInstaller.Companion;
                List arrayList = null;
                // An invalid pack id skips the file system and yields an empty list, so the result
                // is null.
                if (PackInstaller.Companion.isValidPackId(packId)) {
                    // listFiles returns null when the pack directory is missing or cannot be read,
                    // which also ends in an empty list.
                    File[] listFiles = new File(packInstaller.root, packId).listFiles(new PackDirectoryFilter(3));
                    if (listFiles != null) {
                        Collection arrayList2 = new ArrayList(listFiles.length);
                        for (File name : listFiles) {
                            arrayList2.add(name.getName());
                        }
                        List list = (List) arrayList2;
                        Collection arrayList3 = new ArrayList();
                        for (Object next : list) {
                            String str = (String) next;
                            str.getClass();
                            // Only entry names that hasPack confirms for this pack id are kept as
                            // candidate versions.
                            if (packInstaller.hasPack(packId, str)) {
                                arrayList3.add(next);
                            }
                        }
                        arrayList = (List) arrayList3;
                    }
                    if (arrayList == null) {
                        arrayList = EmptyList.INSTANCE;
                    }
                } else {
                    arrayList = EmptyList.INSTANCE;
                }
                // No candidates yields null; otherwise a linear scan keeps the larger of each pair
                // by compareVersions, and on ties the earlier entry stays. For candidates a, b, c
                // with compareVersions(a, b) < 0 and compareVersions(b, c) >= 0, b is returned.
                Iterator it = arrayList.iterator();
                if (!it.hasNext()) {
                    return null;
                }
                Object next2 = it.next();
                while (it.hasNext()) {
                    Object next3 = it.next();
                    String str2 = (String) next2;
                    String str3 = (String) next3;
                    str2.getClass();
                    str3.getClass();
                    if (MetaThemeRepositoryKt.compareVersions(str2, str3) < 0) {
                        next2 = next3;
                    }
                }
                return (String) next2;
            case 1:
                String controllerId2 = (String) controllerId;
                controllerId2.getClass();
                ListIterator it2 = ((ControllerManager) this.container.resolve(Reflection.reflectionFactory.getOrCreateKotlinClass(ControllerManager.class), null, null)).controllers.listIterator();
                Object found = null;
                while (it2.hasNext()) {
                    Object next4 = it2.next();
                    // Controllers are matched by the decimal string of their input device id; the
                    // first match wins, and no match vibrates nothing.
                    if (Objects2.equal(String.valueOf(((Controller) next4).device.getId()), controllerId2)) {
                        found = next4;
                        break;
                    }
                }
                Controller controller = (Controller) found;
                if (controller != null) {
                    InputDevice inputDevice = controller.device;
                    // A 500 ms one-shot at the platform default amplitude (-1); API 31 and above
                    // send it through the device's VibratorManager as a parallel combined
                    // vibration, and older versions use its Vibrator.
                    VibrationEffect createOneShot = VibrationEffect.createOneShot(500L, -1);
                    if (Build.VERSION.SDK_INT >= 31) {
                        inputDevice.getVibratorManager().vibrate(CombinedVibration.createParallel(createOneShot));
                    } else {
                        inputDevice.getVibrator().vibrate(createOneShot);
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                String packageName = (String) controllerId;
                ModuleGraph moduleGraph = PlatformsModuleKt.platformsModule;
                packageName.getClass();
                RunningGames runningGames = (RunningGames) this.container.resolve(Reflection.reflectionFactory.getOrCreateKotlinClass(RunningGames.class), null, null);
                Iterable<RunningGame> list2 = (Iterable<RunningGame>) runningGames.runningState.getValue();
                boolean z = false;
                // An empty collection skips the loop and returns false; otherwise the first game
                // with the same package name that isFresh approves yields true.
                if (!(list2 instanceof Collection) || !((Collection) list2).isEmpty()) {
                    for (RunningGame runningGame : list2) {
                        if (Objects2.equal(runningGame.packageName, packageName) && runningGames.isFresh(runningGame)) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 3:
                Collection collection = (Collection) controllerId;
                collection.getClass();
                // The resolver is resolved again for each id, and an empty collection evicts
                // nothing.
                for (ShortcutId value : (Collection<ShortcutId>) collection) {
                    String value2 = value.value;
                    ((ShortcutRuntimeResolver) this.container.resolve(Reflection.reflectionFactory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null)).evictCachedRuntime(value2);
                }
                return UnitValue.INSTANCE;
            default:
                ActivePackRef activePackRef = (ActivePackRef) controllerId;
                ModuleGraph moduleGraph2 = ThemeModuleKt.themeModule;
                activePackRef.getClass();
                PackInstaller packInstaller2 = (PackInstaller) this.container.resolve(Reflection.reflectionFactory.getOrCreateKotlinClass(PackInstaller.class), null, null);
                String str4 = activePackRef.packId;
                str4.getClass();
                String str5 = activePackRef.version;
                str5.getClass();
                // True when hasPack confirms the reference's pack id and version, both of which
                // are null-checked first.
                return Boolean.valueOf(packInstaller2.hasPack(str4, str5));
        }
    }
}
