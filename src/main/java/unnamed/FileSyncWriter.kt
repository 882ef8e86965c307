package unnamed

import java.io.File
import java.io.FileOutputStream

/**
 * [FileStreamReader] variant that writes the value to the file through a blocking
 * [FileOutputStream] and syncs the file descriptor before the stream is closed.
 */
class FileSyncWriter<T>(
    private val file: File,
    serializer: Serializer<T>,
) : FileStreamReader<T>(file, serializer) {

    override suspend fun writeValue(value: T) {
        // Writes are refused once this scope is closed.
        check(!closed.get()) { "This scope has already been closed." }

       FileOutputStream(file).use { stream ->
            reader.writeTo(value, OutputWrapper(stream))
            // The sync sits inside use, so the data reaches the device before the stream closes
            // and writeValue returns.
            stream.fd.sync()
        }
    }
}
