/*
 * Holds one value of unspecified type and exposes typed accessors that cast it on demand, so
 * calling the wrong accessor throws ClassCastException. The boolean each constructor takes goes to
 * the base class.
 */
package unnamed;

public abstract class TypedHolder extends ValueHolderBase {

    public final Object value;

    public TypedHolder(boolean b, TargetValue tweaks) {
        super(b);
        value = tweaks;
        // This check runs after the assignment but still inside the constructor, so a null tweaks
        // aborts construction with NullPointerException.
        java.util.Objects.requireNonNull(tweaks);
    }

    public BikeParameterSet asEvent() {
        return (BikeParameterSet) value;
    }

    public RequestValue asRequest() {
        return (RequestValue) value;
    }

    public ChannelValue asChannel() {
        return (ChannelValue) value;
    }

    public SocketValue asSocket() {
        return (SocketValue) value;
    }

    public InputValue asInput() {
        return (InputValue) value;
    }

    public TargetValue asTarget() {
        return (TargetValue) value;
    }

    public ResultValue asResult() {
        return (ResultValue) value;
    }

    /**
     * Unlike the first constructor, this one and the channel constructor do not check their value
     * for null.
     */
    public TypedHolder(Object obj, boolean z) {
        super(z);
        value = obj;
    }

    public TypedHolder(ChannelValue channel) {
        super(true);
        value = channel;
    }

}
