/*
 * Lists the available fonts, drawing each name in its own typeface loaded from the app's assets.
 * The row whose name matches the font name stored through Shared, ignoring case, gets highlight
 * colors, and every other row gets normal colors. A tap on either the row container or its text
 * sends the Font at that position to OnClickFontSettings.
 */
package com.solteren.hesabdariholu.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.entities.Font;
import com.solteren.hesabdariholu.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ItemRow> {
    private Context mContext;
    private ArrayList<Font> mFonts;
    private OnClickFontSettings mListener;
    private Shared sharedManager;

    public FontsAdapter(ArrayList<Font> fonts, Context context,
                         OnClickFontSettings listener) {
        mFonts = fonts;
        mContext = context;
        mListener = listener;
        sharedManager = new Shared(context);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(mContext).inflate(R.layout.layout_font_row,null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        // The asset path is "fonts/" plus the font's regular file name, and a new Typeface is
        // created on every bind.
        holder.txtFontTypeRow.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/" + mFonts.get(position).getRegularName()));
        holder.txtFontTypeRow.setText(mFonts.get(position).getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight left over from a previous font.
        if(sharedManager.getTypeFontName().equalsIgnoreCase(mFonts.get(position).getName())){
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.medium_white_font));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_theme_color));
        }
        else{
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.medium_background));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_dark_font));
        }

    }

    @Override
    public int getItemCount() {
        return mFonts.size();
    }

    /**
     * Holds the container and text view of one font row and handles taps on both.
     */
    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout lFontTypeRow;
        private TextView txtFontTypeRow;

        public ItemRow(@NonNull View itemView) {
            super(itemView);
            lFontTypeRow = itemView.findViewById(R.id.lFontTypeRow);
            txtFontTypeRow = itemView.findViewById(R.id.txtFontTypeRow);

            lFontTypeRow.setOnClickListener(this);
            txtFontTypeRow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Both ids share one branch, so tapping the text or its container has the same
                // effect.
                case R.id.lFontTypeRow:
                case R.id.txtFontTypeRow:
                    if (mListener != null){
                        mListener.onClickFontType(mFonts.get(getAdapterPosition()));
                    }
                    break;

            }
        }
    }
}
