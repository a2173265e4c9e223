/*
 * A growable short array behind ArrayBuilder: buffer holds the items, and length counts the ones
 * in use, which toArray copies out.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder
{

    public short[] buffer;
    public int length;

    @Override
    public final Object toArray()
    {
        return (short[])Arrays.copyOf(buffer, length);
    }

    @Override
    public final void ensureCapacity(int i)
    {
        // The buffer grows only when it is shorter than i, to double its length or to i if i is
        // larger. With a buffer length of 4, i = 5 gives 8 and i = 20 gives 20. buffer must be
        // non-null first.
        if (buffer.length < i)
        {
            int j = buffer.length * 2;
            if (i >= j)
            {
                j = i;
            }
            buffer = (short[])Arrays.copyOf(buffer, j);
        }
    }

    @Override
    public final int getLength()
    {
        return length;
    }

}
