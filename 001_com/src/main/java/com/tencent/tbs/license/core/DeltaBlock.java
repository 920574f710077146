/*
 * Describes one block inside a DeltaFile buffer and rebuilds its bytes as an array, as a size, or
 * straight onto a stream, optionally converting from the file's encoding to another one through
 * ByteCopier. The block is the packed range plus, when headerSize is nonzero, a list of entry
 * indexes whose spans are spliced in after the first headerSize+1 units of the range. Each spliced
 * entry is a marker, the span of entry index, a second marker, and the span of entry index+1
 * widened by one unit on each side. The size methods and the copy methods must agree on this
 * layout, because readBytes and toBytes allocate from the size and then fill the array by
 * position.
 */
package com.tencent.tbs.license.core;

import java.io.IOException;
import java.io.OutputStream;

public class DeltaBlock {
  // Marker bytes written around each indexed entry; encodings 63 and 64 use two-byte units
  static byte[] MARKERS = new byte[ 5 ];
  /**
   * Source of the bytes (getBuffer) and of the per-entry offset and length tables used by the
   * splices; its encoding field is the source encoding for every conversion.
   */
  DeltaFile file;
  // low 32 bits: offset, high 32 bits: length
  long range;
  /**
   * Entry numbers to splice, in order; each entry i also reads entry i+1, so i+1 must be a valid
   * entry in file.
   */
  IndexList indexes;
  int cachedStart;
  int cachedEnd;
  /**
   * Zero means the range is emitted unchanged; otherwise headerSize+1 units of the range come
   * before the spliced entries and the rest of the range after them.
   */
  int headerSize;
  int cachedMode;
  int cachedFlags;
  int cachedIndex;

  static {
    // Encoding 63 reads its marker pairs from indexes 0 and 2, encoding 64 from 1 and 3, and
    // single-unit encodings take the single bytes at 1 and 3.
    MARKERS[ 0 ] = 0;
    MARKERS[ 1 ] = 32;
    MARKERS[ 2 ] = 0;
    MARKERS[ 3 ] = 61;
    MARKERS[ 4 ] = 0;
  }

  protected DeltaBlock(DeltaFile deltaFile, long range, IndexList indexList, int headerSize) {
    cachedStart = ( cachedEnd = cachedMode = cachedFlags = cachedIndex = -1 );
    file = deltaFile;
    this.range = range;
    indexes = indexList;
    this.headerSize = headerSize;
  }

  /**
   * Predicts the byte count readBytes produces for targetEncoding; for the file's own encoding it
   * defers to computeDefaultSize, otherwise it measures the converted range and each entry's two
   * spans with ByteCopier.measure.
   */
  public final int computeSize(int targetEncoding) throws SheetFormatException {
    if (file.encoding == targetEncoding) {
      return computeDefaultSize();
    }
    byte[] source = file.getBuffer().getData();
    int size = ByteCopier.measure(source, (int) this.range, (int) (this.range >> 32), this.file.encoding, targetEncoding);
    if (headerSize != 0) {
      for (int i = 0; i < indexes.size(); i++) {
        int index = indexes.get(i);
        int entrySize;
        // Below 63, offsets and lengths are already byte counts; from 63 on they count two-byte
        // units, so they are doubled with << 1.
        if (file.encoding < 63) {
          entrySize = ByteCopier.measure(source, file.getOffset(index), file.getLength(index) & 0xFFFF, this.file.encoding, targetEncoding)
              + ByteCopier.measure(source, file.getOffset(index + 1), file.getLength(index + 1), this.file.encoding, targetEncoding);
        } else {
          entrySize = ByteCopier.measure(source, file.getOffset(index) << 1, (file.getLength(index) & 0xFFFF) << 1, this.file.encoding, targetEncoding)
              + ByteCopier.measure(source, file.getOffset(index + 1) << 1, file.getLength(index + 1) << 1, this.file.encoding, targetEncoding);
        }
        // The fixed 4, or 8 when the target uses two-byte units, covers the two markers and the
        // extra units around the second span that each entry adds beyond its measured lengths.
        size += entrySize + (targetEncoding >= 63 ? 8 : 4);
      }
    }
    return size;
  }

  /**
   * Builds the block converted to targetEncoding in an array sized by computeSize; each
   * ByteCopier.copy that takes a leading position returns the position after what it wrote, which
   * chains the pieces.
   */
  public final byte[] readBytes(int targetEncoding) throws SheetFormatException {
    if (targetEncoding == file.encoding) {
      return toBytes();
    }
    byte[] result = new byte[ computeSize(targetEncoding) ];
    int offset = (int) this.range;
    int length = (int) (this.range >> 32);
    byte[] source = file.getBuffer().getData();
    if (headerSize == 0) {
      ByteCopier.copy(source, result, offset, length, this.file.encoding, targetEncoding);
      return result;
    }
    int mode = file.getEncoding();
    // Header length is (headerSize + 1) units, doubled for encodings 63 and 64 because << binds
    // looser than +, so headerSize 2 gives 6 bytes there and 3 bytes otherwise.
    int pos = ByteCopier.copy(0, source, result, offset, ((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1, this.file.encoding, targetEncoding);
    for (int i = 0; i < indexes.size(); i++) {
      switch (mode) {
        case 64:
          pos = ByteCopier.copy(pos, MARKERS, result, 1, 2, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i)) << 1, (this.file.getLength(indexes.get(i)) & 0xFFFF) << 1, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, MARKERS, result, 3, 2, this.file.encoding, targetEncoding);
          // Starting one unit before the stored offset and taking two extra units copies the
          // second span with one unit of context on each side; (offset - 1) << 1 and (length + 2)
          // << 1 turn units into bytes.
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i) + 1) - 1 << 1, (this.file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1, this.file.encoding, targetEncoding);
          break;
        case 63:
          pos = ByteCopier.copy(pos, MARKERS, result, 0, 2, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i)) << 1, (this.file.getLength(indexes.get(i)) & 0xFFFF) << 1, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, MARKERS, result, 2, 2, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i) + 1) - 1 << 1, (this.file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1, this.file.encoding, targetEncoding);
          break;
        default:
          pos = ByteCopier.copy(pos, MARKERS, result, 1, 1, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i)), this.file.getLength(indexes.get(i)) & 0xFFFF, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, MARKERS, result, 3, 1, this.file.encoding, targetEncoding);
          pos = ByteCopier.copy(pos, source, result, this.file.getOffset(indexes.get(i) + 1) - 1, (this.file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2, this.file.encoding, targetEncoding);
      }
    }
    // The tail is the rest of the range after the header, so the header bytes are not repeated and
    // the inserted entries sit between header and tail.
    ByteCopier.copy(pos, source, result, offset + (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), length - (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), this.file.encoding, targetEncoding);
    return result;
  }

  /**
   * Same layout as readBytes but with no conversion, using System.arraycopy and advancing pos by
   * each piece's length; the array is sized by computeDefaultSize, so both must agree or arraycopy
   * throws IndexOutOfBoundsException.
   */
  public final byte[] toBytes() {
    byte[] result = new byte[ computeDefaultSize() ];
    int offset = (int) this.range;
    int length = (int) (this.range >> 32);
    byte[] source = file.getBuffer().getData();
    if (headerSize == 0) {
      System.arraycopy(source, offset, result, 0, length);
      return result;
    }
    int mode = file.getEncoding();
    int headerLength = ((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1;
    System.arraycopy(source, offset, result, 0, headerLength);
    int pos = 0 + headerLength;
    int i = 0;
    while (i < indexes.size()) {
      switch (mode) {
        case 64: {
          // Encoding 64 takes the pair starting at index 1 and encoding 63 the pair starting at
          // index 0, so the zero byte lands after the other byte here and before it in 63.
          System.arraycopy(MARKERS, 1, result, pos, 2);
          pos += 2;
          int firstOffset = file.getOffset(indexes.get(i)) << 1;
          int firstLength = (file.getLength(indexes.get(i)) & 0xFFFF) << 1;
          System.arraycopy(source, firstOffset, result, pos, firstLength);
          pos += firstLength;
          System.arraycopy(MARKERS, 3, result, pos, 2);
          pos += 2;
          int secondOffset = file.getOffset(indexes.get(i) + 1) - 1 << 1;
          int secondLength = (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1;
          System.arraycopy(source, secondOffset, result, pos, secondLength);
          pos += secondLength;
          break;
        }
        case 63: {
          System.arraycopy(MARKERS, 0, result, pos, 2);
          pos += 2;
          int firstOffset = file.getOffset(indexes.get(i)) << 1;
          int firstLength = (file.getLength(indexes.get(i)) & 0xFFFF) << 1;
          System.arraycopy(source, firstOffset, result, pos, firstLength);
          pos += firstLength;
          System.arraycopy(MARKERS, 2, result, pos, 2);
          pos += 2;
          int secondOffset = file.getOffset(indexes.get(i) + 1) - 1 << 1;
          int secondLength = (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1;
          System.arraycopy(source, secondOffset, result, pos, secondLength);
          pos += secondLength;
          break;
        }
        default: {
          System.arraycopy(MARKERS, 1, result, pos, 1);
          pos++;
          int firstOffset = file.getOffset(indexes.get(i));
          // Only the low 16 bits of the stored length are used for the first span; the second span
          // masks its length the same way before adding 2.
          int firstLength = file.getLength(indexes.get(i)) & 0xFFFF;
          System.arraycopy(source, firstOffset, result, pos, firstLength);
          pos += firstLength;
          System.arraycopy(MARKERS, 3, result, pos, 1);
          pos++;
          int secondOffset = file.getOffset(indexes.get(i) + 1) - 1;
          int secondLength = (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2;
          System.arraycopy(source, secondOffset, result, pos, secondLength);
          pos += secondLength;
        }
      }
      i++;
    }
    System.arraycopy(source, offset + (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), result, pos, length - (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1));
    return result;
  }

  /**
   * Streams the same bytes toBytes returns, piece by piece, without allocating a result array; an
   * IOException from out stops the write partway through.
   */
  public final void writeTo(OutputStream out) throws IOException {
    int offset = (int) this.range;
    int length = (int) (this.range >> 32);
    byte[] source = file.getBuffer().getData();
    if (headerSize == 0) {
      out.write(source, offset, length);
      return;
    }
    int mode = file.getEncoding();
    out.write(source, offset, ((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1);
    for (int i = 0; i < indexes.size(); i++) {
      switch (mode) {
        case 64:
          out.write(MARKERS, 1, 2);
          out.write(source, file.getOffset(indexes.get(i)) << 1, (file.getLength(indexes.get(i)) & 0xFFFF) << 1);
          out.write(MARKERS, 3, 2);
          out.write(source, file.getOffset(indexes.get(i) + 1) - 1 << 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1);
          break;
        case 63:
          out.write(MARKERS, 0, 2);
          out.write(source, file.getOffset(indexes.get(i)) << 1, (file.getLength(indexes.get(i)) & 0xFFFF) << 1);
          out.write(MARKERS, 2, 2);
          out.write(source, file.getOffset(indexes.get(i) + 1) - 1 << 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1);
          break;
        default:
          out.write(MARKERS, 1, 1);
          out.write(source, file.getOffset(indexes.get(i)), file.getLength(indexes.get(i)) & 0xFFFF);
          out.write(MARKERS, 3, 1);
          out.write(source, file.getOffset(indexes.get(i) + 1) - 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2);
      }
    }
    out.write(source, offset + (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), length - (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1));
  }

  /**
   * Streaming counterpart of readBytes: falls back to writeTo when no conversion is needed,
   * otherwise sends every piece, markers included, through ByteCopier.write from the file's
   * encoding to targetEncoding.
   */
  public final void writeVersion(OutputStream out, int targetEncoding) throws IOException, SheetFormatException {
    if (file.encoding == targetEncoding) {
      writeTo(out);
      return;
    }
    int offset = (int) this.range;
    int length = (int) (this.range >> 32);
    byte[] source = file.getBuffer().getData();
    if (headerSize == 0) {
      ByteCopier.write(source, out, offset, length, this.file.encoding, targetEncoding);
      return;
    }
    int mode = file.getEncoding();
    ByteCopier.write(source, out, offset, ((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1, mode, targetEncoding);
    for (int i = 0; i < indexes.size(); i++) {
      switch (mode) {
        case 64:
          ByteCopier.write(MARKERS, out, 1, 2, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i)) << 1, (file.getLength(indexes.get(i)) & 0xFFFF) << 1, mode, targetEncoding);
          ByteCopier.write(MARKERS, out, 3, 2, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i) + 1) - 1 << 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1, mode, targetEncoding);
          break;
        case 63:
          ByteCopier.write(MARKERS, out, 0, 2, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i)) << 1, (file.getLength(indexes.get(i)) & 0xFFFF) << 1, mode, targetEncoding);
          ByteCopier.write(MARKERS, out, 2, 2, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i) + 1) - 1 << 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2 << 1, mode, targetEncoding);
          break;
        default:
          ByteCopier.write(MARKERS, out, 1, 1, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i)), file.getLength(indexes.get(i)) & 0xFFFF, mode, targetEncoding);
          ByteCopier.write(MARKERS, out, 3, 1, mode, targetEncoding);
          ByteCopier.write(source, out, file.getOffset(indexes.get(i) + 1) - 1, (file.getLength(indexes.get(i) + 1) & 0xFFFF) + 2, mode, targetEncoding);
      }
    }
    ByteCopier.write(source, out, offset + (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), length - (((mode == 63) || (mode == 64)) ? this.headerSize + 1 << 1 : this.headerSize + 1), mode, targetEncoding);
  }

  /**
   * Starts from the range length and adds each entry's spans plus 4 units, doubled for encodings
   * 63 and up; with length 10, headerSize 2 and one entry of lengths 3 and 5 it gives 10 + 3 + 5 +
   * 4 = 22, matching toBytes' 3 header + 1 + 3 + 1 + 7 + 7 tail, and 10 + 24 = 34 bytes in
   * two-byte mode.
   */
  public final int computeDefaultSize() {
    int size = (int) (this.range >> 32);
    if (headerSize != 0)
      for (int i = 0; i < indexes.size(); i++)
        if (file.encoding >= 63) {
          int index = indexes.get(i);
          int firstLength = file.getLength(index) & 0xFFFF;
          size += firstLength + file.getLength(index + 1) + 4 << 1;
        } else {
          int index = indexes.get(i);
          int firstLength = file.getLength(index) & 0xFFFF;
          size += firstLength + file.getLength(index + 1) + 4;
        }
    return size;
  }

  /**
   * Packed as in the range field; callers split it with (int) for the offset and >> 32 for the
   * length.
   */
  public final long getRange() {
    return this.range;
  }
}
