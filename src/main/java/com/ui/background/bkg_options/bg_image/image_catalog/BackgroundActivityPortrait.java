/*
 * Hosts BackgroundFragment in activity_temp and routes activity results: a result for request code
 * 3112 that comes back with RESULT_OK (-1) and data is passed on as this activity's own result,
 * and any other code goes to the hosted fragment. The fragment is added under its class name as
 * tag, and onActivityResult looks it up by that same tag.
 */
package com.ui.background.bkg_options.bg_image.image_catalog;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.BackgroundFragment;
import unnamed.BaseActivity;
import unnamed.MiscUtils;

/* Hosts the background image catalog and returns the chosen image to the editor */
public class BackgroundActivityPortrait extends BaseActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // only the lower 16 bits carry the request code
        int requestCode2 = requestCode & 65535;
        if (requestCode2 != 3112) {
            // Every other code is forwarded to the catalog fragment; if the fragment is not
            // attached, the result is dropped.
            BackgroundFragment bKGFetchActivity2 = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
            if (bKGFetchActivity2 != null) {
                bKGFetchActivity2.onActivityResult(requestCode2, resultCode, intent);
            }
        } else if (resultCode == -1 && intent != null) {
            // A missing "bg_color" extra falls back to -1.
            int selectedColor = intent.getIntExtra("bg_color", -1);
            String selectedImagePath = intent.getStringExtra("img_path");
            // The EditorActivity intent serves only as result data for the caller; setting
            // RESULT_OK and finishing hands it back, while a cancelled result or null data leaves
            // this screen open.
            Intent intent1 = new Intent(this, EditorActivity.class);
            intent1.putExtra("img_path", selectedImagePath);
            intent1.putExtra("bg_color", selectedColor);
            intent1.putExtra("orientation", 1);

            setResult(-1, intent1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "bundle" extra becomes the fragment's arguments; when it is absent, the fragment
        // gets null arguments.
        Bundle extras = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        BackgroundFragment bKGCatalogFragment2 = new BackgroundFragment();
        bKGCatalogFragment2.setArguments(extras);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
        // Replacing fills the host container with this fragment alone, and the class-name tag is
        // what onActivityResult searches for.
        fragmentTransaction.replace(R.id.layoutFHostFragment, bKGCatalogFragment2, BackgroundFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
