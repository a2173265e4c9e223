/*
 * Builds six spring animation specs once, in the static initializer, through FlowUtils.spring, and
 * exposes them as static fields and through the SpringScheme getters. Each getter returns the same
 * cached object on every call, so callers share instances.
 */
package unnamed;

public final class SpringSpecs implements SpringScheme {
    public static final SpringSpecs INSTANCE;
    public static final ScrollSpec gentleSpring;
    public static final ScrollSpec slowSpring;
    public static final ScrollSpec softSpring;
    public static final ScrollSpec fastSpring;
    public static final ScrollSpec fastestSpring;
    public static final ScrollSpec noBounceSpring;

    static {
        SpringSpecs springSpecs = new SpringSpecs();
        INSTANCE = springSpecs;
        // All six specs pass the same trailing null and 4 and differ only in their first two
        // arguments. noBounceSpring and slowSpring both use 800 and differ only in the first
        // argument, 1.0 versus 0.6.
        gentleSpring = FlowUtils.spring(0.8f, 380.0f, null, 4);
        slowSpring = FlowUtils.spring(0.6f, 800.0f, null, 4);
        softSpring = FlowUtils.spring(0.8f, 200.0f, null, 4);
        fastSpring = FlowUtils.spring(1.0f, 1600.0f, null, 4);
        fastestSpring = FlowUtils.spring(1.0f, 3800.0f, null, 4);
        noBounceSpring = FlowUtils.spring(1.0f, 800.0f, null, 4);
    }

    @Override
    public final ScrollSpec slowSpring() {
        return SpringSpecs.slowSpring;
    }

    @Override
    public final ScrollSpec softSpring() {
        return SpringSpecs.softSpring;
    }

    @Override
    public final ScrollSpec noBounceSpring() {
        return SpringSpecs.noBounceSpring;
    }

    @Override
    public final ScrollSpec fastestSpring() {
        return SpringSpecs.fastestSpring;
    }

    @Override
    public final ScrollSpec gentleSpring() {
        return SpringSpecs.gentleSpring;
    }

    @Override
    public final ScrollSpec fastSpring() {
        return SpringSpecs.fastSpring;
    }
}
