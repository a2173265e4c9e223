/*
 * Adds one item per element of a source to a content holder. invoke first counts the elements,
 * using size() when the source is a Collection and otherwise stepping through it. It then
 * registers that many items with a composable lambda wrapped around a TitledPanelContent built
 * from every captured field.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIndexedAction implements UnaryCallback {
    public final ValueSource2 items;
    public final SectionParams context;
    public final Function0 onFirst;
    public final Function0 onRest;
    public final int depth;
    public final FocusListener mode;
    public final int limit;
    public final UnaryCallback transform;
    public final SectionStyle policy;
    public final SectionOptions options;

    public CollectionIndexedAction(ValueSource2 items, SectionParams context, Function0 onFirst, Function0 onRest, int depth, FocusListener mode, int limit, UnaryCallback transform, SectionStyle policy, SectionOptions options) {
        this.items = items;
        this.context = context;
        this.onFirst = onFirst;
        this.onRest = onRest;
        this.depth = depth;
        this.mode = mode;
        this.limit = limit;
        this.transform = transform;
        this.policy = policy;
        this.options = options;
    }

    @Override
    public final Object invoke(Object scope) {
        ContentHolder2 holder = (ContentHolder2) scope;
        ValueSource2 items = this.items;
        int count;
        // Count by iterating when the source is not a Collection
        if (!((Object) items instanceof Collection)) {
            Iterator iterator = items.iterator();
            count = 0;
            while (true) {
                // The iterator is read through StepIterator's hasMore field rather than through
                // hasNext().
                StepIterator stepIterator = (StepIterator) iterator;
                if (!stepIterator.hasMore) {
                    break;
                }
                stepIterator.next();
                // Counting past Integer.MAX_VALUE wraps to a negative number, which stops counting
                // with an overflow error instead of returning a wrong count.
                if (++count < 0) {
                    CollectionErrors.throwCountOverflow();
                    throw null;
                }
            }
        } else {
            count = ((Collection) (Object) items).size();
        }
        // Each item's content receives the full source and settings; the count only tells the
        // holder how many items to create.
        TitledPanelContent content = new TitledPanelContent(items, context, onFirst, onRest, depth, mode, limit, transform, policy, options);
        ContentHolder2.addItems(holder, count, null, new ComposableLambda2(content, true, -1895584772), 14);
        return UnitValue.INSTANCE;
    }
}
