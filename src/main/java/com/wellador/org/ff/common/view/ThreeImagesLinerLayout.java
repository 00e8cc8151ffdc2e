/*
 * Lays out thumbnail images in a row, each a third of the width left after the side margins and
 * gaps, plus an optional upload button. addImage appends images loaded from a path or URL, and
 * addImageFromFile inserts removable items before the last child. updateMargins recomputes margins
 * by position after inserts and deletions. Clicks on thumbnails, the upload button and delete
 * buttons go to two optional listeners, with positions found by findChildIndex.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.common.util.DensityUtils;

import java.io.File;

public class ThreeImagesLinerLayout extends DividerLinearLayout {
    private int screenWidth = getResources().getDisplayMetrics().widthPixels;

    private int itemHeight;
    private int itemWidth;

    private int horizontalMargin;
    private int smallMargin;

    private OnImgClickListener imgClickListener;
    private OnImgItemClickListener imgItemClickListener;

    public ThreeImagesLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DensityUtils.dp2px(context, 70.0F);
        horizontalMargin = DensityUtils.dp2px(context, 15.0F);
        smallMargin = DensityUtils.dp2px(context, 5.0F);
        // Width shared by three items: the screen minus two side margins and two gaps. At 1080 px
        // and density 3 this is 1080 - 90 - 30 = 960, so each item is 320 px wide and 210 px high.
        itemWidth = screenWidth - horizontalMargin * 2 - smallMargin * 2;
    }

    public void showUploadButton() {
        createUploadButton();
    }

    private void createUploadButton() {

        ImageView uploadBtn = new ImageView(getContext());
        uploadBtn.setImageResource(R.drawable.btn_upload_photo);
        uploadBtn.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / 3, itemHeight));
        uploadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgClickListener != null) {
                    imgClickListener.onUploadClick();
                }
            }
        });
        addView(uploadBtn);

        // Runs after the add so the margins reflect the button's position among the existing
        // children.
        updateMargins();
    }

    /**
     * The first child gets the side margin on its left; the third gets a gap on its left and the
     * side margin on its right; every other child gets a gap on its right. With the numbers above,
     * three items fill 45 + 320 + 320 + 15 + 15 + 320 + 45 = 1080 px.
     */
    private void updateMargins() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth / 3, itemHeight);
            if (i == 0) {
                layoutParams.setMargins(horizontalMargin, 0, 0, 0);
            } else if (i == 2) {
                layoutParams.setMargins(smallMargin, 0, horizontalMargin, 0);
            } else {
                layoutParams.setMargins(0, 0, smallMargin, 0);
            }

            View view = getChildAt(i);
            view.setLayoutParams(layoutParams);
        }
    }

    public void addImage(String photoUrlTmp) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth / 3, itemHeight);
        ImageLoader.getInstance().loadImage(photoUrlTmp, R.drawable.the_default_photo_icon, imageView, 4);
        // Margins are chosen from the child count before this view is added. The second item takes
        // its gap on its own left rather than on the right of the first item, and the row width
        // comes out the same.
        int childCount = getChildCount();
        if (childCount == 0) {
            layoutParams.setMargins(horizontalMargin, 0, 0, 0);
        } else if (childCount == 2) {
            layoutParams.setMargins(smallMargin, 0, horizontalMargin, 0);
        } else {
            layoutParams.setMargins(smallMargin, 0, 0, 0);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgItemClickListener != null) {
                    // Items from addImage report to imgItemClickListener, not to imgClickListener.
                    imgItemClickListener.onItemClick(findChildIndex(v), v);
                }
            }
        });

        imageView.setLayoutParams(layoutParams);
        addView(imageView);

    }

    public void addImageFromFile(File file) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_edit_vehicle_remark_img_item_layout, this, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / 3, itemHeight));
        ImageView contentImg = (ImageView) view.findViewById(R.id.img_content);
        ImageView deleterBtn = (ImageView) view.findViewById(R.id.img_remark_deleter);
        // The delete button carries its item view as a tag so the handler can find that view and
        // remove it.
        deleterBtn.setTag(view);
        deleterBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View parentView = (View) v.getTag();
                if (imgClickListener != null) {
                    // The index is taken before removeView, so the listener sees the position the
                    // item had.
                    imgClickListener.onImgDelete(findChildIndex(parentView));
                }
                removeView(parentView);
                updateMargins();
            }
        });
        contentImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgClickListener != null) {
                    // The clicked image's parent is looked up among this layout's children;
                    // findChildIndex gives -1 if it is not a direct child.
                    View parentView = (View) v.getParent();
                    imgClickListener.onItemClick(findChildIndex(parentView), v);
                }
            }
        });

        ImageLoader.getInstance().loadImage(file.getPath(), R.drawable.the_default_photo_icon, contentImg, 4);

        // Inserts before the last child, which keeps a trailing upload button at the end; with no
        // children the index is -1, which appends.
        addView(view, getChildCount() - 1);
        updateMargins();
    }

  /**
   * Linear scan by identity; returns -1 when v is not a direct child.
   */
  private int findChildIndex(View v) {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      if (v == getChildAt(i)) {
        return i;
      }
    }
    return -1;
  }


    public void setOnImgClickListener(OnImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    public void setImgItemClickListener(OnImgItemClickListener imgItemClickListener) {
        this.imgItemClickListener = imgItemClickListener;
    }

    public interface OnImgItemClickListener {
        void onItemClick(int pos,View view );
    }

    /**
     * Extends the item listener so one object can handle upload, delete and item clicks.
     */
    public interface OnImgClickListener extends OnImgItemClickListener{

        void onUploadClick();

        void onImgDelete(int pos);
    }

}
