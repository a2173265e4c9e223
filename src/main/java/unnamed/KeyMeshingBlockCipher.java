/*
 * Turns a block engine into a byte-at-a-time feedback stream cipher whose key is replaced every
 * 1024 bytes. init and reset set up the feedback cipher and record the starting key and register.
 * transformByte counts bytes and, at each 1024-byte boundary, derives a new key from the fixed
 * constant and a new register from the old one before passing the byte on. processBlock sends
 * whole blocks through processBytes.
 */
package unnamed;

public final class KeyMeshingBlockCipher extends ByteStreamCipher
{
    /**
     * These 32 bytes, decrypted under the current key, become the next key.
     */
    public static final byte[] MESHING_CONSTANT;
    public KeyParams key;
    public boolean forEncryption;
    public IvParams initialParams;
    public final FeedbackCipher feedbackCipher;
    /**
     * Counts the bytes processed since the last init or reset and drives the meshing schedule.
     */
    public long counter;
    
    static {
        MESHING_CONSTANT = new byte[] { 105, 0, 114, 34, 100, -55, 4, 35, -115, 58, -37, -106, 70, -23, 42, -60, 24, -2, -84, -108, 0, -19, 7, 18, -64, -122, -36, -62, -17, 76, -87, 43 };
    }
    
    public KeyMeshingBlockCipher(final BlockCipherEngine blockCipherEngine) {
        super(blockCipherEngine);
        this.counter = 0L;
        // The feedback width is the full block in bits; an 8-byte block gives 64.
        this.feedbackCipher = new FeedbackCipher(blockCipherEngine, blockCipherEngine.getBlockSize() * 8);
    }
    
    @Override
    public final int getBlockSize() {
        return this.feedbackCipher.blockSize;
    }
    
    @Override
    public final int processBlock(final int inOff, final int outOff, final byte[] in, final byte[] out) {
        final FeedbackCipher feedbackCipher = this.feedbackCipher;
        // Delegates exactly one block length to processBytes and reports that length as consumed.
        this.processBytes(in, inOff, feedbackCipher.blockSize, out, outOff);
        return feedbackCipher.blockSize;
    }
    
    @Override
    public final byte transformByte(final byte b) {
        final long counter = this.counter;
        final FeedbackCipher feedbackCipher = this.feedbackCipher;
        // Every 1024 bytes the key and register are re-derived (key meshing)
        if (counter > 0L && (counter & 0x3FFL) == 0x0L) {
            final BlockCipherEngine cipher = feedbackCipher.cipher;
            cipher.init(false, this.key);
            // With an 8-byte block, the loop decrypts the constant at offsets 0, 8, 16 and 24.
            final byte[] array = new byte[32];
            for (int blockSize = cipher.getBlockSize(), i = 0; i < 32; i += blockSize) {
                cipher.processBlock(i, i, KeyMeshingBlockCipher.MESHING_CONSTANT, array);
            }
            this.key = new KeyParams(array, 0, 32);
            cipher.init(true, this.key);
            // The register is copied so that encrypting it in place does not disturb the feedback
            // cipher before it is re-initialised with the result as its IV.
            final byte[] copyBytes = CoreUtils.copyBytes(feedbackCipher.register);
            cipher.processBlock(0, 0, copyBytes, copyBytes);
            feedbackCipher.init(this.forEncryption, new IvParams(this.key, copyBytes));
        }
        ++this.counter;
        return feedbackCipher.transformByte(b);
    }
    
    @Override
    public final String getAlgorithmName() {
        final String algorithmName = this.feedbackCipher.getAlgorithmName();
        // Inserts G after the first slash: a name such as A/B becomes A/GB. A name with no slash
        // makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        return algorithmName.substring(0, algorithmName.indexOf(47)) + "/G" + algorithmName.substring(algorithmName.indexOf(47) + 1);
    }
    
    @Override
    public final void init(final boolean forEncryption, CipherParams params) {
        this.counter = 0L;
        final FeedbackCipher feedbackCipher = this.feedbackCipher;
        feedbackCipher.init(forEncryption, params);
        this.forEncryption = forEncryption;
        byte[] iv;
        if (params instanceof IvParams) {
            final IvParams ivParams = (IvParams)params;
            params = ivParams.parameters;
            iv = ivParams.iv;
        }
        else {
            iv = null;
        }
        // Wrappers are unwrapped in a fixed order: IV, then randomness, then S-box, leaving the
        // key. Any other remaining type fails the KeyParams cast.
        if (params instanceof RandomizedParams) {
            params = ((RandomizedParams)params).parameters;
        }
        if (!(params instanceof SBoxParams)) {
            this.key = (KeyParams)params;
        }
        else {
            this.key = (KeyParams)((SBoxParams)params).parameters;
        }
        // Params that carry only an IV leave key null, so the key from the earlier init is reused.
        if (this.key == null) {
            final IvParams initial = this.initialParams;
            if (initial != null) {
                this.key = (KeyParams)initial.parameters;
            }
        }
        final IvParams previous = this.initialParams;
        byte[] registerCopy;
        // A new IV, or a first init, stores a copy of the register just set by the feedback
        // cipher; otherwise the earlier IV is kept, so reset returns to it.
        if (iv != null || previous == null) {
            registerCopy = CoreUtils.copyBytes(feedbackCipher.register);
        }
        else {
            registerCopy = previous.iv;
        }
        this.initialParams = new IvParams(this.key, registerCopy);
    }
    
    @Override
    public final void reset() {
        this.counter = 0L;
        final IvParams initial = this.initialParams;
        final FeedbackCipher feedbackCipher = this.feedbackCipher;
        // Re-initialising with the stored params undoes any meshed key and register, returning to
        // the state right after init.
        if (initial != null) {
            this.key = (KeyParams)initial.parameters;
            feedbackCipher.init(this.forEncryption, initial);
        }
        else {
            feedbackCipher.reset();
        }
    }
}
