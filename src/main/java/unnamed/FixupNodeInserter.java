/*
 * Applies a FixupList's recorded operations through a writer opened on a NodeContextHolder, then
 * moves the result into the current OpContext. Arguments come from the frame: slot 0 holds the
 * receiver, slot 1 the holder and slot 2 the list. The writer is closed before the move, and the
 * move is bracketed by beginInsert and endInsert.
 */
package unnamed;

public final class FixupNodeInserter extends BaseOp {
    public static final FixupNodeInserter DEFAULT;

    public FixupNodeInserter(final int i, final int i1, final int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(final ArgsFrame argsFrame, final CommandTarget commandTarget, final OpContext opContext, final RememberTracker rememberTracker, final ReorderLookup reorderLookup) {
        final NodeContextHolder nodeContextHolder = (NodeContextHolder) argsFrame.getObject(1);
        final Receiver receiver = (Receiver) argsFrame.getObject(0);
        final FixupList list = (FixupList) argsFrame.getObject(2);
        final OpContext i = nodeContextHolder.openWriter();
        try {
            SettingsKey key;
            // A SettingsKey is built only when a reorder lookup is given; otherwise the operations
            // run with a null key.
            if (reorderLookup != null) {
                key = new SettingsKey(15, reorderLookup, opContext);
            }
            else {
                key = null;
            }
            // Leftover pending operations are only logged, and the recorded operations still run.
            if (!list.pendingOperations.isEmpty()) {
                Logger2.error("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            list.operations.executeAll(commandTarget, i, rememberTracker, key);
        }
        catch (Throwable e) {
            // the writer is closed without normalizing when the fixups fail
            i.close(false);
            throw e;
        }
        i.close(true);
        opContext.beginInsert();
        // The receiver's index within the holder selects what is moved.
        opContext.moveFrom(nodeContextHolder, nodeContextHolder.indexOf(receiver));
        opContext.endInsert();
    }

    static {
        DEFAULT = new FixupNodeInserter(0, 3, 1);
    }
}
