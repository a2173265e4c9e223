/*
 * Two suspend lambdas over a pair of file handles, chosen by mode. One works out where a file
 * belongs inside a directory and creates the document when needed; the other streams bytes from
 * source to destination. invoke builds a fresh instance through create and runs it to completion,
 * because invokeSuspend never suspends here. Both bodies first rethrow any failure carried by the
 * incoming result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Mode 0 resolves the entry named like [destination] inside the [source] directory
 * (or returns [source] when it is not a directory); any other mode copies the
 * contents of [source] into [destination].
 */
class FileCopyOperation(
    val source: FileHandle,
    val destination: FileHandle,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, completion), ComposableFunction2 {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            // Any mode other than 0 becomes 1 in the new instance, and the value argument is not
            // kept.
            0 -> FileCopyOperation(source, destination, completion as Continuation<Any?>, 0)
            else -> FileCopyOperation(source, destination, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as RouteProvider
        val continuation = p2 as Continuation<*>
        return when (mode) {
            0 -> (create(scope, continuation) as FileCopyOperation).invokeSuspend(Result.success(Unit))
            else -> {
                (create(scope, continuation) as FileCopyOperation).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                result.getOrThrow()

                var target: Any? = source
                if (FileTree.isDirectory(source)) {
                    val location = source.location
                    // For a path-based directory, the result is only the child path named after
                    // destination; no existence check is made on this path.
                    if (location is UriBase) {
                        target = FileTree.fromPath(PathUtils.child(FileTree.path(source), FileTree.name(destination)))
                    } else if (location is ContentBase) {
                        // A content-tree directory needs the application Context stored in
                        // ContextStore. Without it, the operation fails with UnsupportedOperation.
                        val context = ContextStore.reference.get() as Context?
                            ?: throw UnsupportedOperation("FileKit Core not initialized properly. You may have disabled App Startup in your app. Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup")

                        val tree = DocumentTree.fromTreeUri(context, location.uri)
                        // An existing entry with the destination's name is reused when it is a
                        // file. When it is a directory, it is rejected with FileAlreadyExists.
                        val existing = tree.findFile(FileTree.name(destination))

                        if (existing != null) {
                            if (existing.isDirectory()) {
                                throw FileAlreadyExists(
                                    "Destination already contains a directory named ${FileTree.name(destination)}",
                                    0
                                )
                            }
                            return FileTree.fromUri(existing.toUri())
                        }

                        val destinationLocation = destination.location
                        var mimeType: MimeType? = null
                        // The MIME lookup runs only for a destination that is not a directory; for
                        // a directory, mimeType stays null.
                        if (!FileTree.isDirectory(destination)) {
                            if (destinationLocation is UriBase) {
                                val type = FileTree.mimeTypeFor(FileTree.extension(destination))
                                if (type != null) {
                                    mimeType = MimeTypes.parse(type)
                                }
                            } else if (destinationLocation is ContentBase) {
                                val appContext = ContextStore.reference.get() as Context?
                                    ?: throw UnsupportedOperation("FileKit Core not initialized properly. You may have disabled App Startup in your app. Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup")

                                // For content locations, the resolver's reported type is
                                // preferred, and the guess from the extension is only the
                                // fallback.
                                val type = appContext.contentResolver.getType(destinationLocation.uri)
                                    ?: FileTree.mimeTypeFor(FileTree.extension(destination))
                                if (type != null) {
                                    mimeType = MimeTypes.parse(type)
                                }
                            } else {
                                ErrorThrower.unreachable()
                                return null
                            }
                        }

                        // The fallback order is: parsed type, then the extension guess, then
                        // application/octet-stream. For example, a directory destination skips the
                        // lookups above and reaches this point with mimeType null.
                        val typeName = mimeType?.toString()
                            ?: FileTree.mimeTypeFor(FileTree.extension(destination))
                            ?: "application/octet-stream"

                        // A null from createFile is reported as FileAlreadyExists with a generic
                        // message.
                        val created = tree.createFile(typeName, FileTree.name(destination))
                            ?: throw FileAlreadyExists("Could not create destination file in bookmarked directory", 0)
                        return FileTree.fromUri((created as TreeDocument).uri)
                    } else {
                        ErrorThrower.unreachable()
                        target = null
                    }
                }
                return target
            }
            else -> {
                result.getOrThrow()

                // Directory sources and pairs that are the same file are rejected before any
                // stream is opened.
                if (FileTree.isDirectory(source)) {
                    throw FileAlreadyExists("Cannot write a directory to a file destination.", 0)
                }
                if (FileChecks.isSameFile(destination, source)) {
                    throw FileAlreadyExists("Source and destination refer to the same file.", 0)
                }

                // use closes both streams even when a read or write throws, and the inner output
                // closes before the input.
                FileTree.source(source).use { input ->
                    FileTree.sink(destination).use { output ->
                        val buffer = DataBuffer()
                        while (true) {
                            // Each pass reads at most 8192 bytes into the buffer and writes
                            // exactly the number read. A result of -1 ends the loop after one
                            // flush.
                            val read = input.read(buffer, 8192L)
                            if (read == -1L) {
                                output.flush()
                                break
                            }
                            output.write(buffer, read)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
