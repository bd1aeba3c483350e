package android.support.v4.app;

import android.util.SparseArray;

/**
 * Stand-in for the support library's FragmentManager: keeps the fragments the layout created, by
 * their id.
 */
public class FragmentManager {
    final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public Fragment findFragmentById(int id) {
        return fragments.get(id);
    }
}
