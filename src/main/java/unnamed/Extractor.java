/*
 * Contract for extractors that sniff and read an ExtractorInput into an ExtractorOutput2, with
 * seek and release; by default they report no stream formats.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface Extractor {
    default List getStreamFormats() {
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        return ArraySequence.EMPTY;
    }

    void init(ExtractorOutput2 output);

    int read(ExtractorInput input, PositionHolder positionHolder) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws EOFException;
}
