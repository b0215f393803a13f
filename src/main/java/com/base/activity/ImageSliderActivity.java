/*
 * Shows the stored gallery images one at a time, loading the {title, url} rows once in onCreate
 * and stepping through them with the previous and next buttons. The position field is the only
 * state, and every step goes through show, which wraps it around both ends.
 */
package com.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import com.extended.retrofit.data.DatabaseHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssa.hsong.R;
import java.util.List;

/** The gallery: the stored images one at a time, with previous and next. */
public class ImageSliderActivity extends Activity {
    private List<String[]> images;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        images = new DatabaseHelper(this).getImages();
        findViewById(R.id.sliderPrevious).setOnClickListener(view -> show(position - 1));
        findViewById(R.id.sliderNext).setOnClickListener(view -> show(position + 1));
        show(0);
    }

    private void show(int newPosition) {
        if (images.isEmpty()) {
            ((TextView) findViewById(R.id.sliderCaption)).setText("No images yet");
            return;
        }
        // Wraps the index around both ends: with 5 images, previous from 0 gives (-1 + 5) % 5 = 4
        // and next from 4 gives (5 + 5) % 5 = 0. Adding the size first keeps -1 from staying
        // negative.
        position = (newPosition + images.size()) % images.size();
        String[] image = images.get(position);
        ImageLoader.getInstance().displayImage(image[1], (ImageView) findViewById(R.id.sliderImage), MainActivity.displayOptions);
        ((TextView) findViewById(R.id.sliderCaption)).setText((position + 1) + " / " + images.size() + "  " + image[0]);
    }
}
