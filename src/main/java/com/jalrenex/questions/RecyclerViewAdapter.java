/*
 * Adapts a mixed list of objects into three kinds of row. getItemViewType picks the kind from each
 * item's runtime class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the holder from the item at the same position. Only menu rows get a click handler, and
 * only when a listener was given.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Shows a list mixing MenuItem rows, native ads and Native Express ad views. A tap on a MenuItem
 * row reports its position to the listener, when one is given.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These only need to be distinct: getItemViewType returns them and onCreateViewHolder compares
     * against them.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 2;

    private final Context mContext;
    /**
     * Must hold only MenuItem, UnifiedNativeAd or NativeExpressAdView objects, since anything else
     * is bound by a cast to MenuItem; the row count is read from it on each getItemCount call.
     */
    private final List<Object> mRecyclerViewItems;
    /**
     * May be null, in which case menu rows are built without a click handler.
     */
    private final CustomItemClickListner clickListner;

    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems, CustomItemClickListner customItemClickListner) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.clickListner = customItemClickListner;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else if (item instanceof NativeExpressAdView) {
            return NATIVE_EXPRESS_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, viewGroup, false));
        } else if (viewType == NATIVE_EXPRESS_AD_VIEW_TYPE) {
            return new NativeExpressAdViewHolder(inflater.inflate(R.layout.native_express_ad_container, viewGroup, false));
        }
        final MenuItemViewHolder viewHolder = new MenuItemViewHolder(inflater.inflate(R.layout.menu_item_container, viewGroup, false));
        if (clickListner != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured here, so it stays
                    // right after the holder is rebound to another row; RecyclerView gives
                    // NO_POSITION while the row is being removed.
                    clickListner.onItemClick(v, viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mRecyclerViewItems.get(position);
        if (holder instanceof UnifiedNativeAdViewHolder) {
            // The cast holds because getItemViewType gives this holder's type only for a
            // UnifiedNativeAd.
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) item;
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Registers the ad with its view after the headline, body and call-to-action texts are
            // filled.
            adView.setNativeAd(nativeAd);
        } else if (holder instanceof NativeExpressAdViewHolder) {
            ViewGroup cardView = (ViewGroup) holder.itemView;
            NativeExpressAdView adView = (NativeExpressAdView) item;
            // A recycled card may still hold the ad view of the row it showed before, so it is
            // emptied first.
            cardView.removeAllViews();
            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // view is still attached to another card.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            cardView.addView(adView);
        } else {
            MenuItem menuItem = (MenuItem) item;
            MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
            menuItemHolder.name.setText(menuItem.getName());
            menuItemHolder.description.setText(menuItem.getDescription());
            menuItemHolder.price.setText(menuItem.getPrice());
            menuItemHolder.category.setText(menuItem.getCategory());
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * Looks up the four text views once per holder, so binding only has to set their text.
     */
    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView price;
        final TextView category;

        MenuItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.menu_item_name);
            description = view.findViewById(R.id.menu_item_description);
            price = view.findViewById(R.id.menu_item_price);
            category = view.findViewById(R.id.menu_item_category);
        }
    }

    static class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }
}
