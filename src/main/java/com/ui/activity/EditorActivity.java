package com.ui.activity;

import android.content.Intent;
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

    /** Results of screens the editor's sheets start from this activity (the map picker, 5689) go on to the editor. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (editorFragment != null) {
            editorFragment.onActivityResult(requestCode, resultCode, data);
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
