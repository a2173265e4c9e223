/*
 * Adapts a ContentLambda to a composer callback: invoke unpacks the composer and the change flags,
 * then either renders the content or skips to the end of the group. caseIndex is stored and
 * switched on, but every case runs the same steps.
 */
package unnamed;

public final class ContentSlot implements BinaryInvokable {
  public final ContentLambda content;
  public final int caseIndex;

  public ContentSlot(ContentLambda content, int caseIndex) {
    this.caseIndex = caseIndex;
    this.content = content;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    UiComposer composer = (UiComposer) obj;
    int changedFlags = ((Integer) obj2).intValue();
    switch (caseIndex) {
      case 0: {
        // The boolean is true unless the low two bits read exactly 2, so flags 2 gives false and
        // flags 3 gives true; flags & 1 is passed alongside it.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
          content.render(0, composer);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      case 1: {
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
          content.render(0, composer);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      case 2: {
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
          content.render(0, composer);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      default: {
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
          content.render(0, composer);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
    }
  }
}
