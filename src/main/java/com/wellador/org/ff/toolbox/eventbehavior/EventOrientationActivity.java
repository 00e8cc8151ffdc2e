/*
 * Screen built on the app's title-activity base with the event-orientation layout. Its generated
 * binding fills a pager, left and right text views, and labels for location, playback and event
 * name. It implements the pager's page-change callbacks, but those, like argument handling, have
 * empty bodies here.
 */
package com.wellador.org.ff.toolbox.eventbehavior;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;

public class EventOrientationActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_vehicle_location)
    TextView tvVehicleLocation;
    @BindView(R.id.tv_playback)
    TextView tvPlayback;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;

    /**
     * The base class inflates this layout; the bound ids must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_event_orientation;
    }

    @Override
    public void handleArguments(Bundle arguments) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
