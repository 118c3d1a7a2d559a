package com.lorrero.dascom.module_health.shop.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** I9: the shop's 客服 tab opens the customer service chat, where the user's message is kept. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMessageToTheServiceIsKeptAndShown() {
        BackendServer.shared();
        LoginInfoSp.getInstance(app).saveUserId(7401);
        // what the shop's 客服 tab calls (ShopActivity.onTabSelected(2))
        CommonUtils.openServiceChat(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chatIntent.getComponent().getClassName());

        CustomerServiceActivity chat = Robolectric.buildActivity(CustomerServiceActivity.class, chatIntent).setup().get();
        ((EditText) chat.findViewById(R.id.et_message)).setText("请问什么时候发货？");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        for (int i = 0; i < 50 && !shown(list, "请问什么时候发货？"); i++) {
            // the text is laid out with its links from a worker thread
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(shown(list, "请问什么时候发货？"));
        // the chat socket is not up here: the message is marked as not sent, for sending again
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.send_fail_text).getVisibility());

        List<ShopCustomerServiceBean> kept = DBManager.getInstance(app).queryShopCustomerInfo(7401, 7401);
        assertEquals(1, kept.size());
        assertEquals("请问什么时候发货？", kept.get(0).getMsg());
        assertEquals(1, kept.get(0).getMessageStatus());
    }

    private static boolean shown(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView user = list.getChildAt(i).findViewById(R.id.user_chat_text);
            if (user != null && text.contentEquals(user.getText())) {
                return true;
            }
        }
        return false;
    }
}
