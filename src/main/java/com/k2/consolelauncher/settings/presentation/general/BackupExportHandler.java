/*
 * Receives a Uri and, when it is non-null and the backup view model is not busy, starts a backup
 * export for that Uri. The two captured MutableState toggles are read when invoke runs, not when
 * the handler is built. So the export uses whatever include-settings and include-media values hold
 * at the moment the Uri arrives.
 */
package com.k2.consolelauncher.settings.presentation.general;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import unnamed.fy1;
import unnamed.hd1;
import unnamed.xx5;

public final class BackupExportHandler implements Function1 {
    public final BackupSettingsViewModel viewModel;
    public final MutableState includeSettingsFlow;
    public final MutableState includeMediaFlow;

    public BackupExportHandler(BackupSettingsViewModel viewModel, MutableState includeSettingsFlow, MutableState includeMediaFlow) {
        this.viewModel = viewModel;
        this.includeSettingsFlow = includeSettingsFlow;
        this.includeMediaFlow = includeMediaFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri returns Unit without reading the toggles or touching the view model.
        if (uri != null) {
            boolean booleanValue = ((Boolean) this.includeSettingsFlow.getValue()).booleanValue();
            boolean booleanValue2 = ((Boolean) this.includeMediaFlow.getValue()).booleanValue();
            BackupSettingsViewModel backupSettingsViewModel = this.viewModel;
            backupSettingsViewModel.getClass();
            // ignore the request while another backup operation is running
            if (!((Boolean) backupSettingsViewModel.busy.getValue()).booleanValue()) {
                // setBusy(true) runs before the coroutine is handed to xx5.C. The coroutine
                // receives the Uri and both booleans read above.
                backupSettingsViewModel.setBusy(true);
                xx5.C(hd1.z0(backupSettingsViewModel), fy1.Y, null, new BackupSettingsViewModel$onExportBackup$1(backupSettingsViewModel, uri, booleanValue, booleanValue2, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
