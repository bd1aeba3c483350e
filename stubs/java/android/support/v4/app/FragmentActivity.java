package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the support library's FragmentActivity: a layout's
 * {@code <fragment android:name=... android:id=...>} tag creates that fragment, puts its view in
 * the layout and registers it with getSupportFragmentManager() under the tag's id.
 */
public class FragmentActivity extends Activity {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        try {
            Fragment fragment = (Fragment) Class.forName(attrs.getAttributeValue(ANDROID, "name")).newInstance();
            View view = fragment.onCreateView(LayoutInflater.from(context), null, null);
            // A tag without an id is kept under NO_ID here; the support library throws instead.
            int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
            view.setId(id);
            fragmentManager.fragments.put(id, fragment);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
