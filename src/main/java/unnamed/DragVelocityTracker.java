/*
 * Tracks a drag on a gesture node. It keeps one reusable tracker object per phase (idle, drag,
 * tap) and points activeState at whichever was last started. Meanwhile onStart and addPosition
 * feed pointer changes into a velocity tracker and a short window of recent deltas. onStart must
 * run before addPosition: it creates the VelocityCoercer that requireVelocityTracker demands,
 * zeroes the accumulated offset and empties the delta window. addPosition adds up the change
 * between successive node positions, and for large enough main-axis deltas it dispatches the mean
 * of the last three deltas as a VelocityEvent.
 */
package unnamed;

public final class DragVelocityTracker
{
  public IdleTracker idleState;
  public SettleTracker settleState;
  public DragTracker dragState;
  public TapTracker tapState;
  public CoreUtils activeState;
  public VelocityCoercer velocityTracker;
  public VelocityState velocityState;
  public final DragGestureNode layoutNode;
  /**
   * Starts at a marker constant that addPosition checks for, so nothing is accumulated until a
   * real position has been stored.
   */
  public long lastPosition = 9205357640488583168L;
  public final RingBuffer lsqSamples;
  public final RingBuffer velocitySamples;
  public long accumulatedOffset = 0L;
  
  public DragVelocityTracker(DragGestureNode paramLayoutNode)
  {
    this.layoutNode = paramLayoutNode;
    RingBuffer localRingBuffer = new RingBuffer(3, false);
    localRingBuffer.samples = new LsqSamples();
    this.lsqSamples = localRingBuffer;
    // addPosition fills and wraps this window at three entries, not at the capacity passed here.
    localRingBuffer = new RingBuffer(7, false);
    localRingBuffer.samples = new LongSampleList();
    this.velocitySamples = localRingBuffer;
  }
  
  /**
   * Reuses dragState, creating it on first use with no phase, a Long.MAX_VALUE timestamp and
   * consumed false. It then stamps the phase and time, updates or creates velocityState for the
   * node's orientation, and makes the drag tracker active.
   */
  public static void startDrag$default(DragVelocityTracker paramDragVelocityTracker, DragPhase paramDragPhase, long paramLong1, long paramLong2, int paramInt)
  {
    long l = paramLong2;
    // Bit 0x4 of the mask means the caller left out the offset, so it falls back to 0.
    if ((paramInt & 0x4) != 0) {
      l = 0L;
    }
    Object localObject2 = paramDragVelocityTracker.layoutNode;
    Object localObject3 = paramDragVelocityTracker.dragState;
    Object localObject1 = localObject3;
    if (localObject3 == null)
    {
      localObject1 = new DragTracker();
      ((DragTracker)localObject1).state = null;
      ((DragTracker)localObject1).timestamp = Long.MAX_VALUE;
      ((DragTracker)localObject1).consumed = false;
      paramDragVelocityTracker.dragState = ((DragTracker)localObject1);
    }
    ((DragTracker)localObject1).state = paramDragPhase;
    ((DragTracker)localObject1).timestamp = paramLong1;
    localObject3 = paramDragVelocityTracker.velocityState;
    localObject2 = ((DragGestureNode)localObject2).orientation;
    if (localObject3 == null)
    {
      paramDragVelocityTracker.velocityState = new VelocityState((ScrollAxis)localObject2);
    }
    else
    {
      ((VelocityState)localObject3).orientation = ((ScrollAxis)localObject2);
      ((VelocityState)localObject3).offset = l;
    }
    ((DragTracker)localObject1).consumed = false;
    // consumed is cleared just before, so a reused tracker never carries the previous drag's flag
    // into the new active state.
    paramDragVelocityTracker.activeState = ((CoreUtils)localObject1);
  }
  
  /**
   * Creates the idle tracker on first use. Every call then sets it to NotInitialized and
   * unhandled, and makes it the active state.
   */
  public final void resetState()
  {
    IdleTracker localIdleTracker = this.idleState;
    TrackerStatus localTrackerStatus = TrackerStatus.NotInitialized;
    if (localIdleTracker == null)
    {
      localIdleTracker = new IdleTracker();
      localIdleTracker.status = localTrackerStatus;
      localIdleTracker.handled = false;
      this.idleState = localIdleTracker;
    }
    localIdleTracker.status = localTrackerStatus;
    localIdleTracker.handled = false;
    this.activeState = localIdleTracker;
  }
  
  /**
   * Reuses the tap tracker and stamps the phase and time on it. It also zeroes the given
   * VelocityState's offset, then makes the tap tracker active.
   */
  public final void startTracking(DragPhase paramDragPhase, long paramLong, VelocityState paramVelocityState)
  {
    Object localObject2 = this.tapState;
    Object localObject1 = localObject2;
    if (localObject2 == null)
    {
      localObject1 = new TapTracker();
      ((TapTracker)localObject1).state = null;
      ((TapTracker)localObject1).timestamp = Long.MAX_VALUE;
      this.tapState = ((TapTracker)localObject1);
    }
    ((TapTracker)localObject1).state = paramDragPhase;
    ((TapTracker)localObject1).timestamp = paramLong;
    paramVelocityState.offset = 0L;
    this.activeState = ((CoreUtils)localObject1);
  }
  
  /**
   * The tracker exists only after onStart; before that, the error is reported and null is returned
   * if reportError returns.
   */
  public final VelocityCoercer requireVelocityTracker()
  {
    VelocityCoercer localVelocityCoercer = this.velocityTracker;
    if (localVelocityCoercer != null) {
      return localVelocityCoercer;
    }
    CoroutineErrors.reportError("Velocity Tracker not initialized.");
    return null;
  }
  
  public final void addPosition(DragPhase paramDragPhase, PointerChange paramPointerChange, long paramLong)
  {
    DragGestureNode localLayoutNode = this.layoutNode;
    long l2 = IconFactoryDefault.densityOf(localLayoutNode).convertOffset(0L);
    // Skipped while lastPosition still holds the marker or the position has not changed. Otherwise
    // the step from the last position is added to accumulatedOffset.
    if ((!PackedOffset.isSame(this.lastPosition, 9205357640488583168L)) && (!PackedOffset.isSame(l2, this.lastPosition))) {
      this.accumulatedOffset = PackedOffset.plus(this.accumulatedOffset, PackedOffset.minus(l2, this.lastPosition));
    }
    this.lastPosition = l2;
    ScrollAxis localScrollAxis = localLayoutNode.orientation;
    int unusedValue = ConstantValues.VALUE;
    // main-axis component of the packed delta: low 32 bits when vertical, high 32 bits otherwise
    if (Math.abs(Float.intBitsToFloat((int)(localScrollAxis == ScrollAxis.Vertical ? paramLong & 0xFFFFFFFFL : paramLong >> 32))) > 2.0F)
    {
      // Reached only when the main-axis delta's magnitude exceeds 2.0; on a vertical node a delta
      // of 1.5 is ignored and 3.0 is recorded.
      ArrayUtils.trackDragVelocity(requireVelocityTracker(), paramDragPhase, localLayoutNode.orientation, paramPointerChange, this.lsqSamples, this.accumulatedOffset);
      RingBuffer localRingBuffer = this.velocitySamples;
      LongSampleList localLongList = (LongSampleList)localRingBuffer.samples;
      int i = localLongList.size;
      // A full window of three overwrites the slot at index and advances index; a shorter one just
      // appends the delta.
      if (i == 3)
      {
        int k = localRingBuffer.index;
        localRingBuffer.index = (k + 1);
        if ((k < 0) || (k >= i))
        {
          ExceptionThrowers.throwIndexOutOfBounds("Index must be between 0 and size");
          return;
        }
        long[] arrayOfLong = localLongList.elements;
        long l1 = arrayOfLong[k];
        arrayOfLong[k] = paramLong;
      }
      else
      {
        localLongList.add(paramLong);
      }
      // Wrapping index at 3 makes writes cycle through slots 0, 1 and 2, so the oldest delta is
      // always the one replaced.
      if (localRingBuffer.index == 3) {
        localRingBuffer.index = 0;
      }
      long[] arrayOfLong = localLongList.elements;
      int n = localLongList.size;
      float f1 = 0.0F;
      float f2 = 0.0F;
      int j = 0;
      while (j < n)
      {
        // The high and low halves of the stored deltas are averaged separately; high parts 3, 6
        // and 9 average to 6. The size is at least 1 here, since a delta was just written.
        f2 += Float.intBitsToFloat((int)(arrayOfLong[j] >> 32));
        j += 1;
      }
      n = localLongList.size;
      f2 /= n;
      arrayOfLong = localLongList.elements;
      j = 0;
      while (j < n)
      {
        f1 += Float.intBitsToFloat((int)(arrayOfLong[j] & 0xFFFFFFFFL));
        j += 1;
      }
      float f3 = f1 / localLongList.size;
      // Packs the two means back into one long, high half first, the same layout the deltas were
      // read in.
      long l3 = (long)Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f3) & 0xFFFFFFFFL;
      localLayoutNode.dispatchEvent(new VelocityEvent(l3, true));
    }
  }
  
  /**
   * Creates the velocity tracker if needed and resets accumulatedOffset. It feeds the first
   * change, then subtracts paramLong from the computed displacement. If the node's checker accepts
   * PointerKind(1), it records a baseline position and dispatches that displacement as an
   * OffsetEvent.
   */
  public final void onStart(DragPhase paramDragPhase1, DragPhase paramDragPhase2, PointerChange paramPointerChange, long paramLong)
  {
    if (this.velocityTracker == null) {
      this.velocityTracker = new VelocityCoercer();
    }
    this.accumulatedOffset = 0L;
    VelocityCoercer localVelocityCoercer = requireVelocityTracker();
    DragGestureNode localLayoutNode = this.layoutNode;
    ArrayUtils.trackDragVelocity(localVelocityCoercer, paramDragPhase1, localLayoutNode.orientation, paramPointerChange, this.lsqSamples, this.accumulatedOffset);
    paramLong = PackedOffset.minus(ArrayUtils.calculateDisplacement(paramDragPhase2, localLayoutNode.orientation, paramPointerChange), paramLong);
    if (((Boolean)localLayoutNode.checker.invoke(new PointerKind(1))).booleanValue())
    {
      // Storing a real position here lets the next addPosition measure movement from this point
      // instead of skipping on the marker.
      this.lastPosition = IconFactoryDefault.densityOf(localLayoutNode).convertOffset(0L);
      localLayoutNode.dispatchEvent(new OffsetEvent(paramLong));
    }
    RingBuffer localRingBuffer = this.velocitySamples;
    // Zeroing index and size empties the window, so a new drag's averages never include deltas
    // from an earlier one.
    localRingBuffer.index = 0;
    ((LongSampleList)localRingBuffer.samples).size = 0;
  }
}
