/*
 * Loads the picture list from the intent extras once, in onCreate, into the shared pictures list.
 * A private pager adapter then builds one image page per entry from that list. A page-change
 * listener keeps the "n/total" counter in step with the pager. Entries that are Integer are shown
 * as drawable resources, and every other entry is handed to Glide as a string. A tap on any page
 * closes the viewer, and the close plays no transition animation.
 */
package com.wellador.org.ff.common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellador.org.ff.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen picture viewer. Pictures come as "urls" (a String array or list) or, with "type"
 * 0, as drawable ids under "imgs"; "index" is the first one shown. A tap closes the viewer.
 */
public class DragPhotoActivity extends AppCompatActivity {

    /**
     * Mixed list: Integer drawable ids when "type" is 0, otherwise elements from "urls". It is
     * filled before the adapter is set and is never changed after that.
     */
    private final List<Object> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_photo);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readPictures(extras);
        }
        final TextView indexView = (TextView) findViewById(R.id.tv_drag_photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_drag_photo);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + pictures.size());
            }
        });
        // "index" is not checked against the list size. For index 0 the pager is already on that
        // page, so no selection event fires, and the counter text is set directly here.
        int index = extras == null ? 0 : extras.getInt("index", 0);
        indexView.setText(pictures.isEmpty() ? "" : (index + 1) + "/" + pictures.size());
        pager.setCurrentItem(index);
    }

    private void readPictures(Bundle extras) {
        // "type" defaults to 1, so a missing type takes the "urls" branch.
        if (extras.getInt("type", 1) == 0) {
            int[] ids = extras.getIntArray("imgs");
            if (ids != null) {
                for (int id : ids) {
                    pictures.add(id);
                }
            }
            return;
        }
        // "urls" may be a String array or any List. Any other type, or no value at all, leaves the
        // list empty, and the pager then shows no pages.
        Object urls = extras.get("urls");
        if (urls instanceof String[]) {
            pictures.addAll(Arrays.asList((String[]) urls));
        } else if (urls instanceof List) {
            pictures.addAll((List<?>) urls);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(DragPhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The Integer test decides the loader. A drawable id from "imgs" is set directly, and
            // a list element of any other type goes to Glide through String.valueOf.
            Object picture = pictures.get(position);
            if (picture instanceof Integer) {
                imageView.setImageResource((Integer) picture);
            } else {
                Glide.with(DragPhotoActivity.this).load(String.valueOf(picture)).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each page is a new ImageView that is added here and removed again in destroyItem, so
            // the pager owns it only while it is in range.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
