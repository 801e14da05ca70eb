// Stand-in for the old Android support library's FragmentActivity (not served by Maven Central): Glide 3 names it in
// Glide.with overloads and instanceof checks; the app's activities are AndroidX ones, so none is of this class.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
