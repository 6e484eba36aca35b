/*
 * Feeds banner items to the carousel library's image adapter. The base class keeps the list and
 * creates the holders, and onBindView loads each item's image URL into the holder's ImageView with
 * Glide.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.data.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

// 商城轮播图
public class GameBannerAdapter extends BannerImageAdapter<BannerBean> {
    /**
     * Context given at construction; every Glide load is started from it.
     */
    private final Context mContext;

    public GameBannerAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(mContext).load(data.getImageUrl()).into(holder.imageView);
    }
}
