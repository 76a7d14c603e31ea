/*
 * Keeps a points balance in the private preferences file "MyPrefs" under the key "a", shows it in
 * a TextView and adds to it when the user taps a boom-menu button or earns a rewarded-video
 * reward, showing interstitial ads along the way. onCreate sets up four interstitials, one
 * rewarded video, a banner and every click handler. Each award adds to the in-memory field points,
 * commits that field to storage, then reads the stored value back to refresh the display. The
 * redeem button opens Main2Activity only when the stored balance is at least 50; otherwise a
 * dialog offers a rewarded video. onResume reloads points from storage, so a balance changed
 * elsewhere replaces the in-memory count.
 */
package money.daily.tm.com.earntalktime;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Each interstitial reloads itself in its own onAdClosed listener, so after one is shown the
     * next isLoaded check can be true again once the new load finishes.
     */
    InterstitialAd mAdMobInterstitialAd2;
    InterstitialAd mAdMobInterstitialAd;
    InterstitialAd mAdMobInterstitialAd1;
    private BoomMenuButton bmb;
    private RewardedVideoAd mAd;
    private InterstitialAd mInterstitialAd;
    /**
     * In-memory balance that every award increments before writing it to storage, so it must be in
     * step with the stored value or a write would overwrite it; onCreate and onResume both refresh
     * it from storage.
     */
    public int points = 0;

    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Name = "nameKey";

    public int position;
    int index = 0;
    public TextView Rs;
    /**
     * Last value read back from storage; the display and the redeem check use this rather than
     * points.
     */
    public int savedPoints = 0;
    public SharedPreferences prefs;

    Button redeem;
    public Button Refresh;

    Button b1;
    Button b2;
    Button b3;
    Button b4;
    public   TextView tv;

     Button rate;
    public TextView s3;
    public Button share;
int counter=0;

    public TextView mTextMessage ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // The SDK is initialized before any ad object below is created or loaded.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial can be shown only once per load, so the closed callback starts a fresh
        // load for the next show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mAdMobInterstitialAd = new InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobInterstitialAd.loadAd(adRequest);
        mAdMobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdMobInterstitialAd.loadAd(adRequest);
            }
        });

        mAdMobInterstitialAd1 = new InterstitialAd(this);
        mAdMobInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Reuses the request object built for mAdMobInterstitialAd rather than building a new one.
        mAdMobInterstitialAd1.loadAd(adRequest);
        mAdMobInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdMobInterstitialAd1.loadAd(adRequest);
            }
        });

        mAdMobInterstitialAd2 = new InterstitialAd(this);
        // This ad uses its own unit id, unlike the three above, which share one.
        mAdMobInterstitialAd2.setAdUnitId("YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdMobInterstitialAd2.loadAd(adRequest3);
        mAdMobInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest3 = new AdRequest.Builder().build();
                mAdMobInterstitialAd2.loadAd(adRequest3);

            }



        });


        // The activity itself receives every rewarded-video callback, so onRewarded below is where
        // the reward points are added.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();


        prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Returns 0 on first launch, when key "a" has not been written yet.
        savedPoints = prefs.getInt("a", 0);
        Rs = findViewById(R.id.textView4);// tv showing live points.
        Rs.setText(savedPoints + "");
        points = savedPoints;// the current balance


        // Local reference only; its buttons are added by the loop at the end of this method.
        BoomMenuButton bmb1 = findViewById(R.id.bmb1);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest21 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest21);


        redeem = findViewById(R.id.button2);
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is shown first, but navigation below goes ahead whether or not
                // an ad was loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // Reads the balance from storage instead of the points field, so only committed
                // awards count toward the threshold.
                savedPoints = prefs.getInt("a", 0);

                // For example, a stored 49 opens the dialog, while 50 opens Main2Activity.
                if (savedPoints >= 50) {

                    Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                    startActivity(intent);
                } else {
                    showMinimumPointsDialog();
                }


            }
        });
        share = findViewById(R.id.button4);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share and get 75 points");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=money.daily.tm.com.earntalktimert");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });


             rate = findViewById(R.id.button66);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store listing in whatever app handles the web link.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=money.daily.tm.com.earntalktimert"));
                startActivity(intent);


            }
        });


        // Adds one HamButton for each piece the menu's place enum defines; all buttons get an
        // identical listener, so the clicked index alone picks the action.
        for (int k = 0; k < bmb1.getPiecePlaceEnum().pieceNumber(); k++) {

            bmb1.addBuilder(new HamButton.Builder()

                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int position) {

                            // Positions 0, 1 and 2 add 5 points; 3 and any higher index add 3. For
                            // example, a balance of 12 becomes 15 after tapping position 3.
                            switch (position) {


                                case 0:


                                    // When both interstitials are loaded, both show calls run one
                                    // after the other.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();

                                    }

                                    if (mAdMobInterstitialAd.isLoaded()) {
                                        mAdMobInterstitialAd.show();

                                    }


                                    // The rate button is made visible from this first menu action.
                                    rate.setVisibility(View.VISIBLE);


                                    // For example, 45 becomes 50, which is just enough to pass the
                                    // redeem check.
                                    points += 5;
                                    prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putInt("a", points);
                                    // commit writes synchronously, so the read-back just after it
                                    // returns the new value.
                                    editor.commit();

                                    savedPoints = prefs.getInt("a", 0);
                                    Rs.setText(savedPoints + "");
                                    break;

                                case 1:
                                    if (mAdMobInterstitialAd1.isLoaded()) {
                                        mAdMobInterstitialAd1.show();
                                    }
                                    // Points below are added as soon as the external page is
                                    // launched, without waiting for anything the user does there.
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://offers.example/earn"));
                                    startActivity(intent);

                                    points += 5;
                                    prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putInt("a", points);
                                    edit.commit();

                                    savedPoints = prefs.getInt("a", 0);
                                    Rs.setText(savedPoints + "");
                                    break;

                                case 2:

                                    // These 5 points come on top of the 10 that onRewarded adds if
                                    // the video is watched through to its reward.
                                    if (mAd.isLoaded()) {
                                        mAd.show();
                                    }

                                    if (mAdMobInterstitialAd1.isLoaded()) {
                                        mAdMobInterstitialAd1.show();
                                    }

                                    points += 5;
                                    prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor ad = prefs.edit();
                                    ad.putInt("a", points);
                                    ad.commit();

                                    savedPoints = prefs.getInt("a", 0);
                                    Rs.setText(savedPoints + "");


                                    // The index is appended directly, giving text such as
                                    // "Download the offer2".
                                    Toast.makeText(MainActivity.this, "Download the offer" + position, Toast.LENGTH_SHORT).show();

                                    break;


                                case 3:

                                    if (mAdMobInterstitialAd2.isLoaded()) {
                                        mAdMobInterstitialAd2.show();
                                    }


                                    points += 3;

                                    prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor addh = prefs.edit();
                                    addh.putInt("a", points);
                                    addh.commit();
                                    savedPoints = prefs.getInt("a", 0);
                                    Rs.setText(savedPoints + "");


                                    Toast.makeText(MainActivity.this, "Download the offer" + position, Toast.LENGTH_SHORT).show();

                                    break;


                                // Reached only for positions 4 and above, when the menu has more
                                // than four pieces.
                                default:
                                    if (mAdMobInterstitialAd.isLoaded()) {
                                        mAdMobInterstitialAd.show();
                                    }

                                    points += 3;

                                    prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor addg = prefs.edit();
                                    addg.putInt("a", points);
                                    addg.commit();
                                    savedPoints = prefs.getInt("a", 0);
                                    Rs.setText(savedPoints + "");


                                    Toast.makeText(MainActivity.this, "Download the offer" + position, Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                    })


                    .normalImageRes(BuilderManager.getImageResource())

                    .normalTextRes(R.string.text_outside_circle_button_text_normal));


        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the options menu has no items.
        return true;
    }


    /**
     * Called at start-up and again after each close, so a rewarded ad is normally ready for the
     * next show call.
     */
    private void loadRewardedVideoAd() {
        mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }


    @Override
    public void onResume() {
        // The rewarded ad is paused in onPause and resumed here.
        mAd.resume(this);
        super.onResume();
        // Overwriting points here stops a later award from adding to an old, higher count and
        // writing back points that were already spent.
        points = prefs.getInt("a", 0);// the recharge screen may have spent points
        Rs.setText(points + "");
    }

    @Override
    public void onPause() {
        // Forwards the pause to the rewarded ad along with the activity lifecycle.
        mAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad when the activity is destroyed.
        mAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Adds a fixed 10 points no matter what amount the reward item reports; the toast only
     * displays the SDK's type and amount.
     */
    @Override
    public void onRewarded(RewardItem reward) {

        // Reward the user.
        points += 10;
        // Same pattern as the menu actions: commit the in-memory total, then show the value read
        // back from storage.
        prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("a", points);
        edit.commit();

        savedPoints = prefs.getInt("a", 0);
        Rs.setText(savedPoints + "");
        Toast.makeText(this, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Shown when the user leaves the app from the rewarded video.
        Toast.makeText(this, "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A new load is started right away because a rewarded ad cannot be shown twice.
        loadRewardedVideoAd();

        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed load is ignored; isLoaded stays false, so the show calls guarded by it are skipped
     * until a later load succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // The same reminder appears both when the ad opens and when playback starts.
        Toast.makeText(this, "watch till end", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "watch till end", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }


    /**
     * Offers a way to earn points when the balance is under 50; tapping OK shows the rewarded
     * video only if one is loaded, and otherwise simply closes the dialog.
     */
    private void showMinimumPointsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Minimum 50 points");

        //set message content
        builder.setMessage("watch and download some more videos to get recharge");

        //set dialog button
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (mAd.isLoaded()) {
                    mAd.show();
                }


            }
        });

        // create builds the dialog and show displays it; the title and message set above explain
        // the 50-point minimum.
        builder.create().show();

    }


    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of calling the superclass handler.
        finish();

    }


}
