/*
 * Composable body that chooses a settings search target: surface, or fallbackTarget when surface
 * is null. It provides that target through LocalSettingsSearchTarget around a RowsViewContent,
 * which renders the stored content for the given RowsView.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor;

import com.k2.consolelauncher.core.presentation.components.SettingsSearchTarget;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;

import kotlin.Unit;
import unnamed.kh0;
import unnamed.mq1;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.om;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class HomeEditorSearchContent implements Function4 {
    public final SettingsSearchTarget surface;
    public final SettingsSearchTarget fallbackTarget;
    public final ComposableLambda content;

    public HomeEditorSearchContent(SettingsSearchTarget settingsSearchTarget, SettingsSearchTarget settingsSearchTarget2, ComposableLambda composableLambda) {
        this.surface = settingsSearchTarget;
        this.fallbackTarget = settingsSearchTarget2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        om contentScope = (om) obj;
        RowsView rowsView = (RowsView) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        contentScope.getClass();
        rowsView.getClass();
        SettingsSearchTarget settingsSearchTarget = this.surface;
        // If both targets are null, null is what gets provided.
        if (settingsSearchTarget == null) {
            settingsSearchTarget = this.fallbackTarget;
        }
        kh0.F(SettingsSearchTargetKt.LocalSettingsSearchTarget.a(settingsSearchTarget), mq1.Q(2064996575, new RowsViewContent(this.content, rowsView), composer), composer, 56);
        return Unit.INSTANCE;
    }
}
