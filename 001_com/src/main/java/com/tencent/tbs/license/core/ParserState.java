/*
 * Snapshots a PageTable into one int array and copies it back later. save writes the values, seven
 * header fields and a state word. restore checks that the table is the current one and that a
 * snapshot exists. Equality compares the current table plus one chosen word of the snapshot.
 */
package com.tencent.tbs.license.core;

public class ParserState {
   // layout: values[0..size), seven header fields, then the state value with the pending flag in the sign bit
   int[] data = null;
   PageTable current = null;

   public ParserState() {
   }

   public void setCurrent(PageTable table) {
      if (table == null) {
         throw new IllegalArgumentException("vn can't be null");
      } else {
         this.current = table;
         // The array is reused while its size fits and reallocated otherwise; either way the old
         // snapshot is invalidated.
         if (this.data == null || table.size + 8 != this.data.length) {
            this.data = new int[table.size + 8];
         }

         // -2 in slot 0 means no snapshot yet. A saved table whose first value is itself -2 is
         // therefore read as empty, and restore returns false.
         this.data[0] = -2;
      }
   }

   public boolean save(PageTable table) {
      if (table == null) {
         return false;
      } else {
         if (table != this.current) {
            this.setCurrent(table);
         }

         for(int i = 0; i < table.size; ++i) {
            this.data[i] = this.current.values[i];
         }

         this.data[table.size] = table.headerKey;
         this.data[table.size + 1] = table.headerIndex;
         this.data[table.size + 2] = table.headerLength;
         this.data[table.size + 3] = table.headerFlags;
         this.data[table.size + 4] = table.headerMode;
         this.data[table.size + 5] = table.headerTag;
         this.data[table.size + 6] = table.headerSeed;
         // Pending goes into the sign bit: stateValue 5 with pending stores -2147483643, and
         // restore reads back pending with 5. stateValue must therefore be non-negative to
         // round-trip.
         this.data[table.size + 7] = table.pending ? table.stateValue | -2147483648 : table.stateValue;
         return true;
      }
   }

   public boolean restore(PageTable table) {
      if (this.current != table) {
         return false;
      } else if (this.data != null && this.data[0] != -2) {
         for(int i = 0; i < table.size; ++i) {
            table.values[i] = this.data[i];
         }

         table.headerKey = this.data[table.size];
         table.headerIndex = this.data[table.size + 1];
         table.headerLength = this.data[table.size + 2];
         table.headerFlags = this.data[table.size + 3];
         table.headerMode = this.data[table.size + 4];
         table.headerTag = this.data[table.size + 5];
         table.headerSeed = this.data[table.size + 6];
         if (this.data[table.size + 7] < 0) {
            table.pending = true;
         } else {
            table.pending = false;
         }

         table.stateValue = this.data[table.size + 7] & Integer.MAX_VALUE;
         return true;
      } else {
         return false;
      }
   }

   public void clearCurrent() {
      this.current = null;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (!(other instanceof ParserState) ? false : this.isEquivalent((ParserState)other));
   }

   @Override
   public final int hashCode() {
      // Reads the live table rather than the snapshot when pending, or when slot 0 holds 1.
      // Otherwise slot 0 serves as an index into data.
      if (this.data != null && this.current != null && this.data[0] != -2) {
         if (this.current.pending) {
            return this.current.stateValue;
         } else if (this.data[0] == 1) {
            return this.current.hashValue;
         } else {
            return this.data[this.data[0]];
         }
      } else {
         return -2;
      }
   }

   public ParserState(PageTable table) {
      this.setCurrent(table);
      this.save(table);
   }

   public PageTable getCurrent() {
      return this.current;
   }

   public boolean sameDataAs(ParserState other) {
      // Compares only the values and the first six header fields; headerSeed and the state word
      // are skipped. other must hold at least as many entries.
      for(int i = 0; i < this.current.size + 6; ++i) {
         if (this.data[i] != other.data[i]) {
            return false;
         }
      }

      return true;
   }

   public boolean restore() {
      // Takes a fresh snapshot of the current table rather than copying one back.
      return this.save(this.current);
   }

   public final boolean isEquivalent(ParserState other) {
      // Needs the same table and equal words at each side's slot-0 index. A pending snapshot also
      // needs the other's state word to match.
      return other.current == this.current && other.data[other.data[0]] == this.data[this.data[0]] ? this.data[this.current.size + 7] >= 0 || this.data[this.current.size + 7] == other.data[this.current.size + 7] : false;
   }

   public boolean restoreCurrent() {
      return this.restore(this.current);
   }

   public final boolean isSame(ParserState other) {
      return this == other ? true : this.isEquivalent(other);
   }
}
