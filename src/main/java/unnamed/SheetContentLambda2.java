/*
 * Renders one of three sheet bodies chosen by variant: the browse find sheet (0), a lounge content
 * shelf (1), or the theme color picker panel (any other value; its constructor sets 2). Each
 * constructor fixes the variant and fills four untyped capture slots plus index and items. invoke
 * casts the slots back according to the same variant, so a constructor and its case must agree on
 * what each slot holds. Every case reads the composer from the second argument and returns cx8.a.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;

import java.util.List;

public final class SheetContentLambda2 implements q83 {

    /**
     * Set by the constructors to 2, 1 or 0, and final afterwards.
     */
    public final int variant;
    public final int index;
    /**
     * The four capture slots hold different types for each variant; each constructor fixes the
     * mapping.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final List items;
    public final Object fourthCapture;

    /**
     * Picker variant: the first and third slots hold the two e83 actions, the second the title
     * string, the fourth the option list.
     */
    public SheetContentLambda2(int i, e83 primaryAction, String title, e83 secondaryAction, List list, List options) {
        this.variant = 2;
        this.index = i;
        this.firstCapture = primaryAction;
        this.secondCapture = title;
        this.thirdCapture = secondaryAction;
        this.items = list;
        this.fourthCapture = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        c85 modifier = c85.b;
        int index = this.index;
        cx8 unit = cx8.a;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (variant) {
            case 0: {
                FindSheetState state = (FindSheetState) second;
                e83 primaryAction = (e83) first;
                FindSheetActions actions = (FindSheetActions) fourth;
                e83 secondaryAction = (e83) third;
                wn scope = (wn) obj;
                tc3 composer = (tc3) obj2;
                ((Integer) obj3).getClass();
                scope.getClass();
                // Reuses the focus target stored in the composer slot, creating one with ko0.d
                // only while the slot holds the empty marker ha1.a. ClFocusOnOpen gets that same
                // target.
                Object remembered = composer.N();
                vl0 empty = ha1.a;
                b23 focusTarget = (b23) (remembered == empty ? ko0.d(composer) : remembered);
                ClKeysKt.ClFocusOnOpen(focusTarget, composer, 6);
                String title = v55.H(2131886676, composer);
                Context context = (Context) composer.j(jg.b);
                boolean contextChanged = composer.h(context);
                Object handler = composer.N();
                // The context handler is rebuilt and stored again when composer.h reports a new
                // context or the slot is still empty, so a changed Context gets a fresh handler.
                if (contextChanged || handler == empty) {
                    handler = new FindSheetContextLambda(context, 0);
                    composer.m0(handler);
                }
                p83 contextHandler = (p83) handler;
                // The sort label follows state.sortType through its string resource.
                String sortLabel = v55.H(ModelResourcesKt.sortTypeStringRes(state.sortType), composer);
                t08 themeLocal = tz4.b;
                // Colors and shape come from the pz4 theme value read through tz4.b: container
                // color G, content color q, shape c.e.
                e51 colors = ((pz4) composer.j(themeLocal)).a;
                xi1 shape = ((pz4) composer.j(themeLocal)).c.e;
                long containerColor = colors.G;
                long contentColor = colors.q;
                // The surface is tagged browseMenu and hosts FindSheetContentLambda. That lambda
                // receives the state, items, title, handler, sort label, both actions, the focus
                // target and index.
                z68.a(ul6.Y(vs7.q(modifier, 320.0F), "browseMenu"), shape, containerColor, contentColor, 0.0F, 6.0F, null,
                        mq1.Q(176981623, new FindSheetContentLambda(state, this.items, title, contextHandler, sortLabel, primaryAction, actions, focusTarget, this.index, secondaryAction), composer),
                        composer, 12779526, 80);
                return unit;
            }
            case 1: {
                o81 content = (o81) second;
                LoungeMetrics metrics = (LoungeMetrics) first;
                String selectedKey = (String) third;
                LoungeCard card = (LoungeCard) fourth;
                wg4 scope = (wg4) obj;
                tc3 composer = (tc3) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // Content is emitted only when composer.S accepts the flag test; otherwise
                // composer.V() is called and nothing is drawn.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // The shelf key combines index with the apps: prefix. Only index 0 gets a
                    // resource label; other shelves pass a null label inside an empty c0/q group.
                    String key = mx7.g(index, "apps:");
                    LoungeCard noCard = null;
                    String label;
                    if (index == 0) {
                        label = ko0.k(composer, 235721848, 2131887009, composer, false);
                    } else {
                        composer.c0(-1282511826);
                        composer.q(false);
                        label = null;
                    }
                    // A shelf is selected when selectedKey equals its key. Only the selected shelf
                    // receives card; the others get null.
                    boolean selected = m44.v(selectedKey, key);
                    LoungeCard shownCard = m44.v(selectedKey, key) ? card : noCard;
                    LoungeContentKt.ContentShelf(label, key, this.items, content, metrics, selected, shownCard, composer, 2097152);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                e83 primaryAction = (e83) first;
                String title = (String) second;
                e83 secondaryAction = (e83) third;
                List options = (List) fourth;
                ki0 scope = (ki0) obj;
                tc3 composer = (tc3) obj2;
                int changed = (Integer) obj3;
                ClSliderSpec clSliderSpec = ThemeColorPickerDialogKt.labeledSliderSpec;
                pd0 centerAlignment = ag2.k0;
                scope.getClass();
                Integer childFlags = 6;
                // When neither flag 2 nor flag 4 is set yet, this records 4 if composer.f reports
                // the scope as changed and 2 otherwise. The later 0x13 test then decides between
                // rendering and calling V().
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                    // side-by-side layout once the available height reaches 420
                    int wideLayout = da2.a(scope.c(), 420.0F) >= 0 ? 1 : 0;
                    ru columnSpacing = new ru(16.0F, true, new cd2(12));
                    od0 startAlignment = ag2.m0;
                    r51 columnPolicy = p51.a(columnSpacing, startAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    k46 locals = composer.l();
                    f85 columnModifier = jy.M(composer, modifier);
                    ba1.d.getClass();
                    jb1 nodeFactory = aa1.b;
                    // Opens the outer column node. g0 starts it; k inserts a new node from aa1.b
                    // when composer.S is true, and p0 is used otherwise. The yz4 setters then
                    // apply policy, locals, hash, key and modifier in that order. The row and
                    // inner column below repeat this sequence, and the block ends with
                    // composer.q(true).
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    vl setPolicy = aa1.f;
                    yz4.v(setPolicy, composer, columnPolicy);
                    vl setLocals = aa1.e;
                    yz4.v(setLocals, composer, locals);
                    Integer hash = hashCode;
                    vl setHash = aa1.g;
                    yz4.v(setHash, composer, hash);
                    lf setKey = aa1.h;
                    yz4.u(setKey, composer);
                    vl setModifier = aa1.d;
                    yz4.v(setModifier, composer, columnModifier);
                    t08 themeLocal = tz4.b;
                    // The swatch modifier starts from p93.h with the theme shape c.e and gets its
                    // color from m44.f(index) with p90.y. It is then passed through hd1.V with
                    // 1.0, theme color a.B and shape c.e, and tagged theme-color-swatch.
                    f85 swatch = ul6.Y(hd1.V(mc9.j(p93.h(modifier, ((pz4) composer.j(themeLocal)).c.e), m44.f(index), p90.y), 1.0F,
                            ((pz4) composer.j(themeLocal)).a.B, ((pz4) composer.j(themeLocal)).c.e), "theme-color-swatch");
                    // ThemeSwatchLambda gets index, both actions and the title. The wide layout
                    // places it in a weighted column beside the swatch; the narrow layout invokes
                    // it right after the swatch.
                    o81 swatchContent = mq1.Q(-1856559597, new ThemeSwatchLambda(index, primaryAction, title, secondaryAction), composer);
                    if (wideLayout != 0) {
                        composer.c0(-1583063572);
                        // Wide layout: a centered row with spacing 20 splits the swatch and the
                        // controls column by weights 0.35 and 0.65.
                        py6 rowPolicy = oy6.a(new ru(20.0F, true, new cd2(12)), centerAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.T);
                        k46 rowLocals = composer.l();
                        f85 rowModifier = jy.M(composer, modifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(setPolicy, composer, rowPolicy);
                        yz4.v(setLocals, composer, rowLocals);
                        ko0.t(rowHash, composer, setHash, composer, setKey);
                        yz4.v(setModifier, composer, rowModifier);
                        float previewWeight = 0.35F;
                        // Weights must be greater than zero and are capped at Float.MAX_VALUE;
                        // j04.a reports a non-positive weight.
                        if (!(0.35F > 0.0)) {
                            j04.a("invalid weight; must be greater than zero");
                        }
                        yh0.a(vs7.c(vs7.g(swatch.f(new lf4(0.35F > Float.MAX_VALUE ? Float.MAX_VALUE : previewWeight, true)),
                                160.0F, 0.0F, 2), 1.0F), composer, 0);
                        if (!(0.65F > 0.0)) {
                            j04.a("invalid weight; must be greater than zero");
                        }
                        lf4 controlsWeight = new lf4(0.65F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.65F, true);
                        r51 controlsPolicy = p51.a(xx5.c, startAlignment, composer, 0);
                        int controlsHash = Long.hashCode(composer.T);
                        k46 controlsLocals = composer.l();
                        f85 controlsModifier = jy.M(composer, controlsWeight);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        yz4.v(setPolicy, composer, controlsPolicy);
                        yz4.v(setLocals, composer, controlsLocals);
                        ko0.t(controlsHash, composer, setHash, composer, setKey);
                        yz4.v(setModifier, composer, controlsModifier);
                        dc8.v(swatchContent, composer, childFlags, true, true);
                        composer.q(false);
                    } else {
                        // Narrow layout: the swatch goes through vs7.e with 1.0 and vs7.f with 56,
                        // then the swatch content is invoked in the same column with flags 6.
                        composer.c0(-1582759524);
                        yh0.a(vs7.f(vs7.e(swatch, 1.0F), 56.0F), composer, 0);
                        swatchContent.invoke(composer, childFlags);
                        composer.q(false);
                    }
                    ru itemSpacing = new ru(6.0F, true, new cd2(12));
                    ru lineSpacing = new ru(8.0F, true, new cd2(12));
                    // Both layouts end with hg.c showing ThemeColorOptionsLambda with items,
                    // options, index and the primary action, using spacings 6 and 8.
                    hg.c(h35.O(vs7.e(modifier, 1.0F), 6.0F, 0.0F, 2), itemSpacing, lineSpacing, centerAlignment, 0, 0,
                            mq1.Q(-2022786370, new ThemeColorOptionsLambda(this.items, options, index, primaryAction), composer), composer, 1576368, 48);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    /**
     * Lounge variant: the second slot holds the shelf content, the first the LoungeMetrics, the
     * third the selected key, the fourth the card.
     */
    public SheetContentLambda2(int i, List list, o81 content, LoungeMetrics metrics, String selectedKey, LoungeCard card) {
        this.variant = 1;
        this.index = i;
        this.items = list;
        this.secondCapture = content;
        this.firstCapture = metrics;
        this.thirdCapture = selectedKey;
        this.fourthCapture = card;
    }

    /**
     * Find variant: the second slot holds the FindSheetState, the first and third the two e83
     * actions, the fourth the FindSheetActions.
     */
    public SheetContentLambda2(FindSheetState state, List list, e83 primaryAction, FindSheetActions actions, int i, e83 secondaryAction) {
        this.variant = 0;
        this.secondCapture = state;
        this.items = list;
        this.firstCapture = primaryAction;
        this.fourthCapture = actions;
        this.index = i;
        this.thirdCapture = secondaryAction;
    }
}
