package unnamed;

import com.discord.socialsdk.NativeCalls;

/**
 * A runnable that passes its stored boolean to one of two native entry points of the social SDK.
 * caseIndex 0 calls e, and any other index calls a. Both values are fixed at construction, so the
 * runnable can be posted to another thread and always makes the same call.
 */
public final class NativeCallRunnable implements Runnable {
    public final boolean enabled;
    public final int caseIndex;

    public NativeCallRunnable(boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        boolean enabled = this.enabled;
        switch (caseIndex) {
            case 0: {
                NativeCalls.e(enabled);
                break;
            }
            default: {
                NativeCalls.a(enabled);
            }
        }
    }
}
