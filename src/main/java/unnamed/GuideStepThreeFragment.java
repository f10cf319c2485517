/*
 * Shows the third page of a step-by-step guide by inflating the shared guide-step layout and
 * putting the auto-press drawable into its single image view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.infographicmaker.R;

/**
 * Page 3 of the eraser guide: the auto tool.
 */
public class GuideStepThreeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.er_fragment_user_guide_step, container, false);
        ((ImageView) view.findViewById(R.id.imgGuideStep)).setImageResource(R.drawable.er_ic_auto_press);
        return view;
    }
}
