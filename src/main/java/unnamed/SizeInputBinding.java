/*
 * Groups the views of a width-and-height entry screen as plain public fields, with no constructor
 * or logic of its own, so every field stays null until something outside assigns it.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.view.scalableimageview.ScalableImageView;

/**
 * Views of the custom canvas size screen (activity_dynamic_canvas).
 */
public class SizeInputBinding {
    public ScalableImageView bgImageView;
    public ShapeableImageView btnBack;
    public TextView btnDone;
    public FrameLayout container;
    public ImageView ctrlHeight;
    public ImageView ctrlWidth;
    public EditText etHeight;
    public EditText etWidth;
    public FrameLayout mainLay;
    public ImageView srcImg;
}
