/*
 * Shows the hosting RecycleNativeAdvance's item list in its own RecyclerView, sharing the same
 * list object the activity fills. onCreate must run while the fragment is attached to that
 * activity, because it casts getActivity() and takes the list and ad objects from it. onCreateView
 * builds the adapter, whose click handler releases the activity's native ads and picks
 * DescriptionActivity or PDFActivity. It then shows the first loaded ad among the text
 * interstitial, image interstitial and rewarded ad, opening the target when that ad closes, or at
 * once when none is loaded.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

public class RecyclerViewFragment extends Fragment {
      /**
       * Set in onCreate by casting the host activity. Any other host type throws
       * ClassCastException there.
       */
      RecycleNativeAdvance activity;

      private List<Object> mRecyclerViewItems;
      InterstitialAd mInterstitialAd;
      InterstitialAd mInterstitialAd_img;
      RewardedVideoAd rewardedAd;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Not retained: on a configuration change the fragment is made again, so the fields
            // set here come from the new host.
            setRetainInstance(false);

            // Get the RecyclerViewItems from the hosting Activity.
            activity = (RecycleNativeAdvance) getActivity();
            mInterstitialAd = MyListner.getmInterstitialAd(activity.getApplicationContext());
            mInterstitialAd_img = MyListner.getmInterstitialAd_img(activity.getApplicationContext());
            rewardedAd = MyListner.getRewardedAdAd(activity.getApplicationContext());
            // This is the same list object the activity holds, so ads the activity inserted appear
            // here too.
            mRecyclerViewItems = activity.getRecyclerViewItems();

      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_recycler_view,
                    container,
                    false);

            // RecyclerView initialization.
            RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);

            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager mLinearManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLinearManager);
            final Context mContext = getContext();
            // The adapter gets the host activity as its context, while the click handler starts
            // activities from the context captured just above.
            mRecyclerView.setAdapter(new RecyclerViewAdapter(
                    getActivity(),mRecyclerViewItems, new CustomItemClickListner() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The name carries the file name, or the full lowercased path for
                            // hindipre items, and becomes the "titles" extra.
                            String uitiles = ((MenuItem) mRecyclerViewItems.get(position)).getName();

                            // Every native ad of the host is released before any ad is shown or
                            // any navigation happens, even if the user later returns to this list.
                            activity.destroy();
                            Intent intent;
                            if (uitiles.contains("hindipre")) {
                                intent = new Intent(mContext, DescriptionActivity.class);
                                intent.putExtra("titles", uitiles);
                            }else {
                                intent = new Intent(mContext, PDFActivity.class);

                                intent.putExtra("titles", uitiles);
                            }

                            // Both interstitial listeners are set again on each click, so closing
                            // either one reloads it and opens this click's target.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {

                                    MyListner.reload(mContext, mInterstitialAd);
                                    startActivity(intent);
                                }
                            });
                            mInterstitialAd_img.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {

                                    MyListner.reload_img(mContext, mInterstitialAd_img);
                                    startActivity(intent);
                                }
                            });


                            // The rewarded listener is also replaced per click, so closing the
                            // rewarded ad opens this click's target.
                            addRewardedListener(intent);


                            // The order of preference is text interstitial, then image
                            // interstitial, then rewarded ad. If none is loaded, the target opens
                            // directly.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else if (mInterstitialAd_img.isLoaded()) {
                                mInterstitialAd_img.show();
                            } else if (rewardedAd.isLoaded()) {

                                rewardedAd.show();
                            } else {
                                startActivity(intent);


                            }
                        }
                    }));

                return view;
            }


            /**
             * The target opens, and the ad reloads, once the rewarded ad closes, also after it
             * completed or left the app. A failed load opens nothing. The reward is ignored.
             */
            private void addRewardedListener(final Intent intent){
                  rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onRewardedVideoAdClosed() {
                              MyListner.reloadReward(getContext());
                              startActivity(intent);
                        }

                        @Override
                        public void onRewarded(RewardItem rewardItem) {

                        }

                        @Override
                        public void onRewardedVideoAdLeftApplication() {

                        }

                        @Override
                        public void onRewardedVideoAdFailedToLoad(int i) {

                        }

                        @Override
                        public void onRewardedVideoAdLoaded() {

                        }

                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoStarted() {

                        }

                        @Override
                        public void onRewardedVideoCompleted() {

                        }
                  });
            }

}
