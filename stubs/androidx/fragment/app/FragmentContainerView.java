// Stand-in for androidx.fragment.app.FragmentContainerView: adds the fragment named by android:name
// (with the navGraph attribute as its graph argument) to itself at once, as commitNow does; with
// defaultNavHost it becomes the primary navigation fragment, which takes Back first.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = null;
        int graph = 0;
        boolean defaultNavHost = false;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("name".equals(attrs.getAttributeName(i))) name = attrs.getAttributeValue(i);
            else if ("navGraph".equals(attrs.getAttributeName(i))) graph = attrs.getAttributeResourceValue(i, 0);
            else if ("defaultNavHost".equals(attrs.getAttributeName(i))) defaultNavHost = attrs.getAttributeBooleanValue(i, false);
        }
        if (name == null || !(context instanceof FragmentActivity)) return;
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
        if (graph != 0) {
            Bundle args = new Bundle();
            args.putInt("android-support-nav:fragment:graphId", graph);
            fragment.setArguments(args);
        }
        fragment.containerId = getId();
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (defaultNavHost) fragmentManager.primaryNavigationFragment = fragment;
        fragmentManager.addFragment(fragment, this);
    }
}
