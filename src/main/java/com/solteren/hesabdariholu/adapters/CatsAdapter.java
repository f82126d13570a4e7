/*
 * Shows a list of Category items as rows with name and count, each row 13% of the device height
 * tall, with a different top margin on the first row. Sizes are worked out once in the constructor
 * and applied through fresh layout params in each onBindViewHolder. A tap on a row passes the
 * category at that row's current position to the OnClickCategory listener, if one is set.
 */
package com.solteren.hesabdariholu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.entities.Category;
import com.solteren.hesabdariholu.interfaces.OnClickCategory;

import java.util.ArrayList;

public class CatsAdapter extends RecyclerView.Adapter<CatsAdapter.ItemRow> {

    private ArrayList<Category> categories;
    private Context context;
    private OnClickCategory listener;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;

    public CatsAdapter(ArrayList<Category> categories, Context context, OnClickCategory listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        // Dimension values in pixels are cut to int, so 7.6 becomes 7.
        marginTop = (int) context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        margin = (int) context.getResources().getDimension(R.dimen.margin_recycler_row);
        // The context must be an Activity for this cast; on a 2000-pixel-tall device each row is
        // 260 pixels high.
        height = (int) (Utils.getHeightDevice((Activity) context) * 0.13);
    }


    @Override
    public ItemRow onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its size comes from the params set in
        // onBindViewHolder rather than from the layout file's root.
        return new ItemRow(LayoutInflater.from(context).inflate(R.layout.layout_cat_row, null, false));
    }

    @Override
    public void onBindViewHolder(ItemRow holder, int position) {
        holder.txt_title_cat.setText(categories.get(position).getName());
        holder.txt_count_sub_cat.setText(categories.get(position).getCount());
        // New params are built on each bind because holders are recycled: a holder used for row 0
        // and then reused for another row must lose marginTop.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (position == 0) {
            params.setMargins(0, marginTop, 0, margin);
        } else {
            params.setMargins(0, margin, 0, margin);
        }
        holder.rlayout_cat_row.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder {
        private TextView txt_title_cat, txt_count_sub_cat;
        private RelativeLayout rlayout_cat_row;

        public ItemRow(View itemView) {
            super(itemView);
            rlayout_cat_row = itemView.findViewById(R.id.rlayout_cat_row);
            txt_title_cat = itemView.findViewById(R.id.txt_title_cat);
            txt_count_sub_cat = itemView.findViewById(R.id.txt_count_sub_cat);
            // The position is read at tap time, so a recycled holder reports the row it shows now.
            rlayout_cat_row.setOnClickListener(v -> {
                if (listener != null)
                    listener.onClickCat(categories.get(getAdapterPosition()));
            });

        }
    }
}
