/*
 * Operation that rewinds the context's group and slot cursors to the start and clears the node
 * count. It raises an error while an insert is in progress.
 */
package unnamed;

public final class ResetCursorStep extends BaseOp {
    public static final ResetCursorStep INSTANCE = new ResetCursorStep(0, 0, 3);

    public ResetCursorStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(ArgsFrame argsFrame, OpSink opSink, OpContext opContext, Channel channel, Callback callback) {
        if (opContext.insertCount != 0) {
            RuntimeErrors.raise("Cannot reset when inserting");
        }
        // Marks are recalculated before the cursors move. The group end is capacity minus gap
        // length, e.g. capacity 32 with gap 8 ends at 24.
        opContext.recalculateMarks();
        opContext.currentGroup = 0;
        opContext.currentGroupEnd = opContext.capacity() - opContext.groupGapLength;
        opContext.currentSlot = 0;
        opContext.currentSlotEnd = 0;
        opContext.nodeCount = 0;
    }
}
