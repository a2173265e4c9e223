/*
 * Delegates submitList to the wrapped BaseProducer, but only after requireOpen has run its check
 * on this instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSubmitter extends TitledBase {
    public final void submitList(ArrayList list) {
        requireOpen();
        ((BaseProducer) this.delegate).submitList(list);
    }

    public ListSubmitter(BaseProto baseProto) {
        super(baseProto);
    }
}
