/*
 * Supplies the drop-down filter menu: one tab per title, and getView builds a new panel for tabs 0
 * to 2. Tab 0 is a two-level recycler over the entity list, tab 1 a two-entry list and tab 2 a
 * four-entry list. Each panel's click handler reports the pick through onFilterDone, which
 * forwards tab position, label and id to the listener given at construction. The tab 0 handler
 * first writes the chosen label into the shared FilterUrl singleton. The other create methods
 * build panels from generated sample strings, and some write FilterUrl the same way.
 */
package com.hcl.peipeitu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hcl.mylibrary.adapter.MenuAdapter;
import com.hcl.mylibrary.adapter.SimpleTextAdapter;
import com.hcl.mylibrary.interfaces.OnFilterDoneListener;
import com.hcl.mylibrary.interfaces.OnFilterItemClickListener;
import com.hcl.mylibrary.typeview.DoubleListView;
import com.hcl.mylibrary.typeview.SingleGridView;
import com.hcl.mylibrary.typeview.SingleListView;
import com.hcl.mylibrary.util.CommonUtil;
import com.hcl.mylibrary.util.UIUtil;
import com.hcl.mylibrary.view.FilterCheckedTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.data.FilterType;
import com.hcl.peipeitu.config.data.FilterUrl;
import com.hcl.peipeitu.model.entity.DropDownMenuEntity;
import com.hcl.peipeitu.model.entity.DropMenuEntity;
import com.hcl.peipeitu.ui.weight.DoubleRecyclerView;
import com.hcl.peipeitu.ui.weight.betterDoubleGrid.BetterDoubleGridView;
import com.hcl.peipeitu.ui.weight.doubleGrid.DoubleGridView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    /**
     * Its length sets the tab count, and getMenuTitle indexes it directly, so a position past its
     * end throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Handed unchanged to DoubleRecyclerView for tab 0.
     */
    private List<DropMenuEntity> entity;
    /**
     * Stays false unless the five-argument constructor sets it; only createSingleListView reads
     * it, to choose the initial selection index.
     */
    private boolean distance = false;
    /**
     * Leaves distance false, so the tab 1 list is given selection index -1.
     */
    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener,List<DropMenuEntity> entity) {
        this.mContext = mContext;
        this.titles = titles;
        this.onFilterDoneListener= onFilterDoneListener;
        this.entity = entity;
    }

    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener,List<DropMenuEntity> entity,boolean distance) {
        this.mContext = mContext;
        this.titles = titles;
        this.onFilterDoneListener= onFilterDoneListener;
        this.entity = entity;
        this.distance = distance;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every tab gets the same margin: UIUtil.dp applied to 0.
        return UIUtil.dp(mContext, 0);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // For positions 0 to 2 this lookup is overwritten by a newly built panel on every call;
        // for any other position the existing child is returned, or null when the container has no
        // child at that index.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createDoubleRecyclerView();
                break;
            case 1:
                view = createSingleListView();
                break;
            case 2:
                view = createSingleListView2();
                break;

        }
        return view;
    }

    private View createDoubleRecyclerView() {
        final DoubleRecyclerView recyclerView = new DoubleRecyclerView(mContext,null, entity);
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DropMenuEntity.ChildrenBeanX.ChildrenBean item) {
                // The leaf label goes into FilterUrl as both doubleRecyclerRight and
                // positionTitle, with position 0, before the listener runs, so code reading
                // FilterUrl from the callback already sees the new values.
                FilterUrl.instance().doubleRecyclerRight =item.getLabel();
                FilterUrl.instance().position = 0;
                FilterUrl.instance().positionTitle =item.getLabel();
                onFilterDone(0, item.getLabel(), item.getId());
            }
        });
        return recyclerView;
    }
    /**
     * 自定义 两个listView
     */
    private View createDoubleListView() {
        // Left items are FilterType entries whose child list feeds the right column; picking a
        // left item without children ends the filter at once, while one with children waits for a
        // right-side pick.
        DoubleListView<FilterType, String> mDoubleListView = new DoubleListView<FilterType, String>(this.mContext)
               .leftAdapter(new SimpleTextAdapter<FilterType>(null, this.mContext) {
                    @Override
                    public String provideText(FilterType filterType) {
                        return filterType.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        filterCheckedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<String>(null, this.mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        filterCheckedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        filterCheckedTextView.setBackgroundResource(android.R.color.white);
                    }

                    @Override
                    public String provideText(String o) {
                        return o;
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, String>() {
                    @Override
                    public List<String> provideRightList(FilterType item, int position) {
                        List<String> data = item.child;
                        // A left item with no children counts as a final choice: FilterUrl gets an
                        // empty right value and the listener is told tab 0 with id 0, and the
                        // empty list is still returned to the view.
                        if (CommonUtil.isEmpty(data)) {
                            FilterUrl.instance().doubleListLeft = item.desc;
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 0;
                            FilterUrl.instance().positionTitle =item.desc;
                            onFilterDone(0, item.desc, 0);
                        }

                        return data;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, String>() {
                    @Override
                    public void onRightItemClick(FilterType leftItem, String rightItem) {
                        FilterUrl.instance().doubleListLeft = leftItem.desc;
                        FilterUrl.instance().doubleListRight = rightItem;
                        FilterUrl.instance().position = 0;
                        FilterUrl.instance().positionTitle =rightItem;
                        // The left description is passed to the listener as the title, while
                        // FilterUrl.positionTitle gets the right item.
                        onFilterDone(0, leftItem.desc, 0);
                    }
                });
        // Sample data: "10" has no children, "11" has 13 children "110" to "1112" (i runs 0 to
        // 12), and "12" has 3 children "120" to "122".
        List<FilterType> data = new ArrayList<>();

        FilterType one = new FilterType();
        one.desc = "10";
        data.add(one);

        FilterType two = new FilterType();
        two.desc = "11";
        List<String> childTwo = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            childTwo.add("11" + i);
        }
        two.child = childTwo;
        data.add(two);

        FilterType three = new FilterType();
        three.desc = "12";
        List<String> childThree = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            childThree.add("12" + i);
        }
        three.child = childThree;
        data.add(three);

        // Selects left index 1, the "11" entry, and fills the right column with its children using
        // -1 as the right selection, so both columns start in step.
        mDoubleListView.setLeftList(data, 1);
        mDoubleListView.setRightList(two.child,-1);
        mDoubleListView.getLeftListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.b_c_fafafa));
        return mDoubleListView;
    }
    /**
     * 距离/销量优先
     */
    private View createSingleListView() {
        // Ids 1 and 2 become the urlValue passed to onFilterDone when the entry is tapped.
        List<DropDownMenuEntity> dropDownMenuEntities = new ArrayList<>();
        dropDownMenuEntities.add(new DropDownMenuEntity(1,"距离"));
        dropDownMenuEntities.add(new DropDownMenuEntity(2,"销量优先"));

        SingleListView<DropDownMenuEntity> singleListView = new SingleListView<DropDownMenuEntity>(this.mContext)
                .adapter(new SimpleTextAdapter<DropDownMenuEntity>(null, this.mContext) {
                    @Override
                    public String provideText(DropDownMenuEntity dropDownMenuEntity) {
                        return dropDownMenuEntity.getText();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        int sidePadding = UIUtil.dp(mContext, 15);
                        filterCheckedTextView.setPadding(sidePadding, sidePadding, 0, sidePadding);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<DropDownMenuEntity>() {
                    @Override
                    public void onItemClick(DropDownMenuEntity item) {
                        // Reports tab 1 directly; unlike tab 0, this handler leaves FilterUrl
                        // untouched.
                        onFilterDone(1, item.getText(), item.getId());
                    }
                });
        // Index 0 preselects the first entry when distance was set; otherwise -1 is passed, the
        // same value the tab 2 list uses.
        singleListView.setList(dropDownMenuEntities, distance ?0:-1);
        return singleListView;
    }

    /**
     * 年龄段
     */
    private View createSingleListView2() {
        // Ids 1 to 4 become the urlValue for tab 2.
        List<DropDownMenuEntity> dropDownMenuEntities = new ArrayList<>();
        dropDownMenuEntities.add(new DropDownMenuEntity(1,"婴幼儿0~5"));
        dropDownMenuEntities.add(new DropDownMenuEntity(2,"小学生6~12"));
        dropDownMenuEntities.add(new DropDownMenuEntity(3,"初高中13~18"));
        dropDownMenuEntities.add(new DropDownMenuEntity(4,"成人18以上"));

        // Built with separate calls instead of the chained form in createSingleListView, in the
        // same order: adapter, click handler, then list.
        SingleListView<DropDownMenuEntity> singleListView = new SingleListView<DropDownMenuEntity>(this.mContext);
        singleListView.adapter( new SimpleTextAdapter<DropDownMenuEntity>(null, this.mContext) {
                    @Override
                    public String provideText(DropDownMenuEntity dropDownMenuEntity) {
                        return dropDownMenuEntity.getText();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        int sidePadding = UIUtil.dp(mContext, 15);
                        filterCheckedTextView.setPadding(sidePadding, sidePadding, 0, sidePadding);
                    }
                });
        singleListView.onItemClick(new OnFilterItemClickListener<DropDownMenuEntity>() {
            @Override
            public void onItemClick(DropDownMenuEntity item) {
                onFilterDone(2, item.getText(), item.getId());
            }
        });
        singleListView.setList(dropDownMenuEntities, -1);
        return singleListView;
    }

    /**
     * Grid of the strings "20" to "38", 19 cells since the loop stops before 39; a tap stores the
     * string in FilterUrl.singleGridPosition with position 2, then reports it to the listener as
     * tab 0 with id 0.
     */
    private View createSingleGridView() {

        SingleGridView<String> singleGridView = new SingleGridView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        filterCheckedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                        filterCheckedTextView.setGravity(Gravity.CENTER);
                        filterCheckedTextView.setBackgroundResource(R.drawable.selector_filter_grid);
                    }

                    @Override
                    public String provideText(String s) {
                        return s;
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleGridPosition = item;
                        FilterUrl.instance().position = 2;
                        FilterUrl.instance().positionTitle =item;
                        onFilterDone(0, item, 0);
                    }
                });
        List<String> data = new ArrayList<>();
        for (int i = 20; i < 39; i++) {
            data.add(String.valueOf(i));
        }

        singleGridView.setList(data, -1);
        return singleGridView;
    }
    /**
     * Two lists of ten generated labels, "3top0" to "3top9" and "3bottom0" to "3bottom9", go into
     * the builder; the listener field is handed over as it is, so this grid's results do not pass
     * through onFilterDone and its null check.
     */
    private View createBetterDoubleGrid() {
        List<String> top = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            top.add("3top" + i);
        }

        List<String> bottom = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottom.add("3bottom" + i);
        }
        return new BetterDoubleGridView(mContext)
                .setmTopGridData(top)
                .setmBottomGridList(bottom)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build();

    }

    /**
     * Same data as createBetterDoubleGrid, set through plain setters on DoubleGridView, with the
     * listener again passed without the null check.
     */
    private View createDoubleGrid() {
        DoubleGridView doubleGridView = new DoubleGridView(mContext);
        doubleGridView.setOnFilterDoneListener(onFilterDoneListener);

        List<String> top = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            top.add("3top" + i);
        }
        doubleGridView.setTopGridData(top);
        List<String> bottom = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottom.add("3bottom" + i);
        }
        doubleGridView.setBottomGridList(bottom);
        return doubleGridView;
    }

    /**
     * The panels that report through here do nothing on a pick when the listener is null, rather
     * than throwing.
     */
    private void onFilterDone(int position, String positionTitle, int urlValue) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, positionTitle, urlValue);
        }
    }

    /**
     * Callback type that DoubleRecyclerView accepts; it hands over the chosen second-level
     * ChildrenBean, whose label and id become the tab 0 result.
     */
    public interface OnItemClickListener {
        void onItemClick(DropMenuEntity.ChildrenBeanX.ChildrenBean item);
    }
}
