/*
 * Shows the voucher for one order. initView reads the batchNum and orderRelaType extras and
 * displays the batch number at once. initData then posts both values and fills in the order
 * number, amount and payment method from the response's OrdersActivityVo. A failed request is only
 * logged, so only the voucher line is filled.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.constant.PayTypeConstant;
import com.hcl.peipeitu.model.entity.OrderDetailEntity;
import com.hcl.peipeitu.model.vo.OrdersActivityVo;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 订单详情（消费凭证）：extras "batchNum" 批次号, "orderRelaType" 订单类型 (int)
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.payType)
    TextView payType;
    /**
     * Read from the extras in initView and sent unchanged with the info request.
     */
    private String batchNum;
    private int orderRelaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because initData sends the two extras it reads.
        initData();
    }

    @Override
    protected void initView() {
        initTitle("订单详情");
        // batchNum falls back to an empty string when the extra is missing, and orderRelaType
        // falls back to 0.
        batchNum = getIntent().getExtras().getString("batchNum", "");
        orderRelaType = getIntent().getExtras().getInt("orderRelaType");
        // The batch number is the voucher shown at the institution.
        code.setText("凭证号：" + batchNum);
    }

    @Override
    protected void initData() {
        EasyHttp.post("apiOrdersActivityStagesController/info" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("batchNum", batchNum, "orderRelaType", orderRelaType))
                .execute(new SimpleCallBack<OrderDetailEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderDetailEntity response) {
                        OrdersActivityVo vo = response.getOrdersActivityVo();
                        orderNum.setText("订单号：" + vo.getOrderNum());
                        price.setText("订单金额：￥" + vo.getOrderPrice());
                        // The payType is compared in the order Ebao, WeChat, Alipay. A value equal
                        // to PayTypeConstant.WXPayType shows 微信支付, and any value matching none of
                        // the three constants is shown as 兔贝支付.
                        payType.setText("交易方式：" + (vo.getPayType() == PayTypeConstant.EbaoPayType ? "易宝支付" :
                                vo.getPayType() == PayTypeConstant.WXPayType ? "微信支付" : vo.getPayType() == PayTypeConstant.AliPayType ? "支付宝支付" : "兔贝支付"));
                    }
                });
    }
}
