/*
 * Shows a purchase dialog for a group course and hands the buyer off to the course payment screen.
 * The constructor keeps the entity and its minimum sale price. onCreateView binds the views, finds
 * the cash pay scheme and fills in the image, title and price. It also wires the count stepper so
 * both price labels follow the count. Ticking the check box enables submit, which needs a cash
 * scheme, then dismisses and opens the payment activity after a short timer with the scheme, count
 * and course ids in the bundle.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusCheckBox;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.constant.SchemeType;
import com.hcl.peipeitu.model.entity.PinKeEntity;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.ListUtil;
import com.hcl.peipeitu.utils.RxJavaManager;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import ren.qinc.numberbutton.NumberButton;

import java.math.BigDecimal;

//拼课支付Dialog
public class PinKePayDialog extends BaseDialog<PinKePayDialog> {

    /**
     * Handle returned by bind. Once onDetachedFromWindow releases it, every bound view field below
     * is null.
     */
    private Unbinder unbinder;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.duixiang)
    TextView duixiang;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.fqzf)
    RadiusRadioButton fqzf;
    @BindView(R.id.tbzf)
    RadiusRadioButton tbzf;
    @BindView(R.id.xjzf)
    RadiusRadioButton xjzf;
    @BindView(R.id.pay_type)
    RadioGroup payType;
    @BindView(R.id.fenqi_parent)
    RecyclerView fenqiParent;
    @BindView(R.id.firstPay)
    TextView firstPay;
    @BindView(R.id.monthPay)
    TextView monthPay;
    @BindView(R.id.read_box)
    RadiusCheckBox readBox;
    @BindView(R.id.dkht)
    TextView dkht;
    @BindView(R.id.ytsm)
    TextView ytsm;
    @BindView(R.id.xxcxsqs)
    TextView xxcxsqs;
    @BindView(R.id.fenqiLin)
    LinearLayout fenqiLin;
    @BindView(R.id.totalFirstPay)
    TextView totalFirstPay;
    @BindView(R.id.submit)
    RadiusTextView submit;
    @BindView(R.id.content)
    RadiusLinearLayout content;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private PinKeEntity data;
    /**
     * Minimum sale price as a double, read once in the constructor. The count listener multiplies
     * it by the stepper count.
     */
    private double totalPrice;
    /**
     * Cash pay scheme found in onCreateView. It is null before then, or when the course has none,
     * and a null value blocks submit.
     */
    private DeptCoursePaySchemeVo xianjinDetail;


    public PinKePayDialog(Context mContext, PinKeEntity data) {
        super(mContext);
        this.mContext = mContext;
        this.data = data;
        // The course, its package statistics and the minimum price must all be non-null, or
        // construction throws.
        totalPrice = data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue();
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_pk_pay, null);
        // Views are looked up inside the inflated tree, so every bound id must exist in
        // dialog_pk_pay or binding throws.
        unbinder = ButterKnife.bind(this, inflate);
        // Tapping the outer layout closes the dialog.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // An empty listener makes this view clickable, so taps on it are consumed here rather than
        // reaching a clickable view behind it, such as the dismissing layout.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a cash scheme there is nothing to pay with.
                if (xianjinDetail == null) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // The count is read before the dismiss unbinds the views. The pay activity opens
                // 150 ms later, and the other bundle values are read when the timer fires.
                final int number = numberButton.getNumber();
                dismiss();
                RxJavaManager.getInstance().setTimer(150, new RxJavaManager.TimerListener() {
                    @Override
                    public void timeEnd() {
                        // The total is unit price times count in double arithmetic, unlike the
                        // BigDecimal labels, so 99.9 × 3 is sent as 299.70000000000005. The bundle
                        // also carries the course image, title and ids, and orderRelaType 3.
                        FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build().put("type", SchemeType.XianJin).put("payScheme", xianjinDetail).put("payId", xianjinDetail.getPayId()).put("number", number).put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * number).put("imgUrl",data.getDeptCourseVo().getImage()).put("title",data.getDeptCourseVo().getTitle()).put("kcId",data.getDeptCourseVo().getId()).put("acId",data.getActivityPinkeVo().getId()).put("jgId",data.getDeptCourseVo().getDeptId()).put("orderRelaType", 3).get());
                    }
                });
            }
        });

        // Submit's enabled state follows the check box from the first toggle on. Before any
        // toggle, the layout decides it.
        readBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                submit.setEnabled(isChecked);
            }
        });
        // This picks the pay scheme whose schemeType is 3. If several match, the last one wins. If
        // the list is empty or none match, xianjinDetail stays null and submit only asks for one.
        if (ListUtil.notEmpty(data.getDeptCourseVo().getDeptCoursePaySchemes())) {
            for (DeptCoursePaySchemeVo item : data.getDeptCourseVo().getDeptCoursePaySchemes()) {
                switch (item.getSchemeType()) {
                    case SchemeType.XianJin:
                        xianjinDetail = item;
                        break;
                }
            }
        }
        Glide.with(mContext).load(data.getDeptCourseVo().getImage()).apply(GldieTransformationUtils.getRoundedCorners()).into(img);
        name.setText(data.getDeptCourseVo().getTitle());
        duixiang.setText("适合对象：" + data.getDeptCourseVo().getInterestRemark());
        price.setText("￥" + data.getDeptCourseVo().getPackageStatistical().getSalePriceMin());
        // The count starts at 1, and both the buy limit and the inventory are 10000. The warn
        // listener toasts whichever limit is hit.
        numberButton.setBuyMax(10000).setInventory(10000).setCurrentNumber(1).setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                ToastUtil.show("当前库存:" + inventory);
            }

            @Override
            public void onWarningForBuyMax(int buyMax) {
                ToastUtil.show("超过最大购买数:" + buyMax);
            }
        });
        // Reaches the stepper's text field by position: the first child group, then that group's
        // second child. This relies on NumberButton's internal layout, and the casts throw if that
        // layout differs.
        EditText editText =  (EditText)((ViewGroup)numberButton.getChildAt(0)).getChildAt(1);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Both labels show unit price × count on every edit, in decimal so 99.9 × 3 shows 299.7. The watcher is added after
            // setCurrentNumber(1), so the first labels come from the plain price set above.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                price.setText("￥" + BigDecimal.valueOf(totalPrice).multiply(new BigDecimal(numberButton.getNumber())));
                totalFirstPay.setText("￥" + BigDecimal.valueOf(totalPrice).multiply(new BigDecimal(numberButton.getNumber())));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }
}
