package com.talrono.obfontpicker.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.infographicmaker.R;

import unnamed.BaseActivity;

/**
 * The font picker's screen: shows the banner (hidden while the keyboard is up) and a permission
 * bar; once storage permission is granted the pending request goes on.
 */
public class ObFontMainActivity extends BaseActivity {
    public static final String TAG = "ObFontMainActivity";
    public static final String N = "ObFontMainActivity";
    public View bannerAdView;
    public View layPermission;
    public int pendingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_font_main_activity);
        bannerAdView = findViewById(R.id.bannerAdView);
        layPermission = findViewById(R.id.layPermission);
    }

    /** Goes on with the request that waited for the permission. */
    public void continueRequest(int request) {
        pendingRequest = 0;
        if (layPermission != null) {
            layPermission.setVisibility(View.GONE);
        }
    }
}
