/*
 * Declares one int constant, _all, fixed at zero.
 */
package com.jalnelia.base;

/**
 * 占位类BR，用于DataBinding
 */
public class BR {
    public static final int _all = 0;
}
