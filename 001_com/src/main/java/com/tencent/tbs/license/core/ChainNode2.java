/*
 * Singly linked list of ParseNode values. applyAll applies each value to the DeltaFile from this
 * node to the end, and toString joins them with " ,", giving "a ,b ,c".
 */
package com.tencent.tbs.license.core;

public class ChainNode2 {
   public ParseNode value;
   public ChainNode2 next = null;

   public final void applyAll(DeltaFile file) {
      for(ChainNode2 node = this; node != null; node = node.next) {
         node.value.apply(file);
      }

   }

   @Override
   public final String toString() {
      String result = "";

      for(ChainNode2 node = this; node != null; node = node.next) {
         result = result + node.value;
         if (node.next != null) {
            result = result + " ,";
         }
      }

      return result;
   }
}
