/*
 * Exception that carries an integer code with its message; the message-only constructor sets the
 * code to zero.
 */
package com.tencent.tbs.license.core;

public class CodedException extends BaseLicenseException
{
  int code;

  public CodedException(String detailMessage, int code)
  {
    super(detailMessage);
    this.code = code;
  }

  public int getCode() {
    return this.code;
  }

  public CodedException(String detailMessage) {
    super(detailMessage);
    this.code = 0;
  }
}
