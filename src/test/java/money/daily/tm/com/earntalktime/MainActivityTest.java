/*
 * Robolectric tests that drive MainActivity against the stub ad and menu classes. Each test seeds
 * the balance through start(), then taps views or calls listener methods directly and checks the
 * result with assertPoints, which compares both the stored "a" value and the number shown in
 * textView4. Because the stub ads load at once and play to completion inside show(), every ad flow
 * finishes synchronously within a single tap.
 */
package money.daily.tm.com.earntalktime;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The balance is written before setup() so that creating the activity already reads the seeded
     * value.
     */
    private void start(int points) {
        prefs().edit().putInt("a", points).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Checking both the preference and the label catches a balance that was saved without being
     * redrawn, or the reverse.
     */
    private void assertPoints(int points) {
        assertEquals(points, prefs().getInt("a", 0));
        assertEquals(points + "", ((TextView) activity.findViewById(R.id.textView4)).getText().toString());
    }

    /**
     * Child 0 is the "Menu" button the stub adds first; each builder's button follows it, so piece
     * n sits at child n+1.
     */
    private void tapMenu(int piece) {
        ViewGroup bmb = activity.findViewById(R.id.bmb1);
        bmb.getChildAt(0).performClick();
        bmb.getChildAt(piece + 1).performClick();
    }

    /**
     * Returns null when nothing was started, which the redeem dialog test relies on.
     */
    private Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void startShowsSavedPointsAndLoadsAds() {
        start(7);
        assertPoints(7);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
        assertTrue(activity.mAdMobInterstitialAd.isLoaded() && activity.mAdMobInterstitialAd1.isLoaded()
                && activity.mAdMobInterstitialAd2.isLoaded());
        // Six children means the menu button plus five pieces, indices 0 to 4.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.bmb1)).getChildCount());
    }

    @Test
    public void menuButton0ShowsRateAndAdds5() {
        start(0);
        tapMenu(0);
        assertPoints(5);
        assertTrue(activity.findViewById(R.id.button66).isShown());
        assertTrue(activity.mAdMobInterstitialAd.isLoaded());
    }

    @Test
    public void menuButton1OpensOffersAndAdds5() {
        start(0);
        tapMenu(1);
        assertPoints(5);
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://offers.example/earn", intent.getDataString());
    }

    @Test
    public void menuButton2PlaysVideoAndAdds5() {
        start(0);
        tapMenu(2);
        // 15 = 5 for the tap + 10 from the stub video, which plays and rewards immediately.
        assertPoints(15);
        assertEquals("Download the offer2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtons3AndOnAdd3() {
        start(0);
        tapMenu(3);
        assertPoints(3);
        assertEquals("Download the offer3", ShadowToast.getTextOfLatestToast());
        tapMenu(4);
        assertPoints(6);
        assertEquals("Download the offer4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoAdds10AndLoadsTheNext() {
        start(0);
        activity.onRewarded(new RewardItem() {
            public String getType() {
                return "coins";
            }

            public int getAmount() {
                return 3;
            }
        });
        // onRewarded adds a fixed 10 rather than the item's amount of 3.
        assertPoints(10);
        assertEquals("onRewarded! currency: coins  amount: 3", ShadowToast.getTextOfLatestToast());
        activity.onRewardedVideoAdOpened();
        assertEquals("watch till end", ShadowToast.getTextOfLatestToast());
        activity.onRewardedVideoAdLeftApplication();
        assertEquals("onRewardedVideoAdLeftApplication", ShadowToast.getTextOfLatestToast());
        // Each tap gives 5 + 10 = 15, so 10 + 15 + 15 = 40; the second tap earns the video reward
        // again only because a fresh video is loaded after the stub's show() uses the first one
        // up.
        tapMenu(2);
        tapMenu(2);
        assertPoints(40);
    }

    @Test
    public void redeemBelow50ShowsDialogWhoseOkPlaysVideo() {
        // 49 is one point below the 50 needed to redeem.
        start(49);
        activity.findViewById(R.id.button2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Minimum 50 points", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the dialog click posted to the main looper before the balance is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // 49 + 10 from the video the OK button plays; no menu bonus is involved.
        assertPoints(59);
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void redeemSpends50OnTheRechargeScreen() {
        start(60);
        activity.findViewById(R.id.button2).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        // Passing the captured intent builds the recharge screen the same way MainActivity
        // launched it.
        Main2Activity recharge = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        Button button = recharge.findViewById(R.id.button);
        // The first tap has an empty field, so the balance must stay at 60.
        button.performClick();
        assertEquals(60, prefs().getInt("a", 0));
        assertEquals("Enter the mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) recharge.findViewById(R.id.editText)).setText("9876543210");
        button.performClick();
        // 60 − 50 = 10.
        assertEquals(10, prefs().getInt("a", 0));
        assertEquals("Recharge requested for 9876543210", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // The test expects the resume path to reread the stored balance and refresh textView4.
        controller.pause().resume();
        assertPoints(10);
        tapMenu(0);
        // 10 + 5 for menu piece 0.
        assertPoints(15);
    }

    @Test
    public void shareOffersTheStoreLink() {
        start(0);
        activity.findViewById(R.id.button4).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent, which carries the subject and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share and get 75 points", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=money.daily.tm.com.earntalktimert"));
    }

    @Test
    public void rateOpensTheStorePage() {
        start(0);
        activity.findViewById(R.id.button66).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("?id=money.daily.tm.com.earntalktimert"));
    }

    @Test
    public void backClosesTheScreen() {
        start(0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Runs the remaining lifecycle steps so that MainActivity's pause, stop and destroy
        // handling is exercised too.
        controller.pause().stop().destroy();
    }
}
