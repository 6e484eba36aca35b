/*
 * Robolectric tests of the login on DownloadHTMLActivity against the local backend. With a known
 * token, a QR code image appears in btnSendAuth. With an unknown token, auth ends with no QR code,
 * no QR callback in the log and no uncaught exception.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadHTMLActivityTest {

    @Before
    public void setUp() {
        TestUtil.startBackend();
    }

    @Test
    public void loginShowsQrCodeOnceSignatureArrived() {
        TestUtil.setToken("tk-kuka-1");
        DownloadHTMLActivity activity = Robolectric.buildActivity(DownloadHTMLActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.btnSendAuth);
        // Login is clicked again on each poll, 20 ms apart, because the signature the QR code
        // needs may arrive after the first click.
        TestUtil.waitFor(() -> {
            activity.findViewById(R.id.bt_login).performClick();
            TestUtil.settle(20);
            return qr.getDrawable() != null;
        });
    }

    @Test
    public void loginWithoutSignatureGetsErrorAndNoImage() {
        TestUtil.setToken("unknown-token");
        // Collects uncaught throwables from this point on, so a crash on the error path fails the
        // test.
        List<Throwable> crashes = TestUtil.uncaught();
        DownloadHTMLActivity activity = Robolectric.buildActivity(DownloadHTMLActivity.class).setup().get();
        TestUtil.settle(300);
        activity.findViewById(R.id.bt_login).performClick();
        // The end of auth is detected from messages logged under the tag wwqq.
        TestUtil.waitFor(() -> ShadowLog.getLogsForTag("wwqq").stream().anyMatch(l -> l.msg.startsWith("onAuthFinish")));
        assertNull(((ImageView) activity.findViewById(R.id.btnSendAuth)).getDrawable());
        assertTrue(ShadowLog.getLogsForTag("wwqq").stream().noneMatch(l -> l.msg.startsWith("onAuthGotQrcode")));
        assertTrue(crashes.isEmpty());
    }
}
