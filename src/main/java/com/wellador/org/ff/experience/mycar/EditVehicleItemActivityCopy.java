/*
 * Screen for editing one vehicle field passed in as a serialized EditVehicleBean, returning the
 * typed text to the caller. onCreate binds the views, reads the bean and attaches a
 * VehicleFormPresenter, then fills the title, hint and text, so the bean must be present before
 * setupTitle runs. When the verify type is 0 or 1 the field is masked and the saved text is
 * upper-cased. Saving goes straight to onSubmit, which puts the text under value_key and finishes
 * with RESULT_OK.
 */
package com.wellador.org.ff.experience.mycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.filter.MaskTransformation;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleFormPresenter;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.view.EditCallback;

public class EditVehicleItemActivityCopy extends TitleActivity implements EditCallback {

  @BindView(R.id.edit_vehicle_item)
  EditText editVehicleItem;
  @BindView(R.id.btn_save)
  Button btnSave;

  private EditVehicleBean vehicle;
  private VehicleFormPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_vehicle_item);
    ButterKnife.bind(this);
    readIntentExtras();
    initPresenter();
    setupTitle();
    setupViews();
  }

  private void initPresenter() {
    presenter = new VehicleFormPresenter();
    presenter.attachView(this);
  }

  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // vehicle must be found here, because every later setup step reads it without a null check.
      vehicle = (EditVehicleBean) bundle.getSerializable(EditVehicleBean.TAG);
    }
  }

  private void setupTitle() {
    setTitle(vehicle.getTitle());
  }

  private void setupViews() {
    setupHint();
    setupContent();
    if (isMaskRequired()) {
      applyMask();
    }
  }

  private boolean isVerifyTypeOne() {
    return vehicle.getVerifyType() == 1;
  }

  private boolean isVerifyTypeZero() {
    return vehicle.getVerifyType() == 0;
  }

  /**
   * True for verify types 0 and 1; any other value leaves the text unmasked and its case
   * unchanged.
   */
  private boolean isMaskRequired() {
    return isVerifyTypeOne() || isVerifyTypeZero();
  }

  private void applyMask() {
    editVehicleItem.setTransformationMethod(new MaskTransformation());
  }

  private void setupHint() {
    editVehicleItem.setHint(vehicle.getHint());
  }

  private void setupContent() {
    editVehicleItem.setText(vehicle.getContent());
    // The cursor moves to the end only for non-empty content; content of 7 characters puts it at
    // position 7.
    boolean hasContent = vehicle.getContent() != null && vehicle.getContent().length() > 0;
    if (hasContent) {
      setCursor(vehicle.getContent().length());
    }
  }

  private void setCursor(int position) {
    editVehicleItem.setSelection(position);
  }

  @OnClick(R.id.btn_save)
  public void onBtnSava() {
    onSubmit();
  }

  private String getInputText() {
    String text = editVehicleItem.getText().toString();

    // Empty input returns an empty string; otherwise masked types get upper-cased text, so abc12
    // becomes ABC12.
    if (TextUtils.isEmpty(text)) {
      return "";
    } else {
      return isMaskRequired() ? text.toUpperCase() : text;
    }
  }

  @Override
  public void onSubmit() {
    // 设置返回内容
    hideLoading();

    Bundle bundle = new Bundle();
    bundle.putString("value_key", getInputText());
    finishWithResult(RESULT_OK, bundle);
  }

  @Override
  public void onError(String error) {
    // Hides the loading state before showing the error in a message dialog.
    hideLoading();
    showMessageDialog(error);
  }
}
