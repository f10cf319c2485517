/*
 * Hosts PatternCatalogFragment in activity_temp: a result for request code 2712 that comes back
 * with RESULT_OK and data returns its "img_path" as this activity's result and finishes, and every
 * other code is forwarded to the fragment. The fragment is added under its class name as tag so
 * onActivityResult can find it again.
 */
package com.ui.background.bkg_options.bg_pattern.pattern_catalog;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.BaseActivity;
import unnamed.MiscUtils;
import unnamed.PatternCatalogFragment;

public class BackgroundPatternActivityPortrait extends BaseActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // only the lower 16 bits carry the request code
        int requestCode2 = requestCode & 65535;
        if (requestCode2 != 2712) {
            // If the fragment is not attached, the forwarded result is dropped.
            PatternCatalogFragment selectCompatibleFragment2 = (PatternCatalogFragment) getSupportFragmentManager().findFragmentByTag(PatternCatalogFragment.class.getName());
            if (selectCompatibleFragment2 != null) {
                selectCompatibleFragment2.onActivityResult(requestCode2, resultCode, intent);
            }
        } else if (resultCode == -1 && intent != null) {
            // Only the image path is returned; unlike the image catalog, no colour or orientation
            // is added.
            String selectedImagePath = intent.getStringExtra("img_path");
            Intent intent1 = new Intent(this, EditorActivity.class);
            intent1.putExtra("img_path", selectedImagePath);
            // A cancelled result or null data skips this branch and leaves the screen open.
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
        // The fragment receives the "bundle" extra as its arguments, or null when the extra is
        // absent.
        Bundle extras = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        PatternCatalogFragment texCatalogFragment2 = new PatternCatalogFragment();
        texCatalogFragment2.setArguments(extras);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
        // The class-name tag must match the lookup in onActivityResult, or results for the
        // fragment are lost.
        fragmentTransaction.replace(R.id.layoutFHostFragment, texCatalogFragment2, PatternCatalogFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
