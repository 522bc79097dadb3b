/*
 * Lets the user toggle four age groups and up to eight interest labels, then posts the choices to
 * the server. onCreate binds the views, collects the eight label views in the order xq1 to xq8,
 * and requests the interest list. The reply fills and shows the labels. Taps flip entries in the
 * parallel arrays ages, interest and interestId, all indexed by position. The OK button builds the
 * request from those arrays. A success reply opens MainActivity in a cleared task.
 */
package com.hcl.peipeitu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.InterestEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.vise.xsnow.common.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestActivity extends BaseActivity {


    @BindView(R.id.checked1)
    ImageView checked1;
    @BindView(R.id.checked2)
    ImageView checked2;
    @BindView(R.id.checked3)
    ImageView checked3;
    @BindView(R.id.checked4)
    ImageView checked4;
    @BindView(R.id.xq2)
    RadiusTextView xq2;
    @BindView(R.id.xq1)
    RadiusTextView xq1;
    @BindView(R.id.xq3)
    RadiusTextView xq3;
    @BindView(R.id.xq4)
    RadiusTextView xq4;
    @BindView(R.id.xq8)
    RadiusTextView xq8;
    @BindView(R.id.xq7)
    RadiusTextView xq7;
    @BindView(R.id.xq6)
    RadiusTextView xq6;
    @BindView(R.id.xq5)
    RadiusTextView xq5;



    /**
     * Index i here matches interest[i], interestId[i] and entry i of InterestEntityList.
     */
    RadiusTextView[] textViews;

    /**
     * ages[i] true means age group i+1 is chosen; it is sent as the number i+1.
     */
    boolean[] ages = {false, false, false, false};
    boolean[] interest = {false, false, false, false, false, false, false, false};

    /**
     * -1 marks a position with no recorded id, either not selected or set while the list had no
     * entry there.
     */
    int[] interestId = {-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Empty until the list request succeeds; onSuccess then replaces it with the server list.
     */
    List<InterestEntity> InterestEntityList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {

        textViews = new RadiusTextView[]{xq1, xq2, xq3, xq4, xq5, xq6, xq7, xq8};
    }

    @Override
    protected void initData() {
        getInterest();
    }

    /**
     * Records or clears the server id for a label position. The size guard keeps a tap beyond the
     * loaded list from indexing past it; for example, with 5 entries a tap at position 6 leaves
     * interestId[6] unchanged.
     */
    private void setId(int position,boolean isAdd){
        if (position<InterestEntityList.size()) {
            interestId[position] = isAdd?InterestEntityList.get(position).getId():-1;
        }
    }

    public void getInterest(){
        // This local list shadows the ages field and always holds all four groups, so fitAge is
        // sent as [1, 2, 3, 4] whatever the user picked.
        List<Integer> ages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ages.add(i+1);
        }
        Integer[] fitAge = ages.toArray(new Integer[ages.size()]);
        Map map = new HashMap();
        map.put("fitAge", fitAge);
        EasyHttp.post("apiAppInterestController/list"+ DataUtils.getDynamicUrl())
                .upJson(GsonUtil.gson().toJson(map))
                .execute(new SimpleCallBack<List<InterestEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged; the labels keep their layout state.
                        ViseLog.e(e.getCode()+"  -  "+e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<InterestEntity> data_list) {
                        InterestEntityList = data_list;

                        // Trace with 5 entries: views 0 to 4 show labels and views 5 to 7 are
                        // hidden. Entries past the eighth are never shown.
                        for (int i = 0; i <8; i++) {
                            if (i < InterestEntityList.size()) {
                                textViews[i].setText(InterestEntityList.get(i).getLabel());
                                textViews[i].setVisibility(View.VISIBLE);
                            } else {
                                textViews[i].setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Collects the chosen ages and interest ids and posts them with the save endpoint.
     */
    public void saveInterest(){

        List<Integer> ages_list = new ArrayList<>();
        // Example: ages {true, false, true, false} gives [1, 3].
        for (int i = 0; i < ages.length; i++) {
            if (ages[i]){
                ages_list.add(i+1);
            }
        }

        Integer[] ages_str = ages_list.toArray(new Integer[ages_list.size()]);

        List<Integer> interest_list = new ArrayList<>();
        // only the first interest.length entries can be shown and selected
        for (int i = 0; i < InterestEntityList.size() && i < interest.length; i++) {
            if (interest[i]){
                // interestId supplies the server id, not the position, so the payload holds entity
                // ids.
                interest_list.add(interestId[i]);
            }
        }

        Integer[] interest_str = interest_list.toArray(new Integer[interest_list.size()]);

        // With nothing selected, both arrays are sent empty; no check stops the request.
        Map map = new HashMap();
        map.put("interestIds", interest_str);
        map.put("fitAge",ages_str);

        ViseLog.d(GsonUtil.gson().toJson(map));
        EasyHttp.post("apiAppInterestController/save"+ DataUtils.getDynamicUrl())
                .upJson(GsonUtil.gson().toJson(map))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode()+"  -  "+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {

                        // The reply arrives as a raw string and is parsed with fastjson. Only a
                        // code equal to ResponseCode.HTTP_SUCCESS counts as success.
                        ApiResultNoData resultData =  JSON.parseObject(s,ApiResultNoData.class);
                        if (resultData.getCode()==ResponseCode.HTTP_SUCCESS){
                            ToastUtil.show("选择成功，自动登录");
                            // NEW_TASK together with CLEAR_TASK removes this activity and
                            // everything under it, so Back cannot return here.
                            Intent intent = new Intent(mContext,  MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            ToastUtil.show("提交服务器失败，请重试");
                        }

                    }
                });
    }

    /**
     * One handler serves all thirteen clickable views and switches on the view id.
     */
    @OnClick({R.id.age1, R.id.age2, R.id.age3, R.id.age4, R.id.btn_ok,
            R.id.xq1, R.id.xq2, R.id.xq3, R.id.xq4, R.id.xq5, R.id.xq6, R.id.xq7, R.id.xq8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.age1:
                // Each tap flips the choice, so a second tap deselects it; the check mark follows
                // the new value.
                ages[0] = !ages[0];
                checked1.setVisibility(ages[0] ? View.VISIBLE : View.GONE);
                break;
            case R.id.age2:
                ages[1] = !ages[1];
                checked2.setVisibility(ages[1] ? View.VISIBLE : View.GONE);
                break;
            case R.id.age3:
                ages[2] = !ages[2];
                checked3.setVisibility(ages[2] ? View.VISIBLE : View.GONE);
                break;
            case R.id.age4:
                ages[3] = !ages[3];
                checked4.setVisibility(ages[3] ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_ok:
                // Sends whatever the arrays hold at this moment.
                saveInterest();
                break;
            case R.id.xq1:
                interest[0] = !interest[0];
                // The selected state marks the label as chosen, and setId then keeps interestId in
                // step with interest.
                xq1.setSelected(interest[0]);
                setId(0,interest[0]);
                break;
            case R.id.xq2:
                interest[1] = !interest[1];
                xq2.setSelected(interest[1]);
                setId(1,interest[1]);
                break;
            case R.id.xq3:
                interest[2] = !interest[2];
                xq3.setSelected(interest[2]);
                setId(2,interest[2]);
                break;
            case R.id.xq4:
                interest[3] = !interest[3];
                xq4.setSelected(interest[3]);
                setId(3,interest[3]);
                break;
            case R.id.xq5:
                interest[4] = !interest[4];
                xq5.setSelected(interest[4]);
                setId(4,interest[4]);
                break;
            case R.id.xq6:
                interest[5] = !interest[5];
                xq6.setSelected(interest[5]);
                setId(5,interest[5]);
                break;
            case R.id.xq7:
                interest[6] = !interest[6];
                xq7.setSelected(interest[6]);
                setId(6,interest[6]);
                break;
            case R.id.xq8:
                interest[7] = !interest[7];
                xq8.setSelected(interest[7]);
                setId(7,interest[7]);
                break;
        }
    }

}
