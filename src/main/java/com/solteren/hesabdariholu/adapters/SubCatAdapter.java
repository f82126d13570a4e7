/*
 * Lists sub-category Content items with a title and a favorite icon, using the same row layout and
 * sizing rules as the favorites list. A tap on the row body sends the item's id to OnClickSubCat.
 * A tap on the favorite area flips the flag at once, without confirmation: it swaps the icon on
 * the tapped holder, writes the flag through DatabaseAdapter, then passes the Content to
 * onClickFave. The list passed in is kept as the same reference, so the caller's Content objects
 * carry the changed flags.
 */
package com.solteren.hesabdariholu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class SubCatAdapter extends RecyclerView.Adapter<SubCatAdapter.ItemRow> {
    private static String TAG = SubCatAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Content> contents = new ArrayList<>();
    private OnClickSubCat listener;
    private DatabaseAdapter db;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;

    public SubCatAdapter(ArrayList<Content> contents, Context context, OnClickSubCat listener) {
        this.contents = contents;
        this.context = context;
        this.listener = listener;
        marginTop = (int) context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        margin = (int) context.getResources().getDimension(R.dimen.margin_recycler_row);
        // Height is 8.5% of the value Utils.getHeightDevice returns, truncated: 1000 gives 85. The
        // context must be an Activity for the cast to succeed.
        height = (int) (Utils.getHeightDevice((Activity) context) * 0.085);
        db = DatabaseAdapter.getInstance(context);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(context).inflate(R.layout.layout_sub_cat_row,null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title.setText(contents.get(position).getTitle());
        // A flag of 0 gives the empty icon and anything else the filled icon; event_click_fave
        // follows the same rule when it swaps the icon.
        if(contents.get(position).getFavorite() == 0){
            holder.img_fave.setImageResource(R.drawable.ico_fave);
        }
        else{
            holder.img_fave.setImageResource(R.drawable.ico_faved);
        }
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The first row gets marginTop above and margin below, and later rows get margin on both
        // sides, so neighbouring rows end up 2 × margin apart.
        if (position == 0){
            layoutParamsMain.setMargins(0, marginTop, 0, margin);
        }else{
            layoutParamsMain.setMargins(0, margin, 0, margin);
        }
        holder.rlayout.setLayoutParams(layoutParamsMain);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RelativeLayout rlayout;
        private LinearLayout lFave;
        private ImageView img_fave;
        private TextView txt_title;

        public ItemRow(@NonNull View itemView) {
            super(itemView);

            rlayout = itemView.findViewById(R.id.rlayout_sub_cat_row);
            lFave = itemView.findViewById(R.id.lFave_sub_cat_row);
            img_fave = itemView.findViewById(R.id.img_fave_sub_cat_row);
            txt_title = itemView.findViewById(R.id.txt_title_sub_cat_row);

            rlayout.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rlayout_sub_cat_row:
                    if (listener != null){
                        listener.onClickSubCa(contents.get(getAdapterPosition()).getId());
                    }
                    break;
                case R.id.lFave_sub_cat_row:
                    // The holder is passed along so its icon can be changed directly, without
                    // waiting for a rebind.
                    event_click_fave(this, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Order matters here. The in-memory flag and the icon change first. The database row for the
     * item's id is then updated between open and close. Only after that is the listener called,
     * with the Content that already holds the new flag.
     */
    private void event_click_fave(SubCatAdapter.ItemRow holder, int pos){
        if(contents.get(pos).getFavorite() == 0){
            contents.get(pos).setFavorite(1);
            holder.img_fave.setImageResource(R.drawable.ico_faved);
        }
        else{
            contents.get(pos).setFavorite(0);
            holder.img_fave.setImageResource(R.drawable.ico_fave);
        }
        db.open();
        db.update_sub_cat(contents.get(pos).getFavorite(), contents.get(pos).getId());
        db.close();
        if (listener != null){
            listener.onClickFave(contents.get(pos));
        }
    }
}
