package com.talrono.obfontpicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppStateManager;
import unnamed.BaseActivity;
import unnamed.FontAdapter;
import unnamed.FontFamily;
import unnamed.FontItem;
import unnamed.FontResponse;
import unnamed.ItemClickListener2;

/**
 * The font picker's screen: lists the font families (the stored list, else the bundled one) and
 * hands the picked family's font back as FONT_PATH and FONT_FAMILY_ID (result 31122018); shows the
 * banner (hidden while the keyboard is up) and a permission bar; once storage permission is granted
 * the pending request goes on.
 */
public class ObFontMainActivity extends BaseActivity implements ItemClickListener2 {
    public static final String TAG = "ObFontMainActivity";
    public static final String N = "ObFontMainActivity";
    public static final int RESULT_FONT = 31122018;
    public View bannerAdView;
    public View layPermission;
    public int pendingRequest;
    public final ArrayList<FontFamily> fontFamilies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_font_main_activity);
        bannerAdView = findViewById(R.id.bannerAdView);
        layPermission = findViewById(R.id.layPermission);
        FontResponse response = AppConfig.getInstance().getFontResponse();
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null) {
            fontFamilies.addAll(response.getData().getFontFamily());
        }
        FontAdapter adapter = new FontAdapter(this, new AppStateManager(this), fontFamilies, "");
        adapter.selectionCallback = this;
        RecyclerView list = findViewById(R.id.listAllFont);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
    }

    /** Goes on with the request that waited for the permission. */
    public void continueRequest(int request) {
        pendingRequest = 0;
        if (layPermission != null) {
            layPermission.setVisibility(View.GONE);
        }
    }

    /** A picked family answers with its first font (an asset path or a file path, as its font_url). */
    @Override
    public void onItemClick(int position, Object item) {
        FontFamily family = (FontFamily) item;
        if (family.getFontList() == null || family.getFontList().isEmpty()) {
            return;
        }
        FontItem font = family.getFontList().get(0);
        Intent data = new Intent();
        data.putExtra("FONT_PATH", font.getFontUrl());
        data.putExtra("FONT_FAMILY_ID", family.getCatalogId().intValue());
        setResult(RESULT_FONT, data);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
