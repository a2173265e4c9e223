/*
 * Action over a controller-claim slot. Kind 0 records the controller's descriptor as a Guest claim
 * in the shared claims state and then clears that device's prompts; any other kind only clears the
 * prompts. The claim is written by a compare-and-set retry loop over an immutable
 * ControllerClaimsState. A concurrent change therefore makes the loop retry against the newer
 * state rather than being overwritten.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.controller.ClaimChoice;
import com.k2.consolelauncher.core.presentation.controller.ClaimObserver;
import com.k2.consolelauncher.core.presentation.controller.ClaimableController;
import com.k2.consolelauncher.core.presentation.controller.ClaimsNewControllerCardSlot;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaimsState;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClaimableControllerAction implements Function0 {
    public final int kind;
    public final ClaimsNewControllerCardSlot slot;
    public final ClaimableController controller;

    public ClaimableControllerAction(ClaimsNewControllerCardSlot slot, ClaimableController controller, int i) {
        this.kind = i;
        this.slot = slot;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ControllerClaims controllerClaims = this.slot.claims;
                int deviceId = this.controller.deviceId;

                // Looks up the registered controller by deviceId; if none is found, nothing
                // changes, not even the prompts.
                ClaimableController claimableController = (ClaimableController) controllerClaims.controllersById.get(deviceId);
                if (claimableController != null) {
                    CounterState mutableState = controllerClaims.mutableState;
                    boolean updated;
                    // Rebuilds the new state from the latest value on each pass. compareAndSet
                    // fails if another write landed after getValue, and the loop then retries.
                    do {
                        Object value = mutableState.getValue();
                        ControllerClaimsState state = (ControllerClaimsState) value;

                        Map map = state.claims;
                        Map claims;
                        String descriptor = claimableController.descriptor;
                        map.getClass();
                        boolean isEmpty = map.isEmpty();
                        ClaimChoice choice = ClaimChoice.Guest;
                        // An empty claims map becomes an immutable one-entry map.
                        if (isEmpty) {
                            claims = Collections.singletonMap(descriptor, choice);
                            claims.getClass();
                        } else {
                            // Copies the existing claims instead of mutating the map held by the
                            // current state, and keeps insertion order. A descriptor already
                            // present is overwritten with Guest.
                            AbstractMap linkedHashMap = new LinkedHashMap(map);
                            linkedHashMap.put(descriptor, choice);
                            claims = linkedHashMap;
                        }
                        ControllerClaimsState newState = ControllerClaimsState.copyWith(state, null, claims, null, 5);
                        updated = mutableState.compareAndSet(value, newState);
                    } while (!updated);
                    // Prompts are removed only after the new state has been committed.
                    controllerClaims.removePrompts(deviceId);

                    Iterator iterator = CollectionUtils.toList(controllerClaims.observers).iterator();
                    while (iterator.hasNext()) {
                        ClaimObserver observer = (ClaimObserver) iterator.next();
                        observer.getClass();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Other kinds skip the claim and only dismiss the prompts for this device.
                this.slot.claims.removePrompts(this.controller.deviceId);
                return UnitValue.INSTANCE;
        }
    }
}
