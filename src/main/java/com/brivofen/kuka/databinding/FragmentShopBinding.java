/*
 * Binding for the shop fragment. The constructor resolves the banner, the game list, the
 * pull-to-refresh layout, four game-type entries, category tabs, three sort controls and the
 * banner detail texts, all from one root view. setVariable accepts only the viewModel id and
 * returns false for anything else. For that id it routes taps on the all-games and message texts
 * to ShopViewModel commands. The sort controls, the banner buy button and the other views get no
 * listener in this class.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.model.ShopViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

// fragment_shop 的绑定类
public class FragmentShopBinding extends ViewDataBinding {
    public final Banner bannerGame;
    public final RecyclerView recyclerView1;
    public final SmartRefreshLayout sfRefresh;
    public final LinearLayout llTypeGame1, llTypeGame2, llTypeGame3, llTypeGame4;
    public final TabLayout tabLayout;
    public final ImageView ivServer;
    /**
     * Each sort control is a container with its own arrow image and label below, matched by the
     * Sales, Price and Putaway suffix.
     */
    public final LinearLayout llShopSales, llShopPrice, llShopPutaway;
    public final ImageView ivShopSortSales, ivShopSortPrice, ivShopSortPutaway;
    public final TextView tvShopSortSales, tvShopSortPrice, tvShopSortPutaway;
    public final Button btBannerBuy;
    public final TextView tvGameName, tvGameText, tvBannerPrice, tvBannerPrice2;
    public final TextView tvAllGame, tvMsg;

    /**
     * Every id is resolved once, here; an id missing from the layout leaves its field null, and
     * any later call on it fails.
     */
    public FragmentShopBinding(View root) {
        super(root);
        bannerGame = root.findViewById(R.id.banner_game);
        recyclerView1 = root.findViewById(R.id.recycler_view1);
        sfRefresh = root.findViewById(R.id.sf_refresh);
        llTypeGame1 = root.findViewById(R.id.ll_type_game1);
        llTypeGame2 = root.findViewById(R.id.ll_type_game2);
        llTypeGame3 = root.findViewById(R.id.ll_type_game3);
        llTypeGame4 = root.findViewById(R.id.ll_type_game4);
        tabLayout = root.findViewById(R.id.tab_layout);
        ivServer = root.findViewById(R.id.iv_server);
        llShopSales = root.findViewById(R.id.ll_shop_sales);
        llShopPrice = root.findViewById(R.id.ll_shop_price);
        llShopPutaway = root.findViewById(R.id.ll_shop_putaway);
        ivShopSortSales = root.findViewById(R.id.iv_shop_sort_sales);
        ivShopSortPrice = root.findViewById(R.id.iv_shop_sort_price);
        ivShopSortPutaway = root.findViewById(R.id.iv_shop_sort_putaway);
        tvShopSortSales = root.findViewById(R.id.tv_shop_sort_sales);
        tvShopSortPrice = root.findViewById(R.id.tv_shop_sort_price);
        tvShopSortPutaway = root.findViewById(R.id.tv_shop_sort_putaway);
        btBannerBuy = root.findViewById(R.id.bt_banner_buy);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvGameText = root.findViewById(R.id.tv_game_text);
        tvBannerPrice = root.findViewById(R.id.tv_banner_price);
        tvBannerPrice2 = root.findViewById(R.id.tv_banner_price2);
        tvAllGame = root.findViewById(R.id.tv_all_game);
        tvMsg = root.findViewById(R.id.tv_msg);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unlike the other bindings, an unknown id returns false, telling the caller the variable
        // was not used; nothing is wired in that case.
        if (variableId != BR.viewModel) {
            return false;
        }
        // A different ViewModel type passed under the viewModel id fails here with
        // ClassCastException before any listener is set.
        ShopViewModel vm = (ShopViewModel) value;
        // The listeners capture vm, so binding again replaces both with listeners for the new
        // ViewModel.
        tvAllGame.setOnClickListener(v -> vm.allGameOnClickCommand.execute());
        tvMsg.setOnClickListener(v -> vm.msgOnClickCommand.execute());
        return true;
    }
}
