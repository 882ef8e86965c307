/*
 * Reads a value of T from one file through a Serializer, with a close flag that blocks further
 * reads. A missing file yields reader.newInstance().
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileStreamReader<T>(
    private val file: File,
    protected val reader: Serializer<T>,
) : StorageReadScope<T> {
    protected val closed = AtomicBoolean(false)
    final override fun close() {
        closed.set(true)
    }
    open suspend fun readContents(): T {
        // close only flips the flag, so a read that is already past this check still finishes.
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        try {
            val stream = FileInputStream(file)
            stream.use {
                return reader.readFrom(it)
            }
        } catch (fileNotFound: FileNotFoundException) {
            // Read once more if the file exists, otherwise fall back to the default value
            if (file.exists()) {
                // Covers the file appearing between the failed open and the exists check. A second
                // FileNotFoundException here propagates.
                FileInputStream(file).use {
                    return reader.readFrom(it)
                }
            }
            return reader.newInstance()
        }
    }
}
