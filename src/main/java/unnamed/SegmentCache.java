/*
 * Copies data from a set of source files, each read through a lazily opened ResourceHandle, into
 * deflate-compressed segment files in the RollFile directory. flush and flushIdle go through every
 * FileEntry and call writeSegment again and again while it reports progress. flush holds back the
 * newest 16 KiB unless eof is set, and flushIdle writes everything once pending data has waited a
 * minute. writeSegment advances each entry's offset, publishes one chunk under the next sequence
 * number for its stream and backend, then deletes old or excess segments. Both public flush
 * methods synchronize on the cache.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Deflater;

public final class SegmentCache {
	public final String streamName;
	public final RollFile storage;
	/**
	 * One FileEntry per constructor file, in list order; each entry carries its cached handle, its
	 * read offset and the time pending data was first seen.
	 */
	public final ArrayList segmentSources;
	public volatile Thread flushThread;

	public SegmentCache(List files, String streamName, RollFile storage, FlushPolicy policy) {
		this.streamName = streamName;
		this.storage = storage;

		// Presizes the list from the input collection's size, or 10 when the size is not known.
		ArrayList sources = new ArrayList(CollectionSizer.collectionSizeOrDefault(files, 10));
		Iterator fileIterator = files.iterator();

		while (fileIterator.hasNext()) {
			sources.add(new FileEntry((File) fileIterator.next()));
		}

		this.segmentSources = sources;
	}

	public synchronized void flush(boolean eof) throws FileNotFoundException {
		Iterator sourceIterator = segmentSources.iterator();

		while (true) {
			while (true) {
				if (!sourceIterator.hasNext()) {
					return;
				}

				FileEntry source = (FileEntry) sourceIterator.next();
				ResourceHandle value = source.handle;
				ResourceHandle handle = value;
				// A handle is opened once and cached on the entry; when open returns null, the
				// entry is skipped and opening is tried again on the next flush.
				if (value == null) {
					handle = ResourceHandleFactory.open(source.file);
					if (handle != null) {
						source.handle = handle;
					} else {
						handle = null;
					}
				}

				// Handles in mode 2 are skipped; mode 0 writes to segments tagged native and any
				// other mode to jvm.
				if (handle != null && handle.mode() != 2) {
					String backend = null;

					if (handle.mode() == 0) {
						backend = "native";
					} else {
						backend = "jvm";
					}

					// Keeps writing until writeSegment reports that nothing more is ready.
					while (writeSegment(source, handle, backend, eof)) {
					}
				}
			}
		}
	}

	/**
	 * Returns true after publishing one segment and moving entry.offset past it, and false when
	 * too little data is ready or no record is found.
	 */
	public boolean writeSegment(FileEntry entry, ResourceHandle handle, String backend, boolean flush) {
		long written = handle.end();
		// Only the last capacity bytes before end can still be read, so an older offset jumps
		// forward; for example, end 100000 and capacity 65536 give a start of 34464.
		long start = Math.max(0L, written - (long) handle.capacity);
		if (entry.offset < start) {
			entry.offset = start;
		}

		// Unless flushing, keep the most recent 16 KiB in the buffer.
		if (!flush) {
			written -= 16384L;
		}

		// A chunk needs a quarter of the capacity (16384 bytes for a capacity of 65536) unless
		// flushing, when a single byte is enough.
		long entrySide = (long) handle.capacity / 4L;
		long bytes = entry.offset;
		if (written - bytes < (flush ? 1L : entrySide)) {
			return false;
		} else {
			// Skips 8-byte slots whose record length is zero before the first record.
			while (bytes < written && handle.recordLength(bytes) == 0) {
				bytes += 8L;
			}

			start = bytes;
			long end = bytes;

			// Gathers whole records from end until they span at least entrySide bytes or reach
			// written; start ends up at the end of the last record taken.
			while (bytes < written) {
				int zeroes = handle.recordLength(bytes);
				if (zeroes == 0) {
					bytes += 8L;
				} else {
					start = bytes + (long) zeroes;
					if (start - end >= entrySide) {
						bytes = start;
						break;
					}

					bytes = start;
				}
			}

			// No record was found, so only the offset moves, past the zero slots that were
			// skipped.
			if (start == end) {
				entry.offset = Math.max(entry.offset, bytes);
				return false;
			} else {
				//Name generation
				RollFile storage = this.storage;
				File logDir = this.storage.directory;
				//Compression part
				byte[] rawBytes = handle.read(end, start);
				Object deflater = new Deflater(1);

				((Deflater) deflater).setInput(rawBytes);
				((Deflater) deflater).finish();

				Object byteArrayOutputStream = new ByteArrayOutputStream(64 + rawBytes.length / 4);

				byte[] buffer = new byte[65536];

				while (!((Deflater) deflater).finished()) {
					((ByteArrayOutputStream) byteArrayOutputStream).write(buffer, 0, ((Deflater) deflater).deflate(buffer));
				}

				((Deflater) deflater).end();

				byte[] compressedData = ((ByteArrayOutputStream) byteArrayOutputStream).toByteArray();

				logDir.mkdirs();

				// Finds the highest sequence among existing segments of this stream and backend.
				Iterable segments = storage.listSegments();

				//Filtering the segments based on stream name and backend
				ArrayList fileteredSegments = new ArrayList();
				Iterator segmentsIterator = segments.iterator();

				while (true) {
					String name;
					boolean segmentMarked;
					boolean correspondingBackend;

					while (true) {
						if (!segmentsIterator.hasNext()) {
							segmentsIterator = fileteredSegments.iterator();
							Long biggestId = null;

							if (segmentsIterator.hasNext()) {
								biggestId = ((SegmentInfo) segmentsIterator.next()).sequence;

								while (segmentsIterator.hasNext()) {
									Long candidateId = ((SegmentInfo) segmentsIterator.next()).sequence;
									if (((Comparable) biggestId).compareTo(candidateId) < 0) {
										biggestId = candidateId;
									}
								}
							}

							// With no matching segment the sequence is 1, otherwise the highest
							// plus one; 41, for example, becomes 42, written as 00000042 in the
							// name.
							long kdl_namespace = biggestId != null ? biggestId + 1L : 1L;

							name = String.format("%s-%s-%08d.kdl.%s",
									new Object[]{
											streamName,
											backend,
											kdl_namespace,
											"z",
									}
							);
							// Written under a temporary name, then renamed into place
							File compressedFile = new File(logDir, name + ".part");
							FileUtils.writeBytes(compressedFile, compressedData);

							File targetFileCompression = new File(logDir, name);
							// If the rename fails, the partial file is deleted and an IOException
							// is raised through throwIOException.
							if (compressedFile.renameTo(targetFileCompression)) {
								ArrayList deletedSegmentIds = new ArrayList();
								if (logDir.isDirectory()) {
									//GC
									long time = System.currentTimeMillis();
									File[] files = logDir.listFiles();

									if (files != null) {
										File[] entries = files;
										int fileCount = files.length;

										for (int fileIndex = 0; fileIndex < fileCount; ++fileIndex) {
											File file = entries[fileIndex];
											NameMatcher segmentPattern = RollFile.SEGMENT_NAME;
											String segmentName = file.getName();

											if (segmentPattern.matches(segmentName) && file.isFile() && !Files.isSymbolicLink(file.toPath()) && time - file.lastModified() > 3600000L && file.delete()) {
												deletedSegmentIds.add(file.getName());
											}
										}
									}

									//Cleanup occurs only if the cache is bigger than 32 mb or has more than 600 segments
									List remainingFiles = storage.listSegments();

									Iterator remainingIterator = remainingFiles.iterator();
									long totalBytes = 0L;

									while (remainingIterator.hasNext()) {
										totalBytes += ((SegmentInfo) remainingIterator.next()).size;
									}

									int segmentCount = remainingFiles.size();
									// Deletes from the front of the listing until there are at
									// most 32 MiB and at most 600 segments left, always sparing
									// the last listed segment and the one just written.
									SegmentInfo newestSegment = (SegmentInfo) CollectionUtils.lastOrNull(remainingFiles);
									File protectedSegment = newestSegment != null ? newestSegment.file : null;
									Iterator segmentsToDelete = remainingFiles.iterator();

									while (segmentsToDelete.hasNext()) {
										SegmentInfo segmentToDelete = (SegmentInfo) segmentsToDelete.next();
										if (totalBytes <= 33554432L && segmentCount <= 600) {
											break;
										}

										File deletionCandidate = segmentToDelete.file;
										File candidateFile = segmentToDelete.file;
										if (!deletionCandidate.equals(protectedSegment) && !candidateFile.equals(targetFileCompression) && candidateFile.delete()) {
											totalBytes -= segmentToDelete.size;
											--segmentCount;
											deletedSegmentIds.add(candidateFile.getName());
										}
									}
								}

								// Advancing the offset only after a successful publish means a
								// failed publish leaves the chunk to be written again.
								entry.offset = start;
								entry.pendingSince = null;
								return true;
							} else {
								compressedFile.delete();
								ExceptionThrowers.throwIOException("cannot publish segment " + name);
								return false;
							}
						}

						Object element = segmentsIterator.next();
						SegmentInfo segmentInfo = (SegmentInfo) element;

						// Only segments of this stream and backend count toward the sequence
						// number.
						segmentMarked = Objects2.areEqual(segmentInfo.stream, streamName);
						correspondingBackend = Objects2.areEqual(segmentInfo.backend, backend);
						if (segmentMarked && correspondingBackend) {
							fileteredSegments.add(element);
						}
					}
				}
			}
		}
	}

	/**
	 * idleNow is a time in milliseconds supplied by the caller, compared with the time each
	 * entry's pending data was first seen.
	 */
	public synchronized void flushIdle(long idleNow) throws FileNotFoundException {
		Iterator segmentsIterator = segmentSources.iterator();

		while (true) {
			boolean wrote;
			while (segmentsIterator.hasNext()) {
				FileEntry source = (FileEntry) segmentsIterator.next();

				ResourceHandle value = source.handle;
				ResourceHandle handle = value;
				if (value == null) {
					handle = ResourceHandleFactory.open(source.file);
					if (handle != null) {
						source.handle = handle;
					} else {
						handle = null;
					}
				}

				if (handle != null && handle.mode() != 2) {
					// Uses the same readable start as writeSegment; when no bytes lie beyond it,
					// the pending time is cleared.
					long bytes = Math.max(source.offset, handle.end() - (long) handle.capacity);
					if (handle.end() <= bytes) {
						source.pendingSince = null;
					} else {
						Long entrySide = source.pendingSince;
						long lastMutation;
						// The first call that sees pending data records idleNow, so the minute is
						// counted from that call.
						if (entrySide != null) {
							lastMutation = entrySide;
						} else {
							source.pendingSince = idleNow;
							lastMutation = idleNow;
						}

						// Pending data is written out once it has waited a minute.
						if (idleNow - lastMutation >= 60000L) {
							String backend = null;

							if (handle.mode() == 0) {
								backend = "native";
							} else {
								backend = "jvm";
							}

							// Writes with flush set, so the held-back 16 KiB goes out too, until
							// nothing remains.
							do {
								wrote = writeSegment(source, handle, backend, true);
							} while (wrote);

							source.pendingSince = null;
						}
					}
				}
			}

			return;
		}
	}
}
