/*
 * Shows the result of a payment from a PayInfoVo passed in the launch extras under "data".
 * initView reads that object, and initData renders it. Every status gets a message and an icon,
 * and statuses other than 4 and 5 also get the order number, name, amount, time, payment method
 * and status. Status 2 also posts AccountEntity and OrderEvent on the default EventBus. The two
 * buttons either hand MainActivity to the activity-stack helper or open MyOrderActivity with the
 * order number.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.constant.PayTypeConstant;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.event.OrderEvent;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyOrderActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastStackUtil;
import com.hcl.peipeitu.utils.FastUtil;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.backToIndex)
    RadiusTextView backToIndex;
    @BindView(R.id.toOrderDetail)
    RadiusTextView toOrderDetail;
    /**
     * Set in initView and read by initData and the order button, so initView must run first.
     */
    private PayInfoVo data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("支付结果");
        // Requires launch extras that hold a Serializable PayInfoVo under the key "data".
        data = (PayInfoVo) getIntent().getExtras().getSerializable("data");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Statuses 4 and 5 get only the message and icon, and the detail lines keep their layout
        // text; for example, status 4 shows "您的订单订单号不存在" with dialog_failpay.
        if (data.getOrderStatus() == 4 || data.getOrderStatus() == 5) {
            msg.setText("您的订单" + (data.getOrderStatus() == 1 ? "正在" : "") + getStatusString(data.getOrderStatus()));
            img.setImageResource(data.getOrderStatus() == 1 ? R.drawable.dialog_success : data.getOrderStatus() == 2 ?
                    R.drawable.dialog_successpay : R.drawable.dialog_failpay);
        } else {
            // Example: status 1 gives "您的订单正在支付中" with dialog_success, status 2 gives "您的订单支付成功"
            // with dialog_successpay, and other statuses use dialog_failpay.
            msg.setText("您的订单" + (data.getOrderStatus() == 1 ? "正在" : "") + getStatusString(data.getOrderStatus()));
            img.setImageResource(data.getOrderStatus() == 1 ? R.drawable.dialog_success : data.getOrderStatus() == 2 ?
                    R.drawable.dialog_successpay : R.drawable.dialog_failpay);
            name.setText("订单号：" + data.getOrderNum());
            name.append("\n订单名称：" + data.getProductName());
            price.setText("支付金额：￥" + data.getOrderPrice());
            time.setText("订单时间：" + data.getPayTime());
            // Any pay type that doesn't equal the Ebao, WeChat or Alipay constant is labelled
            // "兔贝支付".
            payType.setText("交易方式："+ (data.getPayType() == PayTypeConstant.EbaoPayType ? "易宝支付" :
                    data.getPayType() == PayTypeConstant.WXPayType ? "微信支付" : data.getPayType() ==PayTypeConstant.AliPayType ? "支付宝支付" : "兔贝支付"));
            orderStatus.setText("订单状态：" + getStatusString(data.getOrderStatus()));
        }
        // Status 2 is the one case that posts new AccountEntity and OrderEvent instances on the
        // default bus.
        if (data.getOrderStatus()==2){
            EventBus.getDefault().post(new AccountEntity());
            EventBus.getDefault().post(new OrderEvent());
        }
    }

    @OnClick({R.id.backToIndex, R.id.toOrderDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backToIndex:
                FastStackUtil.getInstance().popAllExceptCurrent(MainActivity.class);
                break;
            case R.id.toOrderDetail:
                // Opens MyOrderActivity with the order number under the "id" key.
                FastUtil.startActivity(mContext, MyOrderActivity.class, BundleUtil.build().put("id", data.getOrderNum()).get());
                break;
            default:
                break;
        }
    }

    /**
     * Maps status codes 1 to 7 to display text; any other value gives an empty string, so the
     * message reads just "您的订单".
     */
    private String getStatusString(int status) {
        switch (status) {
            case 1:
                return "支付中";
            case 2:
                return "支付成功";
            case 3:
                return "支付失败";
            case 4:
                return "订单号不存在";
            case 5:
                return "查询订单失败";
            case 6:
                return "账户余额不足";
            case 7:
                return "订单已支付，请勿重覆提交";
            default:
                return "";
        }
    }
}
