/*
 * Presents a purchase sheet for one course: its picture, title, unit price, a quantity stepper and
 * a choice of payment method built from the course's pay schemes. onCreateView binds every view
 * and makes visible only the radio buttons whose scheme type exists. When installment schemes
 * exist, it lists them horizontally with the first one preselected, and FenQiUtils computes that
 * scheme's down payment and monthly payment from totalPrice. Quantity edits recompute the price
 * and, for installments, totalPrice and the payment texts. Checking the Tubei or XianJin option
 * closes the dialog and opens KeChengPayActivity at once, while installment goes through the
 * submit button, which the agreement checkbox enables.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aries.ui.view.radius.RadiusCheckBox;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.constant.SchemeType;
import com.hcl.peipeitu.model.entity.KeChengDetailEntity;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.ui.activity.WebViewActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.FenQiUtils;
import com.hcl.peipeitu.utils.ListUtil;
import com.hcl.peipeitu.utils.RxJavaManager;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import ren.qinc.numberbutton.NumberButton;

public class KCPayDialog extends BaseDialog<KCPayDialog> {
    private RadiusLinearLayout content;
    private RelativeLayout relativeLayout;
    private ImageView img;
    private TextView name, price, firstPay, totalFirstPay, monthPay, dkht, ytsm, xxcxsqs, duixiang, submit;
    private NumberButton numberButton;
    private LinearLayout fenqiLin;
    private RecyclerView fenqiParent;
    private RadioGroup payType;
    private RadiusCheckBox readBox;
    private RadiusRadioButton fqzf, tbzf, xjzf;
    /**
     * Course data given by the caller. Its DeptCourseVo supplies the price, image, title, ids and
     * the list of pay schemes.
     */
    private KeChengDetailEntity data;
    /**
     * Sale price times quantity, used as the base for the installment figures. It starts at one
     * unit and is recomputed only while installment schemes exist.
     */
    private double totalPrice;
    //分期的详情
    private DeptCoursePaySchemeVo fenqiDetail;
    //兔贝详情
    private DeptCoursePaySchemeVo tubeiDetail;
    //现金详情
    private DeptCoursePaySchemeVo xianjinDetail;
    //是否显示分期
    private boolean showFenqi = false;

    public KCPayDialog(Context context, KeChengDetailEntity data) {
        super(context);
        // mContext is the inherited field that every later inflate, Glide load and startActivity
        // call uses.
        this.mContext = context;
        this.data = data;
        this.totalPrice = data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_kc_pay, null);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        content = view.findViewById(R.id.content);

        // Taps on the area around the content close the dialog.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Swallows clicks so that taps on the content don't dismiss the dialog
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        img = view.findViewById(R.id.img);
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        firstPay = view.findViewById(R.id.firstPay);
        totalFirstPay = view.findViewById(R.id.totalFirstPay);
        monthPay = view.findViewById(R.id.monthPay);
        dkht = view.findViewById(R.id.dkht);
        ytsm = view.findViewById(R.id.ytsm);
        xxcxsqs = view.findViewById(R.id.xxcxsqs);
        duixiang = view.findViewById(R.id.duixiang);
        submit = view.findViewById(R.id.submit);
        numberButton = view.findViewById(R.id.number_button);
        fenqiLin = view.findViewById(R.id.fenqiLin);
        payType = view.findViewById(R.id.pay_type);
        readBox = view.findViewById(R.id.read_box);
        fqzf = view.findViewById(R.id.fqzf);
        tbzf = view.findViewById(R.id.tbzf);
        xjzf = view.findViewById(R.id.xjzf);
        fenqiParent = view.findViewById(R.id.fenqi_parent);

        // Each of the three agreement links opens WebViewActivity with a title and a page address.
        dkht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastUtil.startActivity(mContext, WebViewActivity.class, BundleUtil.build().put("title", "贷款合同").put("url", "http://www.course-app.example/home/p_loan_contract.html").get());
            }
        });
        ytsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastUtil.startActivity(mContext, WebViewActivity.class, BundleUtil.build().put("title", "用途声明").put("url", "http://www.course-app.example/home/p_use_statement.html").get());
            }
        });
        xxcxsqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastUtil.startActivity(mContext, WebViewActivity.class, BundleUtil.build().put("title", "授权书").put("url", "http://www.course-app.example/home/p_use_authorization.html").get());
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fenqiLin is visible only after the installment option was picked, so this branch
                // means installment is chosen. It opens the pay page with type 2 (首付 through 易宝).
                if (fenqiLin.getVisibility() == View.VISIBLE) {
                    // The dialog is closed first, and the pay page is started only when a 200 ms
                    // timer ends, so the page opens after the dismissal.
                    dismiss();
                    RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                        @Override
                        public void timeEnd() {
                            // Extras for the pay page: the scheme type, the chosen installment
                            // scheme and its payId, the quantity, priceMin as unit price times
                            // quantity (99.5 × 3 gives 298.5), the cover image, the title, the
                            // course and dept ids, and orderRelaType 1. The Tubei and XianJin
                            // branches below send the same keys with their own scheme.
                            FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build().put("type", SchemeType.FenQi).put("payScheme", fenqiDetail).put("payId", fenqiDetail.getPayId()).put("number", numberButton.getNumber()).put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * numberButton.getNumber()).put("imgUrl", data.getDeptCourseVo().getImage()).put("title", data.getDeptCourseVo().getTitle()).put("kcId", data.getDeptCourseVo().getId()).put("jgId", data.getDeptCourseVo().getDeptId()).put("orderRelaType", 1).get());
                        }
                    });
                } else {
                    ToastUtil.show("请选择支付方式");
                }
            }
        });

        readBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Submitting stays possible only while the agreement box is checked.
                submit.setEnabled(isChecked);
            }
        });
        // Installment schemes are collected in list order. For Tubei and XianJin only the last
        // matching scheme is kept, because each match overwrites the field. Radio buttons for
        // types that are absent from the list are not made visible here.
        List<DeptCoursePaySchemeVo> fenqis = new ArrayList<>();
        if (ListUtil.notEmpty(data.getDeptCourseVo().getDeptCoursePaySchemes())) {
            for (DeptCoursePaySchemeVo vo : data.getDeptCourseVo().getDeptCoursePaySchemes()) {
                if (vo.getSchemeType() == SchemeType.FenQi) {
                    fqzf.setVisibility(View.VISIBLE);
                    // Clears any leftover selection flag so that only the item preselected below
                    // starts checked.
                    vo.setSelect(false);
                    fenqis.add(vo);
                    showFenqi = true;
                } else if (vo.getSchemeType() == SchemeType.Tubei) {
                    tbzf.setVisibility(View.VISIBLE);
                    tubeiDetail = vo;
                } else if (vo.getSchemeType() == SchemeType.XianJin) {
                    xjzf.setVisibility(View.VISIBLE);
                    xianjinDetail = vo;
                }
            }
        }
//        默认选中第一个并设置第一个的首付时，月付的内容
        if (showFenqi) {
            // showFenqi guarantees at least one entry, so index 0 exists. totalFirstPay is not
            // filled here; it is set when the installment radio is checked.
            fenqis.get(0).setSelect(true);
            fenqiDetail = fenqis.get(0);
            firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
            monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));

            FenQiAdapter adapter = new FenQiAdapter(fenqis);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    FenQiAdapter fenQiAdapter = (FenQiAdapter) baseQuickAdapter;

                    // setSelected flags only the tapped item, and setNewData redraws the rows so
                    // exactly one radio shows checked. The chosen scheme then drives all three
                    // payment texts.
                    fenQiAdapter.setNewData(setSelected(fenQiAdapter.getData(),position));
                    fenqiDetail = fenQiAdapter.getData().get(position);
                    firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                    totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                    monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));
                }
            });
            fenqiParent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            fenqiParent.setAdapter(adapter);
        }

        payType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.fqzf:
                        // Showing fenqiLin is also the flag that the submit button reads.
                        // fenqiDetail is set here, because this radio becomes visible only when an
                        // installment scheme exists.
                        fenqiLin.setVisibility(View.VISIBLE);
                        totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                        break;
                    case R.id.tbzf:
                        // INVISIBLE keeps the panel's layout space, and hiding the panel also
                        // clears the installment flag that submit checks.
                        fenqiLin.setVisibility(View.INVISIBLE);
                        dismiss();
                        RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                            @Override
                            public void timeEnd() {
                                // tubeiDetail is set only when a Tubei scheme exists, which is the
                                // only case in which this radio is made visible.
                                FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build().put("type", SchemeType.Tubei).put("payScheme", tubeiDetail).put("payId", tubeiDetail.getPayId()).put("number", numberButton.getNumber()).put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * numberButton.getNumber()).put("imgUrl", data.getDeptCourseVo().getImage()).put("title", data.getDeptCourseVo().getTitle()).put("kcId", data.getDeptCourseVo().getId()).put("jgId", data.getDeptCourseVo().getDeptId()).put("orderRelaType", 1).get());
                            }
                        });
                        break;
                    case R.id.xjzf:
                        fenqiLin.setVisibility(View.INVISIBLE);
                        dismiss();
                        RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                            @Override
                            public void timeEnd() {
                                // xianjinDetail follows the same rule: it is filled only when the
                                // XianJin radio was made visible.
                                FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build().put("type", SchemeType.XianJin).put("payScheme", xianjinDetail).put("payId", xianjinDetail.getPayId()).put("number", numberButton.getNumber()).put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * numberButton.getNumber()).put("imgUrl", data.getDeptCourseVo().getImage()).put("title", data.getDeptCourseVo().getTitle()).put("kcId", data.getDeptCourseVo().getId()).put("jgId", data.getDeptCourseVo().getDeptId()).put("orderRelaType", 1).get());
                            }
                        });
                        break;
                }
            }
        });
        Glide.with(mContext).load(data.getDeptCourseVo().getImage()).apply(GldieTransformationUtils.getRoundedCorners()).into(img);
        name.setText(data.getDeptCourseVo().getTitle());
        duixiang.setText("适合对象：" + data.getDeptCourseVo().getInterestRemark());
        price.setText("￥" + data.getDeptCourseVo().getPackageStatistical().getSalePriceMin());
        // The quantity starts at 1 and is capped at 10000 by both the purchase limit and the
        // stock. Going past either cap shows the matching toast.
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
        numberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show(view.getId() + "");
            }
        });
        ViseLog.d(((ViewGroup) numberButton.getChildAt(0)).getChildCount() + "");
        // The NumberButton's inner EditText holds the quantity
        ((EditText) (((ViewGroup) numberButton.getChildAt(0)).getChildAt(1))).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The shown price always follows the stepper, so a unit price of 99.5 at quantity
                // 3 shows ￥298.5.
                price.setText("￥" + data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * numberButton.getNumber());
                if (showFenqi) {
                    // An empty field counts as 1, so clearing the text resets totalPrice to a
                    // single unit price instead of reaching parseInt with "".
                    String number = charSequence.toString();
                    if (number.equals("")) {
                        number = "1";
                    }
                    totalPrice = data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue() * Integer.parseInt(number);

                    firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                    monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));
                }
                // The combined down payment is refreshed only while the installment panel is
                // shown.
                if (fenqiLin.getVisibility() == View.VISIBLE) {
                    totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    /**
     * Changes the list in place and returns that same list. The item at select is flagged and all
     * others are cleared, so select 2 in a list of four gives false, false, true, false. An
     * out-of-range index clears every flag.
     */
    private List<DeptCoursePaySchemeVo> setSelected(List<DeptCoursePaySchemeVo> vos,int select) {

        for (int i = 0; i < vos.size(); i++) {
            if (i == select) {
                vos.get(i).setSelect(true);
            } else {
                vos.get(i).setSelect(false);
            }
        }
        return vos;
    }

    /**
     * Each row is a radio button labelled with the scheme name. Its checked state comes only from
     * the item's select flag, so selection changes must go through setSelected and setNewData.
     */
    public class FenQiAdapter extends BaseQuickAdapter<DeptCoursePaySchemeVo, BaseViewHolder> {

        public FenQiAdapter(List<DeptCoursePaySchemeVo> data) {
            super(R.layout.layout_fenqi_radio, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptCoursePaySchemeVo item) {
            helper.setText(R.id.radio, item.getSchemeName());
            RadiusRadioButton button=helper.getView(R.id.radio);
            button.setChecked(item.isSelect());
        }
    }
}
