package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the in-house modules' fragments: keeps the host activity in baseActivity while attached.
 */
public class DrawingBaseFragment extends Fragment {
    public AppCompatActivity baseActivity;
    public ProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.baseActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.baseActivity = null;
    }
}
