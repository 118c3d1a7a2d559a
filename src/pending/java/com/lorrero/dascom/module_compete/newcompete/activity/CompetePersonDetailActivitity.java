package com.lorrero.dascom.module_compete.newcompete.activity;

/**
 * A member's page of a competition billboard: the same H5 screen as a team's page.
 */
public class CompetePersonDetailActivitity extends CompeteTeamDetailActivity {
}
