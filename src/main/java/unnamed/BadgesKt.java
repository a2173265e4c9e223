/*
 * Draws small status badges that pair an icon with a localized label. RunningBadge and
 * SuspendedBadge look up their own text and icon and delegate to IconBadge, which draws either a
 * styled surface container or a plain themed surface. Each function packs per-argument change bits
 * into an int and skips its body when shouldExecute rejects it. It then registers a restart lambda
 * with the same arguments so the badge can be redrawn on its own.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;

public abstract class BadgesKt {
   public static final void RunningBadge(boolean enabled, ActionChain modifier, UiComposer composer, int changed) {
      composer.startRestartGroup(-709033259);
      // Bits 1-3 describe enabled, set to 4 when it changed and 2 when not, and 0x30 fixes the
      // modifier slot. With changed=0 and enabled unchanged, dirty is 0x32 and dirty & 0x13 is 18,
      // so the body may be skipped.
      int dirty = (composer.changed(enabled) ? 4 : 2) | changed | 0x30;
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // The enabled bits move from bits 1-3 into the 0x1c00 slot that IconBadge reads for its
         // fourth argument. 0x61b0 presets the icon, tag and modifier slots, so IconBadge compares
         // only the text.
         IconBadge(StringResources.stringResource(2131889161, composer), ClIcon.PlayAlt, "runningBadge", enabled, composer, dirty << 9 & 0x1c00 | 0x61b0);
         // After a run, the restart lambda receives the companion modifier instead of the
         // caller's.
         modifier = ModifierCompanion.INSTANCE;
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new ToggleLambda(enabled, modifier, changed, 3);
      }
   }

   public static final void SuspendedBadge(boolean enabled, ActionChain modifier, UiComposer composer, int changed) {
      composer.startRestartGroup(1830543473);
      int dirty = (composer.changed(enabled) ? 4 : 2) | changed | 0x30;
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         IconBadge(StringResources.stringResource(2131889164, composer), ClIcon.PauseAlt, "suspendedBadge", enabled, composer, dirty << 9 & 0x1c00 | 0x61b0);
         modifier = ModifierCompanion.INSTANCE;
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new ToggleLambda(enabled, modifier, changed, 4);
      }
   }

   public static final void IconBadge(String text, ClIcon icon, String tag, boolean enabled, UiComposer composer, int changed) {
      composer.startRestartGroup(-174792867);
      int dirty;
      // A slot is compared only when the caller left it zero; a nonzero slot already says whether
      // that argument changed.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(icon.ordinal()) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(tag) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(enabled) ? 2048 : 1024;
      }
      int modifierBits = changed & 0x6000;
      ActionChain semanticsModifier = ModifierCompanion.INSTANCE;
      if (modifierBits == 0) {
         dirty |= composer.changed(semanticsModifier) ? 16384 : 8192;
      }
      // 0x2492 is the pattern where all five slots report unchanged and bit 0 is clear.
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         LocalKey themeTokensLocal = LocalThemeTokens.current;
         long contentColor = ((ThemeTokens) composer.consume(themeTokensLocal)).colors.contentColor;
         ClLayout layout = (ClLayout) composer.consume(ClLayoutKt.LocalClLayout);
         ClSurface surface = ClTheme.tokensFrom(composer).surfaces.surfaceFor(SurfaceKind.Badge);
         boolean styledSurface = ClSurfaceContainerKt.isStyledSurface(surface, contentColor, composer, 0, 0);
         // Disabled badges get padding 4 instead of 3, and the test tag identifies the badge kind.
         ActionChain taggedModifier = ModifierTag.testTag(LazyFactory.padding(semanticsModifier, enabled ? 3.0F : 4.0F), tag);
         if (enabled) {
            composer.startReplaceGroup(-472201947);
            // This is 1 when the text slot reports a change. The semantics block is then rebuilt,
            // as it also is when nothing has been remembered yet.
            int textChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object semanticsBlock = composer.rememberedValue();
            if (textChanged != 0 || semanticsBlock == DefaultHolder.DEFAULT) {
               semanticsBlock = new TextSemanticsLambda(text, 7);
               composer.updateRememberedValue(semanticsBlock);
            }
            semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, (UnaryCallback) semanticsBlock);
         } else {
            // An empty group with its own key keeps the group structure aligned when enabled
            // flips.
            composer.startReplaceGroup(-472200507);
         }
         composer.endGroup(false);
         ActionChain badgeModifier = taggedModifier.then(semanticsModifier);
         ComposableBlock content = CoreUtils.rememberCachedState(-841392772, new MultiContentLambda(enabled, layout, icon, text, 14), composer);
         // A styled surface provides the content color and draws through ContentRenderer.
         // Otherwise a plain surface uses the small shape and the theme container color.
         if (styledSurface) {
            composer.startReplaceGroup(-1752686418);
            ContextOps.provide(Strings.provides(contentColor, ContentColorLocals.contentColor), CoreUtils.rememberCachedState(-915450974, new ContentRenderer(badgeModifier, surface, contentColor, content), composer), composer, 56);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1752518336);
            ThemeSurfaces.drawSurface(badgeModifier, ClTheme.tokensFrom(composer).shapes.small, ((ThemeTokens) composer.consume(themeTokensLocal)).colors.containerColor, contentColor, 0.0F, 0.0F, null, content, composer, 12582912, 112);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new BadgeRestartLambda(text, icon, tag, enabled, changed);
      }
   }
}
