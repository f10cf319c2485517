/*
 * Hosts the image picker fragment full screen and turns its results into a result for whoever
 * started this activity. onCreate passes the "bundle" extra as the fragment's arguments and adds
 * it under its class name, which is how onActivityResult finds it later. Successful results for
 * request codes 2407 and 1812 are repacked and returned, ending this activity, unless the result
 * says it came back from a collection, in which case the fragment gets it. Every other request
 * code goes straight to the fragment.
 */
package com.ui.fragment.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

import unnamed.BaseActivity;
import unnamed.ImagePickerFragment;

public class ImageActivityPortrait extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the caller sent no bundle; the fragment then gets null arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        ImagePickerFragment imagePickerFragment = new ImagePickerFragment();
        imagePickerFragment.hasStarted = true;
        imagePickerFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The class-name tag is what every findFragmentByTag call below depends on; changing it
        // here breaks result forwarding.
        fragmentTransaction.replace(R.id.layoutFHostFragment, imagePickerFragment, ImagePickerFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            // A cancelled or data-less result for this code is dropped without reaching the
            // fragment.
            case 2407:
                if (i2 == Activity.RESULT_OK && intent != null) {
                    // Orientation defaults to 1 when the extra is absent.
                    int orientation = intent.getIntExtra("orientation", 1);
                    // Unless flagged as coming from the background collection, the picked image
                    // goes back with its path, sticker type (default 0), analytics name and
                    // orientation.
                    if (!intent.getBooleanExtra("come_from_collection_bg_result", false)) {
                        // setResult only hands this intent to the caller; naming EditorActivity as
                        // its component does not start that activity here.
                        Intent intent1 = new Intent(this, com.ui.activity.EditorActivity.class);
                        intent1.putExtra("img_path", intent.getStringExtra("img_path"));
                        intent1.putExtra("logo_sticker_type", intent.getIntExtra("logo_sticker_type", 0));
                        intent1.putExtra("analytic_event_param_name", intent.getStringExtra("analytic_event_param_name"));
                        intent1.putExtra("orientation", orientation);
                        setResult(Activity.RESULT_OK, intent1);
                        finish();
                        return;
                    }
                    // With the collection flag set, the result is left to the fragment, if it is
                    // still attached.
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                    if (imagePickerFragment != null) {
                        imagePickerFragment.onActivityResult(i, i2, intent);
                    }
                }
                return;
            // Same flow as above, but only path and orientation are passed back, and the flag
            // checked is the sticker-collection one.
            case 1812:
                if (i2 == Activity.RESULT_OK && intent != null) {
                    int orientation2 = intent.getIntExtra("orientation", 1);
                    if (!intent.getBooleanExtra("come_from_collection_sticker_result", false)) {
                        Intent intent2 = new Intent(this, com.ui.activity.EditorActivity.class);
                        intent2.putExtra("img_path", intent.getStringExtra("img_path"));
                        intent2.putExtra("orientation", orientation2);
                        setResult(Activity.RESULT_OK, intent2);
                        finish();
                        return;
                    }
                    ImagePickerFragment imagePickerFragment2 = (ImagePickerFragment) getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                    if (imagePickerFragment2 != null) {
                        imagePickerFragment2.onActivityResult(i, i2, intent);
                    }
                }
                return;
            default:
                // Any other code, whatever its result, goes to the fragment only if it is still
                // attached.
                ImagePickerFragment imagePickerFragment3 = (ImagePickerFragment) getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                if (imagePickerFragment3 == null) {
                    return;
                }
                imagePickerFragment3.onActivityResult(i, i2, intent);
                return;
        }
    }
}
