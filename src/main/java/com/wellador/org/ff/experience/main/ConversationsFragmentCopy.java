/*
 * Shows a fixed list of two sample conversations in a vertical RecyclerView. When initViews runs,
 * setupRecyclerView sets up the layout manager and row dividers. It then registers MsgItemProvider
 * with a MultiTypeAdapter so each MsgBean is drawn as a conversation row. getLayoutId supplies the
 * layout that must contain the recyclerview id.
 */
package com.wellador.org.ff.experience.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.experience.base.BaseLoadingFragment;
import com.wellador.org.ff.experience.main.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ConversationsFragmentCopy extends BaseLoadingFragment {

    /**
     * Assigned from the layout by ConversationsFragmentCopy_ViewBinding, so it is only usable
     * after binding has run and before unbind clears it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter;

    @Override
    protected void initViews() {
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(),1,10,getResources().getColor(R.color.line_gery)));
        adapter = new MultiTypeAdapter();
        // The provider must be registered before the items reach the list, or MsgBean rows would
        // have nothing to draw them.
        adapter.register(MsgBean.class, new MsgItemProvider());

        // 示例会话数据
        List<MsgBean> resourceList = new ArrayList<>();
        MsgBean bean = new MsgBean();
        bean.setMsg("胎压监测");
        bean.setName("示例体验组织");
        bean.setTime("昨天上午 10:30");
        // Type 1 makes MsgItemProvider label the row as a group and open a group chat. Type 2
        // takes its other branch, a one-to-one chat.
        bean.setType(1);
        MsgBean bean2 = new MsgBean();
        bean2.setMsg("维修报告");
        bean2.setName("小明");
        bean2.setTime("6月20日 上午10:30");
        bean2.setType(2);
        resourceList.add(bean);
        resourceList.add(bean2);
        // Items are set before the adapter is attached, so the first layout already has both rows.
        adapter.setItems(resourceList);
        recyclerView.setAdapter(adapter);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.copy_ease_fragment_conversation_list;
    }

}
