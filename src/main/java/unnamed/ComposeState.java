/*
 * Holds the state of one animated value: the current value in an observable state from
 * AtomicHelper.createState, a velocity kept in vector form, frame and finish timestamps in
 * nanoseconds, and a running flag. The converter links the two forms: toVector makes a vector from
 * a value when no base vector is given, and fromVector turns the stored vector back for
 * getVelocity and toString.
 */
package unnamed;

public final class ComposeState implements ValueSource
{
    public final ValueVectorConverter converter;
    public final ReadOnlyState valueState;
    public Entry velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;


    public final java.lang.Object getVelocity()
    {
        return converter.fromVector.invoke(velocityVector);
    }


    @Override
    public final java.lang.Object getValue()
    {
        return valueState.getValue();
    }


    /**
     * With a base vector, the velocity is derived from it through VectorUtils.copy. Without one,
     * the converter builds a vector from the value and resets it.
     */
    public ComposeState(ValueVectorConverter twoWayConverter, java.lang.Object obj, Entry baseComposeAnimation, long lastFrameNanos, long finishedNanos, boolean running)
    {
        converter = twoWayConverter;
        valueState = AtomicHelper.createState(obj);
        Entry vector;
        if (baseComposeAnimation != null)
        {
            vector = VectorUtils.copy(baseComposeAnimation);
        }
        else
        {
            vector = (Entry)twoWayConverter.toVector.invoke(obj);
            vector.reset();
        }
        velocityVector = vector;
        lastFrameTimeNanos = lastFrameNanos;
        finishedTimeNanos = finishedNanos;
        isRunning = running;
    }

    public ComposeState(ValueVectorConverter twoWayConverter, java.lang.Object obj, Entry baseComposeAnimation, int defaultsMask)
    {
        // Bit 4 of defaultsMask discards baseComposeAnimation. Both timestamps start at
        // Long.MIN_VALUE and running starts at false. Example: a mask of 5 has bit 4 set, so the
        // velocity comes from the value.
        this(twoWayConverter, obj, (defaultsMask & 4) != 0 ? null : baseComposeAnimation, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public java.lang.String toString()
    {
        return StringHelper.appendClosing(new StringBuilder("AnimationState(value=").append(valueState.getValue()).append(", velocity=").append(getVelocity()).append(", isRunning=").append(isRunning).append(", lastFrameTimeNanos=").append(lastFrameTimeNanos).append(", finishedTimeNanos="), finishedTimeNanos, ')');
    }
}
