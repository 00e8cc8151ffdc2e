/*
 * Base class for activities whose subclasses only name a layout and set up their views. onCreate
 * sets the layout from getLayoutId, binds annotated views with ButterKnife, styles the status bar
 * and then calls initViews. onDestroy releases the binding.
 */
package com.wellador.org.ff.experience.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.wellador.org.ff.R;

public abstract class BaseActivityCopy extends AppCompatActivity {
  private Unbinder unbinder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content must be set before binding. initViews runs last so that subclasses already see
    // bound views.
    setContentView(getLayoutId());
    unbinder =ButterKnife.bind(this);
    initStatusBar();
    initViews();
  }

  //设置沉浸式
  protected void initStatusBar() {
    StatusBarUtil.a(this, ContextCompat.getColor(this, R.color.title_bar_color), 0);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  protected abstract int getLayoutId();

  protected abstract void initViews();
}
