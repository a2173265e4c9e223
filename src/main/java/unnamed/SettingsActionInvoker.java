/*
 * A single one-argument callback whose integer, fixed at construction, selects one of many
 * unrelated behaviours: error notifications, settings copies and sort keys, small UI-state
 * updates, and SQL work against a StatementFactory. Each branch casts its argument to the type it
 * expects, so a wrong argument type throws ClassCastException. Every database branch prepares one
 * statement, steps it, and closes it in a finally block, so the statement is released on both
 * return and exception.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.ScreenSettings;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsPaneNavigationKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.di.SettingsModuleKt;
import com.k2.consolelauncher.settings.domain.SettingsNavKt;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.domain.SettingsPageSpec;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavigatorKt;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.settings.presentation.SettingsTopScene;
import com.k2.consolelauncher.settings.presentation.SettingsTopSceneKt;
import com.k2.consolelauncher.shortcuts.data.db.CustomImageTable;

import java.util.ArrayList;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class SettingsActionInvoker implements UnaryCallback {
    /**
     * Values 0 to 28 pick a specific case; any other value, including negatives, falls through to
     * the default branch, which deletes all stored_shortcuts rows.
     */
    public final int caseId;

    public SettingsActionInvoker(int i) {
        this.caseId = i;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                String message = (String) obj;
                ModuleGraph module = SettingsModuleKt.settingsModule;
                NotificationQueue queue = NotificationManager.queue;
                // Shows the incoming text as a long-duration error notification.
                NotificationManager.showError(message, NotificationDuration.Long);
                return UnitValue.INSTANCE;
            case 1:
                ProbeState initialKey = (ProbeState) obj;
                Key2 navModule = SettingsNavKt.navModule;
                // Stores the navigation module as the probe's key, replacing any key it already
                // had.
                initialKey.key = navModule;
                return UnitValue.INSTANCE;
            case 2:
                SettingsRoute it = (SettingsRoute) obj;
                LayoutMetricsLocal layoutMetricsLocal = SettingsNavigatorKt.defaultNavigator;
                return UnitValue.INSTANCE;
            case 3:
                String text = (String) obj;
                LayoutMetricsLocal layoutMetricsLocal2 = SettingsNavigatorKt.defaultNavigator;
                return UnitValue.INSTANCE;
            case 4:
                SystemSettings it2 = (SystemSettings) obj;
                // Returns a new SystemSettings built by copy$default with the listed arguments and
                // mask; the argument object itself is not changed here.
                return SystemSettings.copy$default(it2, 0, null, false, false, null, 0L, false, false, false, null, false, 130047);
            case 5:
                return true;
            case 6:
                SettingsPageSpec it3 = (SettingsPageSpec) obj;
                // Returns the position of the page's group within its enum as a boxed integer,
                // usable as a sort key for page specs.
                return Integer.valueOf(it3.group.ordinal());
            case 7:
                SettingsPageSpec it4 = (SettingsPageSpec) obj;
                // Returns the page's own order field as a boxed integer, a second key alongside
                // the group ordinal above.
                return Integer.valueOf(it4.order);
            case 8:
                String str = (String) obj;
                LayoutMetricsLocal layoutMetricsLocal3 = SettingsPaneNavigationKt.forwardTransition;
                return UnitValue.INSTANCE;
            case 9:
                String str2 = (String) obj;
                LayoutMetricsLocal layoutMetricsLocal4 = SettingsPaneNavigationKt.forwardTransition;
                return UnitValue.INSTANCE;
            case 10:
                ArtworkSettings it5 = (ArtworkSettings) obj;
                // Builds per-screen settings from the artwork configuration, passing the configs
                // for Home, Drawer and Folder in that order.
                return new ScreenSettings(it5.configFor(ArtScreen.Home), it5.configFor(ArtScreen.Drawer), it5.configFor(ArtScreen.Folder));
            case 11:
                return true;
            case 12:
                float fFloatValue = ((Float) obj).floatValue();
                RowKey rowKey = SettingsRowsKt.focusShape;
                // Scales the value by ten before rounding and returns the result as text; for
                // example 0.8 becomes 8 before rounding.
                return String.valueOf(AnimationVectors.round(fFloatValue * 10.0f));
            case 13:
                ScaffoldScope applyScaffold = (ScaffoldScope) obj;
                RowKey rowKey2 = SettingsRowsKt.focusShape;
                return UnitValue.INSTANCE;
            case 14:
                KProperty[] tags = SettingsSearchTargetKt.testTag;
                return UnitValue.INSTANCE;
            case 15:
                ProbeState probe = (ProbeState) obj;
                // Marks the probe as ready; no other probe field is touched.
                probe.ready = true;
                return UnitValue.INSTANCE;
            case 16:
                PlaybackListener listener = (PlaybackListener) obj;
                CompositionLocalKey compositionLocal = SettingsShellKt.BackCallbackLocal;
                // Hands FocusListener.INSTANCE to the listener's onCue.
                listener.onCue(FocusListener.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                ComposeState2 state = (ComposeState2) obj;
                CompositionLocalKey compositionLocal2 = SettingsShellKt.BackCallbackLocal;
                KProperty[] properties = ActionHelper.properties;
                Property property = Resources2.property;
                UnitValue unitValue = UnitValue.INSTANCE;
                // Writes Unit into the state under Resources2.property, and the same Unit instance
                // is returned.
                state.set(property, unitValue);
                return unitValue;
            case 18:
                SettingsTopScene it6 = (SettingsTopScene) obj;
                Set<SettingsPageId> set = SettingsTopSceneKt.fullScreenPageIds;
                // Maps the scene's raw page id to a SettingsPageId.
                return SettingsPageId.of(it6.pageId);
            case 19:
                // Wraps the time source's default value, converted to a long, in a new LongValue.
                return new LongValue(AnimationVectors.toLong(TimeSourceHolder.defaultValue));
            case 20:
                StatementFactory prepare = (StatementFactory) obj;
                SqlStatement sqlStatementPrepare = prepare.prepare("SELECT * FROM custom_images ORDER BY image_id, subfolder, image_type LIMIT ?");
                try {
                    // Binds the LIMIT parameter, so at most 500 rows are read, ordered by
                    // image_id, then subfolder, then image_type.
                    sqlStatementPrepare.bindLong(1, (long) 500);
                    // Column positions are resolved once by name before the loop, so each row is
                    // read by index without repeated lookups.
                    int iColumnIndex = CursorUtil.columnIndex(sqlStatementPrepare, "image_id");
                    int iColumnIndex2 = CursorUtil.columnIndex(sqlStatementPrepare, "subfolder");
                    int iColumnIndex3 = CursorUtil.columnIndex(sqlStatementPrepare, "image_type");
                    int iColumnIndex4 = CursorUtil.columnIndex(sqlStatementPrepare, "uri");
                    int iColumnIndex5 = CursorUtil.columnIndex(sqlStatementPrepare, "owned");
                    ArrayList arrayList = new ArrayList();
                    while (sqlStatementPrepare.step()) {
                        // The owned column is stored as an integer; any non-zero value becomes
                        // true.
                        arrayList.add(new CustomImageTable(sqlStatementPrepare.getString(iColumnIndex), sqlStatementPrepare.getString(iColumnIndex2), sqlStatementPrepare.getString(iColumnIndex3), sqlStatementPrepare.getString(iColumnIndex4), ((int) sqlStatementPrepare.getLong(iColumnIndex5)) != 0));
                    }
                    return arrayList;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 21:
                StatementFactory prepare2 = (StatementFactory) obj;
                SqlStatement sqlStatementPrepare2 = prepare2.prepare("DELETE FROM retro_cache");
                try {
                    // A single step runs the DELETE, removing every retro_cache row.
                    sqlStatementPrepare2.step();
                } finally {
                    sqlStatementPrepare2.close();
                }
                return UnitValue.INSTANCE;
            case 22:
                StatementFactory prepare3 = (StatementFactory) obj;
                SqlStatement sqlStatementPrepare3 = prepare3.prepare("SELECT COUNT(*) FROM shortcuts WHERE type = 'Platform'");
                try {
                    // A count query yields one row; if step reports no row, 0 is returned instead
                    // of reading a column.
                    return sqlStatementPrepare3.step() ? (int) sqlStatementPrepare3.getLong(0) : 0;
                } finally {
                    sqlStatementPrepare3.close();
                }
            case 23:
                StatementFactory prepare4 = (StatementFactory) obj;
                // The subquery removes Retro rows whose platform_id sorts at or after
                // 'folder_remote_' and before 'folder_remote`'; under byte ordering the backtick
                // follows the underscore, so this range covers ids that begin with
                // 'folder_remote_'.
                SqlStatement sqlStatementPrepare4 = prepare4.prepare("SELECT COUNT(*) FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))");
                try {
                    return sqlStatementPrepare4.step() ? (int) sqlStatementPrepare4.getLong(0) : 0;
                } finally {
                    sqlStatementPrepare4.close();
                }
            case 24:
                StatementFactory prepare5 = (StatementFactory) obj;
                SqlStatement sqlStatementPrepare5 = prepare5.prepare("SELECT COUNT(*) FROM shortcuts WHERE type = 'ShortcutApp'");
                try {
                    return sqlStatementPrepare5.step() ? (int) sqlStatementPrepare5.getLong(0) : 0;
                } finally {
                    sqlStatementPrepare5.close();
                }
            case 25:
                StatementFactory prepare6 = (StatementFactory) obj;
                // Counts App and Market rows together as a single total.
                SqlStatement sqlStatementPrepare6 = prepare6.prepare("SELECT COUNT(*) FROM shortcuts WHERE type IN ('App', 'Market')");
                try {
                    return sqlStatementPrepare6.step() ? (int) sqlStatementPrepare6.getLong(0) : 0;
                } finally {
                    sqlStatementPrepare6.close();
                }
            case 26:
                StatementFactory prepare7 = (StatementFactory) obj;
                // Counts every shortcut regardless of type.
                SqlStatement sqlStatementPrepare7 = prepare7.prepare("SELECT COUNT(*) FROM shortcuts");
                try {
                    return sqlStatementPrepare7.step() ? (int) sqlStatementPrepare7.getLong(0) : 0;
                } finally {
                    sqlStatementPrepare7.close();
                }
            case 27:
                StatementFactory prepare8 = (StatementFactory) obj;
                // A single step clears every row from metadata.
                SqlStatement sqlStatementPrepare8 = prepare8.prepare("DELETE FROM metadata");
                try {
                    sqlStatementPrepare8.step();
                } finally {
                    sqlStatementPrepare8.close();
                }
                return UnitValue.INSTANCE;
            case 28:
                StatementFactory prepare9 = (StatementFactory) obj;
                // Unlike case 20, this reads only owned images and binds no row limit.
                SqlStatement sqlStatementPrepare9 = prepare9.prepare("SELECT * FROM custom_images WHERE owned = 1");
                try {
                    int iColumnIndex6 = CursorUtil.columnIndex(sqlStatementPrepare9, "image_id");
                    int iColumnIndex7 = CursorUtil.columnIndex(sqlStatementPrepare9, "subfolder");
                    int iColumnIndex8 = CursorUtil.columnIndex(sqlStatementPrepare9, "image_type");
                    int iColumnIndex9 = CursorUtil.columnIndex(sqlStatementPrepare9, "uri");
                    int iColumnIndex10 = CursorUtil.columnIndex(sqlStatementPrepare9, "owned");
                    ArrayList arrayList2 = new ArrayList();
                    while (sqlStatementPrepare9.step()) {
                        arrayList2.add(new CustomImageTable(sqlStatementPrepare9.getString(iColumnIndex6), sqlStatementPrepare9.getString(iColumnIndex7), sqlStatementPrepare9.getString(iColumnIndex8), sqlStatementPrepare9.getString(iColumnIndex9), ((int) sqlStatementPrepare9.getLong(iColumnIndex10)) != 0));
                    }
                    return arrayList2;
                } finally {
                    sqlStatementPrepare9.close();
                }
            default:
                StatementFactory prepare10 = (StatementFactory) obj;
                // Reached for every caseId outside 0 to 28.
                SqlStatement sqlStatementPrepare10 = prepare10.prepare("DELETE FROM stored_shortcuts");
                try {
                    sqlStatementPrepare10.step();
                } finally {
                    sqlStatementPrepare10.close();
                }
                return UnitValue.INSTANCE;
        }
    }
}
