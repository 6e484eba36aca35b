/*
 * Shows recharge products as cards in a RecyclerView. setData swaps in a new list and redraws
 * everything, and onCreateViewHolder inflates one card per holder. onBindViewHolder writes the
 * name, prices and label of the product at that position and sends a tap to the listener with that
 * product. The adapter keeps the caller's list reference rather than a copy.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ProductListBean;

import java.util.List;

/**
 * 充值商品 (两列卡片)
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private final Context context;
    private final SetItemClickListeren listener;
    /**
     * Null until setData is first called; getItemCount treats null as an empty list.
     */
    private List<ProductListBean> list;

    public ProductAdapter(Context context, SetItemClickListeren listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<ProductListBean> list) {
        this.list = list;
        // A full refresh, because the whole list reference is replaced and no per-item difference
        // is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductListBean bean = list.get(position);
        holder.tvName.setText(bean.getGoodsName());
        // Prices are shown as the bean returns them, with only a currency sign in front, so a pay
        // amount of 9.9 shows as "¥9.9"; no rounding or formatting happens here.
        holder.tvPrice.setText("¥" + bean.getPayAmount());
        holder.tvOldPrice.setText("¥" + bean.getOriginalPrice());
        holder.tvLabel.setText(bean.getLabel());
        // The lambda captures this bean, so when a recycled holder is bound to a new position its
        // click is replaced with the new product.
        holder.itemView.setOnClickListener(v -> listener.itemOnClick(bean));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so that binding during scrolling avoids repeated findViewById
         * calls.
         */
        final TextView tvName, tvPrice, tvOldPrice, tvLabel;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_product_price);
            tvOldPrice = itemView.findViewById(R.id.tv_product_old_price);
            tvLabel = itemView.findViewById(R.id.tv_product_label);
        }
    }

    public interface SetItemClickListeren {
        void itemOnClick(ProductListBean productListBean);
    }
}
