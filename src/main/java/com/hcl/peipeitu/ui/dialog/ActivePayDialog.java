/*
 * Lets the user pick a quantity and one of up to three payment schemes for an activity's course
 * package, then opens KeChengPayActivity with the order details in a bundle. The constructor
 * stores the ActivityDetailEntity and seeds totalPrice from its minimum sale price. onCreateView
 * builds everything else: it sorts the course's pay schemes into installment, 途贝 and cash kinds
 * and shows one radio button per kind found. Choosing installments reveals a panel whose
 * first-payment and monthly amounts follow both the chosen plan and the quantity. The listeners
 * share fenqiDetail, totalPrice and the NumberButton's current number.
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
import com.hcl.peipeitu.model.entity.ActivityDetailEntity;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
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

/**
 * 支付类型弹窗
 */

public class ActivePayDialog extends BaseDialog<ActivePayDialog> {


    /**
     * Every view reference is filled in onCreateView, so none of them can be used before the
     * dialog has built its view.
     */
    private ImageView img;
    private TextView name, price, firstPay, totalFirstPay, monthPay, duixiang;
    private NumberButton numberButton;
    private RecyclerView fenqiParent;
    private RadioGroup payType;
    private RadiusCheckBox readBox;
    private TextView submit;
    private LinearLayout fenqiLin;
    //分期详情
    private DeptCoursePaySchemeVo fenqiDetail;
    //途贝详情
    private DeptCoursePaySchemeVo tubeiDetail;
    //现金详情
    private DeptCoursePaySchemeVo xianjinDetail;


    /**
     * Source of every displayed value and of every extra put into the pay-screen bundle, read
     * through getDeptCourseVo() and getActivityVo().
     */
    private ActivityDetailEntity data;
    /**
     * One radio button per scheme kind inside the payType group; each is made visible only when
     * the scheme loop in onCreateView finds a scheme of that kind.
     */
    private RadiusRadioButton fqzf;
    private RadiusRadioButton tbzf;
    private RadiusRadioButton xjzf;

    //是否显示分期选项
    private boolean showFenqi = false;

    /**
     * Amount the installment figures are computed from. It starts as one unit's salePriceMin, and
     * the quantity watcher recomputes it as price times quantity, but only when installment
     * schemes exist.
     */
    private double totalPrice;
    /**
     * relativeLayout is the full-screen backdrop, and tapping it dismisses; content is the panel
     * inside it.
     */
    private RadiusLinearLayout content;
    private RelativeLayout relativeLayout;

    public ActivePayDialog(Context context, ActivityDetailEntity data) {
        super(context);
        mContext = context;
        this.data = data;
        // This is read at once, so data must already carry a DeptCourseVo with package statistics
        // when the dialog is constructed.
        totalPrice = data.getDeptCourseVo().getPackageStatistical().getSalePriceMin();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_kc_pay, null);
        relativeLayout = inflate.findViewById(R.id.relativeLayout);
        content = inflate.findViewById(R.id.content);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel clickable, so a tap inside it is consumed there
        // instead of reaching relativeLayout and dismissing the dialog.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img = inflate.findViewById(R.id.img);
        name = inflate.findViewById(R.id.name);
        price = inflate.findViewById(R.id.price);
        firstPay = inflate.findViewById(R.id.firstPay);
        totalFirstPay = inflate.findViewById(R.id.totalFirstPay);
        monthPay = inflate.findViewById(R.id.monthPay);
        duixiang = inflate.findViewById(R.id.duixiang);
        submit = inflate.findViewById(R.id.submit);
        numberButton = inflate.findViewById(R.id.number_button);
        fenqiLin = inflate.findViewById(R.id.fenqiLin);
        payType = inflate.findViewById(R.id.pay_type);
        readBox = inflate.findViewById(R.id.read_box);
        fqzf = inflate.findViewById(R.id.fqzf);
        tbzf = inflate.findViewById(R.id.tbzf);
        xjzf = inflate.findViewById(R.id.xjzf);
        fenqiParent = inflate.findViewById(R.id.fenqi_parent);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit opens the pay screen (type 2, 首付 through 易宝) when the installment panel
                // is visible. The other two schemes open it as soon as they are picked.
                if (fenqiLin.getVisibility() == View.VISIBLE) {

                    dismiss();
                    // The dialog is dismissed first and the pay screen is started from a 200 ms
                    // RxJavaManager timer, so the launch comes after the dismissal rather than
                    // inside the same click.
                    RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                        @Override
                        public void timeEnd() {
                            Integer activityClass = data.getActivityVo().getActivityClass();
                            // orderRelaType maps activityClass 1 to 2, 2 to 4 and any other value
                            // to 3, so activityClass 2 gives 4. priceMin is one unit's price times
                            // the quantity, e.g. 99.0 × 3 = 297.0.
                            FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build().put("type", SchemeType.FenQi).put("payScheme", fenqiDetail).put("payId", fenqiDetail.getPayId()).put("number", numberButton.getNumber()).put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin() * numberButton.getNumber()).put("imgUrl", data.getDeptCourseVo().getImage()).put("title", data.getActivityVo().getActivityTitle()).put("kcId", data.getActivityVo().getDeptCourseId()).put("acId", data.getActivityVo().getId()).put("jgId", data.getActivityVo().getDeptId()).put("orderRelaType", activityClass == 1 ? 2 : (activityClass == 2 ? 4 : 3)).get());
                        }
                    });

                } else {
                    ToastUtil.show("请选择支付方式");
                }

            }
        });

        // Submit is enabled only while the agreement box is checked; nothing here sets an initial
        // state, so until the first toggle the layout decides.
        readBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submit.setEnabled(isChecked);
            }
        });

        // Only installment schemes are collected into a list for the plan row. A 途贝 or cash scheme
        // is kept in a single field, so if several share a kind the last one wins.
        List<DeptCoursePaySchemeVo> fenqiList = new ArrayList<>();

        // With no schemes, no radio button is made visible and showFenqi stays false, so the plan
        // row never gets an adapter.
        if (ListUtil.notEmpty(data.getDeptCourseVo().getDeptCoursePaySchemes())) {
            for (DeptCoursePaySchemeVo vo : data.getDeptCourseVo().getDeptCoursePaySchemes()) {
                if (vo.getSchemeType() == SchemeType.FenQi) {
                    fqzf.setVisibility(View.VISIBLE);
                    // Each installment scheme starts unselected, so only the one marked below is
                    // checked.
                    vo.setSelect(false);
                    fenqiList.add(vo);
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

        //分期详情
        if (showFenqi) {
            // showFenqi guarantees at least one element, so index 0 exists. The first plan becomes
            // the default, and from here fenqiDetail is non-null, which the fqzf branch and the
            // quantity watcher rely on.
            fenqiList.get(0).setSelect(true);
            fenqiDetail = fenqiList.get(0);
            firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
            monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));


        // The adapter and its click handling are created inside the showFenqi block, so without
        // installment schemes fenqiParent keeps no adapter.
        FenQiAdapter fenQiAdapter = new FenQiAdapter(fenqiList);
        fenQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FenQiAdapter fenQiAdapter1 = (FenQiAdapter) adapter;
                // setSelected marks only the tapped plan and setNewData rebinds the rows so each
                // radio follows isSelect. All three amount labels are then recomputed from the
                // current totalPrice.
                adapter.setNewData(setSelected(fenQiAdapter1.getData(), position));
                fenqiDetail = fenQiAdapter1.getData().get(position);
                firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));
            }
        });
        fenqiParent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        fenqiParent.setAdapter(fenQiAdapter);

        }

        payType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.fqzf:

                        // Only this branch shows the installment panel, and the Submit handler
                        // checks exactly that visibility.
                        fenqiLin.setVisibility(LinearLayout.VISIBLE);

                        // fenqiDetail is non-null here, because fqzf is made visible only when an
                        // installment scheme was found.
                        totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));

                        break;
                    case R.id.tbzf:

                        // INVISIBLE hides the panel but keeps its space, and it also makes a later
                        // Submit fall through to the toast.
                        fenqiLin.setVisibility(LinearLayout.INVISIBLE);

                        dismiss();

                        RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                            @Override
                            public void timeEnd() {

                                Integer activityClass = data.getActivityVo().getActivityClass();
                                // Unlike the cash branch, title, kcId and jgId are taken from the
                                // activity here rather than from the course.
                                FastUtil.startActivity(mContext, KeChengPayActivity.class,
                                        BundleUtil.build()
                                                //支付类型
                                                .put("type", SchemeType.Tubei)
                                                .put("payScheme", tubeiDetail)
                                                .put("payId", tubeiDetail.getPayId())
                                                //购买数量
                                                .put("number", numberButton.getNumber())
                                                //订单总价
                                                .put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin() * numberButton.getNumber())
                                                //商品封面
                                                .put("imgUrl", data.getDeptCourseVo().getImage())
                                                //商品标题
                                                .put("title", data.getActivityVo().getActivityTitle())
                                                //课程id
                                                .put("kcId", data.getActivityVo().getDeptCourseId())
                                                //活动id
                                                .put("acId", data.getActivityVo().getId())
                                                .put("jgId", data.getActivityVo().getDeptId())
                                                //订单类型
                                                .put("orderRelaType", activityClass == 1 ? 2 : (activityClass == 2 ? 4 : 3))
                                                .get());

                            }
                        });

                        break;
                    case R.id.xjzf:

                        fenqiLin.setVisibility(LinearLayout.INVISIBLE);
                        dismiss();
                        RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                            @Override
                            public void timeEnd() {

                                Integer activityClass = data.getActivityVo().getActivityClass();
                                // Cash takes title, kcId and jgId from getDeptCourseVo(), while
                                // acId still comes from the activity.
                                FastUtil.startActivity(mContext, KeChengPayActivity.class,
                                        BundleUtil.build()
                                                //支付类型
                                                .put("type", SchemeType.XianJin)
                                                .put("payScheme", xianjinDetail)
                                                .put("payId", xianjinDetail.getPayId())
                                                //购买数量
                                                .put("number", numberButton.getNumber())
                                                //订单总价
                                                .put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin() * numberButton.getNumber())
                                                //商品封面
                                                .put("imgUrl", data.getDeptCourseVo().getImage())
                                                //商品标题
                                                .put("title", data.getDeptCourseVo().getTitle())
                                                //课程id
                                                .put("kcId", data.getDeptCourseVo().getId())
                                                //活动id
                                                .put("acId", data.getActivityVo().getId())
                                                .put("jgId", data.getDeptCourseVo().getDeptId())
                                                //订单类型
                                                .put("orderRelaType", activityClass == 1 ? 2 : (activityClass == 2 ? 4 : 3))
                                                .get());

                            }
                        });

                        break;
                }
            }
        });

        Glide.with(mContext)
                .load(data.getDeptCourseVo().getImage())
                .apply(GldieTransformationUtils.getRoundedCorners())
                .into(img);

        name.setText(data.getDeptCourseVo().getTitle());

        duixiang.setText("适合对象：" + data.getDeptCourseVo().getInterestRemark());

        // Starts at the one-unit price; the quantity watcher below rewrites it as price times
        // quantity.
        price.setText("￥" + data.getDeptCourseVo().getPackageStatistical().getSalePriceMin());


        // Quantity starts at 1, and both the buy limit and the inventory are 10000; the warn
        // listener shows a toast for whichever limit NumberButton reports.
        numberButton.setBuyMax(10000)
                .setInventory(10000)
                .setCurrentNumber(1)
                .setOnWarnListener(new NumberButton.OnWarnListener() {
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
            public void onClick(View v) {

                ToastUtil.show("" + v.getId());

            }
        });

        ViseLog.d("" + ((ViewGroup) numberButton.getChildAt(0)).getChildCount());

        // Reaches into NumberButton's own view tree, taking child 1 of its first child as the
        // input field. If that view is not an EditText, this cast throws ClassCastException.
        EditText numEdit = (EditText) ((ViewGroup) numberButton.getChildAt(0)).getChildAt(1);

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on each change of the quantity text. The total label uses
            // numberButton.getNumber(), while totalPrice is parsed from the new text itself.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //总价
                price.setText("￥" + data.getDeptCourseVo().getPackageStatistical().getSalePriceMin() * numberButton.getNumber());

                //分期
                if (showFenqi) {
                    String value;
                    // An empty field counts as quantity 1, so parseInt always gets digits. With
                    // salePriceMin 50.0, the text "" gives totalPrice 50.0 and "4" gives 200.0.
                    if (s.toString().equals("")) {
                        value = "1";
                    } else {
                        value = s.toString();
                    }

                    totalPrice = data.getDeptCourseVo().getPackageStatistical().getSalePriceMin() * Integer.parseInt(value);

                    firstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                    monthPay.setText("￥" + FenQiUtils.getMonthPay(totalPrice, fenqiDetail.getFirstPay(), fenqiDetail.getStageNum()));
                }
                // totalFirstPay is refreshed only while the installment panel is shown; the fqzf
                // branch sets it again whenever the panel is opened.
                if (fenqiLin.getVisibility() == View.VISIBLE) {
                    totalFirstPay.setText("￥" + FenQiUtils.getFirstPay(totalPrice, fenqiDetail.getFirstPay()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return inflate;
    }

    //设置分期选中状态
    private List<DeptCoursePaySchemeVo> setSelected(List<DeptCoursePaySchemeVo> schemes, int position) {
        // Mutates the given list in place and returns that same list. Only the item at position
        // ends up selected, so position 2 of 4 leaves items 0, 1 and 3 unselected; a position
        // outside the list deselects every item.
        for (int i = 0; i < schemes.size(); i++) {
            if (i == position) {
                schemes.get(i).setSelect(true);
            } else {
                schemes.get(i).setSelect(false);
            }
        }
        return schemes;
    }


    /**
     * Each row is a radio labelled with the scheme name whose checked state is copied from
     * isSelect. Selection is therefore driven by the data that setSelected updates, not by the
     * radio's own toggling.
     */
    public class FenQiAdapter extends BaseQuickAdapter<DeptCoursePaySchemeVo, BaseViewHolder> {

        public FenQiAdapter(List<DeptCoursePaySchemeVo> data) {
            super(R.layout.layout_fenqi_radio, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptCoursePaySchemeVo item) {
            helper.setText(R.id.radio, item.getSchemeName());
            RadiusRadioButton radio = helper.getView(R.id.radio);
            radio.setChecked(item.isSelect());
        }
    }


}
