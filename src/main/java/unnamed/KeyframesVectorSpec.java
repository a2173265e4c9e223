/*
 * Interpolates a vector value over keyed timestamps in milliseconds. getValueFromNanos and
 * getVelocityFromNanos clamp the play time to the range 0 to durationMillis, then call
 * ensureSplines to set up shared state. They then either evaluate spline segments or blend the two
 * keyframes around the time, using indexOfTime and fractionAt to find the eased position.
 * Keyframes are looked up in entries by timestamp. A timestamp with no keyframe at 0 or at
 * durationMillis falls back to the caller's initial or target value. Results are written into
 * reused Entry objects (startValue, velocityVector), so each call overwrites the previous result.
 */
package unnamed;

public final class KeyframesVectorSpec implements ElapsedTimeSource {
    public final int durationMillis;
    public final EasingCurve easing;
    /**
     * Maps a timestamp in milliseconds to its Keyframe. The Keyframe supplies the value at that
     * time and may supply its own easing for the interval that starts there.
     */
    public final FlagMap entries;
    /**
     * One slot per timestamp, filled with 0 by ensureSplines and handed with timesSeconds to the
     * spline holder.
     */
    public int[] easingTypes;
    /**
     * Inputs of the last spline rebuild; ensureSplines compares new inputs against these to decide
     * whether the value rows must be rebuilt.
     */
    public Entry lastInitialValue;
    public Entry lastTargetValue;
    public ResultHolder2 splineCurves;
    public float[] timesSeconds;
    /**
     * Keyframe times in milliseconds. indexOfTime binary-searches them, so they must be sorted
     * ascending.
     */
    public final IntValues timestamps;
    /**
     * Reused output of getVelocityFromNanos, created by the first ensureSplines call.
     */
    public Entry velocityVector;
    /**
     * Scratch arrays for spline evaluation, given an even length by ensureSplines. The spline
     * branches fill them and then copy them into the output entries.
     */
    public float[] velocityBuffer = KeyframeDefaults.EMPTY_FLOATS;
    public float[] valueBuffer = KeyframeDefaults.EMPTY_FLOATS;
    /**
     * Reused output of getValueFromNanos. It stays null until ensureSplines first runs, so it also
     * marks whether the one-time setup has happened.
     */
    public Entry startValue;

    public KeyframesVectorSpec(IntValues timestamps, FlagMap entries, int durationMillis, EasingCurve easing) {
        this.timestamps = timestamps;
        this.entries = entries;
        this.durationMillis = durationMillis;
        this.easing = easing;

        // Start empty; ensureSplines fills the times and easing types on first use.
        this.easingTypes = KeyframeDefaults.EMPTY_INTS;
        this.timesSeconds = KeyframeDefaults.EMPTY_FLOATS;
        this.splineCurves = KeyframeDefaults.EMPTY_SPLINE;
    }

    // Binary search for the index of the last timestamp not after the given time
    public final int indexOfTime(int timeMillis) {
        IntValues timestampList = this.timestamps;
        int size = timestampList.size;
        int low = 0;
        if (size <= 0) {
            ExceptionThrowers.throwIndexOutOfBounds("");
            return 0;
        }
        int high = size - 1;
        int result;
        while (true) {
            // Not found: low is the insertion point, and it is encoded as -(low + 1).
            if (low > high) {
                low++;
                result = -low;
                break;
            }
            result = (low + high) >>> 1;
            int value = timestampList.content[result];
            if (value < timeMillis) {
                low = result + 1;
            } else if (value <= timeMillis) {
                break;
            } else {
                high = result - 1;
            }
        }
        // Maps a miss back to the index before the insertion point. With [0, 100, 300] and time
        // 150, the insertion point is 2, result is -3, and -(-3 + 2) gives 1. A time before the
        // first timestamp yields -1.
        return result < -1 ? -(result + 2) : result;
    }

    /**
     * Returns the time in seconds warped by the easing of the interval starting at index, or with
     * easedOnly the eased fraction of that interval. It uses the easing of the Keyframe at the
     * interval start when that Keyframe has one, else the spec-wide easing.
     */
    public final float fractionAt(int index, int timeMillis, boolean easedOnly) {
        float millis;
        IntValues timestampList = this.timestamps;
        // At or past the last timestamp there is no next interval, so the time passes through
        // unwarped.
        if (index >= timestampList.size - 1) {
            millis = timeMillis;
        } else {
            int start = timestampList.get(index);
            int next = timestampList.get(index + 1);
            if (timeMillis == start) {
                millis = start;
            } else {
                float span = next - start;
                Keyframe keyframe = (Keyframe) this.entries.get(start);
                EasingCurve curve;
                if (keyframe == null || (curve = keyframe.easing) == null) {
                    curve = this.easing;
                }
                // With start 100, next 300 and time 150, the input fraction is 50 / 200 = 0.25. A
                // linear curve maps that back to 150 ms, which is returned as 0.15 s.
                float eased = curve.transform((timeMillis - start) / span);
                if (easedOnly) {
                    return eased;
                }
                millis = (span * eased) + start;
            }
        }
        return millis / 1000.0f;
    }

    /**
     * Prepares shared state before any evaluation. While startValue is null it creates the output
     * entries and the per-timestamp tables. It rebuilds the spline value rows only when a spline
     * is present and the initial or target value differs from the last rebuild.
     */
    public final void ensureSplines(Entry initialValue, Entry targetValue, Entry initialVelocity) {
        boolean hasSpline = this.splineCurves != KeyframeDefaults.EMPTY_SPLINE;
        IntValues timestampList = this.timestamps;
        if (this.startValue == null) {
            this.startValue = initialValue.newInstance();
            this.velocityVector = initialVelocity.newInstance();
            int count = timestampList.size;
            float[] seconds = new float[count];
            for (int i = 0; i < count; i++) {
                // Converted to seconds because fractionAt returns seconds and its result is
                // compared with the segment times.
                seconds[i] = timestampList.get(i) / 1000.0f;
            }
            this.timesSeconds = seconds;
            int typeCount = timestampList.size;
            int[] types = new int[typeCount];
            for (int i = 0; i < typeCount; i++) {
                Keyframe keyframe = (Keyframe) this.entries.get(timestampList.get(i));
                types[i] = 0;
            }
            this.easingTypes = types;
        }
        // hasSpline was sampled before the setup block. The method returns when it is false, or
        // when both inputs equal those of the last rebuild.
        if (!hasSpline || (this.splineCurves != KeyframeDefaults.EMPTY_SPLINE && EqualityChecks.areEqual(this.lastInitialValue, initialValue) && EqualityChecks.areEqual(this.lastTargetValue, targetValue))) {
            return;
        }
        this.lastInitialValue = initialValue;
        this.lastTargetValue = targetValue;
        // Rounds the component count up to even because segments are read as (x, y) pairs: 3
        // components give padding 1 and rows of 4.
        int padding = initialValue.size() % 2;
        int bufferSize = initialValue.size() + padding;
        this.valueBuffer = new float[bufferSize];
        this.velocityBuffer = new float[bufferSize];
        int count = timestampList.size;
        float[][] values = new float[count][];
        for (int i = 0; i < count; i++) {
            int time = timestampList.get(i);
            Keyframe keyframe = (Keyframe) this.entries.get(time);
            float[] row;
            // A timestamp without a Keyframe is handled only at 0 or at durationMillis, where the
            // caller's initial or target value fills the row. Any other timestamp needs a Keyframe
            // with a value.
            if (time == 0 && keyframe == null) {
                row = new float[bufferSize];
                for (int k = 0; k < bufferSize; k++) {
                    row[k] = initialValue.get(k);
                }
            } else if (time == this.durationMillis && keyframe == null) {
                row = new float[bufferSize];
                for (int k = 0; k < bufferSize; k++) {
                    row[k] = targetValue.get(k);
                }
            } else {
                Entry frameValue = keyframe.value;
                row = new float[bufferSize];
                for (int k = 0; k < bufferSize; k++) {
                    row[k] = frameValue.get(k);
                }
            }
            values[i] = row;
        }
        this.splineCurves = new ResultHolder2(this.easingTypes, this.timesSeconds, values);
    }

    @Override
    public final int getDurationSeconds() {
        return this.durationMillis;
    }

    @Override
    public final int getOffsetSeconds() {
        return 0;
    }

    @Override
    public final Entry getVelocityFromNanos(long playTimeNanos, Entry initialValue, Entry targetValue, Entry initialVelocity) {
        // Integer division truncates to whole milliseconds. Negative times clamp to 0 and times
        // beyond the end clamp to durationMillis.
        long playTimeMillis = playTimeNanos / 1000000L;
        long clampedMillis = this.durationMillis;
        if (playTimeMillis < 0L) {
            playTimeMillis = 0L;
        }
        if (playTimeMillis <= clampedMillis) {
            clampedMillis = playTimeMillis;
        }
        // After clamping, this holds only when durationMillis is negative.
        if (clampedMillis < 0L) {
            return initialVelocity;
        }
        // Must run before velocityVector is read, because its first call creates that entry.
        ensureSplines(initialValue, targetValue, initialVelocity);
        Entry velocity = this.velocityVector;
        if (this.splineCurves != KeyframeDefaults.EMPTY_SPLINE) {
            int timeMillis = (int) clampedMillis;
            float time = fractionAt(indexOfTime(timeMillis), timeMillis, false);
            float[] buffer = this.velocityBuffer;
            ArcSegment[][] segments = (ArcSegment[][]) this.splineCurves.segments;
            float start = segments[0][0].startTime;
            float end = segments[segments.length - 1][0].endTime;
            if (time < start) {
                time = start;
            }
            // The time is clamped into the spline's covered range, so outside it the velocity is
            // the edge slope rather than an extrapolation.
            float clampedTime = time > end ? end : time;
            int length = buffer.length;
            int rows = segments.length;
            boolean found = false;
            for (int row = 0; row < rows; row++) {
                int index = 0;
                int column = 0;
                while (index < length - 1) {
                    ArcSegment segment = segments[row][column];
                    // The first row containing a segment that ends at or after the time is used,
                    // and later rows are not visited.
                    if (clampedTime <= segment.endTime) {
                        // A linear segment keeps its slope in baseX/baseY, and the value
                        // extrapolation uses those fields as the slope too.
                        if (segment.isLinear) {
                            buffer[index] = segment.baseX;
                            buffer[index + 1] = segment.baseY;
                        } else {
                            segment.setPoint(clampedTime);
                            buffer[index] = segment.slopeX();
                            buffer[index + 1] = segment.slopeY();
                        }
                        found = true;
                    }
                    index += 2;
                    column++;
                }
                if (found) {
                    break;
                }
            }
            int bufferLength = buffer.length;
            for (int i = 0; i < bufferLength; i++) {
                velocity.set(buffer[i], i);
            }
            return velocity;
        }
        // Finite difference: the difference of the samples at t - 1 ms and t, times 1000, gives
        // units per second. At t = 0 both samples clamp to time 0 and resolve to the same value,
        // so the velocity there is 0.
        Entry previousValue = getValueFromNanos((clampedMillis - 1L) * 1000000L, initialValue, targetValue, initialVelocity);
        Entry currentValue = getValueFromNanos(clampedMillis * 1000000L, initialValue, targetValue, initialVelocity);
        int size = previousValue.size();
        for (int i = 0; i < size; i++) {
            velocity.set((currentValue.get(i) - previousValue.get(i)) * 1000.0f, i);
        }
        return velocity;
    }

    @Override
    public final Entry getValueFromNanos(long playTimeNanos, Entry initialValue, Entry targetValue, Entry initialVelocity) {
        Entry startEntry = initialValue;
        Entry endEntry = targetValue;
        long playTimeMillis = playTimeNanos / 1000000L;
        int duration = this.durationMillis;
        long durationLong = duration;
        if (playTimeMillis < 0L) {
            playTimeMillis = 0L;
        }
        int timeMillis = (int) (playTimeMillis <= durationLong ? playTimeMillis : durationLong);
        // Checked before the bounds, so a keyframe stored at 0 or at durationMillis wins over
        // initialValue or targetValue.
        Keyframe keyframe = (Keyframe) this.entries.get(timeMillis);
        if (keyframe != null) {
            return keyframe.value;
        }
        if (timeMillis >= duration) {
            return targetValue;
        }
        if (timeMillis <= 0) {
            return initialValue;
        }
        ensureSplines(initialValue, targetValue, initialVelocity);
        // The returned object is startValue itself, so a caller that keeps it sees it change on
        // the next interpolated call.
        Entry result = this.startValue;
        if (this.splineCurves != KeyframeDefaults.EMPTY_SPLINE) {
            float time = fractionAt(indexOfTime(timeMillis), timeMillis, false);
            float[] buffer = this.valueBuffer;
            ArcSegment[][] segments = (ArcSegment[][]) this.splineCurves.segments;
            int lastRow = segments.length - 1;
            float start = segments[0][0].startTime;
            float end = segments[lastRow][0].endTime;
            int length = buffer.length;
            if (!(time < start) && !(time > end)) {
                int rows = segments.length;
                boolean found = false;
                for (int row = 0; row < rows; row++) {
                    int index = 0;
                    int column = 0;
                    while (index < length - 1) {
                        ArcSegment segment = segments[row][column];
                        if (time <= segment.endTime) {
                            if (segment.isLinear) {
                                float segmentStart = segment.startTime;
                                float timeScale = segment.timeScale;
                                float startX = segment.startX;
                                // Straight-line interpolation between the segment's start and end
                                // points, with (time - startTime) * timeScale as the position
                                // along the segment.
                                buffer[index] = (segment.endX - startX) * ((time - segmentStart) * timeScale) + startX;
                                float startY = segment.startY;
                                buffer[index + 1] = (segment.endY - startY) * ((time - segmentStart) * timeScale) + startY;
                            } else {
                                segment.setPoint(time);
                                float baseX = segment.baseX;
                                // Arc point: after setPoint, the sine and cosine scale the ellipse
                                // radii around the base point.
                                buffer[index] = segment.pointSin * segment.ellipseA + baseX;
                                float baseY = segment.baseY;
                                buffer[index + 1] = segment.pointCos * segment.ellipseB + baseY;
                            }
                            found = true;
                        }
                        index += 2;
                        column++;
                    }
                    if (found) {
                        break;
                    }
                }
            } else {
                // Outside the spline range: extrapolate linearly from the nearest edge
                float edgeTime = start;
                int row = lastRow;
                if (time > end) {
                    edgeTime = end;
                } else {
                    row = 0;
                }
                // offset is how far the time lies beyond the edge: positive past the end of the
                // last row, negative before the start of the first row.
                float offset = time - edgeTime;
                int index = 0;
                int column = 0;
                while (index < length - 1) {
                    ArcSegment segment = segments[row][column];
                    boolean isLinear = segment.isLinear;
                    float baseY = segment.baseY;
                    float baseX = segment.baseX;
                    if (isLinear) {
                        float segmentStart = segment.startTime;
                        float timeScale = segment.timeScale;
                        float startX = segment.startX;
                        // The segment's value at the edge plus its slope (baseX) times the offset.
                        buffer[index] = baseX * offset + ((segment.endX - startX) * ((edgeTime - segmentStart) * timeScale) + startX);
                        float startY = segment.startY;
                        buffer[index + 1] = baseY * offset + ((segment.endY - startY) * ((edgeTime - segmentStart) * timeScale) + startY);
                    } else {
                        segment.setPoint(edgeTime);
                        float pointX = segment.pointSin * segment.ellipseA + baseX;
                        buffer[index] = segment.slopeX() * offset + pointX;
                        float pointY = segment.pointCos * segment.ellipseB + baseY;
                        buffer[index + 1] = segment.slopeY() * offset + pointY;
                    }
                    index += 2;
                    column++;
                }
            }
            int bufferLength = buffer.length;
            for (int i = 0; i < bufferLength; i++) {
                result.set(buffer[i], i);
            }
        } else {
            // No spline: the keyframes bracketing the time are blended by the eased fraction of
            // their interval. For timestamps [0, 100, 300], a Keyframe at 100 with value 2, no
            // Keyframe at 300 = durationMillis, targetValue 6 and linear easing, time 200 gives
            // index 1, fraction 0.5 and result 6 * 0.5 + 0.5 * 2 = 4.
            int index = indexOfTime(timeMillis);
            float fraction = fractionAt(index, timeMillis, true);
            IntValues timestampList = this.timestamps;
            // A missing keyframe or value at either end falls back to the caller's initial or
            // target value. index + 1 must exist, so the timestamps must bracket the time.
            Keyframe startFrame = (Keyframe) this.entries.get(timestampList.get(index));
            if (startFrame != null) {
                Entry frameValue = startFrame.value;
                if (frameValue != null) {
                    startEntry = frameValue;
                }
            }
            Keyframe endFrame = (Keyframe) this.entries.get(timestampList.get(index + 1));
            Entry endValue;
            if (endFrame == null || (endValue = endFrame.value) == null) {
                endValue = endEntry;
            }
            // Iterates over the output entry's size, so both end values need at least that many
            // components.
            int size = result.size();
            for (int i = 0; i < size; i++) {
                float startComponent = startEntry.get(i);
                result.set((endValue.get(i) * fraction) + ((1.0f - fraction) * startComponent), i);
            }
        }
        return result;
    }
}
