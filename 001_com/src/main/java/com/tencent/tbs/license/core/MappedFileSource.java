/*
 * Exposes a file as read-only memory by mapping it in slices of 2^30 bytes. Single bytes are
 * served by picking the slice from the high bits of the position and the offset within it from the
 * low 30 bits. open must run before byteAt or transferTo, since it sets the channel and the
 * buffers. close releases the file handle.
 */
package com.tencent.tbs.license.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class MappedFileSource implements StreamWriter {
   MappedByteBuffer[] buffers;
   FileChannel channel;
   RandomAccessFile raf;
   long fileLength;
   String path;

   // Each buffer maps one 1 GiB (2^30 bytes) slice of the file.
   @Override
   public byte byteAt(long position) {
      // Example: position 3221225473 (3 GiB + 1) selects buffer 3, offset 1. An empty file yields
      // no buffers, so any call here fails with an array index error.
      return this.buffers[(int)(position >> 30)].get((int)(position & 0x3fffffffL));
   }

   @Override
   public void close() {
      try {
         // Closing the RandomAccessFile also closes its channel. An IOException here is dropped.
         this.raf.close();
      } catch (IOException ignored) {
         ;
      }

   }

   @Override
   public long length() {
      return this.fileLength;
   }

   public void open(String path) throws IOException, BaseParseException {
      File file = new File(path);
      this.path = path;
      this.fileLength = file.length();
      // The cap is 2^38 bytes, which is 256 slices.
      if(this.fileLength >= 274877906944L) {
         throw new BaseParseException("document too big > 256 Gbyte");
      } else {
         this.raf = new RandomAccessFile(path, "r");
         this.channel = this.raf.getChannel();
         long offset = 0L;
         int index = 0;
         // Counts the full slices plus one for any remainder. A 2.5 GiB file gives 2 + 1 = 3
         // buffers, and exactly 2 GiB gives 2.
         int count = (int)(this.fileLength >> 30) + ((this.fileLength & 0x3fffffffL) == 0L ? 0 : 1);
         this.buffers = new MappedByteBuffer[count];

         while(index < count) {
            if(index < count - 1) {
               this.buffers[index] = this.channel.map(FileChannel.MapMode.READ_ONLY, offset, 1073741824L);
               offset += 1073741824L;
            } else {
               // The last slice maps only what remains, for example 0.5 GiB for a 2.5 GiB file.
               this.buffers[index] = this.channel.map(FileChannel.MapMode.READ_ONLY, offset, this.fileLength - ((long)index << 30));
            }

            ++index;
         }

      }
   }

   @Override
   public void transferTo(FileOutputStream stream, long position, long count) throws IOException {
      this.channel.transferTo(position, count, stream.getChannel());
   }

   @Override
   public byte[] readAll() {
      return null;
   }

   @Override
   public byte[] readRange(int start, int end) {
      return null;
   }
}
