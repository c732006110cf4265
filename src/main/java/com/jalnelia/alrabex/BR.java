/*
 * Holds binding variable ids; _all (0) is what both activities here bind.
 */
package com.jalnelia.alrabex;

public class BR {
  public static final int _all = 0;
}
