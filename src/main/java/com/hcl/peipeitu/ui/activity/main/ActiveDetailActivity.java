/*
 * Shows the detail page for one activity. initView reads the numeric id from the extras and
 * prepares the comment list. initData posts that id and, on success, keeps the whole response in
 * data and fills the image, title, date, audience, starting price, HTML description, favourite
 * icon and comments. The click targets for sign-up, favourite and comment do nothing until data is
 * set. Favouriting posts the id and repaints the icon from the returned state. Sending a comment
 * posts the text and replaces the list with the comments the server returns.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.ActivityDetailEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.adapter.CommentAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.ActivePayDialog;
import com.hcl.peipeitu.ui.weight.GlideFitXYImageGetter;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ListUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 活动详情（普通活动）：extras "id" 活动id (long)
 */
public class ActiveDetailActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.duixiang)
    TextView duixiang;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.text_jianjie)
    HtmlTextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.comment_edit)
    RadiusEditText commentEdit;

    /**
     * Holds the long id from the extras as text; a missing id reads as 0, which gives "0".
     */
    private String id;
    /**
     * Null until the detail has loaded; sign-up, favourite and comment wait for it.
     */
    private ActivityDetailEntity data;
    /**
     * Starts empty and stays attached to the RecyclerView; setComment swaps in new data rather
     * than creating a new adapter.
     */
    private CommentAdapter adapter = new CommentAdapter(new ArrayList<>());
    /**
     * Tracks only the detail request; the favourite and comment requests are not kept.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("活动详情");
        // Concatenating with "" turns the long into text, so 42 becomes "42", and that string is
        // what JsonUtil sends as the id.
        id = getIntent().getExtras().getLong("id") + "";
        noData.setText("暂无相关评论");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The dynamic part from DataUtils is appended to the path of every request in this class.
        disposable = EasyHttp.post("apiActivityController/info" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("id", id))
                .execute(new SimpleCallBack<ActivityDetailEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load is only logged, so data stays null and every button stays
                        // inert.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ActivityDetailEntity response) {
                        // This is set before the views are filled, and it is what lets
                        // onViewClicked go ahead.
                        data = response;
                        Glide.with(mContext).load(response.getDeptCourseVo().getImage())
                                .apply(GldieTransformationUtils.getCenterCrops()).into(img);
                        name.setText(response.getActivityVo().getActivityTitle());
                        time.setText("活动时间：" + response.getActivityVo().getActivityDate());
                        duixiang.setText("适合对象：" + response.getDeptCourseVo().getInterestRemark());
                        // Shows the lowest sale price from the package statistics after a yuan
                        // sign; a minimum of 99 shows as ￥99.
                        price.setText("￥" + response.getDeptCourseVo().getPackageStatistical().getSalePriceMin());
                        // The description is parsed as HTML, and its img tags are loaded into this
                        // text view by GlideFitXYImageGetter.
                        textView.setText(Html.fromHtml(StringUtil.getString(response.getActivityVo().getActivityDesc()),
                                new GlideFitXYImageGetter(textView, mContext), null));
                        setCollect(response.getCollectType());
                        setComment(response.getCommentStarVos());
                    }
                });
    }

    /**
     * 0 未收藏，其他 已收藏
     */
    private void setCollect(int type) {
        // Only 0 picks the not-favourite drawable, and any other value, such as 1, shows the
        // favourite one. The drawable goes in the top slot, above the label.
        shoucang.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext,
                type == 0 ? R.drawable.ic_zhuye_weishouchang : R.drawable.ic_zhuye_yishouchang), null, null);
    }

    /**
     * If ListUtil reports the list as empty, the RecyclerView is hidden and the no-comments text
     * is shown; otherwise the adapter receives the list as its new data.
     */
    private void setComment(List<CommentStarVo> list) {
        if (ListUtil.isEmpty(list)) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        }
    }

    @OnClick({R.id.bmcj, R.id.shoucang, R.id.send})
    public void onViewClicked(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bmcj:
                // The pay dialog receives the loaded detail and slides in on show and out on
                // dismiss.
                new ActivePayDialog(mContext, data).showAnim(new SlideAnimator(true))
                        .dismissAnim(new SlideAnimator(false))
                        .show();
                break;
            case R.id.shoucang:
                // The returned integer is the collect type, and it goes straight to setCollect to
                // repaint the icon.
                EasyHttp.post("apiActivityController/collectActivitySave" + DataUtils.getDynamicUrl())
                        .upJson(JsonUtil.getJson("id", id))
                        .execute(new SimpleCallBack<Integer>() {
                            @Override
                            public void onError(ApiException e) {
                                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(Integer type) {
                                setCollect(type);
                            }
                        });
                break;
            case R.id.send:
                sendComment();
                break;
        }
    }

    private void sendComment() {
        // Whitespace-only input counts as empty, but a valid comment is sent untrimmed.
        if (commentEdit.getText().toString().trim().equals("")) {
            ToastUtil.show("评论不能为空");
            return;
        }
        // The server replies with the full comment list, so setComment replaces the shown list
        // rather than appending to it.
        EasyHttp.post("apiActivityController/saveActivityComment" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("activityId", id, "commentContent", commentEdit.getText().toString()))
                .execute(new SimpleCallBack<List<CommentStarVo>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<CommentStarVo> list) {
                        // The box is cleared and the keyboard hidden only on success, so a failed
                        // post keeps the typed text.
                        commentEdit.setText("");
                        setComment(list);
                        FastUtil.hideKeyboard(commentEdit);
                        ToastUtil.showSuccess("发布评论成功");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the detail callback if it has not arrived yet, so onSuccess does not
        // fill views after the screen is destroyed.
        if (disposable != null)
            disposable.dispose();
    }
}
