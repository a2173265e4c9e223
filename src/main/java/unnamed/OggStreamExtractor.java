/*
 * Finds byte positions in an Ogg stream by granule. read() is a state machine driven by seekState.
 * State 0 may send the caller near the end of the stream, state 1 walks pages to learn the total
 * granule count, state 2 narrows a byte window by interpolation, state 3 scans pages one by one,
 * and state 4 means done. skip() sets a target and resets the window. From read(), a non-negative
 * result is a byte position to continue from, -1 means finished, and values below -1 encode a
 * granule.
 */
package unnamed;

import java.io.EOFException;

public final class OggStreamExtractor implements ReadableSource2 {
    public final long endOffset;
    /**
     * Takes values 0 through 4; read() moves it forward, and skip() sets it to 2.
     */
    public int seekState;
    public final StreamReader dataSource;
    public final long startOffset;
    public final OggPageReader pageReader;
    public long firstPagePosition;
    public long targetGranule;
    /**
     * lowerBound and upperBound bound the byte window being searched; lowerGranule and
     * upperGranule are the granules known at its edges.
     */
    public long lowerBound;
    public long upperBound;
    public long lowerGranule;
    public long upperGranule;
    public long totalGranules;

    public OggStreamExtractor(StreamReader dataSource, long startOffset, long endOffset, long totalPayloadSize, long firstGranules, boolean isFirstGranuleValid) {
        // Requires a non-negative start and at least one byte between start and end.
        FloatMath.checkArgument(startOffset >= 0 && endOffset > startOffset);
        this.dataSource = dataSource;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // The total is learned by reading only when the payload size differs from the byte span
        // and the first granule is not valid; otherwise firstGranules is used as the total at
        // once.
        if (totalPayloadSize != (endOffset - startOffset) && !isFirstGranuleValid) {
            seekState = 0;
        } else {
            totalGranules = firstGranules;
            seekState = 4;
        }
        pageReader = new OggPageReader();
    }

    @Override
    public SeekMap timeout() {
        // While no granule count is known (0), no seek map is offered.
        return totalGranules != 0 ? new OggSeekMap(this) : null;
    }

    @Override
    public void skip(long granulePosition) {
        targetGranule = BundleKeys.constrainValue(granulePosition, 0, totalGranules - 1);
        // Resetting the window to the whole stream and its granule edges to 0 and the total makes
        // state 2 start a fresh search.
        seekState = 2;
        lowerBound = startOffset;
        upperBound = endOffset;
        lowerGranule = 0;
        upperGranule = totalGranules;
    }

    @Override
    public long read(ByteBuffer2 input) throws EOFException, MalformedContentException {
        while (true) {
            switch (seekState) {
                case 0: {
                    firstPagePosition = input.getPosition();
                    seekState = 1;
                    long oggAcceptThreshold = endOffset - 65307;
                    // When the first page starts more than 65307 bytes before endOffset, the
                    // caller is sent to that point. Otherwise the case falls through and state 1
                    // runs from the current position.
                    if (oggAcceptThreshold > firstPagePosition) {
                        return oggAcceptThreshold;
                    }
                }
                case 1: {
                    // Walk to the last page to learn the total granule count.
                    pageReader.flags = 0;
                    pageReader.granulePosition = 0L;
                    pageReader.segmentCount = 0;
                    pageReader.headerSize = 0;
                    pageReader.payloadSize = 0;
                    // If no page is found at all, endOfInput is raised instead.
                    if (pageReader.skipToNextPage(input, -1)) {
                        pageReader.populate(input, false);
                        input.skipFully(pageReader.headerSize + pageReader.payloadSize);
                        long lastGranule = pageReader.granulePosition;
                        // Pages are skipped until one has flag bit 4 set, no further page is
                        // found, endOffset is reached or a header fails to populate. The granule
                        // of the last page skipped becomes the total.
                        while ((pageReader.flags & 4) != 4 && pageReader.skipToNextPage(input, -1)
                                && input.getPosition() < endOffset && pageReader.populate(input, true)) {
                            int pageSize = pageReader.headerSize + pageReader.payloadSize;
                            try {
                                input.skipFully(pageSize);
                            } catch (EOFException e) {
                                break;
                            }
                            lastGranule = pageReader.granulePosition;
                        }
                        totalGranules = lastGranule;
                        seekState = 4;
                        // Returning firstPagePosition sends the caller back to where reading
                        // began, now with the total known.
                        return firstPagePosition;
                    }
                    InputErrors.endOfInput();
                    return 0L;
                }
                case 2: {
                    long result;
                    // An empty window means the search has already converged, so -1 hands over to
                    // the linear scan.
                    if (lowerBound == upperBound) {
                        result = -1;
                    } else {
                        long position = input.getPosition();
                        if (!pageReader.skipToNextPage(input, upperBound)) {
                            // With no page before upperBound, a search that began at lowerBound
                            // has no page to use and fails; otherwise it restarts from lowerBound.
                            if (lowerBound == position) {
                                ExceptionThrowers.throwIOException("No ogg page can be found.");
                                return 0L;
                            } else {
                                long readPosition = lowerBound;
                                result = readPosition;
                            }
                        } else {
                            pageReader.populate(input, false);
                            input.resetPeekPosition();

                            long granuleDistance = targetGranule - pageReader.granulePosition;
                            int pageSize = pageReader.headerSize + pageReader.payloadSize;
                            if (0 <= granuleDistance && granuleDistance < 72000) {
                                // Close enough to the target: finish with a linear scan.
                                result = -1;
                            } else {
                                // A page past the target pulls upperBound back to where this
                                // search step began. A page before it moves lowerBound to just
                                // after that page.
                                if (granuleDistance < 0) {
                                    upperBound = position;
                                    upperGranule = pageReader.granulePosition;
                                } else {
                                    lowerBound = input.getPosition() + pageSize;
                                    lowerGranule = pageReader.granulePosition;
                                }
                                // A window under 100000 bytes collapses onto lowerBound. The
                                // caller returns there, and on the next call the empty window
                                // leads to the linear scan.
                                if (upperBound - lowerBound < 100000) {
                                    upperBound = lowerBound;
                                    long readPosition = lowerBound;
                                    result = readPosition;
                                } else {
                                    // The next probe steps back one page (two when the target lies
                                    // behind) and then moves by the window's byte size times the
                                    // granule distance over its granule span. The probe is kept
                                    // within lowerBound..upperBound-1. For example, a
                                    // 1,000,000-byte window spanning 500,000 granules with the
                                    // target 100,000 granules ahead moves 200,000 bytes forward,
                                    // less one page.
                                    long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
                                    long nextSearchPosition = input.getPosition() - offset;
                                    result = BundleKeys.constrainValue(nextSearchPosition
                                            + (upperBound - lowerBound) * granuleDistance
                                            / (upperGranule - lowerGranule), lowerBound, upperBound - 1);
                                }
                            }
                        }
                    }

                    if (result != -1) {
                        return result;
                    }
                    seekState = 3;
                }
                case 3: {
                    while (true) {
                        pageReader.skipToNextPage(input, -1);
                        pageReader.populate(input, false);

                        // The first page whose granule passes the target ends the scan. The
                        // granule of the page before it is returned as -(lowerGranule+2), so
                        // granule 0 gives -2 and can never be confused with -1.
                        if (pageReader.granulePosition > targetGranule) {
                            input.resetPeekPosition();
                            seekState = 4;
                            return -(lowerGranule + 2);
                        }

                        // A page not past the target is skipped, and its end position and granule
                        // become the new lower edge.
                        input.skipFully(pageReader.headerSize + pageReader.payloadSize);
                        lowerBound = input.getPosition();
                        lowerGranule = pageReader.granulePosition;
                    }
                }
                case 4: {
                    return -1;
                }
                default: {
                    // A seekState outside 0..4 is reported as an illegal state.
                    Iterators.throwIllegalState();
                    return 0L;
                }
            }
        }
    }
}
