/*
 * Builds a sequence result node from up to three parts in a fixed order: primary first, then
 * secondary and tertiary only when they are set.
 */
package unnamed;

public final class ChainedRequest extends ShapeRequestBase {
    public RequestPart primary;
    public RequestPart secondary;
    public RequestPart tertiary;

    @Override
    public final ResultNode toResultNode() {
        PartList partList = new PartList(3, 0);
        // primary is added without a null check, unlike the two later parts.
        partList.add(this.primary);
        RequestPart part = this.secondary;
        if (part != null) {
            partList.add(part);
        }
        RequestPart part2 = this.tertiary;
        if (part2 != null) {
            partList.add(part2);
        }
        SequenceNode sequenceNode = new SequenceNode(partList, false);
        sequenceNode.encodedLength = -1;
        return sequenceNode;
    }
}
