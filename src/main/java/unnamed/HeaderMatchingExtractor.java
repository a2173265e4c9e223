/*
 * Recognizes input whose leading bytes match a fixed signature, then copies the whole stream into
 * one sample of a single track. c sets up the output and the track format with the given MIME type
 * and moves to state 1. e sniffs the header. d reads 1024-byte chunks until end of input, then
 * commits one sample covering everything read and switches to state 2. a restarts the reading;
 * state 0 means c has not run yet.
 */
package unnamed;

public final class HeaderMatchingExtractor implements hp2 {
   public final int signature;
   public final int signatureLength;
   public final String mimeType;
   public int state;
   public int sampleSize;
   public kp2 output;
   public yq8 trackOutput;

   public HeaderMatchingExtractor(int signature, int signatureLength, String mimeType) {
      this.signature = signature;
      this.signatureLength = signatureLength;
      this.mimeType = mimeType;
   }

   @Override
   public final int d(ip2 input, wv2 position) {
      int state = this.state;
      if (state != 1) {
         if (state != 2) {
            tc7.e();
            return 0;
         } else {
            return -1;
         }
      } else {
         yq8 track = this.trackOutput;
         track.getClass();
         int read = track.c(input, 1024, true);
         // At end of input the accumulated byte count becomes one sample at time 0 with flags 1.
         // For example, reads of 1024, 1024 and 300 bytes commit a 2348-byte sample.
         if (read == -1) {
            this.state = 2;
            track = this.trackOutput;
            int size = this.sampleSize;
            track.f(0L, 1, size, 0, null);
            this.sampleSize = 0;
         } else {
            this.sampleSize += read;
         }

         return 0;
      }
   }

   @Override
   public final void a(long position, long timeUs) {
      // A seek to position 0, or any seek while still reading, resets the byte count; after state
      // 2, a nonzero seek leaves the finished state in place.
      if (position == 0L || this.state == 1) {
         this.state = 1;
         this.sampleSize = 0;
      }

   }

   @Override
   public final void c(kp2 output) {
      this.output = output;
      this.trackOutput = output.j(1024, 4);
      c53 format = new c53();
      String mime = this.mimeType;
      format.l = z65.k(mime);
      format.m = z65.k(mime);
      pl1.x(format, this.trackOutput);
      this.output.i();
      this.output.f(new xr7());
      this.state = 1;
   }

   @Override
   public final boolean e(ip2 input) {
      int length = this.signatureLength;
      int expected = this.signature;
      boolean configured;
      // Both the signature and its length must be set to values other than -1; otherwise j45.x
      // receives false.
      if (expected != -1 && length != -1) {
         configured = true;
      } else {
         configured = false;
      }

      j45.x(configured);
      // Exactly length bytes are read from the input into the buffer, and the value buffer.G()
      // takes from them must equal signature.
      tx5 buffer = new tx5(length);
      byte[] data = buffer.a;
      ((ox1)input).k(data, 0, length, false);
      return buffer.G() == expected;
   }

   @Override
   public final void release() {
   }
}
