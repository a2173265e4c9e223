/*
 * Callback with three unrelated behaviors chosen by kind, each set up by its own constructor, with
 * the Object fields reused for different types. Kind 0 adds accessibility dismiss, expand or
 * collapse actions to a sheet's semantics. Kind 1 fills an item list with an optional hero item,
 * an optional title item and a block of list entries. Kind 2 merges incoming theme settings into a
 * ThemeState, stashes the values they replace, and returns the updated state.
 */
package unnamed;

import com.k2.consolelauncher.core.data.ThemeApplyService;
import com.k2.consolelauncher.core.model.PackRef;
import com.k2.consolelauncher.core.model.ProvidedSetting;
import com.k2.consolelauncher.core.model.StashedSetting;
import com.k2.consolelauncher.core.model.ThemeState;
import com.k2.consolelauncher.core.model.ThemedKey;
import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$1;
import com.k2.consolelauncher.market.MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$2;
import com.k2.consolelauncher.market.MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$3;
import com.k2.consolelauncher.market.MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$4;
import com.k2.consolelauncher.market.MarketUiState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class ThemeSyncAction implements UnaryCallback {
   /**
    * 0 for sheet semantics, 1 for list content, 2 for the theme merge. invoke casts the shared
    * fields according to this value, so a field's type depends on which constructor ran.
    */
   public final int kind;
   public final Object service;
   public final Object ref;
   public final Object mapA;
   public final Object mapB;
   public final Object setA;
   public final Object setB;
   /**
    * In kind 0 it gates the semantics actions. In kind 1 it is passed to item content. In kind 2
    * it decides whether ref is set on the final copy.
    */
   public final boolean flag;

   public ThemeSyncAction(ThemeApplyService service, PackRef ref, LinkedHashMap mapA, LinkedHashMap mapB, Set setA, Set setB, boolean flag) {
      this.kind = 2;
      this.service = service;
      this.ref = ref;
      this.mapA = mapA;
      this.mapB = mapB;
      this.setA = setA;
      this.setB = setB;
      this.flag = flag;
   }

   public ThemeSyncAction(boolean flag, SheetStateHolder sheetState, String dismissLabel, String expandLabel, String collapseLabel, NoArgFunction onDismiss, TaskScope scope) {
      this.kind = 0;
      this.flag = flag;
      this.service = sheetState;
      this.ref = dismissLabel;
      this.mapA = expandLabel;
      this.mapB = collapseLabel;
      this.setA = onDismiss;
      this.setB = scope;
   }

   public ThemeSyncAction(MarketAppItem hero, String title, List items, MarketUiState state, boolean flag, MarketActions actions, FocusListener focusListener) {
      this.kind = 1;
      this.service = hero;
      this.ref = title;
      this.mapA = items;
      this.mapB = state;
      this.flag = flag;
      this.setA = actions;
      this.setB = focusListener;
   }

   @Override
   public final Object invoke(Object arg) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.kind) {
         case 0: {
            SheetStateHolder sheetState = (SheetStateHolder)this.service;
            String dismissLabel = (String)this.ref;
            String expandLabel = (String)this.mapA;
            String collapseLabel = (String)this.mapB;
            NoArgFunction onDismiss = (NoArgFunction)this.setA;
            TaskScope scope = (TaskScope)this.setB;
            ComposeState2 semantics = (ComposeState2)arg;
            // With flag false, no semantics actions are added at all.
            if (this.flag) {
               DeferredValueProvider dismiss = new DeferredValueProvider(0, onDismiss);
               KProperty[] properties = SemanticsAccessors.PROPERTIES;
               semantics.set(AccessibilityActions.DISMISS, new LabeledAction(dismissLabel, dismiss));
               // Expand is offered from the partially expanded position. Otherwise collapse is
               // offered only if the sheet has such a position, so at most one of the two is set.
               if (sheetState.getCurrentValue() == SheetPosition.PartiallyExpanded) {
                  SwitchLambda expand = new SwitchLambda(sheetState, scope, sheetState, 6);
                  semantics.set(AccessibilityActions.EXPAND, new LabeledAction(expandLabel, expand));
               } else if (sheetState.hasPartiallyExpandedState()) {
                  ActionRunner collapse = new ActionRunner(17, sheetState, scope);
                  semantics.set(AccessibilityActions.COLLAPSE, new LabeledAction(collapseLabel, collapse));
               }
            }
            return unit;
         }
         case 1: {
            MarketAppItem hero = (MarketAppItem)this.service;
            String title = (String)this.ref;
            List items = (List)this.mapA;
            MarketUiState state = (MarketUiState)this.mapB;
            MarketActions actions = (MarketActions)this.setA;
            FocusListener focusListener = (FocusListener)this.setB;
            ItemListScope scope = (ItemListScope)arg;
            boolean flag = this.flag;
            // A null hero or a null title simply omits that item; a title "Games" gets the key
            // "title:Games".
            if (hero != null) {
               MarketItemLambda heroContent = new MarketItemLambda(0, hero, state, actions, focusListener, flag);
               ItemListScope.addItem(scope, "hero", new ComposableLambda2(heroContent, true, 1900649096), 2);
            }

            if (title != null) {
               String key = "title:".concat(title);
               ScreenContentLambda2 titleContent = new ScreenContentLambda2(18, title, state);
               ItemListScope.addItem(scope, key, new ComposableLambda2(titleContent, true, 1243591985), 2);
            }

            MultiCaseMapper keyMapper = new MultiCaseMapper(13);
            int size = items.size();
            MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$2 keys = new MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$2(keyMapper, items);
            MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$3 types = new MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$3(MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$1.INSTANCE, items);
            MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$4 content = new MarketContentKt$MarketPage$lambda$1$0$$inlined$items$default$4(items, state, actions, hero, items, focusListener, flag);
            // The entries go in as one block of items.size() items, with key, content-type and
            // content functions all built over the same list.
            scope.addItems(size, keys, types, new ComposableLambda2(content, true, 802480018));
            return unit;
         }
         default: {
            ThemeApplyService service = (ThemeApplyService)this.service;
            PackRef ref = (PackRef)this.ref;
            LinkedHashMap current = (LinkedHashMap)this.mapA;
            LinkedHashMap incoming = (LinkedHashMap)this.mapB;
            Set kinds = (Set)this.setA;
            Set hidden = (Set)this.setB;
            ThemeState state = (ThemeState)arg;
            ThemedKey lookKey = ThemeApplyService.lookKey;
            // An incoming entry counts as changed only when its value differs from current's value
            // for that key. current {A:1, B:2} with incoming {A:1, B:3} gives {B:3}.
            LinkedHashMap changed = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>)incoming.entrySet()) {
               ThemedKey key = (ThemedKey)entry.getKey();
               SerializedBase value = (SerializedBase)entry.getValue();
               if (!Objects2.areEqual(MapUtils.getValue(current, key), value)) {
                  changed.put(entry.getKey(), entry.getValue());
               }
            }

            // Each changed key is stashed with the value it had in current, so the example stashes
            // B with 2.
            ArrayList stashed = new ArrayList<>(changed.size());
            for (Map.Entry entry : (Set<Map.Entry>)changed.entrySet()) {
               ThemedKey key = (ThemedKey)entry.getKey();
               stashed.add(new StashedSetting(key, (SerializedBase)MapUtils.getValue(current, key)));
            }

            Iterable provided = state.provided;
            Set previouslyHidden = state.hiddenUserWallpapers;
            ArrayList kept = new ArrayList<>();
            // An existing provided setting survives only if its source kind is not in kinds and
            // incoming does not redefine its key.
            for (Object item : provided) {
               ProvidedSetting setting = (ProvidedSetting)item;
               if (!kinds.contains(setting.source.kind) && !incoming.containsKey(setting.key)) {
                  kept.add(item);
               }
            }

            // Every incoming entry, changed or not, becomes a ProvidedSetting tagged with ref.
            // These come before the kept settings in the merged list.
            ArrayList added = new ArrayList<>(incoming.size());
            for (Map.Entry entry : (Set<Map.Entry>)incoming.entrySet()) {
               ThemedKey key = (ThemedKey)entry.getKey();
               SerializedBase value = (SerializedBase)entry.getValue();
               added.add(new ProvidedSetting(key, value, ref));
            }

            ArrayList merged = ListUtils.plus(added, kept);
            // Keeps only the hidden entries that were not hidden before: hidden {x, y} with
            // previously {y} gives {x}.
            Set newlyHidden = SetUtils.minus(hidden, (Iterable)previouslyHidden);
            // The result records ref only when something was stashed or newly hidden, and it
            // stores the union of both hidden sets. The second copy then sets ref or null
            // depending on flag.
            return ThemeState.copy$default(ThemeState.copy$default(state, merged, stashed,
                  stashed.isEmpty() && newlyHidden.isEmpty() ? null : ref, SetUtils.plus(previouslyHidden, (Iterable)hidden),
                  newlyHidden, null, 65), null, null, null, null, null, this.flag ? ref : null, 63);
         }
      }
   }
}
