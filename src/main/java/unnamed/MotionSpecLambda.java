/*
 * Builds animation specs from a ClMotion, and the id given at construction picks which transition
 * invoke returns. Most cases combine a spatial rect spec with an int offset spec, or an enter
 * animation with an exit animation, through Objects2.transitionOf. Case 0 instead returns a
 * TransitionPair that includes a size change. A direction flag is either taken from the argument
 * or fixed to true, and it is passed to both halves so they move the same way.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.settings.presentation.SettingsTopSceneKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.util.Map;
import java.util.Set;

public final class MotionSpecLambda implements UnaryCallback {

    public final int id;

    public final ClMotion motion;

    public MotionSpecLambda(ClMotion motion, int id) {
        this.id = id;
        this.motion = motion;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        TransitionPair transitionPair;
        int i = this.id;
        ClMotionSpeed clMotionSpeed = ClMotionSpeed.Default;
        ClMotionSpeed clMotionSpeed2 = ClMotionSpeed.Fast;
        ClMotion clMotion = this.motion;
        // Default direction flag. Case 1 and the default case set it to true only when their test
        // holds.
        boolean z = false;
        // The id selects one of several merged lambda bodies.
        switch (i) {
            case 0:
                // Reduced motion uses timed specs of 120 for both enter and exit instead of the
                // ClMotion specs. The full path enters at Default speed, combined with an
                // effects-based enter, and exits at Fast speed.
                if (clMotion.reduced) {
                    EnterAnimation enter = Transitions.enter(AnimSpecs.timed(120, 6, null), 2);
                    ExitAnimation exit = Transitions.exit(AnimSpecs.timed(120, 6, null), 2);
                    transitionPair = new TransitionPair(enter, exit, new SizeChange(false, new DefinitionDispatcher(26)), 4);
                } else {
                    EnterAnimation enter2 = Transitions.enter(clMotion.spatialSpec(clMotionSpeed), 2).combine(Transitions.enterBy(clMotion.effectsSpec(clMotionSpeed), new ReleaseFeatureSelector(21)));
                    ExitAnimation exit2 = Transitions.exit(clMotion.spatialSpec(clMotionSpeed2), 2);
                    transitionPair = new TransitionPair(enter2, exit2, new SizeChange(false, new ComposeLambda5(clMotion, 6)), 4);
                }
                return transitionPair;
            case 1:
                ContentTransition transition = (ContentTransition) obj;
                // Cases 1, 4, 8 and the default case are the only ones that read obj; here it must
                // be a ContentTransition of LoungeTab values. Moving from a tab with ordinal 2 to
                // one with ordinal 0 gives 2 > 0, so the flag is true; moving from 0 to 2 leaves
                // it false.
                if (((LoungeTab) transition.initial()).ordinal() > ((LoungeTab) transition.target()).ordinal()) {
                    z = true;
                }
                return Objects2.transitionOf(clMotion.spatialRectSpec(z), clMotion.intOffsetSpec(z));
            case 2:
                return Objects2.transitionOf(clMotion.spatialRectSpec(true), clMotion.intOffsetSpec(true));
            case 3:
                // Reading the field makes sure its file class is initialized.
                StaticLocal onboardingLocal = OnboardingStepLayoutKt.stepShape;
                return Objects2.transitionOf(Transitions.enter(clMotion.spatialSpec(clMotionSpeed), 2), Transitions.exit(clMotion.spatialSpec(clMotionSpeed2), 2));
            case 4:
                ContentTransition transition2 = (ContentTransition) obj;
                // Same rule on Number states: going from 3 to 1 gives true, while going from 1 to
                // 3 or between equal values gives false. The comparison is evaluated once for each
                // spec.
                return Objects2.transitionOf(clMotion.spatialRectSpec(((Number) transition2.initial()).intValue() > ((Number) transition2.target()).intValue()), clMotion.intOffsetSpec(((Number) transition2.initial()).intValue() > ((Number) transition2.target()).intValue()));
            case 5:
                StaticLocal pauseLocal = PausePagePartsKt.pauseLocal;
                // Unlike cases 3 and 6, the exit here also uses Default speed rather than Fast.
                return Objects2.transitionOf(Transitions.enter(clMotion.spatialSpec(clMotionSpeed), 2), Transitions.exit(clMotion.spatialSpec(clMotionSpeed), 2));
            case 6:
                return Objects2.transitionOf(Transitions.enter(clMotion.spatialSpec(clMotionSpeed), 2), Transitions.exit(clMotion.spatialSpec(clMotionSpeed2), 2));
            case 7:
                return Objects2.transitionOf(clMotion.spatialRectSpec(true), clMotion.intOffsetSpec(true));
            case 8:
                // obj must be a Boolean here, and its value becomes the direction flag directly.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                Map map = SettingsNavBodyKt.settingsPageFlags;
                return Objects2.transitionOf(clMotion.spatialRectSpec(zBooleanValue), clMotion.intOffsetSpec(zBooleanValue));
            case 9:
                Set set = SettingsTopSceneKt.fullScreenPageIds;
                // defaultFloatSpec is combined with a Fast exit here, and with fastIntSpec in
                // cases 10 and 11.
                return Objects2.transitionOf(clMotion.defaultFloatSpec(), Transitions.exit(clMotion.spatialSpec(clMotionSpeed2), 2));
            case 10:
                return Objects2.transitionOf(clMotion.defaultFloatSpec(), clMotion.fastIntSpec());
            case 11:
                return Objects2.transitionOf(clMotion.defaultFloatSpec(), clMotion.fastIntSpec());
            default:
                ContentTransition transition3 = (ContentTransition) obj;
                // Only whether the initial state is null matters: any non-null initial makes the
                // flag true, and a null initial keeps it false.
                if (transition3.initial() != null) {
                    z = true;
                }
                return Objects2.transitionOf(clMotion.spatialRectSpec(z), clMotion.intOffsetSpec(z));
        }
    }
}
