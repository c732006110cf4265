/*
 * Holds data-binding variable ids: only _all is declared, with id 0, the same id the mapper's name
 * lookup uses.
 */
package com.jalnelia.custom;

public class BR {
  public static final int _all = 0;
}
