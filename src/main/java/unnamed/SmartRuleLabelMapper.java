/*
 * Resolves a nullable value into a localized string through the Android Context, choosing by kind
 * between a history entry, a play mode, and a year count for either of two string resources. Each
 * branch returns fallback when the argument is null or the resolved string is null.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.model.smart.SmartHistory;
import com.k2.consolelauncher.core.model.smart.SmartPlayMode;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;

public final class SmartRuleLabelMapper
		implements UnaryCallback {

	public final int kind;
	public final Context context;
	public final String fallback;

	public SmartRuleLabelMapper(int kind, Context context, String fallback) {
		this.kind = kind;
		this.fallback = fallback;
		this.context = context;
	}

	@Override
	public Object invoke(Object arg) {
		switch (kind) {
			case 0: {
				SmartHistory history = (SmartHistory) arg;
				if (history == null) {
					return fallback;
				}
				String historyLabel =
						context.getString(ShortcutSmartRulesTabKt.labelResOf(history));
				return historyLabel != null ? historyLabel : fallback;
			}
			case 1: {
				SmartPlayMode playMode = (SmartPlayMode) arg;
				if (playMode == null) {
					return fallback;
				}
				int modeLabel;
				// Only the first two play-mode constants have labels; any later constant reaches
				// noWhenBranch, and null is returned if that call does not throw.
				switch (playMode.ordinal()) {
					case 0: {
						modeLabel = 2131888917;
						break;
					}
					case 1: {
						modeLabel = 2131888931;
						break;
					}
					default: {
						CoroutineErrors.noWhenBranch();
						return null;
					}
				}
				String modeTitle = context.getString(modeLabel);
				return modeTitle != null ? modeTitle : fallback;
			}
			case 2: {
				Integer yearCount = (Integer) arg;
				if (yearCount == null) {
					return fallback;
				}
				// The count is passed as the resource's format argument.
				String yearLabel = context.getString(
						2131888957, yearCount
				);
				return yearLabel != null ? yearLabel : fallback;
			}
			default: {
				// Any kind above 2 lands here and works like kind 2, but with a different string
				// resource.
				Integer yearValue = (Integer) arg;
				if (yearValue == null) {
					return fallback;
				}
				String exactLabel = context.getString(
						2131888946, yearValue
				);
				return exactLabel != null ? exactLabel : fallback;
			}
		}
	}
}
