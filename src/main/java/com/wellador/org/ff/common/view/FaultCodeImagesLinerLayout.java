/*
 * Lays out fault-code image thumbnails and an optional add button in a row, each slot a third of
 * the screen width less the outer and inner margins. addImage loads each image through ImageLoader
 * and inserts it before the add button. Once the child count exceeds maxCount, the add button at
 * the end is removed. After every insertion updateItemMargins rebuilds each child's layout params.
 * Clicks reach OnImageClickListener either with the image's current child index or as an
 * add-button click.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.Request;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.common.util.DensityUtils;

/**
 * Description: 用于显示故障代码图片的ViewGroup
 */

public class FaultCodeImagesLinerLayout extends DividerLinearLayout {

    /**
     * Total children allowed, counting the add button; addImage checks it after inserting an image
     * before the button.
     */
    private int maxCount = 3; // 容量
    private String addTag = "addType"; // 添加按钮的tag
    private int itemWidth; // 所有条目可用的总宽度
    private int itemHeight; // 每个条目的高度
    private int horizontalMargin; // 水平的间距
    private int innerMargin;//条目内间距

    /**
     * Initialized before the constructor body runs, so the width calculation there can use it.
     */
    private int screenWidth = getResources().getDisplayMetrics().widthPixels;

    public FaultCodeImagesLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DensityUtils.dp2px(context, 70.0F);
        horizontalMargin = DensityUtils.dp2px(context, 15.0F);
        innerMargin = DensityUtils.dp2px(context, 5.0F);
        // For example, a 1080px screen where dp2px gives 45 and 15 for the margins yields 1080 -
        // 90 - 30 = 960, so each slot is 320px wide.
        itemWidth = screenWidth - horizontalMargin * 2 - innerMargin*2;
    }

    private OnImageClickListener imageClickListener;

    /**
     * 显示添加按钮
     */
    public void showAddButton() {
        addAddButtonView();
    }

    /**
     * Only affects later addImage calls; existing children are not trimmed.
     */
    public void setMaxSize(int maxSize){
        this.maxCount = maxSize;
    }

    /**
     * 添加添加按钮
     */
    private void addAddButtonView() {
        ImageView addView = new ImageView(getContext());
        addView.setTag(addTag);
        addView.setImageResource(R.drawable.btn_upload_photo);
        // Same size as an image slot; updateItemMargins replaces these params right after the
        // button is added.
        addView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/3, itemHeight));
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onAddClick();
                }
            }
        });
        addView(addView);
        updateItemMargins();
    }

    /**
     * 更新each item 的 margins
     */
    private void updateItemMargins() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Fresh params for every child on each pass, so margins left from a child's earlier
            // position are dropped.
            LayoutParams layoutParams = new LayoutParams(itemWidth/3, itemHeight);

            // With three children the margins sum to 2 * horizontalMargin + 2 * innerMargin,
            // exactly what itemWidth subtracted.
            if (i == 0) {
                layoutParams.setMargins(horizontalMargin, 0, 0, 0);
            }else if(i == 2){
                layoutParams.setMargins(0, 0, horizontalMargin, 0);
            }else {
                layoutParams.setMargins(innerMargin, 0, innerMargin, 0);
            }
            getChildAt(i).setLayoutParams(layoutParams);

        }
    }

    public void addImage(String url) {
        int childCount = getChildCount();
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams layoutParams = new LayoutParams(itemWidth/3, itemHeight);
        ImageLoader.getInstance().loadImage(url,R.drawable.the_default_photo_icon,view,4);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    // The index is looked up at click time, so it follows insertions made after
                    // this listener was attached.
                    imageClickListener.onImageClick(getChildIndex(v), v);
                }
            }
        });
        view.setLayoutParams(layoutParams);

        // In an empty layout the image simply becomes the first child.
        if (childCount > 0) {
            //判断最后一个条目的类型
            Object o = getChildAt(childCount-1).getTag();
            // When the last child carries a Glide request as its tag (an image), the new image is appended after it.
            if(o instanceof Request){
                addView(view);
            }else {
                //最后一个是add按钮
                if(TextUtils.equals((CharSequence) o, addTag)){
                    //插入到add按钮之前, 超出容量时移除最后一个
                    addView(view, childCount - 1);
                    childCount = getChildCount();
                    // With maxCount 3, two images plus the button make three children; a third
                    // image makes four, so the button at the last index is removed.
                    if (childCount > maxCount) {
                        removeViewAt(childCount - 1);
                    }
                }
            }
        } else {
            addView(view);
        }

        // Margins are reapplied because an insertion shifts the positions of the children after
        // it.
        updateItemMargins();
    }

    /**
     * 自定义 indexOfChild
     * @param childView 寻找的view
     * @return 返回view在ViwGroup中的index, 找不到时返回-1
     */
    private int getChildIndex(View childView) {
        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++){
            View view = getChildAt(i);
            if(childView == view){
                return i;
            }
        }
        return -1;

    }

    /**
     * 设置 imageView 的点击事件
     * @param imgItemClickListener 点击事件
     */
    public void setImgItemClickListener(OnImageClickListener imgItemClickListener) {
        this.imageClickListener = imgItemClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
        void onAddClick();
    }
}
