/*
 * Shows a two-pane picker for a three-level menu. The left list holds the top-level entries, and
 * the right list holds the second-level entries of the selected one, with each of those rows
 * embedding a four-column grid of its own children. Selection is stored as flags on the entity
 * objects, so selecting means clearing flags across the tree, setting one and handing the same
 * list back to the adapter. Picks go to the DropMenuAdapter listener, either as the tapped grid
 * item or, for a top-level entry, as a new ChildrenBean carrying that entry's id and label.
 */
package com.hcl.peipeitu.ui.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.DropMenuEntity;
import com.hcl.peipeitu.ui.adapter.DropMenuAdapter;
import com.hcl.peipeitu.utils.ListUtil;

import java.util.List;

/**
 * Only the constructor that takes a list calls init. The other constructors inflate nothing and
 * leave both lists and both adapters null.
 */
public class DoubleRecyclerView extends LinearLayout {
    RecyclerView left;
    RecyclerView right;
    private List<DropMenuEntity> entity;
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    DropMenuAdapter.OnItemClickListener onItemClickListener;

    public DoubleRecyclerView(Context context) {
        this(context,null);
    }
    public DoubleRecyclerView(Context context, AttributeSet attrs, List<DropMenuEntity> entity) {
        super(context, attrs);
        this.entity=entity;
        init(context,entity);
    }
    public DoubleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * With a null list the layout is still inflated, but no adapters are created or attached.
     */
    private void init(Context context, final List<DropMenuEntity> entity){
        setOrientation(VERTICAL);
        inflate(context, R.layout.merge_filter_double_recycler, this);
        left= findViewById(R.id.left);
        right=findViewById(R.id.right);

        if(entity==null)return;
        // The first entry starts selected, which matches the right list: it starts with that
        // entry's children, or null data when the list is empty.
        if(entity.size()>0)entity.get(0).setSelected(true);
        // Each grandchild records the index of its parent within its top-level entry's children.
        // setRightSelected uses it as parentPosition, so a grandchild under the second child gets 1.
        for (int i=0;i<entity.size();i++) {
            if (entity.get(i).getChildren() != null) {
                for (int j = 0; j < entity.get(i).getChildren().size(); j++) {
                    if (entity.get(i).getChildren().get(j).getChildren() != null) {
                        for (int k = 0; k < entity.get(i).getChildren().get(j).getChildren().size(); k++) {
                            entity.get(i).getChildren().get(j).getChildren().get(k).setParentPosition(j);
                        }
                    }
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        left.setLayoutManager(linearLayoutManager);
        leftAdapter = new LeftAdapter(entity);
        rightAdapter = new RightAdapter(entity.size() > 0 ? entity.get(0).getChildren() : null);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unselected entry moves the selection there and swaps the right list
                // to its children. It calls the listener only when ListUtil.isEmpty reports those
                // children empty. Tapping the entry that is already selected always reports it,
                // again as a ChildrenBean built from its id and label.
                if (!leftAdapter.getData().get(position).isSelected()) {
                    // setSelected changes the flags in place and returns the same list, which
                    // setNewData then redraws.
                    leftAdapter.setNewData(setSelected(leftAdapter.getData(), position));
                    rightAdapter.setNewData(entity.get(position).getChildren());
                    if (ListUtil.isEmpty(entity.get(position).getChildren())) {
                        //当前分类下没有二级分类直接返回
                        if (onItemClickListener != null) {
                            DropMenuEntity.ChildrenBeanX.ChildrenBean childrenBean = new DropMenuEntity.ChildrenBeanX.ChildrenBean();
                            childrenBean.setId(leftAdapter.getData().get(position).getId());
                            childrenBean.setLabel(leftAdapter.getData().get(position).getLabel());
                            onItemClickListener.onItemClick(childrenBean);
                        }
                    }
                }else {
                    if (onItemClickListener != null) {
                        DropMenuEntity.ChildrenBeanX.ChildrenBean childrenBean = new DropMenuEntity.ChildrenBeanX.ChildrenBean();
                        childrenBean.setId(leftAdapter.getData().get(position).getId());
                        childrenBean.setLabel(leftAdapter.getData().get(position).getLabel());
                        onItemClickListener.onItemClick(childrenBean);
                    }
                }

            }
        });
        left.setHasFixedSize(true);
        left.setNestedScrollingEnabled(false);
        left.setAdapter(leftAdapter);

        right.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        right.setHasFixedSize(true);
        right.setNestedScrollingEnabled(false);
        right.setAdapter(rightAdapter);

    }

    public void setOnItemClickListener(DropMenuAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears the flag of every top-level entry and every grandchild, then selects only
     * data[position]; second-level flags are left alone. For position 2 in a list of 5, entries 0,
     * 1, 3 and 4 end unselected. An index outside the list throws from List.get.
     */
    public List<DropMenuEntity> setSelected (List<DropMenuEntity> data, int position){
        for (DropMenuEntity dropMenuEntity:data) {
            dropMenuEntity.setSelected(false);
            if(dropMenuEntity.getChildren()!=null){
                for (DropMenuEntity.ChildrenBeanX children:dropMenuEntity.getChildren()
                        ) {
                    if (children.getChildren()!=null){
                        for (DropMenuEntity.ChildrenBeanX.ChildrenBean grandson:children.getChildren()
                                ) {
                            grandson.setSelected(false);
                        }
                    }
                }
            }
        }
        data.get(position).setSelected(true);
        return  data;
    }

    /**
     * Only grandchild flags are cleared. parentPosition indexes data and position indexes that
     * child's children. Null data is returned as is.
     */
    public List<DropMenuEntity.ChildrenBeanX> setRightSelected (List<DropMenuEntity.ChildrenBeanX> data, int parentPosition ,int position){
        if (data!=null){
            for (DropMenuEntity.ChildrenBeanX children:data) {
                if (children.getChildren()!=null){
                    for (DropMenuEntity.ChildrenBeanX.ChildrenBean grandson:children.getChildren()
                            ) {
                        grandson.setSelected(false);
                    }
                }
            }
            // Throws if the child at parentPosition has no children list or if either index is out
            // of range. For example, parentPosition 1 and position 2 select the third grandchild
            // of the second child.
            data.get(parentPosition).getChildren().get(position).setSelected(true);
        }
        return  data;
    }

    public class LeftAdapter extends BaseQuickAdapter<DropMenuEntity, BaseViewHolder> {
        public LeftAdapter(List<DropMenuEntity> data) {
            super(R.layout.item_screen_left,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DropMenuEntity item) {
            RadiusTextView text = helper.getView(R.id.text);
            text.setText(item.getLabel());
            text.setSelected(item.isSelected());
        }
    }
    /**
     * Each second-level row hosts its own RecyclerView, and a fresh four-column grid adapter is
     * built on every bind. A flag change therefore shows only once the row is rebound.
     */
    public class RightAdapter extends BaseQuickAdapter<DropMenuEntity.ChildrenBeanX, BaseViewHolder> {
        public RightAdapter(List<DropMenuEntity.ChildrenBeanX> data) {
            super(R.layout.item_screen_right,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DropMenuEntity.ChildrenBeanX item) {
            RecyclerView rightRecycler=helper.getView(R.id.right_recycler);
            rightRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
            RightThirdAdapter rightThirdAdapter = new RightThirdAdapter(getData().get(helper.getLayoutPosition()).getChildren());
            // Every row gets a header showing its label above the grid, except a row whose label
            // equals the literal in this check.
            if(!"全部".equals(getData().get(helper.getLayoutPosition()).getLabel())){
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_screen, (ViewGroup) rightRecycler.getParent(),false);
                SuperTextView header = (SuperTextView) headerView;
                header.setLeftString(getData().get(helper.getLayoutPosition()).getLabel());
                rightThirdAdapter.addHeaderView(header);
            }
            rightThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes this grid's data, while the clicked grandchild's
                    // parentPosition names its row. Grandchild flags are cleared across every row,
                    // and setNewData rebinds all rows so both the old and the new selection
                    // redraw.
                    List<DropMenuEntity.ChildrenBeanX> rightEntity = setRightSelected(rightAdapter.getData(),rightThirdAdapter.getData().get(position).getParentPosition(),position);
                    rightAdapter.setNewData(rightEntity);
                    if (onItemClickListener != null) {
                        // The listener receives the grandchild object itself, which is now flagged
                        // selected.
                        onItemClickListener.onItemClick(rightThirdAdapter.getItem(position));
                    }
                }
            });

            rightRecycler.setHasFixedSize(true);
            rightRecycler.setNestedScrollingEnabled(false);
            rightRecycler.setAdapter(rightThirdAdapter);

        }
    }
    /**
     * Grid of third-level items. The tap is registered on the text as a child click, which is why
     * RightAdapter listens with setOnItemChildClickListener and not an item click listener.
     */
    public class RightThirdAdapter extends BaseQuickAdapter<DropMenuEntity.ChildrenBeanX.ChildrenBean, BaseViewHolder> {


        public RightThirdAdapter(List<DropMenuEntity.ChildrenBeanX.ChildrenBean> data) {
            super(R.layout.item_screen_right_third,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DropMenuEntity.ChildrenBeanX.ChildrenBean item) {

                helper.setText(R.id.text, item.getLabel())
                        .addOnClickListener(R.id.text);
                RadiusTextView text = helper.getView(R.id.text);
                // The item's selected flag sets the text's selected state, so a rebind after
                // setRightSelected highlights only the chosen item.
                text.setSelected(item.isSelected());

        }

    }



}
