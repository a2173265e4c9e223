/*
 * Composable wrapper that renders a settings route through a supplied three-argument content
 * lambda, in one of two shapes fixed by variant. Variant 0 creates a column node that fills its
 * parent and emits the route's content inside it. Any other variant treats the route as a page,
 * passes its boxed page id to the content lambda, and then emits the advanced-settings footer. In
 * both shapes the composer's change mask decides whether to run or to skip the group.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsKt;

public final class SettingsRouteContent implements Function2 {
    // 0: route content inside a filled column, otherwise page content followed by the advanced footer
    public final int variant;
    public final Function3 content;
    public final SettingsRoute route;

    public SettingsRouteContent(Function3 function3, SettingsRoute settingsRoute, int i) {
        this.variant = i;
        this.content = function3;
        this.route = settingsRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SettingsRoute settingsRoute = this.route;
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // variant never changes after construction, so one instance always renders the same shape.
        switch (this.variant) {
            case 0:
                SettingsConfig config = SettingsKt.config;
                // The low two bits of the mask decide execution, as in the other branch: a value
                // of 2 with bit 0 clear lets shouldExecute skip to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The column fills both dimensions of whatever space its parent offers.
                    Modifier fill = SizeModifiers.fillSize(EmptyModifier.INSTANCE, 1.0f);
                    ColumnPolicy columnPolicy = RowColumnLayout.measure(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    PersistentCompositionLocalMap l = composer.getCurrentCompositionLocalMap();
                    Modifier composed = DrawContextHelper.composed(composer, fill);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory nodeFactory = ComposeNodeSlots.factory;
                    // The node must be opened, created while inserting or reused otherwise, before
                    // the setters below. They write the measure policy, locals, key hash and
                    // modifier into the current node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, l);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
                    ComposeUtils.reconcile(ComposeNodeSlots.reconcileNode, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, composed);
                    // Called after the node is opened, so anything the lambda emits becomes the
                    // column's children; it receives the whole route, not a page id.
                    function3.invoke(settingsRoute, composer, 0);
                    // Closes the node opened by startReusableNode; skipping this would leave the
                    // group unbalanced.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                SettingsConfig config2 = SettingsKt.config;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The cast requires the route to be a Page in this variant; any other route
                    // throws ClassCastException. The page id is boxed because the lambda takes
                    // Object arguments.
                    function3.invoke(SettingsPageId.box(((SettingsRoute.Page) settingsRoute).pageId), composer, 0);
                    // Emitted straight after the page content with no wrapping node and a null
                    // first argument, so both land in the caller's layout one after the other.
                    AdvancedSettingsKt.SettingsAdvancedFooter(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
