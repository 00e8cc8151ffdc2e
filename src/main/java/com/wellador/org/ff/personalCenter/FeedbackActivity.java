/*
 * Shows a feedback screen titled "意见反馈" with a "提交" action in the title bar. Views are bound by
 * ButterKnife in onCreate; on submit, a confirmation dialog is built only when
 * EditTextUtils.requireNotEmpty returns false for the feedback field, and its button dismisses the
 * dialog and closes the screen.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.EditTextUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.ConfirmDialog;

public class FeedbackActivity extends TitleActivity {

    @BindView(R.id.et_feedback_feedback)
    EditText etFeedback;



    @BindView(R.id.tv_type_count)
    TextView tvCount;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the layout's views exist when the fields are
        // assigned.
        ButterKnife.bind(this);
        createStatusLayout();
    }

    private void createStatusLayout() {
        setTitle("意见反馈");
        setRightText("提交");

    }

    @Override
    public void onRightClick() {
        if(!EditTextUtils.requireNotEmpty(etFeedback,"请输入反馈内容")){
            // Loading is hidden before the dialog is built.
            hideLoading();
            final ConfirmDialog dialog = new ConfirmDialog(FeedbackActivity.this);
            dialog.setMessage("提交成功，感谢您的反馈信息！");
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first, then finishing, closes the dialog before the activity goes
                    // away.
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }
}
