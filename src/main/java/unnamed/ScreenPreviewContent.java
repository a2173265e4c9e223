/*
 * Holds twenty-nine composable bodies and picks one by an index fixed at construction. invoke
 * takes a composer and a changed bitmask and runs a check on the bitmask first. If the check fails
 * it calls V() and emits nothing; otherwise it emits the chosen body. Bodies include the info
 * screen host, icons with or without labels, text taken from v55.H, a progress indicator, a
 * three-button playback row and a shield-with-badge icon that is built once and stored in a
 * static. Cases 11, 16, 22 to 25 and default emit nothing even when the check passes.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

public final class ScreenPreviewContent implements p83 {
    /**
     * Selects the case in invoke; values outside 0 to 28 fall to default, which emits nothing.
     */
    public final int index;

    public ScreenPreviewContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        tc3 composer = (tc3) composerObject;
        int intValue = ((Integer) changed).intValue();
        // Kept in a local because cases 1 and 8 both use the Search vector; cases 3 and 5 build
        // the Check vector separately.
        ClIcon clIcon = ClIcon.Search;
        // Every path returns this one unit value, including skipped and empty cases.
        cx8 unit = cx8.a;
        // Each case first calls S with the low bit of changed and whether the low two bits differ
        // from 2. For example, changed 2 gives (0, false) and changed 3 gives (1, true). When S
        // returns false, only V() runs.
        switch (this.index) {
            case 0:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Delegates to InfoScreenHost with null and false as its leading arguments and
                    // 0 and 3 as its trailing numbers.
                    InfoScreenKt.InfoScreenHost(null, false, composer, 0, 3);
                    break;
                }
            case 1:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Passes the Search vector and a string from v55.H to pu3.a, with no modifier
                    // and 0L.
                    pu3.a(ClIcons.toImageVector(clIcon), v55.H(2131887123, composer), null, 0L, composer, 0, 12);
                    break;
                }
            case 2:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Uses pu3.b rather than pu3.a, giving it the result of v55.D and a modifier
                    // from vs7.m built on the hintKey of the ClLayout read through composer.j.
                    pu3.b(v55.D(2131230998, 0, composer), v55.H(2131887116, composer), vs7.m(c85.b, ((ClLayout) composer.j(ClLayoutKt.LocalClLayout)).hintKey), 0L, composer, 8, 8);
                    break;
                }
            case 3:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Same body as case 5: the Check vector with no string and a vs7.m modifier
                    // from HomeDimens.defaultSpacing; editing one case does not change the other.
                    pu3.a(ClIcons.toImageVector(ClIcon.Check), null, vs7.m(c85.b, HomeDimens.defaultSpacing), 0L, composer, 48, 8);
                    break;
                }
            case 4:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Plain text case: one string from v55.H, every other slot left at its zero or
                    // null value, and 262142 as the last number; cases 12, 14, 17, 21, 26 and 28
                    // follow the same shape.
                    wh8.b(v55.H(2131887127, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 5:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    pu3.a(ClIcons.toImageVector(ClIcon.Check), null, vs7.m(c85.b, HomeDimens.defaultSpacing), 0L, composer, 48, 8);
                    break;
                }
            case 6:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Cases 6 and 7 differ only in the string. Both pass 1 where the plain text
                    // cases pass 0, together with 24576 and 245758 as the final numbers.
                    wh8.b(v55.H(2131887118, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245758);
                    break;
                }
            case 7:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131887137, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245758);
                    break;
                }
            case 8:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Same Search vector as case 1, but with no string, 48 as the first number and
                    // 12 as the last.
                    pu3.a(ClIcons.toImageVector(clIcon), null, null, 0L, composer, 48, 12);
                    break;
                }
            case 9:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Emits a full-width layout node holding the text.
                    f85 modifier = vs7.d(c85.b, 1.0f);
                    o05 measurePolicy = yh0.d(ag2.e0, false);
                    // The hash of composer.T is taken here and later stored through aa1.g.
                    int compoundKeyHash = Long.hashCode(composer.T);
                    k46 currentCompositionLocalScope = composer.l();
                    f85 composed = jy.M(composer, modifier);
                    jb1 constructor = aa1.b;
                    // The setup writes come before the text and q(true) comes after it, so the
                    // text emitted by wh8.b lands inside this node.
                    composer.g0();
                    // The field S chooses between k with the aa1.b constructor and p0(); both
                    // paths continue with the same yz4 writes.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.p0();
                    }
                    // Writes the measure policy, the local scope, the key hash and the composed
                    // modifier through aa1.f, e, g and d, with a yz4.u on aa1.h before the
                    // modifier.
                    yz4.v(aa1.f, composer, measurePolicy);
                    yz4.v(aa1.e, composer, currentCompositionLocalScope);
                    Integer num = compoundKeyHash;
                    yz4.v(aa1.g, composer, num);
                    yz4.u(aa1.h, composer);
                    yz4.v(aa1.d, composer, composed);
                    // The text takes colors.content from the ThemeTokens2 read through composer.j;
                    // with the colour slot filled, the last number is 131070, not 262142.
                    wh8.b(v55.H(2131886722, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.j(LocalThemeTokens.key)).colors.content, composer, 0, 0, 131070);
                    composer.q(true);
                    break;
                }
            case 10:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // CircularProgress receives 0.0f twice, then 196608 and 0L, the composer and
                    // null for both trailing objects.
                    ProgressComposables.Default.CircularProgress(0.0f, 0.0f, 196608, 0L, composer, null, null);
                    break;
                }
            case 11:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                // Empty body: nothing is emitted after S passes; cases 16, 22 to 25 and default
                // share this shape.
                break;
            case 12:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131888934, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 13:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Draws the Security icon through DrawClIcon with a 32.0f vs7.m modifier and
                    // the icon tint from the theme tokens.
                    ClIconSetKt.DrawClIcon(ClIcon.Security, null, vs7.m(c85.b, 32.0f), ((ThemeTokens2) composer.j(LocalThemeTokens.key)).icons.tint, composer, 438, 0);
                    break;
                }
            case 14:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131887354, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 15:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Like the plain text cases except the colour slot takes colors.content from
                    // the theme, with 131070 as the last number.
                    wh8.b(v55.H(2131887352, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.j(LocalThemeTokens.key)).colors.content, composer, 0, 0, 131070);
                    break;
                }
            case 16:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
            case 17:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131887371, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 18:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // Builds a row of three playbackButton calls, tagged nowPlayingPrevious,
                    // nowPlayingPlayPause and nowPlayingNext, each with its own vector and string.
                    hx3 previousIcon = ClIcons.toImageVector(ClIcon.SkipPrevious);
                    String previousLabel = v55.H(2131887363, composer);
                    // N() is compared with the sentinel ha1.a. Only on a match is a new
                    // DefaultValueProvider(23) made and passed to m0; otherwise the object N()
                    // returned is used as the action.
                    Object previousAction = composer.N();
                    vl0 empty = ha1.a;
                    if (previousAction == empty) {
                        previousAction = new DefaultValueProvider(23);
                        composer.m0(previousAction);
                    }
                    NowPlayingCardKt.playbackButton("nowPlayingPrevious", previousIcon, previousLabel, false, (b83) previousAction, false, null, composer, 27654, 96);
                    hx3 playIcon = ClIcons.toImageVector(ClIcon.Play);
                    String playLabel = v55.H(2131887362, composer);
                    Object playAction = composer.N();
                    if (playAction == empty) {
                        playAction = new DefaultValueProvider(23);
                        composer.m0(playAction);
                    }
                    // Only the play button passes true in the sixth slot, with 224262 and 64 as
                    // its numbers instead of 27654 and 96.
                    NowPlayingCardKt.playbackButton("nowPlayingPlayPause", playIcon, playLabel, false, (b83) playAction, true, null, composer, 224262, 64);
                    hx3 nextIcon = ClIcons.toImageVector(ClIcon.SkipNext);
                    String nextLabel = v55.H(2131887359, composer);
                    Object nextAction = composer.N();
                    if (nextAction == empty) {
                        nextAction = new DefaultValueProvider(23);
                        composer.m0(nextAction);
                    }
                    NowPlayingCardKt.playbackButton("nowPlayingNext", nextIcon, nextLabel, false, (b83) nextAction, false, null, composer, 27654, 96);
                    break;
                }
            case 19:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    String restartLabel = v55.H(2131886200, composer);
                    // Unlike case 1, the string goes to DrawClIcon as its second argument, with
                    // the RestartAlt icon and no modifier.
                    ClIconSetKt.DrawClIcon(ClIcon.RestartAlt, restartLabel, null, 0L, composer, 6, 12);
                    break;
                }
            case 20:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // The only text case with a modifier, h35.N with 20.0f and 16.0f. The colour
                    // is colors.secondary, and the numbers become 48 and 131068.
                    wh8.b(v55.H(2131887892, composer), h35.N(c85.b, 20.0f, 16.0f), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.j(LocalThemeTokens.key)).colors.secondary, composer, 48, 0, 131068);
                    break;
                }
            case 21:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131886593, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 22:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
            case 23:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
            case 24:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
            case 25:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
            case 26:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131887722, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            case 27:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    // The icon is built once and cached.
                    hx3 adminIcon = fk9.h;
                    if (adminIcon == null) {
                        // The builder is named Rounded.AdminPanelSettings and given four 24.0f
                        // dimensions.
                        gx3 builder = new gx3("Rounded.AdminPanelSettings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r29.a;
                        long fillColor = s41.b;
                        // Both paths get their own fw7 of the same colour s41.b.
                        fw7 shieldFill = new fw7(fillColor);
                        // The shield path starts at (17, 11), runs through curve and line steps
                        // and is closed by c().
                        ty5 shieldPath = id3.h(17.0f, 11.0f);
                        shieldPath.e(0.34f, 0.0f, 0.67f, 0.04f, 1.0f, 0.09f);
                        shieldPath.m(7.58f);
                        shieldPath.e(0.0f, -0.8f, -0.47f, -1.52f, -1.2f, -1.83f);
                        shieldPath.i(-5.5f, -2.4f);
                        shieldPath.e(-0.51f, -0.22f, -1.09f, -0.22f, -1.6f, 0.0f);
                        shieldPath.i(-5.5f, 2.4f);
                        shieldPath.d(3.47f, 6.07f, 3.0f, 6.79f, 3.0f, 7.58f);
                        shieldPath.n(3.6f);
                        shieldPath.e(0.0f, 4.54f, 3.2f, 8.79f, 7.5f, 9.82f);
                        shieldPath.e(0.55f, -0.13f, 1.08f, -0.32f, 1.6f, -0.55f);
                        shieldPath.d(11.41f, 19.47f, 11.0f, 18.28f, 11.0f, 17.0f);
                        shieldPath.d(11.0f, 13.69f, 13.69f, 11.0f, 17.0f, 11.0f);
                        shieldPath.c();
                        // Each path joins the builder through gx3.a with the same trailing values;
                        // the shield goes in before the badge.
                        gx3.a(builder, shieldPath.a, 0, shieldFill, null, 1.0f, 0, 2, 1.0f, 14336);
                        fw7 badgeFill = new fw7(fillColor);
                        ty5 badgePath = id3.h(17.0f, 13.0f);
                        badgePath.e(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        badgePath.e(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
                        badgePath.l(4.0f, -1.79f, 4.0f, -4.0f);
                        badgePath.d(21.0f, 14.79f, 19.21f, 13.0f, 17.0f, 13.0f);
                        badgePath.c();
                        // The badge path holds three closed subpaths, an outer circle-like loop
                        // and two inner shapes, each begun by j or id3.h and ended by c().
                        badgePath.j(17.0f, 14.38f);
                        badgePath.e(0.62f, 0.0f, 1.12f, 0.51f, 1.12f, 1.12f);
                        badgePath.l(-0.51f, 1.12f, -1.12f, 1.12f);
                        badgePath.l(-1.12f, -0.51f, -1.12f, -1.12f);
                        badgePath.k(16.38f, 14.38f, 17.0f, 14.38f);
                        badgePath.c();
                        badgePath.j(17.0f, 19.75f);
                        badgePath.e(-0.93f, 0.0f, -1.74f, -0.46f, -2.24f, -1.17f);
                        badgePath.e(0.05f, -0.72f, 1.51f, -1.08f, 2.24f, -1.08f);
                        badgePath.l(2.19f, 0.36f, 2.24f, 1.08f);
                        badgePath.d(18.74f, 19.29f, 17.93f, 19.75f, 17.0f, 19.75f);
                        badgePath.c();
                        gx3.a(builder, badgePath.a, 0, badgeFill, null, 1.0f, 0, 2, 1.0f, 14336);
                        // b() finishes the builder, and storing the result in fk9.h lets the null
                        // check above skip every later build.
                        adminIcon = builder.b();
                        fk9.h = adminIcon;
                    }
                    // The icon size is the markSize of the OnboardingMetrics read through
                    // composer.j with stepShape.
                    OnboardingControlsKt.OnboardingIcon(adminIcon, null, ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, composer, 0, 26);
                    break;
                }
            case 28:
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                } else {
                    wh8.b(v55.H(2131887922, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            default:
                // Default repeats the empty cases: the S check, with V() when it fails and nothing
                // otherwise.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    break;
                }
                break;
        }
        return unit;
    }
}
