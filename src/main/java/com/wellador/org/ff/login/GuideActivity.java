/*
 * Shows a swipeable set of three full-screen guide images. Tapping the last one opens the login
 * screen and closes this one, so back does not return to the guide.
 */
package com.wellador.org.ff.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.login.adapter.ImagePagerAdapter;

public class GuideActivity extends Activity implements View.OnClickListener {

  @BindView(R.id.activity_guide_vp)
  ViewPager guide_vp;
  /**
   * One page per drawable, in swipe order; the page count follows this array's length.
   */
  private int[] guideImageIds = new int[]{R.drawable.loading_2,
      R.drawable.loading_3, R.drawable.loading_4};
  private ImageView[] dotImages;
  private ImagePagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_orange), 0);
    ButterKnife.bind(this);
    initPages();
  }

  private void initPages() {
    dotImages = new ImageView[guideImageIds.length];
    for (int i = 0; i < guideImageIds.length; i++) {
      ImageView imageView = new ImageView(this);
      imageView.setBackgroundResource(guideImageIds[i]);
      dotImages[i] = imageView;
      // Only the last page gets the click listener, so taps on earlier pages do nothing.
      if (i == guideImageIds.length - 1) {
        imageView.setOnClickListener(this);
      }
    }

    pagerAdapter = new ImagePagerAdapter(dotImages);
    guide_vp.setAdapter(pagerAdapter);
  }

  @Override
  public void onClick(View v) {
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }
}
