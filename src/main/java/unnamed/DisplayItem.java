/*
 * Immutable message holding a label with start and end integers fixed at construction.
 */
package unnamed;

public final class DisplayItem extends BaseMessage
{
    public final String label;
    public final int start;
    public final int end;

    public DisplayItem(String label0, int start0, int end0) {
        super();
        label = label0;
        start = start0;
        end = end0;
    }

}
