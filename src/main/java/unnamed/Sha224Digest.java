/*
 * SHA-224 digest built on a 32-bit compression over 16-word blocks. processWord fills the block
 * buffer and compresses it once 16 words arrive. processLength puts the 64-bit message length into
 * words 14 and 15, compressing first if those slots are taken. doFinal runs the base finishing
 * step, writes seven of the eight state words as 28 bytes, then resets. copy and copyFrom clone
 * the full mid-block state, so a digest can branch partway through a message.
 */
package unnamed;

public final class Sha224Digest extends BaseDigest {
   /**
    * One constant per compression round; t indexes entries 0 to 63 in processBlock.
    */
   public static final int[] ROUND_CONSTANTS = new int[]{
      1116352408,
      1899447441,
      -1245643825,
      -373957723,
      961987163,
      1508970993,
      -1841331548,
      -1424204075,
      -670586216,
      310598401,
      607225278,
      1426881987,
      1925078388,
      -2132889090,
      -1680079193,
      -1046744716,
      -459576895,
      -272742522,
      264347078,
      604807628,
      770255983,
      1249150122,
      1555081692,
      1996064986,
      -1740746414,
      -1473132947,
      -1341970488,
      -1084653625,
      -958395405,
      -710438585,
      113926993,
      338241895,
      666307205,
      773529912,
      1294757372,
      1396182291,
      1695183700,
      1986661051,
      -2117940946,
      -1838011259,
      -1564481375,
      -1474664885,
      -1035236496,
      -949202525,
      -778901479,
      -694614492,
      -200395387,
      275423344,
      430227734,
      506948616,
      659060556,
      883997877,
      958139571,
      1322822218,
      1537002063,
      1747873779,
      1955562222,
      2024104815,
      -2067236844,
      -1933114872,
      -1866530822,
      -1538233109,
      -1090935817,
      -965641998
   };
   /**
    * Together with stateA and stateH, these are the eight chaining words. stateH feeds compression
    * but is never written out.
    */
   public int stateB;
   public int stateC;
   public int stateD;
   public int stateE;
   public int stateF;
   public int stateG;
   public int stateH;
   public int stateA;
   /**
    * Entries 0 to 15 hold the current block, and entries 16 to 63 are rebuilt by the expansion on
    * each block.
    */
   public int[] schedule;
   /**
    * Counts the words buffered in the current block, from 0 to 15. It wraps to 0 whenever
    * processBlock runs.
    */
   public int bufferOffset;

   public Sha224Digest(ServicePurpose purpose) {
      super(purpose);
      this.schedule = new int[64];
      DigestRegistrar.register(this);
      DigestSupport.init();
      // reset allocates nothing, so the schedule must exist before this call.
      this.reset();
   }

   @Override
   public final String getAlgorithmName() {
      return "SHA-224";
   }

   @Override
   public final int getDigestSize() {
      return 28;
   }

   @Override
   public final void processWord(int word, byte[] input) {
      this.schedule[this.bufferOffset] = CursorUtil.readInt(word, input);
      // The 16th word brings the count to 16, and the block is compressed at once.
      if (++this.bufferOffset == 16) {
         this.processBlock();
      }
   }

   @Override
   public final void processLength(long bitLength) {
      // With 15 words buffered, the length would overwrite data. So that block is compressed
      // first, and the length goes into the fresh, zeroed block.
      if (this.bufferOffset > 14) {
         this.processBlock();
      }

      // The high half goes in word 14 and the low half in word 15. For example, a bitLength of 24
      // gives 0 and 24.
      this.schedule[14] = (int)(bitLength >>> 32);
      this.schedule[15] = (int)bitLength;
   }

   @Override
   public final int doFinal(byte[] output, int outOff) {
      this.finish();
      // Seven words of 4 bytes each give the 28 bytes returned; output must have room from outOff
      // onward.
      CursorUtil.writeInt(this.stateA, outOff, output);
      CursorUtil.writeInt(this.stateB, outOff + 4, output);
      CursorUtil.writeInt(this.stateC, outOff + 8, output);
      CursorUtil.writeInt(this.stateD, outOff + 12, output);
      CursorUtil.writeInt(this.stateE, outOff + 16, output);
      CursorUtil.writeInt(this.stateF, outOff + 20, output);
      CursorUtil.writeInt(this.stateG, outOff + 24, output);
      // Clearing the state here lets the same instance start a new message without an explicit
      // reset.
      this.reset();
      return 28;
   }

   @Override
   public final void reset() {
      super.reset();
      this.stateA = -1056596264;
      this.stateB = 914150663;
      this.stateC = 812702999;
      this.stateD = -150054599;
      this.stateE = -4191439;
      this.stateF = 1750603025;
      this.stateG = 1694076839;
      this.stateH = -1090891868;
      this.bufferOffset = 0;

      // The whole schedule is cleared so no words from an abandoned message survive.
      for (int i = 0; i != this.schedule.length; i++) {
         this.schedule[i] = 0;
      }
   }

   /**
    * Each shift pair is a right rotation, here by 2, 13 and 22 bits. bigSigma1 uses 6, 11 and 25.
    */
   public static int bigSigma0(int x) {
      return ((x << 30 | x >>> 2) ^ (x << 19 | x >>> 13)) ^ (x << 10 | x >>> 22);
   }

   public static int bigSigma1(int x) {
      return ((x << 26 | x >>> 6) ^ (x << 21 | x >>> 11)) ^ (x << 7 | x >>> 25);
   }

   /**
    * Each result bit takes y where x has a 1 and z where x has a 0.
    */
   public static int choose(int x, int y, int z) {
      return x & y ^ ~x & z;
   }

   /**
    * Each result bit is 1 where at least two of the three inputs have a 1.
    */
   public static int majority(int x, int y, int z) {
      return x & y ^ x & z ^ y & z;
   }

   @Override
   public final void processBlock() {
      int[] w = this.schedule;

      // message schedule expansion: sigma1(w[i-2]) + w[i-7] + sigma0(w[i-15]) + w[i-16]
      for (int i = 16; i <= 63; i++) {
         int x2 = w[i - 2];
         int x15 = w[i - 15];
         // The rotations are 17 and 19 and the shift is 10 for the w[i-2] term. For the w[i-15]
         // term they are 7 and 18 and the shift is 3. Additions wrap modulo 2^32 through int
         // overflow.
         w[i] = (x2 >>> 10 ^ ((x2 >>> 17 | x2 << 15) ^ (x2 >>> 19 | x2 << 13))) + w[i - 7]
            + (x15 >>> 3 ^ ((x15 >>> 7 | x15 << 25) ^ (x15 >>> 18 | x15 << 14))) + w[i - 16];
      }

      int a = this.stateA;
      int b = this.stateB;
      int c = this.stateC;
      int d = this.stateD;
      int e = this.stateE;
      int f = this.stateF;
      int g = this.stateG;
      int h = this.stateH;
      int t = 0;

      // eight rounds per iteration, so the working variables end up back in their own slots
      for (int round = 0; round < 8; round++) {
         // A round only makes a new a and e; the other six variables are the previous ones
         // renamed. Eight unrolled rounds times eight iterations consume t from 0 to 63.
         int temp0 = h + bigSigma1(e) + choose(e, f, g) + ROUND_CONSTANTS[t] + w[t++];
         int e1 = d + temp0;
         int a1 = temp0 + bigSigma0(a) + majority(a, b, c);
         int temp1 = g + bigSigma1(e1) + choose(e1, e, f) + ROUND_CONSTANTS[t] + w[t++];
         int e2 = c + temp1;
         int a2 = temp1 + bigSigma0(a1) + majority(a1, a, b);
         int temp2 = f + bigSigma1(e2) + choose(e2, e1, e) + ROUND_CONSTANTS[t] + w[t++];
         int e3 = b + temp2;
         int a3 = temp2 + bigSigma0(a2) + majority(a2, a1, a);
         int temp3 = e + bigSigma1(e3) + choose(e3, e2, e1) + ROUND_CONSTANTS[t] + w[t++];
         int e4 = a + temp3;
         int a4 = temp3 + bigSigma0(a3) + majority(a3, a2, a1);
         int temp4 = e1 + bigSigma1(e4) + choose(e4, e3, e2) + ROUND_CONSTANTS[t] + w[t++];
         h = a1 + temp4;
         d = temp4 + bigSigma0(a4) + majority(a4, a3, a2);
         int temp5 = e2 + bigSigma1(h) + choose(h, e4, e3) + ROUND_CONSTANTS[t] + w[t++];
         g = a2 + temp5;
         c = temp5 + bigSigma0(d) + majority(d, a4, a3);
         int temp6 = e3 + bigSigma1(g) + choose(g, h, e4) + ROUND_CONSTANTS[t] + w[t++];
         f = a3 + temp6;
         b = temp6 + bigSigma0(c) + majority(c, d, a4);
         int temp7 = e4 + bigSigma1(f) + choose(f, g, h) + ROUND_CONSTANTS[t] + w[t++];
         e = a4 + temp7;
         a = temp7 + bigSigma0(b) + majority(b, c, d);
      }

      // The working variables are added back into the chaining state, wrapping on overflow.
      this.stateA += a;
      this.stateB += b;
      this.stateC += c;
      this.stateD += d;
      this.stateE += e;
      this.stateF += f;
      this.stateG += g;
      this.stateH += h;
      this.bufferOffset = 0;

      // Only words 0 to 15 need clearing, since 16 to 63 are recomputed from them in the next
      // block.
      for (int i = 0; i < 16; i++) {
         w[i] = 0;
      }
   }

   /**
    * Copies the full schedule and offset as well as the state, so the copy resumes mid-block
    * exactly where d was.
    */
   public final void copyState(Sha224Digest d) {
      this.copyBaseState(d);
      this.stateA = d.stateA;
      this.stateB = d.stateB;
      this.stateC = d.stateC;
      this.stateD = d.stateD;
      this.stateE = d.stateE;
      this.stateF = d.stateF;
      this.stateG = d.stateG;
      this.stateH = d.stateH;
      System.arraycopy(d.schedule, 0, this.schedule, 0, d.schedule.length);
      this.bufferOffset = d.bufferOffset;
   }

   @Override
   public final CopyableState copy() {
      // The copying constructor leaves the schedule unallocated, so the array is created here
      // before copyState fills it.
      Sha224Digest output = new Sha224Digest(this);
      output.schedule = new int[64];
      DigestRegistrar.register(output);
      DigestSupport.init();
      output.copyState(this);
      return output;
   }

   @Override
   public final void copyFrom(CopyableState d) {
      // Passing any other CopyableState throws ClassCastException.
      this.copyState((Sha224Digest)d);
   }

   public Sha224Digest(BaseDigest base) {
      super(base);
   }
}
