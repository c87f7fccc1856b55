/*
 * Lets the user pick a category from a two-column list in a full-height popup that slides in from
 * the right. setTypeList loads the items and preselects the first. Tapping an item makes it the
 * only checked one and the current typeBean. Items whose parentId is 0 act as top-level choices:
 * tapping or confirming one shows its name in the header and reports its id and name to
 * onTypeListener, leaving the popup open. Confirming any other item hands it and the header text
 * to onEnsureListener and closes the popup.
 */
package com.talteto.cloudfactory.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class TypeListPopWindow extends BasePopupWindow {
    private TextView tv_type;
    private RecyclerView recyclerView;
    private SuperButton sp_cancel, sp_ensure;
    private SlimAdapter slimAdapter;
    private TypeBean typeBean;
    private ImageView img_type;
    private onEnsureListener onEnsureListener;
    private onTypeListener onTypeListener;

    public TypeListPopWindow(Context context) {
        super(context);
        // These calls run after the base constructor, so they replace its WRAP_CONTENT height and
        // bottom animation.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.RightWindowAnim);
        setOutsideTouchable(true);
    }

    @Override
    protected void initView(View view) {
        tv_type = view.findViewById(R.id.tv_type_name);
        sp_cancel = view.findViewById(R.id.sp_type_cancel);
        sp_ensure = view.findViewById(R.id.sp_type_ensure);
        img_type = view.findViewById(R.id.icon_type_name);
        recyclerView = view.findViewById(R.id.recycle_type_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        slimAdapter = SlimAdapter.create().register(R.layout.item_type_bean, new SlimInjector<TypeBean>() {
            @Override
            public void onInject(TypeBean data, IViewInjector injector) {
                RadioButton button = injector.findViewById(R.id.sp_type);
                button.setText(data.getCategoryName());
                button.setChecked(data.isCheck());
                button.setOnClickListener(v -> {
                    typeBean = data;
                    // The checked flags are rebuilt before the header changes, so the list always
                    // shows a single checked item.
                    slimAdapter.updateData(clearAllData(data));
                    if (data.getParentId() == 0) {
                        if (onTypeListener != null) {
                            onTypeListener.onClick(data.getId(), data.getCategoryName());
                        }
                        setTypeData(data.getCategoryName());
                    }

                });
            }
        }).attachTo(recyclerView).updateData(new ArrayList());
    }

    /**
     * Unchecks every item the adapter holds and checks those equal to bean, changing those items
     * in place. The returned list is what updateData redraws.
     */
    private List<TypeBean> clearAllData(TypeBean bean) {
        List<TypeBean> list = new ArrayList<>();
        for (TypeBean typeBean : (List<TypeBean>) slimAdapter.getData()) {
            typeBean.setCheck(false);
            if (typeBean.equals(bean))
                typeBean.setCheck(true);
            list.add(typeBean);
        }
        return list;
    }


    /**
     * A disabled header no longer fires its click listener, so the user cannot clear the header
     * choice.
     */
    public void setTypeEnable() {
        tv_type.setEnabled(false);
    }

    public void setTypeData(String data) {
        tv_type.setText(data);
        // The icon becomes visible whenever header text is set, and only a tap on the header hides
        // it again.
        img_type.setVisibility(View.VISIBLE);
    }

    /**
     * The items passed in are reused as they are, and their check flags are overwritten.
     */
    public void setTypeList(List<TypeBean> list) {
        List<TypeBean> typeList = new ArrayList<>();
        typeBean = null;
        for (int i = 0; i < list.size(); i++) {
            // The first item becomes the selection and the only checked one. An empty list leaves
            // nothing chosen, not the choice from the list before.
            typeBean = list.get(0);
            TypeBean bean = list.get(i);
            bean.setCheck(i == 0);
            typeList.add(bean);
        }
        slimAdapter.updateData(typeList);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        sp_cancel.setOnClickListener(v -> {
            dismiss();
        });
        sp_ensure.setOnClickListener(v -> {
            // With no onEnsureListener, or nothing chosen yet, the ensure button does nothing.
            if (onEnsureListener == null || typeBean == null) {
                return;
            }

            // Confirming a top-level item only updates the header, the same as tapping it; the
            // user must then pick a child item to move on.
            if (typeBean.getParentId() == 0) {
                if (onTypeListener != null) {
                    onTypeListener.onClick(typeBean.getId(), typeBean.getCategoryName());
                }
                setTypeData(typeBean.getCategoryName());
                return;
            }
            // The header text is whatever a top-level choice or setTypeData last set, or empty
            // after a reset.
            onEnsureListener.toNext(typeBean, tv_type.getText().toString());
            dismiss();

        });

        // Tapping the header resets it and reports id 0 with an empty name, which stands for no
        // top-level choice.
        tv_type.setOnClickListener(v -> {
            img_type.setVisibility(View.INVISIBLE);
            tv_type.setText("");
            if (onTypeListener != null) {
                onTypeListener.onClick(0, "");
            }
        });
    }


    public void setOnEnsureListener(TypeListPopWindow.onEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    public void setOnTypeListener(TypeListPopWindow.onTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    public interface onEnsureListener {
        void toNext(TypeBean typeBean, String name);
    }

    public interface onTypeListener {
        void onClick(int id, String name);
    }

    @Override
    protected int bindLayout() {
        return R.layout.popwindow_type_list;
    }

    @Override
    public boolean isNeedBackgroundHalfTransition() {
        return true;
    }

}
