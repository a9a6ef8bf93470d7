// Stand-in for the androidx.webkit boundary delegate type (hand-named library class).
package app.adapter;

public interface DelegateAdapter {
}
