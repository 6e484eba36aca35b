/*
 * Binding for the game detail screen. The constructor looks up seven views by id. setVariable
 * routes taps on the back and share views to the ViewModel's commands when it is given the
 * viewModel id.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;

// activity_game_detail 的绑定类 (手写)
public class ActivityGameDetailBinding extends ViewDataBinding {
    public final TextView tvBack;
    public final TextView tvShare;
    public final TextView tvGameName;
    public final TextView tvGamePrice;
    public final TextView tvGameIntroduction;
    public final Button btnGameMain;
    public final Button btnReserve;

    public ActivityGameDetailBinding(View root) {
        super(root);
        tvBack = root.findViewById(R.id.tv_back);
        tvShare = root.findViewById(R.id.tv_share);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvGamePrice = root.findViewById(R.id.tv_game_price);
        tvGameIntroduction = root.findViewById(R.id.tv_game_introduction);
        btnGameMain = root.findViewById(R.id.btn_game_main);
        btnReserve = root.findViewById(R.id.btn_reserve);
    }

    /**
     * Returns true for every id, including ones it does nothing with.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // A value of another type under the viewModel id fails the cast with ClassCastException.
        if (variableId == BR.viewModel) {
            GameDetailViewModel vm = (GameDetailViewModel) value;
            // Both listeners capture vm, so binding a new ViewModel replaces both. btnGameMain and
            // btnReserve get no listener in this class.
            tvBack.setOnClickListener(v -> vm.backOnClickCommand.execute());
            tvShare.setOnClickListener(v -> vm.shareOnClickCommand.execute());
        }
        return true;
    }
}
