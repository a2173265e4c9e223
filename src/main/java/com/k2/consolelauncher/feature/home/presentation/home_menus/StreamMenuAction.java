/*
 * The payload's type depends on the mode: a replacement title, a SwapLayer, or the motion
 * settings. In the transform mode, the slide direction comes from comparing the bubble's initial
 * and target indices. Reduced motion disables the enter and exit animations; otherwise the base
 * enter and exit specs are extended with a slide whenever the direction is not zero.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import unnamed.ContentTransformSpec;
import unnamed.CoroutineErrors;
import unnamed.DrawScope;
import unnamed.EnterAnim;
import unnamed.ExitAnim;
import unnamed.Listener;
import unnamed.Objects2;
import unnamed.OffsetConverter;
import unnamed.ServiceFactoryLambda;
import unnamed.SizeSpec;
import unnamed.SlideOffset;
import unnamed.SlideSpec;
import unnamed.TransitionData;
import unnamed.TransitionScope;
import unnamed.Transitions;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Callback with three modes:
 * - 0: returns the payload, or the item's title when there is no payload
 * - 1: applies a SwapLayer's alpha to the draw scope
 * - other: builds the stream bubble content transform, sliding in the direction of the index change
 */
public final class StreamMenuAction implements Function1 {
    public final int mode;

    public final Object payload;

    public StreamMenuAction(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                BackdropTitleItem item = (BackdropTitleItem) arg;
                item.getClass();
                // A non-null payload is returned as is, regardless of the item.
                Object titleText = payload == null ? item.title : payload;
                return titleText;
            }
            case 1: {
                SwapLayer layer = (SwapLayer) payload;
                DrawScope drawScope = (DrawScope) arg;
                drawScope.getClass();
                drawScope.setAlpha(((Number) layer.alpha.currentValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                ClMotion motion = (ClMotion) payload;
                TransitionScope $this$ContentTransform = (TransitionScope) arg;
                float f = StreamMenuKt.focusInset;
                $this$ContentTransform.getClass();
                Integer initialIndex = ((StreamBubbleText) $this$ContentTransform.initialState()).index;
                Integer targetIndex = ((StreamBubbleText) $this$ContentTransform.targetState()).index;
                StreamSlide slideDirection;
                // A direction exists only when both indices are present and differ. Moving from 2
                // to 5 is Forward, moving from 5 to 2 is Backward, and a missing index or equal
                // indices give None.
                if (initialIndex != null && targetIndex != null && !initialIndex.equals(targetIndex)) {
                    slideDirection = targetIndex.intValue() > initialIndex.intValue() ? StreamSlide.Forward : StreamSlide.Backward;
                } else {
                    slideDirection = StreamSlide.None;
                }

                ClMotion contentTransform = motion;
                contentTransform.getClass();
                // With reduced motion the result is an empty enter and exit pair, so no direction,
                // slide or size transform is applied.
                if (contentTransform.reduced) {
                    return Objects2.combine(EnterAnim.NONE, ExitAnim.NONE);
                }

                ClMotionSpeed defaultSpeed = ClMotionSpeed.Default;
                ClMotionSpeed fastSpeed = ClMotionSpeed.Fast;
                // For the base animations, entry uses the default-speed spatial spec and exit uses
                // the fast one, both passed to the transition builders.
                EnterAnim enterSpec = Transitions.enterWith(contentTransform.spatialSpec(defaultSpeed), 2);
                ExitAnim exitSpec = Transitions.exitWith(contentTransform.spatialSpec(fastSpeed), 2);
                int direction;
                // Ordinal 0 maps to +1, ordinal 1 to -1 and ordinal 2 to 0. The sign is passed
                // into both slide offsets, and any other ordinal ends in noWhenBranchMatched.
                switch (slideDirection.ordinal()) {
                    case 0:
                        direction = 1;
                        break;
                    case 1:
                        direction = -1;
                        break;
                    case 2:
                        direction = 0;
                        break;
                    default:
                        CoroutineErrors.noWhenBranchMatched();
                        return null;
                }

                // A nonzero direction adds a slide to the entry, timed by the default-speed
                // effects spec and combined with the base entry through plus.
                if (direction != 0) {
                    Listener contentTransform2 = contentTransform.effectsSpec(defaultSpeed);
                    SlideOffset slideDirection2 = new SlideOffset(direction, 15);
                    OffsetConverter offset = new OffsetConverter(slideDirection2, 1);
                    Object target = EnterAnim.NONE;
                    SlideSpec converter = new SlideSpec(contentTransform2, offset);
                    TransitionData fade = new TransitionData(null, converter, null, null, null, 125);
                    enterSpec = enterSpec.plus(new EnterAnim(fade));
                }

                // The exit gets a matching slide built the same way from the same direction, with
                // its own SlideOffset and OffsetConverter settings.
                if (direction != 0) {
                    Listener exit = contentTransform.effectsSpec(defaultSpeed);
                    SlideOffset slideDirection3 = new SlideOffset(direction, 16);
                    OffsetConverter offset2 = new OffsetConverter(slideDirection3, 3);
                    Object target2 = ExitAnim.NONE;
                    SlideSpec converter2 = new SlideSpec(exit, offset2);
                    TransitionData fade2 = new TransitionData(null, converter2, null, null, null, 125);
                    exitSpec = exitSpec.plus(new ExitAnim(fade2));
                }

                // The size transform is bundled with the enter and exit specs into the returned
                // transform.
                ServiceFactoryLambda sizeTransform = new ServiceFactoryLambda(8);
                SizeSpec transform = new SizeSpec(false, sizeTransform);
                ContentTransformSpec defaultTransform = new ContentTransformSpec(enterSpec, exitSpec, transform, 4);
                return defaultTransform;
            }
        }
    }
}
