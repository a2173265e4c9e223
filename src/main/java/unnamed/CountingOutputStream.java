/*
 * Accepts bytes without storing them and only adds up how many were written, so output size can be
 * measured without keeping the output.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long bytesWritten;

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        long j = i2;
        // Rejects a negative offset or count, an offset past the array, and an end past the array
        // or overflowing int (i3 < 0), before anything is counted.
        if (i >= 0 && i <= bArr.length && j >= 0) {
            int i3 = i + i2;
            if (i3 <= bArr.length && i3 >= 0) {
                this.bytesWritten += j;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(byte[] bArr) {
        // A null array fails here on length; no bounds apply because the whole array counts.
        this.bytesWritten = bArr.length + this.bytesWritten;
    }

    @Override
    public final void write(int i) {
        this.bytesWritten++;
    }
}
