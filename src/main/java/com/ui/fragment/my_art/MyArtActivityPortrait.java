/*
 * Hosts the saved-artwork image fragment in the shared temporary layout and returns a picked image
 * to the caller. The fragment gets the "bundle" extra as arguments and is tagged with its class
 * name so results can be routed to it. A successful 1812 result ends this activity with the image
 * path and orientation 1; other codes go to the fragment.
 */
package com.ui.fragment.my_art;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

import unnamed.BaseActivity;
import unnamed.MiscUtils;
import unnamed.MyArtImageFragment;

public class MyArtActivityPortrait extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        MyArtImageFragment mediaPickerFragment = new MyArtImageFragment();
        mediaPickerFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
        fragmentTransaction.replace(R.id.layoutFHostFragment, mediaPickerFragment, MyArtImageFragment.class.getName());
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
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Masking with 65535 keeps the low 16 bits, dropping the fragment index that
        // FragmentActivity packs into request codes started from a fragment; e.g. index bits
        // 0x10000 plus 1812 becomes 1812.
        switch (requestCode & 65535) {
            case 1812:
                // A cancelled or data-less 1812 result is ignored and the activity stays open.
                if (resultCode == RESULT_OK && data != null) {
                    Intent intent = new Intent(this, com.ui.activity.EditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    // Orientation is always sent as 1, whatever the incoming result held.
                    intent.putExtra("orientation", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                return;
            default:
                new MyArtImageFragment();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyArtImageFragment.class.getName());
                // The instanceof test keeps any other fragment under this tag from receiving the
                // result; the fragment sees the masked code.
                if (fragment != null && fragment instanceof MyArtImageFragment) {
                    fragment.onActivityResult(requestCode & 65535, resultCode, data);
                }
        }
    }
}
