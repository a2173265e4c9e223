/*
 * A single Comparator whose ordering is chosen by the type code given at construction, across
 * unrelated element types. Each case casts both arguments to the type it expects, so mixing types
 * throws ClassCastException. Cases 0, 1, 3, 4 and 5 swap operands to sort in descending order; the
 * others sort ascending. Codes 12 and 13 are also built internally by case 9 to pick each list's
 * best candidate.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.BrowseIndexKt;
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
  public final int type;
  public SortComparator(int type) {
    this.type = type;
  }

  @Override
  public final int compare(Object a, Object b) {
    switch(type) {
    case 0: {
      SortEntry s = (SortEntry) a;
      SortEntry s0 = (SortEntry) b;
      // Operands are swapped, so higher priority comes first.
      return ObjectUtils.compareValues(s0.priority, s.priority);
      }
    case 1: {
      AudioFormat d = (AudioFormat) a;
      AudioFormat d0 = (AudioFormat) b;
      // Descending priority via subtraction.
      return d0.priority - d.priority;
      }
    case 2: {
      BrowseKey browseKey = (BrowseKey) a;
      BrowseKey browseKey0 = (BrowseKey) b;
      // Equal title keys fall back to row id, so distinct rows get a definite order.
      int titleKeyCmp = BrowseIndexKt.compareTitleKeys(browseKey.titleKey, browseKey0.titleKey);
      Integer result = titleKeyCmp;
      if (titleKeyCmp == 0) {
        result = null;
      }
      return result != null ? result.intValue() : ObjectUtils.compareRowIds(browseKey.rowId, browseKey0.rowId);
      }
    case 3: {
      ScoredItem vu = (ScoredItem) a;
      ScoredItem vu0 = (ScoredItem) b;
      return Integer.compare(vu0.score, vu.score);
      }
    case 4: {
      File file = (File) a;
      File file0 = (File) b;
      // Newest modification time first.
      return Long.compare(file0.lastModified(), file.lastModified());
      }
    case 5: {
      File file = (File) a;
      File file0 = (File) b;
      // Reverse lexicographic order of file names.
      return file0.getName().compareTo(file.getName());
      }
    case 6: {
      File file = (File) a;
      File file0 = (File) b;
      String name = file.getName();
      int prefixLength = FileNames.prefixLength;
      // Compares only the first prefixLength characters, so both names must be at least that long
      // or substring throws.
      return name.substring(0, prefixLength).compareTo(file0.getName().substring(0, prefixLength));
      }
    case 7: {
      Integer c = (Integer) a;
      Integer c0 = (Integer) b;
      // -1 sorts before every other value
      int result = 0;
      if (c.intValue() == -1) {
        if (c0.intValue() != -1) {
          result = -1;
        }
      } else if (c0.intValue() == -1) {
        result = 1;
      } else {
        // Other values sort ascending by difference; for example, [3, -1, 1] sorts to [-1, 1, 3].
        result = c.intValue() - c0.intValue();
      }
      return result;
      }
    case 8: {
      List a2 = (List) a;
      List b2 = (List) b;
      // Lists are ordered by the order field of their first element; an empty list throws.
      return Integer.compare(((Ordered) a2.get(0)).order, ((Ordered) b2.get(0)).order);
      }
    case 9: {
      List a2 = (List) a;
      List b2 = (List) b;
      // Compares each list's best candidate under ordering 12, then the two list sizes through
      // thenSize, then each list's best candidate under ordering 13.
      return ComparatorChain.start(VideoTrackCandidate.compareCandidates(
              (VideoTrackCandidate) Collections.max(a2, new SortComparator(12)),
              (VideoTrackCandidate) Collections.max(b2, new SortComparator(12))))
          .thenSize(a2.size(), b2.size())
          .then((VideoTrackCandidate) Collections.max(a2, new SortComparator(13)),
              (VideoTrackCandidate) Collections.max(b2, new SortComparator(13)),
              new SortComparator(13))
          .result();
      }
    case 10: {
      List a2 = (List) a;
      List b2 = (List) b;
      // Orders lists by their maximum element, which requires the elements to be mutually
      // Comparable; an empty list throws.
      return ((Rankable) Collections.max(a2)).compareWith((Rankable) Collections.max(b2));
      }
    case 11: {
      List pl = (List) a;
      List opl = (List) b;
      return ((SortKeyed) pl.get(0)).compareWith((SortKeyed) opl.get(0));
      }
    case 12: {
      return VideoTrackCandidate.compareCandidates((VideoTrackCandidate) a, (VideoTrackCandidate) b);
      }
    case 13: {
      VideoTrackCandidate sv = (VideoTrackCandidate) a;
      VideoTrackCandidate osv = (VideoTrackCandidate) b;
      MatchRule r;
      // The default rule applies only when the first candidate is within limits and its format is
      // supported; otherwise the relaxed rule applies. Pixel count is compared first, then
      // bitrate.
      if (sv.withinLimits && sv.formatSupported) {
        r = TrackOrderings.DEFAULT;
      } else {
        r = TrackOrderings.DEFAULT.relaxed();
      }
      return ComparatorFactory.INSTANCE.then(sv.pixelCount, osv.pixelCount, r).then(sv.bitrate, osv.bitrate, r).result();
      }
    case 14: {
      byte[] left = (byte[]) a;
      byte[] right = (byte[]) b;
      // Shorter arrays sort first. Equal-length arrays compare byte by byte as signed values: {1,
      // 2} vs {1, 5} gives -3, and 0xFF (-1) sorts before 0.
      if (left.length == right.length) {
        for (int i = 0; i < left.length; i++) {
          byte l = left[i];
          byte r = right[i];
          if (l != r) {
            return l - r;
          }
        }
        return 0;
      }
      return left.length - right.length;
      }
    case 15: {
      SortableEntry e = (SortableEntry) a;
      SortableEntry e0 = (SortableEntry) b;
      return ObjectUtils.compareValues(e.sortKey, e0.sortKey);
      }
    case 16: {
      BaseSpan b3 = (FractionSpan) a;
      BaseSpan b30 = (FractionSpan) b;
      // Shorter spans (end - start) come first.
      return (b3.end - b3.start) - (b30.end - b30.start);
      }
    case 17: {
      WeightedEntry entry = (WeightedEntry) a;
      WeightedEntry entry0 = (WeightedEntry) b;
      float value = entry.node.layout.weight;
      float other = entry0.node.layout.weight;
      // Weights compare ascending, and equal weights fall back to sortOrder.
      return value == other ? ObjectUtils.compareValues(entry.sortOrder(), entry0.sortOrder()) : Float.compare(value, other);
      }
    case 18: {
      EntryPosition a4 = (EntryPosition) a;
      EntryPosition b4 = (EntryPosition) b;
      return ObjectUtils.compareValues(a4.getIndex(), b4.getIndex());
      }
    case 19: {
      Titled a5 = (Titled) a;
      Titled b5 = (Titled) b;
      // Both items must actually be TitledItem; titles compare case-sensitively with
      // String.compareTo.
      return ((TitledItem) a5).title.compareTo(((TitledItem) b5).title);
      }
    case 20: {
      LoungeDimens a6 = (LoungeDimens) a;
      LoungeDimens b6 = (LoungeDimens) b;
      // Ascending column count.
      return a6.columns - b6.columns;
      }
    case 21: {
      LoungeDimens a6 = (LoungeDimens) a;
      LoungeDimens b6 = (LoungeDimens) b;
      return Float.compare(a6.gap, b6.gap);
      }
    case 22: {
      ProbeCache it = (ProbeCache) a;
      ProbeCache it0 = (ProbeCache) b;
      // Ascending rank of each entry's source.
      return Integer.compare(it.source.rank, it0.source.rank);
      }
    default: {
      TimedEntry entry = (TimedEntry) a;
      TimedEntry entry0 = (TimedEntry) b;
      // Any other type code orders timed entries oldest first.
      return Long.compare(entry.timestamp, entry0.timestamp);
      }
    }
  }
}
