/*
 * Immutable pair of a pair-status payload and a card-request payload, both set once in the
 * constructor.
 */
package unnamed;

public final class PairHolder {

    public final PairStatusPayload first;

    public final CardRequestPayload second;

    public PairHolder(PairStatusPayload pairStatusPayload, CardRequestPayload cardRequestPayload) {
        this.first = pairStatusPayload;
        this.second = cardRequestPayload;
    }
}
