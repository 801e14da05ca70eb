// Stand-in for the old Android support library's Fragment (not served by Maven Central): Glide 3 names it in
// Glide.with overloads; the app uses AndroidX, so no instance of this class is ever made.
package android.support.v4.app;

public class Fragment {
}
