/*
 * Subclass of BaseLicenseException, thrown with or without a message.
 */
package com.tencent.tbs.license.core;

public class DecodeException2 extends BaseLicenseException {
   public DecodeException2(String message) {
      super(message);
   }

   public DecodeException2() {
   }
}
