/*
 * Builds the lounge top bar's control strip as a hand-emitted row node, with half the metric
 * spacing between items. The row holds a nested box for the back button and an optional unread
 * badge, followed by the avatar and the controls button. When showBack is set, it also holds a
 * clock button wired to the view state's onClockClicked. Each node is set up with the same
 * sequence of setters. The unread count comes from the LocalHomeNotificationBadges composition
 * local.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadges;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadgesKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClOnArt;

import unnamed.Alignment;
import unnamed.AlignmentSelector;
import unnamed.Alignments;
import kotlin.jvm.functions.Function2;
import unnamed.BoxLayout;
import unnamed.BoxScopeImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocalMap;
import unnamed.ContentLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeCallback;
import unnamed.NodeUpdater;
import unnamed.RowLayout;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.UiNodeSetters;
import kotlin.Unit;

/**
 * Composable lambda for the lounge top bar controls: a row with the
 * [back] button (with the notification badge when there are unread
 * notifications), the avatar, the [controls] button and, when
 * [showBack] is set, the clock button.
 */
public final class LoungeTopBarContent implements Function2 {
    public final LoungeMetrics metrics;
    public final ClLayout layout;
    public final Function0 controls;
    public final boolean showBack;
    public final TopViewState viewState;
    public final Function0 back;
    public final ClOnArt artStyle;

    public LoungeTopBarContent(LoungeMetrics metrics, ClLayout layout, Function0 controls, boolean showBack, TopViewState viewState, Function0 back, ClOnArt artStyle) {
        this.metrics = metrics;
        this.layout = layout;
        this.controls = controls;
        this.showBack = showBack;
        this.viewState = viewState;
        this.back = back;
        this.artStyle = artStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // When this check is false, nothing is emitted and V() is called instead.
        if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
            LoungeMetrics metrics = this.metrics;
            // Half the metric spacing separates the items; for example, spacing 16 puts 8 between
            // back, avatar, controls and clock.
            float gap = metrics.spacing / 2.0F;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(gap, true, new AlignmentSelector(12)), Alignments.rowAlignment, composer, 48);
            // The key hash is taken before any row content is emitted and is written into the row
            // node by the setKeyHash step below.
            int iHashCode = Long.hashCode(composer.T);
            CompositionLocalMap compositionLocals = composer.l();
            Modifier companion = Modifier.Companion;
            Modifier rowModifier = ModifierMaterializer.materialize(composer, companion);
            Function0 factory = UiNodeSetters.factory;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // The setters run in a fixed order: measure policy, composition locals, key hash, the
            // onInit callback, then the modifier. The box below repeats the same order.
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = UiNodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, compositionLocals);
            Integer numValueOf = iHashCode;
            Function2 setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, numValueOf);
            NodeCallback onInit = UiNodeSetters.onInit;
            NodeUpdater.run(onInit, composer);
            Function2 setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            // Read once, before the box is built, and used both for the badge condition and as the
            // count shown.
            int unread = ((HomeNotificationBadges) composer.j(HomeNotificationBadgesKt.LocalHomeNotificationBadges)).unread;
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false);
            int iHashCode2 = Long.hashCode(composer.T);
            CompositionLocalMap compositionLocals2 = composer.l();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, compositionLocals2);
            // setCompositeKeyHash takes the place of the separate key-hash set and onInit run used
            // for the row.
            ComposeHelpers.setCompositeKeyHash(iHashCode2, composer, setKeyHash, composer, onInit);
            NodeUpdater.set(setModifier, composer, boxModifier);
            String backLabel = StringResources.stringResource(2131887001, composer);
            ComposableLambda backIcon = ComposableLambdas.rememberLambda(-760838181, new LoungeTopBarKt$LoungeTopBar$controls$1$1$1$1(metrics), composer);
            // The back and controls buttons share every argument except the action, label and
            // icon, including the trailing 100663296 and 188.
            LoungeTopBarKt.LoungeTopBar(this.back, metrics, null, false, false, false, backLabel, null, backIcon, composer, 100663296, 188);
            // Only a positive count shows the badge; zero or a negative count leaves the back
            // button bare. The badge is aligned to the box corner through BoxScopeImpl, so it sits
            // over the back button instead of taking its own row slot.
            if (unread > 0) {
                composer.c0(1982145379);
                Alignment badgeAlignment = Alignments.cornerAlignment;
                HomeNotificationBadgesKt.NotificationBadge(unread, 0, composer, BoxScopeImpl.INSTANCE.align(companion, badgeAlignment));
            } else {
                composer.c0(1317020345);
            }
            composer.q(false);
            composer.q(true);
            ClLayout layout = this.layout;
            M3TopBarKt.M3TopBarAvatar(layout, null, 0, null, composer, 384, 10);
            String controlsLabel = StringResources.stringResource(2131886660, composer);
            ComposableLambda controlsIcon = ComposableLambdas.rememberLambda(-1824533727, new LoungeTopBarKt$LoungeTopBar$controls$1$1$2(metrics), composer);
            LoungeTopBarKt.LoungeTopBar(this.controls, metrics, null, false, false, false, controlsLabel, null, controlsIcon, composer, 100663296, 188);
            // showBack gates only the clock button; the back button above is composed in every
            // case.
            if (this.showBack) {
                composer.c0(146131505);
                TopViewState topViewState = this.viewState;
                // The clock icon lambda captures the view state, the layout and the art style, so
                // it uses the same layout as the avatar.
                M3TopBarKt.M3TopBarButton(topViewState.onClockClicked, null, ComposableLambdas.rememberLambda(-410454504, new ContentLambda(topViewState, layout, this.artStyle, 10), composer), composer, 384, 2);
            } else {
                composer.c0(235203539);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
