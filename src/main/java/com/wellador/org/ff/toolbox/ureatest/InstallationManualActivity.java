/*
 * Screen with three tappable rows; each tap opens ImagePreviewHelper's photo viewer on one fixed
 * drawable and hands along the matching thumbnail ImageView.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.util.ImagePreviewHelper;

public class InstallationManualActivity extends TitleActivity {

    @BindView(R.id.llay_benz)
    LinearLayout mLlayBenz;
    @BindView(R.id.llay_man)
    LinearLayout mLlayMan;
    @BindView(R.id.img_benz)
    ImageView imgBz;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.img_sitaniya)
    ImageView imgSitaniya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_manual);

        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; the click handlers below are attached here as well.
        ButterKnife.bind(this);

        setTitle("SCR保险丝位置");
    }


    @OnClick(R.id.llay_benz)
    public void OnBenzImgClickListener(View view) {

        // A one-element id array with start index 0 means the viewer opens on that single image.
        ImagePreviewHelper.openPhotoViewerByIds(this, 0, new int[]{R.drawable.benz_scr}, imgBz);
    }

    @OnClick(R.id.llay_man)
    public void OnManImgClickListener(View view) {

        ImagePreviewHelper.openPhotoViewerByIds(this, 0, new int[]{R.drawable.man_scr}, imgMan);
    }
    /**
     * Unlike the two handlers above, this one takes no View argument and its row has no field on
     * the activity.
     */
    @OnClick(R.id.llay_sitaniya)
    public void onSitaniyaImgClicListener(){
        ImagePreviewHelper.openPhotoViewerByIds(this, 0, new int[]{R.drawable.sitaniya}, imgSitaniya);
    }



}
