/*
 * Content lambda for the wallpaper promo overlay, called with a box scope, the composer and an
 * Integer. It chains modifiers into one: a full-size scrim tagged "wallpaperPromoScrim" and tinted
 * with 0.32F of theme colour C, then a touch-swallowing layer, then a remembered callback built
 * from the actions, then window-inset padding and 16.0F padding. With that modifier and a measure
 * policy it sets up a node through the aa1 keys. Inside that node it renders the promo card with
 * the actions' primary and secondary callbacks, the expanded flag, and a modifier from the box
 * scope wrapped for predictive-back pop.
 */
package com.k2.consolelauncher.feature.home.presentation.promo;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogDefaults;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Function3;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ThemeTokens2;
import kotlin.Unit;
import unnamed.aa1;
import unnamed.ag2;
import unnamed.ba1;
import unnamed.h35;
import androidx.compose.runtime.Composer;
import unnamed.jb1;
import unnamed.jy;
import unnamed.k46;
import unnamed.mc9;
import unnamed.mv;
import unnamed.p90;
import unnamed.s41;
import unnamed.ul6;
import unnamed.vs7;
import unnamed.w78;
import unnamed.wn;
import unnamed.yh0;
import unnamed.yz4;

public final class WallpaperPromoContent implements Function3 {
    public final WallpaperPromoActions actions;
    public final ClMotion motion;
    public final PredictiveBackPopState backPopState;
    public final boolean expanded;

    public WallpaperPromoContent(WallpaperPromoActions actions, ClMotion motion, PredictiveBackPopState backPopState, boolean expanded) {
        this.actions = actions;
        this.motion = motion;
        this.backPopState = backPopState;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        wn boxScope = (wn) o;
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        Set overlayKeys = WallpaperPromoOverlayKt.buttonAKeys;
        boxScope.getClass();
        Modifier modifier = Modifier.Companion;
        // Full-screen scrim that swallows touches and hosts the promo card.
        Modifier scrim = mc9.j(ul6.Y(vs7.d(modifier, 1.0F), "wallpaperPromoScrim"), s41.b(0.32F, ((ThemeTokens2) composer.j(LocalThemeTokens.b)).a.C), p90.y);
        WallpaperPromoOverlayKt$swallowTouches$1 swallow = WallpaperPromoOverlayKt$swallowTouches$1.c;
        Unit unit = Unit.INSTANCE;
        Modifier swallowed = w78.a(scrim, unit, swallow);
        WallpaperPromoActions actionsLocal = this.actions;
        boolean changed = composer.f(actionsLocal);
        Object rememberedValue = composer.N();
        // A new WallpaperPromoOverlayKt$PromoModal$2$1$1 is built and stored only when the check
        // on actionsLocal returns true or nothing has been stored yet. Otherwise the stored object
        // is reused, so the same callback instance survives recompositions while the actions stay
        // the same.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WallpaperPromoOverlayKt$PromoModal$2$1$1(actionsLocal);
            composer.m0(rememberedValue);
        }
        // The callback wraps the touch-swallowing modifier before the inset padding is applied, so
        // the padding is added on the outside of that chain.
        Modifier insets = WindowInsetsModifiersKt.windowInsetsPadding(mv.f0(swallowed, (Function1) rememberedValue));
        float baseSpacing = ClDialogDefaults.BaseSpacing;
        Modifier padded = h35.M(insets, 16.0F);
        MeasurePolicy policy = yh0.d(ag2.e0, false);
        int hashCode = Long.hashCode(composer.T);
        k46 locals = composer.l();
        Modifier composed = jy.M(composer, padded);
        ba1.d.getClass();
        jb1 factory = aa1.b;
        composer.g0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.p0();
        }
        // The policy, the locals, the hash taken from composer.T and the composed modifier are
        // each passed to yz4.v under a separate aa1 key before the card is rendered.
        yz4.v(aa1.f, composer, policy);
        yz4.v(aa1.e, composer, locals);
        Integer hash = hashCode;
        yz4.v(aa1.g, composer, hash);
        yz4.u(aa1.h, composer);
        yz4.v(aa1.d, composer, composed);
        Function0 promoStart = actionsLocal.primaryAction;
        Function0 promoNext = actionsLocal.secondaryAction;
        ClMotion motionLocal = motion;
        // The box-scope modifier receives the default float spec and the fast int spec from the
        // motion. That result is then passed to predictiveBackPopModifier together with
        // backPopState.
        WallpaperPromoCardKt.renderWallpaperPromoCard(promoStart, promoNext, PredictiveBackPopKt.predictiveBackPopModifier(boxScope.b(modifier, motionLocal.defaultFloatSpec(), motionLocal.fastIntSpec()), backPopState), expanded, composer, 0);
        composer.q(true);
        return unit;
    }
}
