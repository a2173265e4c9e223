/*
 * Packs many two-argument callbacks into one class, choosing the behaviour by kind and holding one
 * captured object whose type depends on that kind. Kinds 1 to 3 and 6 re-run a composable with the
 * captured model and fresh recompose flags. Kinds 5, 7 and 10 emit UI content or skip the group,
 * and kinds 4, 8 and 9 move HTTP headers. Kind 0 tests a pixel, while kind 11 and the default
 * compute a layout offset. Callers must pass arguments matching the kind, since every branch casts
 * them unchecked.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.UpdateFailure;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.updates.UpdateFailureTextKt;
import com.k2.consolelauncher.feature.home.domain.TopGameInfo;
import com.k2.consolelauncher.feature.home.presentation.TopGameInfoBlockKt;
import com.k2.consolelauncher.settings.presentation.pages.TopScreenPageKt;
import com.k2.consolelauncher.settings.presentation.pages.UpdatesPanel;
import com.k2.consolelauncher.settings.presentation.pages.UpdatesSectionKt;
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;
import com.k2.consolelauncher.settings.upgrade.presentation.UpgradeNowButtonKt;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuSide;

import java.util.List;

public final class ComposeLambdaDispatcher implements BinaryInvokable {
    public final int kind;
    public final Object captured;

    /**
     * The behaviour index comes from the third argument, and the captured object's type must match
     * that index.
     */
    public ComposeLambdaDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.captured = obj;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                // The captured array is read as rows 64 pixels wide, and the result is whether the
                // pixel's top (alpha) byte reaches 128. For x=3, y=2 it reads index 131, and a
                // pixel of 0x80FFFFFF gives 128 and so true.
                int[] pixels = (int[]) this.captured;
                int x = ((Integer) obj).intValue();
                int y = ((Integer) obj2).intValue();
                if (pixels[(y * 64) + x] >>> 24 < 128) {
                    return z;
                }
                return true;
            case 1:
                // Re-runs the side menu composable for the captured side with refreshed recompose
                // flags. Kinds 2, 3 and 6 follow the same pattern for their own models.
                TileMenuKt.SideMenu((TileMenuSide) this.captured, (ComposerHandle) obj, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 2:
                TopGameInfoBlockKt.TopGameInfoContent((TopGameInfo) this.captured, (ComposerHandle) obj, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 3:
                TopScreenPageKt.TopScreenPage((TopScreenViewModel) this.captured, (ComposerHandle) obj, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 4:
                HeaderSink headerSink = (HeaderSink) this.captured;
                String headerName = (String) obj;
                List headerValues = (List) obj2;
                // Appends every value under the name to the captured sink's headers, so repeated
                // calls accumulate rather than replace.
                headerSink.headers.appendAll(headerName, headerValues);
                return UnitValue.INSTANCE;
            case 5:
                ComposerHandle composer = (ComposerHandle) obj;
                int changed = ((Integer) obj2).intValue();
                // The low two bits of changed feed shouldRun. When it declines, skipGroup keeps
                // the previously emitted content instead of rebuilding it.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Shows the failure body text with the captured failure's localized reason
                    // formatted into it, tagged for tests as onboarding-updates-failure.
                    TextComposables.text(StringResources.format(R.string.onboarding_updates_failure_body, new Object[]{StringResources.get(UpdateFailureTextKt.updateFailureTextResId((UpdateFailure) this.captured), composer)}, composer), ModifierTag.testTag(ModifierCompanion.DEFAULT, "onboarding-updates-failure"), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 6:
                UpdatesSectionKt.UpdatesSection((UpdatesPanel) this.captured, (ComposerHandle) obj, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 7:
                ComposerHandle upgradeComposer = (ComposerHandle) obj;
                int upgradeChanged = ((Integer) obj2).intValue();
                if (upgradeComposer.shouldRun(upgradeChanged & 1, (upgradeChanged & 3) != 2)) {
                    UpgradeNowButtonKt.UpgradeNowButton((UpgradeViewModel) this.captured, null, upgradeComposer, 0);
                } else {
                    upgradeComposer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 8:
                ComposeLambdaDispatcher forwarder = (ComposeLambdaDispatcher) this.captured;
                String name = (String) obj;
                Iterable<String> values = (List) obj2;
                // Content-Length and Content-Type are never forwarded by this branch.
                if (!"Content-Length".equals(name) && !"Content-Type".equals(name)) {
                    // Names in the repeatable set are forwarded once per value. Any other name is
                    // forwarded once with its values joined, using "; " for Cookie and ","
                    // otherwise, so values a and b become "a,b".
                    if (HeaderRules.repeatable.contains(name)) {
                        for (String item : values) {
                            // The captured dispatcher receives each name and single string value
                            // through its own invoke.
                            forwarder.invoke(name, item);
                        }
                    } else {
                        forwarder.invoke(name, CollectionUtils.joinToString(values, "Cookie".equals(name) ? "; " : ",", null, null, null, 62));
                    }
                }
                return UnitValue.INSTANCE;
            case 9:
                ViewRef viewRef = (ViewRef) this.captured;
                String key = (String) obj;
                String value = (String) obj2;
                UnitValue unitValue = UnitValue.INSTANCE;
                // Content-Length and Expect are never copied onto the view; every other header is
                // passed to setHeader.
                if (!key.equals("Content-Length") && !key.equals("Expect")) {
                    viewRef.setHeader(key, value);
                }
                return unitValue;
            case 10:
                UrlLauncher urlLauncher = (UrlLauncher) this.captured;
                ComposerHandle dialogComposer = (ComposerHandle) obj;
                int dialogChanged = ((Integer) obj2).intValue();
                EmptyMarker empty = ComposerDefaults.EMPTY;
                // Same skip check as kind 5: when shouldRun declines, none of the three buttons is
                // emitted and the group is skipped.
                if (dialogComposer.shouldRun(dialogChanged & 1, (dialogChanged & 3) != 2)) {
                    String helpLabel = StringResources.get(R.string.a11y_menu_help_and_support, dialogComposer);
                    // Each button's callback is remembered and rebuilt only when the launcher
                    // changed or the slot is still empty, so recomposition reuses the same
                    // callback object. rememberedValue is called once per button in a fixed order,
                    // each paired with the updateRememberedValue that follows it.
                    boolean helpChanged = dialogComposer.changed(urlLauncher);
                    Object helpAction = dialogComposer.rememberedValue();
                    if (helpChanged || helpAction == empty) {
                        // The three actions differ only in the code passed with the launcher: 2, 3
                        // and 4 for the help, support and close buttons.
                        helpAction = new DialogLinkAction(urlLauncher, 2);
                        dialogComposer.updateRememberedValue(helpAction);
                    }
                    NullaryCallback helpCallback = (NullaryCallback) helpAction;
                    ClDialogButtonKind clDialogButtonKind = ClDialogButtonKind.Text;
                    ClDialogButtonKt.ClDialogButton(helpLabel, helpCallback, clDialogButtonKind, null, null, false, false, null, false, dialogComposer, 384, 504);
                    String supportLabel = StringResources.get(R.string.contact_support, dialogComposer);
                    boolean supportChanged = dialogComposer.changed(urlLauncher);
                    Object supportAction = dialogComposer.rememberedValue();
                    if (supportChanged || supportAction == empty) {
                        supportAction = new DialogLinkAction(urlLauncher, 3);
                        dialogComposer.updateRememberedValue(supportAction);
                    }
                    ClDialogButtonKt.ClDialogButton(supportLabel, (NullaryCallback) supportAction, clDialogButtonKind, null, null, false, false, null, false, dialogComposer, 384, 504);
                    String closeLabel = StringResources.get(R.string.area_dialog_close, dialogComposer);
                    boolean closeChanged = dialogComposer.changed(urlLauncher);
                    Object closeAction = dialogComposer.rememberedValue();
                    if (closeChanged || closeAction == empty) {
                        closeAction = new DialogLinkAction(urlLauncher, 4);
                        dialogComposer.updateRememberedValue(closeAction);
                    }
                    // Only the close button is bound to ButtonType.BUTTON_Y, and it passes
                    // different flag values from the other two.
                    ClDialogButtonKt.ClDialogButton(closeLabel, (NullaryCallback) closeAction, clDialogButtonKind, ButtonType.BUTTON_Y, null, false, false, null, false, dialogComposer, 3456, 496);
                } else {
                    dialogComposer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 11:
                AxisAlignment alignment = (AxisAlignment) this.captured;
                PackedSize size = (PackedSize) obj;
                LayoutDirectionValue direction = (LayoutDirectionValue) obj2;
                // Takes the low 32 bits of the packed size and aligns within that extent starting
                // at 0. Only the low 32 bits of the result are kept, so the returned offset's high
                // half is always zero.
                long offset = alignment.align(0, (int) (size.packed & 4294967295L)) & 4294967295L;
                return new PackedOffset(offset);
            default:
                PlaneAlignment planeAlignment = (PlaneAlignment) this.captured;
                PackedSize planeSize = (PackedSize) obj;
                LayoutDirectionValue planeDirection = (LayoutDirectionValue) obj2;
                // The plane alignment receives the full packed size and the layout direction, and
                // its packed result becomes the offset unchanged.
                long position = planeAlignment.align(0L, planeSize.packed, planeDirection);
                return new PackedOffset(position);
        }
    }

    public ComposeLambdaDispatcher(Object obj, int i) {
        this.captured = obj;
        this.kind = i;
    }
}
