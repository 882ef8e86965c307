package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads Ogg pages.
 */
public final class OggPageReader {

  /**
   * 255 bytes holds the largest lacing table, since the segment count is one unsigned byte. It
   * also holds the 27-byte header.
   */
  public final ParsableByteArray2 scratch = new ParsableByteArray2(255);
  public final int[] laceValues = new int[255];

  public int headerSize;
  public int headerType;
  public long granulePosition;
  public int segmentCount;
  public int payloadSize;

  /**
   * Skips to the next page capture pattern.
   *
   * @param input the extractor input
   * @param limit extractor input limit
   * @return whether there is a next page
   */
  public boolean skipToNextPage(final ExtractorSource input, final long limit) throws IOException {
    final long peekPosition = input.getPosition();
    // No peek may be pending, so peeks start at the read position.
    final boolean condition = peekPosition == input.getPeekPosition();
    CheckUtil.checkState(condition);
    ParsableByteArray2 scratch = this.scratch;
    scratch.reset(4);
    // A capture pattern needs 4 bytes before the limit. A limit of -1 means there is no limit.
    while (limit == -1L || input.getPosition() + 4 < limit) {
      {
        boolean success = false;
        try {
          success = input.peekFully(scratch.data, 0, 4, true);
        } catch (EOFException e) { /* Quiet */ }
        if (!success) break;
      }
      {
        scratch.setPosition(0);
        // Compares the four peeked bytes against the capture pattern.
        if (scratch.readUnsignedInt() == 0x4f676753L) {
          // Rewinds the peek so the header can be read from this position.
          input.resetPeekPosition();
          return true;
        }
        // Advances one byte, so a pattern at any offset is found.
        input.skipFully(1);
      }
    }
    // Go to end of limit, while skipping
    while ((limit == -1L || input.getPosition() < limit) && input.skip() != -1) {}
    return false;
  }

  /**
   * Reads an Ogg header.
   *
   * @param input The extractor input.
   * @param quiet Whether to return {@code false} rather than throwing an exception if the Ogg
   *     header cannot be read.
   * @return Whether an Ogg header was successfully read.
   * @throws IOException on error, if {@code quiet} is {@code false}.
   */
  public boolean readPageHeader(ExtractorSource input, final boolean quiet) throws IOException {
    // Cleared first, so a failed read leaves zeros rather than values from the previous page.
    headerType = 0;
    granulePosition = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;

    ParsableByteArray2 scratch = this.scratch;
    // 27 bytes is the fixed header that precedes the lacing values.
    scratch.reset(27);

    {
      boolean success = false;
      try {
        success = input.peekFully(scratch.data, 0, 27, quiet);
      } catch (EOFException e) {
        if (!quiet) {
          throw e;
        }
      }
      if (!success || scratch.readUnsignedInt() != 0x4f676753L) {
        return false; // Short read or bad capture pattern.
      }
    }

    // Only revision 0 is accepted.
    if (scratch.readUnsignedByte() != 0) {
      if (!quiet) {
        throw ContainerParseException.unsupportedFeature("unsupported bit stream revision");
      }
      return false;
    }

    headerType = scratch.readUnsignedByte();
    granulePosition = scratch.readLittleEndianLong();
    // Three 4-byte fields are skipped unread.
    scratch.skipInt();
    scratch.skipInt();
    scratch.skipInt();
    segmentCount = scratch.readUnsignedByte();
    // For example, 3 segments give a 30-byte header.
    headerSize = 27 + segmentCount;

    {
      boolean success = false;
      scratch.reset(segmentCount);
      try {
        success = input.peekFully(scratch.data, 0, segmentCount, quiet);
      } catch (EOFException e) {
        if (!quiet) {
          throw e;
        }
      }
      if (!success) {
        return false;
      }
    }

    // The payload is the sum of the lace values, each 0 to 255. For example, 255, 255 and 10 give
    // 520 bytes.
    for (int i = 0; i < segmentCount; i++) {
      int segmentSize = scratch.readUnsignedByte();
      laceValues[i] = segmentSize;
      payloadSize += segmentSize;
    }

    // Bytes were only peeked, so the read position has not moved.
    return true;
  }
}
