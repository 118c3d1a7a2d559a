/*
 * Drives lib_base widgets on a Robolectric activity, advancing the main looper's virtual clock
 * instead of waiting. The pull-to-refresh tests start a refresh from code and check the listener
 * calls and the refreshing flag. They also switch on scroll loading and check the footer's
 * no-more-data text. The SMS test starts the code button's countdown and steps the clock past
 * sixty seconds, checking the disabled state, the countdown text and the timerEnd callback. setUp
 * builds a new activity before each test, so views and listeners don't carry over.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.view.SMSAuthCode;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Pull-to-refresh lists and the SMS code button's countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshAndCountdownTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void codeRefreshAsksForThePageAndCompletionEndsIt() {
        PullToRefreshListView list = new PullToRefreshListView(activity);
        activity.setContentView(list);
        List<String> calls = new ArrayList<>();
        // Each callback appends a marker, so the list shows both which direction fired and how
        // many times.
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });

        // Starts a pull-down refresh from code instead of a touch; the looper is then idled for a
        // second so any posted or delayed work behind it has run before the checks.
        list.doPullRefreshing(true, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the down callback is expected; an up refresh would have added "up".
        assertEquals("[down]", calls.toString());
        // The refreshing state stays on until completion is reported, and the next call clears it.
        assertTrue(list.isPullRefreshing());

        list.onPullDownRefreshComplete();
        assertFalse(list.isPullRefreshing());
    }

    @Test
    public void scrollLoadFooterSaysWhenThereIsNoMoreData() {
        PullToRefreshListView list = new PullToRefreshListView(activity);
        // Pull-up loading is off and scroll loading on, the setup in which the test expects one
        // footer view on the ListView.
        list.setPullLoadEnabled(false);
        list.setScrollLoadEnabled(true);
        activity.setContentView(list);

        list.setHasMoreData(false);

        // Exactly one footer: reporting no more data is expected to change the existing footer,
        // not add a second.
        assertEquals(1, list.getRefreshableView().getFooterViewsCount());
        TextView hint = list.getFooterLoadingLayout().findViewById(R.id.pull_to_load_footer_hint_textview);
        // Compares against the string resource rather than literal text, so the check follows
        // whatever the resource holds.
        assertEquals(activity.getString(R.string.pull_to_refresh_no_more_data), hint.getText().toString());
    }

    @Test
    public void smsButtonCountsDownSixtySecondsThenOffersAResend() {
        SMSAuthCode code = new SMSAuthCode(activity);
        activity.setContentView(code);
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        final boolean[] ended = new boolean[1];
        code.setOnGetSms(new SMSAuthCode.OnGetSms() {
            @Override
            public void doSubmitSms() {
            }

            @Override
            public void timerEnd() {
                ended[0] = true;
            }
        });
        Button button = code.findViewById(R.id.btn_mes);

        code.doTimeStart();
        // Ten seconds into the sixty the button is disabled and shows the remaining seconds ahead
        // of the fixed suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s后重新获取"));

        // 10 + 51 = 61 seconds, one past sixty, so the countdown has finished: the button is
        // enabled again, its text is reset and timerEnd has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        assertTrue(ended[0]);
    }
}
