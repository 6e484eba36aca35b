/*
 * Shows a top-up screen with the user's cached profile header, four remaining-time figures and a
 * two-column grid of products split across three tabs. initData builds the grid and tab listeners,
 * fills the header from SpUtil, and asks the view model for the balances and the first tab's
 * products. The view model's events then drive the screen through the observers set up in
 * initViewObservable. Each tab's list is kept in the view model as list1 to list3, so a tab click
 * either fetches or replays that tab's event. Tapping a product opens BuyActivity, and a reused
 * exchange-code popup submits codes and refreshes the balances on success.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.function.pup.ExchangePopup;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;

import java.util.List;

public class TopupCenterActivity extends AppBaseActivity<ActivityTopupCenterBinding, TopupCenterViewModel> {
    /**
     * Cached profile read back from SpUtil; it stays null when nothing was stored, and the header
     * is then left as laid out.
     */
    private DPageBase<UserInfoBean> userInfo;
    private ProductAdapter adapter;
    /**
     * Created lazily by getOrCreateExchangePopup, so every later open and the dismiss on success
     * use the same instance.
     */
    private ExchangePopup exchangePopup;

    @Override
    public void initData() {
        String[] titles = new String[]{"时长卡", "周期卡", "时段卡"};
        // The adapter is created inside initVp, and the list observers call adapter.setData. This
        // call therefore has to come before any product list event can be delivered.
        initVp(titles);
        initUserInfo();
        viewModel.remainingDuration();
        // Only the first tab is fetched up front; the other two load on their first click.
        viewModel.getProductList(titles[0]);//默认加载时长卡的数据
    }

    private void initVp(String[] titles) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProductAdapter(this, new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick( ProductListBean productListBean) {
                // The goods description is passed twice, once as the timeLimit argument and once
                // as the trailing name argument.
                startBuy(productListBean.getId(), productListBean.getPayAmount(), productListBean.getGoodsName(), productListBean.getGoodsDescribe(), productListBean.getLabel(), productListBean.getOriginalPrice(), productListBean.getGoodsDescribe());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // 商品Tab切换
        binding.llTopupTab1.setOnClickListener(v -> {
            // A null or empty cached list triggers a fetch. Otherwise sc_Event is fired with no
            // payload, and its observer redraws from list1, so switching back to a loaded tab
            // needs no request. An empty server result is requested again on each click.
            if (viewModel.list1 == null || viewModel.list1.isEmpty()) {
                viewModel.getProductList(titles[0]);
            } else {
                // The observer ignores the event's value and reads viewModel.list1, so a bare
                // call() is enough.
                viewModel.sc_Event.call();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.llTopupTab2.setOnClickListener(v -> {
            if (viewModel.list2 == null || viewModel.list2.isEmpty()) {
                viewModel.getProductList(titles[1]);
            } else {
                viewModel.zq_Event.call();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.llTopupTab3.setOnClickListener(v -> {
            if (viewModel.list3 == null || viewModel.list3.isEmpty()) {
                viewModel.getProductList(titles[2]);
            } else {
                viewModel.sd_Event.call();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 兑换码
        binding.ivMineTopup.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                // getOrCreateExchangePopup hands XPopup the same popup each time, so text entered
                // earlier may still be present when it is reopened.
                new XPopup.Builder(TopupCenterActivity.this)
                        .hasShadowBg(true)
                        .asCustom(getOrCreateExchangePopup())
                        .show();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    //开始购买页面
    private void startBuy(String id, String money, String totalTime, String timeLimit, String label, String old_money, String name) {
        final Intent intentDetail = new Intent(this, BuyActivity.class);
        intentDetail.putExtra("id", id);
        intentDetail.putExtra("money", money);
        intentDetail.putExtra("totalTime", totalTime);
        intentDetail.putExtra("timeLimit", timeLimit);
        intentDetail.putExtra("label", label);
        intentDetail.putExtra("old_money", old_money);
        intentDetail.putExtra("name", name);

        // The type extra is fixed to the first title whichever tab the product came from.
        intentDetail.putExtra("type", "时长卡");
        startActivityForResult(intentDetail, 21);
    }

    private ExchangePopup getOrCreateExchangePopup() {
        if (exchangePopup == null) {
            // The listener only forwards the code. Closing the popup waits for
            // exchangeCodeSuccessEvent, so a failed exchange leaves it open.
            exchangePopup = new ExchangePopup(this, new ExchangePopup.OnExchangeListener() {
                @Override
                public void onExchange(String exchangeCode) {
                    viewModel.exchangeCode(exchangeCode);
                }
            });
        }
        return exchangePopup;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back to the foreground, for example after returning
        // from BuyActivity, so the balances reflect any purchase made there.
        viewModel.remainingDuration();
    }

    @Override
    public void initViewObservable() {
        //可用时长
        viewModel.remainingDurationEvent.observe(this, remainingTimeBean -> {
            // Each of the four figures goes through the same minutes-to-days/hours/minutes
            // conversion before display.
            binding.tvTimeRem.setText(MyTimeUtils.convertMinutesToDaysHoursMinutes(remainingTimeBean.getRemainingDuration()));
            binding.tvDurationCard.setText(MyTimeUtils.convertMinutesToDaysHoursMinutes(remainingTimeBean.getDurationCard()));
            binding.tvFreeTime.setText(MyTimeUtils.convertMinutesToDaysHoursMinutes(remainingTimeBean.getTimePeriodCard()));
            binding.tvPeriodCard.setText(MyTimeUtils.convertMinutesToDaysHoursMinutes(remainingTimeBean.getCycleCard()));
        });
        //兑换成功
        viewModel.exchangeCodeSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Going through the getter means that if the popup was never opened, one is
                // created and then dismissed rather than dereferencing null.
                getOrCreateExchangePopup().dismiss();
                viewModel.remainingDuration();
            }
        });
        //商品列表
        viewModel.sc_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                // Besides loading list1, this observer and the two below it paint the chosen tab's
                // text and underline in the active color and hide the other two underlines with
                // INVISIBLE, which keeps their space so the tab row does not shift.
                adapter.setData(viewModel.list1);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab3Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab3Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#2A2E35"));
                binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
            }
        });
        viewModel.zq_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list2);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab3Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab3Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#2A2E35"));
                binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
            }
        });
        viewModel.sd_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list3);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab3Text.setTextColor(Color.parseColor("#2A2E35"));
                binding.llTopupTab3Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab3Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
            }
        });
    }

    //用户信息
    private void initUserInfo() {
        // The cast is unchecked, so a stored object of another type would fail only when a getter
        // is called on it.
        userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
        if (userInfo != null) {
            String headPhoto = userInfo.getAvatar();
            String name = userInfo.getNickName();
            String number = userInfo.getMobile();
            // Both null and empty avatar URLs fall back to the default image. Glide also shows
            // that image as a placeholder while loading.
            if (headPhoto != null && !headPhoto.equals("")) {
                Glide.with(this).load(headPhoto).placeholder(R.mipmap.iv_default_headphoto).into(binding.cvUserPhoto);
            } else {
                binding.cvUserPhoto.setImageResource(R.mipmap.iv_default_headphoto);
            }
            // Only null gets the placeholder text; an empty nickname is shown as an empty label.
            if (name == null) {
                binding.tvUserName.setText("暂未设置");
            } else {
                binding.tvUserName.setText(name);
            }
            // The mobile number is set as stored, with no null check, unlike the name.
            binding.tvPhone.setText(number);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        // The factory supplies the view model's dependencies, and ViewModelProviders keeps one
        // instance per activity so it survives configuration changes together with its cached
        // lists.
        return ViewModelProviders.of(this, factory).get(TopupCenterViewModel.class);
    }
}
