/*
 * A fragment that shows a six-column grid of colors, loaded from the "colors_new.json" asset into
 * a hand-built ColorAdapter. A null entry goes first in the list, and each cell is a square one
 * sixth of the screen width. Buttons finish the host activity, open the signup screen, report a
 * transparent pick at position 0, or open the color picker, which is gated on AppStateManager's
 * ad-free flag. The same flag hides the banner container and the pro label in onViewCreated and
 * again on each resume. The activity reference comes from baseActivity in onAttach, and is cleared
 * in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorGridFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public Activity activity;
    public RecyclerView colorList;
    public ImageView cancelButton;
    public ImageView proButton;
    public ImageView proLabel;
    /**
     * Receives position 0 from the transparent button. When this is null, that button does
     * nothing.
     */
    public ValueListener2 colorListener;
    public ColorAdapter colorAdapter;
    public FrameLayout bannerContainer;

    public ColorGridFragment() {
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The reference is taken from BaseFragment's baseActivity, not from the context argument.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                Objects.toString(this.activity);
                if (AppUtils.isContextValid(this.activity)) {
                    this.activity.finish();
                    return;
                }
                return;
            case R.id.btnPro:
                if (AppUtils.isContextValid(this.activity)) {
                    Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                    intent.putExtra("bundle", new Bundle());
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.btn_color_picker:
                // Ad-free users get the picker dialog. Everyone else is sent to the signup screen
                // with an empty bundle.
                if (AppStateManager.getPendingList().isAdFree()) {
                    showPurchaseDialog();
                    return;
                } else if (AppUtils.isContextValid(this.activity)) {
                    startSignupActivity(new Bundle());
                    return;
                } else {
                    return;
                }
            case R.id.btn_pick_transperent:
                if (this.colorListener != null) {
                    this.colorListener.onPosition(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_color_fragment, viewGroup, false);
        this.colorList = (RecyclerView) inflate.findViewById(R.id.list_all_color);
        this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
        this.proButton = (ImageView) inflate.findViewById(R.id.btnPro);
        this.proLabel = (ImageView) inflate.findViewById(R.id.proLabelColorPicker);
        this.bannerContainer = (FrameLayout) inflate.findViewById(R.id.bannerAdView);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.colorList != null) {
            // The adapter is detached before the list reference is dropped.
            this.colorList.setAdapter(null);
            this.colorList = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
        if (this.bannerContainer != null) {
            this.bannerContainer = null;
        }
        if (this.proLabel != null) {
            this.proLabel = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is checked on every resume, so a purchase made while away hides the banner and
        // label on return.
        if (AppStateManager.getPendingList().isAdFree()) {
            if (this.bannerContainer != null) {
                this.bannerContainer.setVisibility(View.GONE);
            }

            if (this.proLabel != null) {
                this.proLabel.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppUtils.isContextValid(this.activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            AppStateManager.getPendingList().isAdFree();
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        if (this.proButton != null) {
            this.proButton.setOnClickListener(this);
        }

        // Six spans, vertical orientation, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 6, 1, false);
        this.colorList.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new ColorGridSpanSizeLookup(0));
        Activity currentActivity = this.activity;
        MultiTypeHandler colorHandler = new MultiTypeHandler(this, 6);
        ContextCompat.getColor(currentActivity, android.R.color.transparent);
        ContextCompat.getColor(this.activity, R.color.color_dark);
        ColorAdapter adapter = new ColorAdapter();
        adapter.colors = new ArrayList<>();
        adapter.itemWidth = 0.0F;
        adapter.itemHeight = 0.0F;
        adapter.listener = colorHandler;
        // activity is a static field of ColorAdapter, so it is shared by every adapter instance.
        ColorAdapter.activity = currentActivity;
        try {
            String json = AssetUtils.readAssetText(currentActivity, "colors_new.json");
            JSONArray colors = new JSONObject(json).getJSONArray("colors");
            if (colors != null) {
                // The list is the parsed colors with one null in front. For example, three JSON
                // entries give [null, c0, c1, c2], size 4.
                for (int i = 0; i < colors.length(); i++) {
                    String rgb = colors.getJSONObject(i).getString("rgb");
                    if (i == 0) {
                        // a leading null entry comes before the first color
                        adapter.colors.add(null);
                    }
                    adapter.colors.add(Integer.valueOf(Color.parseColor(rgb)));
                }
            }
        } catch (Throwable th) {
            // A missing asset, bad JSON or an rgb that Color.parseColor rejects stops the loop.
            // Entries added before the error stay in the list.
            th.printStackTrace();
        }
        if (AppUtils.isContextValid(ColorAdapter.activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ScreenUtils.fillDisplayMetrics(ColorAdapter.activity, displayMetrics);
            // Integer division happens before the result is widened to float. For example, 1080 px
            // wide gives 180 px cells, and 1081 px also gives 180.
            adapter.itemHeight = adapter.itemWidth = displayMetrics.widthPixels / 6;
        }
        this.colorAdapter = adapter;
        adapter.callback = this;
        int selectedColor = TextStyleDefaults.selectedColor;
        // The selection is set to none before the adapter is attached.
        adapter.selectedColor = null;
        adapter.colors.indexOf(selectedColor);
        this.colorList.setAdapter(this.colorAdapter);
        if (AppStateManager.getPendingList().isAdFree()) {
            if (this.proLabel != null) {
                this.proLabel.setVisibility(View.GONE);
            }

        }
    }

    public final void startSignupActivity(Bundle bundle) {
        // The activity is launched from baseActivity only while the fragment is attached. The
        // given bundle travels under the "bundle" extra.
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {

            Intent intent = new Intent(this.baseActivity, BaseFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            this.baseActivity.startActivity(intent);

        }
    }

    public final void showPurchaseDialog() {
        Throwable th;
        try {
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                ColorPickerDialog create = ColorPickerDialog.create(this.activity, ColorPickerDialog.THEME_RES);
                if (create != null) {
                    // The dialog cannot be cancelled, and its result goes to a CodedOutput bound
                    // to this fragment.
                    create.listener = new CodedOutput(this, 10);
                    create.setCancelable(false);
                    if (AppUtils.isContextValid(this.activity)) {
                        create.show();
                        // The key listener is attached after show.
                        create.setOnKeyListener(new BackKeyListener(create, 0));
                    }
                }
            }
        } catch (Throwable th2) {
            th = th2;
            th.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only when the fragment becomes visible does it clear the selection and redraw every
        // cell.
        if (z) {
            try {
                ColorAdapter adapter = this.colorAdapter;
                if (adapter != null) {
                    int selectedColor = TextStyleDefaults.selectedColor;
                    adapter.selectedColor = null;
                    adapter.colors.indexOf(selectedColor);
                    this.colorAdapter.notifyDataSetChanged();
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }

        }
    }
}
