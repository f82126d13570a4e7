/*
 * Shows related Content items as fixed-size cells, each with a title. Width, height and margins
 * are read once from dimension resources in the constructor and applied as LinearLayout params on
 * every bind. Tapping a cell passes that item's id to OnClickSubCat.onClickSubCa.
 */
package com.solteren.hesabdariholu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class RelatedSubCatAdapter extends RecyclerView.Adapter<RelatedSubCatAdapter.ItemRow> {
    private Context context;
    private ArrayList<Content> contents = new ArrayList<>();
    private OnClickSubCat listener;

    /**
     * Cell size and spacing in pixels, truncated to int from dimension resources.
     */
    private int width;
    private int height;
    private int margin;
    private int marginRight;

    public RelatedSubCatAdapter(ArrayList<Content> contents, Context context, OnClickSubCat listener) {
        this.contents = contents;
        this.context = context;
        this.listener = listener;
        width = (int)context.getResources().getDimension(R.dimen.width_layout_related_sub_cat_row);
        height = (int)context.getResources().getDimension(R.dimen.height_layout_related_sub_cat_row);
        margin = (int)context.getResources().getDimension(R.dimen.margin_recycler_row);
        marginRight = (int)context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(context).inflate(R.layout.layout_related_sub_cat_row,null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title.setText(contents.get(position).getTitle());

        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(width, height);
        // setMargins takes left, top, right, bottom. The first cell uses marginRight on its right
        // side, every other cell uses margin on both sides, and no cell gets a vertical margin.
        if (position == 0){
            layoutParamsMain.setMargins(margin, 0, marginRight, 0);
            holder.rlayout.setLayoutParams(layoutParamsMain);
        }else{
            layoutParamsMain.setMargins(margin, 0, margin, 0);
            holder.rlayout.setLayoutParams(layoutParamsMain);
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder {
        private RelativeLayout rlayout;
        private TextView txt_title;


        public ItemRow(@NonNull View itemView) {
            super(itemView);

            rlayout = itemView.findViewById(R.id.rlayout_related_sub_cat_row);
            txt_title = itemView.findViewById(R.id.txt_title_related_sub_cat_row);


            // The position is read at click time through getAdapterPosition, so it follows the
            // holder across rebinds rather than fixing the position it was created for.
            rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onClickSubCa(contents.get(getAdapterPosition()).getId());
                    }
                }
            });

        }
    }
}
