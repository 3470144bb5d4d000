// Stand-in for androidx.navigation.fragment.NavHostFragment: hosts the destinations of the graph
// given in its arguments and sets its NavController on the container view.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {
    public static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NavController controller = new NavController(requireContext(), getChildFragmentManager(), view.getId(), getArguments().getInt(KEY_GRAPH_ID));
        Navigation.setViewNavController(view, controller);
        // AndroidX sets the parent's controller only if the parent's id equals this fragment's;
        // here any parent gets it.
        if (view.getParent() instanceof View) Navigation.setViewNavController((View) view.getParent(), controller);
    }
}
