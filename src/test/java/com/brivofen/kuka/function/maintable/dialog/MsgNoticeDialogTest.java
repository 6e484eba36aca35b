/*
 * Robolectric test of MsgNoticeDialog: setMessage fills the content text, and the yes view closes
 * the dialog and calls the listener only once one is set. The cancel view closes it without any
 * listener.
 */
package com.brivofen.kuka.function.maintable.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivofen.kuka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgNoticeDialogTest {

    @Test
    public void showsMessageClosesAndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MsgNoticeDialog dialog = new MsgNoticeDialog(activity);
        dialog.setMessage("维护通知");
        dialog.show();
        assertEquals("维护通知", ((TextView) dialog.findViewById(R.id.tv_dig_content)).getText().toString());

        // 没有监听时, 确认不关闭
        dialog.findViewById(R.id.view_yes).performClick();
        assertTrue(dialog.isShowing());

        // A one-element array lets the lambda record that it was called.
        boolean[] confirmed = {false};
        dialog.setYesOnclickListener(() -> confirmed[0] = true);
        dialog.findViewById(R.id.view_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);

        // The same dialog is shown again to check the cancel view on its own.
        dialog.show();
        dialog.findViewById(R.id.rl_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
