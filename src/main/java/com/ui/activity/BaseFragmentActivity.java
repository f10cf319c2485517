package com.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.infographicmaker.R;

import unnamed.AboutUsFragment;
import unnamed.BaseActivity;
import unnamed.FeedbackFragment;
import unnamed.LocationPickerFragment;
import unnamed.PremiumFragment;
import unnamed.SettingFragment;

/**
 * Hosts one screen under a toolbar: the fragment that the "EXTRA_FRAGMENT_SIGNUP" code picks,
 * with the "bundle" extra as its arguments.
 */
public class BaseFragmentActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState != null) return;
        Fragment fragment = getFragment(getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        if (fragment == null) {
            finish();
            return;
        }
        fragment.setArguments(getIntent().getBundleExtra("bundle"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutFHostFragment, fragment, fragment.getClass().getName())
                .commit();
    }

    public Fragment getFragment(int code) {
        switch (code) {
            case 1:
                return new SettingFragment();
            case 2:
                return new PremiumFragment();
            case 3:
                return new FeedbackFragment();
            case 4:
                return new AboutUsFragment();
            case 27:
                return new LocationPickerFragment();
            default:
                return null;
        }
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
