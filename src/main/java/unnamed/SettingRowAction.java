/*
 * Captures every argument of SettingRowHost.renderRow at construction and replays them when
 * invoked as a composable function. invoke takes a composer and a changed value and passes the
 * stored label, content, flags, callbacks and styling along with the composer group. It then
 * returns UnitValue. The fields are only read, so one instance always renders the same row.
 */
package unnamed;

public final class SettingRowAction implements ComposableFunction2 {
   public final SettingRowHost owner;
   public final String label;
   public final ComposableFunction2 content;
   public final boolean enabled;
   public final boolean visible;
   public final Transformer2 settings;
   public final RowStateHolder rowState;
   public final boolean selectable;
   public final ComposableFunction2 onPrimary;
   public final ComposableFunction2 onSecondary;
   public final ComposableFunction2 onTertiary;
   public final ComposableFunction2 onDismiss;
   public final ComposableFunction2 onSelect;
   public final ShapeSpec icons;
   public final RowStyle style;
   public final ColumnLayoutScope shape;
   public final ComposableFunction2 trailing;
   /**
    * Caller's changed-flags; bit 0 is set on each invoke before ChangedFlags.update.
    */
   public final int flags;

   public SettingRowAction(SettingRowHost owner, String label, ComposableFunction2 content, boolean enabled, boolean visible, Transformer2 settings, RowStateHolder rowState, boolean selectable, ComposableFunction2 onPrimary, ComposableFunction2 onSecondary, ComposableFunction2 onTertiary, ComposableFunction2 onDismiss, ComposableFunction2 onSelect, ShapeSpec icons, RowStyle style, ColumnLayoutScope shape, ComposableFunction2 trailing, int flags) {
      this.owner = owner;
      this.label = label;
      this.content = content;
      this.enabled = enabled;
      this.visible = visible;
      this.settings = settings;
      this.rowState = rowState;
      this.selectable = selectable;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onTertiary = onTertiary;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
      this.icons = icons;
      this.style = style;
      this.shape = shape;
      this.trailing = trailing;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer must be a ValueGroup and changed an Integer, or the casts throw. The integer
      // value itself is ignored.
      ValueGroup group = (ValueGroup)composer;
      ((Integer)changed).intValue();
      int updatedFlags = ChangedFlags.update(this.flags | 1);
      // Argument order matches renderRow's parameters, with the group and the updated flags last.
      // Reordering here would pass values to the wrong parameters.
      this.owner.renderRow(this.label, this.content, this.enabled, this.visible, this.settings, this.rowState, this.selectable, this.onPrimary, this.onSecondary, this.onTertiary, this.onDismiss, this.onSelect, this.icons, this.style, this.shape, this.trailing, group, updatedFlags);
      return UnitValue.INSTANCE;
   }
}
