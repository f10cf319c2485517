/*
 * Shows a static guide screen from a layout resource. Its toolbar serves as the action bar, with
 * an up arrow and the user guide title.
 */
package com.ui.fragment.user_guide;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.infographicmaker.R;

import unnamed.BaseActivity;

/**
 * The editor's user guide, opened from the settings: how the editor's tools and switches work.
 */
public class EditorUserGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_user_guide);
        Toolbar toolbar = findViewById(R.id.toolbarUserGuide);
        setSupportActionBar(toolbar);
        // The action bar may be absent, for example under a theme without one, so the title and
        // arrow are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.user_guide);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finishing returns to the previous screen, and
        // every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
