/*
 * Loads the shop screen's banner list and a paged game list through the shared Api helper, and
 * exposes click commands that open the all-games and message-center screens. getSteamGameList
 * feeds each successful page to refreshOrLoad, which compares the field current with mPage to
 * choose between replacing the adapter's data (refrsh) and appending to it (loadMore). Each
 * successful, non-empty page then advances current, so a caller must reset current to mPage before
 * a pull-to-refresh. Banner results reach the view only through getBannerListEvent.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.view.AllGameActivity;
import com.brivofen.kuka.function.details.view.MsgCenterActivity;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.SteamGameAdapter1;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShopViewModel extends AppViewMode<AppRepository> {

    /**
     * Must be assigned by the view before any game list response arrives, because the success
     * callbacks write into it with no null check.
     */
    public SteamGameAdapter1 adapter1;


    /**
     * First page number; refreshOrLoad treats a response as a refresh only while current still
     * equals this value.
     */
    public int mPage = 1;
    public int size = 10;
    /**
     * Next page expected; starts equal to mPage and is bumped after every successful non-empty
     * page, e.g. 1 on first load (refresh), then 2 (append), 3 (append).
     */
    public int current = 1;
    public String sortKey = "";
    public String sortValue = "";

    public int color_white = Color.parseColor("#ffffffff");
    public int color_dark = Color.parseColor("#ff80808b");

    public GameBannerAdapter gameBannerAdapter;

    //广告实体类
    public SingleLiveEvent<List<BannerBean>> getBannerListEvent = new SingleLiveEvent<>();


    /**
     * 全部游戏事件绑定
     */
    public BindingCommand allGameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AllGameActivity.class);
        }
    });

    /**
     * 消息中心
     */
    public BindingCommand msgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgCenterActivity.class);
        }
    });






    public ShopViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        // Builds the request helper from the repository and this view model, so its calls can use
        // this model's progress and completion consumers.
        api = Api.getInstance(repository,this);
    }


    /**
     * 广告列表
     */
    public void queryBannerList(int categoryId,int positionId){

        // The response carries a list of lists; only the first inner list is used.
        api.queryBannerList(categoryId,positionId, progressConsumer, new Consumer<UserOrderInfo<List<List<BannerBean>>>>() {
            @Override
            public void accept(UserOrderInfo<List<List<BannerBean>>> userInfo) throws Exception {
                if(userInfo.getStatus() == 200){
                    // Nothing is posted when data is missing or the first inner list is empty, so
                    // observers keep their previous banners.
                    if(userInfo.getData()!=null&&userInfo.getData().size()>0&&!userInfo.getData().get(0).isEmpty()){
                        getBannerListEvent.setValue(userInfo.getData().get(0));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the progress dialog is dismissed here and a long toast is shown; no
                // event is posted.
                LogUtil.e("wwqq","queryBannerList---throwable:"+throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }

    /**
     * 游戏列表
     */
    public void getSteamGameList(RefreshLayout refreshLayout,int shopIds, String sortKey, String sortValue,int current,int size,boolean isreload){
        // Sends the page given as the parameter current, which shadows the field; the field is
        // only incremented after success.
        api.getGameCenterList(shopIds,sortKey,sortValue,current,size, progressConsumer, new Consumer<UserOrderInfo<List<HomeGameListBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<HomeGameListBean>> userInfo) throws Exception {
                if(userInfo.getStatus() == 200){

                    // A missing page ends both refresh and load-more spinners and returns early,
                    // so current is not advanced and the same page is requested again next time.
                    if(userInfo.getData()==null
                            ||userInfo.getData().size()<1
                            ||userInfo.getData().get(0).getGameBaseVoList()==null){
                        if(refreshLayout!=null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        return;
                    }
                    if(refreshLayout!=null){

                        // With a refresh layout the page goes through the refresh-or-append
                        // decision; without one it always replaces the adapter's data.
                        refreshOrLoad(refreshLayout, userInfo.getData().get(0).getGameBaseVoList());
                    }else {
                        if (userInfo.getData().size() > 0) {
                            adapter1.setData(userInfo.getData().get(0).getGameBaseVoList());
                        }
                    }
                    // Qualified with the outer class so the field, not the shadowing parameter, is
                    // incremented.
                    ShopViewModel.this.current++;
                }else {
                    // A non-200 status only shows a toast; current stays unchanged.
                    ToastUtils.showLong("获取失败！数据为空！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq","userOrderInfo---throwable:"+throwable.getMessage());
                // Passing false reports the refresh and load-more as failed to the layout.
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }


    /**
     * 根据页数选择刷新加载
     */
    public void refreshOrLoad( RefreshLayout refreshLayout,List<HomeGameListBean.GameBaseVoListDTO> orderList){
        // Example: after a reset current is 1 and mPage is 1, so the page replaces the list; once
        // current is 2 the next page is appended.
        if( mPage == current){
            refrsh(refreshLayout, orderList);
        }else{
            loadMore(refreshLayout, orderList);
        }
    }

    /**
     * 刷新
     */
    public void refrsh( RefreshLayout refreshLayout,List<HomeGameListBean.GameBaseVoListDTO> orderList){
        // Replaces all rows, so a refresh discards pages loaded earlier.
        adapter1.setData(orderList);
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }

        // An empty first page disables further load-more; a non-empty one re-enables it in case an
        // earlier load had hit the end.
        if (orderList.size() <= 0) {
            if(refreshLayout!=null)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if(refreshLayout!=null)
                refreshLayout.resetNoMoreData();
        }
    }

    /**
     * 加载更多
     */
    public void loadMore(RefreshLayout refreshLayout,List<HomeGameListBean.GameBaseVoListDTO> orderList){

        // An empty page marks the end of the data and adds nothing; otherwise the spinner is
        // closed and the rows are appended.
        if(orderList.size() <= 0) {
            if(refreshLayout!=null)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if(refreshLayout!=null)
                refreshLayout.finishLoadMore();
            adapter1.addAll(orderList);
        }
    }

}
