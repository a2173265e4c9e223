/*
 * Builds one of two settings view models from a Koin Scope, chosen by the classId set at
 * construction: 0 gives RommCollectionsViewModel and any other value gives
 * RommSendToDeviceViewModel. Each call resolves its dependencies with scope.get by Kotlin class,
 * with no qualifier and no parameters. Each type must therefore already have a definition in the
 * scope, or the lookup fails. A new view model is returned on every call.
 */
package com.k2.consolelauncher.rommsettings.di;

import com.k2.consolelauncher.romm.account.RommAccount;
import com.k2.consolelauncher.romm.collections.RommCollectionFolders;
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher;
import com.k2.consolelauncher.romm.collections.RommCollectionStore;
import com.k2.consolelauncher.romm.installs.RommSendToDevice;
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings;
import com.k2.consolelauncher.rommsettings.RommCollectionsViewModel;
import com.k2.consolelauncher.rommsettings.RommSendToDeviceViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.Reflection;
import unnamed.ReflectionFactory;

public final class RommSettingsViewModelFactory implements unnamed.BinaryInvokable {
    public final int classId;

    public RommSettingsViewModelFactory(int i) {
        classId = i;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // The first argument must be a Scope and the second a ParametersHolder; any other type
        // fails these casts with a ClassCastException.
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        switch (classId) {
            case 0: {
                Module module = RommSettingsModuleKt.getRommSettingsModule();
                ReflectionFactory factory = Reflection.factory;
                RommCollectionStore store = (RommCollectionStore) scope.get(factory.getOrCreateKotlinClass(RommCollectionStore.class), null, null);
                RommCollectionFolders folders = (RommCollectionFolders) scope.get(factory.getOrCreateKotlinClass(RommCollectionFolders.class), null, null);
                RommCollectionRefresher refresher = (RommCollectionRefresher) scope.get(factory.getOrCreateKotlinClass(RommCollectionRefresher.class), null, null);
                RommAccount account = (RommAccount) scope.get(factory.getOrCreateKotlinClass(RommAccount.class), null, null);
                // The account goes to the constructor as it is, while the store, folders and
                // refresher each reach it only inside a generated function object. The folders and
                // refresher wrappers also receive null as a second argument.
                return new RommCollectionsViewModel(account, new RommSettingsModuleKt$rommSettingsModule$1$6$1(store), new RommSettingsModuleKt$rommSettingsModule$1$6$2(folders, null), new RommSettingsModuleKt$rommSettingsModule$1$6$3(refresher, null));
            }
            default: {
                Module module = RommSettingsModuleKt.getRommSettingsModule();
                ReflectionFactory factory = Reflection.factory;
                RommSendToDevice device = (RommSendToDevice) scope.get(factory.getOrCreateKotlinClass(RommSendToDevice.class), null, null);
                // Only the settings' state flow is handed on, read once here through getState and
                // wrapped by a generated object; the SendToDeviceSettings instance itself is not
                // kept.
                StateFlow state = ((SendToDeviceSettings) scope.get(factory.getOrCreateKotlinClass(SendToDeviceSettings.class), null, null)).getState();
                return new RommSendToDeviceViewModel(new RommSettingsModuleKt$rommSettingsModule$lambda$0$7$$inlined$map$1(state), new RommSettingsModuleKt$rommSettingsModule$1$8$2(device, null));
            }
        }
    }
}
