/*
 * Unpacks a ResultHolder's value and label into typed fields; the casts throw ClassCastException
 * if the stored types differ.
 */
package unnamed;

public final class ResultPair {
    public final ScanResult first;
    public final String second;

    public ResultPair(ResultHolder holder) {
        this.first = (ScanResult) holder.value;
        this.second = (String) holder.label;
    }
}
