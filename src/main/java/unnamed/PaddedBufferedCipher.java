/*
 * Block cipher wrapper that buffers input one block at a time, adding padding on encryption and
 * stripping it on decryption. processBytes always keeps the last full block in the buffer, because
 * doFinal needs that block either to pad after it or to remove padding from it. init must run
 * first to set the direction and the padding's random source, and doFinal resets state after use.
 */
package unnamed;

public final class PaddedBufferedCipher extends BufferedBlockCipher {
    public PaddingMode padding;

    @Override
    public final int doFinal(byte[] output, int outOff) throws CipherTextException {
        int resultLen;
        boolean encrypting = this.forEncryption;
        PaddingMode paddingMode = this.padding;
        int buffered = this.bufOff;
        int blockSize = this.cipher.getBlockSize();
        if (!encrypting) {
            // Decryption requires exactly one full buffered block at the end; anything else is
            // rejected after a reset.
            if (buffered != blockSize) {
                reset();
                throw new DataException("last block incomplete in decryption");
            }
            BlockCipherEngine engine = this.cipher;
            byte[] block = this.buffer;
            int processed = engine.processBlock(0, 0, block, block);
            this.bufOff = 0;
            try {
                // The padding length is read from the decrypted block, so a 16-byte block ending
                // in 4 padding bytes copies out 12 bytes.
                resultLen = processed - paddingMode.padCount(this.buffer);
                System.arraycopy(this.buffer, 0, output, outOff, resultLen);
            } finally {
                reset();
            }
        } else {
            resultLen = 0;
            // A full buffer on encryption means the input ended on a block boundary: that block is
            // written first and a whole padding block follows, so room for two blocks is checked;
            // with 16-byte blocks 32 bytes come out, versus 16 when 5 bytes are buffered and
            // padding fills the rest.
            if (buffered == blockSize) {
                if ((blockSize * 2) + outOff <= output.length) {
                    resultLen = this.cipher.processBlock(0, outOff, this.buffer, output);
                    this.bufOff = 0;
                } else {
                    reset();
                    throw new ConfigException("output buffer too short");
                }
            }
            paddingMode.addPadding(this.bufOff, this.buffer);
            resultLen += this.cipher.processBlock(0, outOff + resultLen, this.buffer, output);
            reset();
        }
        return resultLen;
    }

    @Override
    public final int getOutputSize(int len) {
        // With 16-byte blocks, encrypting 20 total bytes rounds down to 16 and adds one block for
        // 32; exactly 16 also gives 32 because a full padding block follows, while decrypting 16
        // gives 16.
        int total = bufOff + len;
        byte[] block = this.buffer;
        int leftOver = total % block.length;
        if (leftOver == 0) {
            if (!forEncryption) {
                return total;
            }
        } else {
            total -= leftOver;
        }
        return block.length + total;
    }

    @Override
    public final int getUpdateOutputSize(int len) {
        int total = bufOff + len;
        byte[] block = this.buffer;
        int leftOver = total % block.length;
        if (leftOver == 0) {
            // A total on a block boundary holds back one block for doFinal, so 32 gives 16 and 16
            // gives 0; a total of 20 gives 16.
            return Math.max(0, total - block.length);
        }
        return total - leftOver;
    }

    @Override
    public final void init(boolean forEncryption, CipherParams param) {
        this.forEncryption = forEncryption;
        // Buffered bytes are cleared before the engines are reconfigured.
        reset();
        // A supplied random source goes to the padding, and only the inner parameters reach the
        // engine.
        if (param instanceof ParamsWithRandom) {
            ParamsWithRandom withRandom = (ParamsWithRandom) param;
            this.padding.init(withRandom.random);
            this.cipher.init(forEncryption, withRandom.parameters);
            return;
        }
        this.padding.init(null);
        this.cipher.init(forEncryption, param);
    }

    @Override
    public final int processBytes(byte[] input, int inOff, int len, byte[] output, int outOff) {
        if (len < 0) {
            ErrorThrower.fail("Can't have a negative input length!");
            return 0;
        }
        int resultLen = 0;
        int blockSize = this.cipher.getBlockSize();
        int updateSize = getUpdateOutputSize(len);
        // The room check applies only when some output will be produced.
        if (updateSize <= 0 || updateSize + outOff <= output.length) {
            byte[] block = this.buffer;
            int bufLen = block.length;
            int offset = this.bufOff;
            int gap = bufLen - offset;
            // With 16-byte blocks, an empty buffer and 40 bytes: 16 fill the buffer and are
            // encrypted, one block goes straight from the input, and 8 stay buffered, giving 32
            // bytes out; the loop uses greater-than so a final whole block stays buffered.
            if (len > gap) {
                System.arraycopy(input, inOff, block, offset, gap);
                resultLen = this.cipher.processBlock(0, outOff, this.buffer, output);
                this.bufOff = 0;
                int remaining = len - gap;
                inOff += gap;
                while (remaining > this.buffer.length) {
                    resultLen += this.cipher.processBlock(inOff, outOff + resultLen, input, output);
                    remaining -= blockSize;
                    inOff += blockSize;
                }
                len = remaining;
            }
            System.arraycopy(input, inOff, this.buffer, this.bufOff, len);
            this.bufOff += len;
            return resultLen;
        }
        throw new ConfigException("output buffer too short");
    }
}
