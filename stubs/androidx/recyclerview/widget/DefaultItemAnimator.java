// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX recyclerview), written from this app's calls.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
