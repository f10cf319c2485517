/*
 * Shows the third intro page: it inflates a fixed layout, checks that its required child views
 * exist, keeps a binding holding the root and the start button, and attaches a click handler to
 * that button. onAttach takes the activity from the base class, onCreate builds an AppStateManager
 * from it, and both onDestroy and onDetach drop these references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import com.infographicmaker.R;

public class IntroThreeFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;
    public IntroHelper helper;
    public FragmentIntroThreeBinding binding;
    public Activity activity;
    public AppStateManager imageLoader;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate in the fragment lifecycle, so the activity is already set
        // when onCreate builds the AppStateManager.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageLoader = new AppStateManager(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_intro_three, container, false);

        // Tracks the view being checked so a missing one can be reported by name
        int id = R.id.btnGetStart;
        // Each required view is checked in turn, and id is advanced just before each check, so if
        // tvDescription is absent the exception names tvDescription rather than an earlier view.
        MaterialCardView startButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnGetStart);
        if (startButton != null) {
            id = R.id.layView;
            if (ViewBindings.findChildViewById(view, R.id.layView) != null) {
                id = R.id.layView_1;
                if (ViewBindings.findChildViewById(view, R.id.layView_1) != null) {
                    id = R.id.splash_round_two_pink;
                    if (ViewBindings.findChildViewById(view, R.id.splash_round_two_pink) != null) {
                        id = R.id.tvDescription;
                        if (ViewBindings.findChildViewById(view, R.id.tvDescription) != null) {
                            id = R.id.tvTitle;
                            if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                // The binding is created only once every check passes, and the
                                // inflated root must be a RelativeLayout or this cast throws.
                                RelativeLayout root = (RelativeLayout) view;
                                this.binding = new FragmentIntroThreeBinding(root, startButton);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // getResourceName turns the integer ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.imageLoader != null) {
            this.imageLoader = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.imageLoader != null) {
            this.imageLoader = null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on onCreateView having set binding; when that method throws, this one is never
        // reached.
        binding.startButton.setOnClickListener(new ActionClickHandler(this, 12));


    }
}
