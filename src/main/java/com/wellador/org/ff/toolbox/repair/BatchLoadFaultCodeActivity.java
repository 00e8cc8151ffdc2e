/*
 * Shows a read-only list of fault codes passed in by the launching intent. handleArguments sets
 * the title and reads the serialized list from the extras under the TAG key. It then builds a
 * vertical RecyclerView whose MultiTypeAdapter renders each MaintainFaultCodInfoBean through
 * FaultCodeItemProvider.
 */
package com.wellador.org.ff.toolbox.repair;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.repair.adapter.FaultCodeItemProvider;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BatchLoadFaultCodeActivity extends BaseTitleActivity {

    /**
     * Also the extras key: a caller must store the List<MaintainFaultCodInfoBean> under this
     * class's simple name, or loadFaultCodes will not find it.
     */
    public static final String TAG = BatchLoadFaultCodeActivity.class.getSimpleName();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<MaintainFaultCodInfoBean> faultCodeList;
    private MultiTypeAdapter adapter;

    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("故障码列表");
        // Must run before initRecyclerView, because setItems takes whatever faultCodeList holds at
        // that moment.
        loadFaultCodes();
        initRecyclerView();
    }

    private void loadFaultCodes() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The stored Serializable is cast to the list type. With no extras the field keeps its
            // null default.
            faultCodeList = (List<MaintainFaultCodInfoBean>) extras.getSerializable(TAG);
        }
    }

    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        adapter.register(MaintainFaultCodInfoBean.class, new FaultCodeItemProvider());
        adapter.setItems(faultCodeList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The divider value is 10dp converted to pixels for the device density, so spacing looks
        // the same across screens.
        recyclerview.addItemDecoration(new ListDividerDecoration(this, 1,
                DensityUtils.dp2px(this, 10.0F), ContextCompat.getColor(this,R.color.theme_bg_ashen)));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_load_fault_code;
    }

}
