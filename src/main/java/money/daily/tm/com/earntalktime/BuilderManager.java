package money.daily.tm.com.earntalktime;

public class BuilderManager {

    // The image of each boom menu button.
    public static int getImageResource() {
        return R.drawable.ic_ham;
    }
}
