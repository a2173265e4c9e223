/*
 * Stages 0, 3 and 6 begin the worker, and every other stage ends it.
 */
package unnamed

fun runWorkerStage(workerHandle: WorkerHandle, stage: Int) {
    when (stage) {
        0, 3, 6 -> workerHandle.begin()
        else -> workerHandle.end()
    }
}
