/*
 * Builds the shared dialogs on a Robolectric AppCompatActivity and clicks their buttons, recording
 * each callback as text in events so one string comparison checks both order and content. It
 * covers CommonDialog in the deleteWeight, personal and addFriendSuccess types, a one-button
 * InfoDialog with a length-limited input, and WatchBleDialog's two buttons.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The shared dialogs: which layout a type shows and what their buttons report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Records a confirm with its input and a cancel, in the order the dialog calls them.
     */
    private CommonDialog.CallBackListener recorder() {
        return new CommonDialog.CallBackListener() {
            @Override
            public void confirmListener(String inputString) {
                events.add("confirm:" + inputString);
            }

            @Override
            public void cancleListener() {
                events.add("cancel");
            }
        };
    }

    @Test
    public void deleteConfirmationReportsStartAsConfirmAndEndAsCancel() {
        CommonDialog dialog = new CommonDialog(activity, "deleteWeight");
        dialog.tv_result_hint.setText("确定要删除该记录吗？");
        dialog.setListener(recorder());
        dialog.show();

        // In deleteWeight, tv_start confirms with an empty input and tv_end cancels.
        dialog.tv_start.performClick();
        dialog.tv_end.performClick();

        // Neither button dismisses the dialog on its own; closing is left to the listener.
        assertTrue(dialog.isShowing());
        assertEquals("[confirm:, cancel]", events.toString());
    }

    @Test
    public void personalDialogConfirmsWithTheTrimmedInput() {
        CommonDialog dialog = new CommonDialog(activity, "personal");
        dialog.setTiltle("添加为密友", View.VISIBLE);
        dialog.setListener(recorder());
        dialog.show();

        ((EditText) dialog.findViewById(R.id.et_inputInfo)).setText("  让我们成为密友吧  ");
        // The confirm text arrives trimmed of the surrounding spaces.
        dialog.tv_start.performClick();

        assertEquals("[confirm:让我们成为密友吧]", events.toString());
    }

    @Test
    public void resultDialogPutsTheMessageAboveItsSingleButton() {
        CommonDialog dialog = new CommonDialog(activity, "addFriendSuccess");
        // In addFriendSuccess, the big button text is what ends up in tv_result_hint, the message
        // above the button.
        dialog.setBigButtonText("处方更新成功");
        dialog.tv_end.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

        assertEquals("处方更新成功", dialog.tv_result_hint.getText().toString());
        // The single button is the view with id btn_yes, held as tv_end.
        assertEquals(R.id.btn_yes, dialog.tv_end.getId());
        dialog.tv_end.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneButtonInfoDialogHidesCancelAndHandsOverTheLimitedInput() {
        final String[] token = new String[1];
        InfoDialog dialog = new InfoDialog(activity, "每天可最多下载3次", InfoDialog.InfoStyle.Info_OneBtn,
                new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onConfirmClick(Dialog d) {
                        token[0] = ((InfoDialog) d).getEtInput();
                    }

                    @Override
                    public void onCancelClick(Dialog d) {
                        events.add("cancel");
                    }
                });
        dialog.show();
        // The calls chain because each returns the dialog; setEtInputFilter(6) caps the input at
        // six characters.
        dialog.setMsgHorizontal().setTvMsgMargin().showEtInput().setEtInputFilter(6).setHintVisible(true, "请输入下载口令");

        EditText input = dialog.findViewById(R.id.et_input);
        // Eight digits are typed, and the length filter leaves only 123456.
        input.setText("12345678");
        dialog.findViewById(R.id.tv_confirm).performClick();

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("123456", token[0]);
    }

    @Test
    public void bluetoothPromptRunsTheTipOnlyWhenTheUserOpensBluetooth() {
        // WatchBleDialog is one shared instance reused for both prompts; the tip is set after
        // watchBle, and the latest dialog is the one just shown.
        WatchBleDialog.getInstance().watchBle(activity, 1);
        WatchBleDialog.getInstance().setWatchBindTip(() -> events.add("open bluetooth"));
        Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Cancel closes the prompt without running the tip.
        shown.findViewById(R.id.tv_open_bluetooth_cancel).performClick();
        assertFalse(shown.isShowing());

        WatchBleDialog.getInstance().watchBle(activity, 1);
        WatchBleDialog.getInstance().setWatchBindTip(() -> events.add("open bluetooth"));
        shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.tv_open_bluetooth).performClick();

        assertFalse(shown.isShowing());
        // Only the open-bluetooth tap ran the tip, and only once.
        assertEquals("[open bluetooth]", events.toString());
    }
}
