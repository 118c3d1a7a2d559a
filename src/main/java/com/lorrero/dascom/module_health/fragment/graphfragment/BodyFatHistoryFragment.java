package com.lorrero.dascom.module_health.fragment.graphfragment;

/**
 * History tab of the older body fat / body composition screens: the weighing history, whose
 * records carry the scale's body fat and composition figures.
 */
public class BodyFatHistoryFragment extends WeightHistoryFragment {
}
