package com.lorrero.dascom.view.compete;

/**
 * State of the competition summary kept across its screens: memoryRoute is set once a quiz task
 * is sent from the task pop-up (ActiveSummaryTheme), so the summary knows a task changed.
 */
public class ActiveSummary {
	public static boolean memoryRoute = false;
}
