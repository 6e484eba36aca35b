/*
 * Binding for the cloud game detail screen. The constructor looks up six views by id under root.
 * setVariable connects the back view to the ViewModel's back command when it is given the
 * viewModel id.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;

// activity_cloud_game_detail 的绑定 (手写)
public class ActivityCloudGameDetailBinding extends ViewDataBinding {
    public final TextView tvBack;
    public final TextView tvGameName;
    public final TextView tvPrice;
    public final TextView tvIntroduction;
    public final Button btnBuy;
    public final Button btnStart;

    /**
     * findViewById returns null for an id that is not under root, and that null then stays in the
     * final field.
     */
    public ActivityCloudGameDetailBinding(View root) {
        super(root);
        tvBack = root.findViewById(R.id.tv_back);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvPrice = root.findViewById(R.id.tv_price);
        tvIntroduction = root.findViewById(R.id.tv_introduction);
        btnBuy = root.findViewById(R.id.btn_buy);
        btnStart = root.findViewById(R.id.btn_start);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other variable ids are ignored but still return true, reporting them as handled.
        if (variableId == BR.viewModel) {
            CloudGameDetailViewModel viewModel = (CloudGameDetailViewModel) value;
            // The listener captures this viewModel; binding another one replaces the listener.
            // Both buttons get no listener here.
            tvBack.setOnClickListener(v -> viewModel.backOnClickCommand.execute());
        }
        return true;
    }
}
