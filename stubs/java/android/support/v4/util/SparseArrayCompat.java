package android.support.v4.util;

import android.util.SparseArray;

/**
 * Stand-in for the support library's SparseArrayCompat, which the etsy grid calls: the
 * framework's SparseArray does the work.
 */
public class SparseArrayCompat<E> extends SparseArray<E> {
}
