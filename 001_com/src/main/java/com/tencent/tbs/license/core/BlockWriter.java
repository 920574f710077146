/*
 * Copies a byte region from the layout's StreamWriter to a file. After the first totalSize+1 units
 * of the region, it inserts two segments for each chain id, each segment preceded by a separator,
 * and then writes the rest of the region. computeEncodedSize predicts the length that writeTo
 * produces, so the two must change together. In page modes 63 and 64 a unit is two bytes, so
 * layout offsets and sizes are doubled, while offsets[0] is already in bytes.
 */
package com.tencent.tbs.license.core;

import java.io.FileOutputStream;
import java.io.IOException;

public class BlockWriter {
    /**
     * The array is laid out so that two-byte windows starting at 0 and 2 put the zero byte first
     * (mode 63), windows starting at 1 and 3 put it last (mode 64), and single bytes at 1 and 3
     * serve every other mode.
     */
    static byte[] separators = new byte[5];
    int cacheCount = -1;
    int cacheFlags = -1;
    int cacheIndex = -1;
    int cacheLength = -1;
    int cacheOffset = -1;
    PageTable layout;
    /**
     * Index 0 is the region's start offset in bytes and index 1 is its length in bytes.
     */
    long[] offsets;
    IntBucket chain;
    long totalSize;

    static {
        separators[0] = 0;
        separators[1] = 32;
        separators[2] = 0;
        separators[3] = 61;
        separators[4] = 0;
    }

    protected BlockWriter(PageTable index, long[] offsets, IntBucket chain, long totalSize) {
        this.layout = index;
        this.offsets = offsets;
        this.chain = chain;
        this.totalSize = totalSize;
    }

    /**
     * 按页模式写出数据段，并在链中每个条目的两段之前插入分隔字节。
     */
    public final void writeTo(FileOutputStream fos) throws IOException {
        long offset = this.offsets[0];
        long size = this.offsets[1];
        StreamWriter source = this.layout.getStreamWriter();
        int i = 0;
        // With no prefix length, the region is copied unchanged and the chain is ignored.
        if (this.totalSize == 0) {
            source.write(fos, offset, size);
            return;
        }
        int pageMode = this.layout.getMode();
        if (pageMode == 63 || pageMode == 64) {
            source.write(fos, offset, (this.totalSize + 1) << 1);
        } else {
            source.write(fos, offset, this.totalSize + 1);
        }
        while (i < this.chain.size()) {
            if (pageMode != 63) {
                if (pageMode != 64) {
                    fos.write(separators, 1, 1);
                    source.write(fos, this.layout.getOffset(this.chain.get(i)), this.layout.getSize(this.chain.get(i)) & 65535);
                    fos.write(separators, 3, 1);
                    // The second segment starts one unit before the offset of id+1 and is two
                    // units longer than its size; for example, offset 40 and size 5 copy units 39
                    // to 45.
                    source.write(fos, this.layout.getOffset(this.chain.get(i) + 1) - 1, (this.layout.getSize(this.chain.get(i) + 1) & 65535) + 2);
                } else {
                    fos.write(separators, 1, 2);
                    source.write(fos, this.layout.getOffset(this.chain.get(i)) << 1, (this.layout.getSize(this.chain.get(i)) & 65535) << 1);
                    fos.write(separators, 3, 2);
                    source.write(fos, (this.layout.getOffset(this.chain.get(i) + 1) - 1) << 1, ((this.layout.getSize(this.chain.get(i) + 1) & 65535) + 2) << 1);
                }
            } else {
                fos.write(separators, 0, 2);
                source.write(fos, this.layout.getOffset(this.chain.get(i)) << 1, (this.layout.getSize(this.chain.get(i)) & 65535) << 1);
                fos.write(separators, 2, 2);
                source.write(fos, (this.layout.getOffset(this.chain.get(i) + 1) - 1) << 1, ((this.layout.getSize(this.chain.get(i) + 1) & 65535) + 2) << 1);
            }
            i++;
        }
        // Copies what follows the prefix, so the whole region is written once in addition to the
        // inserted copies.
        if (pageMode == 63 || pageMode == 64) {
            long leftSize = (this.totalSize + 1) << 1;
            source.write(fos, offset + leftSize, size - leftSize);
            return;
        }
        long leftSize2 = this.totalSize + 1;
        source.write(fos, offset + leftSize2, size - leftSize2);
    }

    /**
     * Returns offsets[1] plus, for each chain id, both segment lengths and 4 units for the
     * separators and extension, doubled when pageMode is 63 or more; for example, sizes 3 and 5
     * add 12 bytes, or 24 in mode 63.
     */
    public final long computeEncodedSize() {
        long size = this.offsets[1];
        if (this.totalSize != 0) {
            int i = 0;
            while (i < this.chain.size()) {
                int id = this.chain.get(i);
                if (this.layout.pageMode < 63) {
                    size += (long) ((this.layout.getSize(id) & 65535) + (this.layout.getSize(id + 1) & 65535) + 4);
                } else {
                    size += (long) (((this.layout.getSize(id) & 65535) + (this.layout.getSize(id + 1) & 65535) + 4) << 1);
                }
                i++;
            }
        }
        return size;
    }

    public final long[] getOffsets() {
        return this.offsets;
    }
}
