/*
 * Shows one news article whose id comes from the Intent extras. initData posts that id to the info
 * endpoint; on success it fills the title, time and view count and renders the HTML body, with
 * images loaded through GlideImageGetter and made tappable. It also sets the title bar's favourite
 * icon from the collect type. Tapping the icon posts to collectNewsSave and redraws the icon from
 * the returned integer. Request errors are only logged.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.NewsEntity;
import com.hcl.peipeitu.ui.weight.GlideImageGetter;
import com.hcl.peipeitu.ui.weight.htmlText.LinkMovementMethodExt;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailActivity extends BaseActivity {

  @BindView(R.id.name)
  TextView     name;
  @BindView(R.id.time)
  TextView     time;
  @BindView(R.id.read_count)
  TextView     readCount;
  @BindView(R.id.content)
  HtmlTextView content;
  private int id;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_detail);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override
  protected void initView() {
    initTitle("资讯详情");

    // requireNonNull throws if the activity was started without extras; a missing "id" key gives
    // 0.
    id = Objects.requireNonNull(getIntent().getExtras()).getInt("id");
  }

  @Override
  protected void initData() {
    // The id is sent as a string field in the JSON body, and the path gets the suffix from
    // DataUtils.getDynamicUrl.
    EasyHttp.post("apiNewsController/info" + DataUtils.getDynamicUrl())
            .upJson(JsonUtil.getJson("id", "" + id))
            .execute(new SimpleCallBack<NewsEntity>() {
              @Override
              public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
              }

              @Override
              public void onSuccess(NewsEntity news) {
                // 收藏布局
                titleBar.setRightTextDrawable(news.getCollectType() == 0 ?
                        R.drawable.ic_zhuye_weishouchang : R.drawable.ic_zhuye_yishouchang);
                // The click listener is set only after a successful load, so collect cannot run
                // before the icon shows the current state.
                titleBar.setOnRightTextClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // 收藏
                    collect();
                  }
                });

                name.setText(news.getTitle());
                time.setText(news.getCreateTime());
                // Concatenating with "" yields a String, so setText uses its CharSequence overload
                // and not the one that takes a resource id.
                readCount.setText("" + news.getViews());

                // 获得Html代码
                content.setText(Html.fromHtml(news.getContent(),
                          new GlideImageGetter(content, mContext), null));
                // 可以在TextView内部解析图片的点击事件
                content.setMovementMethod(LinkMovementMethodExt.getInstance(ImageSpan.class,
                          new LinkMovementMethodExt.ClickImgListener() {
                            @Override
                            public void clickImg(String url) {
                              ViseLog.d("url" + url);
                            }
                          }
                  ));

              }
            });
  }

  /**
   * 收藏
   */
  private void collect() {
    EasyHttp.post("apiNewsController/collectNewsSave" + DataUtils.getDynamicUrl())
            .upJson(JsonUtil.getJson("id", "" + id))
            .execute(new SimpleCallBack<Integer>() {
              @Override
              public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
              }

              @Override
              public void onSuccess(Integer type) {
                // Same mapping as on load: 0 shows the not-favourited icon, any other value the
                // favourited one.
                titleBar.setRightTextDrawable(
                        type == 0 ? R.drawable.ic_zhuye_weishouchang : R.drawable.ic_zhuye_yishouchang);
              }
            });
  }
}
