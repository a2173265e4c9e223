/*
 * Holds a boolean that b, c and d all return unchanged, whatever event they receive. Kind records
 * which constructor built the object and only affects toString.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class FlagHolder implements lv7, tj3, uj3 {
    public static final FlagHolder TRUE_FLAG = new FlagHolder(true, 0);
    public static final FlagHolder FALSE_FLAG = new FlagHolder(false, 0);
    public final int kind;
    public boolean enabled;
    
    /**
     * Kind 6: enabled stays false; the application context goes to jp2, and builder.a is called
     * for the given looper and then for the main looper.
     */
    public FlagHolder(Context context, Looper looper, b98 builder) {
    	this.kind = 6;
    	context = context.getApplicationContext();
    	new jp2(context, 21);
    	builder.a(looper, null);
    	builder.a(Looper.getMainLooper(), null);
    }

    public FlagHolder(final l45 l45, final mm5 mm5) throws lm5 {
        this.kind = 3;
        final int a = mm5.a;
        final ByteBuffer b = mm5.b;
        // Only type values 6 and 3 pass the j45.n check.
        final boolean b2 = a == 6 || a == 3;
        j45.n(b2);
        // At most four bytes are copied, read through a read-only view so the source buffer's
        // position is left unchanged.
        final int min = Math.min(4, b.remaining());
        final byte[] array = new byte[min];
        b.asReadOnlyBuffer().get(array);
        final xu0 bits = new xu0(array, min);
        l45.getClass();
        // A set first bit leaves the flag off; otherwise two bits are read, and a further set bit
        // throws lm5, so enabled becomes true only when that bit is clear.
        if (bits.h()) {
            this.enabled = false;
            return;
        }
        final int i = bits.i(2);
        if (bits.h()) {
            if (i != 3 && i != 0) {
                bits.h();
            }
            bits.s();
            throw new lm5();
        }
        this.enabled = true;
    }

    public FlagHolder(final boolean enabled, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public void setEnabled(boolean flag) {
        if (this.enabled == flag) {
            return;
        }
        this.enabled = flag;
    }

    @Override public boolean b() {
        return enabled;
    }

    @Override public boolean c(ks7 event) {
        return enabled;
    }

    @Override public boolean d(ls7 event) {
        return enabled;
    }

    @Override
    public String toString() {
        switch(this.kind) {
        case 0:
            // Kind 0 prints the inverse of enabled as the expected value.
            return HashMixer.l(new StringBuilder("IncorrectFragmentation{expected="), !this.enabled, "}");
        default:
            return super.toString();
        }
    }
}
