/*
 * Draws a log-out option dialog for one user, and a confirmation dialog on top of it while a
 * remembered toggle is set. The last int parameter packs the caller's change information for each
 * argument, and the composer uses it to skip the whole body when nothing changed. Callbacks are
 * built once and kept in composer slots, and are rebuilt only when an argument they capture
 * changes. The log-out icon is built on first use and then kept in a static field. At the end a
 * restart block that captures every argument is registered, so the composer can re-run this
 * function with the same inputs.
 */
package unnamed;

import com.k2.consolelauncher.R;
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogKt;

import java.util.ArrayList;
import java.util.List;

public abstract class LogOutDialogs {
    public static final void LogOutConfirmDialog(final String username, final NullaryFunction onLogOut, final NullaryFunction onCancel, final NullaryFunction onDismissRequest, final BinaryInvokable avatarIcon, UiComposer composer, final int i) {
        int i2;
        composer.startRestartGroup(-147297863);
        // Each argument owns a three-bit slot in i. When the caller gave no information, the slot
        // gets 4 if the composer saw a change and 2 if not; onLogOut's slot starts at bit 4, so a
        // changed onLogOut adds 32.
        if ((i & 6) == 0) {
            i2 = (composer.changed(username) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onLogOut) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(avatarIcon) ? 16384 : 8192;
        }
        int i3 = i2;
        // 9362 is the pattern of all five slots marked unchanged with bit 0 clear, so the body
        // runs if any argument changed or bit 0 is set; otherwise the group is skipped.
        if (composer.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            Object[] inputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == RememberDefaults.EMPTY) {
                rememberedInit = new MetadataSupplier(29);
                composer.updateRememberedValue(rememberedInit);
            }
            // The toggle survives recomposition and decides whether the confirmation dialog is
            // shown.
            ToggleState showConfirm$delegate = (ToggleState) ComposableFactory.remember(inputs, (NullaryFunction) rememberedInit, composer, 48);
            FontSpec text = TextFactory.create();
            String stringResource = StringResources.stringResource(R.string.friends_log_out, composer);
            // True only when onLogOut's slot is marked changed, which forces the log-out callback
            // to be rebuilt.
            boolean z = (i3 & 112) == 32;
            boolean dismissChanged = (i3 & 7168) == 2048;
            Object rememberedValue = composer.rememberedValue();
            // The callback captures both onLogOut and onDismissRequest, so a change to either one,
            // or an empty slot, rebuilds it.
            if ((z | dismissChanged) || rememberedValue == RememberDefaults.EMPTY) {
                rememberedValue = new PairedCallback(1, onLogOut, onDismissRequest);
                composer.updateRememberedValue(rememberedValue);
            }
            OptionDialogData optionDialogData = new OptionDialogData(text, stringResource, (UnaryCallback) rememberedValue, null, null, null, null, false, false, 504, null);
            FontSpec fontSpec = ListFilters.LOG_OUT_ICON;
            // Build the log-out icon once and cache it.
            if (fontSpec == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("log-out", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidBrush solidColor = new SolidBrush(Objects2.toColor(4278190080L));
                ArrayList path = new ArrayList<>(32);
                // The first path draws a rounded open frame from (9,21) around to (9,3).
                path.add(new MoveTo(9.0f, 21.0f));
                path.add(new HorizontalTo(5.0f));
                path.add(new ArcTo(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f));
                path.add(new VerticalToSegment(5.0f));
                path.add(new ArcTo(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f));
                path.add(new RelativeHorizontalTo(4.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder, path, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
                SolidBrush solidColor2 = new SolidBrush(Objects2.toColor(4278190080L));
                ArrayList path2 = new ArrayList<>(32);
                // The second path is an arrowhead pointing right with its tip at (21,12), and the
                // third adds a horizontal stroke at y 12 between x 9 and 21.
                path2.add(new MoveTo(16.0f, 17.0f));
                path2.add(new LineTo(21.0f, 12.0f));
                path2.add(new LineTo(16.0f, 7.0f));
                ImageVectorBuilder.addPath(imageVectorBuilder, path2, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
                SolidBrush solidColor3 = new SolidBrush(Objects2.toColor(4278190080L));
                ArrayList path3 = new ArrayList<>(32);
                PathBuilders.moveThenLine(21.0f, 12.0f, path3, 9.0f, 12.0f);
                ImageVectorBuilder.addPath(imageVectorBuilder, path3, 0, null, solidColor3, 2.0f, 1, 1, 1.0f, 14336);
                fontSpec = imageVectorBuilder.build();
                ListFilters.LOG_OUT_ICON = fontSpec;
            }
            String stringResource2 = StringResources.stringResource(R.string.friends_yes_cancel, composer);
            boolean changed = composer.changed(showConfirm$delegate);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == RememberDefaults.EMPTY) {
                // Rebuilt only when the toggle instance changes; the option it backs sets the
                // toggle that opens the confirmation.
                rememberedValue2 = new ValueSetter(showConfirm$delegate, 8);
                composer.updateRememberedValue(rememberedValue2);
            }
            OptionDialogData[] optionDialogDataArr = new OptionDialogData[2];
            optionDialogDataArr[0] = optionDialogData;
            // The second option carries the cached icon and the friends_yes_cancel label, and
            // differs from the first in its true flag and its 376 mask.
            optionDialogDataArr[1] = new OptionDialogData(fontSpec, stringResource2, (UnaryCallback) rememberedValue2, null, null, null, null, true, false, 376, null);
            List listOf = ListSupport.listOf(optionDialogDataArr);
            OptionDialogHeader optionDialogHeader = new OptionDialogHeader(username, null, avatarIcon, 2, null);
            // Shifting right by 9 moves onDismissRequest's slot at bits 10 to 12 down to bits 1 to
            // 3, the slot of OptionDialog's first argument, so its change information carries
            // through.
            OptionDialogKt.OptionDialog(onDismissRequest, listOf, null, optionDialogHeader, composer, ((i3 >> 9) & 14) | 64, 52);
            if (((Boolean) showConfirm$delegate.getValue()).booleanValue()) {
                // The two branches open groups with different keys, so the composer keeps the
                // confirmation dialog's slots apart from the empty branch.
                composer.startReplaceableGroup(1306859062);
                boolean changed2 = composer.changed(showConfirm$delegate);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed2 || rememberedValue3 == RememberDefaults.EMPTY) {
                    rememberedValue3 = new ToggleAction(showConfirm$delegate, 12);
                    composer.updateRememberedValue(rememberedValue3);
                }
                NullaryFunction function0 = (NullaryFunction) rememberedValue3;
                boolean z2 = (i3 & 896) == 256;
                boolean z3 = (i3 & 7168) == 2048;
                Object rememberedValue4 = composer.rememberedValue();
                if ((z2 | z3) || rememberedValue4 == RememberDefaults.EMPTY) {
                    // The cancel handler captures onCancel and onDismissRequest, so a change to
                    // either one rebuilds it.
                    rememberedValue4 = new ClickHandler(11, onCancel, onDismissRequest);
                    composer.updateRememberedValue(rememberedValue4);
                }
                NullaryFunction function02 = (NullaryFunction) rememberedValue4;
                String stringResource3 = StringResources.stringResource(R.string.friends_yes_cancel, composer);
                // The dialog body is a composable lambda over username, wrapped under its own
                // fixed key.
                ContentLambda composable = ComposableLambdas.create(-279622803, new SettingsSlotLambda(username, 6), composer);
                ConfirmationDialogKt.ConfirmationDialog(function0, function02, null, true, stringResource3, null, ComposableSingletons.INSTANCE, composable, composer, 14158848, 36);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1307307849);
                composer.endReplaceableGroup(false);
            }
        } else {
            // Nothing changed, so the composer reuses the previous output without running the
            // body.
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // The restart scope can be null; only when it exists is the block stored that re-runs this
        // function with the same arguments and i.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdate(username, onLogOut, onCancel, onDismissRequest, avatarIcon, i, 19);
        }
    }
}
