/*
 * Wraps a fixed QueryItem as a FlowSource whose e returns that item directly and ignores the
 * continuation. Equality, hashing and the text form all go through the wrapped item.
 */
package unnamed;

public final class RealSizeResolver implements FlowSource
{
    public final QueryItem size;

    public RealSizeResolver(QueryItem queryItem)
    {
        size = queryItem;
    }

    @Override
    public final Object e(Continuation continuation)
    {
        return this.size;
    }

    /**
     * Two resolvers are equal when they are the same object or when both wrap equal QueryItems,
     * which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object object)
    {
        QueryItem size = null;
        if (this != object)
        {
            if (object instanceof RealSizeResolver)
            {
                RealSizeResolver realSizeResolver = (RealSizeResolver)object;
                size = realSizeResolver.size;
                return (this.size).equals(size);
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return this.size.hashCode();
    }

    @Override
    public final String toString()
    {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
