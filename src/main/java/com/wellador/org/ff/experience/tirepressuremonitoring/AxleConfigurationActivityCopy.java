/*
 * Shows and edits the axle configuration of one vehicle. initData seeds structuredBeans with one
 * empty placeholder axle, reads vehicleId from the intent, builds the adapter over that list, then
 * parses a bundled JSON string and inserts its axles ahead of the placeholder. The adapter
 * listener records which axle and tire the user acted on in selectedAxlePosition and
 * selectedTirePosition. The TirePressureView callbacks showTirePressure, showProgress and
 * hideProgress later index with those positions to insert, mark or remove rows, so a listener
 * event must come before them. Leaving through back reports RESULT_OK to the caller.
 */
package com.wellador.org.ff.experience.tirepressuremonitoring;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter.AxleConfiguraAdapter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TireListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter.TirePressureSetupPresenter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.TirePressureView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轴桥配置页面
 */
public class AxleConfigurationActivityCopy extends MvpLecActivity implements TirePressureView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    @BindView(R.id.llay_title)
    LinearLayout llayTitle;

    private AxleConfiguraAdapter adapter;
    private String vehicleId;

    /**
     * Given to the adapter and passed again through setAxles after each change; real axles are
     * always inserted at index 0, so the placeholder added first stays the last element.
     */
    private List<StructuredBean> structuredBeans = new ArrayList<>();

    /**
     * -1 means nothing has been selected yet; the callbacks that index with these values rely on a
     * listener event having set them.
     */
    int selectedAxlePosition = -1, selectedTirePosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_axle_configuration;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public TirePressureSetupPresenter retry() {
        return new TirePressureSetupPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("车桥配置");

        // Must run before the parsed axles are inserted so the empty axle ends up last: three
        // parsed axles give [a0, a1, a2, placeholder].
        addPlaceholderAxle();

        //读取标识码
        readVehicleId();

        //初始化Adapter
        setupRecyclerView();

        //获取轴桥配置信息
        String jsonStr = JsonToString.getInstance().tirepressuremonitoring;
        Gson gson = GsonManager.getInstance().getGson();
        Type objectType = new TypeToken<BaseResult<AxleConfigListBean>>() {
        }.getType();
        // The TypeToken keeps the generic argument AxleConfigListBean, which a plain class literal
        // would lose to erasure, so Gson builds typed beans instead of generic maps.
        BaseResult<AxleConfigListBean> result = gson.fromJson(jsonStr, objectType);

        //显示轴桥配置信息
        structuredBeans.addAll(0, result.getData().getStructured());
        // The adapter is handed the list with parsed axles already placed ahead of the
        // placeholder.
        adapter.setAxles(structuredBeans);
    }

    private void addPlaceholderAxle() {
        //添加一个空轴
        StructuredBean structuredBean = new StructuredBean();
        structuredBeans.add(structuredBean);
    }

    @Override
    public void onBack() {
        // onBackPressed sets RESULT_OK before finishing, so this path reports the same result as
        // the hardware back key; super.onBack runs afterwards.
        onBackPressed();
        super.onBack();
    }

    private void requestAxleConfig(String vehicleId) {
    }

    private void readVehicleId() {
        Bundle bundle = getIntent().getExtras();
        // Without extras vehicleId stays null and is put as null into the request maps below.
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
        }
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AxleConfiguraAdapter(this, structuredBeans);
        recyclerview.setAdapter(adapter);
        // Each callback first stores the affected positions, which the later view callbacks read,
        // then builds its request parameters.
        adapter.setListener(new AxleConfiguraAdapter.AxleActionListener() {
            @Override
            public void onAxleInfoSaved(String axleId, String tierPressure, int axlePosition) {
                selectedAxlePosition = axlePosition;
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("vehicleId", vehicleId);
                paramsMap.put("tireMode", axleId);
                // Pressure is added only when it is neither null nor empty, so an unset value
                // leaves the key out instead of sending an empty string.
                if(!TextUtils.isEmpty(tierPressure)){
                    paramsMap.put("pressure", tierPressure);
                }
            }

            @Override
            public void onSensorBind(String sensorCode, TireListBean tireListBean, int axlePosition) {
                // The tire position is later used by showProgress as an index into this axle's
                // tire list.
                AxleConfigurationActivityCopy.this.selectedTirePosition = tireListBean.getTirePosition();
                AxleConfigurationActivityCopy.this.selectedAxlePosition = axlePosition;
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("sensorCode", sensorCode);
                paramsMap.put("tireId", tireListBean.getUuid());
            }

            @Override
            public void onAxleDelete(String axleId, int axlePosition) {
                selectedAxlePosition = axlePosition;
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("vehicleId", vehicleId);
                paramsMap.put("axleId", axleId);
            }
        });
    }

    @Override
    protected void loadData() {
        requestAxleConfig(vehicleId);
    }

    @Override
    public void showTirePressureList(List<StructuredBean> axles) {
        // A null or empty result hides the title and hint but still refreshes the adapter with the
        // current list.
        if (axles != null && axles.size() > 0) {
            structuredBeans.addAll(0, axles);
            setTitleVisible(true);
        } else {
            setTitleVisible(false);
        }
        adapter.setAxles(structuredBeans);
    }

    /**
     * Checks current visibility so views change only when the state differs; llayTitle's state
     * decides for both, so tvHint always follows it.
     */
    private void setTitleVisible(boolean visible) {
        if (visible) {
            if (llayTitle.getVisibility() == View.GONE) {
                llayTitle.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            if (llayTitle.getVisibility() == View.VISIBLE) {
                llayTitle.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTirePressure(StructuredBean structuredBeans) {
        // Inserts the returned axle at the position saved by the last listener event; position 0
        // makes it the first row, which is when the title must reappear.
        adapter.getAxles().add(selectedAxlePosition, structuredBeans);
        adapter.notifyItemInserted(selectedAxlePosition);
        if (selectedAxlePosition == 0) {
            setTitleVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showProgress() {
        // Marks the tire chosen in onSensorBind as bound, found through the saved axle and tire
        // positions, then redraws only that axle row.
        adapter.getAxles().get(selectedAxlePosition).getTireList().get(selectedTirePosition).setBondStatus(true);
        adapter.notifyItemChanged(selectedAxlePosition);
        ToastUtils.showPromptDialog("绑定成功!", AxleConfigurationActivityCopy.this, null);
    }

    @Override
    public void showWarning(String string) {
        showToast(string);
    }

    @Override
    public void hideProgress() {
        // Removes the axle at the position saved by onAxleDelete; when that was row 0 the title
        // and hint are hidden.
        adapter.getAxles().remove(selectedAxlePosition);
        adapter.notifyItemRemoved(selectedAxlePosition);
        if (selectedAxlePosition == 0) {
            setTitleVisible(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the super call, because the super call finishes the activity.
        setActivityResult(RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    public void showButtonText(String string) {
        showToast(string);
    }

    @Override
    public void showTitle(String s) {

    }
}
