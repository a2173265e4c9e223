/*
 * A three-argument composer callback whose $variant selects one of two renderers over the same
 * captured fields. Variant 0 draws one OnboardingPlatformInstallItem. In compact mode an mc9.g
 * element wrapping a remembered PlatformInstallShortcutAction comes first. After it comes either a
 * 36-sized xx5.d element while the core is Downloading, or an InstallStatus text chosen from the
 * item and the download state. Any other variant lays out up to two QuickLevelContent controls for
 * the primary and secondary levels of a QuickSettingsState, spaced by horizontalGap in compact
 * mode and by verticalGap otherwise. $first, $second and $choice are cast per variant, so a
 * mismatched variant fails with ClassCastException on invoke.
 */
package unnamed;

import com.k2.consolelauncher.core.model.QuickLevel;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingId;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$InstallEmulatorsSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallEmulatorsSectionKt;
import com.k2.consolelauncher.frontend.domain.PlayerAvailability;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.List;

public final class PlatformInstallContent implements q83 {
    public final int $variant;
    public final boolean $compact;
    /**
     * Variant 0 reads these as an e83, an OnboardingPlatformInstallItem and a CoreDownloadState.
     * Other variants read a QuickSettingsState, a p83 change callback and a QuickSettingId.
     */
    public final Object $first;
    public final Object $second;
    public final Enum $choice;

    public PlatformInstallContent(boolean compact, Object first, Object second, Enum choice, int variant) {
        this.$variant = variant;
        this.$compact = compact;
        this.$first = first;
        this.$second = second;
        this.$choice = choice;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.$variant;
        cx8 unit = cx8.a;
        Enum choice = this.$choice;
        Object second = this.$second;
        Object first = this.$first;
        boolean compact = this.$compact;
        c85 modifier = c85.b;
        // Never reassigned. It is the value InstallStatus receives for items that are installed or
        // whose state is Done.
        boolean ready = true;
        switch (variant) {
            case 0:
                {
                    e83 onInstall = (e83) first;
                    OnboardingPlatformInstallItem item = (OnboardingPlatformInstallItem) second;
                    boolean installed = item.installed;
                    CoreDownloadState coreDownloadState = (CoreDownloadState) choice;
                    tc3 composer = (tc3) obj2;
                    int changed = (Integer) obj3;
                    // The first invoke argument is unused here. Rendering is skipped only when
                    // changed has bit 4 set and bit 0 clear: changed 16 gives false for the second
                    // argument, while 17 or 0 give true.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        vl0 empty = ha1.a;
                        if (compact) {
                            composer.c0(336285397);
                            boolean invalid = composer.f(onInstall) | composer.h(item);
                            Object remembered = composer.N();
                            // Reuses the stored PlatformInstallShortcutAction unless onInstall or
                            // item was reported changed or nothing is stored yet, shown by the
                            // ha1.a marker.
                            if (invalid || remembered == empty) {
                                remembered = new PlatformInstallShortcutAction(onInstall, item, 0);
                                composer.m0(remembered);
                            }
                            b83 onClick = (b83) remembered;
                            String id = item.id;
                            // The modifier is combined through ul6.Y with the item id prefixed by
                            // "other-players-". Id "a1" gives "other-players-a1", so distinct ids
                            // give distinct strings.
                            mc9.g(onClick, ul6.Y(modifier, "other-players-".concat(id)), false, null, null, null, null,
                                    ComposableSingletons$InstallEmulatorsSectionKt.f, composer, 805306368, 508);
                            composer.q(false);
                        } else {
                            // The non-compact branch opens and closes an empty group, so each
                            // branch emits one group under its own key.
                            composer.c0(336664031);
                            composer.q(false);
                        }
                        CoreDownloadState downloading = CoreDownloadState.Downloading;
                        // Downloading is tested before item.installed, so an installed item still
                        // shows the xx5.d element while its state is Downloading.
                        if (coreDownloadState == downloading) {
                            composer.c0(336751637);
                            String label = v55.H(2131887502, composer);
                            f85 size = vs7.m(modifier, 36.0F);
                            boolean labelChanged = composer.f(label);
                            Object remembered = composer.N();
                            // The e83 given to ce7.b is a RommDbAction keyed on label. It is
                            // rebuilt only when the label text changes or nothing is stored yet.
                            if (labelChanged || remembered == empty) {
                                remembered = new RommDbAction(label, 2);
                                composer.m0(remembered);
                            }
                            xx5.d(ce7.b(size, false, (e83) remembered), 0L, null, composer, 0, 6);
                            composer.q(false);
                        } else {
                            composer.c0(337018485);
                            String detail = item.detail;
                            CoreDownloadState done = CoreDownloadState.Done;
                            int key;
                            int resId;
                            String status;
                            // Installed items and the Done state take the final else. Downloading
                            // never gets here and Done is excluded above, so the second test below
                            // matches any non-null state other than NoFolderAccess. The NeedsCore
                            // and detail checks therefore run only for a null state.
                            if (!installed && coreDownloadState != done) {
                                if (coreDownloadState == CoreDownloadState.NoFolderAccess) {
                                    key = -2011877251;
                                    resId = 2131887504;
                                    status = Strings.groupedString(composer, key, resId, composer, false);
                                } else if (coreDownloadState != null && coreDownloadState != downloading && coreDownloadState != done) {
                                    key = -2011874345;
                                    resId = 2131887512;
                                    status = Strings.groupedString(composer, key, resId, composer, false);
                                } else if (item.availability instanceof PlayerAvailability.NeedsCore) {
                                    key = -2011871329;
                                    resId = 2131887501;
                                    status = Strings.groupedString(composer, key, resId, composer, false);
                                } else if (detail != null) {
                                    composer.c0(-2011868672);
                                    // This is the only status built with a format argument: detail
                                    // is passed to v55.I inside its own c0 group, which is closed
                                    // right after.
                                    status = v55.I(2131887503, new Object[]{detail}, composer);
                                    composer.q(false);
                                } else {
                                    key = -2011866407;
                                    resId = 2131887505;
                                    status = Strings.groupedString(composer, key, resId, composer, false);
                                }
                            } else {
                                key = -2011880645;
                                resId = 2131887506;
                                status = Strings.groupedString(composer, key, resId, composer, false);
                            }
                            // The last argument repeats the outer test. An item that is not
                            // installed and not Done gets false, for example an uninstalled item
                            // with a null state. An installed or Done item gets true from ready.
                            InstallEmulatorsSectionKt.InstallStatus(0, composer, status, !installed && coreDownloadState != done ? false : ready);
                            composer.q(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    QuickSettingsState quickSettingsState = (QuickSettingsState) first;
                    p83 onChange = (p83) second;
                    QuickSettingId quickSettingId = (QuickSettingId) choice;
                    // Only this variant reads the first invoke argument, the ki0 whose c() gives
                    // the available width.
                    ki0 constraints = (ki0) obj;
                    tc3 composer = (tc3) obj2;
                    int changed = (Integer) obj3;
                    // If changed has neither bit of mask 6, one is filled in from
                    // composer.f(constraints): 4 when it reports a change, 2 otherwise. For
                    // example, changed 0 becomes 4 or 2, while changed 4 is left alone.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(constraints) ? 4 : 2;
                    }
                    // Skipping needs changed & 0x13 to equal exactly 18, meaning bits 1 and 4 are
                    // set and bit 0 is clear. Changed 18 skips, while 19 or 20 render.
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        float maxWidth = constraints.c();
                        // two settings share the width side by side in compact mode
                        float width = compact ? (maxWidth - ClRingRoom.horizontalGap) / 2.0F : maxWidth;
                        float scale = ((n32) composer.j(nb1.h)).A0();
                        boolean wide;
                        // Scales below 1 count as 1. With width 200 and scale 1, da2.a compares
                        // 200 - 68 - 36 = 96 with 72; scale 2 lowers that to 60. wide is true only
                        // when da2.a returns zero or more.
                        if (da2.a(width - 68.0F - 36.0F * (scale < 1.0F ? 1.0F : scale), 72.0F) >= 0) {
                            wide = true;
                        } else {
                            wide = false;
                        }
                        QuickLevel primary = quickSettingsState.primary;
                        o81 secondContent = null;
                        o81 firstContent;
                        // A missing level leaves its slot null but still opens and closes an empty
                        // group under its own key.
                        if (primary == null) {
                            composer.c0(-2092267520);
                            composer.q(false);
                            firstContent = null;
                        } else {
                            composer.c0(-2092267519);
                            // QuickLevelContent gets variant 0 for primary and 1 for secondary,
                            // and both share onChange, wide and quickSettingId.
                            firstContent = mq1.Q(-1695716067, new QuickLevelContent(primary, onChange, wide, quickSettingId, 0), composer);
                            composer.q(false);
                        }
                        QuickLevel secondary = quickSettingsState.secondary;
                        if (secondary == null) {
                            composer.c0(-2091618845);
                            composer.q(false);
                        } else {
                            composer.c0(-2091618844);
                            secondContent = mq1.Q(657142174, new QuickLevelContent(secondary, onChange, wide, quickSettingId, 1), composer);
                            composer.q(false);
                        }
                        // Both slots, null or not, go to mv.K. The loops below cast its result to
                        // ArrayList and invoke each element it holds.
                        List contents = mv.K(new q83[]{firstContent, secondContent});
                        // The two layouts differ in gap, in policy builder (oy6.a with ag2.j0
                        // versus p51.a with ag2.m0), in modifier (vs7.e(modifier, 1.0F) versus the
                        // plain one) and in what each child receives. The node setup between them
                        // is identical.
                        if (compact) {
                            composer.c0(-2091006811);
                            float gap = ClRingRoom.horizontalGap;
                            ru arrangement = new ru(gap, true, new cd2(12));
                            f85 fillWidth = vs7.e(modifier, 1.0F);
                            py6 measurePolicy = oy6.a(arrangement, ag2.j0, composer, 0);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 materialized = jy.M(composer, fillWidth);
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            // Policy, locals, the hash of composer.T and the materialized modifier
                            // are set under aa1 keys in the same order in both layouts.
                            yz4.v(aa1.f, composer, measurePolicy);
                            yz4.v(aa1.e, composer, locals);
                            Integer boxedHash = hashCode;
                            yz4.v(aa1.g, composer, boxedHash);
                            yz4.u(aa1.h, composer);
                            yz4.v(aa1.d, composer, materialized);
                            composer.c0(125683184);
                            for (q83 content : (ArrayList<q83>) contents) {
                                // Each child gets a new lf4(1.0F, true) and change flags 0.
                                content.invoke(new lf4(1.0F, true), composer, 0);
                            }
                        } else {
                            composer.c0(-2090822330);
                            float gap = ClRingRoom.verticalGap;
                            r51 measurePolicy = p51.a(new ru(gap, true, new cd2(12)), ag2.m0, composer, 0);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 materialized = jy.M(composer, modifier);
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            yz4.v(aa1.f, composer, measurePolicy);
                            yz4.v(aa1.e, composer, locals);
                            Integer boxedHash = hashCode;
                            yz4.v(aa1.g, composer, boxedHash);
                            yz4.u(aa1.h, composer);
                            yz4.v(aa1.d, composer, materialized);
                            composer.c0(569063616);
                            for (q83 content : (ArrayList<q83>) contents) {
                                // Here each child gets the plain modifier and flags 6 instead.
                                content.invoke(modifier, composer, 6);
                            }
                        }
                        // Called after either layout, so both branches end the same way.
                        Strings.endLayout(composer, false, true, false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
