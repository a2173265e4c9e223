/*
 * One TwoArgFunction class serves four composable content blocks, chosen by kind, which each
 * constructor fixes at a value from 0 to 3. invoke reads the composer from its first argument and
 * an Integer from its second. It then calls the matching UI function with the stored float, int
 * and object: a colour swatch, a folder hero, a launchable placeholder or a hint bar item. It
 * always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderHeroViewKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeToken;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorsPreviewKt;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;

public final class PreviewContentLambda2 implements TwoArgFunction
{
    public final int kind;
    public final float size;
    public final int mode;
    public final java.lang.Object content;

    public PreviewContentLambda2(TwoArgFunction colorLookup, int m, float f)
    {
        kind = 0;
        content = colorLookup;
        mode = m;
        size = f;
    }

    public PreviewContentLambda2(FolderGameDetails folderGameDetails, float f, int m)
    {
        kind = 1;
        content = folderGameDetails;
        size = f;
        mode = m;
    }

    /**
     * Kind 2 stores changedFlags as mode, and invoke passes it to LaunchablePlaceholder as its
     * last argument.
     */
    public PreviewContentLambda2(float f, Modifier modifier, int m, int changedFlags)
    {
        kind = 2;
        size = f;
        content = modifier;
        mode = changedFlags;
    }

    /**
     * Kind 3 stores m as mode, and invoke passes it to HintBarItem beside the size and the click
     * action.
     */
    public PreviewContentLambda2(float f, int m, ClickAction onClick, int changedFlags)
    {
        kind = 3;
        size = f;
        mode = m;
        content = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        final int which = kind;
        final float f = size;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = content;
        int j = mode;
        switch ( which ){
            case 0:
                {
                    TwoArgFunction colorLookup = (TwoArgFunction)(target);
                    Composer composer = (Composer)obj;
                    int k = ((Integer)obj2).intValue();
                    // The first argument to composer.S is k & 1, and the second is whether the low
                    // two bits of k differ from 2. Example: k = 3 gives (1, true) and k = 2 gives
                    // (0, false). When S returns false, only composer.V runs and no swatch is
                    // drawn.
                    if (composer.S(k & 1, (k & 3) != 2))
                    {
                        // The swatch shows the colour that colorLookup returns for
                        // CustomThemeToken.Primary and mode, drawn with size f and padding from
                        // paddingSymmetric.
                        ThemeColorsPreviewKt.ColorSwatch((ColorValue) colorLookup.invoke(CustomThemeToken.Primary, j), PaddingModifier.paddingSymmetric(MaxSizeModifier.EMPTY, 0F, 8F, 1), f, composer, 48, 0);
                    }
                    else
                    {
                        composer.V();
                    }
                }
                break;
            case 1:
                {
                    FolderGameDetails folderGameDetails = (FolderGameDetails)(target);
                    Composer composer = (Composer)obj;
                    ((Integer)obj2).intValue();
                    // In the other kinds the Integer is only unboxed, so a second argument that is
                    // not an Integer still fails with ClassCastException. The folder hero gets
                    // mode with bit 0 set, passed through ChangedFlags.update.
                    FolderHeroViewKt.FolderHero(folderGameDetails, f, composer, ChangedFlags.update(j | 1));
                }
                break;
            case 2:
                {
                    Modifier modifier = (Modifier)(target);
                    Composer composer = (Composer)obj;
                    ((Integer)obj2).intValue();
                    // The placeholder and the hint bar both get ChangedFlags.update(1) rather than
                    // a value derived from mode.
                    LaunchableViewKt.LaunchablePlaceholder(f, modifier, composer, ChangedFlags.update(1), j);
                }
                break;
            default:
                {
                    ClickAction onClick = (ClickAction)(target);
                    Composer composer = (Composer)obj;
                    ((Integer)obj2).intValue();
                    M3HintBarKt.HintBarItem(f, j, onClick, composer, ChangedFlags.update(1));
                }
                break;
        }
        return unit;
    }
}
