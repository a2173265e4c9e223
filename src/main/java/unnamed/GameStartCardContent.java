/*
 * Composable body for a game-start card drawn inside a box whose constraints give its maximum
 * size. It paints a sliding backdrop, then lays out a card driven by progress from a rectangle,
 * which is either the whole box or the source bounds. As progress advances the card fades and its
 * corners round off. The card holds either a resume thumbnail or clickable poster and wallpaper
 * art, then a background, then an overlay whose visibility comes from the start state. Each
 * animation lambda is cached by the composer and rebuilt only when the values it reads change;
 * invoke is called with scope, composer and change flags.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;

import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.play.presentation.ResumeTileUiKt;
import com.k2.consolelauncher.shortcuts.domain.GameStartState;
import com.k2.consolelauncher.shortcuts.domain.ResumeFrame;
import com.k2.consolelauncher.shortcuts.presentation.GameStartArt;
import com.k2.consolelauncher.shortcuts.presentation.GameStartOverlayKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

public final class GameStartCardContent implements ComposableFunction3 {
    /**
     * Chooses between a card rect covering the box's full max size and the source bounds, and also
     * selects the overlay motion spec.
     */
    public final boolean $fullscreen;
    public final long $durationMillis;
    public final ValueSource $progress;
    public final ValueSource $fadeIn;
    public final ValueSource $fadeOut;
    public final GameStartArt $art;
    public final ValueSource $overlayStart;
    public final ValueSource $overlayEnd;
    public final float $overlayRadius;
    public final ClMotion $motion;
    public final ClLayout $layout;
    public final GameStartState $state;
    public final ValueSource $onArtClick;
    public final ValueSource $slideOffset;

    public GameStartCardContent(boolean fullscreen, GameStartState state, ValueSource slideOffset, long durationMillis,
            ValueSource progress, ValueSource fadeIn, ValueSource fadeOut, GameStartArt art, ValueSource onArtClick,
            ValueSource overlayStart, ValueSource overlayEnd, float overlayRadius, ClMotion motion, ClLayout layout) {
        this.$fullscreen = fullscreen;
        this.$state = state;
        this.$slideOffset = slideOffset;
        this.$durationMillis = durationMillis;
        this.$progress = progress;
        this.$fadeIn = fadeIn;
        this.$fadeOut = fadeOut;
        this.$art = art;
        this.$onArtClick = onArtClick;
        this.$overlayStart = overlayStart;
        this.$overlayEnd = overlayEnd;
        this.$overlayRadius = overlayRadius;
        this.$motion = motion;
        this.$layout = layout;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Rect rect;
        BoxWithConstraintsScopeImpl boxScope = (BoxWithConstraintsScopeImpl) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When the caller gave no change information for the scope in bits 1–2, asks the composer
        // and records 4 if boxScope changed or 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body can be skipped only when flags masked by 0x13 equal exactly 18, for example 2
        // plus bit 16; a changed scope records 4, which lies outside that mask, so the body always
        // runs.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            long constraints = boxScope.constraints;
            int width = ConstraintValues.maxWidth(constraints);
            int height = ConstraintValues.maxHeight(constraints);
            // Fullscreen uses the whole box, for example max 1920 by 1080 gives Rect(0, 0, 1920,
            // 1080); otherwise the rect comes from the source's bounds.
            if (this.$fullscreen) {
                rect = new Rect(0, 0, width, height);
            } else {
                rect = this.$state.source.bounds;
            }
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier fillModifier = SizeModifiers.fillMaxSize(modifier, 1.0F);
            ValueSource slideOffset = this.$slideOffset;
            boolean slideChanged = composer.changed(slideOffset);
            // Remembered values are read back in the same sequence on each run, so every cached
            // lambda below depends on this fixed order; a lambda is rebuilt only when an input
            // changed or its slot still holds the DEFAULT empty marker.
            Object slideLambda = composer.rememberedValue();
            EmptyValue empty = DefaultHolder.DEFAULT;
            if (slideChanged || slideLambda == empty) {
                slideLambda = new StateLambda(slideOffset, 5);
                composer.updateRememberedValue(slideLambda);
            }
            UiModifier slideModifier = GraphicsModifiers.graphicsLayer(fillModifier, (Action1) slideLambda);
            BoxOutline outline = BaseMessage.rectangleShape;
            long durationMillis = this.$durationMillis;
            // Draws an empty full-size box under the card, moved by the slideOffset layer and
            // given a rectangle background built from durationMillis.
            StateFactory.emptyBox(BackgroundModifiers.background(slideModifier, durationMillis, outline), composer, 0);
            ValueSource progress = this.$progress;
            // The layout lambda is keyed on progress, the rect instance and both max dimensions,
            // so resizing the box or switching the source bounds rebuilds it.
            boolean layoutChanged = composer.changed(progress) | composer.changedInstance(rect)
                    | composer.changedInt(width) | composer.changedInt(height);
            Object layoutLambda = composer.rememberedValue();
            if (layoutChanged || layoutLambda == empty) {
                CardLayoutLambda cardLayout = new CardLayoutLambda(width, height, 1, progress, rect);
                composer.updateRememberedValue(cardLayout);
                layoutLambda = cardLayout;
            }
            UiModifier layoutModifier = MathUtils.layout(modifier, (ComposableFunction3) layoutLambda);
            ValueSource fadeIn = this.$fadeIn;
            boolean fadeInChanged = composer.changed(fadeIn);
            ValueSource fadeOut = this.$fadeOut;
            boolean fadeChanged = fadeInChanged | composer.changed(fadeOut);
            Object fadeLambda = composer.rememberedValue();
            if (fadeChanged || fadeLambda == empty) {
                fadeLambda = new FadeLambda(fadeIn, fadeOut, 0);
                composer.updateRememberedValue(fadeLambda);
            }
            // corner radius shrinks from 28 to 0 as the progress goes from 0 to 1
            UiModifier cardModifier = ModifierTag.testTag(BackgroundModifiers.background(ClipModifiers.clip(
                    GraphicsModifiers.graphicsLayer(layoutModifier, (Action1) fadeLambda),
                    RoundedShapes.rounded(InterpolationUtils.lerp(28.0F, 0.0F,
                            FloatMath.coerceIn(((Number) progress.getValue()).floatValue(), 0.0F, 1.0F)))),
                    durationMillis, outline), "game-start-card");
            // Builds the layout node step by step: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, composition locals
            // and key hash, run onAttach and apply the modifier before emitting children;
            // endGroup(true) at the end closes this node.
            MeasurePolicy measurePolicy = StateFactory.measurePolicy(HorizontalArrangement.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifier.materialize(composer, cardModifier);
            ComposeNodeFactory nodeFactory = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.setValue(ComposeNodeSlots.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUtils.setValue(ComposeNodeSlots.setCompositeKeyHash, composer, keyHashValue);
            ComposeUtils.runUpdate(ComposeNodeSlots.onAttach, composer);
            ComposeUtils.setValue(ComposeNodeSlots.setModifier, composer, materialized);
            ResumeFrame resume = this.$state.resume;
            GameStartArt art = this.$art;
            // A resume takes priority over art: with a frame URI a Thumbnail is shown, and with a
            // resume but no URI the inner group stays empty.
            if (resume != null) {
                composer.startReplaceGroup(-540997044);
                Uri frame = resume.frame;
                if (frame == null) {
                    composer.startReplaceGroup(-540997045);
                } else {
                    composer.startReplaceGroup(-540997044);
                    ResumeTileUiKt.Thumbnail(frame, composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-540942019);
                ImageModel poster = art.poster;
                // Absent poster or wallpaper models become null requests rather than failing.
                FrameState posterRequest = poster != null ? poster.request : null;
                ImageModel wallpaper = art.wallpaper;
                FrameState wallpaperRequest = wallpaper != null ? wallpaper.request : null;
                ValueSource onArtClick = this.$onArtClick;
                boolean clickChanged = composer.changed(onArtClick);
                Object clickLambda = composer.rememberedValue();
                if (clickChanged || clickLambda == empty) {
                    clickLambda = new ClickLambda(onArtClick, 5);
                    composer.updateRememberedValue(clickLambda);
                }
                GameStartArtFrameKt.ArtFrame(posterRequest, wallpaperRequest, (Action0) clickLambda,
                        SizeModifiers.fillMaxSize(modifier, 1.0F), composer, 3072);
                composer.endGroup(false);
            }
            // The background is emitted in both branches, after the thumbnail or the art.
            GameStartArtFrameKt.Background(null, composer, 0);
            // The overlay's visibility flag is state.started passed through rememberAfterDelay,
            // not read directly.
            boolean started = GameStartArtFrameKt.rememberAfterDelay(this.$state.started, composer);
            ClMotion motion = this.$motion;
            ClMotionSpeed speed = ClMotionSpeed.Default;
            // Enter and exit are both fades using the same motion spec, chosen from fullscreen and
            // the theme motion at default speed.
            EnterAnimation enter = EnterExitTransitions.fadeIn(GameStartOverlayKt.motionSpec(this.$fullscreen, motion, speed), 2);
            ExitAnimation exit = EnterExitTransitions.fadeOut(GameStartOverlayKt.motionSpec(this.$fullscreen, motion, speed), 2);
            ValueSource overlayStart = this.$overlayStart;
            boolean startChanged = composer.changed(overlayStart);
            ValueSource overlayEnd = this.$overlayEnd;
            boolean endChanged = startChanged | composer.changed(overlayEnd);
            float overlayRadius = this.$overlayRadius;
            // The overlay alpha layer is rebuilt when either overlay value source or the radius
            // changes.
            boolean overlayChanged = endChanged | composer.changedFloat(overlayRadius);
            Object alphaLambda = composer.rememberedValue();
            if (overlayChanged || alphaLambda == empty) {
                alphaLambda = new AlphaLambda(overlayStart, overlayEnd, overlayRadius, 1);
                composer.updateRememberedValue(alphaLambda);
            }
            // The overlay content lambda is remembered under a fixed key and captures resume,
            // layout, art and state.
            GameStartArtFrameKt.ArtContent(this.$fullscreen, started, enter, exit,
                    GraphicsModifiers.graphicsLayer(modifier, (Action1) alphaLambda),
                    ComposableLambdas.rememberLambda(-1227038276,
                            new ComposeContentLambda4(resume, this.$layout, art, this.$state, 12), composer),
                    composer, 1572870);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
