/*
 * Selects a value on its FileChooser. With $r8$classId 0 it selects the wrapped
 * DefaultChoice.INSTANCE, and with any other value it selects null. Both branches return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class SetValueAction implements NullaryCallback {
    public final int $r8$classId;
    public final FileChooser target;

    public SetValueAction(FileChooser target, int classId) {
        this.$r8$classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.$r8$classId) {
            case 0:
                this.target.select(AtomicHelper.wrap(DefaultChoice.INSTANCE));
                return UnitValue.INSTANCE;
            default:
                this.target.select(null);
                return UnitValue.INSTANCE;
        }
    }
}
