/*
 * Callback contract for buffers with presentation times, progress reports and seek offsets.
 */
package unnamed;

public interface FrameListener {
	boolean consume(ip2 buffer, long presentationTimeUs);
	void onProgress(int positionSec, long bytesRead);
	void onSeek(long clockOffsetUs);

}
