/*
 * Callbacks for a download task's transfers, each given an index and the task: onRequestStart gets
 * only the request, while progress, success, retry and error also get the response, and onError
 * adds the IOException and a flag.
 */
package unnamed;

import java.io.IOException;

public interface DownloadListener {
    void onError(int index, DownloadTask task, TransferResponse response, TransferRequest request, IOException error, boolean flag);

    void onProgress(int index, DownloadTask task, TransferResponse response, TransferRequest request, int progress);

    void onRequestStart(int index, DownloadTask task, TransferRequest request);

    void onSuccess(int index, DownloadTask task, TransferResponse response, TransferRequest request);

    void onRetry(int index, DownloadTask task, TransferResponse response, TransferRequest request);
}
