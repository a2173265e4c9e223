/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * composer. The constructor chosen fixes caseId: 0 stores an input field's arguments and 1 a
 * settings row's, both sharing the same untyped fields. invoke casts those fields back to the
 * types its branch expects and forwards them, returning the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;

public final class SettingsRowFactory implements Function2 {
   /**
    * Set only by the constructors, 0 for the input field and 1 for the settings row, so the switch
    * default serves case 1.
    */
   public final int caseId;
   /**
    * TextValue in case 0, title String in case 1.
    */
   public final Object text;
   public final ActionChain modifier;
   /**
    * TextAppearance in case 0, subtitle String in case 1.
    */
   public final Object detail;
   public final boolean selected;
   /**
    * TextTransformation in case 0, click callback in case 1.
    */
   public final Object action;
   /**
    * KeyboardConfig in case 0, nullable Boolean toggle in case 1.
    */
   public final Object state;
   public final UnaryCallback onValueChange;
   /**
    * KeyboardHandlers in case 0, FocusListener in case 1.
    */
   public final Object handlers;
   public final Function2 content;
   public final Function2 leading;
   /**
    * Shape in case 0, three-argument content lambda in case 1.
    */
   public final Object extra;
   public final Function2 trailing;
   public final boolean enabled;
   public final boolean checked;
   /**
    * FieldColors in case 0, DpValue padding in case 1.
    */
   public final Object style;
   /**
    * In case 0 passed to inputField as a plain argument; in case 1 it becomes the main changed
    * mask after its low bit is set.
    */
   public final int primaryFlags;
   public final int secondaryFlags;
   /**
    * In case 0 the changed mask, low bit set before updateChangedFlags; in case 1 passed to
    * settingsRow unmodified.
    */
   public final int defaultFlags;

   public SettingsRowFactory(TextValue text, UnaryCallback onValueChange, ActionChain modifier, boolean selected, TextAppearance detail, Function2 content, Function2 leading, Function2 trailing, boolean enabled, TextTransformation action, KeyboardConfig state, KeyboardHandlers handlers, boolean checked, int primaryFlags, int secondaryFlags, Shape extra, FieldColors style, int defaultFlags) {
      this.caseId = 0;
      this.text = text;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.selected = selected;
      this.detail = detail;
      this.content = content;
      this.leading = leading;
      this.trailing = trailing;
      this.enabled = enabled;
      this.action = action;
      this.state = state;
      this.handlers = handlers;
      this.checked = checked;
      this.primaryFlags = primaryFlags;
      this.secondaryFlags = secondaryFlags;
      this.extra = extra;
      this.style = style;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.caseId) {
         case 0: {
            TextValue value = (TextValue)this.text;
            TextAppearance appearance = (TextAppearance)this.detail;
            TextTransformation transformation = (TextTransformation)this.action;
            KeyboardConfig keyboardConfig = (KeyboardConfig)this.state;
            KeyboardHandlers keyboardHandlers = (KeyboardHandlers)this.handlers;
            Shape shape = (Shape)this.extra;
            FieldColors colors = (FieldColors)this.style;
            Composer composer = (Composer)composerArg;
            // The stored mask with bit 1 set goes through updateChangedFlags before reaching
            // inputField; primaryFlags and secondaryFlags pass through as they are.
            int flags = ChangedFlags.updateChangedFlags(this.defaultFlags | 1);
            ComposeUtils.inputField(value, this.onValueChange, this.modifier, this.selected, appearance, this.content, this.leading, this.trailing, this.enabled, transformation, keyboardConfig, keyboardHandlers, this.checked, this.primaryFlags, this.secondaryFlags, shape, colors, composer, flags);
            return UnitValue.INSTANCE;
         }
         default: {
            String title = (String)this.text;
            String subtitle = (String)this.detail;
            Function0 onClick = (Function0)this.action;
            Boolean toggled = (Boolean)this.state;
            FocusListener focusListener = (FocusListener)this.handlers;
            Function3 extraContent = (Function3)this.extra;
            DpValue padding = (DpValue)this.style;
            Composer composer = (Composer)composerArg;
            // Here two masks are derived: primaryFlags with bit 1 set and secondaryFlags as
            // stored, both through updateChangedFlags, while defaultFlags is forwarded raw.
            int flags = ChangedFlags.updateChangedFlags(this.primaryFlags | 1);
            int flags1 = ChangedFlags.updateChangedFlags(this.secondaryFlags);
            SettingsRowsKt.settingsRow(title, this.modifier, subtitle, this.selected, onClick, toggled, this.onValueChange, focusListener, this.content, this.leading, extraContent, this.trailing, this.enabled, this.checked, padding, composer, flags, flags1, this.defaultFlags);
            return UnitValue.INSTANCE;
         }
      }
   }

   /**
    * Fills the same fields as the first constructor, but with settings-row types, and marks caseId
    * 1.
    */
   public SettingsRowFactory(String text, ActionChain modifier, String detail, boolean selected, Function0 action, Boolean state, UnaryCallback onValueChange, FocusListener handlers, Function2 content, Function2 leading, Function3 extra, Function2 trailing, boolean enabled, boolean checked, DpValue style, int primaryFlags, int secondaryFlags, int defaultFlags) {
      this.caseId = 1;
      this.text = text;
      this.modifier = modifier;
      this.detail = detail;
      this.selected = selected;
      this.action = action;
      this.state = state;
      this.onValueChange = onValueChange;
      this.handlers = handlers;
      this.content = content;
      this.leading = leading;
      this.extra = extra;
      this.trailing = trailing;
      this.enabled = enabled;
      this.checked = checked;
      this.style = style;
      this.primaryFlags = primaryFlags;
      this.secondaryFlags = secondaryFlags;
      this.defaultFlags = defaultFlags;
   }
}
