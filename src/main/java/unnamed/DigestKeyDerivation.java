/*
 * Derives cipher keys, IVs and MAC keys from the inherited salt, password and iteration count by
 * repeated hashing with one digest. Each public method turns a bit size into bytes and calls
 * deriveBytes with a fixed purpose byte: 1 for a cipher key, 2 for an IV and 3 for a MAC key. Each
 * purpose therefore hashes a different leading block over the same salt and password.
 */
package unnamed;

public final class DigestKeyDerivation
    extends KeyDerivator
{
    public final HashDigest           digest;
    public final int digestSize;
    public final int blockSize;
    public DigestKeyDerivation(
        HashDigest digest)
    {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        // The digest must also be a SizedByteSource or this cast throws. Its byte length is the
        // block size, which sizes the purpose block and the salt and password padding.
        this.blockSize = ((SizedByteSource)digest).getByteLength();
    }

    @Override
    public ByteArrayCopy deriveMacKey(
        int sizeInBits)
    {
        // Integer division drops leftover bits, so 164 bits gives 20 bytes.
        int sizeInBytes = sizeInBits / 8;
        byte[] key = deriveBytes(3, sizeInBytes);

        return new ByteArrayCopy(key, 0, sizeInBytes);
    }

    @Override
    public ByteArrayCopy deriveCipherKey(
        int sizeInBits)
    {
        int sizeInBytes = sizeInBits / 8;
        byte[] key = deriveBytes(1, sizeInBytes);

        return new ByteArrayCopy(key, 0, sizeInBytes);
    }

    @Override
    public KeyAndIvParameters deriveKeyAndIv(
        int cipherKeySize,
        int cipherIvSize)
    {
        int cipherKeySizeInBytes = cipherKeySize / 8;
        int cipherIvSizeInBytes = cipherIvSize / 8;

        byte[] cipherKey = deriveBytes(1, cipherKeySizeInBytes);
        byte[] iv = deriveBytes(2, cipherIvSizeInBytes);
        return new KeyAndIvParameters(new ByteArrayCopy(cipherKey, 0, cipherKeySizeInBytes), iv, 0, cipherIvSizeInBytes);
    }

    /**
     * Returns bytesCount bytes built from ceil(bytesCount / digestSize) rounds. A bytesCount of 0
     * gives an empty array and does no hashing.
     */
    public final byte[] deriveBytes(int derivationValue, int bytesCount)
    {
        // The purpose byte, repeated over one full block, is hashed first in every round.
        byte[] derivationValueBytes = new byte[blockSize];

        for (int i = 0; i != derivationValueBytes.length; i++)
        {
            derivationValueBytes[i] = (byte)derivationValue;
        }

        byte[] salt;
        byte[] password;
        byte[] saltSource = (byte[])this.salt;

        // Padding repeats the source cyclically. With a 64-byte block, an 8-byte salt becomes 64
        // bytes and a 70-byte salt becomes 128 bytes. A null or empty source contributes no bytes.
        if (saltSource != null && saltSource.length != 0)
        {
            // copy the salt out to a multiple of the block size in length
            salt = new byte[((saltSource.length + blockSize - 1) / blockSize) * blockSize];
            for (int i = 0; i != salt.length; i++)
            {
                salt[i] = saltSource[i % saltSource.length];
            }
        }
        else
        {
            salt = new byte[0];
        }

        byte[] passwordSource = (byte[])this.password;

        if (passwordSource != null && passwordSource.length != 0)
        {
            // copy the password out to a multiple of the block size in length
            password = new byte[((passwordSource.length + blockSize - 1) / blockSize) * blockSize];
            for (int i = 0; i != password.length; i++)
            {
                password[i] = passwordSource[i % passwordSource.length];
            }
        }
        else
        {
            password = new byte[0];
        }

        // The segment holds the padded salt followed by the padded password. It is changed in
        // place after each round, so every round hashes different input.
        byte[] segment = new byte[salt.length + password.length];

        System.arraycopy(salt, 0, segment, 0, salt.length);
        System.arraycopy(password, 0, segment, salt.length, password.length);

        byte[] buffer = new byte[blockSize];

        byte[] out = new byte[bytesCount];

        // For example, 32 bytes from a 20-byte digest needs 2 rounds.
        int segmentsCount = (bytesCount + digestSize - 1) / digestSize;
        byte[] intervalBlock = new byte[digestSize];
        for (int i = 1; i <= segmentsCount; i++)
        {
            int byteIdx;

            //将盐和密码放到缓冲区中
            digest.update(derivationValueBytes, 0, derivationValueBytes.length);
            digest.update(segment, 0, segment.length);

            // This first hash counts as iteration 1. The loop below adds iterations - 1 more, and
            // none when the count is 1 or less.
            digest.doFinal(intervalBlock, 0);

            //循环进行重复迭代
            for (int j = 1; j < this.iterations; j++)
            {
                digest.update(intervalBlock, 0, intervalBlock.length);

                digest.doFinal(intervalBlock, 0);
            }

            //将循环完的结果填充到buffer中
            for (byteIdx = 0; byteIdx != buffer.length; byteIdx++)
            {
                buffer[byteIdx] = intervalBlock[byteIdx % intervalBlock.length];
            }

            // increment the salt and password.
            //不断地增加盐中的字节
            for (byteIdx = 0; byteIdx != (segment.length / blockSize); byteIdx++)
            {
                // Each block of the segment is treated as a big-endian number and has buffer + 1
                // added to it, modulo 2^(8 * blockSize). The last byte carries the +1, then the
                // carry val moves toward byte 0, and the final carry is dropped.
                int segPattern = (buffer[buffer.length - 1] & 0xff) + (segment[byteIdx * buffer.length + buffer.length - 1] & 0xff) + 1;

                segment[byteIdx * buffer.length + buffer.length - 1] = (byte)segPattern;

                int val = segPattern >>> 8;

                for (int j = buffer.length - 2; j >= 0; j--)
                {
                    segPattern = (buffer[j] & 0xff) + (segment[byteIdx * buffer.length + j] & 0xff) + val;

                    segment[byteIdx * buffer.length + j] = (byte)segPattern;

                    val = segPattern >>> 8;
                }
            }
            //copy当前值到out中
            if (i == segmentsCount)
            {
                // The last round copies only what is left: for 32 bytes and a 20-byte digest, that
                // is 12 bytes at offset 20.
                System.arraycopy(intervalBlock, 0, out, (i - 1) * digestSize, out.length - ((i - 1) * digestSize));
            }
            else
            {
                System.arraycopy(intervalBlock, 0, out, (i - 1) * digestSize, digestSize);
            }
        }

        return out;
    }
}
