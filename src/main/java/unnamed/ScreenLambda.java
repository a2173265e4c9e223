/*
 * Holds two strings and a kind, and when invoked with a composer and flags renders one of seven
 * composable pieces from them. Kinds 1, 3 and 4 forward both strings to a single screen function
 * and ignore the flags value. Kinds 0, 2, 5 and the default first ask the composer whether to run,
 * using the low flag bits, and otherwise skip the group. Kind 2 builds a layout node by hand.
 * Every branch returns the unit value.
 */
package unnamed;

import androidx.compose.ui.tooling.PreviewActivity;

import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

public final class ScreenLambda implements BinaryInvokable {
  public final String text;
  public final String subtitle;
  public final int kind;

  /**
   * index is ignored; value becomes kind, and the two strings become text and subtitle.
   */
  public ScreenLambda(final int index, final int value, final String text, final String subtitle) {
    this.kind = value;
    this.text = text;
    this.subtitle = subtitle;
  }

  /**
   * Stores file as text and name as subtitle.
   */
  public ScreenLambda(final String file, String name, int kind) {
    this.kind = kind;
    this.text = file;
    this.subtitle = name;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object flagsArg) {
    int kind = this.kind;
    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
    boolean fallback = false;
    String text = this.text;
    UnitValue unit = UnitValue.INSTANCE;
    String subtitle = this.subtitle;
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // The low two bits of flags feed shouldExecute; when it returns false, the whole group is
        // skipped with skipToGroupEnd instead of being run again.
        if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
          String label = this.text;
          // The non-short-circuit | makes both changed calls run every time. The semantics
          // callback is rebuilt only when label or subtitle changed, or when nothing has been
          // remembered yet.
          boolean invalid = composer.changed(label) | composer.changed(subtitle);
          Object remembered = composer.rememberedValue();
          if (invalid || remembered == DefaultHolder.DEFAULT) {
            remembered = new SettingsEditor(label, subtitle, 2);
            composer.updateRememberedValue(remembered);
          }

          TextComposables.text(
              label, SemanticsModifiers.semantics(modifier, false, (UnaryCallback) remembered), 0L, null, 0L, null,
              null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags value is only type-checked; PlatformItem always receives
        // ChangedFlags.update(55).
        GamesFolderHelpDialogKt.PlatformItem(text, subtitle, composer, ChangedFlags.update(55));
        return unit;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          VerticalAlignment alignment = HorizontalArrangement.centerVertically;
          MeasurePolicy policy = ModifierHelper.remember(
              new BorderStroke(12.0F, true, new CoroutineErrors(12)), alignment, composer, 54);
          // The key hash, current locals and materialised modifier are gathered before the node
          // starts, then written into the node's slots once it exists.
          int keyHash = Long.hashCode(composer.compoundKeyHash);
          CompositionContext locals = composer.currentLocals();
          ActionChain materialized = DrawContextHelper.materialize(composer, modifier);
          ComposeNodeDefaults.INSTANCE.getClass();
          ComposeNodeFactory factory = ComposeNodeSlots.nodeFactory;
          composer.startReusableNode();
          // A new node is created only while the composer is inserting; otherwise the existing
          // node is reused.
          if (composer.inserting) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }

          ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, policy);
          ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
          Integer boxedKeyHash = keyHash;
          ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, boxedKeyHash);
          ComposeUtils.update(ComposeNodeSlots.onReuse, composer);
          ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
          // The row shows text capitalised in the theme's body style and gives it a weight of 1 so
          // it takes the free width.
          String capitalized = MediaResultsKt.capitalize(text);
          TextStyle style = ((ThemeTokens2) composer.consume(LocalThemeTokens.KEY)).typography.body;
          TextComposables.text(
              capitalized, new WeightModifier(1.0F, false), 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, null, style, composer, 0, 0, 131068);
          // Only the entry whose text equals subtitle shows the check icon. Each branch opens a
          // replace group with its own key, and the following endGroup(false) closes whichever one
          // was opened.
          if (text.equals(subtitle)) {
            composer.startReplaceGroup(-1422364603);
            ActionChain iconModifier = SizeModifier.size(modifier, 20.0F);
            ClIconSetKt.DrawClIcon(ClIcon.CheckAlt2, null, iconModifier, 0L, composer, 438, 8);
          } else {
            composer.startReplaceGroup(-1143544202);
          }

          composer.endGroup(false);
          composer.endGroup(true);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      case 3: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags value is only type-checked; the preview image always receives
        // ChangedFlags.update(1).
        MetaThemesPaneKt.ThemePreviewImage(text, subtitle, composer, ChangedFlags.update(1));
        return unit;
      }
      case 4: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        PauseSessionCardsKt.pairedTextRow(text, subtitle, composer, ChangedFlags.update(1));
        return unit;
      }
      case 5: {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        int previewFlag = PreviewActivity.u0;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          // Calls PreviewInvoker with both strings only when shouldExecute allows it.
          PreviewInvoker.invokeComposable(text, subtitle, composer);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        ProvidableLocal backLocal = SettingsShellKt.BackCallbackLocal;
        // fallback is always false here, so the first argument is simply whether the low two bits
        // of flags differ from 2.
        if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
          float inset = SettingsShellKt.headerInset;
          // The row gets headerInset as the first padding amount and zero for the other three.
          SettingsShellKt.itemGap(
              text, subtitle, LazyFactory.padding(ModifierCompanion.INSTANCE, inset, 0.0F, 0.0F, 0.0F, 14),
              composer, 384);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
    }
  }
}
