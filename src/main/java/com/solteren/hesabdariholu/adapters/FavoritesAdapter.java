/*
 * Shows a list of Content rows in a RecyclerView, each with a title and a favorite icon picked
 * from the item's favorite flag. Tapping the row body passes the item's id to OnClickSubCat.
 * Tapping the favorite area first opens a ConfirmDialog; on submit the flag is flipped, written
 * through DatabaseAdapter, and both listeners are told. Row height and margins are computed once
 * in the constructor and reused on every bind. The adapter keeps the caller's own ArrayList, so
 * every click and callback position indexes into that shared list.
 */
package com.solteren.hesabdariholu.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.solteren.hesabdariholu.fragments.ConfirmDialog;
import com.solteren.hesabdariholu.interfaces.OnClickFavoritesRow;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.solteren.hesabdariholu.interfaces.onClickConfirm;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ItemRow> {
    private Context context;
    private ArrayList<Content> favorites = new ArrayList<>();
    private OnClickSubCat listener;
    private OnClickFavoritesRow fav_listener;
    private DatabaseAdapter db;
    /**
     * Pixel values read from dimension resources and truncated to int; margin goes between rows,
     * and marginTop is used only above the first row.
     */
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;

    public FavoritesAdapter(ArrayList<Content> favorites, Context context,
                            OnClickSubCat listener, OnClickFavoritesRow fav_listener) {
        this.favorites = favorites;
        this.context = context;
        this.listener = listener;
        this.fav_listener = fav_listener;
        marginTop = (int) context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        margin = (int) context.getResources().getDimension(R.dimen.margin_recycler_row);
        // Row height is 8.5% of the value Utils.getHeightDevice returns, truncated: 1920 gives
        // 163.2, stored as 163. The cast requires the context to be an Activity, or a
        // ClassCastException is thrown.
        height = (int) (Utils.getHeightDevice((Activity) context) * 0.085);
        db = DatabaseAdapter.getInstance(context);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the inflated root's layout_ attributes are not applied, so
        // onBindViewHolder sets explicit LinearLayout params on rlayout.
        return new ItemRow(LayoutInflater.from(context).inflate(R.layout.layout_sub_cat_row,null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title.setText(favorites.get(position).getTitle());
        // A flag of 0 shows the empty icon; any other value shows the filled one.
        if(favorites.get(position).getFavorite() == 0){
            holder.img_fave.setImageResource(R.drawable.ico_fave);
        }
        else{
            holder.img_fave.setImageResource(R.drawable.ico_faved);
        }
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Only the first row gets marginTop above it, and every row gets margin below, so two
        // neighbouring rows end up 2 × margin apart.
        if (position == 0){
            layoutParamsMain.setMargins(0, marginTop, 0, margin);
        }else{
            layoutParamsMain.setMargins(0, margin, 0, margin);
        }
        holder.rlayout.setLayoutParams(layoutParamsMain);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    /**
     * Flips the flag in memory (0 becomes 1, any other value becomes 0), then stores the new value
     * for the item's id; open and close bracket the single update call.
     */
    private void event_click_fave(int pos){
        int fave_status = favorites.get(pos).getFavorite();
        if(fave_status == 0){
            favorites.get(pos).setFavorite(1);
        }
        else{
            favorites.get(pos).setFavorite(0);
        }
        db.open();
        db.update_sub_cat(favorites.get(pos).getFavorite(), favorites.get(pos).getId());
        db.close();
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
            // A tap on the row body navigates by id, while a tap on the favorite area must pass
            // the confirmation dialog before anything changes.
            switch (v.getId()){
                case R.id.rlayout_sub_cat_row:
                    if (listener != null){
                        listener.onClickSubCa(favorites.get(getAdapterPosition()).getId());
                    }
                    break;
                case R.id.lFave_sub_cat_row:
                    showConfirmDialog(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * The dialog is given pos and later hands a position back to OnClickSubmit. That parameter
     * shadows the outer pos, so the toggle and both callbacks use the value the dialog returns.
     * The flag is stored before either listener runs, so listeners see the updated Content.
     */
    private void showConfirmDialog(int pos){
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new onClickConfirm() {
            @Override
            public void OnClickSubmit(int pos) {
                event_click_fave(pos);
                if (listener != null){
                    listener.onClickFave(favorites.get(pos));
                }
                if (fav_listener!= null){
                    fav_listener.OnClickFave(pos);
                }
            }
        }, pos);
        // Replaces the dialog's default window background with a transparent one before showing
        // it.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();
    }
}
