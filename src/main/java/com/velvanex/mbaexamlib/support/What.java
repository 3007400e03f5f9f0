/*
 * Holds shared int markers: -1 for a gone activity, plus 0 and 1.
 */
package com.velvanex.mbaexamlib.support;

/**
 * 描述: 标记
 */
public final class What {
    public static final int ACTIVITY_GONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;

}
