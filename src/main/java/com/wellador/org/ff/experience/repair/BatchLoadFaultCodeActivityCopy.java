/*
 * Shows a vertical list of fault codes that the launching screen passes in through the intent
 * extras. handleArguments sets the title, reads the list, and only then builds the RecyclerView,
 * because the adapter receives whatever the field holds at build time. Each
 * MaintainFaultCodInfoBean row is drawn by FaultCodeItemProviderCopy.
 */
package com.wellador.org.ff.experience.repair;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BatchLoadFaultCodeActivityCopy extends BaseTitleActivity {

    /**
     * Also used as the extras key for the fault code list, so a sender must store the list under
     * this exact string.
     */
    public static final String                    TAG         = "BatchLoadFaultCodeActivityCopy";

    /**
     * Left non-private because the generated binding class assigns this field directly.
     */
    @BindView (R.id.recyclerview)
    RecyclerView                                  recyclerview;

    private MultiTypeAdapter                      adapter;

    private List<MaintainFaultCodInfoBean>        faultCodes;

    @Override
    public void handleArguments(Bundle arguments) {

        setTitleText("故障码列表");

        loadFaultCodes();

        initRecyclerView();

    }

    private void loadFaultCodes() {

        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            // Unchecked cast: the extra must be a Serializable List of MaintainFaultCodInfoBean.
            // With no extras the field stays null.
            faultCodes = (List<MaintainFaultCodInfoBean>) extras.getSerializable(TAG);
        }

    }

    private void initRecyclerView() {

        adapter = new MultiTypeAdapter();

        adapter.register(MaintainFaultCodInfoBean.class, new FaultCodeItemProviderCopy());

        adapter.setItems(faultCodes);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Adds a 10 dp divider in the theme's ashen background colour between rows, converted to
        // pixels for the screen density.
        recyclerview.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 10.0F), ContextCompat.getColor(this, R.color.theme_bg_ashen)));

        recyclerview.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_load_fault_code;
    }

}
