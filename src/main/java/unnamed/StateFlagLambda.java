/*
 * Reports, as a boxed Boolean, whether the flag source of the owner's current UI state is enabled.
 * A null UI state or a null flag source gives false. Both switch branches run the same logic, so
 * switchId does not change the result.
 */
package unnamed;

public final class StateFlagLambda extends LambdaBase implements Function0 {
    public final int switchId;
    public final ViewModelOwner owner;

    public StateFlagLambda(ViewModelOwner viewModelOwner, int i) {
        super(0);
        this.switchId = i;
        this.owner = viewModelOwner;
    }

    @Override
    public final Object invoke() {
        int switchId = this.switchId;
        ViewModelOwner viewModelOwner = owner;
        switch (switchId) {
            case 0: {
                boolean z = false;
                // Reads the state's value once, so both null checks and the flag read use the same
                // snapshot.
                UiStateHolder uiStateHolder = (UiStateHolder) viewModelOwner.uiState.getValue();
                if (uiStateHolder != null) {
                    FlagSource flagSource = uiStateHolder.getFlagSource();
                    if (flagSource != null) {
                        z = flagSource.isEnabled();
                    }
                }
                // The boolean is autoboxed because invoke returns Object.
                return z;
            }
            default: {
                boolean z = false;
                UiStateHolder uiStateHolder = (UiStateHolder) viewModelOwner.uiState.getValue();
                if (uiStateHolder != null) {
                    FlagSource flagSource = uiStateHolder.getFlagSource();
                    if (flagSource != null) {
                        z = flagSource.isEnabled();
                    }
                }
                return z;
            }
        }
    }
}
