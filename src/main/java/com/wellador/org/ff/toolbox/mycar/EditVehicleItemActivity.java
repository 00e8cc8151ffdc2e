/*
 * Edits one vehicle field described by an EditVehicleBean from the launching intent, showing its
 * title, hint and current value and saving changes through VehicleFormPresenter. Verify types 0
 * and 1 mask and upper-case the entry, and type 0 must also pass a VIN check before anything is
 * sent. The result comes back through onSuccess, which returns the value to the caller with
 * RESULT_OK, or through onError, which shows the message.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.filter.MaskTransformation;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleFormPresenter;
import com.wellador.org.ff.toolbox.mycar.view.EditCallback;

import java.util.HashMap;
import java.util.Map;

public class EditVehicleItemActivity extends TitleActivity implements EditCallback {

    @BindView(R.id.edit_vehicle_item)
    EditText editVehicleItem;
    @BindView(R.id.btn_save)
    Button btnSave;
    private EditVehicleBean editBean;
    private VehicleFormPresenter presenter;

    /**
     * initData must run first, because the title and view setup read editBean, which requires the
     * extras to hold a bean under EditVehicleBean.TAG.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vehicle_item);
        ButterKnife.bind(this);
        initData();
        initTitleHolder();
        initTitle();
        initViews();
    }

    private void initTitleHolder() {
        // Attaching this activity as the view lets the presenter report back through onSuccess and
        // onError.
        presenter = new VehicleFormPresenter();
        presenter.attachView(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editBean = (EditVehicleBean) bundle.getSerializable(EditVehicleBean.TAG);
        }
    }

    private void initTitle() {
        setTitle(editBean.getTitle());
    }

    private void initViews() {
        initHint();
        initContent();
        // Masking applies only for verify types 0 and 1; any other type leaves the text visible.
        if (needsVerification()) {
            applyPasswordMask();
        }
    }

    private boolean isVerifyTypeOne() {
        return editBean.getVerifyType() == 1;
    }

    private boolean isVerifyTypeZero() {
        return editBean.getVerifyType() == 0;
    }

    private boolean needsVerification() {
        return isVerifyTypeOne() || isVerifyTypeZero();
    }

    private void applyPasswordMask() {
        editVehicleItem.setTransformationMethod(new MaskTransformation());
    }

    private void initHint() {
        editVehicleItem.setHint(editBean.getHint());
    }

    private void initContent() {
        editVehicleItem.setText(editBean.getContent());
        // A null or empty value leaves the cursor where setText put it. Otherwise the cursor goes
        // after the last character, for example offset 8 for an 8-character value.
        boolean hasContent = editBean.getContent() == null ? false : editBean.getContent().length() > 0;
        if (hasContent) {
            moveCursorTo(editBean.getContent().length());
        }
    }

    private void moveCursorTo(int offset) {
        editVehicleItem.setSelection(offset);
    }

    /**
     * Type 0 input that fails the VIN check stops here with a dialog and no loading indicator.
     * Otherwise the loading indicator stays up until onSuccess or onError hides it.
     */
    @OnClick(R.id.btn_save)
    public void onBtnSava() {
        String value = getInputText();
        if (!validateInput(StringUtils.nullToEmpty(value))) {
            return;
        }
        showLoading("保存中...");
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("item", editBean.getItem());
        presenter.submitVehicle(editBean.getVehicleId(), params);
    }

    private String getInputText() {
        String inputNumber = editVehicleItem.getText().toString();
        // Only verify types 0 and 1 are upper-cased, so "ab12" becomes "AB12"; other types are
        // sent as typed.
        return needsVerification() ? inputNumber.toUpperCase() : inputNumber;
    }

    /**
     * Only type 0 is checked; type 1 and all other types pass unchanged.
     */
    private boolean validateInput(String content) {
        if (isVerifyTypeOne()) {
            return true;
        } else if (isVerifyTypeZero()) {
            boolean valid = com.wellador.org.ff.common.util.StringUtils.isValidVin(content);
            if (!valid) {
                showMessageDialog("请填写17位正确的VIN号!");
            }
            return valid;
        }
        return true;
    }

    @Override
    public void onSuccess() {
        hideLoading();
        Bundle bundle = new Bundle();
        // The returned value is read from the field again with the same upper-case rule and is
        // stored under the key value_key.
        bundle.putString("value_key", getInputText());
        finishWithResult(RESULT_OK, bundle);
    }

    @Override
    public void onError(String str) {
        hideLoading();
        showMessageDialog(str);
    }

}
