/*
 * A CounterToggle, built from a dialog reference and layout parameters, whose isAvailable answer
 * is fixed at true.
 */
package unnamed;

public final class AlwaysEnabledTracker extends CounterToggle
{

    public AlwaysEnabledTracker(DialogRef dialogRef, LayoutParams layoutparams)
    {
        super(dialogRef, layoutparams);
    }

    @Override
    public final boolean isAvailable()
    {
        return true;
    }
}
