/*
 * Four signal levels: three grades from Great to Weak, plus Measuring.
 */
package unnamed;

public enum SignalStrength {
    Great,
    Okay,
    Weak,
    Measuring
}
