/*
 * Binding for the top-up center screen. The constructor looks up the product RecyclerView and
 * three tabs, each made of a container, a label and an indicator view. It also looks up the two
 * images and the text views for name, phone, remaining time and card figures. setVariable binds
 * nothing and reports true for every id, so any listener or text on these views is set outside
 * this class.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;

// activity_topup_center 的绑定类 (手写)
public class ActivityTopupCenterBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Tab n is made up of llTopupTabN, llTopupTabNText and llTopupTabNRect; keep the three sets in
     * step when adding or removing a tab.
     */
    public final LinearLayout llTopupTab1, llTopupTab2, llTopupTab3;
    public final TextView llTopupTab1Text, llTopupTab2Text, llTopupTab3Text;
    public final View llTopupTab1Rect, llTopupTab2Rect, llTopupTab3Rect;
    public final ImageView ivMineTopup, cvUserPhoto;
    public final TextView tvUserName, tvPhone, tvTimeRem, tvDurationCard, tvFreeTime, tvPeriodCard;

    /**
     * Each id is looked up once, here; an id missing from the inflated layout leaves its field
     * null for the lifetime of the binding.
     */
    public ActivityTopupCenterBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
        llTopupTab1 = root.findViewById(R.id.llTopupTab1);
        llTopupTab2 = root.findViewById(R.id.llTopupTab2);
        llTopupTab3 = root.findViewById(R.id.llTopupTab3);
        llTopupTab1Text = root.findViewById(R.id.llTopupTab1Text);
        llTopupTab2Text = root.findViewById(R.id.llTopupTab2Text);
        llTopupTab3Text = root.findViewById(R.id.llTopupTab3Text);
        llTopupTab1Rect = root.findViewById(R.id.llTopupTab1Rect);
        llTopupTab2Rect = root.findViewById(R.id.llTopupTab2Rect);
        llTopupTab3Rect = root.findViewById(R.id.llTopupTab3Rect);
        ivMineTopup = root.findViewById(R.id.ivMineTopup);
        cvUserPhoto = root.findViewById(R.id.cvUserPhoto);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvTimeRem = root.findViewById(R.id.tvTimeRem);
        tvDurationCard = root.findViewById(R.id.tvDurationCard);
        tvFreeTime = root.findViewById(R.id.tvFreeTime);
        tvPeriodCard = root.findViewById(R.id.tvPeriodCard);
    }

    /**
     * Accepts any id and value without reading them, so passing a ViewModel has no effect on this
     * screen.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // 布局未绑定 ViewModel 的命令
        return true;
    }
}
