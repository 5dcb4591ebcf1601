/*
 * Builds this screen in code from the intent's extras: the value of each extra goes on its own
 * line of one TextView, which is wrapped in a ScrollView so a long report can scroll.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/* Shows the details of a crash report that the crash dialog passes in its intent. */
public class CrashDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        // Without extras the text view stays empty; a null value is shown as the text null, since
        // StringBuilder.append(Object) writes it that way.
        if (extras != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : extras.keySet()) {
                sb.append(extras.get(key)).append('\n');
            }
            text.setText(sb);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
