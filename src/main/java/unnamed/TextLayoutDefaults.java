/*
 * Exposes ALIGN_NORMAL as the shared default text Layout alignment; the class is abstract and only
 * holds static members.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
    public static final Layout.Alignment DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;

    static {
        TextDirectionHeuristic firststrongLtr = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
