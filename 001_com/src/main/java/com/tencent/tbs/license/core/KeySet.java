/*
 * Keeps a set of KeyedElement objects in a Hashtable keyed by each element's getKey(), so
 * membership, equality and removal all compare keys rather than the elements themselves. Subset,
 * superset and equality tests all funnel into isSubsetOf, which probes the other set through
 * contains. Operations that take another set or an element reject null with NullElementException
 * through checkNotNull.
 */
package com.tencent.tbs.license.core;

import java.util.Enumeration;
import java.util.Hashtable;

public class KeySet {
   /**
    * Maps each key to its element, so the set holds at most one element per key. The copy
    * constructor copies it with a shallow Hashtable clone, so both sets hold the same element
    * objects.
    */
   protected Hashtable table;

   public KeySet() {
      this.table = new Hashtable(11);
   }

   public Enumeration elements() {
      return this.table.elements();
   }

   public int size() {
      return this.table.size();
   }

   public boolean isSubsetOf(KeySet other) throws NullElementException {
      this.checkNotNull(other);
      Enumeration items = this.elements();

      // Returns true once every element has been found in other, and at once when this set is
      // empty. The first missing key ends the loop and yields false.
      do {
         if(!items.hasMoreElements()) {
            return true;
         }
      } while(other.contains((KeyedElement)items.nextElement()));

      return false;
   }

   public boolean isSupersetOf(KeySet other) throws NullElementException {
      this.checkNotNull(other);
      return other.isSubsetOf(this);
   }

   /**
    * Removes from this set every element whose key also appears in other. Nothing is added, and
    * keys found only in other are ignored.
    */
   public void mergeFrom(KeySet other) throws NullElementException {
      this.checkNotNull(other);
      Enumeration items = other.elements();

      while(items.hasMoreElements()) {
         this.remove((KeyedElement)items.nextElement());
      }

   }

   public boolean equals(Object other) {
      return other instanceof KeySet?this.setEquals((KeySet)other):false;
   }

   // Every key contributes to the hash.
   public int hashCode() {
      Enumeration items = this.table.keys();
      int hash = 0;

      for(int count = 0; items.hasMoreElements(); ++count) {
         hash ^= items.nextElement().hashCode();
      }

      return hash;
   }

   public String toString() {
      String result = "{";
      Enumeration items = this.elements();

      boolean next;
      // needsSeparator becomes true after the first element, so ", " goes only between keys. An
      // empty set prints {}.
      for(boolean needsSeparator = false; items.hasMoreElements(); needsSeparator = next) {
         if(needsSeparator) {
            result = result + ", ";
            next = needsSeparator;
         } else {
            next = true;
         }

         result = result + ((KeyedElement)items.nextElement()).getKey();
      }

      return result + "}";
   }

   protected void checkNotNull(Object value) throws NullElementException {
      if(value == null) {
         throw new NullElementException("Null object used in set operation");
      }
   }

   public boolean contains(KeyedElement element) {
      return this.table.containsKey(element.getKey());
   }

   public boolean add(KeyedElement element) throws NullElementException {
      this.checkNotNull(element);
      // put replaces any element already stored under the same key, yet this returns true only
      // when the key was new.
      return this.table.put(element.getKey(), element) == null;
   }

   public boolean setEquals(KeySet other) {
      // Equal sizes plus the subset test are enough for equality because keys are unique in the
      // table.
      if(other != null && other.size() == this.size()) {
         try {
            return this.isSubsetOf(other);
         } catch (NullElementException ex) {
            ex.report();
            return false;
         }
      } else {
         return false;
      }
   }

   public void remove(KeyedElement element) throws NullElementException {
      this.checkNotNull(element);
      this.table.remove(element.getKey());
   }

   public boolean addAll(KeySet other) throws NullElementException {
      this.checkNotNull(other);
      boolean changed = false;
      Enumeration items = other.elements();

      while(items.hasMoreElements()) {
         if(this.add((KeyedElement)items.nextElement())) {
            changed = true;
         }
      }

      return changed;
   }

   public KeySet(KeySet other) throws NullElementException {
      this.checkNotNull(other);
      this.table = (Hashtable)other.table.clone();
   }
}
