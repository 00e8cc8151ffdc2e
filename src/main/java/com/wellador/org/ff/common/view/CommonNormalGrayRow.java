/*
 * A label and value row with optional dividers above and below, driven by the CommonNormalGray
 * attributes. Construction inflates the layout as a single child and reads the title, content and
 * divider flags into fields. initViews then finds the child views, fills them and sets the divider
 * visibility. The public setters afterwards change the title, the value text, the value color and
 * the value visibility directly on those views.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * 示例：left : right
 * 属性分别决定上下是否有divider
 */
public class CommonNormalGrayRow extends RelativeLayout {

    private View rootView;
    TextView tvName;
    TextView tvRowContent;
    View upDivider;
    View downDivider;

    private String title;
    private String contentText;
    private boolean upDividerVisible;
    private boolean downDividerVisible;
    Context context;

    public CommonNormalGrayRow(Context context) {
        super(context);
        initAttributes(null);
    }

    public CommonNormalGrayRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        this.context = context;

    }

    private void initAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_normal_gray_row, this, false);
        addView(rootView);
        // Index 3 gives the title and index 2 the content, the same positions
        // CommonNormalGrayRightRow uses for its label and content.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonNormalGray);
        title = a.getString(3);
        contentText = a.getString(2);
        upDividerVisible = a.getBoolean(4, false);
        downDividerVisible = a.getBoolean(0, false);
        a.recycle();
        initViews();
    }

    private void initViews() {
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvRowContent = (TextView) rootView.findViewById(R.id.tv_row_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);

        tvName.setText(title);
        tvRowContent.setText(contentText);
        // Dividers show only when their flag is true; otherwise they are GONE and leave no gap.
        upDivider.setVisibility(upDividerVisible ? VISIBLE : GONE);
        downDivider.setVisibility(downDividerVisible ? VISIBLE : GONE);
    }


    public void setContentText(CharSequence text) {
        tvRowContent.setText(text);
    }

    public void setTitle(CharSequence text) {
        // Changes the displayed title only; the title field read from XML is not updated.
        tvName.setText(text);
    }

    public void setContentTextColor(int colorId) {
        // Expects a resolved color int, not a color resource id.
        tvRowContent.setTextColor(colorId);
    }

    public void setContentTextVisible(int visibility) {
        // Takes a View visibility constant and affects only the value text.
        tvRowContent.setVisibility(visibility);
    }



}
