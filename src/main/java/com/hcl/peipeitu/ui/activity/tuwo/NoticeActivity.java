/*
 * Lists the user's notices; the nested NoticeAdapter shows the title, creation time and content of
 * each row. onCreate binds the views, initView attaches the adapter with an empty view, and
 * initData posts one request whose result replaces the adapter's rows. Only a successful load
 * posts an AccountEntity on EventBus's default bus. A failure is logged and leaves both the list
 * and that event untouched.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.NoticeEntity;
import com.hcl.peipeitu.utils.DataUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知
 */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Initialised with the field, so it exists before initView attaches it. It starts with no
     * rows, so the empty view shows until data arrives.
     */
    NoticeAdapter adapter = new NoticeAdapter(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
        // initView must follow ButterKnife.bind because it uses recyclerView, and it must attach
        // the adapter before initData's response fills it.
        initData();
    }

    @Override
    protected void initView() {
        initTitle("消息通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setEmptyView(R.layout.layout_empty, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        EasyHttp.post("apiNoticeController/list" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<List<NoticeEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<NoticeEntity> response) {
                        adapter.setNewData(response);
                        // The notices now count as read, so the personal centre reloads its badge.
                        EventBus.getDefault().post(new AccountEntity());
                    }
                });
    }

    /**
     * 通知Adapter
     */
    static class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
        /**
         * Rows are inflated from item_notice, and the given list becomes the adapter's starting
         * data.
         */
        NoticeAdapter(List<NoticeEntity> data) {
            super(R.layout.item_notice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeEntity item) {
            // Each setter returns the holder, so the three texts are set in one chain; createTime
            // is shown exactly as the entity returns it.
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.time, item.getCreateTime())
                    .setText(R.id.content, item.getContent());
        }
    }
}
