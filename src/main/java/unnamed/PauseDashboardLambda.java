/*
 * Callback that fills a FitLayoutScope with pause-dashboard slots by forwarding its captured state
 * to PauseDashboardKt.addFitSlots. The constructor stores a party pause summary and six FitSpec
 * and ComposableLambda2 pairs, for header, title, subtitle, body, footer and action. It also
 * stores three flags placed beside the subtitle, body and action pairs, and the scope held in
 * density. invoke takes the FitLayoutScope and returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutScope;
import com.k2.consolelauncher.core.presentation.components.layout.FitSpec;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;

import java.util.Set;

public final class PauseDashboardLambda implements UnaryCallback {

    public final int kind;
    /**
     * Named density, but it holds the BoxWithConstraintsScopeImpl whose c() supplies the last
     * argument to addFitSlots.
     */
    public final BoxWithConstraintsScopeImpl density;
    public final PartyPauseSummary summary;
    public final FitSpec headerSpec;
    public final ComposableLambda2 headerModifier;
    public final FitSpec titleSpec;
    public final ComposableLambda2 titleModifier;
    /**
     * Forwarded next to the subtitle pair; hasBody and hasAction sit the same way beside the body
     * and action pairs.
     */
    public final boolean hasSubtitle;
    public final FitSpec subtitleSpec;
    public final ComposableLambda2 subtitleModifier;
    public final boolean hasBody;
    public final FitSpec bodySpec;
    public final ComposableLambda2 bodyModifier;
    public final FitSpec footerSpec;
    public final ComposableLambda2 footerModifier;
    public final boolean hasAction;
    public final FitSpec actionSpec;
    public final ComposableLambda2 actionModifier;

    /**
     * The arguments come in the order addFitSlots takes them. The final int is stored as kind and
     * is not forwarded.
     */
    public PauseDashboardLambda(BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl, PartyPauseSummary partyPauseSummary, FitSpec fitSpec, ComposableLambda2 composableLambda2, FitSpec fitSpec2, ComposableLambda2 composableLambda22, boolean z, FitSpec fitSpec3, ComposableLambda2 composableLambda23, boolean z2, FitSpec fitSpec4, ComposableLambda2 composableLambda24, FitSpec fitSpec5, ComposableLambda2 composableLambda25, boolean z3, FitSpec fitSpec6, ComposableLambda2 composableLambda26, int i) {
        this.kind = i;
        this.density = boxWithConstraintsScopeImpl;
        this.summary = partyPauseSummary;
        this.headerSpec = fitSpec;
        this.headerModifier = composableLambda2;
        this.titleSpec = fitSpec2;
        this.titleModifier = composableLambda22;
        this.hasSubtitle = z;
        this.subtitleSpec = fitSpec3;
        this.subtitleModifier = composableLambda23;
        this.hasBody = z2;
        this.bodySpec = fitSpec4;
        this.bodyModifier = composableLambda24;
        this.footerSpec = fitSpec5;
        this.footerModifier = composableLambda25;
        this.hasAction = z3;
        this.actionSpec = fitSpec6;
        this.actionModifier = composableLambda26;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // The scope is read once into a local that both branches use.
        BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = this.density;
        // Both branches perform the same steps, so kind does not change which slots are added.
        switch (this.kind) {
            case 0:
                FitLayoutScope fitLayoutScope = (FitLayoutScope) obj;
                Set set = PauseDashboardKt.compactLevels;
                // getClass throws NullPointerException when invoke receives null, before any slot
                // is added.
                fitLayoutScope.getClass();
                // Every captured value goes through unchanged. Only the last argument is computed,
                // from density.c(), and it is evaluated on each invoke rather than at
                // construction.
                PauseDashboardKt.addFitSlots(fitLayoutScope, this.summary, this.headerSpec, this.headerModifier, this.titleSpec, this.titleModifier, this.hasSubtitle, this.subtitleSpec, this.subtitleModifier, this.hasBody, this.bodySpec, this.bodyModifier, this.footerSpec, this.footerModifier, this.hasAction, this.actionSpec, this.actionModifier, boxWithConstraintsScopeImpl.c());
                return unitValue;
            default:
                FitLayoutScope fitLayoutScope2 = (FitLayoutScope) obj;
                Set set2 = PauseDashboardKt.compactLevels;
                fitLayoutScope2.getClass();
                PauseDashboardKt.addFitSlots(fitLayoutScope2, this.summary, this.headerSpec, this.headerModifier, this.titleSpec, this.titleModifier, this.hasSubtitle, this.subtitleSpec, this.subtitleModifier, this.hasBody, this.bodySpec, this.bodyModifier, this.footerSpec, this.footerModifier, this.hasAction, this.actionSpec, this.actionModifier, boxWithConstraintsScopeImpl.c());
                return unitValue;
        }
    }
}
