/*
 * Form screen for adding a member to an organization, titled with the organization passed in the
 * org_info extra. The job and permission rows open one shared bottom popup, each time loaded with
 * its own adapter. Each adapter's rows write the picked text into the matching label and close the
 * popup. The phone input hides the name row whenever its text is not a valid phone. Presenter
 * callbacks show or hide that row, show the loading dialog, or show a prompt that finishes with
 * RESULT_OK, and the add button simply finishes the screen.
 */
package com.wellador.org.ff.experience.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonInputRow;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.presenter.AddMemberPresenter;
import com.wellador.org.ff.contactperson.view.ContactPersonView;

import java.util.HashMap;
import java.util.Map;

public class AddOrgMemberActivityCopy extends TitleActivity implements ContactPersonView {

    @BindView(R.id.row_input_phone)
    CommonInputRow rowInputPhone;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.llay_name)
    LinearLayout llayName;
    private Map<String, String> params = new HashMap<>();
    /**
     * Null when the intent has no extras; setOrgTitle dereferences it, so the org_info extra is
     * required.
     */
    private ContactsBean orgInfo;
    private AddMemberPresenter presenter;
    /**
     * One popup serves both pickers; whichever picker opened last decides its title and adapter.
     */
    private BottomPopup bottomPopup;
    private CommonRecyclerAdapter powerAdapter;
    private CommonRecyclerAdapter jobAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        // Must precede setOrgTitle, which reads orgInfo.
        readIntentExtras();
        setOrgTitle();
        initPopup();
        // The presenter must exist before initPopupAdapters, which pull their item lists from it.
        initPresenter();
        initPopupAdapters();
        // Despite its name, this only attaches the phone text watcher.
        createStatusLayout();
    }

    private void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orgInfo = (ContactsBean) b.getSerializable("org_info");
        }
    }

    private void initPresenter() {
        presenter = new AddMemberPresenter();
        presenter.attachView(this);
    }

    private void initPopup() {
        bottomPopup = BottomPopup.create(this);
    }

    public void createStatusLayout() {
        rowInputPhone.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit: an invalid number, such as one still being typed,
                // hides the name row, while a valid one leaves the row as it is.
                if (!StringUtils.isValidPhone(s.toString())) {
                    hideNameRow();
                }
            }
        });

    }

    private void setOrgTitle() {
        setTitle(orgInfo.getOrgName());
    }

    @OnClick(R.id.llay_job)
    public void OnClick(View view) {
        showJobPicker(view);

    }

    private void showJobPicker(View view) {
        // Title and adapter are set before show because the popup is shared with the permission
        // picker.
        bottomPopup.setTitle("请选择成员职位");
        bottomPopup.setAdapter(jobAdapter);
        bottomPopup.show(view);

    }

    @OnClick(R.id.llay_power)
    public void selOrgRoleClick(View view) {
        showPowerPicker(view);
    }

    private void showPowerPicker(View view) {
        bottomPopup.setTitle("请选择成员权限");
        bottomPopup.setAdapter(powerAdapter);
        bottomPopup.show(view);
    }

    private void initPopupAdapters() {
        initPowerAdapter();
        initJobAdapter();
    }

    private void initPowerAdapter() {
        // The role list is fetched once here; the rows keep the strings the presenter returned
        // when the adapter was built.
        powerAdapter = new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout, presenter.getAdminRoles()) {
            @Override
            public void convert(CommonViewHolder holder, final String item, int position) {
                holder.setText2(R.id.tv_content, item);
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a row writes its text into the permission label and closes the
                        // popup; nothing else records the choice.
                        tvPower.setText(item);
                        bottomPopup.dismiss();
                    }
                });
            }
        };


    }

    private void initJobAdapter() {
        // Job options come from presenter.disposeAll(), read once when the adapter is built.
        jobAdapter = new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout, presenter.disposeAll()) {
            @Override
            public void convert(CommonViewHolder holder, final String item, int position) {
                holder.setText2(R.id.tv_content, item);
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvJob.setText(item);
                        bottomPopup.dismiss();
                    }
                });
            }
        };
    }

    @OnClick(R.id.tv_add)
    public void onSubmit() {
        finish();

    }

    @Override
    public void initTitleHolder() {
        // Shows a prompt dialog; only its button finishes the screen, passing RESULT_OK with no
        // data.
        ToastUtils.showPromptDialog("添加成功", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(RESULT_OK, null);
            }
        });
    }

    @Override
    public void showError(String error) {
        showMessageDialog(error);
    }

    @Override
    public void showFailure(String rolename) {
        // A non-empty name reveals the name row showing it; a null or empty one hides the row.
        if (!TextUtils.isEmpty(rolename)) {
            showNameRow();
            tvName.setText(rolename);
        } else {
            hideNameRow();
        }
    }

    private void showNameRow() {
        // Only GONE is switched to VISIBLE; a row left INVISIBLE stays hidden.
        if (llayName.getVisibility() == View.GONE) {
            llayName.setVisibility( View.VISIBLE );
        }
    }

    private void hideNameRow() {
        // Only VISIBLE is switched to GONE, so repeated calls from the text watcher change
        // nothing.
        if (llayName.getVisibility() == View.VISIBLE) {
            llayName.setVisibility( View.GONE );
        }
    }

    @Override
    public void showSuccess(String msg) {
        hideNameRow();
    }

    @Override
    public void showEmpty(String str) {
        // Shows the loading dialog with the given text rather than an empty view; hideEmpty closes
        // it.
        this.showLoadingDialog(str);
    }

    @Override
    public void hideEmpty() {
        this.dismissLoadingDialog();
    }
}
