/*
 * Names the database tables and columns for walking prescriptions, health tasks, blood pressure,
 * glucose and weight, one block of constants per table. All are public static but not final, so
 * any code can reassign a name at run time and every later use would pick up the new text.
 */
package com.lorrero.dascom.entity;

public class DataBaseColumns {
		public static String TABLE_NAME_PRESCRIPT = "Lorrero_prescription_history";
		/**
		 * userid here and in the task and blood tables; the glucose and weight tables spell it
		 * userId.
		 */
		public static String USER_ID = "userid";
		public static String WALKINGTIME = "walkingtime";
		public static String WALKINGRECIPESID = "walkingrecipesid";
		/**
		 * Same column text as TASK_DATE; the two belong to different tables, so they do not clash.
		 */
		public static String DATE = "date_prescription";//处方专用日期
		public static String FLAG = "isfinished";
		
		public static String TABLE_NAME_HEALTHTASK = "Lorrero_prescription_task";
		public static String TASK_USERID = "userid";
		public static String TASK_DATE = "date_prescription";//任务专用日期
		public static String TIME= "time";
		public static String DURATION= "duration";
		public static String STANDARD="standard";
		public static String TASKSTATE="taskstate";
		
		public static String TABLE_NAME_BLOOD = "Lorrero_blood_table";
       /**
        * 血压和脉率的表中共用一个userid
        */
		public static String BLOOD_USERID = "userid";
		public static String HIGH_BLOOD = "high_blood";
		public static String LOW_BOOD = "low_bood";
		public static String PULSERATE = "pulserate";
		public static String RECORDTIME = "recordtime";
		public static String BLOOD_DATE = "date";
		public static String PULSERESULT = "pulseresult";
		public static String PULSERESULTCONTENT = "pulseresultcontent";
		public static String BLOODRESULTCONTENT = "bloodresultcontent";
		/**
		 * The column text is blood_type, not type, so queries must use this constant rather than
		 * the BloodPressure field name.
		 */
		public static String TYPE = "blood_type";
		
		public static String TABLE_NAME_GLUCOSE = "Lorrero_glucose";
		public static String GLUCOSEID = "glucoseId";
		public static String GLUCOSE_USERID = "userId";
		public static String GLUCOSEDATA = "glucoseData";
		public static String GLUCOSE_RECORDETIME= "recordeTime";
		public static String GLUCOSETAG = "glucoseTag";
		public static String GLUCOSERESULTCONTENT="glucoseResultContent";
		public static String GLUCOSETYPE="glucoseType";
		public static String ISDEL="isdel";
		
		
		public static String WEIGHT_TABLE_NAME = "Lorrero_weight";
		/**
		 * _id is the key column name that Android's CursorAdapter requires.
		 */
		public static String WEIGHT_ID = "_id";
		public static String WEIGHT_USERID = "userId";
		public static String WEIGHT_RECORDE_TIME = "recordeTime";
		public static String WEIGHT_BMI = "bMI";
		public static String WEIGHT_BMR = "bMR";
		public static String WEIGHT_VALUE = "weight";
		public static String WEIGHT_HEIGHT = "height";
		public static String WEIGHT_TIMESTAMP = "timeStamp";
		
		
}
