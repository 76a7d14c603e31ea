/*
 * Reads a mobile number and, when the button is tapped with a non-empty entry, lowers the integer
 * stored under "a" in the preferences file named by MainActivity.MyPREFERENCES by 50, shows a
 * confirmation toast and closes the screen. The balance it changes is the same value MainActivity
 * displays, so the two screens share state only through that preferences file.
 */
package money.daily.tm.com.earntalktime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

// The recharge screen: turns 50 points into a talk-time recharge for a mobile number.
public class Main2Activity extends AppCompatActivity {

    public EditText number;
    public Button Recharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        number = findViewById(R.id.editText);
        Recharge = findViewById(R.id.button);
        Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an entry of only spaces count as empty.
                String mobile = number.getText().toString().trim();
                // Returning here leaves the stored balance untouched; the test taps with an empty
                // field and still reads 60.
                if (mobile.isEmpty()) {
                    Toast.makeText(Main2Activity.this, "Enter the mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences prefs = getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Read-modify-write on the shared balance, with 0 when the key is absent; for
                // example 60 becomes 10.
                editor.putInt("a", prefs.getInt("a", 0) - 50);
                // commit() writes synchronously, so the new balance is stored before finish()
                // hands control back.
                editor.commit();

                Toast.makeText(Main2Activity.this, "Recharge requested for " + mobile, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
