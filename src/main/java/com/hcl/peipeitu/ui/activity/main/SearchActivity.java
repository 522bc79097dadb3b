/*
 * Runs a search screen with two tabs, each backed by a fragment in a view pager. Tapping a tab
 * moves the pager, and every page change moves the tab bar back into step and records the page
 * index in positions. The keyboard's search action reads positions to decide whether JG or KC gets
 * the query text. The search listener is installed in initView before initViewPager assigns JG and
 * KC, which works because the listener only reads those fields when the action fires.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.ui.weight.SeachView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search)
    SeachView search;
    JGScreenFragment JG;
    KCScreenFragment KC;
    @BindView(R.id.view_pager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    /**
     * Index of the selected page, starting at 0 for the first page; only onPageSelected changes
     * it, so tab taps and swipes both reach it through the pager.
     */
    private int positions = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which sets a listener on the bound search field and
        // would otherwise hit a null.
        ButterKnife.bind(this);
        initView();
        initData();
        initViewPager();
    }

    @Override
    protected void initView() {
        // 标题 ,搜索
        initTitle("搜索");
        // Returning true consumes the search action; any other action returns false and gets the
        // editor's default handling.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // search in the fragment of the current tab
                    if (positions == 0) {
                        JG.SearchJG(v.getText().toString());
                    } else {
                        KC.SearchKC(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initViewPager() {
        // 机构 ,课程
        ArrayList<Fragment> fragments = new ArrayList<>();
        JG = JGScreenFragment.newInstance("", "1");
        KC = KCScreenFragment.newInstance("", "1");
        fragments.add(JG);
        fragments.add(KC);
        // Titles pair with fragments by index, so their order must match the list above.
        String[] mTitles = {"机构", "课程"};
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which is where positions is updated.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping.
                tabLayout.setCurrentTab(position);
                positions = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


}
