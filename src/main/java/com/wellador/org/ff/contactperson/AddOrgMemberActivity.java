/*
 * Runs a form that adds one member to the organization passed in the intent's "org_info" extra,
 * with the organization name as the screen title. A valid phone number in the input row triggers a
 * presenter lookup; the showFailure and showSuccess callbacks then show or hide a name row. The
 * job and permission pickers share one bottom popup, swapping its title and adapter on each open.
 * Submitting validates the form into submitParams, adds the organization id and the shown name,
 * and hands the map to presenter.addMembers. initTitleHolder then shows a prompt whose tap closes
 * the screen with RESULT_OK.
 */
package com.wellador.org.ff.contactperson;

import android.app.Activity;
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
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonInputRow;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.view.ContactPersonView;
import com.wellador.org.ff.contactperson.presenter.AddMemberPresenter;

import java.util.HashMap;
import java.util.Map;

public class AddOrgMemberActivity extends TitleActivity implements ContactPersonView {
	/**
	 * Stays null when the intent has no extras, yet showOrgTitle and initPowerAdapter dereference
	 * it during onCreate, so launches must supply it.
	 */
	private ContactsBean orgInfo;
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
	private AddMemberPresenter presenter;
	private BottomPopup popupHelper;
	private CommonRecyclerAdapter powerAdapter;
	private CommonRecyclerAdapter jobAdapter;
	/**
	 * 提交成员数据集合
	 */
	private Map<String, String> submitParams = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copy_activity_add_member);
		ButterKnife.bind(this);

		// Order matters: orgInfo must be read before the title and power adapter use it, and the
		// presenter must exist before the adapters ask it for role and job lists.
		readIntent();
		showOrgTitle();
		initPopupHelper();
		initPresenter();
		initAdapters();
		createStatusLayout();
	}

	private void readIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orgInfo = (ContactsBean) bundle.getSerializable("org_info");
		}
	}

	private void initPresenter() {
		presenter = new AddMemberPresenter();
		presenter.attachView(this);
	}

	private void initPopupHelper() {
		popupHelper = BottomPopup.create(this);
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
				// Every edit re-checks the whole text, so a name row from an earlier valid number
				// is hidden as soon as the number stops being valid.
				if (StringUtils.isPhoneNumber(s.toString())) {
					presenter.loadUsers(s.toString());
				} else {
					hideNameRow();
				}
			}
		});
	}

	private void showOrgTitle() {
		setTitle(orgInfo.getOrgName());
	}

	@OnClick(R.id.llay_job)
	public void OnClick(View view) {
		showJobPicker(view);
	}

	/**
	 * The title and adapter must be set on each open because the same popup also serves the
	 * permission picker.
	 */
	private void showJobPicker(View view) {
		popupHelper.setTitle("请选择成员职位");
		popupHelper.setAdapter(jobAdapter);
		popupHelper.show(view);
	}

	@OnClick(R.id.llay_power)
	public void selOrgRoleClick(View view) {
		showPowerPicker(view);
	}

	private void showPowerPicker(View view) {
		popupHelper.setTitle("请选择成员权限");
		popupHelper.setAdapter(powerAdapter);
		popupHelper.show(view);
	}

	private void initAdapters() {
		initPowerAdapter();
		initJobAdapter();
	}

	private void initPowerAdapter() {
		powerAdapter = new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout,
				TextUtils.equals(orgInfo.getIdentity(), "creator") ? presenter.getAdminRoles() : presenter.getMemberRoles()) {
			@Override
			public void convert(CommonViewHolder holder, final String item, int position) {
				holder.setText2(R.id.tv_content, item);
				holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// validateForm later reads this label text, not the list position, to
						// decide the role sent.
						tvPower.setText(item);
						popupHelper.dismiss();
					}
				});
			}
		};
	}

	private void initJobAdapter() {
		jobAdapter = new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout, presenter.getJobs()) {
			@Override
			public void convert(CommonViewHolder holder, final String item, int position) {
				holder.setText2(R.id.tv_content, item);
				holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tvJob.setText(item);
						popupHelper.dismiss();
					}
				});
			}
		};
	}

	@OnClick(R.id.tv_add)
	public void onSubmit() {
		if (validateForm()) {
			submitForm();
		}
	}

	private boolean validateForm() {
		// Any label other than the admin text, including the unselected one, yields "member". This
		// runs before the phone check, so orgRole is stored even when validation then fails.
		putParam("orgRole", TextUtils.equals(tvPower.getText().toString(), "管理员") ? "admin" : "member");
		// Short-circuits, so the job is not checked and lmpRole not updated while the phone is
		// invalid.
		return validatePhone() && validateJob();
	}

	private boolean validatePhone() {
		String phone = rowInputPhone.getEditContent();
		if (TextUtils.isEmpty(phone)) {
			showMessageDialog("请填写手机号码");
			return false;
		} else if (!StringUtils.isPhoneNumber(phone)) {
			showMessageDialog("请填写11位正确的手机号");
			return false;
		}
		putParam("phone", phone);
		return true;
	}

	private boolean validateJob() {
		String job = tvJob.getText().toString();
		// The label still equals the job popup's title text, so no job has been picked yet.
		if (TextUtils.equals(job, "请选择成员职位")) {
			showMessageDialog("请选择成员职位");
			return false;
		}
		putParam("lmpRole", mapJobToRole(job));
		return true;
	}

	/**
	 * For example "技师" gives "engineer"; a job outside the three cases gives "", which putParam
	 * turns into removing lmpRole.
	 */
	private String mapJobToRole(String job) {
		String lmpRole = "";
		switch (job) {
			case "司机":
				lmpRole = "driver";
				break;
			case "技师":
				lmpRole = "engineer";
				break;
			case "外协":
				lmpRole = "helper";
				break;
		}
		return lmpRole;
	}

	private void putParam(String key, String value) {
		// An empty or null value never enters the map; it clears any stored value for that key
		// instead.
		if (!TextUtils.isEmpty(value)) {
			submitParams.put(key, value);
		} else if (submitParams.containsKey(key)) {
			submitParams.remove(key);
		}
	}

	private void submitForm() {
		putParam("toOrgId", orgInfo.getUuid());
		// The name comes from the lookup row only while that row is shown. An empty name is left
		// out of the request.
		putParam("name", llayName.getVisibility() == View.VISIBLE ? tvName.getText().toString() : "");

		// The same map object is reused on every submit, holding the keys the last validation and
		// this method left in it.
		presenter.addMembers(submitParams);
	}

	@Override
	public void initTitleHolder() {
		// Serves as the add-succeeded callback: the screen closes with RESULT_OK only after the
		// user taps the prompt.
		ToastUtils.showPromptDialog("添加成功", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult(Activity.RESULT_OK, null);
			}
		});
	}

	@Override
	public void showError(String error) {
		showMessageDialog(error);
	}

	@Override
	public void showEmpty(String msg) {
		// Shows the loading indicator with msg instead of an empty state.
		showLoading(msg);
	}

	@Override
	public void showFailure(String name) {
		// A non-empty name from the lookup fills and reveals the row; an empty one hides it, so
		// submitForm then sends no name.
		if (!TextUtils.isEmpty(name)) {
			showNameRow();
			tvName.setText(name);
		} else {
			hideNameRow();
		}
	}

	private void showNameRow() {
		// Only a GONE row is made visible; an INVISIBLE row is left as is.
		if (llayName.getVisibility() == View.GONE) {
			llayName.setVisibility(View.VISIBLE);
		}
	}

	private void hideNameRow() {
		if (llayName.getVisibility() == View.VISIBLE) {
			llayName.setVisibility(View.GONE);
		}
	}

	@Override
	public void showSuccess(String successData) {
		// Hiding the row also removes the name from the next submit.
		hideNameRow();
	}

	@Override
	public void hideEmpty() {
		hideLoading();
	}
}
