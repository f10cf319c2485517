/*
 * Hosts the sticker main fragment in the shared temporary layout, passing the launch "bundle"
 * extra as its arguments and tagging it by class name. A successful 1812 result is returned to the
 * caller with only the image path and ends this activity. Every other result is forwarded to the
 * fragment with the request code masked to its low 16 bits.
 */
package com.ui.fragment.sticker.sticker_options;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

import unnamed.BaseActivity;
import unnamed.MiscUtils;
import unnamed.StickerMainFragment;

public class StickerActivityPortrait extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        StickerMainFragment stickerMainFragment = new StickerMainFragment();
        stickerMainFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
        fragmentTransaction.replace(R.id.layoutFHostFragment, stickerMainFragment, StickerMainFragment.class.getName());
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
        // Only the low 16 bits are compared, so codes started from a fragment, which carry its
        // index in the upper bits, still match 1812.
        switch (requestCode & 65535) {
            case 1812:
                // A cancelled or data-less 1812 result is dropped here, not forwarded to the
                // fragment.
                if (resultCode == RESULT_OK && data != null) {
                    Intent intent = new Intent(this, com.ui.activity.EditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    // Unlike the image screens, no orientation extra is added to this result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                return;
            default:
                // The cast relies on the class-name tag set in onCreate; if the fragment is gone,
                // the result is discarded.
                StickerMainFragment centerFragment = (StickerMainFragment) getSupportFragmentManager().findFragmentByTag(StickerMainFragment.class.getName());
                if (centerFragment != null) {
                    centerFragment.onActivityResult(requestCode & 65535, resultCode, data);
                    return;
                }
                return;
        }
    }
}
