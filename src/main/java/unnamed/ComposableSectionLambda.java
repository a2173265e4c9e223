/*
 * Two-argument composable callback that holds a case number and an enabled flag. When invoked with
 * a Composer and an int, it draws one of many small UI pieces selected by the case number:
 * switches, icons, text, radio icons, and loader and effect calls. The enabled flag decides which
 * icon, text resource, alpha or switch content each piece uses. Many cases first ask the composer
 * whether to compose and otherwise skip the group; the rest call their target directly with a
 * fixed flag value. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ComposableSingletons$SwitchesKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$DiscordSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.PadLeavesTouchModeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorContentKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

public final class ComposableSectionLambda implements BinaryInvokable {

	/**
	 * Chosen once at construction; invoke switches on it on every call, so it fixes which piece
	 * this instance draws for its whole life.
	 */
	public final int caseIndex;

	/**
	 * Fixed at construction; it is either passed to the drawn piece or used to pick that piece's
	 * arguments.
	 */
	public final boolean enabled;

	public ComposableSectionLambda(boolean enabled, int caseIndex) {
		super();
		this.caseIndex = caseIndex;
		this.enabled = enabled;
	}

	@Override
	public final Object invoke(final Object obj2, final Object obj3) {
		Object obj7;
		// Cases 0, 2, 3, 6 and 7 forward straight to their target with ChangedFlags.update(1); the
		// other cases gate on shouldCompose first. Any value outside 0 to 15 falls to the default
		// branch, which draws the same radio icon as cases 14 and 15.
		switch (this.caseIndex) {
			case 0 -> {
				final Composer composer = (Composer) obj2;
				((Number) obj3).intValue();
				CanvasChromeKt.drawCanvasDot(ChangedFlags.update(1), composer, enabled);
				obj7 = UnitValue.INSTANCE;
			}
			case 1 -> {
				final Composer composer2 = (Composer) obj2;
				final int intValue = ((Number) obj3).intValue();
				// This is the gate used by the gated cases. shouldCompose gets the low bit of the
				// int and whether its low two bits differ from 2; for example, 2 gives (0, false)
				// and 3 gives (1, true). When shouldCompose returns false, the group is skipped
				// with skipToGroupEnd and nothing is emitted.
				if (composer2.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
					ComposeSlot composeSlot = null;
					// The switch receives the Discord section content slot only while enabled;
					// when disabled, null is passed, so the switch gets no content slot.
					SwitchComposables.toggleSwitch(enabled, null, null, enabled ? ComposableSingletons$DiscordSectionKt.discordLambda4 : composeSlot, false, null, composer2, 48, 116);
				} else {
					composer2.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 2 -> {
				final Composer composer3 = (Composer) obj2;
				((Number) obj3).intValue();
				GameStartArtFrameKt.LoaderIndicator(ChangedFlags.update(1), composer3, enabled);
				obj7 = UnitValue.INSTANCE;
			}
			case 3 -> {
				final Composer composer4 = (Composer) obj2;
				((Number) obj3).intValue();
				HomeEditorContentKt.showButtonHints(ChangedFlags.update(1), composer4, enabled);
				obj7 = UnitValue.INSTANCE;
			}
			case 4 -> {
				final Composer composer5 = (Composer) obj2;
				final int intValue2 = ((Number) obj3).intValue();
				if (composer5.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
					// Alpha is 1.0 when enabled and 0.0 otherwise, so the 24-unit check icon keeps
					// the same size in both states and only its alpha changes; it is tinted with
					// the accent colour.
					IconComposables.icon(ComposableLambdas.getCheckCircleIcon(), null, ModifierUtils.alpha(SizeModifier.squareSize(MaxSizeModifier.INSTANCE, 24.0f), enabled ? 1.0f : 0.0f), ((ThemeTokens2) composer5.consume(LocalThemeTokens.KEY)).colors.accent, composer5, 48, 0);
				} else {
					composer5.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 5 -> {
				final Composer composer6 = (Composer) obj2;
				final int intValue3 = ((Number) obj3).intValue();
				if (composer6.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
					// Shows CloudOff when enabled and SearchOff otherwise. The modifier pads by 16
					// before sizing the result to a 32-unit square, and the icon is tinted with
					// the theme's muted colour.
					IconComposables.icon(enabled ? ClIcons.toImageVector(ClIcon.CloudOff) : ClIcons.toImageVector(ClIcon.SearchOff), null, SizeModifier.squareSize(PaddingModifier.padding(MaxSizeModifier.INSTANCE, 16.0f), 32.0f), ((ThemeTokens2) composer6.consume(LocalThemeTokens.KEY)).colors.muted, composer6, 432, 0);
				} else {
					composer6.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 6 -> {
				final Composer composer7 = (Composer) obj2;
				((Number) obj3).intValue();
				OnboardingControlsKt.OnboardingRadioIcon(ChangedFlags.update(1), composer7, enabled);
				obj7 = UnitValue.INSTANCE;
			}
			case 7 -> {
				final Composer composer8 = (Composer) obj2;
				((Number) obj3).intValue();
				PadLeavesTouchModeKt.PadLeavesTouchModeEffect(ChangedFlags.update(1), composer8, enabled);
				obj7 = UnitValue.INSTANCE;
			}
			case 8 -> {
				final Composer composer9 = (Composer) obj2;
				final int intValue4 = ((Number) obj3).intValue();
				if (composer9.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
					// Only the string resource depends on enabled; every other text argument is
					// left at its default.
					TextComposables.text(StringRes.resolve(enabled ? 2131887722 : 2131887726, composer9), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
				} else {
					composer9.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 9 -> {
				final Composer composer10 = (Composer) obj2;
				final int intValue5 = ((Number) obj3).intValue();
				if (composer10.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
					if (enabled) {
						// Each branch opens its own replace group with a distinct key and closes
						// it with endGroup(false), so the icon branch and the text branch sit in
						// separate groups.
						composer10.startReplaceGroup(1837676466);
						// Enabled: a check icon with a resolved content description, tinted with
						// the accent colour.
						IconComposables.icon(ComposableLambdas.getCheckCircleIcon(), StringRes.resolve(2131887491, composer10), null, ((ThemeTokens2) composer10.consume(LocalThemeTokens.KEY)).colors.accent, composer10, 0, 4);
						composer10.endGroup(false);
					} else {
						composer10.startReplaceGroup(1838069174);
						// Disabled: a resolved string drawn in the body typography and the accent
						// colour.
						final String h = StringRes.resolve(2131887490, composer10);
						final TouchEntryKey b = LocalThemeTokens.KEY;
						final TextStyleSpec e = ((ThemeTokens2) composer10.consume(b)).typography.body;
						TextComposables.text(h, null, ((ThemeTokens2) composer10.consume(b)).colors.accent, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, e, composer10, 0, 0, 131066);
						composer10.endGroup(false);
					}
				} else {
					composer10.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 10 -> {
				final Composer composer11 = (Composer) obj2;
				final int intValue6 = ((Number) obj3).intValue();
				if (composer11.shouldCompose(intValue6 & 1, (intValue6 & 3) != 2)) {
					composer11.startReplaceGroup(-1847574859);
					composer11.endGroup(false);
					// Shows ChevronUp when enabled and ChevronDown otherwise, in a 20-unit square
					// with the subdued colour.
					IconComposables.icon(ClIcons.toImageVector(enabled ? ClIcon.ChevronUp : ClIcon.ChevronDown), null, SizeModifier.squareSize(MaxSizeModifier.INSTANCE, 20.0f), ((ThemeTokens2) composer11.consume(LocalThemeTokens.KEY)).colors.subdued, composer11, 432, 0);
				} else {
					composer11.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 11 -> {
				final Composer composer12 = (Composer) obj2;
				final int intValue7 = ((Number) obj3).intValue();
				if (composer12.shouldCompose(intValue7 & 1, (intValue7 & 3) != 2)) {
					// Same pattern as case 1, but with the switches content slot.
					SwitchComposables.toggleSwitch(enabled, null, null, enabled ? ComposableSingletons$SwitchesKt.switchesLambda : (ComposeSlot) null, false, null, composer12, 48, 116);
				} else {
					composer12.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 12 -> {
				final Composer composer13 = (Composer) obj2;
				final int intValue8 = ((Number) obj3).intValue();
				if (composer13.shouldCompose(intValue8 & 1, (intValue8 & 3) != 2)) {
					final MaxSizeModifier maxSizeModifier = MaxSizeModifier.INSTANCE;
					final VerticalAlignment k0 = HorizontalArrangement.center;
					final CardSize cardSize = new CardSize(12.0f, true, new ErrorThrower(12));
					// The row's layout policy is remembered against the composer from a new
					// CardSize and the centre vertical alignment.
					final LayoutPolicy m = ModifierHelper.remember(cardSize, k0, composer13, 54);
					// The key hash, the current locals and the materialized modifier are captured
					// before the node is started and are written into it below.
					final int hashCode = Long.hashCode(composer13.compoundKeyHash);
					final CompositionLocals locals = composer13.currentLocals();
					final Modifier modifier = ComposedModifier.materialize(composer13, maxSizeModifier);
					ComposeNodeDefaults.INSTANCE.getClass();
					final NodeFactory nodeFactory = ComposeNodeSlots.FACTORY;
					composer13.startNode();
					// While the composer is inserting, a new node is created from the factory;
					// otherwise the existing node at this position is reused.
					if (composer13.inserting) {
						composer13.createNode(nodeFactory);
					} else {
						composer13.useNode();
					}
					// These setters run after createNode or useNode, so they write into the node
					// just created or reused; the modifier is set last, after APPLY.
					ComposeUtils.set(ComposeNodeSlots.SET_POLICY, composer13, m);
					ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer13, locals);
					final Integer keyHash = hashCode;
					ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer13, keyHash);
					ComposeUtils.apply(ComposeNodeSlots.APPLY, composer13);
					ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer13, modifier);
					// The icon, the text and the 48 by 28 switch are emitted between startNode and
					// endGroup(true), so they become this node's children.
					IconComposables.icon(InterpolationUtils.getIcon(), null, SizeModifier.squareSize(maxSizeModifier, 20.0f), 0L, composer13, 432, 8);
					final String h2 = StringRes.resolve(2131888888, composer13);
					final TouchEntryKey b3 = LocalThemeTokens.KEY;
					TextComposables.text(h2, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer13.consume(b3)).typography.body, composer13, 0, 0, 131070);
					final Modifier switchModifier = SizeModifier.size(maxSizeModifier, 48.0f, 28.0f);
					SwitchComposables.toggleSwitch(enabled, null, switchModifier, null, false, null, composer13, 432, 120);
					// Closes the node opened by startNode; without it, the groups would be left
					// unbalanced.
					composer13.endGroup(true);
				} else {
					composer13.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 13 -> {
				final Composer composer14 = (Composer) obj2;
				final int intValue9 = ((Number) obj3).intValue();
				if (composer14.shouldCompose(intValue9 & 1, (intValue9 & 3) != 2)) {
					// Same pattern as case 1, but with the updates content slot.
					SwitchComposables.toggleSwitch(enabled, null, null, enabled ? ComposableSingletons$UpdatesAndOptimisationSectionKt.updatesLambda3 : (ComposeSlot) null, false, null, composer14, 48, 116);
				} else {
					composer14.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 14 -> {
				final Composer composer15 = (Composer) obj2;
				final int intValue10 = ((Number) obj3).intValue();
				if (composer15.shouldCompose(intValue10 & 1, (intValue10 & 3) != 2)) {
					// Cases 14, 15 and default draw the same radio icon with a literal 0 flag
					// after passing the shouldCompose gate, unlike case 6, which calls it ungated
					// with ChangedFlags.update(1).
					OnboardingControlsKt.OnboardingRadioIcon(0, composer15, enabled);
				} else {
					composer15.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			case 15 -> {
				final Composer composer16 = (Composer) obj2;
				final int intValue11 = ((Number) obj3).intValue();
				if (composer16.shouldCompose(intValue11 & 1, (intValue11 & 3) != 2)) {
					OnboardingControlsKt.OnboardingRadioIcon(0, composer16, enabled);
				} else {
					composer16.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
			default -> {
				final Composer composer17 = (Composer) obj2;
				final int intValue12 = ((Number) obj3).intValue();
				if (composer17.shouldCompose(intValue12 & 1, (intValue12 & 3) != 2)) {
					OnboardingControlsKt.OnboardingRadioIcon(0, composer17, enabled);
				} else {
					composer17.skipToGroupEnd();
				}
				obj7 = UnitValue.INSTANCE;
			}
		}
		return obj7;
	}

	public ComposableSectionLambda(boolean enabled, int unusedIndex, int caseIndex) {
		this.caseIndex = caseIndex;
		this.enabled = enabled;
	}
}
