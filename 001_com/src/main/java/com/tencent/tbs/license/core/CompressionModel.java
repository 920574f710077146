/*
 * Counts how often two-byte lookups hit frequent entries and turns that hit rate into a ratio
 * clamped between MIN_RATIO and MAX_RATIO. Subclasses supply lookup and fill counters and factor;
 * update feeds samples, compressionRatio reads them, and reset starts a new count.
 */
package com.tencent.tbs.license.core;

public abstract class CompressionModel {
   public static final float MIN_RATIO = 0.01F;
   public static final float MAX_RATIO = 0.99F;
   public static final int SATURATION_LIMIT = 1024;
   public static final int MIN_SAMPLES = 4;
   private int matchCount;
   private int totalCount;
   protected int[] counters;
   protected float factor;
   protected boolean ready;

   public CompressionModel() {
      this.reset();
   }

   public float compressionRatio() {
      // Returns 0.01 until more than four hits are seen. Otherwise, 6 hits of 9 gives 6 / 3 = 2 in
      // float arithmetic, times factor, capped at 0.99.
      if (this.totalCount > 0 && this.matchCount > 4) {
         if (this.totalCount == this.matchCount) {
            return 0.99F;
         } else {
            float ratio = (float) this.matchCount / (float) (this.totalCount - this.matchCount) * this.factor;
            return ratio < 0.99F ? ratio : 0.99F;
         }
      } else {
         return 0.01F;
      }
   }

   public void update(byte[] bytes, int offset, int length) {
      int order;
      // Any other length, or a negative lookup result, leaves both counts unchanged.
      if (length == 2) {
         order = this.lookup(bytes, offset);
      } else {
         order = -1;
      }

      if (order >= 0) {
         ++this.totalCount;
         // entries below 512 count as frequent matches
         if (order < this.counters.length && 512 > this.counters[order]) {
            ++this.matchCount;
         }
      }

   }

   public void reset() {
      this.ready = false;
      this.totalCount = this.matchCount = 0;
   }

   public boolean isSaturated() {
      return this.totalCount > 1024;
   }

   protected abstract int lookup(byte[] bytes, int offset);

   public void observe(byte[] bytes, int offset, int length) {
   }

   public void finish() {
   }
}
