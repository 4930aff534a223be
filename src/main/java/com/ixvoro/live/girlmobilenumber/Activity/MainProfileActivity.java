/*
 * Shows one profile passed in through Intent extras and lets the user open a WhatsApp chat with
 * that profile's number. The extras are a name, a city, a number and an image name that is
 * resolved to a JPEG in the app's assets. onCreate runs its setup in a fixed order: fields and a
 * rewarded ad first, then views and profile data, then the chat button listener. Ads appear only
 * when AdsPrefs reports status "1". The chat button checks connectivity through
 * ConnectivityReceiver and, when online, opens a dialog whose OK button cleans the number and
 * opens the WhatsApp send link. The activity registers itself as the connectivity listener on each
 * resume, and a lost connection raises a retry dialog.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.girlmobilenumber.Broadcastz.ConnectivityReceiver;
import com.ixvoro.live.girlmobilenumber.Broadcastz.MyApplication;
import com.ixvoro.live.girlmobilenumber.Classes.AllSharedPreferences;
import com.ixvoro.live.girlmobilenumber.Classes.Utilities;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CommonAds;
import com.ixvoro.live.girlmobilenumber.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainProfileActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    public Utilities mUtilities;
    /**
     * Holds this activity so anonymous listeners, Glide and the dialogs can use it as their
     * context.
     */
    public MainProfileActivity mMainProfileActivity;
    /**
     * Replaced with a newly loading ad whenever a shown ad is closed, because a rewarded ad object
     * can be shown only once.
     */
    public RewardedAd mRewardedAd;

    public AllSharedPreferences mAllSharedPreferences;



    private RoundedImageView mImgProfile;
    private TextView mTxtCity, mTxtName, mBtnChat;
    /**
     * Holds -1 when the positionKey extra is absent.
     */
    public int mItemPosition;

    String girlName = "";
    /**
     * Both are filled from the extras in loadProfileData. myNum is later rewritten in place with
     * spaces and plus signs removed, so every later dialog sees the cleaned form.
     */
    String myNum = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_profile);

        // The order matters. initializeVariables sets mMainProfileActivity, which the later steps
        // use, and initView must find mBtnChat before initViewListener attaches the click
        // listener.
        initializeVariables();
        initView();
        initViewAction();
        initViewListener();


        adsPrefs = new AdsPrefs(this);


        // The ad status must equal the exact string "1". Any other value skips both the
        // interstitial and the native banner.
        if (adsPrefs.getadd_status().equals("1")) {


            AllAdsKeyPlace.LoadInterstitialAds(this);
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);


            ImageView banner = findViewById(R.id.banner2);
            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container2);
            CommonAds.NativeBannerAdd120(this,nativeAdContainer,banner);

        }

    }


    private void initializeVariables() {
        mMainProfileActivity = MainProfileActivity.this;
        mUtilities = new Utilities();
        mAllSharedPreferences = new AllSharedPreferences();
        // createAndLoadRewardedAd uses mMainProfileActivity as its context, so this line must stay
        // after the assignment above.
        mRewardedAd = createAndLoadRewardedAd();
    }

    private void initView() {
        statusbarTransparent();


        mTxtName = findViewById(R.id.txtName);
        mTxtCity = findViewById(R.id.txtCity);
        mImgProfile = findViewById(R.id.imgProfile);
        mBtnChat = findViewById(R.id.btnChat);

        // The profile data is loaded only after all four views have been found.
        loadProfileData();
    }

    private void initViewAction() {
    }

    private void initViewListener() {
        mBtnChat.setOnClickListener(this);
    }

    private void loadBGData() {
    }

    private void loadProfileData() {
        mItemPosition = getIntent().getIntExtra("positionKey", -1);

        Glide.with(mMainProfileActivity)
                .load("file:///android_asset/images/" + getIntent().getStringExtra("imgNameKey") + ".jpg")
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.colorThemeBorderBlue)
                .error(R.color.colorThemeBorderBlue)
                .into(mImgProfile);



        mTxtName.setText(getIntent().getStringExtra("nameKey"));
        mTxtCity.setText(getIntent().getStringExtra("cityKey"));

        girlName = getIntent().getStringExtra("nameKey");
        // The number is kept exactly as passed, with any spaces or leading plus, until the
        // dialog's OK button cleans it.
        myNum = getIntent().getStringExtra("numberKey");

    }



    public void statusbarTransparent() {
        // The flag is set on older releases; newer ones clear it and make the status bar colour
        // transparent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, content is laid out behind the status bar. The stable flag keeps the
            // insets fixed when the system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
            // cleared before the colour is applied.
            setWindowFlag(mMainProfileActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets the given bits when on is true and clears them when it is false, leaving all other
     * window flags as they were.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (on) {
            attributes.flags = bits | attributes.flags;
        } else {
            // Example: flags 1100 with bits 0100 and on false gives 1000; the same flags with bits
            // 0001 and on true give 1101.
            attributes.flags = (~bits) & attributes.flags;
        }
        window.setAttributes(attributes);
    }



    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {


            case R.id.btnChat:
                // checkConnection already opens the retry dialog when the device is offline, so
                // nothing more is done here on false.
                if (checkConnection()) {
                    // Any progress dialog held by Utilities is closed before the number dialog
                    // opens.
                    mUtilities.dismissCustomProgressDialog(mMainProfileActivity);

                    // This route goes straight to the number dialog, without the rewarded-video
                    // prompt in openStartVideoDialog.
                    dismiss_showWhatsupDialogWhenAdNotLoaded();

                }
                break;


        }
    }



    public void dismiss_showWhatsupDialogWhenAdNotLoaded() {


        getWhatsupNumDialog();


    }



    /**
     * Offers a rewarded video before revealing the number. If the ad has loaded it is shown;
     * otherwise the number dialog opens at once, and the prompt closes either way. The prompt
     * cannot be closed by touching outside it.
     */
    private void openStartVideoDialog() {
        final Dialog dialog = new Dialog(mMainProfileActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.start_video_dialog);

        dialog.findViewById(R.id.btn_startvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mRewardedAd.isLoaded()) {
                    showRewardedVideo();
                } else {
                    getWhatsupNumDialog();
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Both the button and the card open the store listing. One second later, through a main-thread
     * Handler, they add one to the review-window count in shared preferences and close the dialog.
     */
    public void rateAppDialog() {
        final Dialog dialog = new Dialog(mMainProfileActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.rate_app_dialog_layout);
        dialog.findViewById(R.id.btn_startvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mUtilities.launchMarket(mMainProfileActivity);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        mAllSharedPreferences.addReviewWindowCountPref(mMainProfileActivity);
                        dialog.dismiss();

                    }
                }, 1000);

            }
        });
        dialog.findViewById(R.id.cardView_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mUtilities.launchMarket(mMainProfileActivity);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        mAllSharedPreferences.addReviewWindowCountPref(mMainProfileActivity);
                        dialog.dismiss();

                    }
                }, 1000);

            }
        });
        dialog.show();

    }



    /**
     * Confirmation dialog that cannot be closed by touching outside it. Its OK button closes the
     * dialog, cleans myNum and hands it to chatOnWhatsapp.
     */
    public void getWhatsupNumDialog() {
        final Dialog dialog = new Dialog( mMainProfileActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.whatup_num_dialog);

        dialog.findViewById(R.id.btn_whatsapp_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();

                // Example: "+1 555 0100" becomes "15550100". Cleaning an already clean number
                // leaves it unchanged, so opening the dialog again is harmless.
                myNum = myNum.replace(" ", "");
                myNum = myNum.replace("+", "");

                chatOnWhatsapp(myNum);

            }
        });



        dialog.show();


    }

    public void chatOnWhatsapp(String phoneNumber) {


        try {
            // The link is opened with ACTION_VIEW, so whichever app claims the URL handles it. The
            // toast appears only when startActivity throws, for example when no app can handle the
            // URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumber)));
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Creates a rewarded ad with the ad unit id from string resources and starts loading it. The
     * method returns at once, so isLoaded stays false until loading finishes. The load callbacks
     * do nothing, so callers check isLoaded themselves.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(mMainProfileActivity,
                getResources().getString(R.string.rewarded_video_ad_id));
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("94C9AAB7235BCC76ACD705D4010B3A86")
                .build();

        rewardedAd.loadAd(adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        });
        return rewardedAd;
    }

    public void showRewardedVideo() {

        // Nothing happens when the ad has not loaded yet.
        if (mRewardedAd.isLoaded()) {

            mRewardedAd.show(mMainProfileActivity, new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    getWhatsupNumDialog();
                    Log.e("tagged", "onUserEarnedReward: ");
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    super.onRewardedAdFailedToShow(errorCode);
                    getWhatsupNumDialog();
                    Log.e("tagged", "onRewardedAdFailedToShow: ");
                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    // Every close starts loading a replacement, so the next showRewardedVideo call
                    // has a fresh ad to show.
                    mRewardedAd = createAndLoadRewardedAd();
                    Log.e("tagged", "onRewardedAdClosed: ");
                }

            });
        }

    }



    /**
     * Reads the receiver's static connection state. When offline, the retry dialog opens as a side
     * effect before false is returned.
     */
    public boolean checkConnection() {
        boolean mIsConnected = ConnectivityReceiver.isConnected();
        showNetworkError(mIsConnected);
        return mIsConnected;
    }

    private void showNetworkError(boolean mIsConnected) {
        if (!mIsConnected) {
            showInternetStatusDialog(mMainProfileActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity with the application on each resume, so later connectivity
        // changes can reach onNetworkConnectionChanged.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a loss of connection does anything, and each false value that arrives opens a new
        // retry dialog.
        showNetworkError(isConnected);
    }

    public void showInternetStatusDialog(Context ctx) {
        final Dialog dialog = new Dialog(ctx);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.retry_internet_dialog);

        // Neither Back nor an outside touch closes this dialog, so Retry is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout btn_retry = dialog.findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the recheck. If the device is still offline,
                // checkConnection opens a new dialog, so the user keeps retrying until connected.
                dialog.cancel();
                checkConnection();
            }
        });

        dialog.show();
    }


    /**
     * Assigned in onCreate before it is first read.
     */
    AdsPrefs adsPrefs;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so leaving this screen is left to
        // BackPressWithAlternate.
        AllAdsKeyPlace.BackPressWithAlternate( this);

    }


}
