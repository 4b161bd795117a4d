/*
 * Hosts Frag_User as the whole screen. It is added only on a fresh start, because after recreation
 * the fragment manager restores it by itself.
 */
package my.good.app.randomtalk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Act_Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Frag_User()).commit();
        }
    }
}
