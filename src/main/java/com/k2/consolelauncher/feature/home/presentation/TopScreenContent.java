/*
 * Draws the top area of the home screen inside a box whose size limits it reads from the scope, as
 * three nested layout nodes. The outer node fills the space, using a measure policy kept between
 * recompositions and rebuilt when reservedHeight or the content kind changes. Inside it, a column
 * tagged "info-banner-body" holds three things in order: a box with the centre art chosen by the
 * content kind, an optional name pill, and the game info block. Every click handler wraps the same
 * onItemClick and is remembered in its own slot. Each node is opened and set up in the same order,
 * and closed again in reverse.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.TopLogoAnimation;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.feature.home.domain.DioramaBox;
import com.k2.consolelauncher.feature.home.domain.DioramaInk;
import com.k2.consolelauncher.feature.home.domain.TopCentreContent;
import com.k2.consolelauncher.feature.home.domain.TopGameInfo;
import com.k2.consolelauncher.feature.home.presentation.banner3d.DioramaInkCacheKt;
import com.k2.consolelauncher.feature.home.presentation.banner3d.DioramaInkState;
import com.k2.consolelauncher.feature.home.presentation.banner3d.LiveSceneViewKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoLoad;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoStyle;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import kotlin.jvm.functions.Function1;
import unnamed.Action1Holder;
import java.lang.Object;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import unnamed.CardSize;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;
import unnamed.ComposeContentBlock;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.ContentScales;
import unnamed.DispatchCallback;
import unnamed.DpComparisons;
import androidx.compose.ui.unit.Dp;
import unnamed.ErrorThrower;
import unnamed.FloatMath;
import unnamed.FrameState;
import kotlin.jvm.functions.Function0;
import unnamed.HorizontalArrangement;
import unnamed.MathUtils;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCallbacks;
import unnamed.ModifierTag;
import unnamed.ModuleRegistrar;
import kotlin.jvm.functions.Function2;
import unnamed.PaddingModifier;
import unnamed.RowColumnLayout;
import unnamed.RowColumnSpacing;
import unnamed.SizeModifier;
import unnamed.SlotSetter;
import unnamed.StateFactory;
import kotlin.Unit;

/**
 * Holds the caller's inputs in final fields that invoke only reads. A new instance is needed to
 * change any of them.
 */
public final class TopScreenContent implements Function3 {
    public final TopScreenSettings settings;
    /**
     * Used as a key for the outer measure policy and subtracted from the live scene's box height.
     */
    public final float reservedHeight;
    public final TopCentreContent content;
    public final TopGameInfo gameInfo;
    public final Function0 onItemClick;
    /**
     * Enables the idle callback, together with a logo animation other than None, and is passed
     * through to LiveSceneView.
     */
    public final boolean idleAnimated;
    public final Function0 onIdle;
    /**
     * Supplies logo for kind 1 and the name pill test, centre for kinds 4 and 7, and banner for
     * kind 0 and as the fallback in kind 7.
     */
    public final TopArt art;
    public final String label;
    public final ShortcutViewState folderState;
    public final LogoStyle logoStyle;
    public final LogoLoad logoLoad;
    public final ShortcutData shortcutData;

    public TopScreenContent(TopScreenSettings settings, float reservedHeight, TopCentreContent content, TopGameInfo gameInfo, Function0 onItemClick, boolean idleAnimated, Function0 onIdle, TopArt art, String label, ShortcutViewState folderState, LogoStyle logoStyle, LogoLoad logoLoad, ShortcutData shortcutData) {
        this.settings = settings;
        this.reservedHeight = reservedHeight;
        this.content = content;
        this.gameInfo = gameInfo;
        this.onItemClick = onItemClick;
        this.idleAnimated = idleAnimated;
        this.onIdle = onIdle;
        this.art = art;
        this.label = label;
        this.folderState = folderState;
        this.logoStyle = logoStyle;
        this.logoLoad = logoLoad;
        this.shortcutData = shortcutData;
    }

    /**
     * Takes the constraints scope, the composer and the changed flags, emits the layout, and
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        TopArt art = this.art;
        ImageModel logo = art.logo;
        ImageModel centre = art.centre;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // Throws NullPointerException when the scope is null, before any composer work starts.
        scope.getClass();
        // When the caller left bits 1 and 2 of the flags clear, the scope is compared here: bit 4
        // means it changed and bit 2 means it is the same.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        // When the flags show nothing changed, the else branch calls skipToGroupEnd and the
        // earlier output stays as it was.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            float maxWidth = scope.getMaxWidth();
            float maxHeight = scope.getMaxHeight();
            TopScreenSettings settings = this.settings;
            float logoScale = FloatMath.coerceIn(settings.logoSizePercent, 40, 100) / 100.0f;
            // The height share is capped at 0.9 while the width share can reach 1.0. At logoScale
            // 0.5 both shares are 0.5; at 1.0 the width uses 1.0 and the height uses 0.9.
            float logoHeightScale = Math.min(logoScale, 0.9f);
            Modifier fillMaxSize = SizeModifier.fillMaxSize(Modifier.Companion, 1.0f);
            float reservedHeight = this.reservedHeight;
            TopCentreContent content = this.content;
            // The non-short-circuit | makes both changed checks run on every pass, so the
            // composer's stored comparison values stay in step. The policy is rebuilt when either
            // check is true or on first composition, when the slot still holds the empty sentinel.
            boolean z = composer.changedFloat(reservedHeight) | composer.changedInt(content.ordinal());
            Object object = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            if (z || object == companion) {
                object = new TopScreenLayersKt$TopCentreLayer$3$1$1(reservedHeight, content);
                composer.updateRememberedValue(object);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) object;
            // The key hash and composition locals are read before the node starts, then written
            // into it through the slot setters.
            int n = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier2 = ComposedModifier.materialize(composer, fillMaxSize);
            ComposeNodeDefaults.companion.getClass();
            Function0 factory = ComposeNodeSlots.nodeConstructor;
            composer.startReusableNode();
            // Creates the node on first insertion; on later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SlotSetter slotSetter = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.set(slotSetter, composer, measurePolicy);
            SlotSetter slotSetter2 = ComposeNodeSlots.setCompositionLocals;
            ComposeUtils.set(slotSetter2, composer, compositionLocalMap);
            Integer n2 = n;
            SlotSetter slotSetter3 = ComposeNodeSlots.setCompositeKeyHash;
            ComposeUtils.set(slotSetter3, composer, n2);
            Function2 nodeSetter = ComposeNodeSlots.applyNode;
            ComposeUtils.apply(nodeSetter, composer);
            SlotSetter slotSetter4 = ComposeNodeSlots.setModifier;
            ComposeUtils.set(slotSetter4, composer, modifier2);
            RowColumnSpacing alignment = HorizontalArrangement.columnAlignment;
            CardSize arrangement = new CardSize(10.0f, true, new ErrorThrower(12));
            Modifier modifier3 = ModifierTag.testTag(PaddingModifier.padding(Modifier.Companion, 0.0f, 8.0f, 1), "info-banner-body");
            // The column's measure policy combines the arrangement and alignment built just above.
            MeasurePolicy measurePolicy2 = RowColumnLayout.measurePolicy(arrangement, alignment, composer, 54);
            n = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier modifier4 = ComposedModifier.materialize(composer, modifier3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(slotSetter, composer, measurePolicy2);
            ComposeUtils.set(slotSetter2, composer, compositionLocalMap2);
            // Sets the key hash on the column node in the same step of the sequence the outer node
            // used.
            ModuleRegistrar.updateCompositeKeyHash(n, composer, slotSetter3, composer, nodeSetter);
            ComposeUtils.set(slotSetter4, composer, modifier4);
            boolean idleAnimated = this.idleAnimated;
            // The two branches use distinct replace-group keys so their slots never mix. The idle
            // callback is remembered against the settings instance and onIdle, and is rebuilt when
            // either changes.
            if (idleAnimated && settings.logoAnimation != TopLogoAnimation.None) {
                composer.startReplaceGroup(457671555);
                Modifier modifier5 = ModifierTag.testTag(Modifier.Companion, "top-idle-running");
                boolean settingsChanged = composer.changedInstance(settings);
                Function0 onIdle = this.onIdle;
                boolean z2 = settingsChanged | composer.changed(onIdle);
                Object object2 = composer.rememberedValue();
                if (z2 || object2 == companion) {
                    object2 = new DispatchCallback(23, settings, onIdle);
                    composer.updateRememberedValue(object2);
                }
                modifier2 = ModifierCallbacks.attach(modifier5, (Function1) object2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(458082367);
                composer.end(false);
                // With no idle callback, the box gets the plain Modifier, so the following node is
                // built the same way in both cases.
                modifier2 = Modifier.Companion;
            }
            // This box node wraps whichever centre rendering the switch below emits.
            MeasurePolicy measurePolicy3 = StateFactory.boxMeasurePolicy(HorizontalArrangement.boxAlignment, false);
            n = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals compositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier modifier6 = ComposedModifier.materialize(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(slotSetter, composer, measurePolicy3);
            ComposeUtils.set(slotSetter2, composer, compositionLocalMap3);
            ModuleRegistrar.updateCompositeKeyHash(n, composer, slotSetter3, composer, nodeSetter);
            ComposeUtils.set(slotSetter4, composer, modifier6);
            int n4 = content.ordinal();
            TopGameInfo gameInfo = this.gameInfo;
            Function0 onItemClick = this.onItemClick;
            String label = this.label;
            ShortcutViewState folderState = this.folderState;
            // The branch is chosen by the centre content's ordinal. Object ordinal outside 0..7
            // reaches default, which throws.
            switch (n4) {
                case 0: {
                    composer.startReplaceGroup(-1680057762);
                    // When maxHeight is below 56, the height is clamped to zero before the 16:9
                    // rule is applied, so the banner width becomes 0 instead of negative.
                    Dp bannerMaxWidth = new Dp(0.46f * maxWidth);
                    Dp bannerHeight = new Dp(maxHeight - 56.0f);
                    Dp zero = new Dp(0.0f);
                    // Width follows a 16:9 banner at the available height, capped by the width share.
                    float infoPanelWidth = ((Dp) ModuleRegistrar.minOfDp((bannerHeight.compareTo(zero) < 0 ? zero : bannerHeight).value * 1.7777778f, bannerMaxWidth)).value;
                    TopScreenLayersKt.InfoBannerArt(infoPanelWidth, label, art.banner, folderState, composer, 4096);
                    composer.end(false);
                    break;
                }
                // Kinds 3 and 6 draw nothing in the centre, but they still open and close a group
                // so the slot layout stays consistent.
                case 6:
                case 3: {
                    composer.startReplaceGroup(-331268507);
                    composer.end(false);
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(-1676481974);
                    // With no logo an empty group is emitted. The name pill check later shows the
                    // pill for exactly this case.
                    if (logo == null) {
                        composer.startReplaceGroup(-1676481975);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1676481974);
                        // The shortcut id is built from the key of the shortcut entity.
                        ShortcutId shortcutId = ShortcutId.of(this.shortcutData.entity.getKey());
                        // Sized as fractions of the available space: for example 1000 by 400 at
                        // logoScale 0.5 gives 500 by 200.
                        Modifier modifier7 = SizeModifier.size(Modifier.Companion, maxWidth * logoScale, maxHeight * logoHeightScale);
                        boolean z3 = composer.changed(onItemClick);
                        Object object3 = composer.rememberedValue();
                        // The click wrapper is rebuilt only when onItemClick changes or on first
                        // composition.
                        if (z3 || object3 == companion) {
                            object3 = new Action1Holder(6, onItemClick);
                            composer.updateRememberedValue(object3);
                        }
                        modifier2 = ModifierCallbacks.attach(modifier7, (Function1) object3);
                        TopScreenLayersKt.TopLogo(logo, label, this.logoStyle, this.logoLoad, shortcutId, modifier2, 1.0f, composer, 1572864);
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(-1679781087);
                    Dp cardMaxWidth = new Dp(0.26f * maxWidth);
                    Dp cardHeight = new Dp(maxHeight - 56.0f);
                    Dp zero = new Dp(0.0f);
                    // The card side is the smaller of 26% of the width and the height minus 56,
                    // clamped at zero. For example, 1000 by 400 gives min(260, 344) = 260.
                    float infoPanelWidth2 = ((Dp) DpComparisons.minOf(cardMaxWidth, cardHeight.compareTo(zero) < 0 ? zero : cardHeight)).value;
                    TopScreenLayersKt.TopFolderCard(infoPanelWidth2, folderState, composer, 64);
                    composer.end(false);
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(-1679299533);
                    // With no centre art, only an empty group is emitted and nothing is drawn.
                    if (centre == null) {
                        composer.startReplaceGroup(-1679299534);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1679299533);
                        FrameState documentRequest = centre.request;
                        Modifier modifier8 = SizeModifier.size(Modifier.Companion, maxWidth * logoScale, maxHeight * logoHeightScale);
                        boolean z4 = composer.changed(onItemClick);
                        Object object4 = composer.rememberedValue();
                        if (z4 || object4 == companion) {
                            object4 = new Action1Holder(3, onItemClick);
                            composer.updateRememberedValue(object4);
                        }
                        // The centre image is clickable through the remembered wrapper and carries
                        // the tag "top-centre-art".
                        CLImageKt.CLImage(documentRequest, ModifierTag.testTag(ModifierCallbacks.attach(modifier8, (Function1) object4), "top-centre-art"), ContentScales.defaultScale, label, null, null, null, composer, 24960, 480);
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
                }
                case 7: {
                    composer.startReplaceGroup(-1678487798);
                    // Prefer the centre art for the live scene, then the banner; either needs scene data.
                    ImageModel liveBanner = centre;
                    if (liveBanner != null && liveBanner.sceneModel == null) {
                        liveBanner = null;
                    }
                    if (liveBanner == null) {
                        liveBanner = art.banner;
                        if (liveBanner != null && liveBanner.sceneModel == null) {
                            liveBanner = null;
                        }
                    }
                    if (liveBanner == null) {
                        composer.startReplaceGroup(-1678487799);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1678487798);
                        DioramaInkState inkState = DioramaInkCacheKt.rememberDioramaInk(liveBanner.sceneModel, composer);
                        DioramaInkState.Known liveInkState = null;
                        // Only a Known ink state draws the scene. Any other state emits the group
                        // with nothing inside.
                        if (inkState instanceof DioramaInkState.Known) {
                            liveInkState = (DioramaInkState.Known) inkState;
                        }
                        if (liveInkState != null) {
                            // The right-hand info counts when a title exists, or when the info is
                            // not compact and has a subtitle or caption. In that case 90 more is
                            // taken from the box height.
                            boolean hasRight = gameInfo != null && (gameInfo.title != null || !gameInfo.compact && (gameInfo.subtitle != null || gameInfo.caption != null));
                            DioramaInk ink = liveInkState.ink;
                            // For example, maxHeight 400 and reservedHeight 100 give 400 − 100 −
                            // 16 = 284, or 194 when the right-hand info is shown.
                            float boxH = maxHeight - reservedHeight - 16.0f - (hasRight ? 90.0f : 0.0f);
                            // A missing ink falls back to DioramaInk.DEFAULT, so the extents below
                            // are always read from an object.
                            if (ink == null) {
                                ink = DioramaInk.DEFAULT;
                            }
                            float inkTop = ink.top;
                            float inkBottom = ink.bottom;
                            float inkL = ink.left;
                            float inkRight = ink.right;
                            DioramaBox box;
                            // Any non-positive box height, width or ink extent leads to the
                            // all-zero box, which avoids dividing by zero or scaling negatively.
                            if (!(boxH <= 0.0f) && !(maxWidth <= 0.0f) && !(inkRight - inkL <= 0.0f) && !(inkBottom - inkTop <= 0.0f)) {
                                // Horizontal scale is twice the vertical one; the width is shared by two halves.
                                float scaleY = Math.min(boxH / (inkBottom - inkTop), maxWidth * 0.9f / (inkRight - inkL) / 2.0f);
                                float scaleX = scaleY * 2.0f;
                                box = new DioramaBox(scaleX, scaleY, inkL * scaleX, inkTop * scaleY, (inkRight - inkL) * scaleX, (inkBottom - inkTop) * scaleY);
                            } else {
                                box = new DioramaBox(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
                            }
                            // The layout block is kept until changed reports a different box.
                            boolean z5 = composer.changed(box);
                            Object object6 = composer.rememberedValue();
                            if (z5 || object6 == companion) {
                                object6 = new ComposeContentBlock(box, 21);
                                composer.updateRememberedValue(object6);
                            }
                            modifier2 = MathUtils.layout(Modifier.Companion, (Function3) object6);
                            boolean z6 = composer.changed(onItemClick);
                            Object object5 = composer.rememberedValue();
                            if (z6 || object5 == companion) {
                                object5 = new Action1Holder(4, onItemClick);
                                composer.updateRememberedValue(object5);
                            }
                            // The scene carries the tag "top-live-scene" and animates only when
                            // idleAnimated is set.
                            LiveSceneViewKt.LiveSceneView(liveBanner, label, idleAnimated, ModifierTag.testTag(ModifierCallbacks.attach(modifier2, (Function1) object5), "top-live-scene"), false, composer, 0, 16);
                        }
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
                }
                case 5: {
                    composer.startReplaceGroup(-331180526);
                    // The title takes 60% of the available width and uses the same click.
                    modifier2 = SizeModifier.width(Modifier.Companion, maxWidth * 0.6f);
                    boolean z7 = composer.changed(onItemClick);
                    Object object7 = composer.rememberedValue();
                    if (z7 || object7 == companion) {
                        object7 = new Action1Holder(5, onItemClick);
                        composer.updateRememberedValue(object7);
                    }
                    TopScreenLayersKt.TopTitle(0, composer, ModifierCallbacks.attach(modifier2, (Function1) object7), label);
                    composer.end(false);
                    break;
                }
                default: {
                    // Kinds outside the listed cases end composition with the thrown error.
                    throw ComposeErrors.invalidBranch(-331288325, composer, false);
                }
            }
            // Closes the box node that holds the centre content.
            composer.end(true);
            int centreOrdinal = content.ordinal();
            // The name pill shows for ordinal 1 only when there is no logo, and for ordinal 2 and
            // any other kind not listed. Kinds 0 and 3 to 7 never show it.
            boolean showNamePill = centreOrdinal != 1
                    ? centreOrdinal != 0 && centreOrdinal != 3 && centreOrdinal != 4 && centreOrdinal != 5 && centreOrdinal != 6 && centreOrdinal != 7
                    : logo == null;
            if (showNamePill) {
                composer.startReplaceGroup(569114826);
                // The pill goes inside the column, directly below the centre box.
                TopScreenLayersKt.TopNamePill(label, composer, 0);
            } else {
                composer.startReplaceGroup(462704839);
            }
            composer.end(false);
            // Closes the column node. The game info block below is emitted after the column,
            // inside the outer node.
            composer.end(true);
            // The game info block is 60% of the width wide and clicks through to onItemClick using
            // its own remembered wrapper.
            modifier2 = SizeModifier.width(Modifier.Companion, maxWidth * 0.6f);
            boolean z8 = composer.changed(onItemClick);
            Object object8 = composer.rememberedValue();
            if (z8 || object8 == companion) {
                object8 = new Action1Holder(7, onItemClick);
                composer.updateRememberedValue(object8);
            }
            TopGameInfoBlockKt.TopGameInfoBlock(gameInfo, ModifierCallbacks.attach(modifier2, (Function1) object8), composer, 0);
            // Closes the outer full-size node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
