package com.ui.activity;

import android.os.Bundle;

import com.infographicmaker.R;

import unnamed.BaseActivity;
import unnamed.EditorFragment;

/**
 * The card editor screen: hosts the editor fragment, which gets this screen's "bundle" extra (the
 * card, its record id, orientation and origin flags) as its arguments.
 */
public class EditorActivity extends BaseActivity {
    public EditorFragment editorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        if (savedInstanceState == null) {
            editorFragment = new EditorFragment();
            editorFragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, editorFragment, EditorFragment.class.getName())
                    .commit();
        } else {
            editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (editorFragment != null) {
            editorFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
