/*
 * Reader exception that only forwards an optional message to BaseLicenseException.
 */
package com.tencent.tbs.license.core;

public class ReaderException extends BaseLicenseException {
   public ReaderException(String message) {
      super(message);
   }

   public ReaderException() {
   }
}
