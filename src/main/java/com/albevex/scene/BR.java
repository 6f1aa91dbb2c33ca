/*
 * Holds the integer ids of the two data-binding variables, _all and m.
 */
package com.albevex.scene;

public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
