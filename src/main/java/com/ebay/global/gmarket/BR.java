package com.ebay.global.gmarket;

/**
 * Data-binding variable ids, as the data-binding compiler would generate them. _all (0) means
 * "every property changed"; the one layout variable, settings, is id 1.
 */
public class BR {
  /**
   * _all (0) is reserved; real variables start at 1, matching convertBrIdToString.
   */
  public static final int _all = 0;

  public static final int settings = 1;
}
