/*
 * Hosts ItemFragment in the shared temporary layout, giving it the launch "bundle" extra as
 * arguments under a class-name tag. When request 2818 succeeds with data, the effect image path is
 * sent back to the caller and the activity ends. All other results are forwarded to the fragment
 * with the request code masked.
 */
package com.ui.fragment.sticker.sticker_options.fill.effect;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

import unnamed.BaseActivity;
import unnamed.MiscUtils;
import unnamed.ItemFragment;

public class StickerEffectActivityPortrait extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle1 = this.getIntent().getBundleExtra("bundle");

        this.setContentView(R.layout.activity_temp);
        ItemFragment layerFilterFragment = new ItemFragment();
        layerFilterFragment.setArguments(bundle1);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
        fragmentTransaction.replace(R.id.layoutFHostFragment, layerFilterFragment, ItemFragment.class.getName());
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
        switch (i & '\uffff') {
            case 2818:
                // -1 is Activity.RESULT_OK; a cancelled or data-less 2818 result is ignored and
                // the screen stays open.
                if (i2 == -1 && intent != null) {
                    Intent intent1 = new Intent(this, com.ui.activity.EditorActivity.class);
                    // The same extra key is used on both sides, so callers read
                    // "sticker_effect_img_path" from this result.
                    intent1.putExtra("sticker_effect_img_path", intent.getStringExtra("sticker_effect_img_path"));
                    this.setResult(-1, intent1);
                    this.finish();
                }
                break;
            default:
                // The forwarded code is masked too, so the fragment sees the value it originally
                // requested.
                ItemFragment baseLayerFilterFragment = (ItemFragment) this.getSupportFragmentManager().findFragmentByTag(ItemFragment.class.getName());
                if (baseLayerFilterFragment != null) {
                    baseLayerFilterFragment.onActivityResult(i & '\uffff', i2, intent);
                }
                break;
        }

    }
}
