/*
 * Builds groups of single-choice category buttons from CategoryEntity lists and reports the
 * selected button's id to one listener. Each add call inflates a new container, puts a preselected
 * extra button first, then one button per entity with a non-negative id, and only then attaches
 * the change listener. Button ids come straight from the entities, so the checkedId passed to the
 * listener is the chosen entity's id.
 */
package com.hcl.peipeitu.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.CategoryEntity;

import java.util.List;

public class CategoryView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    private LayoutInflater inflater;

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list must not be null, and an empty list adds nothing; each call appends a separate
     * RadioGroup, so two calls show two groups.
     */
    public void add(List<CategoryEntity> list) {
        if (list.size() > 0) {
            View category = inflater.inflate(R.layout.category_container, null);
            addView(category);
            RadioGroup group = category.findViewById(R.id.container);
            CategoryEntity entity = new CategoryEntity();
            // The leading button always has id 999999, which is what the listener receives when
            // that button is chosen again.
            entity.setId(999999);
            entity.setLabel("全部");
            RadioButton radioButton = newRadioButton(entity);
            group.addView(radioButton);
            // Checking before the listener is attached means this default selection fires no
            // callback.
            group.check(radioButton.getId());
            for (CategoryEntity item : list) {
                // Entities with negative ids are skipped; for example ids -1, 3 and 7 yield
                // buttons 3 and 7 after the leading one.
                if (item.getId() >= 0)
                    group.addView(newRadioButton(item));
            }
            group.setOnCheckedChangeListener(this);
        }
    }


    /**
     * Margins and padding are set in raw pixels, not dp, while the text size is given in sp.
     */
    private RadioButton newRadioButton(CategoryEntity item) {
        RadioButton radioButton = new RadioButton(getContext());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        radioButton.setLayoutParams(layoutParams);
        radioButton.setPadding(12, 4, 12, 4);
        radioButton.setBackgroundResource(R.drawable.selector_category_bg);
        // A transparent button drawable hides the radio circle, so only the selector background
        // marks the checked state.
        radioButton.setButtonDrawable(android.R.color.transparent);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setText(item.getLabel());
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The entity id becomes the view id, which is how checkedId identifies the category.
        radioButton.setId(item.getId());
        return radioButton;
    }

    private OnClickCategoryListener mListener;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no listener set, selection changes are dropped without any callback.
        if (mListener != null) {
            mListener.click(group, checkedId);
        }
    }

    public void setOnClickCategoryListener(OnClickCategoryListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCategoryListener {
        void click(RadioGroup group, int checkedId);
    }
}
