/*
 * Holds the image view and text views of one game list item. Each view is looked up once by id
 * from the inflated root, so callers fill them through these fields without searching again.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

// item_steamgame1 的绑定类
public class ItemSteamgame1Binding extends ViewDataBinding {
    public final ImageView ivImage;
    public final TextView tvGameName, tvGameTab1, tvGamePrice, tvGamePriceOld, tvGameDiscount, tvGameScore, tvGameNum;

    public ItemSteamgame1Binding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.iv_image);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvGameTab1 = root.findViewById(R.id.tv_game_tab1);
        tvGamePrice = root.findViewById(R.id.tv_game_price);
        tvGamePriceOld = root.findViewById(R.id.tv_game_price_old);
        tvGameDiscount = root.findViewById(R.id.tv_game_discount);
        tvGameScore = root.findViewById(R.id.tv_game_score);
        tvGameNum = root.findViewById(R.id.tv_game_num);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the binding framework that no variable id is accepted here, so all
        // data is set by callers through the view fields.
        return false;
    }
}
