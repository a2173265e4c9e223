/*
 * Sink wrapper that forwards write, close and flush to a delegate and reports each IOException to
 * onError instead of throwing it. Any reported failure sets failed. After that, writes skip their
 * bytes in the source, so callers can keep writing without seeing errors.
 */
package unnamed;

import java.io.IOException;

public final class FailSafeSink extends ForwardingSink {
    public final DispatchFunction onError;
    public boolean failed;

    public FailSafeSink(Sink delegate, DispatchFunction onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void write(Buffer2 source, long count) {
        if (this.failed) {
            // The bytes are consumed so the caller's buffer still advances as if they had been
            // written.
            source.skip(count);
            return;
        }

        try {
            delegate.write(source, count);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            // A failed close or flush also sets failed, so any later write discards its data.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
