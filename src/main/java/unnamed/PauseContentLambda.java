/*
 * Composable two-argument callback whose kind selects one of six renderings, each of which passes
 * the stored elapsedMs on. Kind 0 lays out an achievement unlock as a row holding an icon and a
 * column of title and subtitle text, plus a points caption when the points are positive. Kinds 1,
 * 3 and 4 forward their two stored objects to a single renderer with fixed flags. Kind 2 and any
 * other kind check the incoming flag word before drawing captioned or titled content.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseCompletion;
import com.k2.consolelauncher.core.model.PauseUnlock;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.feature.home.presentation.PackBackgroundKt;
import com.k2.consolelauncher.feature.home.presentation.PackBackgroundPlan;

import java.io.File;

public final class PauseContentLambda implements BinaryInvokable {
	/**
	 * Fixed at 0 by the first constructor; the other two take it from the caller.
	 */
	public final int kind;
	/**
	 * unlock and extra hold different types per kind and are cast back in each branch.
	 */
	public final Object unlock;
	public final Object extra;
	public final long elapsedMs;

	public PauseContentLambda(PauseUnlock unlock, ThemeColors styles, long elapsedMs) {
		this.kind = 0;
		this.unlock = unlock;
		this.extra = styles;
		this.elapsedMs = elapsedMs;
	}

	public PauseContentLambda(long elapsedMs, Object unlock, BaseFunction extra, int kind) {
		this.kind = kind;
		this.elapsedMs = elapsedMs;
		this.unlock = unlock;
		this.extra = extra;
	}

	public PauseContentLambda(Object unlock, Object extra, long elapsedMs, int unusedKind, int kind) {
		this.kind = kind;
		this.unlock = unlock;
		this.extra = extra;
		this.elapsedMs = elapsedMs;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
                PauseUnlock unlock = (PauseUnlock) this.unlock;
                ThemeColors styles = (ThemeColors) this.extra;
                int changed = (Integer) obj2;
tc3 c = (tc3) obj;
				// Draws only when S returns true for bit 1 and the low two bits are not exactly 2;
				// otherwise only V runs.
				if (c.S(1 & changed, (changed & 3) != 2)) {
					pd0 rowArr = HorizontalArrangement.rowAlignment;
					py6 rowMeasurePolicy = oy6.a(new ru(12.0F, true, new CoroutineErrors(12)), rowArr, c, 54);
					int hashCode = Long.hashCode(c.T);
					k46 currentCompositionLocalMap = c.l();
					ActionChain rowModifier = DrawContextHelper.materialize(c, ModifierCompanion.INSTANCE);
					ComposeNodeFactory factory = ComposeNodeSlots.factory;
					// Node setup: after g0, k is called with the factory when c.S is set and p0
					// otherwise; then policy, locals, key hash, initializer and modifier are
					// applied in that order.
					c.g0();
					if (c.S) {
						c.k(factory);
					} else {
						c.p0();
					}
					ComposeNodeSetter rowPolicy = ComposeNodeSlots.measurePolicySetter;
					ComposeUtils.set(rowPolicy, c, rowMeasurePolicy);
					ComposeNodeSetter couroutineScope = ComposeNodeSlots.localsSetter;
					ComposeUtils.set(couroutineScope, c, currentCompositionLocalMap);
					ComposeNodeSetter updateFun = ComposeNodeSlots.keyHashSetter;
					Integer valueOf = (Integer) hashCode;
					ComposeUtils.set(updateFun, c, valueOf);
					NodeSetter setNode = ComposeNodeSlots.initializer;
					ComposeUtils.init(setNode, c);
					ComposeNodeSetter arrayOfModifiers = ComposeNodeSlots.modifierSetter;
					ComposeUtils.set(arrayOfModifiers, c, rowModifier);
					String iconPath = unlock.iconPath;
					int unlockId = unlock.points;

					PauseAchievementsOverviewKt.AchievementIcon(iconPath, 48.0F, null, c, 48, 4);
					lf4 rowScope = new lf4(1.0f, true);

					r51 columnMeasurePolicy = RowColumnLayout.columnMeasurePolicy(ComposeUtilsKt.noOpHandler, HorizontalArrangement.columnAlignment, c, 0);

					int hashCode2 = Long.hashCode(c.T);
					k46 compositionContext2 = c.l();
					// The column's modifier is materialized from rowScope rather than from the
					// plain companion used for the row.
					ActionChain columnModifier = DrawContextHelper.materialize(c, rowScope);
					c.g0();
					if (c.S) {
						c.k(factory);
					} else {
						c.p0();
					}
					ComposeUtils.set(rowPolicy, c, columnMeasurePolicy);
					ComposeUtils.set(couroutineScope, c, compositionContext2);
					// One call takes the hash, the key-hash setter and the initializer, which the
					// row applied as separate steps.
					Strings.update(hashCode2, c, updateFun, c, setNode);
					ComposeUtils.set(arrayOfModifiers, c, columnModifier);

					String title = unlock.title;
					t08 themeLocal = LocalThemeTokens.current;
					ri8 textStyle = ((ThemeTokens) c.j(themeLocal)).typography.titleTextStyle;
					TextComposables.Text(title, null, styles.textPrimary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, c, 0, 24960, 110586);
					// The subtitle joins the unlock subtitle and the relative time computed from
					// unlockedAt and elapsedMs, with a middle dot between them.
					String subtitle = CodeUtil.concat(unlock.subtitle, " \u00b7 ", PauseSessionCardsKt.relativeTime(unlock.unlockedAt, elapsedMs));
					textStyle = ((ThemeTokens) c.j(themeLocal)).typography.subtitleTextStyle;
					TextComposables.Text(subtitle, null, styles.textSecondary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, c, 0, 24960, 110586);
					// Matches the column's g0; the row's g0 is matched by the final q(true).
					c.q(true);
					// Only positive points get a caption, so 25 shows +25; zero or negative points
					// leave an empty group.
					if (unlockId > 0) {
						c.c0(1349574110);
						String pointsText = "+" + unlockId;
						textStyle = ((ThemeTokens) c.j(themeLocal)).typography.captionTextStyle;
						TextComposables.Text(pointsText, null, styles.accent, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, c, 0, 24576, 114682);
					} else {
						c.c0(1349678859);
					}
					c.q(false);
					c.q(true);
				} else {
					c.V();
				}
				return UnitValue.INSTANCE;
			}
			case 1: {
				TickSource videoStream = (TickSource) this.unlock;
				ActionChain modifier = (ActionChain) this.extra;
				((Integer) obj2).getClass();
				// Kinds 1, 3 and 4 only check that the flag word is non-null, then pass a fixed
				// value from updateChangedFlags: 1 here and for kind 3, 9 for kind 4.
				int updatedFlags = ChangedFlags.updateChangedFlags(1);
				TickSourceContent.render(videoStream, modifier, this.elapsedMs, (tc3) obj, updatedFlags);
				return UnitValue.INSTANCE;
			}
			case 2: {
				ColumnLayoutScope rowScope = (ColumnLayoutScope) this.unlock;
				ComposeLambda32 function3 = (ComposeLambda32) this.extra;
				int changed = (Integer) obj2;
tc3 c = (tc3) obj;
				if (c.S(changed & 1, (changed & 3) != 2)) {
					ri8 captionStyle = ((ThemeTokens) c.j(LocalThemeTokens.current)).typography.captionTextStyle;
					// The row scope and the inner content are wrapped in a ComposeLambdaWrapper
					// cached under a fixed key and drawn with the theme's caption style.
					o81 content = CoreUtils.rememberCachedState(417635459, new ComposeLambdaWrapper(16, rowScope, function3), c);
					CoroutineDispatchers.render(elapsedMs, captionStyle, content, c, 384);
				} else {
					c.V();
				}
				return UnitValue.INSTANCE;
			}
			case 3: {
				PackBackgroundPlan plan = (PackBackgroundPlan) this.unlock;
				File file = (File) this.extra;
				((Integer) obj2).getClass();
				int updatedFlags = ChangedFlags.updateChangedFlags(1);
				PackBackgroundKt.packVideo(plan, file, elapsedMs, (tc3) obj, updatedFlags);
				return UnitValue.INSTANCE;
			}
			case 4: {
				PauseCompletion pauseCompletion = (PauseCompletion) this.unlock;
				ActionChain modifier = (ActionChain) this.extra;
				((Integer) obj2).getClass();
				int updatedFlags = ChangedFlags.updateChangedFlags(9);
				PauseDashboardCardsKt.drawCompletionText(pauseCompletion, modifier, elapsedMs, (tc3) obj, updatedFlags);
				return UnitValue.INSTANCE;
			}
			// Any kind outside 0 to 4 lands here, using unlock as the title style and extra as the
			// content.
			default: {
                ri8 title = (ri8) this.unlock;
                BinaryInvokable content = (BinaryInvokable) this.extra;
                int changed = (Integer) obj2;
tc3 c = (tc3) obj;
				if (c.S(changed & 1, (changed & 3) != 2)) {
					CertificateUtils.render(elapsedMs, title, content, c, 0);
				} else {
					c.V();
				}
				return UnitValue.INSTANCE;
			}
		}

	}
}
