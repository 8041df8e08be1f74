/*
 * Stand-in for the support library's Fragment (not served as a jar), so that Glide 3, which names
 * it in its overloads, compiles and runs. The app itself uses no support fragments.
 */
package android.support.v4.app;

/**
 * Empty here; the support library's Fragment has a full lifecycle.
 */
public class Fragment {
}
