/*
 * Lists the rows of the in-house ads table, in ascending id order, as cards in a plain
 * LinearLayout. Each card shows the row's name, description and logo, and opens its url with
 * ACTION_VIEW. An empty-state text shows when no card was added. The toolbar title comes from the
 * PARAM_TOOLBAR_TITLE extra, and its up arrow closes the screen.
 */
package com.talrono.obinhouseads.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.infographicmaker.R;
import com.talrono.obinhouseads.core.database.providers.ObAdsContentProvider;

/**
 * The in-house "more apps" screen that AppStoreLauncher opens: the apps kept in the in-house ads
 * table, each opening its store link.
 */
public class ObAdsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ob_ads_main);
        Toolbar toolbar = findViewById(R.id.toolbarObAds);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("PARAM_TOOLBAR_TITLE"));
        }
        LinearLayout list = findViewById(R.id.layoutObAdsList);
        Uri uri = ObAdsContentProvider.contentUri;
        // With no content Uri on the provider, no query is made and the list stays empty.
        Cursor cursor = uri == null ? null : getContentResolver().query(uri, null, null, null, "id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is absent, so each row must carry name,
                // app_description, app_logo_thumbnail_img and url.
                View row = getLayoutInflater().inflate(R.layout.card_ob_ads_app, list, false);
                ((TextView) row.findViewById(R.id.txtObAdsName)).setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                ((TextView) row.findViewById(R.id.txtObAdsDescription)).setText(cursor.getString(cursor.getColumnIndexOrThrow("app_description")));
                Glide.with(this).load(cursor.getString(cursor.getColumnIndexOrThrow("app_logo_thumbnail_img"))).into((ImageView) row.findViewById(R.id.imgObAdsLogo));
                // Read into a local before the lambda, because the cursor moves on and is closed
                // after the loop.
                String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                row.setOnClickListener(v -> openUrl(url));
                list.addView(row);
            }
            cursor.close();
        }
        // Checked after the loop, so a null cursor and an empty table both show the empty text.
        findViewById(R.id.txtObAdsEmpty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
