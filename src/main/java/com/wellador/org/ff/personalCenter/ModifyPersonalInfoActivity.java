/*
 * Lets the user edit one text value and returns it to the caller. The extras "maxlength",
 * "content" and "title" set the length cap, the prefilled text and the screen title. A clear icon
 * appears while the field has text, and a toast appears when the cap is reached. On back, the
 * trimmed text is returned with RESULT_OK under "content" only when it differs from the original.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;

/**
 * 自我修改(备注等)
 */
public class ModifyPersonalInfoActivity extends TitleActivity
        implements TextWatcher {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.imgv_clear_content)
    ImageView imageView;
    /**
     * -1 means no length limit; only values above zero install a LengthFilter.
     */
    private int maxLength = -1;
    String originalContent;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_information);
        ButterKnife.bind(this);
        // Extras must be read before the title and the edit text are set up, since both use the
        // values read here.
        createStatusLayout();
        initTitleHolder();
        setupEditText();
    }

    private void createStatusLayout() {
        // Without extras, maxLength stays -1 and originalContent and title stay null.
        if (getIntent() == null ||
                getIntent().getExtras() == null) {
            return;
        }

        maxLength = getIntent().getExtras().getInt("maxlength", -1);
        originalContent = getIntent().getExtras().getString("content");
        title = getIntent().getExtras().getString("title");

    }

    private void initTitleHolder() {
        // 设置标题
        setTitle(title);
    }

    @OnClick(R.id.imgv_clear_content)
    public void setOnclickEvent(View v) {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        etContent.setText("");
    }

    private void setupEditText() {
        etContent.setText(originalContent);
        if (!TextUtils.isEmpty(originalContent)) {
            // Places the cursor after the prefilled text.
            etContent.setSelection(originalContent.length());
        }
        if (maxLength > 0) {
            etContent.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }

        etContent.addTextChangedListener(this);
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etContent.getText().length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                }
                etContent.setFocusableInTouchMode(true);
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // The LengthFilter blocks input beyond the cap, so with maxLength 10 the toast shows
            // each time an edit brings the length to exactly 10.
            if (maxLength > 0 && s.length() == maxLength) {
                ToastUtils.showWithDuration(this, "最多只能输入" + maxLength + "字", Toast.LENGTH_SHORT);
            }
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void goBack() {
        onBackPressed();
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        String ss = etContent.getText().toString();
        // The trimmed text is compared with the untrimmed original. An original of "a " left
        // unchanged becomes "a" and is therefore returned as a change, and an empty field with no
        // "content" extra returns "".
        ss = StringUtils.nullToEmpty(ss).trim();
        if (!TextUtils.equals(ss, originalContent)) {
            Bundle bundle = new Bundle();
            bundle.putString("content", ss);
            finishWithResult(RESULT_OK, bundle);
        }
        super.onBackPressed();
    }

}
