/*
 * Composable content for an install section that emits rows in a fixed order. First comes an
 * optional empty-state row, then an optional access row, then a "download all" row when at least
 * two distinct pending core names exist, and finally one row per item. Each row gets a painter
 * from rowPainter(position, count), and the download-all row and access row shift the item
 * positions. The downloadStates map, keyed by core name, decides each item's subtitle string,
 * press action and the flag passed to its trailing content.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$InstallEmulatorsSectionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the section's data and callbacks. invoke receives the layout scope, the composer and a
 * changed-flags int.
 */
public final class InstallEmulatorsContent implements ComposeLambda32 {
    public final boolean showEmptyState;
    public final float spacing;
    public final List items;
    public final boolean showRetroArch;
    public final Function0 onRetroArchClick;
    public final Function0 onDownloadAllClick;
    public final Map downloadStates;
    public final UnaryCallback onDownloadClick;
    public final UnaryCallback onInstallClick;

    public InstallEmulatorsContent(boolean z, float f, List list, boolean z2, Function0 function0, Function0 function02, Map map, UnaryCallback unaryCallback, UnaryCallback unaryCallback2) {
        this.showEmptyState = z;
        this.spacing = f;
        this.items = list;
        this.showRetroArch = z2;
        this.onRetroArchClick = function0;
        this.onDownloadAllClick = function02;
        this.downloadStates = map;
        this.onDownloadClick = unaryCallback;
        this.onInstallClick = unaryCallback2;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        GroupComposer composer = (GroupComposer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        int i = iIntValue & 1;
        layoutScope.getClass();
        // When bit 4 of the flags is set and bit 0 is clear, the second argument is false and the
        // composer may skip. Otherwise the whole body runs.
        if (composer.shouldCompose(i, (iIntValue & 17) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (this.showEmptyState) {
                composer.startGroup(1189803872);
                String strH = StringResources.getString(R.string.onboarding_install_emulators_empty_title, composer);
                String strH2 = StringResources.getString(R.string.onboarding_install_emulators_empty_body, composer);
                // The empty-state row is drawn as the only position, 0 of 1, and is independent of
                // the rows counted below.
                OnboardingControlsKt.onboardingRow(strH, OnboardingControlsKt.rowPainter(0, 1, composer), ModifierTag.withTag(modifierCompanion, "onboarding-nothing-to-install"), strH2, null, this.spacing + 8.0F, ComposableSingletons$InstallEmulatorsSectionKt.b, null, composer, 1573248, 144);
                composer.endGroup(false);
            } else {
                // The else branches open and close an empty group so that each path leaves a group
                // in the composer's slot table.
                composer.startGroup(1190281086);
                composer.endGroup(false);
            }
            boolean z = this.showRetroArch;
            // size counts the access row plus the items; for example, 3 items with the access row
            // give 4. i2 is the offset that pushes items below the access row.
            int size = this.items.size() + (z ? 1 : 0);
            int i2 = z ? 1 : 0;
            if (z) {
                composer.startGroup(1190506673);
                String strH3 = StringResources.getString(R.string.onboarding_retroarch_access_title, composer);
                String strH4 = StringResources.getString(R.string.onboarding_retroarch_access_body, composer);
                // The access row always takes position 0 and also requests initial focus.
                Painter2 painter2I = OnboardingControlsKt.rowPainter(0, size, composer);
                OnboardingRowAction.Press press = new OnboardingRowAction.Press(this.onRetroArchClick);
                UiModifier modifierRetroArch = OnboardingControlsKt.initialFocus(ModifierTag.withTag(modifierCompanion, "onboarding-retroarch-access"), false, composer, 6, 1);
                float spacing = this.spacing;
                OnboardingControlsKt.onboardingRow(strH3, painter2I, modifierRetroArch, strH4, press, spacing + 8.0F, ComposableSingletons$InstallEmulatorsSectionKt.c, ComposableSingletons$InstallEmulatorsSectionKt.d, composer, 14155776, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(1191213566);
                composer.endGroup(false);
            }
            Map map = this.downloadStates;
            // Collects pending items: those not installed whose core state is not Done. Items
            // without a core name count as pending here because their state is null.
            ArrayList arrayList = new ArrayList();
            for (Object obj4 : this.items) {
                OnboardingPlatformInstallItem onboardingPlatformInstallItem = (OnboardingPlatformInstallItem) obj4;
                if (!onboardingPlatformInstallItem.installed) {
                    String coreName = onboardingPlatformInstallItem.getCoreName();
                    if ((coreName == null ? null : (CoreDownloadState) map.get(coreName)) != CoreDownloadState.Done) {
                        arrayList.add(obj4);
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String coreName2 = ((OnboardingPlatformInstallItem) it.next()).getCoreName();
                if (coreName2 != null) {
                    arrayList2.add(coreName2);
                }
            }
            // Distinct core names of the pending items. Two items sharing one core count once, so
            // that case gives size 1 and no download-all row.
            List listO1 = CollectionOps.toList(CollectionOps.toMutableSet(arrayList2));
            if (listO1.size() >= 2) {
                composer.startGroup(1191488009);
                String strH5 = StringResources.getString(R.string.onboarding_download_all_cores_action, composer);
                // The download-all row sits right after the access row, at position i2, and the
                // total becomes size + 1.
                Painter2 painter2I2 = OnboardingControlsKt.rowPainter(i2, size + 1, composer);
                OnboardingControlsKt.onboardingRow(strH5, painter2I2, ModifierTag.withTag(modifierCompanion, "onboarding-download-all-cores"), null, new OnboardingRowAction.Press(this.onDownloadAllClick), this.spacing, ComposableSingletons$InstallEmulatorsSectionKt.e, null, composer, 1573248, 136);
                composer.endGroup(false);
            } else {
                composer.startGroup(1191956574);
                composer.endGroup(false);
            }
            // Rows below the optional "download all" row are shifted by one position.
            int i3 = listO1.size() >= 2 ? 1 : 0;
            int i4 = 0;
            for (Object obj5 : this.items) {
                int i6 = i4 + 1;
                // The index can only be negative after int overflow of the counter.
                if (i4 < 0) {
                    IterationChecks.throwIndexOverflow();
                    throw null;
                }
                OnboardingPlatformInstallItem onboardingPlatformInstallItem2 = (OnboardingPlatformInstallItem) obj5;
                String coreName3 = onboardingPlatformInstallItem2.getCoreName();
                boolean installed = onboardingPlatformInstallItem2.installed;
                CoreDownloadState coreDownloadState = coreName3 != null ? (CoreDownloadState) map.get(coreName3) : null;
                // z2 is true only for an uninstalled item with a core that is not Done. It is
                // passed to the trailing content lambda.
                boolean z2 = coreName3 != null && !installed && coreDownloadState != CoreDownloadState.Done;
                String strC = onboardingPlatformInstallItem2.viewState.title;
                // Example: with the access row (i2=1), the download-all row (i3=1) and 3 items,
                // size is 4, and the items take positions 2, 3 and 4 of 5.
                Painter2 painter2I3 = OnboardingControlsKt.rowPainter(i4 + i2 + i3, size + i3, composer);
                float f = this.spacing + 8.0F;
                String strK;
                // A missing state gives no subtitle. Ordinals 0 and 1 also give none, ordinals 2
                // to 5 each pick their own string resource inside a separate group, and any other
                // ordinal throws.
                if (coreDownloadState == null) {
                    composer.startGroup(-2052543991);
                    composer.endGroup(false);
                    strK = null;
                } else {
                    composer.startGroup(487978232);
                    switch (coreDownloadState.ordinal()) {
                        case 0:
                        case 1:
                            composer.startGroup(-1530563336);
                            composer.endGroup(false);
                            strK = null;
                            break;
                        case 2:
                            strK = GroupedStrings.stringInGroup(composer, -187933476, 2131887497, composer, false);
                            break;
                        case 3:
                            strK = GroupedStrings.stringInGroup(composer, -187930401, 2131887498, composer, false);
                            break;
                        case 4:
                            strK = GroupedStrings.stringInGroup(composer, -187927326, 2131887499, composer, false);
                            break;
                        case 5:
                            strK = GroupedStrings.stringInGroup(composer, -187924191, 2131887496, composer, false);
                            break;
                        default:
                            throw ComposeErrors.noBranchMatched(-187934539, composer, false);
                    }
                    composer.endGroup(false);
                }
                OnboardingRowAction action;
                UnaryCallback unaryCallback = this.onInstallClick;
                // Action precedence: an installed item, or a Done or Downloading state, gives no
                // action. NoFolderAccess with a core reuses the access-row callback. Anything else
                // gets a press action.
                if (installed || coreDownloadState == CoreDownloadState.Done || coreDownloadState == CoreDownloadState.Downloading) {
                    composer.startGroup(487984131);
                    composer.endGroup(false);
                    action = OnboardingRowAction.None.instance;
                } else if (coreName3 != null && coreDownloadState == CoreDownloadState.NoFolderAccess) {
                    composer.startGroup(487988519);
                    composer.endGroup(false);
                    action = new OnboardingRowAction.Press(this.onRetroArchClick);
                } else {
                    // DEFAULT marks an empty remembered slot, so a lambda is built the first time
                    // through.
                    EmptyMarker empty_el = DefaultHolder.DEFAULT;
                    if (coreName3 != null) {
                        composer.startGroup(487991508);
                        UnaryCallback unaryCallback2 = this.onDownloadClick;
                        // The press lambda is remembered and rebuilt only when the callback or
                        // item instance changes, so recomposition keeps the same function object.
                        // Items with a core use onDownloadClick with variant 1; items without one
                        // use onInstallClick with variant 2.
                        boolean zF = composer.changed(unaryCallback2) | composer.changedInstance(onboardingPlatformInstallItem2);
                        Object objN = composer.rememberedValue();
                        if (zF || objN == empty_el) {
                            objN = new PlatformInstallShortcutAction(unaryCallback2, onboardingPlatformInstallItem2, 1);
                            composer.updateRememberedValue(objN);
                        }
                        composer.endGroup(false);
                        action = new OnboardingRowAction.Press((Function0) objN);
                    } else {
                        composer.startGroup(487994650);
                        boolean zF2 = composer.changed(unaryCallback) | composer.changedInstance(onboardingPlatformInstallItem2);
                        Object objN2 = composer.rememberedValue();
                        if (zF2 || objN2 == empty_el) {
                            objN2 = new PlatformInstallShortcutAction(unaryCallback, onboardingPlatformInstallItem2, 2);
                            composer.updateRememberedValue(objN2);
                        }
                        composer.endGroup(false);
                        action = new OnboardingRowAction.Press((Function0) objN2);
                    }
                }
                String strH6 = onboardingPlatformInstallItem2.shortcutId;
                // The test tag is "install-player-" followed by shortcutId, which must be non-null
                // for concat to succeed.
                UiModifier modifierY = ModifierTag.withTag(modifierCompanion, "install-player-".concat(strH6));
                UiModifier modifierFocus;
                // Initial focus goes to the first item row only when no access row took it and
                // that item is not installed.
                if (i4 == 0 && !z && !installed) {
                    composer.startGroup(488054564);
                    modifierFocus = OnboardingControlsKt.initialFocus(modifierCompanion, false, composer, 6, 1);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(488055539);
                    composer.endGroup(false);
                    modifierFocus = modifierCompanion;
                }
                // The leading lambda renders the item. The trailing lambda gets z2, the install
                // callback, the item and its download state.
                OnboardingControlsKt.onboardingRow(strC, painter2I3, modifierY.then(modifierFocus), strK, action, f, CoreUtils.composableLambda(1224442493, new ComposeContentWrapper2(onboardingPlatformInstallItem2, 5), composer), CoreUtils.composableLambda(782959614, new MultiContentLambda(z2, this.onInstallClick, onboardingPlatformInstallItem2, coreDownloadState, 7), composer), composer, 14155776, 0);
                i4 = i6;
            }
        } else {
            // If the composer decides to skip, the previous output for this group is reused.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
