/*
 * Wraps a required KeyedElement symbol together with the optional label kept by BasePart. Two
 * parts are equal only when BasePart matches and their symbols are equal, and such a part is never
 * epsilon.
 */
package com.tencent.tbs.license.core;

public class SymbolPart extends BasePart {
   protected KeyedElement symbol;

   /**
    * A null symbol is rejected here, so the null checks in hashCode and toString never trigger for
    * objects built through these constructors; the label may be null through the one-argument
    * form.
    */
   public SymbolPart(KeyedElement symbol, String label) throws NullElementException {
      super(label);
      if (symbol == null) {
         throw new NullElementException("Attempt to construct a symbol_part with a null symbol");
      } else {
         this.symbol = symbol;
      }
   }

   public boolean matches(SymbolPart other) {
      return other != null && super.matches(other) && this.getSymbol().equals(other.getSymbol());
   }

   public KeyedElement getSymbol() {
      return this.symbol;
   }

   @Override
   public boolean equals(Object other) {
      return !(other instanceof SymbolPart) ? false : this.matches((SymbolPart)other);
   }

   @Override
   public int hashCode() {
      // XOR of the two hashes keeps equal parts equal-hashed, since equals compares the same two
      // pieces.
      int baseHash = super.hashCode();
      int symbolHash;
      if (this.getSymbol() == null) {
         symbolHash = 0;
      } else {
         symbolHash = this.getSymbol().hashCode();
      }

      return baseHash ^ symbolHash;
   }

   @Override
   public String toString() {
      return this.getSymbol() != null ? super.toString() + this.getSymbol() : super.toString() + "$$MISSING-SYMBOL$$";
   }

   public SymbolPart(KeyedElement symbol) throws NullElementException {
      this(symbol, (String)null);
   }

   @Override
   public boolean isEpsilon() {
      return false;
   }
}
