/*
 * Shows a dialog with a red-packet picture that switches between an open and a closed image, plus
 * a next button and a close button. onCreateView inflates the layout, binds the picture and
 * applies the stored open flag through init. Both buttons share one listener that routes by view
 * id to the caller's ClickListenerInterface. The dialog never dismisses itself, so closing is left
 * to the caller's doClose.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;

public class HonbaoDialog extends BaseDialog<HonbaoDialog> {
    private Context context;
    ImageView honbao;
    private boolean isOpen = false;
    private ClickListenerInterface clickListenerInterface;

    public HonbaoDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the flag and swaps the background picture. honbao must already be bound, which
     * onCreateView does before it calls this with the stored flag.
     */
    public void init(boolean open) {
        this.isOpen = open;
        if (this.isOpen) {
            honbao.setBackgroundResource(R.mipmap.ic_honbao_open);
        } else {
            honbao.setBackgroundResource(R.mipmap.ic_honbao_close);
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_honbao, null);
        TextView next = view.findViewById(R.id.next_honbao);
        ImageView close = view.findViewById(R.id.close_honbao);
        honbao = view.findViewById(R.id.honbao);
        init(isOpen);
        next.setOnClickListener(new clickListener());
        close.setOnClickListener(new clickListener());
        return view;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doClose();

    }

    /**
     * setClicklistener must have been called before either button is tapped, because the callback
     * is used without a null check. Taps on any id other than the two buttons are ignored.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_honbao:
                    clickListenerInterface.doClose();
                    break;
                case R.id.next_honbao:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }
}
