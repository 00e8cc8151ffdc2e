/*
 * Lists the members of one group chat by name. onCreate reads the group id from the launching
 * intent and sets up the RecyclerView and its adapter over the members list. Only then does it
 * request the members, because the response callback writes into that adapter. A null response or
 * an error shows the prompt text, while a non-null list, even an empty one, hides it.
 */
package com.wellador.org.ff.contactperson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.contactperson.bean.MemInGroupInfo;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.AllMemInGroupChatApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListActivity extends TitleActivity {
    /**
     * Key under which callers pass the group id; when the intent has no extras, groupId stays null
     * and is sent as is.
     */
    public static String EXTRA_GROUP_ID = "group_id";
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private String groupId;
    private List<MemInGroupInfo> members=new ArrayList<>();//返回的成员列表
    CommonRecyclerAdapter adapter;//适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        ButterKnife.bind(this);
        setTitle("群聊成员");//设置标题
        createStatusLayout();// 获得拿到的群聊的id
        initList();
        initTitleHolder(); //发送请求拿成员设置的列表
    }

    private void createStatusLayout() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            groupId = extras.getString(EXTRA_GROUP_ID);
        }
    }

    private void initTitleHolder(){
        // The null message is cast to String to select that showLoading overload.
        showLoading((String) null);
        //发送请求拿群聊成员
        RetrofitClient.createService(AllMemInGroupChatApi.class)
                .getAllMemInGroupChat(groupId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<MemInGroupInfo>>() {
                    @Override
                    protected void handleData(List<MemInGroupInfo> memInGroupInfos) {
                        // Both the data and error paths hide the loading indicator, so it is
                        // cleared however the request ends.
                        hideLoading();
                        if(memInGroupInfos!=null){
                            adapter.setData(memInGroupInfos);
                            tvPrompt.setVisibility(View.GONE);
                        }else{
                            tvPrompt.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        // An error leaves whatever the adapter already holds, shows the prompt and
                        // opens a dialog with msg.
                        tvPrompt.setVisibility(View.VISIBLE);
                        hideLoading();
                        showMessageDialog(msg);

                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                });
    }

    //RecyclerView初始化
    private void initList() {
        adapter = new CommonRecyclerAdapter<MemInGroupInfo>(this, R.layout.layout_sel_pop_text, members) {
            @Override
            public void convert(CommonViewHolder holder, MemInGroupInfo memInGroupInfo, int position) { //设置成员的名字
                String name = memInGroupInfo.getName();
                // Shows the member's name, or, when the name is null or empty, the phone number
                // passed through nullToEmpty.
                holder.setText2(R.id.tv_textview,(!TextUtils.isEmpty(name))?name:StringUtils.nullToEmpty(memInGroupInfo.getPhone()));
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(this));//纵向列表
        recycleview.setAdapter(adapter);
    }
//销毁当前持有的成员列表
    @Override
    protected void onDestroy() {
        // Empties the list that was handed to the adapter at construction.
        members.clear();
        super.onDestroy();
    }
}
