/*
 * Contract for indexed integer storage: read, write and report size.
 */
package com.tencent.tbs.license.core;

public interface IntStore
{
  int get(int index);

  void set(int index, int value);

  int size();
}
