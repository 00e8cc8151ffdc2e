/*
 * Lists the members of a group chat, parsed from a bundled sample JSON string. onCreate binds the
 * views, reads the optional group id extra and builds the adapter over members. It then parses the
 * JSON and passes the result to the adapter. initAdapter must run before initTitleHolder, because
 * the latter calls adapter.setData and touches tvPrompt.
 */
package com.wellador.org.ff.experience.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.contactperson.bean.MemInGroupInfo;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListActivityCopy extends TitleActivity {

    /**
     * Extra key under which callers put the group id in the launching Intent's extras.
     */
    public static String groupIdKey = "group_id";

    private String groupId;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private List<MemInGroupInfo> members = new ArrayList<>();

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        ButterKnife.bind(this);
        setTitle("群聊成员");

        createStatusLayout();
        initAdapter();
        initTitleHolder();
    }

    /**
     * Leaves groupId null when the Intent has no extras or no value for groupIdKey.
     */
    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString(groupIdKey);
        }
    }


    private void initTitleHolder() {
        // 成员列表取自本地示例JSON
        String jsonString = JsonToString.getInstance().orgMem;
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResult<List<MemInGroupInfo>>, so the parsed data holds MemInGroupInfo objects rather
        // than untyped maps.
        BaseResult<List<MemInGroupInfo>> groupInfo = GsonManager.getInstance().getGson().a(jsonString, new TypeToken<BaseResult<List<MemInGroupInfo>>>(){}.b());
        adapter.setData( groupInfo.getData());
        // The prompt is hidden whether or not the parsed list has any members.
        tvPrompt.setVisibility(View.GONE);
    }


    /**
     * Package-visible and assigned only in initAdapter, so it is null until that runs.
     */
    CommonRecyclerAdapter adapter;

    private void initAdapter() {
        adapter = new CommonRecyclerAdapter<MemInGroupInfo>(this, R.layout.layout_sel_pop_text, members) {
            @Override
            public void convert(CommonViewHolder holder, MemInGroupInfo memInGroupInfo, int position) {
                String name = memInGroupInfo.getName();
                // If name is null or empty, TextUtils.isEmpty sends the row to the phone number,
                // passed through StringUtils.nullToEmpty. For example, name "" with phone "123"
                // shows "123".
                holder.setText2(R.id.tv_textview, TextUtils.isEmpty(name) ? StringUtils.nullToEmpty(memInGroupInfo.getPhone()) : name);
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // The shared members list is emptied before the superclass tears the activity down.
        members.clear();
        super.onDestroy();
    }
}
