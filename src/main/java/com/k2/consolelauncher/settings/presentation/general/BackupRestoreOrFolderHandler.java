/*
 * Handles two callbacks in one class, chosen by branch. Branch 0 casts model to
 * BackupSettingsViewModel and starts a backup restore from a non-null Uri, unless the view model
 * is busy. Any other branch casts model to GeneralSettingsViewModel and takes a Boolean: true
 * starts a public-folder export, false an import, and both are skipped while a migration state is
 * present.
 */
package com.k2.consolelauncher.settings.presentation.general;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.fy1;
import unnamed.hd1;
import unnamed.j59;
import unnamed.xx5;

public final class BackupRestoreOrFolderHandler implements Function1 {
    public final int branch;
    public final j59 model;

    /**
     * The branch must match the runtime class of model. A mismatch throws ClassCastException at
     * the cast in invoke.
     */
    public BackupRestoreOrFolderHandler(j59 model, int branch) {
        this.branch = branch;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.model;
        switch (this.branch) {
            case 0:
                BackupSettingsViewModel backupSettingsViewModel = (BackupSettingsViewModel) obj2;
                Uri uri = (Uri) obj;
                // This is the same guard as the export path. A null Uri, or a view model whose
                // busy value is true, leaves everything unchanged.
                if (uri != null) {
                    backupSettingsViewModel.getClass();
                    if (!((Boolean) backupSettingsViewModel.busy.getValue()).booleanValue()) {
                        backupSettingsViewModel.setBusy(true);
                        xx5.C(hd1.z0(backupSettingsViewModel), fy1.Y, null, new BackupSettingsViewModel$onRestoreBackup$1(backupSettingsViewModel, uri, null), 2);
                    }
                }
                return Unit.INSTANCE;
            default:
                GeneralSettingsViewModel generalSettingsViewModel = (GeneralSettingsViewModel) obj2;
                // Unboxing here throws NullPointerException if the argument is null, so this
                // branch needs a non-null Boolean.
                boolean export = ((Boolean) obj).booleanValue();
                // only start when no folder migration is in progress
                if (((GeneralSettingsViewModel.MigrationUiState) generalSettingsViewModel.migrationState.getValue()) == null) {
                    // The export and import coroutines are passed to xx5.C with the same extra
                    // arguments as the restore path.
                    if (export) {
                        xx5.C(hd1.z0(generalSettingsViewModel), fy1.Y, null, new GeneralSettingsViewModel$onExportPublicFolder$1(generalSettingsViewModel, null), 2);
                    } else {
                        xx5.C(hd1.z0(generalSettingsViewModel), fy1.Y, null, new GeneralSettingsViewModel$onImportPublicFolder$1(generalSettingsViewModel, null), 2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
