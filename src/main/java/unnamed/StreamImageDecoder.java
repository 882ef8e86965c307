/*
 * Decodes an InputStream into an image through the platform ImageDecoder after copying the whole
 * stream into a ByteBuffer. With header checking on and a byte pool present, handles rejects
 * streams whose header type is unknown, and decode copies the stream through pooled 16 KiB arrays.
 * Otherwise the buffer comes from ByteBuffers.fromStream. heapBuffer picks a heap or a direct
 * buffer on both paths.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ImageResourceDecoder {
    public final ArrayList headerParsers;
    public final boolean heapBuffer;
    public final BytePool arrayPool;
    public final SourceDecoder decoderCache = new SourceDecoder(0);
    public final boolean checkHeader;

    public StreamImageDecoder(ArrayList headerParsers, boolean heapBuffer, BytePool arrayPool, boolean checkHeader) {
        this.headerParsers = headerParsers;
        this.heapBuffer = heapBuffer;
        this.arrayPool = arrayPool;
        this.checkHeader = checkHeader;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream)obj;
        BytePool pool;
        // With header checking off every stream is accepted; with it on, a missing pool rejects
        // the stream before any bytes are read.
        if (checkHeader && ((pool = arrayPool) == null || HeaderParsers.getType(headerParsers, inputStream, pool) == ImageHeaderParser.ImageType.UNKNOWN)) {
            return false;
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream)obj;
        ByteBuffer byteBuffer;
        if (checkHeader && arrayPool != null) {
            BytePool pool = arrayPool;
            AtomicReference atomicReference = ByteBuffers.bufferRef;
            ArrayList chunks = new ArrayList();
            int totalSize = 0;
            boolean copied = false;
            // Chunk taken from the pool but not yet stored in the list
            byte[] pendingChunk = null;
            ByteBuffer byteBuffer2;
            try {
                // Read the stream in 16 KiB chunks until one is not filled completely
                while (true) {
                    pendingChunk = null;
                    byte[] chunk = (byte[])pool.get(16384, byte[].class);
                    pendingChunk = chunk;
                    int filled = 0;
                    while (filled < 16384) {
                        int read = inputStream.read(chunk, filled, 16384 - filled);
                        if (read == -1) {
                            break;
                        }
                        filled += read;
                    }
                    // An empty chunk goes back to the pool at once, while a full one keeps the
                    // loop going. A stream of exactly 32768 bytes therefore needs a third, empty
                    // read to stop.
                    if (filled != 0) {
                        chunks.add(chunk);
                        totalSize += filled;
                        if (filled >= 16384) {
                            continue;
                        }
                    } else {
                        pool.put(chunk);
                    }
                    pendingChunk = null;
                    break;
                }
                // For 40000 bytes the chunks hold 16384, 16384 and 7232, so totalSize is 40000 and
                // the buffer is sized exactly.
                byteBuffer2 = heapBuffer ? ByteBuffer.allocate(totalSize) : ByteBuffer.allocateDirect(totalSize);
                int size = chunks.size();
                for (int i = 0; i < size; i++) {
                    byte[] part = (byte[])chunks.get(i);
                    // totalSize now counts the bytes left to copy, so only the last chunk is
                    // partly copied: 40000 gives 16384, then 16384, then 7232.
                    int min = Math.min(totalSize, 16384);
                    byteBuffer2.put(part, 0, min);
                    totalSize -= min;
                    // Each array goes back to the pool as soon as its bytes are in the buffer.
                    pool.put(part);
                }
                chunks.clear();
                copied = true;
            } finally {
                // If reading or allocation throws, every chunk still held is returned to the pool
                // before the exception propagates.
                if (!copied) {
                    if (pendingChunk != null) {
                        pool.put(pendingChunk);
                    }
                    int size2 = chunks.size();
                    for (int i = 0; i < size2; i++) {
                        pool.put((byte[])chunks.get(i));
                    }
                }
            }
            // Rewinding puts the position back at 0, so the decoder reads from the first byte.
            byteBuffer = ByteBuffers.rewind(byteBuffer2);
        } else {
            byteBuffer = ByteBuffers.fromStream(inputStream, heapBuffer);
        }
        return decoderCache.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
    }
}
