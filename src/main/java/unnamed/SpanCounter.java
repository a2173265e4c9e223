/*
 * Operation that walks the group table in opContext from the current group forward to an anchor
 * group, counting nodes, and stores the tally in an IntBox. It first counts the groups that come
 * before the current one inside the nearest enclosing node group. It then advances group by group,
 * entering each group that isInGroup reports as holding the anchor and skipping the others while
 * adding their node counts. Entering a group that has a particular flag bit set moves
 * commandTarget down to that group's node and restarts the tally. The anchor must lie strictly
 * after the current group, and the walk must stop exactly on it.
 */
package unnamed;

public final class SpanCounter extends BaseOp {
    public static final SpanCounter INSTANCE = new SpanCounter(0, 2, 1);

    @Override
    public final void execute(ArgsFrame argsFrame, CommandTarget commandTarget, OpContext opContext, Channel channel, Callback callback) {
        IntBox result = (IntBox) argsFrame.argument(0);
        int anchor = opContext.anchorIndex((Receiver) argsFrame.argument(1));
        // An anchor at or before the current group fails this check.
        if (opContext.currentGroup >= anchor) {
            RuntimeChecks.fail("Check failed");
        }
        IdGenerator.moveToParent(opContext, commandTarget, anchor);
        int i = opContext.currentGroup;
        // walk up to the nearest enclosing node group
        int i2 = opContext.parent;
        while (i2 >= 0 && !opContext.isNode(i2)) {
            i2 = opContext.parentOf(opContext.groups, i2);
        }
        // Starts just past that node group, or at 0 when no node group is found and i2 ends at -1.
        int i3 = i2 + 1;
        int count = 0;
        while (i3 < i) {
            if (opContext.isInGroup(i, i3)) {
                if (opContext.isNode(i3)) {
                    // Stepping into a node group restarts the tally, so only groups inside the
                    // innermost enclosing node are counted.
                    count = 0;
                }
                i3++;
            } else {
                // A node adds 1, while any other group adds its nodeCount and is skipped whole by
                // its groupSize.
                count += opContext.isNode(i3) ? 1 : opContext.nodeCount(i3);
                i3 += opContext.groupSize(i3);
            }
        }
        while (true) {
            int i4 = opContext.currentGroup;
            if (i4 >= anchor) {
                // Overshooting the anchor fails the check; landing exactly on it stores the tally.
                if (i4 != anchor) {
                    RuntimeChecks.fail("Check failed");
                }
                result.value = count;
                return;
            }
            if (opContext.isInGroup(anchor, i4)) {
                int i5 = opContext.currentGroup;
                // Tests one flag bit in the second of the group's five ints; for example, group
                // address 3 reads slot 16.
                if (i5 < opContext.currentGroupEnd && (opContext.groups[(opContext.groupAddress(i5) * 5) + 1] & 1073741824) != 0) {
                    commandTarget.down(opContext.nodeAt(opContext.currentGroup));
                    count = 0;
                }
                opContext.startGroup();
            } else {
                // skipGroup returns the node count of the group it passes over, which is added to
                // the tally.
                count += opContext.skipGroup();
            }
        }
    }

    public SpanCounter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
