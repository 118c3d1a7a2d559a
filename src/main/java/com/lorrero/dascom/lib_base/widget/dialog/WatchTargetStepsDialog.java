/*
 * Holds only the callback type used to hand back a target step count.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

/**
 * 手表目标步数设置的回调（目标步数以千步为单位，如"8"表示8000步）。
 */
public class WatchTargetStepsDialog {

    public interface SendInfoSuccess {
        void updateTargetStepsInfo(String targetSteps);
    }
}
