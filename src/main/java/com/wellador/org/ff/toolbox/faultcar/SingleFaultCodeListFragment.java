/*
 * Shows a list of fault code beans in a vertical RecyclerView and passes row clicks on to the
 * host. newInstance stores the list in the arguments bundle, onCreate reads it back, and
 * setupRecyclerView, run from initViews, registers a SingleCarFaultListPrivider for the bean type
 * and hands it the list. The click listener comes from the host Context in onAttach, which Android
 * calls before onCreate, so it is set before the provider is built.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.BaseFragment;
import com.wellador.org.ff.toolbox.faultcar.adapter.SingleCarFaultListPrivider;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 单车故障码列表Fragment
 */
public class SingleFaultCodeListFragment extends BaseFragment {


    /**
     * Bundle key that newInstance writes the list under and onCreate reads it from.
     */
    private static final String ARG_PARAM = "faultCodelist";

    @BindView(R.id.fl_single_fault_code_rv)
    RecyclerView flSingleFaultCodeRv;

    private MultiTypeAdapter adapter;

    private List<SingleFaultCodeListBean> faultCodeList;
    private SingleCarFaultListPrivider provider;


    private SingleCarFaultListPrivider.OnItemClickListener itemClickListener;

    public static SingleFaultCodeListFragment newInstance(List<SingleFaultCodeListBean> faultCodeList) {
        SingleFaultCodeListFragment fragment = new SingleFaultCodeListFragment();
        Bundle args = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable(ARG_PARAM, (Serializable) faultCodeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the list stays null, and setupRecyclerView then leaves the adapter
            // empty.
            faultCodeList = (List<SingleFaultCodeListBean>) getArguments().getSerializable(ARG_PARAM);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_fault_code_list;
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Content changes will not resize the RecyclerView itself, so it can skip a full layout
        // pass when items change.
        flSingleFaultCodeRv.setHasFixedSize(true);
        flSingleFaultCodeRv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MultiTypeAdapter();
        provider = new SingleCarFaultListPrivider();
        adapter.register(SingleFaultCodeListBean.class, provider);
        // This may be null when the host lacks the interface; the provider checks for null before
        // each click.
        provider.setItemClickListener(itemClickListener);

        if (faultCodeList != null) {
            adapter.setItems(faultCodeList);
        }
        flSingleFaultCodeRv.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SingleCarFaultListPrivider.OnItemClickListener) {
            itemClickListener = (SingleCarFaultListPrivider.OnItemClickListener) context;
        } else {
            // The exception is only printed, so the fragment still attaches and row clicks are
            // ignored.
            try {
                throw new Exception("请实现  SingleCarFaultListPrivider.OnItemClickListener 解释");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
