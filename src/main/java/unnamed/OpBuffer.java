/*
 * Queue of recorded operations that are appended and later replayed in order against a target.
 * Each BaseOp declares how many int code slots and object values it uses, and append grows three
 * parallel arrays so the running totals fit. execute walks the ops with an ArgsFrame whose code
 * and value offsets advance by each op's sizes, then calls reset so the buffer can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class OpBuffer extends CertificateUtils {
    public BaseOp[] ops = new BaseOp[16];
    public int[] offsets = new int[16];
    public Object[] values = new Object[16];
    public int count;
    public int valueCount;
    public int codeLength;

    /**
     * Values are nulled up to valueCount so recorded objects are not retained. The int offsets are
     * left as they are because the counters are zeroed.
     */
    public final void reset() {
        this.count = 0;
        this.codeLength = 0;
        Arrays.fill(this.values, 0, this.valueCount, null);
        this.valueCount = 0;
    }

    public final void execute(CommandTarget commandTarget, OpContext opContext, Channel channel, Callback callback) {
        // An empty buffer skips replay but still resets.
        if (this.count != 0) {
            ArgsFrame frame = new ArgsFrame(this);
            OpBuffer buffer = (OpBuffer) frame.buffer;
            while (true) {
                BaseOp op = buffer.ops[frame.opIndex];
                Receiver receiver = op.receiver(frame);

                try {
                    op.execute(frame, commandTarget, opContext, channel, callback);
                } catch (Throwable error) {
                    // If a callback is present, context naming the receiver is attached to the
                    // throwable. It is rethrown in every case, and reset is not reached, so the
                    // buffer keeps its contents.
                    if (callback != null) {
                        ExceptionContext.attach(error, new DispatchAction(receiver, opContext, callback, 8));
                    }

                    throw error;
                }

                // Index and count are read after execute. Example: op A (codeLength 2, valueCount
                // 1) then op B (0, 1). After A, codeOffset becomes 2, valueOffset 1 and opIndex 1.
                // After B, index becomes 2, which is not below 2, so the loop ends.
                int index = frame.opIndex;
                int total = buffer.count;
                if (index >= total) {
                    break;
                }

                // Skip past the arguments of the operation that just ran.
                BaseOp current = buffer.ops[index];
                frame.codeOffset += current.codeLength;
                frame.valueOffset += current.valueCount;
                index++;
                frame.opIndex = index;
                if (index >= total) {
                    break;
                }
            }
        }

        this.reset();
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final void append(BaseOp op) {
        if (this.count == this.ops.length) {
            // Capacity doubles until it passes 1024, then grows by 1024 at a time, e.g. 16 to 32
            // and 2048 to 3072. ops needs only one more slot, so no minimum check is needed.
            int newCapacity = this.count + (this.count > 1024 ? 1024 : this.count);
            BaseOp[] newList = new BaseOp[newCapacity];
            System.arraycopy(this.ops, 0, newList, 0, this.count);
            this.ops = newList;
        }

        int dataSize = this.codeLength + op.codeLength;
        // Grows like ops but never below the needed size. Example: length 16, codeLength 14, an op
        // needing 40 gives dataSize 54; doubling gives only 32, so the capacity becomes 54.
        if (dataSize > this.offsets.length) {
            int newCapacity = this.offsets.length + (this.offsets.length > 1024 ? 1024 : this.offsets.length);
            if (newCapacity < dataSize) {
                newCapacity = dataSize;
            }

            int[] newList = new int[newCapacity];
            ArrayUtils.copy(0, 0, this.offsets.length, this.offsets, newList);
            this.offsets = newList;
        }

        int requiredValues = this.valueCount + op.valueCount;
        if (requiredValues > this.values.length) {
            int newCapacity = this.values.length + (this.values.length > 1024 ? 1024 : this.values.length);
            if (newCapacity < requiredValues) {
                newCapacity = requiredValues;
            }

            Object[] newList = new Object[newCapacity];
            System.arraycopy(this.values, 0, newList, 0, this.values.length);
            this.values = newList;
        }

        // The op is stored first, then the running totals grow by its declared sizes, which the
        // next append and execute rely on.
        this.ops[this.count++] = op;
        this.codeLength += op.codeLength;
        this.valueCount += op.valueCount;
    }
}
