/*
 * Fills a RecyclerView with game rows, each built from a data-bound layout and filled with the
 * name, the goods score, prices, discount and sales, the labels and a cover image. The adapter
 * keeps its own list. setData replaces that list and redraws every row, while addAll appends to it
 * and reports only the inserted range. A tap on a row passes the game id to the listener given to
 * the constructor and then hands the view to the click-tracking hook.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.databinding.ItemSteamgame1Binding;

import java.util.ArrayList;
import java.util.List;

public class SteamGameAdapter1 extends RecyclerView.Adapter<SteamGameAdapter1.MyViewHodel> {

    //保存子项的数组
    private final List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * May be null; the click handler checks it before each use.
     */
    private SetItemClickListeren mSetItemClickListeren;

    public SteamGameAdapter1(Context context, SetItemClickListeren setItemClickListeren) {
        this.mContext = context;
        mSetItemClickListeren = setItemClickListeren;
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears every row.
     */
    public void setData(List<HomeGameListBean.GameBaseVoListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The start index is read before appending, so the first new row sits at the old size. For
     * example, 10 rows plus 5 gives notifyItemRangeInserted(10, 5). An empty list makes addAll
     * return false, so no notification is sent.
     */
    public void addAll(List<HomeGameListBean.GameBaseVoListDTO> list) {
        int positionStart = dataList.size();
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(positionStart, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemSteamgame1Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_steamgame1
                , parent
                , false);
        return new MyViewHodel(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder,
                                 @SuppressLint("RecyclerView") int position) {
        // The entity read here is captured by the click listener below, so a tap reports the game
        // that was bound at this moment.
        HomeGameListBean.GameBaseVoListDTO entity = dataList.get(position);


        //标题
        holder.binding.tvGameName.setText(TextUtils.isEmpty(entity.getGameName()) ? "" : entity.getGameName());
        // Score, prices, discount and sales come from the goods info, and are cleared without it so
        // that a recycled row shows no other game's values.
        if (entity.getGameGoods() != null) {
            //评分
            holder.binding.tvGameScore.setText(TextUtils.isEmpty(entity.getGameGoods().getScore()) ? "" : entity.getGameGoods().getScore());
            //价格
            holder.binding.tvGamePrice.setText("￥" + entity.getGameGoods().getStartPrice());
            //原价
            holder.binding.tvGamePriceOld.setText("￥" + entity.getGameGoods().getOriPrice());
            //原价横线
            holder.binding.tvGamePriceOld.setPaintFlags(holder.binding.tvGamePriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //打折
            holder.binding.tvGameDiscount.setText("" + entity.getGameGoods().getDiscountPercent());
            //付款
            holder.binding.tvGameNum.setText(entity.getGameGoods().getSaleNum() + "+付款");
        } else {
            // Clearing every goods field here keeps a recycled row from showing the previous
            // game's score, prices or sales.
            holder.binding.tvGameScore.setText("");
            holder.binding.tvGamePrice.setText("");
            holder.binding.tvGamePriceOld.setText("");
            holder.binding.tvGameDiscount.setText("");
            holder.binding.tvGameNum.setText("");
        }

        //标签
        if (entity.getGameLabel() != null) {
            // Labels arrive comma-separated, so "a,b" is shown as "a | b". Without labels the view
            // is cleared.
            holder.binding.tvGameTab1.setText(entity.getGameLabel().replaceAll(",", " | "));
        } else {
            // Clears the label view so a recycled row does not show another game's labels.
            holder.binding.tvGameTab1.setText("");
        }


        //图片
        Glide.with(mContext)
                .load(entity.getGameMainImg())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.ivImage);


        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind, so each click follows the row's current entity
            // after recycling.
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // The tracking call below runs whether or not a listener is set.
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(entity.getId());
                }
                //行为收集
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    /**
     * Holds the binding so that onBindViewHolder reaches the row's views directly.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        ItemSteamgame1Binding binding;

        public MyViewHodel(@NonNull ItemSteamgame1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // The count always equals the size of the adapter's own list, so it changes only through
        // setData or addAll.
        return dataList.size();
    }

    /**
     * Receives the id of the tapped game as returned by its getId.
     */
    public interface SetItemClickListeren {
        void itemOnClick(String id);
    }
}
