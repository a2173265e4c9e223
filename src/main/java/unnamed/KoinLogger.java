/*
 * Writes Koin messages to Android's Log under the "[Koin]" tag, but only when variant is 0. Level
 * ordinals 0, 1 and 2 go to debug, info and warn, and any higher ordinal goes to error. Every
 * other variant drops all messages.
 */
package unnamed;

import android.util.Log;

public final class KoinLogger extends LoggerBase {
    public final int variant;

    public KoinLogger(int i) {
        super(5,false);
        variant=i;
    }

    private final void ignore(LogLevel3 msgLevel, String msg) {}

    @Override
    public final void log(LogLevel3 msgLevel, String msg) {
        switch(variant) {
            case 0:
                // Matches by ordinal rather than by name, so reordering LogLevel3's constants
                // changes which Log method runs.
                switch(msgLevel.ordinal()) {
                    case 0:
                        Log.d("[Koin]",msg);
                        return;
                    case 1:
                        Log.i("[Koin]",msg);
                        return;
                    case 2:
                        Log.w("[Koin]",msg);
                        return;
                    default:
                        Log.e("[Koin]",msg);
                        return;
                }
            default:
            return;
        }
    }
}
