package com.talrono.obdrawing.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.infographicmaker.R;

import unnamed.DrawingFragment;

/**
 * Screen of the drawing tools. The page to draw on and where the result goes are set in AppState
 * before it starts; DrawingFragment closes it when the drawing is saved or dropped.
 */
public class ObDrawingActivity extends AppCompatActivity {
    public DrawingFragment drawingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_drawing_activity);
        if (savedInstanceState == null) {
            drawingFragment = new DrawingFragment();
            FrameLayout layout = findViewById(R.id.layoutDrawingHost);
            drawingFragment.showEditorFragment(this, drawingFragment, layout, getSupportFragmentManager(),
                    R.anim.ob_drawing_bottom_to_top_enter_anim, R.anim.ob_drawing_top_to_bottom_exit_anim);
        } else {
            drawingFragment = (DrawingFragment) getSupportFragmentManager().findFragmentByTag(DrawingFragment.class.getName());
        }
    }

    /** Back closes an open tool panel first; with none open it asks before dropping the drawing. */
    @Override
    public void onBackPressed() {
        if (drawingFragment != null && !drawingFragment.closeTopOverlay()) {
            drawingFragment.confirmClose();
        }
    }
}
