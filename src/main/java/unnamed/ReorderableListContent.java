/*
 * Composable body for one row of a reorderable list: from the item scope and composer it works out
 * the row's state, builds two remembered callbacks and draws the row through ReorderRow. The row
 * is highlighted when dragging is set or when the state's picked index equals this row's index;
 * picked is that second test alone. Both callbacks are cached in the composer and rebuilt only
 * when their inputs change, so recompositions with unchanged inputs keep the same callback
 * objects.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.settings.domain.ReorderState;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;

import java.util.List;

public final class ReorderableListContent implements ComposeLambda32 {
    public final boolean dragging;
    public final ReorderState state;
    public final int index;
    public final List items;
    public final SoundEffects sounds;
    public final UnaryCallback onMove;
    public final Haptics haptics;
    public final View view;
    public final UnaryCallback onDrop;
    public final Function0 onSwap;
    public final ComposableLambda2 content;
    public final Object key;

    public ReorderableListContent(boolean z, ReorderState reorderState, int i, List list, SoundEffects soundEffects, UnaryCallback unaryCallback, Haptics haptics, View view, UnaryCallback unaryCallback2, Function0 function0, ComposableLambda2 composableLambda2, Object obj) {
        this.dragging = z;
        this.state = reorderState;
        this.index = i;
        this.items = list;
        this.sounds = soundEffects;
        this.onMove = unaryCallback;
        this.haptics = haptics;
        this.view = view;
        this.onDrop = unaryCallback2;
        this.onSwap = function0;
        this.content = composableLambda2;
        this.key = obj;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean highlighted;
        ReorderItemScope itemScope = (ReorderItemScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        RowKey rowKey = ReorderableListKt.RowPadding;
        itemScope.getClass();
        boolean alwaysHighlighted = this.dragging;
        ReorderState reorderState = this.state;
        int i = this.index;
        // Example: dragging false with pickedIndex 3 and index 3 gives true; pickedIndex null or 5
        // gives false.
        if (!alwaysHighlighted) {
            Integer num = reorderState.pickedIndex;
            if (num == null || num.intValue() != i) {
                highlighted = false;
            } else {
                highlighted = true;
            }
        } else {
            highlighted = true;
        }
        // An index outside the items list throws here.
        ReorderItem item = (ReorderItem) this.items.get(i);
        ActionChain placement = ItemModifiers.itemPlacement(itemScope);
        ComposeEffectHandler modifierLocalSoundWiring = ComposeEffectHandler.SOUND_WIRING;
        ComposeEffectHandler modifierLocalHapticsWiring = ComposeEffectHandler.HAPTICS_WIRING;
        DebugFlag debugFlag = DebugFlag.DEFAULT;
        // Modifier that wires the item scope to the sound and haptics wiring handlers.
        ActionChain composed = DrawContextHelper.compose(ModifierCompanion.INSTANCE, new ComposeLambdaAdapter(itemScope, debugFlag, modifierLocalSoundWiring, modifierLocalHapticsWiring, 2));
        boolean picked = reorderState.pickedIndex != null && reorderState.pickedIndex.intValue() == i;
        SoundEffects soundEffects = this.sounds;
        // The non-short-circuit | makes every changed call run each time, keeping the composer's
        // slot reads in the same order on every recomposition.
        boolean moveChanged = composer.changed(soundEffects) | composer.changedInstance(this.onMove) | composer.changedInt(i);
        Object moveCallback = composer.rememberedValue();
        Any any = DefaultHolder.DEFAULT;
        // DefaultHolder.DEFAULT marks an empty slot on first composition, which forces the
        // callback to be built.
        if (moveChanged || moveCallback == any) {
            moveCallback = new IndexedCallback(soundEffects, this.onMove, i, 4);
            composer.updateRememberedValue(moveCallback);
        }
        Function0 function0 = (Function0) moveCallback;
        Haptics haptics = this.haptics;
        // The drop callback depends on haptics, view and onDrop, so a change in any one rebuilds
        // it.
        boolean dropChanged = composer.changed(haptics) | composer.changed(this.view) | composer.changedInstance(this.onDrop);
        Object dropCallback = composer.rememberedValue();
        if (dropChanged || dropCallback == any) {
            dropCallback = new MultiLambda(haptics, this.view, this.onDrop, 16);
            composer.updateRememberedValue(dropCallback);
        }
        // The row content is wrapped in a composable lambda bound to content, key and this index.
        ReorderableListKt.ReorderRow(i, highlighted, picked, item, function0, (UnaryCallback) dropCallback, this.onSwap, placement, composed, CoreUtils.composableLambda(40339881, new ItemContentLambda(this.content, this.key, i, 1), composer), composer, 805306368);
        return UnitValue.INSTANCE;
    }
}
