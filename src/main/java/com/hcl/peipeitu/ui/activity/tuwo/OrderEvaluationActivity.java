/*
 * Shows a bought course's picture, title, paid price and quantity from the launching intent, and
 * posts the user's star rating and text review for that course. initView reads the extras once and
 * keeps only the course id in a field. Each tap on submit checks the text, then sends the id, the
 * trimmed text and the stars as JSON. The screen closes only when the server answers with the
 * success code.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 订单评价：extras "deptCourseId" (long), "imgUrl", "title", "price" (double), "number" (int)
 */
public class OrderEvaluationActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.content)
    RadiusEditText content;
    /**
     * Read from the extras in initView and sent with every submit; getLong yields 0 when the key
     * is absent.
     */
    private long deptCourseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("订单评价");
        Bundle extras = getIntent().getExtras();
        deptCourseId = extras.getLong("deptCourseId");
        Glide.with(mContext).load(extras.getString("imgUrl"))
                .apply(GldieTransformationUtils.getRoundedCorners()).into(img);
        name.setText(extras.getString("title"));
        // The double prints as Java formats it, so a price of 25 shows as "25.0" after the
        // currency sign.
        price.setText("实付：￥" + extras.getDouble("price"));
        number.setText("数量：" + extras.getInt("number"));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Trimming makes a review of only spaces count as empty, so it is stopped here and never
        // sent.
        String text = content.getText().toString().trim();
        if (text.equals("")) {
            ToastUtil.show("评价内容不能为空");
            return;
        }
        // The id goes as a string and the rating is cast to int, which drops any half star: 3.5
        // stars is sent as 3.
        EasyHttp.post("apiDeptCourseController/saveBuyComment" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("deptCourseId", deptCourseId + "", "commentContent", text,
                        "commentStar", (int) ratingBar.getRating()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // A failed request ends in onError; a reply that arrives but carries
                        // another code shows the server's message and leaves the screen open for
                        // another try.
                        ApiResultNoData back = JSON.parseObject(response, ApiResultNoData.class);
                        if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                            ToastUtil.showSuccess("评价成功");
                            finish();
                        } else {
                            ToastUtil.showFailed(back.getMsg());
                        }
                    }
                });
    }
}
