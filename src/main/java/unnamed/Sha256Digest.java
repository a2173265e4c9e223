/*
 * Computes SHA-256: absorbWord reads big-endian 32-bit words into schedule[0..15], and the
 * sixteenth word triggers processBlock, which expands the schedule, runs 64 compression rounds and
 * adds the result into stateA..stateH. setBitLength puts the 64-bit message length into words 14
 * and 15, and doFinal writes the eight state words big-endian as 32 bytes before resetting. The
 * padding and final-block order is left to the base class's finish.
 */
package unnamed;

public final class Sha256Digest extends BaseDigest {
    /**
     * Counts the words buffered for the current block; it returns to 0 at each block boundary, so
     * between calls it stays within 0..15.
     */
    public int bufferedWords;
    /**
     * Holds 64 words: the first 16 are the message block, and processBlock fills the other 48 from
     * them.
     */
    public int[] schedule;
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    public int stateF;
    public int stateG;
    public int stateH;
    /**
     * These are the 64 SHA-256 round constants, one for each compression round, indexed in the
     * same order as the schedule words.
     */
    public static final int[] roundConstants = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};

    public Sha256Digest() {
        this(ServicePurpose.ANY);
    }

    /**
     * For each bit, y is chosen where x is 1 and z where x is 0; '&' binds tighter than '^', so
     * this reads (~x & z) ^ (y & x).
     */
    public static int choose(int x, int y, int z) {
        return (~x) & z ^ (y & x);
    }

    /**
     * Each output bit is 1 when at least two of the three input bits are 1.
     */
    public static int majority(int x, int y, int z) {
        return ((x ^ y) & z) | (x & y);
    }

    /**
     * Rotating left by 10 equals rotating right by 22, so this XORs right rotations by 2, 13 and
     * 22.
     */
    public static int upperSigma0(int x) {
        return ((x << 10) | (x >>> 22)) ^ (((x >>> 2) | (x << 30)) ^ ((x >>> 13) | (x << 19)));
    }

    /**
     * Rotating left by 7 equals rotating right by 25, so this XORs right rotations by 6, 11 and
     * 25.
     */
    public static int upperSigma1(int x) {
        return ((x << 7) | (x >>> 25)) ^ (((x >>> 6) | (x << 26)) ^ ((x >>> 11) | (x << 21)));
    }

    @Override
    public final DigestState copy() {
        // The copying constructor does not allocate the schedule, so it must be created here
        // before copyState, whose arraycopy would otherwise hit a null target.
        Sha256Digest digest = new Sha256Digest(this);
        digest.schedule = new int[64];
        digest.copyState(this);
        return digest;
    }

    @Override
    public final void copyFrom(DigestState state) {
        // Passing a state that is not a Sha256Digest throws ClassCastException.
        copyState((Sha256Digest) state);
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        // out must have 32 bytes free from outOff; the reset afterwards lets the same instance
        // start a new message.
        finish();
        CursorUtil.intToBigEndian(this.stateA, outOff, out);
        CursorUtil.intToBigEndian(this.stateB, outOff + 4, out);
        CursorUtil.intToBigEndian(this.stateC, outOff + 8, out);
        CursorUtil.intToBigEndian(this.stateD, outOff + 12, out);
        CursorUtil.intToBigEndian(this.stateE, outOff + 16, out);
        CursorUtil.intToBigEndian(this.stateF, outOff + 20, out);
        CursorUtil.intToBigEndian(this.stateG, outOff + 24, out);
        CursorUtil.intToBigEndian(this.stateH, outOff + 28, out);
        reset();
        return 32;
    }

    @Override
    public final void processBlock() {
        int[] words = this.schedule;
        // Expand the 16 message words into the 64-word schedule
        for (int i = 16; i <= 63; i++) {
            int w2 = words[i - 2];
            int sigma1 = ((w2 >>> 10) ^ (((w2 >>> 17) | (w2 << 15)) ^ ((w2 >>> 19) | (w2 << 13)))) + words[i - 7];
            int w15 = words[i - 15];
            words[i] = sigma1 + ((w15 >>> 3) ^ (((w15 >>> 7) | (w15 << 25)) ^ ((w15 >>> 18) | (w15 << 14)))) + words[i - 16];
        }
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        int e = this.stateE;
        int f = this.stateF;
        int g = this.stateG;
        int h = this.stateH;
        // t indexes both roundConstants and words; it moves up by 8 per iteration, so eight
        // iterations cover rounds 0..63.
        int t = 0;
        // Eight compression rounds per iteration, rotating the working variables by name
        for (int round = 0; round < 8; round++) {
            // Each round writes its new 'e' and 'a' values into fresh locals, and the last four
            // are written straight into h, d, g, c, f, b, e, a. After eight rounds the names match
            // their positions again, so no per-round shuffling of the eight variables is needed.
            int t1 = upperSigma1(e) + choose(e, f, g) + roundConstants[t] + words[t] + h;
            int e1 = d + t1;
            int a1 = upperSigma0(a) + majority(a, b, c) + t1;
            int t2 = upperSigma1(e1) + choose(e1, e, f) + roundConstants[t + 1] + words[t + 1] + g;
            int e2 = c + t2;
            int a2 = upperSigma0(a1) + majority(a1, a, b) + t2;
            int t3 = upperSigma1(e2) + choose(e2, e1, e) + roundConstants[t + 2] + words[t + 2] + f;
            int e3 = b + t3;
            int a3 = upperSigma0(a2) + majority(a2, a1, a) + t3;
            int t4 = upperSigma1(e3) + choose(e3, e2, e1) + roundConstants[t + 3] + words[t + 3] + e;
            int e4 = a + t4;
            int a4 = upperSigma0(a3) + majority(a3, a2, a1) + t4;
            int t5 = upperSigma1(e4) + choose(e4, e3, e2) + roundConstants[t + 4] + words[t + 4] + e1;
            h = a1 + t5;
            d = upperSigma0(a4) + majority(a4, a3, a2) + t5;
            int t6 = upperSigma1(h) + choose(h, e4, e3) + roundConstants[t + 5] + words[t + 5] + e2;
            g = a2 + t6;
            c = upperSigma0(d) + majority(d, a4, a3) + t6;
            int t7 = upperSigma1(g) + choose(g, h, e4) + roundConstants[t + 6] + words[t + 6] + e3;
            f = a3 + t7;
            b = upperSigma0(c) + majority(c, d, a4) + t7;
            int t8 = upperSigma1(f) + choose(f, g, h) + roundConstants[t + 7] + words[t + 7] + e4;
            e = a4 + t8;
            a = upperSigma0(b) + majority(b, c, d) + t8;
            t += 8;
        }
        // Adding the compressed values back into the chaining state wraps modulo 2^32, which is
        // how SHA-256 defines this addition.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
        this.stateE += e;
        this.stateF += f;
        this.stateG += g;
        this.stateH += h;
        // Only words 0..15 are zeroed, because 16..63 are recomputed from them for every block;
        // zeroed slots also act as padding for a short final block.
        this.bufferedWords = 0;
        for (int i = 0; i < 16; i++) {
            words[i] = 0;
        }
    }

    @Override
    public final void setBitLength(long bitLength) {
        // With 15 words buffered there is no room for the length in words 14 and 15, so that block
        // is processed first and the length goes into the following, zeroed block; 16 cannot occur
        // because absorbWord processes the block at 16.
        if (this.bufferedWords > 14) {
            processBlock();
        }
        int[] words = this.schedule;
        // The high 32 bits go into word 14 and the low 32 bits into word 15, which is big-endian
        // order.
        words[14] = (int) (bitLength >>> 32);
        words[15] = (int) bitLength;
    }

    @Override
    public final void absorbWord(int offset, byte[] in) {
        // Reads 4 bytes big-endian from offset; 16 words make a 64-byte block.
        this.schedule[this.bufferedWords] = CursorUtil.bigEndianToInt(offset, in);
        int count = this.bufferedWords + 1;
        this.bufferedWords = count;
        if (count == 16) {
            processBlock();
        }
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public final int getDigestSize() {
        return 32;
    }

    public final void copyState(Sha256Digest source) {
        super.copyState((BaseDigest) source);
        this.stateA = source.stateA;
        this.stateB = source.stateB;
        this.stateC = source.stateC;
        this.stateD = source.stateD;
        this.stateE = source.stateE;
        this.stateF = source.stateF;
        this.stateG = source.stateG;
        this.stateH = source.stateH;
        int[] words = source.schedule;
        // The whole source schedule is copied, so the target's schedule must already exist and be
        // at least as long.
        System.arraycopy(words, 0, this.schedule, 0, words.length);
        this.bufferedWords = source.bufferedWords;
    }

    public Sha256Digest(ServicePurpose purpose) {
        super(purpose);
        this.schedule = new int[64];
        // The schedule is allocated before reset because reset zeroes every schedule entry.
        DigestRegistry.register(this);
        ServiceRegistrar.checkConstraints();
        reset();
    }

    /**
     * Leaves the schedule and hash state unset; callers must allocate the schedule and call
     * copyState, as copy does.
     */
    public Sha256Digest(BaseDigest source) {
        super(source);
    }

    @Override
    public final void reset() {
        super.reset();
        // These are the standard SHA-256 initial hash values H0..H7 that every new message starts
        // from.
        this.stateA = 1779033703;
        this.stateB = -1150833019;
        this.stateC = 1013904242;
        this.stateD = -1521486534;
        this.stateE = 1359893119;
        this.stateF = -1694144372;
        this.stateG = 528734635;
        this.stateH = 1541459225;
        this.bufferedWords = 0;
        int i = 0;
        while (true) {
            int[] words = this.schedule;
            if (i == words.length) {
                return;
            }
            words[i] = 0;
            i++;
        }
    }
}
