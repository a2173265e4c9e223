/*
 * Operation that leaves a scope. It takes a RecomposeScope from argument slot 0 and acts only if
 * the channel's scope map contains it. It then pops the last saved state into currentState when
 * that state is not null, and removes the scope from the map.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeExitOp extends BaseOp {
    /**
     * The shared instance uses no code slots and one value, which holds the scope.
     */
    public static final ScopeExitOp DEFAULT = new ScopeExitOp(0, 1, 1);

    public ScopeExitOp(int codeLength, int valueCount, int slotCount) {
        super(codeLength, valueCount, slotCount);
    }

    @Override
    public final void execute(ArgsFrame args, CommandTarget target, OpContext context, Channel channel, Callback callback) {
        RecomposeScope scope = (RecomposeScope) args.arg(0);
        ScopeMap scopes = channel.scopeMap;
        if (scopes != null && scopes.get(scope) != null) {
            ArrayList savedStates = channel.savedStates;
            if (savedStates != null) {
                // Restore the state that was saved when the scope was entered.
                ScopeState state = (ScopeState) savedStates.remove(savedStates.size() - 1);
                // A null entry is still popped but leaves currentState unchanged.
                if (state != null) {
                    channel.currentState = state;
                }
            }
            scopes.remove(scope);
        }
    }
}
