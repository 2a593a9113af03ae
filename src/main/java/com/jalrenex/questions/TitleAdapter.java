/*
 * Binds the shared FileObject list to rows of title_layout, showing each entry's fileName and
 * sending row taps with the adapter position to a CustomItemClickListner. getItemViewType marks
 * every ITEMS_PER_AD-th position with the ad type, yet onCreateViewHolder inflates the same layout
 * for both types and onBindViewHolder treats every holder as MyViewHolder, so each row shows title
 * text.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FileObject> titileList;
    private Context mContext;
    public AdView adView;
    private CustomItemClickListner clickListner;

    // The Native Express ad view type.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;


    public TitleAdapter(Context context, ArrayList<FileObject> fileObjectList, CustomItemClickListner customItemClickListner) {
        this.mContext = context;
        this.titileList = fileObjectList;
        this.clickListner = customItemClickListner;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = null;
        try {
            // On failure the trace is printed and view stays null.
            view = LayoutInflater.from(mContext).inflate(R.layout.title_layout, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();

        }
        MyViewHolder viewHolder = new MyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, so it stays right after rows
                // are recycled.
                clickListner.onItemClick(v, viewHolder.getPosition());
            }

        });
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // With ITEMS_PER_AD = 3, positions 0, 3 and 6 get the ad type and the rest the menu type.
        return (position % NativeActivity.ITEMS_PER_AD == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        getItemViewType(position);
        MyViewHolder viewHolder1 = (MyViewHolder) viewHolder;
        String fileString = titileList.get(position).fileName;
        viewHolder1.titileText.setText(titileList.get(position).fileName);
        viewHolder1.titileText.setBackgroundColor(Color.WHITE);
        // Text color comes from both the position and the name via Constants.getColorCode.
        viewHolder1.titileText.setTextColor(Constants.getColorCode(position, fileString));
        viewHolder1.titileText.setTextSize(20);
    }

    @Override
    public int getItemCount() {
        return titileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titileText;
        AdView adView;

        /**
         * title_text gives either an AdView or a text view, and only the matching field is set.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.title_text);
            if (view instanceof AdView) {
                this.adView = (AdView) view;

            } else {
                titileText = itemView.findViewById(R.id.title_text);
            }
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

}
