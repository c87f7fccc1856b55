/*
 * Builds a bottom-sheet popup frame that subclasses fill in. The constructor inflates a shared
 * frame and puts the layout from bindLayout inside its content container. It then calls initView,
 * initData and initListener in that order. Tapping the frame's backdrop or the mainHeigh view
 * dismisses the popup. When a subclass returns true from isNeedBackgroundHalfTransition, each show
 * call dims the host Activity to alpha 0.5, and a dismiss listener sets it back to 1.
 */
package com.talteto.cloudfactory.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talteto.cloudfactory.R;

/**
 * The subclass hooks run from this constructor, before the subclass's own constructor body and
 * field initializers, so they must not depend on state set there.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected Context context;
    private View vBgBasePicker;
    private LinearLayout llBaseContentPicker, mainHeigh;
    protected abstract void initView(View view);

    protected abstract void initData();
    protected abstract void initListener();
    protected abstract int bindLayout();



    public BasePopupWindow(final Context context) {
        super(context);
        this.context = context;

        View pickerView = View.inflate(context, R.layout.picker_base, null);
        vBgBasePicker = pickerView.findViewById(R.id.v_bg_base_picker);
        llBaseContentPicker = pickerView.findViewById(R.id.ll_base_content_picker);
        mainHeigh = pickerView.findViewById(R.id.mainHeigh);

        // bindLayout is called during construction, so it must return a fixed layout id that needs
        // no subclass fields.
        View contentView = View.inflate(context, bindLayout(), null);
        llBaseContentPicker.addView(contentView);
        setContentView(pickerView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(null);
        this.setAnimationStyle(R.style.BottomDialogWindowAnim);

        // initView receives the whole frame rather than only the inflated content, so it can look
        // up ids from either layout.
        initView(pickerView);
        initData();
        initListener();
        vBgBasePicker.setOnClickListener(this);
        mainHeigh.setOnClickListener(this);
        // The dimming flag is read only once, here, so the value isNeedBackgroundHalfTransition
        // gives at construction holds for the life of this popup.
        setBackgroundHalfTransition(isNeedBackgroundHalfTransition());
        setClippingEnabled(false);
    }

    /**
     * Setting GONE also removes mainHeigh as a tap-to-dismiss area.
     */
    public void setShow(boolean show){
        if(mainHeigh!=null)
        mainHeigh.setVisibility(show?View.VISIBLE:View.GONE);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height is fixed to the space below the anchor: on a
        // 1920-pixel-high display, with the anchor's visible bottom at 400, the popup is 1520
        // pixels high.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        if (isNeedBgHalfTrans) {
            backgroundAlpha(0.5f);
        }
    }
    public void showAtLocation(int layoutid){
        showAtLocation(LayoutInflater.from(context).inflate(layoutid,null),Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        if (isNeedBgHalfTrans) {
            backgroundAlpha(0.5f);
        }
    }
    public void showAtDown(View view){
        showAsDropDown(view);
        if (isNeedBgHalfTrans) {
            backgroundAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.mainHeigh){
            dismiss();
        }
        else if (id == R.id.v_bg_base_picker) {
            dismiss();
        }
    }
    private boolean isNeedBgHalfTrans=false;
    public boolean isNeedBackgroundHalfTransition() {
        return false;
    }

    /**
     * The restore listener is only registered when dimming is on, and a later setOnDismissListener
     * call would replace it, leaving the Activity dimmed after dismiss.
     */
    private void setBackgroundHalfTransition(boolean isNeed) {
        this.isNeedBgHalfTrans=isNeed;
        // 设置PopupWindow背景半透明
        if (isNeed) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // context must be an Activity here or the cast fails; this only runs when dimming is on.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
