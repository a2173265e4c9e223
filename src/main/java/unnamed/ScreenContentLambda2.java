/*
 * Bundles many small three-argument composable bodies behind one q83 implementation: kind picks
 * the body that invoke runs, and first and second carry the two captured values, which each body
 * casts back to its own types. Kinds 0 to 16 are written inline in the switch, 17 to 28 forward to
 * the private methods, and every other kind falls to the pause detail-card branch. Most bodies
 * take a scope, a tc3 composer and an int changed mask, and either emit UI or call composer.V().
 * Kind 2 returns the hg1 built by m44.x0, kind 24 returns what scope.v gives, kind 25 returns a
 * Float bound and kind 27 returns a String. The casts happen only when invoke runs, so a kind
 * paired with the wrong first, second or argument types fails there with ClassCastException and
 * not at construction.
 */
package unnamed;

import com.k2.consolelauncher.controls.AvatarRef;
import com.k2.consolelauncher.core.domain.NotificationTask;
import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.model.MixCanvasSize;
import com.k2.consolelauncher.core.model.MixImageSettings;
import com.k2.consolelauncher.core.model.MixPieceSize;
import com.k2.consolelauncher.core.model.MixVerticalMode;
import com.k2.consolelauncher.core.model.PlatformShortName;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClMarqueeTextKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSplitOption;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.components.PackAxisFit;
import com.k2.consolelauncher.core.presentation.components.PackPaddingKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargetKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavHostKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseButtonTestKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCardSpec;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.HeroFact;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDetail;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.market.MarketHeroKt;
import com.k2.consolelauncher.market.MarketShelf;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.profiles.Avatars;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.AddPersonContentKt;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.presentation.media.MixImagesPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ListRowMetrics;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

/**
 * Several three-argument composable lambdas merged into one class; {@link #kind} selects the body
 * and {@link #first} / {@link #second} hold the captured values.
 */
public final class ScreenContentLambda2 implements q83 {
    /**
     * Picks the body in invoke: 0 to 16 run inline, 17 to 28 forward to the private methods, and
     * any other value, negative ones included, reaches the default pause detail-card branch.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind (a String in kind 17, MixImageSettings in
     * kind 20, the sg1 source in kind 8) and it is cast only inside the selected body.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind like first. Kind 14 never reads it.
     */
    public final Object second;

    /**
     * Builds the kind 20 lambda. settings goes to first and onChange to second, the order in which
     * mixImageSettingsRows casts them back.
     */
    public ScreenContentLambda2(MixImageSettings settings, e83 onChange) {
        kind = 20;
        SettingsSectionDef section = SettingsCatalog.Library.section;
        first = settings;
        second = onChange;
    }

    /**
     * Kind 17: draws the String held in first with the ri8 style held in second through wh8.b,
     * taking the color from field q of the theme value that composer.j(tz4.b) returns.
     */
    private final Object singleLineLabel(Object p1, Object p2, Object p3) {
        String text = (String) first;
        ri8 style = (ri8) second;
        qy6 scope = (qy6) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        // getClass() throws NullPointerException when scope is null, so a null scope fails here
        // before anything is drawn.
        scope.getClass();
        // The body runs unless bit 4 is set and bit 0 is clear. For changed = 16, 16 & 0x11 is 16
        // and the test is false, so the else branch runs. For changed = 17 or changed = 0 the test
        // is true and the label is drawn.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            wh8.b(text, null, ((pz4) composer.j(tz4.b)).a.q, null, 0L, null, null, null, 0L, null, 0L, 1, false, 1, 0,
                    null, style, composer, 0, 24960, 110586);
        } else {
            // Reached only when the test above is false, so this pass emits no text.
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 18: shows the market hero with the title String from first and the total item count
     * across every shelf of the MarketUiState in second.
     */
    private final Object marketHeroContent(Object p1, Object p2, Object p3) {
        String title = (String) first;
        MarketUiState state = (MarketUiState) second;
        wg4 scope = (wg4) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        scope.getClass();
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            // Sums the item lists of all shelves. Shelves holding 4, 5 and 0 items give 9, and an
            // empty shelf list gives 0.
            Iterator iterator = state.shelves.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                count += ((MarketShelf) iterator.next()).items.size();
            }
            // The count goes in as the first argument and the title as the last, with 0, composer
            // and null between them.
            MarketHeroKt.MarketHero(count, 0, composer, null, title);
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 19: emits a z68.a surface colored from the e51 scheme in first. There is no changed-bit
     * test, so it emits on every call.
     */
    private final Object colorSurfaceContent(Object p1, Object p2, Object p3) {
        e51 colors = (e51) first;
        fd5 state = (fd5) second;
        wn scope = (wn) p1;
        tc3 composer = (tc3) p2;
        ((Integer) p3).getClass();
        scope.getClass();
        // Container and content colors are fields u and v of the scheme; the shape is field c.b of
        // the theme value read through composer.j(tz4.b).
        long containerColor = colors.u;
        long contentColor = colors.v;
        // The inner body is ki(state, 6), which hands the fd5 state from second to the surface
        // content; mq1.Q wraps it under key 36424077.
        z68.a(null, ((pz4) composer.j(tz4.b)).c.b, containerColor, contentColor, 0.0F, 0.0F, null,
                mq1.Q(36424077, new ki(state, 6), composer), composer, 12582912, 113);
        return cx8.a;
    }

    /**
     * Kind 20: emits five setting rows in a fixed order: canvas size, primary piece size,
     * secondary piece size, the switch, and vertical mode. Each row reads its current value from
     * the MixImageSettings in first and reports edits through its own ft wrapper around the
     * onChange in second.
     */
    private final Object mixImageSettingsRows(Object p1, Object p2, Object p3) {
        SettingsSectionDef section = SettingsCatalog.Library.section;
        MixImageSettings settings = (MixImageSettings) first;
        e83 onChange = (e83) second;
        s51 scope = (s51) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        scope.getClass();
        // Same bit rule as in singleLineLabel: only changed values with bit 4 set and bit 0 clear
        // skip the rows.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            SettingDef canvasDef = SettingsCatalog.Library.mixCanvasSize;
            String canvasTitle = v55.H(canvasDef.titleRes, composer);
            Integer canvasDescriptionRes = canvasDef.descriptionRes;
            String canvasDescription;
            // When the definition has no description resource, composer.c0 and composer.q(false)
            // are still called as a pair and the row gets a null description.
            if (canvasDescriptionRes == null) {
                composer.c0(-873206258);
                composer.q(false);
                canvasDescription = null;
            } else {
                // With a resource id, ko0.l resolves the text under key -873206257, one above the
                // key in the null branch, so the two paths never share a key.
                canvasDescription = ko0.l(composer, -873206257, canvasDescriptionRes, composer, false);
            }
            composer.c0(-1275091575);
            y2 canvasSizes = MixCanvasSize.ENTRIES;
            // Builds one Choice per MixCanvasSize entry, keeping the order of
            // MixCanvasSize.ENTRIES.
            ArrayList canvasChoices = new ArrayList<>(p41.j0(canvasSizes, 10));
            for (MixCanvasSize size : (Iterable<MixCanvasSize>) canvasSizes) {
                // Each label is resource 2131887261 formatted with the size's width and height. A
                // size of 1920 by 1080 passes the arguments 1920 and 1080.
                canvasChoices.add(new Choice(size,
                        v55.I(2131887261, new Object[]{Integer.valueOf(size.width), Integer.valueOf(size.height)},
                                composer), null,
                        null, false, 28, null));
            }
            // Pairs with the composer.c0(-1275091575) call made before the loop.
            composer.q(false);
            MixCanvasSize canvasSize = settings.canvasSize;
            SettingDef canvasTarget = SettingsCatalog.Library.mixCanvasSize;
            c85 companion = c85.b;
            // settingTarget ties the row's modifier to the canvas SettingDef; the argument 6 is
            // passed the same way for every row here.
            f85 canvasModifier = SettingTargetKt.settingTarget(companion, canvasTarget, composer, 6);
            // composer.f is asked about onChange for every row, and a new wrapper is built only
            // when it reports true or when composer.N returns the ha1.a value. Otherwise the
            // object that composer.N returns is passed on.
            boolean canvasChanged = composer.f(onChange);
            Object canvasCallback = composer.N();
            vl0 empty = ha1.a;
            if (canvasChanged || canvasCallback == empty) {
                // Only the tag differs between the five ft wrappers over the same onChange: 21
                // here, then 22, 23, 24 and 25 for the rows that follow.
                canvasCallback = new ft(onChange, 21);
                // composer.m0 receives the new wrapper, so a later pass can get it back through
                // composer.N without building it again.
                composer.m0(canvasCallback);
            }
            SettingsRowsKt.ChoiceSettingRow(canvasTitle, canvasChoices, canvasSize, (e83) canvasCallback,
                    canvasModifier, canvasDescription, false, false, composer, 0, 192);
            // The primary piece-size row repeats the canvas steps: title, optional description
            // under keys -872741010 and -872741009, choices, current value, modifier and callback.
            SettingDef primaryDef = SettingsCatalog.Library.mixPrimaryPieceSize;
            String primaryTitle = v55.H(primaryDef.titleRes, composer);
            Integer primaryDescriptionRes = primaryDef.descriptionRes;
            String primaryDescription;
            if (primaryDescriptionRes == null) {
                composer.c0(-872741010);
                composer.q(false);
                primaryDescription = null;
            } else {
                primaryDescription = ko0.l(composer, -872741009, primaryDescriptionRes, composer, false);
            }
            // Both piece-size rows call pieceSizeChoices separately, so each row gets its own
            // list.
            List primaryChoices = MixImagesPaneKt.pieceSizeChoices(composer);
            MixPieceSize primaryPieceSize = settings.primaryPieceSize;
            f85 primaryModifier = SettingTargetKt.settingTarget(companion, primaryDef, composer, 6);
            boolean primaryChanged = composer.f(onChange);
            Object primaryCallback = composer.N();
            if (primaryChanged || primaryCallback == empty) {
                primaryCallback = new ft(onChange, 22);
                composer.m0(primaryCallback);
            }
            SettingsRowsKt.ChoiceSettingRow(primaryTitle, primaryChoices, primaryPieceSize, (e83) primaryCallback,
                    primaryModifier, primaryDescription, false, false, composer, 0, 192);
            // The secondary row mirrors the primary one but reads secondaryPieceSize and uses keys
            // -872352146 and -872352145 and the ft tag 23.
            SettingDef secondaryDef = SettingsCatalog.Library.mixSecondaryPieceSize;
            String secondaryTitle = v55.H(secondaryDef.titleRes, composer);
            Integer secondaryDescriptionRes = secondaryDef.descriptionRes;
            String secondaryDescription;
            if (secondaryDescriptionRes == null) {
                composer.c0(-872352146);
                composer.q(false);
                secondaryDescription = null;
            } else {
                secondaryDescription = ko0.l(composer, -872352145, secondaryDescriptionRes, composer, false);
            }
            List secondaryChoices = MixImagesPaneKt.pieceSizeChoices(composer);
            MixPieceSize secondaryPieceSize = settings.secondaryPieceSize;
            f85 secondaryModifier = SettingTargetKt.settingTarget(companion, secondaryDef, composer, 6);
            boolean secondaryChanged = composer.f(onChange);
            Object secondaryCallback = composer.N();
            if (secondaryChanged || secondaryCallback == empty) {
                secondaryCallback = new ft(onChange, 23);
                composer.m0(secondaryCallback);
            }
            SettingsRowsKt.ChoiceSettingRow(secondaryTitle, secondaryChoices, secondaryPieceSize,
                    (e83) secondaryCallback, secondaryModifier, secondaryDescription, false, false, composer, 0, 192);
            // The switch row is handed the whole SettingDef, not the title, description and
            // settingTarget modifier that the choice rows get.
            SettingDef toggleDef = SettingsCatalog.Library.mixToggle;
            boolean toggleEnabled = settings.toggleEnabled;
            boolean toggleChanged = composer.f(onChange);
            Object toggleCallback = composer.N();
            if (toggleChanged || toggleCallback == empty) {
                toggleCallback = new ft(onChange, 24);
                composer.m0(toggleCallback);
            }
            MixImagesPaneKt.SwitchSettingRow(toggleDef, toggleEnabled, (e83) toggleCallback, composer, 0);
            // The vertical mode row is the last; its description keys are -871868050 and
            // -871868049.
            SettingDef verticalDef = SettingsCatalog.Library.mixVerticalMode;
            String verticalTitle = v55.H(verticalDef.titleRes, composer);
            Integer verticalDescriptionRes = verticalDef.descriptionRes;
            String verticalDescription;
            if (verticalDescriptionRes == null) {
                composer.c0(-871868050);
                composer.q(false);
                verticalDescription = null;
            } else {
                verticalDescription = ko0.l(composer, -871868049, verticalDescriptionRes, composer, false);
            }
            // Only two choices are offered, Contain then Crop, each labeled from its own string
            // resource.
            List verticalChoices = e24.P(new Choice[]{new Choice<>(MixVerticalMode.Contain, v55.H(2131887265, composer),
                    null, null, false, 28, null),
                    new Choice<>(MixVerticalMode.Crop, v55.H(2131887266, composer), null, null, false, 28, null)});
            MixVerticalMode verticalMode = settings.verticalMode;
            f85 verticalModifier = SettingTargetKt.settingTarget(companion, verticalDef, composer, 6);
            boolean verticalChanged = composer.f(onChange);
            Object verticalCallback = composer.N();
            if (verticalChanged || verticalCallback == empty) {
                verticalCallback = new ft(onChange, 25);
                composer.m0(verticalCallback);
            }
            SettingsRowsKt.ChoiceSettingRow(verticalTitle, verticalChoices, verticalMode, (e83) verticalCallback,
                    verticalModifier, verticalDescription, false, false, composer, 0, 192);
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 21: shows a NotificationBox only when the fd5 in first currently holds a
     * NotificationTask, using the number held by the a08 in second as the count.
     */
    private final Object notificationBoxContent(Object p1, Object p2, Object p3) {
        a08 task = (fd5) first;
        a08 count = (a08) second;
        wn scope = (wn) p1;
        tc3 composer = (tc3) p2;
        ((Integer) p3).getClass();
        scope.getClass();
        NotificationTask value = (NotificationTask) task.getValue();
        // A null task emits nothing. Each branch calls composer.c0 with its own key, and both
        // share the single composer.q(false) after the if, so every path makes one c0 call and one
        // q call.
        if (value == null) {
            composer.c0(-822561726);
        } else {
            composer.c0(-822561725);
            // Both values are read through getValue on every call, so the box always gets the
            // current task and count.
            NotificationBoxKt.NotificationBox(value, ((Number) count.getValue()).intValue(), composer, 8);
        }
        composer.q(false);
        return cx8.a;
    }

    /**
     * Kind 22: draws the title, subtitle and source of the NowPlaying in first, using content
     * color i of the e51 scheme in second.
     */
    private final Object nowPlayingDetails(Object p1, Object p2, Object p3) {
        NowPlaying playing = (NowPlaying) first;
        e51 colors = (e51) second;
        s51 scope = (s51) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        float cardWidth = NowPlayingCardKt.cardWidth;
        scope.getClass();
        // Skips all three texts under the same bit 4 and bit 0 rule as the other bodies.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            String title = playing.title;
            // A null title still makes a c0/q pair, under key -1287613547; a present title scrolls
            // in ClMarqueeText with style b.i and the m43.f0 argument.
            if (title == null) {
                composer.c0(-1287613547);
                composer.q(false);
            } else {
                composer.c0(-1287613546);
                ClMarqueeTextKt.ClMarqueeText(title, ((pz4) composer.j(tz4.b)).b.i, colors.i, null, m43.f0, composer,
                        24576, 8);
                composer.q(false);
            }
            String subtitle = playing.subtitle;
            // Unlike the title, the subtitle branches do not call q themselves: both share the
            // composer.q(false) that follows.
            if (subtitle == null) {
                composer.c0(-1287436940);
            } else {
                composer.c0(-1287436939);
                ClMarqueeTextKt.ClMarqueeText(subtitle, ((pz4) composer.j(tz4.b)).b.l, colors.i, null, null, composer, 0,
                        24);
            }
            composer.q(false);
            // The source line is always drawn, even when title and subtitle are both null.
            String source = playing.source;
            ri8 style = ((pz4) composer.j(tz4.b)).b.o;
            long contentColor = colors.i;
            // The text color is s41.b applied to the theme's secondary alpha and the scheme's
            // content color i.
            wh8.b(source, null, s41.b(ClTheme.current(composer).alphas.secondary, contentColor), null, 0L, null, null,
                    null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 24960, 110586);
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 23: runs the r83 content in first with the scope, the content padding of the
     * OnboardingMetrics in second, and the scope bits of changed.
     */
    private final Object onboardingStepContent(Object p1, Object p2, Object p3) {
        r83 content = (r83) first;
        OnboardingMetrics metrics = (OnboardingMetrics) second;
        u03 scope = (u03) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        qb1 localMetrics = OnboardingStepLayoutKt.LocalOnboardingMetrics;
        scope.getClass();
        // When bits 1 and 2 are both clear, the caller gave no state for scope, so one is derived:
        // 4 when composer.f(scope) is true, otherwise 2. From changed = 0 this gives 2 or 4.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The body is skipped only when bit 4 and bit 1 are set and bit 0 is clear. changed = 18
        // gives 0x12 and skips; changed = 20 gives 0x10 and runs.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            // changed & 0xe keeps bits 1 to 3, the scope bits derived above, for the content call.
            content.invoke(scope, metrics.contentPadding(), composer, changed & 0xe);
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 24: measures a single child inside the uu5 padding in first. The space left over on
     * each axis goes to PackPaddingKt.fitAxis, bounded by the uu5 maximum padding in second, and
     * the resulting fits go to the qw2 placement.
     */
    private final Object measureWithPadding(Object p1, Object p2, Object p3) {
        uu5 padding = (uu5) first;
        uu5 maxPadding = (uu5) second;
        q05 scope = (q05) p1;
        j05 measurable = (j05) p2;
        je1 constraints = (je1) p3;
        scope.getClass();
        measurable.getClass();
        // Start and end padding depend on the layout direction, so the same padding swaps sides in
        // a right-to-left layout; top and bottom do not.
        ad4 layoutDirection = scope.getLayoutDirection();
        int start = scope.p0(padding.b(layoutDirection));
        int end = scope.p0(padding.c(layoutDirection));
        int top = scope.p0(padding.d());
        int bottom = scope.p0(padding.a());
        // The child is measured with le1.i applied to the incoming constraints and the negated
        // padding totals, so space for the padding is taken off before the child is sized.
        z56 placeable = measurable.c0(le1.i(constraints.a, -(start + end), -(top + bottom)));
        long value = constraints.a;
        // The size reported adds the padding back and passes it through le1.g and le1.f with the
        // original constraints. With start 16, end 16 and a child 200 wide, le1.g receives 232.
        int width = le1.g(placeable.c + start + end, value);
        int height = le1.f(placeable.X + top + bottom, value);
        // An 8-unit gap, converted through scope.p0 like the paddings, is passed to both fitAxis
        // calls.
        int gap = scope.p0(8.0F);
        // Each axis gets its own fit from the measured size, the two applied paddings and the two
        // maximum paddings of that axis.
        PackAxisFit horizontal = PackPaddingKt.fitAxis(width, start, end, scope.p0(maxPadding.b(layoutDirection)),
                scope.p0(maxPadding.c(layoutDirection)), gap);
        PackAxisFit vertical = PackPaddingKt.fitAxis(height, top, bottom, scope.p0(maxPadding.d()),
                scope.p0(maxPadding.a()), gap);
        // The placement keeps start and top for offsets, together with both fits and the placeable
        // child.
        qw2 placement = new qw2(start, horizontal, top, vertical, placeable);
        // scope.v receives the padded width and height, the gi2.c value and the placement; its
        // result is the return value of this kind.
        return scope.v(width, height, gi2.c, placement);
    }

    // Picks the page snap bound from the fling velocity and the current page offset.
    private final Object pagerSnapTarget(Object p1, Object p2, Object p3) {
        // Kind 25: first holds the qv5 pager state and second the layout direction; the three
        // Float arguments are the fling velocity and the lower and upper bounds to choose between.
        qv5 state = (qv5) first;
        ad4 layoutDirection = (ad4) second;
        float velocity = (Float) p1;
        float lowerBound = (Float) p2;
        float upperBound = (Float) p3;
        // l45.z decides from the state and velocity whether the fling counts as forward.
        boolean forward = l45.z(state, velocity);
        wr5 orientation = state.k().e;
        wr5 vertical = wr5.Vertical;
        int decision = 0;
        // In a horizontal pager whose direction is not Ltr the forward flag is flipped, so a
        // right-to-left layout snaps the other way.
        if (orientation != vertical && layoutDirection != ad4.Ltr) {
            if (!forward) {
                forward = true;
            } else {
                forward = false;
            }
        }
        // A page size of 0 gives an offset of 0 instead of dividing by zero.
        int pageSize = state.k().b;
        float offset;
        if (pageSize == 0) {
            offset = 0.0F;
        } else {
            // The offset counts pages: l45.k(state) divided by the page size, so 270 over 300
            // gives 0.9.
            offset = l45.k(state) / pageSize;
        }
        // Keeps the fractional part with its sign, since the int cast truncates toward zero: 2.7
        // gives 0.7 and -1.3 gives -0.3.
        float fraction = offset - (int) offset;
        n32 density = state.n;
        // A velocity whose magnitude reaches the value density.B0 gives for 400 decides by sign
        // alone: decision 1 for positive, decision 2 for zero or negative.
        if (!(Math.abs(velocity) < density.B0(400.0F))) {
            if (velocity > 0.0F) {
                decision = 1;
            } else {
                decision = 2;
            }
        }
        // Slow flings (decision 0) decide from the position within the page.
        if (decision == 0) {
            // Past half a page the forward flag decides: fraction 0.7 with forward true returns
            // upperBound, and with forward false returns lowerBound.
            if (Math.abs(fraction) > 0.5F) {
                if (forward) {
                    lowerBound = upperBound;
                }
            } else {
                float absOffset = Math.abs(offset);
                n32 thresholdDensity = state.n;
                rv5 defaults = sv5.a;
                // Otherwise the threshold is min(density.B0(56), m()/2) divided by m(). When the
                // absolute offset reaches it, upperBound is picked only for a non-forward fling.
                // Below it, the bound of smaller magnitude wins: lower -0.3 and upper 0.7 keep
                // lowerBound.
                if (absOffset >= Math.abs(Math.min(thresholdDensity.B0(56.0F), state.m() / 2.0F) / state.m()) ? !forward
                        : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                    lowerBound = upperBound;
                }
            }
        } else if (decision != 1) {
            if (decision != 2) {
                lowerBound = 0.0F;
            }
        } else {
            // Decision 1, a fast positive fling, always returns upperBound.
            lowerBound = upperBound;
        }
        // lowerBound has been overwritten with whichever bound was chosen, so it is the result of
        // every path.
        return lowerBound;
    }

    /**
     * Kind 26: draws one small box per test button with its label, and changes the background,
     * text color and test tag of each button whose label is in the pressed Set held in first.
     */
    private final Object pauseButtonTestRow(Object p1, Object p2, Object p3) {
        Set pressed = (Set) first;
        e51 colors = (e51) second;
        u03 scope = (u03) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        List buttons = PauseButtonTestKt.testButtons;
        scope.getClass();
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            Iterator iterator = PauseButtonTestKt.testButtons.iterator();
            while (iterator.hasNext()) {
                // The label is field c of each bw5 entry, and it is also the value looked up in
                // the pressed set.
                String label = (String) ((bw5) iterator.next()).c;
                boolean isPressed = pressed.contains(label);
                qd0 center = ag2.e0;
                f85 tagModifier = c85.b;
                f85 sized = vs7.a(tagModifier, 36.0F, 28.0F);
                // A pressed button uses color a for the background and b for the text; an
                // unpressed one uses G and s from the e51 scheme in second.
                long background = isPressed ? colors.a : colors.G;
                t08 localTheme = tz4.b;
                f85 withBackground = mc9.j(sized, background, ((pz4) composer.j(localTheme)).c.f);
                // Only pressed buttons get the tag "pauseButtonTestPressed:" followed by the
                // label. Unpressed ones keep the bare c85.b modifier.
                if (isPressed) {
                    label.getClass();
                    // label.getClass() throws NullPointerException first when the label is null,
                    // before it is concatenated.
                    tagModifier = ul6.Y(tagModifier, "pauseButtonTestPressed:".concat(label));
                }
                // The tag is chained after the size and background, and h35.O adds 8 units of
                // padding last.
                f85 padded = h35.O(withBackground.f(tagModifier), 8.0F, 0.0F, 2);
                // The lines below emit one box node. composer.g0, then composer.k(factory) or
                // composer.p0 as chosen by the field composer.S, then yz4 calls setting the
                // measure policy, locals, compositeKey, the aa1.h step and the modifier, in that
                // order. Cases 3, 11, 12, 14, 15 and 16 repeat this sequence.
                o05 measurePolicy = yh0.d(center, false);
                int hashCode = Long.hashCode(composer.T);
                k46 locals = composer.l();
                f85 materialized = jy.M(composer, padded);
                ba1.d.getClass();
                jb1 factory = aa1.b;
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                yz4.v(aa1.f, composer, measurePolicy);
                yz4.v(aa1.e, composer, locals);
                Integer compositeKey = hashCode;
                yz4.v(aa1.g, composer, compositeKey);
                yz4.u(aa1.h, composer);
                yz4.v(aa1.d, composer, materialized);
                ri8 style = ((pz4) composer.j(localTheme)).b.n;
                wh8.b(label, null, isPressed ? colors.b : colors.s, null, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 131066);
                // Pairs with the composer.g0() above, once per button.
                composer.q(true);
            }
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Kind 27: returns the title for a PauseSubPage instead of emitting UI. A party slot supplies
     * it for party pages, and the q83 in second supplies it for all other pages.
     */
    private final Object pauseSubPageTitle(Object p1, Object p2, Object p3) {
        PartyPauseSlot slot = (PartyPauseSlot) first;
        q83 titleContent = (q83) second;
        PauseSubPage page = (PauseSubPage) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        Set pages = PauseDashboardKt.knownPages;
        page.getClass();
        String id = page.id;
        // The outer key 2118581427 and a key per branch give two c0 calls, matched by the two
        // q(false) calls below.
        composer.c0(2118581427);
        String title;
        // Uses the slot's title only when a slot exists and f38.V accepts the page id with the
        // "party:" text; a null slot always falls to titleContent.
        if (slot != null && f38.V(id, "party:", false)) {
            composer.c0(142255815);
            title = slot.title();
        } else {
            composer.c0(142256641);
            // changed & 0xe forwards only bits 1 to 3 to the title content.
            title = (String) titleContent.invoke(page, composer, changed & 0xe);
        }
        composer.q(false);
        composer.q(false);
        return title;
    }

    /**
     * Kind 28: lays out the card of the launched game held in first, with the b23 action held in
     * second, inside the s51 scope.
     */
    private final Object launchedGameCard(Object p1, Object p2, Object p3) {
        PauseLead.LaunchedGame game = (PauseLead.LaunchedGame) first;
        b23 action = (b23) second;
        s51 scope = (s51) p1;
        tc3 composer = (tc3) p2;
        int changed = (Integer) p3;
        scope.getClass();
        // Derives the scope bits as in onboardingStepContent when the caller left bits 1 and 2
        // clear.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            PauseCardColors colors = PauseCardColorsKt.pauseCardColors(composer);
            // scope.a with 1.0 and true applies to c85.b before vs7.e(…, 1.0); the card content is
            // f8(game, action, colors, 17) wrapped by mq1.Q.
            e24.c(vs7.e(scope.a(c85.b, 1.0F, true), 1.0F), null,
                    mq1.Q(-1258801000, new f8(game, action, colors, 17), composer), composer, 3072, 6);
        } else {
            composer.V();
        }
        return cx8.a;
    }

    /**
     * Dispatches on kind. The locals below are read by several inline cases: empty is the ha1.a
     * value compared with what composer.N returns, companion is the c85.b base modifier, and unit
     * is the cx8.a value most bodies return.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        vl0 empty = ha1.a;
        c85 companion = c85.b;
        // Used only in case 2, as the z index for forward transitions.
        float forwardScale = 1.0F;
        // Used by cases 4 and 16 as the value for scope or card when composer.f reports false.
        int unchangedBit = 2;
        cx8 unit = cx8.a;
        Object secondValue = second;
        Object firstValue = first;
        boolean defaultFlag = false;
        switch (kind) {
            // Kind 0: shows one AvatarOption for each entry of Avatars.all and marks the one equal
            // to the draft avatar of the ProfileSwitcherState in first.
            case 0:
                {
                    ProfileSwitcherState state = (ProfileSwitcherState) firstValue;
                    e83 onSelect = (e83) secondValue;
                    u03 scope = (u03) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        for (String avatar : (List<String>) Avatars.all) {
                            AvatarRef ref = new AvatarRef(avatar);
                            // m44.v compares the draft avatar with this entry, so at most the
                            // equal entries show as selected.
                            boolean selected = m44.v(state.draft.avatar, avatar);
                            // The non-short-circuit | makes composer.f run for both onSelect and
                            // avatar on every pass, even when the first already returns true.
                            boolean invalid = composer.f(onSelect) | composer.f(avatar);
                            Object callback = composer.N();
                            if (invalid || callback == empty) {
                                // The gb wrapper holds onSelect together with this avatar, so a
                                // selection reports the avatar it was built for.
                                callback = new gb(onSelect, avatar, 0);
                                composer.m0(callback);
                            }
                            AddPersonContentKt.AvatarOption(ref, selected, (b83) callback, composer, 0);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 1: runs the o81 content in second with the value nb1.n.a makes from the layout
            // direction in first, through kh0.F.
            case 1:
                {
                    ad4 layoutDirection = (ad4) firstValue;
                    o81 content = (o81) secondValue;
                    u03 scope = (u03) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    // defaultFlag is false, so this is the same test as in the other bodies: only
                    // bit 4 set with bit 0 clear skips.
                    if (composer.S(changed & 1, (changed & 0x11) != 16 ? true : defaultFlag)) {
                        kh0.F(nb1.n.a(layoutDirection), content, composer, 8);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 2: builds the transition between two l57 entries. p3 is the forward flag, and
            // the return value is the transform, not unit.
            case 2:
                {
                    ClMotion motion = (ClMotion) firstValue;
                    wy7 spec = (wy7) secondValue;
                    l57 initial = (l57) p1;
                    l57 target = (l57) p2;
                    boolean forward = (Boolean) p3;
                    initial.getClass();
                    target.getClass();
                    SharedScreen initialScreen = AppNavHostKt.sharedScreen(initial);
                    SharedScreen targetScreen = AppNavHostKt.sharedScreen(target);
                    hg1 transform;
                    // When neither screen is Settings, the ek2.e and ek2.f pair built from the wy7
                    // spec in second is used, and no z index is set.
                    if (!(initialScreen instanceof SharedScreen.Settings)
                            && !(targetScreen instanceof SharedScreen.Settings)) {
                        transform = m44.x0(ek2.e(spec, 2), ek2.f(spec, 2));
                    } else {
                        // When either screen is Settings, the ClMotion in first supplies enter and
                        // exit transitions for the direction.
                        transform = m44.x0(motion.enterTransition(forward), motion.exitTransition(forward));
                        // Forward navigation gets z index 1 and backward gets -1, given to
                        // transform.c.i.
                        float zIndex = !forward ? -1.0F : forwardScale;
                        transform.c.i(zIndex);
                    }
                    return transform;
                }
            // Kind 3: emits a box tagged "folderList" that provides the BrowseDetail mode and the
            // default list-row metrics to the o81 content in second.
            case 3:
                {
                    BrowseDetail detail = (BrowseDetail) firstValue;
                    o81 content = (o81) secondValue;
                    f85 base = (f85) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    base.getClass();
                    // Derives the bits for the f85 argument from composer.f when the caller left
                    // bits 1 and 2 clear, as in onboardingStepContent.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(base) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // The tag is added to the modifier passed in, so whatever that modifier
                        // holds stays in effect.
                        f85 tagged = ul6.Y(base, "folderList");
                        o05 measurePolicy = yh0.d(ag2.X, false);
                        int hashCode = Long.hashCode(composer.T);
                        k46 locals = composer.l();
                        f85 materialized = jy.M(composer, tagged);
                        ba1.d.getClass();
                        jb1 factory = aa1.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(aa1.f, composer, measurePolicy);
                        yz4.v(aa1.e, composer, locals);
                        Integer compositeKey = hashCode;
                        yz4.v(aa1.g, composer, compositeKey);
                        yz4.u(aa1.h, composer);
                        yz4.v(aa1.d, composer, materialized);
                        // Both locals are provided together around the content; ou3(content, 2)
                        // wraps the content under key 1417104697.
                        kh0.G(new ai6[]{LaunchableViewKt.LocalDetailMode.a(detail.mode),
                                LaunchableViewKt.LocalListRowMetrics.a(ListRowMetrics.DEFAULT)},
                                mq1.Q(1417104697, new ou3(content, 2), composer), composer, 56);
                        composer.q(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 4: draws the ClSurface backdrop and the top and bottom bar scrims, then the
            // content with LocalStableInsets set to null.
            case 4:
                {
                    ClSurface surface = (ClSurface) firstValue;
                    o81 content = (o81) secondValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : unchangedBit;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // Backdrop and scrims are emitted before the content, so they come first
                        // among these children.
                        ClSurfaceContainerKt.ClSurfaceBackdrop(surface.backdrop, composer, 0);
                        ClSystemBarsKt.ClTopBarScrim(0, composer);
                        ClSystemBarsKt.ClBottomBarScrim(0, composer);
                        // kz0 receives both the content and the scope, so the content keeps the
                        // s51 scope even inside the provided value.
                        kh0.F(StableInsetsKt.LocalStableInsets.a(null),
                                mq1.Q(-91366564, new kz0(content, scope, 0), composer), composer, 56);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 5: emits the optional p83 in first, then the o81 content in second inside a
            // ThemeDevFocusTarget named "primary-action".
            case 5:
                {
                    p83 extraContent = (p83) firstValue;
                    o81 content = (o81) secondValue;
                    u03 scope = (u03) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    KProperty[] delegated = ClDialogsKt.delegatedProperties;
                    scope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A null extra content emits nothing, but still calls c0 with its own key,
                        // and the q(false) after the if serves both branches.
                        if (extraContent == null) {
                            composer.c0(-1625976599);
                        } else {
                            composer.c0(-2130660840);
                            extraContent.invoke(composer, 0);
                        }
                        composer.q(false);
                        // The content wraps in ou3(content, 10) under key 1888431987; only the
                        // content is inside the focus target, not the extra part.
                        ThemeDevFocusTargetKt.ThemeDevFocusTarget("primary-action", null,
                                mq1.Q(1888431987, new ou3(content, 10), composer), composer, 390, 2);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 6: shows a two-hint bar for a slider. There is no changed-bit test, so it emits
            // on every call.
            case 6:
                {
                    ClHint[] hints = new ClHint[2];
                    String adjustLabel = (String) firstValue;
                    String confirmLabel = (String) secondValue;
                    wn scope = (wn) p1;
                    tc3 composer = (tc3) p2;
                    ((Integer) p3).getClass();
                    KProperty[] delegated = ClSliderKt.delegatedProperties;
                    scope.getClass();
                    // The first hint joins D-pad left and right to the label held in first.
                    List adjustButtons = e24.P(new ButtonType[]{ButtonType.DPAD_LEFT, ButtonType.DPAD_RIGHT});
                    hints[0] = new ClHint(adjustButtons, adjustLabel, null, 0, null, 28, null);
                    // The second hint joins the A and B buttons to the label held in second.
                    List confirmButtons = e24.P(new ButtonType[]{ButtonType.BUTTON_A, ButtonType.BUTTON_B});
                    hints[1] = new ClHint(confirmButtons, confirmLabel, null, 0, null, 28, null);
                    // h35.Q with 0, 4, 0, 0 and 13 gives the bar a 4-unit second padding value;
                    // the other three are 0.
                    ClHintBarKt.ClHintBar(e24.P(hints), h35.Q(c85.b, 0.0F, 4.0F, 0.0F, 0.0F, 13), null, composer, 48,
                            4);
                    return unit;
                }
            // Kind 7: emits one ni.b item for each ClSplitOption in the ArrayList held in first;
            // the fd5 in second goes into each item's callback.
            case 7:
                {
                    ArrayList options = (ArrayList) firstValue;
                    fd5 state = (fd5) secondValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16 ? true : defaultFlag)) {
                        for (ClSplitOption option : (ArrayList<ClSplitOption>) options) {
                            // Each label is a separate mq1.Q lambda under the same key, built from
                            // k7(option, 11).
                            o81 label = mq1.Q(-546870348, new k7(option, 11), composer);
                            // The callback is rebuilt only when composer.f reports for this option
                            // or composer.N returns the empty value; the state is not checked.
                            boolean invalid = composer.f(option);
                            Object callback = composer.N();
                            if (invalid || callback == empty) {
                                // i1 with tag 27 holds the option and the state, so each click
                                // goes to the option it was built for.
                                callback = new i1(27, option, state);
                                composer.m0(callback);
                            }
                            ni.b(label, (b83) callback, null, null, null, false, null, null, composer, 6, 508);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 8: keeps a single tg1 builder across calls, refills it from the e83 block in
            // second, then renders it against the sg1 source in first.
            case 8:
                {
                    e83 builderBlock = (e83) secondValue;
                    sg1 source = (sg1) firstValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        Object remembered = composer.N();
                        // A new tg1 is created and given to composer.m0 only when composer.N
                        // returns the empty value; after that the same builder returns.
                        if (remembered == empty) {
                            remembered = new tg1();
                            composer.m0(remembered);
                        }
                        tg1 builder = (tg1) remembered;
                        // Clearing the list first keeps entries from a previous call from adding
                        // up when builderBlock runs again.
                        builder.a.clear();
                        builderBlock.invoke(builder);
                        // Rendering follows the refill, so builder.a always sees only what this
                        // call's block added.
                        builder.a(source, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 9: runs field b of the hf5 in first with the gf5 scope held in second. The p1
            // argument is ignored.
            case 9:
                {
                    hf5 holder = (hf5) firstValue;
                    gf5 scope = (gf5) secondValue;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        holder.b.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 10: offers the two Discord presence options, Launcher then Playing, each with
            // its own icon and a pair of title and description resources.
            case 10:
                {
                    Set selected = (Set) firstValue;
                    p83 onToggle = (p83) secondValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    int sectionIndex = DiscordSectionKt.sectionIndex;
                    scope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16 ? true : defaultFlag)) {
                        // Spacing comes from the current LocalOnboardingMetrics, not from a fixed
                        // value.
                        float spacing = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics))
                                .spacing;
                        ut8[] presenceOptions = new ut8[2];
                        DiscordPresence launcher = DiscordPresence.Launcher;
                        hx3 launcherIcon = rl0.H();
                        Integer launcherTitle = 2131887425;
                        Integer launcherDescription = 2131887426;
                        // The bw5 pair keeps the title resource first and the description resource
                        // second.
                        bw5 launcherText = new bw5(launcherTitle, launcherDescription);
                        presenceOptions[0] = new ut8(launcher, launcherIcon, launcherText);
                        DiscordPresence playing = DiscordPresence.Playing;
                        hx3 playingIcon = xr5.p();
                        Integer playingTitle = 2131887428;
                        Integer playingDescription = 2131887424;
                        bw5 playingText = new bw5(playingTitle, playingDescription);
                        presenceOptions[1] = new ut8(playing, playingIcon, playingText);
                        List presenceList = e24.P(presenceOptions);
                        // The options, the selected Set from first, the spacing and the p83 toggle
                        // from second go into em1 under key 1107268710; the presence list is built
                        // again on every call.
                        OnboardingControlsKt.OnboardingOptions(null,
                                mq1.Q(1107268710, new em1(presenceList, selected, spacing, onToggle, 1), composer),
                                composer, 48, 1);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 11: builds the hero column for a folder game: a logo or a title, a line of
            // facts, and an optional description, each sized by whether the available height
            // counts as tall.
            case 11:
                {
                    FolderGameDetails details = (FolderGameDetails) firstValue;
                    e51 colors = (e51) secondValue;
                    ki0 constraints = (ki0) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    constraints.getClass();
                    // Derives the bits for the ki0 constraints argument when the caller left bits
                    // 1 and 2 clear.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(constraints) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        int tall;
                        // tall is 1 when da2.a on constraints.b() and 240 gives zero or more, and
                        // 0 otherwise.
                        if (da2.a(constraints.b(), 240.0F) >= 0) {
                            tall = 1;
                        } else {
                            tall = 0;
                        }
                        cd2 alignment = new cd2(12);
                        ru arrangement = new ru(6.0F, true, alignment);
                        c85 base = c85.b;
                        // The column modifier is vs7.s applied to the base with 0 and 640.
                        f85 bounded = vs7.s(base, 0.0F, 640.0F, 1);
                        r51 measurePolicy = p51.a(arrangement, ag2.m0, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        k46 locals = composer.l();
                        f85 materialized = jy.M(composer, bounded);
                        ba1.d.getClass();
                        jb1 factory = aa1.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(aa1.f, composer, measurePolicy);
                        yz4.v(aa1.e, composer, locals);
                        Integer compositeKey = hashCode;
                        yz4.v(aa1.g, composer, compositeKey);
                        yz4.u(aa1.h, composer);
                        yz4.v(aa1.d, composer, materialized);
                        ImageModel logo = details.logo;
                        c85 textBase;
                        // With a logo, the image replaces the title text; the title then serves
                        // only as the image's description argument.
                        if (logo != null) {
                            composer.c0(742510596);
                            pw3 logoModel = logo.model;
                            String title = details.title;
                            // The logo box uses 320 and a height of 88 when tall, 52 when not,
                            // then fits the logo's aspect ratio through ul6.o.
                            f85 logoSize = vs7.p(base, 0.0F, 0.0F, 320.0F, tall != 0 ? 88.0F : 52.0F, 3);
                            textBase = base;
                            CLImageKt.CLImage(logoModel,
                                    ul6.Y(ul6.o(logoSize, logo.aspectRatio(), false), "folderHeroLogo"), eg1.b, title,
                                    null, null, null, composer, 24960, 480);
                            composer.q(false);
                        } else {
                            textBase = base;
                            composer.c0(743124055);
                            String title = details.title;
                            ri8 titleStyle;
                            // Without a logo the title is drawn, with style r of the theme when
                            // tall and style u otherwise.
                            if (tall != 0) {
                                composer.c0(-668761814);
                                titleStyle = ((pz4) composer.j(tz4.b)).b.r;
                            } else {
                                composer.c0(-668760117);
                                titleStyle = ((pz4) composer.j(tz4.b)).b.u;
                            }
                            composer.q(false);
                            long titleColor = colors.q;
                            wh8.b(title, ul6.Y(textBase, "folderHeroTitle"), titleColor, null, 0L, null, null, null, 0L,
                                    null, 0L, 2, false, 2, 0, null, titleStyle, composer, 48, 24960, 110584);
                            composer.q(false);
                        }
                        composer.c0(-668750523);
                        String platformName = details.platform;
                        // Each fact is null when its source field is null, and only a present
                        // players number becomes HeroFact.Players.
                        HeroFact.Platform platform = platformName != null ? new HeroFact.Platform(platformName) : null;
                        String yearText = details.year;
                        HeroFact.Year year = yearText != null ? new HeroFact.Year(yearText) : null;
                        Number playerCount = details.players;
                        HeroFact.Players players;
                        if (playerCount != null) {
                            int playerTotal = playerCount.intValue();
                            players = new HeroFact.Players(playerTotal);
                        } else {
                            players = null;
                        }
                        // mv.K receives platform, year and players in that order, and the loop
                        // keeps this order for the labels.
                        List facts = mv.K(new HeroFact[]{platform, year, players});
                        int capacity = p41.j0(facts, 10);
                        ArrayList labels = new ArrayList<>(capacity);
                        for (HeroFact fact : (ArrayList<HeroFact>) facts) {
                            String label;
                            if (fact instanceof HeroFact.Platform) {
                                composer.c0(1995093547);
                                composer.q(false);
                                label = ((HeroFact.Platform) fact).name;
                            } else if (fact instanceof HeroFact.Year) {
                                composer.c0(1995094475);
                                composer.q(false);
                                label = ((HeroFact.Year) fact).value;
                            } else {
                                if (!(fact instanceof HeroFact.Players)) {
                                    // Any fact that is none of the three known types throws the
                                    // exception that dc8.m returns.
                                    throw dc8.m(1995092369, composer, false);
                                }
                                composer.c0(1995095560);
                                Object[] formatArgs = new Object[1];
                                int count = ((HeroFact.Players) fact).count;
                                formatArgs[0] = count;
                                // The players label comes from a plural resource, chosen by the
                                // count and formatted with it.
                                label = v55.E(2131755014, count, formatArgs, composer);
                                composer.q(false);
                            }
                            labels.add(label);
                        }
                        composer.q(false);
                        // Joins the labels with " · ": platform "SNES" and year "1994" become
                        // "SNES · 1994".
                        String meta = o41.I0(labels, " \u00b7 ", null, null, null, 62);
                        // The meta line is emitted only when the joined text is not empty.
                        if (meta.length() > 0) {
                            composer.c0(743670554);
                            ri8 metaStyle = ((pz4) composer.j(tz4.b)).b.x;
                            long metaColor = colors.s;
                            wh8.b(meta, ul6.Y(textBase, "folderHeroMeta"), metaColor, null, 0L, null, null, null, 0L,
                                    null, 0L, 2, false, 1, 0, null, metaStyle, composer, 48, 24960, 110584);
                            composer.q(false);
                        } else {
                            composer.c0(744011182);
                            composer.q(false);
                        }
                        String description = details.description;
                        if (description == null) {
                            composer.c0(744050799);
                            composer.q(false);
                        } else {
                            composer.c0(744050800);
                            ri8 descriptionStyle = ((pz4) composer.j(tz4.b)).b.k;
                            long descriptionColor = colors.q;
                            // The description gets up to 3 lines when tall and 2 otherwise.
                            int maxLines = tall != 0 ? 3 : 2;
                            wh8.b(description, ul6.Y(textBase, "folderHeroDescription"), descriptionColor, null, 0L,
                                    null, null, null, 0L, null, 0L, 2, false, maxLines, 0, null, descriptionStyle,
                                    composer, 48, 384, 110584);
                            composer.q(false);
                        }
                        // Pairs with the composer.g0() that opened the column node.
                        composer.q(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 12: lays out two o81 contents either side by side or stacked, depending on the
            // constraints.
            case 12:
                {
                    o81 primaryContent = (o81) firstValue;
                    o81 secondaryContent = (o81) secondValue;
                    ki0 constraints = (ki0) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    Integer primaryChanged = 48;
                    constraints.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.f(constraints) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // Takes the row layout when da2.a on c() and b() is positive; otherwise
                        // the column layout below.
                        if (da2.a(constraints.c(), constraints.b()) > 0) {
                            composer.c0(566311331);
                            float primaryWeight;
                            // The primary side gets weight 0.55 when c() compares below 720 and
                            // 0.4 otherwise. The secondary side gets the rest, 0.45 or 0.6.
                            if (da2.a(constraints.c(), 720.0F) < 0) {
                                primaryWeight = 0.55F;
                            } else {
                                primaryWeight = 0.4F;
                            }
                            f85 rowModifier = h35.O(vs7.d(companion, 1.0F), 16.0F, 0.0F, 2);
                            cd2 alignment = new cd2(12);
                            py6 measurePolicy = oy6.a(new ru(16.0F, true, alignment), ag2.j0, composer, 6);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 materialized = jy.M(composer, rowModifier);
                            ba1.d.getClass();
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            yz4.v(aa1.f, composer, measurePolicy);
                            yz4.v(aa1.e, composer, locals);
                            Integer compositeKey = hashCode;
                            yz4.v(aa1.g, composer, compositeKey);
                            yz4.u(aa1.h, composer);
                            yz4.v(aa1.d, composer, materialized);
                            // Both weights fail this check only at or below zero; 0.55 and 0.4 and
                            // their complements always pass.
                            if (!(primaryWeight > 0.0)) {
                                j04.a("invalid weight; must be greater than zero");
                            }
                            float maxWeight = Float.MAX_VALUE;
                            float clampedPrimary = primaryWeight > Float.MAX_VALUE ? Float.MAX_VALUE : primaryWeight;
                            // In the row, the primary content is first and gets 48 as its changed
                            // value.
                            primaryContent.invoke(vs7.c(new lf4(clampedPrimary, true), 1.0F), composer, primaryChanged);
                            float secondaryWeight = 1.0F - primaryWeight;
                            if (!(secondaryWeight > 0.0)) {
                                j04.a("invalid weight; must be greater than zero");
                            }
                            float clampedSecondary = !(secondaryWeight > Float.MAX_VALUE) ? secondaryWeight : maxWeight;
                            // The secondary content gets a da2 of 0 in the row and a da2 of 56 in
                            // the column.
                            secondaryContent.invoke(vs7.c(new lf4(clampedSecondary, true), 1.0F), new da2(0.0F),
                                    composer, Integer.valueOf(432));
                            // Closes the row node and then the 566311331 branch.
                            composer.q(true);
                            composer.q(false);
                        } else {
                            composer.c0(566725553);
                            // The column reverses the order: the secondary content comes first
                            // with vs7.f(…, 260) and 16 units of padding, and the primary content
                            // follows with weight 1.
                            f85 columnModifier = vs7.d(companion, 1.0F);
                            r51 measurePolicy = p51.a(xx5.c, ag2.m0, composer, 0);
                            int hashCode = Long.hashCode(composer.T);
                            k46 locals = composer.l();
                            f85 materialized = jy.M(composer, columnModifier);
                            ba1.d.getClass();
                            jb1 factory = aa1.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            yz4.v(aa1.f, composer, measurePolicy);
                            yz4.v(aa1.e, composer, locals);
                            Integer compositeKey = hashCode;
                            yz4.v(aa1.g, composer, compositeKey);
                            yz4.u(aa1.h, composer);
                            yz4.v(aa1.d, composer, materialized);
                            secondaryContent.invoke(h35.O(vs7.f(vs7.e(companion, 1.0F), 260.0F), 16.0F, 0.0F, 2),
                                    new da2(56.0F), composer, Integer.valueOf(438));
                            primaryContent.invoke(h35.O(vs7.e(new lf4(1.0F, true), 1.0F), 16.0F, 0.0F, 2), composer,
                                    primaryChanged);
                            composer.q(true);
                            composer.q(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 13: passes the short name of the install item's platform to the q83 label in
            // first.
            case 13:
                {
                    q83 label = (q83) firstValue;
                    OnboardingPlatformInstallItem item = (OnboardingPlatformInstallItem) secondValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        label.invoke(PlatformShortName.of(item.platform), composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 14: wraps the content in first in a column that takes weight 1 of the parent's
            // s51 scope, spaced 8 apart.
            case 14:
                {
                    o81 content = (o81) firstValue;
                    s51 scope = (s51) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // scope.a with 1.0 and false weights this column inside the parent.
                        f85 weighted = scope.a(companion, 1.0F, false);
                        cd2 alignment = new cd2(12);
                        r51 measurePolicy = p51.a(new ru(8.0F, true, alignment), ag2.m0, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        k46 locals = composer.l();
                        f85 materialized = jy.M(composer, weighted);
                        ba1.d.getClass();
                        jb1 factory = aa1.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(aa1.f, composer, measurePolicy);
                        yz4.v(aa1.e, composer, locals);
                        Integer compositeKey = hashCode;
                        yz4.v(aa1.g, composer, compositeKey);
                        yz4.u(aa1.h, composer);
                        yz4.v(aa1.d, composer, materialized);
                        // The content runs with u51.a as its scope argument and 6 as its changed
                        // value.
                        content.invoke(u51.a, composer, Integer.valueOf(6));
                        composer.q(true);
                        // This c0/q pair has nothing between its two calls and follows the
                        // column's closing q(true).
                        composer.c0(1102865679);
                        composer.q(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kind 15: shows the first char of the array held in first in a 160-unit box styled by
            // the theme's LetterJump surface.
            case 15:
                {
                    char[] letters = (char[]) firstValue;
                    e51 colors = (e51) secondValue;
                    wn scope = (wn) p1;
                    tc3 composer = (tc3) p2;
                    ((Integer) p3).getClass();
                    scope.getClass();
                    ClSurface surface = ClTheme.current(composer).surfaces.get(SurfaceKind.LetterJump);
                    gk7 shape = surface.shape;
                    // A surface without its own shape uses shape c.g of the theme value; both
                    // branches call c0 under their own key and share the q(false) below.
                    if (shape == null) {
                        composer.c0(-1160520780);
                        shape = ((pz4) composer.j(tz4.b)).c.g;
                    } else {
                        composer.c0(-1160521896);
                    }
                    composer.q(false);
                    qd0 center = ag2.e0;
                    // f25.t with 6.0 and the resolved shape is applied to the 160-unit modifier
                    // before clSurface.
                    f85 shadowed = f25.t(vs7.m(companion, 160.0F), 6.0F, shape, 28);
                    f85 surfaced = ClSurfaceContainerKt.clSurface(shadowed, surface, shape, 0L, 0L, null, composer, 0,
                            60);
                    o05 measurePolicy = yh0.d(center, false);
                    int hashCode = Long.hashCode(composer.T);
                    k46 locals = composer.l();
                    f85 materialized = jy.M(composer, surfaced);
                    ba1.d.getClass();
                    jb1 factory = aa1.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    yz4.v(aa1.f, composer, measurePolicy);
                    yz4.v(aa1.e, composer, locals);
                    Integer compositeKey = hashCode;
                    yz4.v(aa1.g, composer, compositeKey);
                    yz4.u(aa1.h, composer);
                    yz4.v(aa1.d, composer, materialized);
                    // Only index 0 is shown; an empty array throws ArrayIndexOutOfBoundsException
                    // here.
                    String letter = String.valueOf(letters[0]);
                    ri8 style = ClTheme.current(composer).textStyles.letterJump
                            .merge(((pz4) composer.j(tz4.b)).b.p);
                    s41 contentColor = surface.contentColor;
                    // The surface's own content color wins; without one, color d of the e51 scheme
                    // in second is used.
                    long color = contentColor != null ? contentColor.a : colors.d;
                    wh8.b(letter, ul6.Y(companion, "letterJumpOverlay"), color, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                    composer.q(true);
                    return unit;
                }
            // Kind 16: draws a lounge card as a column: a hero box of metrics.heroHeight holding
            // LoungeHero, then a caption line under it.
            case 16:
                {
                    LoungeMetrics metrics = (LoungeMetrics) firstValue;
                    String caption = (String) secondValue;
                    LoungeCard card = (LoungeCard) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    card.getClass();
                    if ((changed & 6) == 0) {
                        // When bit 3 of changed is set the card is checked with composer.h,
                        // otherwise with composer.f; either way a true result sets 4 and a false
                        // one sets 2.
                        changed |= ((changed & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : unchangedBit;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        r51 columnPolicy = p51.a(xx5.c, ag2.m0, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        k46 locals = composer.l();
                        c85 base = c85.b;
                        f85 materialized = jy.M(composer, base);
                        ba1.d.getClass();
                        jb1 factory = aa1.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        vl setMeasurePolicy = aa1.f;
                        yz4.v(setMeasurePolicy, composer, columnPolicy);
                        vl setLocals = aa1.e;
                        yz4.v(setLocals, composer, locals);
                        Integer compositeKey = hashCode;
                        vl setCompositeKey = aa1.g;
                        yz4.v(setCompositeKey, composer, compositeKey);
                        lf applyKey = aa1.h;
                        yz4.u(applyKey, composer);
                        vl setModifier = aa1.d;
                        yz4.v(setModifier, composer, materialized);
                        // The hero box has the fixed height from the LoungeMetrics in first and
                        // uses ag2.d0 for its alignment argument.
                        f85 heroModifier = vs7.f(base, metrics.heroHeight);
                        o05 boxPolicy = yh0.d(ag2.d0, false);
                        int heroHashCode = Long.hashCode(composer.T);
                        k46 heroLocals = composer.l();
                        f85 heroMaterialized = jy.M(composer, heroModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(setMeasurePolicy, composer, boxPolicy);
                        yz4.v(setLocals, composer, heroLocals);
                        // ko0.t takes the place of the separate compositeKey and aa1.h steps used
                        // for the outer column.
                        ko0.t(heroHashCode, composer, setCompositeKey, composer, applyKey);
                        yz4.v(setModifier, composer, heroMaterialized);
                        // 8 | changed & 0xe passes the card bits on and always adds bit 3.
                        LoungeHeroKt.LoungeHero(card, metrics, composer, 8 | changed & 0xe);
                        composer.q(true);
                        // A blank caption still takes up one line.
                        String text = y28.o0(caption) ? " " : caption;
                        // The caption's top padding is a quarter of metrics.gap: a gap of 16 gives
                        // 4.
                        f85 textModifier = h35.Q(base, 0.0F, metrics.gap / 4.0F, 0.0F, 0.0F, 13);
                        ri8 style = ((pz4) composer.j(tz4.b)).b.k;
                        long textColor = ClTheme.current(composer).colors.text;
                        // The caption color is s41.b applied to the theme's primary alpha and its
                        // text color.
                        long fadedColor = s41.b(ClTheme.current(composer).alphas.primary, textColor);
                        wh8.b(text, textModifier, fadedColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                                null, style, composer, 0, 24960, 110584);
                        composer.q(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kinds 17 to 28 forward unchanged to their private methods, each of which casts
            // first, second and the arguments itself.
            case 17:
                return singleLineLabel(p1, p2, p3);
            case 18:
                return marketHeroContent(p1, p2, p3);
            case 19:
                return colorSurfaceContent(p1, p2, p3);
            case 20:
                return mixImageSettingsRows(p1, p2, p3);
            case 21:
                return notificationBoxContent(p1, p2, p3);
            case 22:
                return nowPlayingDetails(p1, p2, p3);
            case 23:
                return onboardingStepContent(p1, p2, p3);
            case 24:
                return measureWithPadding(p1, p2, p3);
            case 25:
                return pagerSnapTarget(p1, p2, p3);
            case 26:
                return pauseButtonTestRow(p1, p2, p3);
            case 27:
                return pauseSubPageTitle(p1, p2, p3);
            case 28:
                return launchedGameCard(p1, p2, p3);
            // Every kind not matched above, 29 and up or negative, lays out the two PauseCardSpec
            // values held in first and second.
            default:
                {
                    PauseCardSpec primarySpec = (PauseCardSpec) firstValue;
                    PauseCardSpec secondarySpec = (PauseCardSpec) secondValue;
                    ki0 constraints = (ki0) p1;
                    tc3 composer = (tc3) p2;
                    int changed = (Integer) p3;
                    NotificationActions actions = PauseNotificationsPageKt.defaultActions;
                    constraints.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.f(constraints) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        Object layout = composer.j(PausePagePartsKt.LocalPauseLayout);
                        PauseLayout portrait = PauseLayout.Portrait;
                        c85 base = c85.b;
                        // Two columns only when the layout is not Portrait and c() compares at or
                        // above wideBreakpoint; a portrait layout always stacks.
                        if (layout != portrait
                                && da2.a(constraints.c(), PauseNotificationsPageKt.wideBreakpoint) >= 0) {
                            composer.c0(1319925954);
                            // The secondary card goes in the left column with weight 1.4 and the
                            // primary in the right with weight 1.0.
                            List columns = e24.P(new List[]{e24.O(secondarySpec), e24.O(primarySpec)});
                            List weights = e24.P(new Float[]{1.4F, 1.0F});
                            PauseDetailCardsKt.PauseDetailCards(columns, base, weights, null, null, composer, 438, 24);
                            composer.q(false);
                        } else {
                            composer.c0(1319923500);
                            // The stacked form puts both specs in a single column, primary first,
                            // with no weights.
                            PauseDetailCardsKt.PauseDetailCards(
                                    e24.O(e24.P(new PauseCardSpec[]{primarySpec, secondarySpec})), base, null, null,
                                    null, composer, 54, 28);
                            composer.q(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 8 lambda. Unlike the other constructors the arguments come in reverse: the
     * builder block goes to second and the source to first, the way case 8 reads them.
     */
    public ScreenContentLambda2(e83 builderBlock, sg1 source) {
        kind = 8;
        second = builderBlock;
        first = source;
    }

    /**
     * General constructor. The caller must pass first and second of the types the chosen kind
     * casts them to, since nothing is checked here.
     */
    public ScreenContentLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
