/*
 * Composable body for a shortcut media options menu. It emits a fixed sequence of rows, each with
 * a string-resource label, an icon, an enabled flag and a click handler. Handlers are cached in
 * the composer's remembered slots and rebuilt only when sourceItem or that row's own action
 * changes. Optional rows sit in keyed groups so the slot layout stays stable, and the whole body
 * is skipped when the composer reports nothing to do. Every input comes from the constructor;
 * invoke only reads them and returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaOptionsMenuKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;

/**
 * Captures every flag and callback the menu needs, and no field changes after construction.
 */
public final class ShortcutMediaOptionsContent implements ComposeLambda32 {
    public final boolean isMenuEnabled;
    public final Function0 sourceItem;
    public final Function0 targetItem;
    public final boolean showPrimaryAction;
    public final Function0 primaryAction;
    public final boolean canCopy;
    public final Function0 copyAction;
    public final Function0 forwardAction;
    public final boolean hasLink;
    public final Function0 linkItem;
    public final boolean isBookmarked;
    public final Function0 bookmarkAction;
    public final Function0 renameAction;
    public final Function0 deleteAction;
    public final ImageType mediaType;
    public final boolean canRotate;
    public final Function0 infoAction;
    public final boolean canOpen;
    public final Function0 removeAction;

    /**
     * Stores each value as given, with no defaults or checks, so a null action reaches its
     * ClickHandler unchanged.
     */
    public ShortcutMediaOptionsContent(
            boolean isMenuEnabled,
            Function0 sourceItem,
            Function0 targetItem,
            boolean showPrimaryAction,
            Function0 primaryAction,
            boolean canCopy,
            Function0 copyAction,
            Function0 forwardAction,
            boolean hasLink,
            Function0 linkItem,
            boolean isBookmarked,
            Function0 bookmarkAction,
            Function0 renameAction,
            Function0 deleteAction,
            ImageType mediaType,
            boolean canRotate,
            Function0 infoAction,
            boolean canOpen,
            Function0 removeAction) {
        this.isMenuEnabled = isMenuEnabled;
        this.sourceItem = sourceItem;
        this.targetItem = targetItem;
        this.showPrimaryAction = showPrimaryAction;
        this.primaryAction = primaryAction;
        this.canCopy = canCopy;
        this.copyAction = copyAction;
        this.forwardAction = forwardAction;
        this.hasLink = hasLink;
        this.linkItem = linkItem;
        this.isBookmarked = isBookmarked;
        this.bookmarkAction = bookmarkAction;
        this.renameAction = renameAction;
        this.deleteAction = deleteAction;
        this.mediaType = mediaType;
        this.canRotate = canRotate;
        this.infoAction = infoAction;
        this.canOpen = canOpen;
        this.removeAction = removeAction;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object layoutScopeBox, Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changedFlags).intValue();
        // Calling getClass throws NullPointerException for a null scope; the scope is otherwise
        // unused.
        layoutScopeBox.getClass();
        // Bits 0 and 4 of changedFlags drive skipping. Flags 16 give 16 & 17 == 16, so the second
        // argument is false; flags 17 give 17, so it is true. When shouldCompose returns false,
        // the else branch calls skipRemaining and no row is emitted.
        if (composer2.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            String titleLabel = StringResources.getString(2131888357, composer2);
            ImageVector titleIcon = TextFactory.getMenuIcon();
            
            // A change in either input invalidates the cached handler. The non-short-circuit |
            // makes both hasChanged calls run on every pass, whatever the first one returns.
            boolean titleChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(targetItem);
            
            // Remembered values are read by position, so the readRemembered calls must happen in
            // the same order on every pass. DEFAULT marks a slot that has never been written.
            Object remembered = composer2.readRemembered();
            Object empty = DefaultHolder.DEFAULT;
            if (titleChanged || remembered == empty) {
                // Each row's ClickHandler gets a distinct first argument (1 to 9 across the menu),
                // plus sourceItem and that row's action.
                remembered = new ClickHandler(7, sourceItem, targetItem);
                composer2.updateRemembered(remembered);
            }
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(titleLabel, titleIcon, isMenuEnabled, (Function0) remembered, false, true, composer2, 196608, 16);
            
            // Both branches open a group, each with its own key, so toggling showPrimaryAction
            // swaps one group for another instead of shifting the slots of the rows after it.
            if (showPrimaryAction) {
                composer2.beginGroup(1917474009);
                String primaryLabel = StringResources.getString(2131888885, composer2);
                ImageVector primaryIcon = ComposeUtils.getDownloadIcon();
                
                boolean primaryChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(primaryAction);
                
                Object remembered4 = composer2.readRemembered();
                if (primaryChanged || remembered4 == empty) {
                    remembered4 = new ClickHandler(8, sourceItem, primaryAction);
                    composer2.updateRemembered(remembered4);
                }
                // The primary row is enabled by isMenuEnabled alone.
                ShortcutMediaOptionsMenuKt.mediaOptionsItem(primaryLabel, primaryIcon, isMenuEnabled, (Function0) remembered4, false, false, composer2, 0, 48);
                composer2.endGroup(false);
            } else {
                composer2.beginGroup(1917744050);
                composer2.endGroup(false);
            }
            
            String copyLabel = StringResources.getString(2131888878, composer2);
            ImageVector copyIcon = ClIconSetKt.resolveIcon(ClIcon.Copy, composer2);
            boolean copyEnabled = isMenuEnabled;
            
            boolean copyChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(copyAction);
            
            // Same caching as the title handler, written in two steps: a change forces the
            // sentinel, and the sentinel forces a rebuild and a store.
            Object remembered5 = composer2.readRemembered();
            if (copyChanged) {
                remembered5 = empty;
            }
            if (remembered5 == empty) {
                remembered5 = new ClickHandler(9, sourceItem, copyAction);
                composer2.updateRemembered(remembered5);
            }
            // Copy is enabled only when isMenuEnabled and canCopy both hold; true with false gives
            // a disabled row.
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(copyLabel, copyIcon, copyEnabled && canCopy, (Function0) remembered5, false, false, composer2, 0, 48);
            
            String forwardLabel = StringResources.getString(2131888883, composer2);
            ImageVector forwardIcon = ClIconSetKt.resolveIcon(ClIcon.Forward, composer2);
            boolean forwardEnabled = isMenuEnabled;
            
            boolean forwardChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(forwardAction);
            
            Object remembered6 = composer2.readRemembered();
            if (forwardChanged) {
                remembered6 = empty;
            }
            if (remembered6 == empty) {
                remembered6 = new ClickHandler(1, sourceItem, forwardAction);
                composer2.updateRemembered(remembered6);
            }
            // Forward also checks canCopy, so it is enabled under exactly the same condition as
            // copy.
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(forwardLabel, forwardIcon, forwardEnabled && canCopy, (Function0) remembered6, false, false, composer2, 0, 48);
            // Link entries come from a separate dropdown that is given hasLink and linkItem.
            ShortcutMediaOptionsMenuKt.mediaOptionsDropdown(hasLink, linkItem, composer2, 0);
            // The bookmark row appears only when isBookmarked is true, and it is always passed
            // true as its enabled flag, regardless of isMenuEnabled.
            if (isBookmarked) {
                composer2.beginGroup(1918399328);
                String bookmarkLabel = StringResources.getString(2131888872, composer2);
                
                // The "book-open" icon is built once and cached statically
                ImageVector imageVector = ContextOps.bookOpenIcon;
                // On first use this builds a 24x24 vector from two filled paths that mirror each
                // other about x = 12, one starting at (2,3) and the other at (22,3). Later passes
                // reuse the stored vector.
                if (imageVector == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("book-open", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    SolidColor fill = new SolidColor(Objects2.colorFromArgb(4278190080L));
                    ArrayList pathData = new ArrayList<>(32);
                    pathData.add(new PathMoveTo(2.0f, 3.0f));
                    pathData.add(new PathRelativeHorizontalTo(6.0f));
                    pathData.add(new PathRelativeArcTo(4.0f, 4.0f, 0.0f, false, true, 4.0f, 4.0f));
                    pathData.add(new PathRelativeVerticalTo(14.0f));
                    pathData.add(new PathRelativeArcTo(3.0f, 3.0f, 0.0f, false, false, -3.0f, -3.0f));
                    pathData.add(new PathHorizontalTo(2.0f));
                    pathData.add(PathClose.INSTANCE);
                    ImageVectorBuilder.addPath$default(imageVectorBuilder, pathData, 0, null, fill, 2.0f, 1, 1, 1.0f, 14336);
                    SolidColor fill2 = new SolidColor(Objects2.colorFromArgb(4278190080L));
                    ArrayList pathData2 = new ArrayList<>(32);
                    pathData2.add(new PathMoveTo(22.0f, 3.0f));
                    pathData2.add(new PathRelativeHorizontalTo(-6.0f));
                    pathData2.add(new PathRelativeArcTo(4.0f, 4.0f, 0.0f, false, false, -4.0f, 4.0f));
                    pathData2.add(new PathRelativeVerticalTo(14.0f));
                    pathData2.add(new PathRelativeArcTo(3.0f, 3.0f, 0.0f, false, true, 3.0f, -3.0f));
                    pathData2.add(new PathRelativeHorizontalTo(7.0f));
                    pathData2.add(PathClose.INSTANCE);
                    ImageVectorBuilder.addPath$default(imageVectorBuilder, pathData2, 0, null, fill2, 2.0f, 1, 1, 1.0f, 14336);
                    imageVector = imageVectorBuilder.build();
                    ContextOps.bookOpenIcon = imageVector;
                }
                
                boolean bookmarkChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(bookmarkAction);
                
                Object remembered8 = composer2.readRemembered();
                if (bookmarkChanged) {
                    remembered8 = empty;
                }
                if (remembered8 == empty) {
                    remembered8 = new ClickHandler(2, sourceItem, bookmarkAction);
                    composer2.updateRemembered(remembered8);
                }
                // The bookmark handler pairs sourceItem with bookmarkAction.
                ShortcutMediaOptionsMenuKt.mediaOptionsItem(bookmarkLabel, imageVector, true, (Function0) remembered8, false, false, composer2, 384, 48);
                composer2.endGroup(false);
            } else {
                composer2.beginGroup(1918662642);
                composer2.endGroup(false);
            }
            
            // The label switches between two strings on isBookmarked, while the handler always
            // pairs sourceItem with renameAction.
            String toggleLabel = StringResources.getString(isBookmarked ? 2131888874 : 2131888875, composer2);
            ImageVector toggleIcon = DbUtil.getToggleIcon();
            
            boolean toggleChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(renameAction);
            
            Object remembered9 = composer2.readRemembered();
            if (toggleChanged) {
                remembered9 = empty;
            }
            if (remembered9 == empty) {
                remembered9 = new ClickHandler(3, sourceItem, renameAction);
                composer2.updateRemembered(remembered9);
            }
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(toggleLabel, toggleIcon, isMenuEnabled, (Function0) remembered9, false, false, composer2, 0, 48);
            // A second isBookmarked check adds the delete row after the toggle row, in its own
            // keyed group. It is always enabled and is the first row with the fifth argument set
            // to true.
            if (isBookmarked) {
                composer2.beginGroup(1919001782);
                String deleteLabel = StringResources.getString(2131888873, composer2);
                ImageVector deleteIcon = DbUtil.getActionIcon();
                
                boolean deleteChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(deleteAction);
                
                Object remembered10 = composer2.readRemembered();
                if (deleteChanged) {
                    remembered10 = empty;
                }
                if (remembered10 == empty) {
                    remembered10 = new ClickHandler(4, sourceItem, deleteAction);
                    composer2.updateRemembered(remembered10);
                }
                ShortcutMediaOptionsMenuKt.mediaOptionsItem(deleteLabel, deleteIcon, true, (Function0) remembered10, true, false, composer2, 24960, 32);
                composer2.endGroup(false);
            } else {
                composer2.beginGroup(1919288594);
                composer2.endGroup(false);
            }
            
            // The label is a formatted string whose argument is the localized name of mediaType,
            // looked up through imageTypeStringRes.
            String typeLabel = StringResources.formatString(2131886271, new Object[]{StringResources.getString(ModelResourcesKt.imageTypeStringRes(mediaType), composer2)}, composer2);
            // The type and remove rows reuse the same action icon as delete.
            ImageVector typeIcon = DbUtil.getActionIcon();
            boolean typeEnabled = isMenuEnabled;
            
            boolean infoChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(infoAction);
            
            Object remembered11 = composer2.readRemembered();
            if (infoChanged) {
                remembered11 = empty;
            }
            if (remembered11 == empty) {
                remembered11 = new ClickHandler(5, sourceItem, infoAction);
                composer2.updateRemembered(remembered11);
            }
            // Enabled only when isMenuEnabled and canRotate are both true.
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(typeLabel, typeIcon, typeEnabled && canRotate, (Function0) remembered11, true, false, composer2, 24576, 32);
            
            String removeLabel = StringResources.getString(2131888087, composer2);
            ImageVector removeIcon = DbUtil.getActionIcon();
            boolean removeEnabled = isMenuEnabled;
            
            boolean removeChanged = composer2.hasChanged(sourceItem) | composer2.hasChanged(removeAction);
            
            Object remembered12 = composer2.readRemembered();
            if (removeChanged) {
                remembered12 = empty;
            }
            if (remembered12 == empty) {
                remembered12 = new ClickHandler(6, sourceItem, removeAction);
                composer2.updateRemembered(remembered12);
            }
            // The last row is enabled only when isMenuEnabled and canOpen both hold.
            ShortcutMediaOptionsMenuKt.mediaOptionsItem(removeLabel, removeIcon, removeEnabled && canOpen, (Function0) remembered12, true, false, composer2, 24576, 32);
        } else {
            // The skip path reads no inputs and builds no handlers.
            composer2.skipRemaining();
        }
        return Unit.INSTANCE;
    }
}
