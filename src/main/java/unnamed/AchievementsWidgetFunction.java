/*
 * Renders the achievements widget by one of three paths chosen by classId. Path 0 wraps a new
 * path-1 instance in a cached state under a fixed integer key and hands it to a content slot. Path
 * 1 draws AchievementsContent with zero flags when the composer lets it run. Path 2 draws it
 * straight away, with its flags rebuilt from 1. Every path reads the same stored state and
 * modifier.
 */
package unnamed;

import com.k2.consolelauncher.feature.widgets.domain.AchievementsState;
import com.k2.consolelauncher.feature.widgets.ui.AchievementsWidgetKt;

public final class AchievementsWidgetFunction implements BinaryInvokable {
    public final int classId;
    public final AchievementsState state;
    public final WidgetModifier modifier;

    /**
     * The int argument is ignored, so this overload always builds the path-2 instance.
     */
    public AchievementsWidgetFunction(AchievementsState achievementsState, WidgetModifier widgetModifier, int i) {
        this.classId = 2;
        this.state = achievementsState;
        this.modifier = widgetModifier;
    }

    /**
     * The byte parameter only keeps this overload apart from the one above; here the int is stored
     * as classId, as case 0 does with 1.
     */
    public AchievementsWidgetFunction(AchievementsState achievementsState, WidgetModifier widgetModifier, int i, byte b) {
        this.classId = i;
        this.state = achievementsState;
        this.modifier = widgetModifier;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.classId) {
            case 0: {
                int intValue = changed;
                // The first argument is false only when the low two bits of changed are exactly 2.
                // For example, 6 & 3 = 2 gives false, while 0 or 3 give true; when shouldExecute
                // declines, the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The nested instance is built with classId 1, so the slot content drawn later
                    // takes the case 1 path.
                    ArrayUtils.contentSlot(null, CoreUtils.rememberCachedState(-1480011453, new AchievementsWidgetFunction(this.state, this.modifier, 1, (byte) 0), composer), composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                int intValue = changed;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AchievementsWidgetKt.AchievementsContent(this.state, this.modifier, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default:
                // Throws on null boxed flags; this path otherwise ignores them and passes 1
                // through updateChangedFlags.
                changed.getClass();
                AchievementsWidgetKt.AchievementsContent(this.state, this.modifier, composer, ChangedFlags.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
