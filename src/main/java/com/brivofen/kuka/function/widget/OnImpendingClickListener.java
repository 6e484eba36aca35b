/*
 * One-method callback that ImpendingView invokes on each click.
 */
package com.brivofen.kuka.function.widget;

public interface OnImpendingClickListener {
    void onImpendingClick();
}
