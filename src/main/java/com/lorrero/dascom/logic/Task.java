package com.lorrero.dascom.logic;

import java.util.Map;

/**
 * The task that MainService and DayDataService queue: the same id-and-parameters request as
 * home.entity.Task, whose id constants it shares.
 */
public class Task extends com.lorrero.dascom.home.entity.Task {

	public Task(int taskID, Map<String, Object> taskParams) {
		super(taskID, taskParams);
	}
}
