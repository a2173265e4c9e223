/*
 * Maps one float to another and combines two floats into one.
 */
package unnamed;

public interface FloatFunction {
    public float transform(float value);

    public float combine(float first, float second);
}
