package money.daily.tm.com.earntalktime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start: Android starts MainActivity, here in Robolectric; prints what the screen shows.
// Run it with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print((ViewGroup) activity.findViewById(R.id.textView4).getParent());
    }

    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText()
                        + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            } else if (view instanceof ViewGroup) {
                print((ViewGroup) view);
            }
        }
    }
}
