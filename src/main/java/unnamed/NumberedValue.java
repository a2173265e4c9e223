/*
 * Contract for values that report an integer number through getNumber.
 */
package unnamed;

public interface NumberedValue {
    int getNumber();
}
