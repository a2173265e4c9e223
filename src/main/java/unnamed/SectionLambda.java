/*
 * One callback class that stands in for three composable section calls. The constructor used fixes
 * switchId at 0, 1 or 2, and invoke casts the shared capture fields back to the types that
 * constructor received before calling the matching section function. Every call passes the
 * composer from the first argument and changed flags derived from intArg with its lowest bit set.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;

import java.util.Set;

public final class SectionLambda implements BinaryInvokable {
    public final int switchId;

    /**
     * switchId 0 holds the captures for the Discord section: two flags, a set, three no-argument
     * callbacks and a two-argument callback.
     */
    public SectionLambda(boolean flagA, boolean flagB, Set capture0, Function0 captureB, Function0 captureC, BinaryInvokable captureD, Function0 captureE, int intArg) {
        this.switchId = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.capture0 = capture0;
        this.captureB = captureB;
        this.captureC = captureC;
        this.captureD = captureD;
        this.captureE = captureE;
        this.intArg = intArg;
    }

    /**
     * switchId 1 holds the captures for the step section. captureE is listed before captureD here,
     * and invoke passes them in that same order.
     */
    public SectionLambda(StateHolder3 capture0, boolean flagA, Function0 captureB, Function0 captureC, boolean flagB, Function0 captureE, Function0 captureD, int intArg) {
        this.switchId = 1;
        this.capture0 = capture0;
        this.flagA = flagA;
        this.captureB = captureB;
        this.captureC = captureC;
        this.flagB = flagB;
        this.captureE = captureE;
        this.captureD = captureD;
        this.intArg = intArg;
    }

    /**
     * switchId 2 holds the captures for the draw-state section, where captureB, captureC and
     * captureE hold the draw state, text state and shape.
     */
    public SectionLambda(ActionChain capture0, boolean flagA, boolean flagB, DrawState captureB, BinaryInvokable captureD, TextState captureC, Shape captureE, int intArg) {
        this.switchId = 2;
        this.capture0 = capture0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.captureB = captureB;
        this.captureD = captureD;
        this.captureC = captureC;
        this.captureE = captureE;
        this.intArg = intArg;
    }

    public final boolean flagA;
    public final boolean flagB;
    public final Object captureB;
    public final Object captureC;
    public final Object capture0;
    /**
     * Typed as AnyFunction so it can hold both the Function0 and the BinaryInvokable captures.
     */
    public final AnyFunction captureD;
    public final Object captureE;
    public final int intArg;

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.switchId) {
            case 0: {
                Set set = (Set) this.capture0;
                Function0 first = (Function0) this.captureB;
                Function0 second = (Function0) this.captureC;
                BinaryInvokable callback = (BinaryInvokable) this.captureD;
                Function0 third = (Function0) this.captureE;
                // The second argument is only type-checked as an Integer; its value is not used.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // ORing in 1 sets the lowest bit before conversion; for an intArg of 6, flagsOf
                // receives 7.
                int changed = ChangedFlags.flagsOf(this.intArg | 1);
                DiscordSectionKt.discordSection(this.flagA, this.flagB, set, first, second, callback, third, composer, changed);
                return unit;
            }
            case 1: {
                StateHolder3 state = (StateHolder3) this.capture0;
                Function0 first = (Function0) this.captureB;
                Function0 second = (Function0) this.captureC;
                Function0 third = (Function0) this.captureE;
                Function0 fourth = (Function0) this.captureD;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = ChangedFlags.flagsOf(this.intArg | 1);
                StepSections.stepSection(state, this.flagA, first, second, this.flagB, third, fourth, composer, changed);
                return unit;
            }
            // Reached for switchId 2, the only other value any constructor assigns.
            default: {
                ActionChain chain = (ActionChain) this.capture0;
                DrawState drawState = (DrawState) this.captureB;
                BinaryInvokable callback = (BinaryInvokable) this.captureD;
                TextState textState = (TextState) this.captureC;
                Shape shape = (Shape) this.captureE;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ChangedFlags.flagsOf(this.intArg | 1);
                DrawStateSections.drawStateSection(chain, this.flagA, this.flagB, drawState, callback, textState, shape, composer, changed);
                return unit;
            }
        }
    }
}
