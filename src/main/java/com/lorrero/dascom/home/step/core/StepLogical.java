/*
 * Converts a server reply with daily step records into StepModel objects, and converts StepModel
 * lists back into DayData and HourData records for sending. dealDayResult splits the reply into a
 * JSON head and a body, checks the head's result code, then parses and sorts the body as
 * PedStepData. It passes that list to conToStepModel, which copies the totals and the 26 hour
 * slots and derives the goal and zhaomu flags. converDays adds rounded derived figures and rule
 * strings built from ConfigS.LocalZhaomuRule, and converHours formats every hour slot through
 * convData.
 */
package com.lorrero.dascom.home.step.core;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.model.DayData;
import com.lorrero.dascom.home.step.model.HourData;
import com.lorrero.dascom.home.step.model.PedStepData;
import com.lorrero.dascom.home.step.model.RespMessageHead;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.util.BigDecimalUtils;
import com.lorrero.dascom.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
* @Use:   步数业务控制类。
* @ClassName: StepLogical
* @PackageName: com.lorrero.dascom.home.step.core
*/
public class StepLogical {
	/**
	 * Log tag, used only by computeZhaomuStatus when rule parsing or hour summing fails.
	 */
	private final static String TAG = "StepLogical";
	
	/**
	 * @param dayStepDataJson
	 * @Description: 处理从服务端下载回来的天数据,解析出来
	 */
	public static LinkedList<StepModel> dealDayResult(String dayStepDataJson) {
		// Stays null unless every check below passes, so callers must handle null for an empty
		// reply, a bad code or a parse failure.
		LinkedList<StepModel> list=null;
		if(dayStepDataJson!=null && !"".equals(dayStepDataJson)){
			try {
			//head和body以第一个"}"分隔，分别解析
			int pos = dayStepDataJson.indexOf("}");
			// The head ends at the first "}", so the head object must hold no nested braces.
			if (pos > 1) {
				String headStr = dayStepDataJson.substring(0, pos+1);
				if (headStr != null&& !"".equals(headStr)) 
				{
						RespMessageHead head = JsonUtil
						.deserialize(headStr, RespMessageHead.class, null);
						// Only the code "0000" goes on to parse the body; any other code returns
						// null.
						if (head.getRcode() != null && "0000".equals(head.getRcode())) 
						{
							// A reply with nothing after the head, or one containing
							// "myfriendsinvite", is not parsed and returns null.
							if(dayStepDataJson.length() > pos+1 && !dayStepDataJson.contains("myfriendsinvite")) {
							// pos + 2 skips the closing brace and one separator, so "{...},[...]"
							// yields a body starting at "[".
							String msgBody = dayStepDataJson.substring(pos + 2);
							Gson gson = new Gson();
							LinkedList<PedStepData> dayhourStepList = gson.fromJson(msgBody,new TypeToken<LinkedList<PedStepData>>() {}.getType());
							PedStepData comparator = new PedStepData();
							if(dayhourStepList != null && dayhourStepList.size() > 0) {
								// The order comes from PedStepData's own comparison, and
								// conToStepModel keeps that order.
								Collections.sort(dayhourStepList, comparator);
							}
							list =conToStepModel(dayhourStepList);
							}
						}
					
				}
			}
		}catch (Exception e) {
			// Any exception, including a failed head or body parse, ends with a null result.
			e.printStackTrace();
		}}
		return list;
	}
	
	/**
	 * 将服务端天数据转换成步数队列
	 * @param dayhourStepList
	 * @return
	 */
	private static LinkedList<StepModel> conToStepModel(LinkedList<PedStepData> dayhourStepList)
	{
		LinkedList<StepModel> steplist = new LinkedList<StepModel>();
		for(int i=0;i < dayhourStepList.size();i++)
		{
			StepModel model = new StepModel();
			PedStepData ser = dayhourStepList.get(i);
			
			model.setStepDate(ser.getWalkdate());
			model.setDayStepNum(ser.getStepnumber());
			
			model.setDayDistance(ser.getWalkdistance());
			model.setDayKcal(ser.getCalorieconsumed());
			
			// Slots 0 to 25 are copied one for one, so the hour26 array must have at least 26
			// entries.
			model.getHour26()[0] = ser.getHour0();
			model.getHour26()[1] = ser.getHour1();
			model.getHour26()[2] = ser.getHour2();
			model.getHour26()[3] = ser.getHour3();
			model.getHour26()[4] = ser.getHour4();
			model.getHour26()[5] = ser.getHour5();
			model.getHour26()[6] = ser.getHour6();
			model.getHour26()[7] = ser.getHour7();
			model.getHour26()[8] = ser.getHour8();
			model.getHour26()[9] = ser.getHour9();
			model.getHour26()[10] = ser.getHour10();
			model.getHour26()[11] = ser.getHour11();
			model.getHour26()[12] = ser.getHour12();
			model.getHour26()[13] = ser.getHour13();
			model.getHour26()[14] = ser.getHour14();
			model.getHour26()[15] = ser.getHour15();
			model.getHour26()[16] = ser.getHour16();
			model.getHour26()[17] = ser.getHour17();
			model.getHour26()[18] = ser.getHour18();
			model.getHour26()[19] = ser.getHour19();
			model.getHour26()[20] = ser.getHour20();
			model.getHour26()[21] = ser.getHour21();
			model.getHour26()[22] = ser.getHour22();
			model.getHour26()[23] = ser.getHour23();
			model.getHour26()[24] = ser.getHour24();
			model.getHour26()[25] = ser.getHour25();
			
			model.setZmstatus(ser.getZmstatus());
			//每日目标
			int goalStepNum = ser.getGoalstepnum();
			// The goal flag is "1" only when the goal is positive and met. For a goal of 8000,
			// 8000 steps give "1" and 7999 give "0", and a goal of 0 always gives "0".
			if(goalStepNum > 0) {
				if(ser.getStepnumber() >= goalStepNum) {
					model.setGoalnum("1");
				}else {
					model.setGoalnum("0");
				}
			}else {
				model.setGoalnum("0");
			}
			//找九
			String zmStatus = ser.getZmstatus();
			// A stored status such as "1,0" is split so that part 0 is zz and part 1 is mm. It
			// needs two comma-separated parts; without a status, both flags are computed from the
			// hours.
			if(zmStatus != null && !"".equals(zmStatus)) {
				model.setZzfinish(zmStatus.split(",")[0]);
				model.setMmfinish(zmStatus.split(",")[1]);
			}else {
				model = computeZhaomuStatus(ser, model) ;
			}
			
			steplist.add(model);
		}
		
		return steplist;
	}
	//没有找九状态时，按规则从小时数据计算
	private static StepModel computeZhaomuStatus(PedStepData ser, StepModel model) {
		// Rules read "start,...,end#goal;start,...,end#goal". The rule "6,7,8#3000;18,19,20#4000"
		// is stored as "6,8#3000;18,20#4000", and the code sums hours 6 to 8 against 3000 and
		// hours 18 to 20 against 4000.
		int zhaosanSum = 0;
		int musiSum = 0;
		int zhaoSanGoal = 0;
		int musiGoal = 0;
		try {
			int zhaosanStart;
			int zhaosanEnd;
			int musiStart;
			int musiEnd;
			if (!"".equals(ser.getZmrule())&& ser.getZmrule() != null) {
				String[] array = ser.getZmrule().split(";");
				zhaoSanGoal = Integer.valueOf(array[0].split("#")[1]);
				musiGoal = Integer.valueOf(array[1].split("#")[1]);

				String zmrule = array[0].split("#")[0].split(",")[0] + ",";
				zmrule += array[0].split("#")[0].split(",")[array[0].split("#")[0]
						.split(",").length - 1]
						+ "#" + zhaoSanGoal + ";";
				zmrule += array[1].split("#")[0].split(",")[0] + ","
						+ array[1].split("#")[0].split(",")[array[1].split("#")[0].split(",").length - 1]
						+ "#" + musiGoal;
				zhaosanStart = Integer.valueOf(array[0].split("#")[0].split(",")[0]);
				zhaosanEnd = Integer.valueOf(array[0].split("#")[0].split(",")[array[0].split("#")[0].split(",").length - 1]);
				musiStart = Integer.valueOf(array[1].split("#")[0].split(",")[0]);
				musiEnd = Integer.valueOf(array[1].split("#")[0].split(",")[array[1].split("#")[0].split(",").length - 1]);
				model.setZmrule(zmrule);
			} else {
				// The local rule is read as exactly "start,end#goal" per part, so index 1 is the
				// end hour.
				String[] array = ConfigS.LocalZhaomuRule.split(";");
				zhaoSanGoal = Integer.valueOf(array[0].split("#")[1]);
				musiGoal = Integer.valueOf(array[1].split("#")[1]);

				zhaosanStart = Integer.valueOf(array[0].split("#")[0].split(",")[0]);
				zhaosanEnd = Integer.valueOf(array[0].split("#")[0].split(",")[1]);
				musiStart = Integer.valueOf(array[1].split("#")[0].split(",")[0]);
				musiEnd = Integer.valueOf(array[1].split("#")[0].split(",")[1]);
				model.setZmrule(ConfigS.LocalZhaomuRule);
			}
			for (int k = zhaosanStart; k <= zhaosanEnd; k++) {
				// Each slot must be a numeric string; a null, non-numeric or out-of-range slot
				// throws and is caught below.
				zhaosanSum += Integer.valueOf(model.getHour26()[k]);
			}

			for (int k = musiStart; k <= musiEnd; k++) {
				musiSum += Integer.valueOf(model.getHour26()[k]);
			}
		} catch (Exception e) {
			// After a failure, the flags still use whatever goals and partial sums were reached,
			// so goals left at 0 give "0".
			LogHelper.e(TAG,"conToStepModel() ",e);
		}
		model.setZzfinish(getFinishStatus(zhaoSanGoal,zhaosanSum));
		model.setMmfinish(getFinishStatus(musiGoal, musiSum));
		return model;
	}
	/**
	 * Returns "1" only when the goal is positive and the sum reaches it.
	 */
	private static String getFinishStatus(int goal,int stepSum ) {
		if(goal > 0 ) {
			if(stepSum >= goal) {
				return "1";
			}
		}
		return "0";
	}
	
	/**
	 * @param list 步数集合
	 * @Description: 转换步数结果成Days结构数据。
	 * @return 天数据集合
	 */
	public static List<DayData> converDays(List<StepModel> list ) {
		// Null or empty input returns null, not an empty list.
		List<DayData> days = null;
		if(list != null && list.size() > 0) {
			int len = list.size();
			days = new ArrayList<DayData>();
			for(int i = 0; i < len; i++) {
				StepModel model = list.get(i);
				int sumstep = model.getDayStepNum() ;
				
				DayData day = new DayData(sumstep,model.getStepDate());
				day.setWalkDistance(model.getDayDistance());
				// 保留1 位小数
				double dayKcal = model.getDayKcal();
				dayKcal = BigDecimalUtils.round(dayKcal,1,1);
				day.setCalorieConsumed(dayKcal);
				//脂肪消耗
				double fatConsumed = dayKcal / (double)7;
				day.setFatConsumed(BigDecimalUtils.round(fatConsumed,1,1));				
				//运动时长（分）保留1 位小数
				long walkTime = sumstep / 120L;
				walkTime=BigDecimalUtils.round(walkTime,1,1);
				day.setWalkTime(walkTime);
				//运动量（金币）步数乘以0.000556，保留一位小数
				double exerciseAmount=sumstep*0.000556;
				day.setExerciseAmount(BigDecimalUtils.round(exerciseAmount,1,1));
				String zhaomutype;
				// Any flag that is neither null nor "0" counts as done, so zz "1" and mm null give
				// "1,0".
				if(model.getZzfinish()!=null && !"0".equals(model.getZzfinish())){
					zhaomutype="1,";
				}else{
					zhaomutype="0,";
				}
				if(model.getMmfinish()!=null && !"0".equals(model.getMmfinish())){
					zhaomutype=zhaomutype+"1";
				}else{
					zhaomutype=zhaomutype+"0";
				}
				day.zmstatus=zhaomutype;
				
				//组装找九规则发到服务端
									String[] array = ConfigS.LocalZhaomuRule.split(";");
									
									// The rule sent always comes from the local config, not from
									// the model's zmrule. Each start,end range is expanded into
									// every hour, so "6,8#3000;18,20#4000" becomes
									// "6,7,8#3000;18,19,20#4000".
									int ZhaozhaoStart =Integer.valueOf(array[0].split("#")[0].split(",")[0]);
									int zhaozhaoEnd = Integer.valueOf(array[0].split("#")[0].split(",")[1]);
									int MumuStart = Integer.valueOf(array[1].split("#")[0].split(",")[0]);
									int MumuEnd = Integer.valueOf(array[1].split("#")[0].split(",")[1]);
									String ZhaomuType="";
									for (int j = ZhaozhaoStart; j <= zhaozhaoEnd; j++) {
										// The last hour gets no trailing comma; if start exceeds
										// end, the part holds only "#goal".
										if(j==zhaozhaoEnd){
											ZhaomuType=ZhaomuType+j;
										}else{
											ZhaomuType =ZhaomuType+ j +",";
										}
									}
									ZhaomuType=ZhaomuType+"#"+array[0].split("#")[1]+";";
									for (int j = MumuStart; j <= MumuEnd; j++) {
										if(j==MumuEnd){
											ZhaomuType=ZhaomuType+j;
										}else{
											ZhaomuType=ZhaomuType+j+",";
										}
										
									}
									ZhaomuType=ZhaomuType+"#"+array[1].split("#")[1];
				day.zmrule =ZhaomuType ;
				
				days.add(day);
			}
		}
		return days;
	}
	
	/**
	 * @param list 步数集合
	 * @Description: 转换步数结果成Hours结构数据。
	 * @return 小时集合
	 */
	public static List<HourData> converHours(List<StepModel> list) {
		// Null or empty input returns null, not an empty list.
		List<HourData> hours = null;
		if(list != null && list.size() > 0) {
			int len = list.size();
			hours = new ArrayList<HourData>();
			for(int i = 0; i < len; i++) {
				StepModel model = list.get(i);
				HourData hour = new HourData();
				// All 26 slots are read, so a shorter array throws.
				String[] array = model.getHour26();
				hour.walkdate = model.getStepDate();
				hour.hour0=convData(array[0]);
				hour.hour1=convData(array[1]);
				hour.hour2=convData(array[2]);
				hour.hour3=convData(array[3]);
				hour.hour4=convData(array[4]);
				hour.hour5=convData(array[5]);
				hour.hour6=convData(array[6]);
				hour.hour7=convData(array[7]);
				hour.hour8=convData(array[8]);
				hour.hour9=convData(array[9]);
				hour.hour10=convData(array[10]);
				hour.hour11=convData(array[11]);
				hour.hour12=convData(array[12]);
				hour.hour13=convData(array[13]);
				hour.hour14=convData(array[14]);
				hour.hour15=convData(array[15]);
				hour.hour16=convData(array[16]);
				hour.hour17=convData(array[17]);
				hour.hour18=convData(array[18]);
				hour.hour19=convData(array[19]);
				hour.hour20=convData(array[20]);
				hour.hour21=convData(array[21]);
				hour.hour22=convData(array[22]);
				hour.hour23=convData(array[23]);
				hour.hour24=convData(array[24]);
				hour.hour25=convData(array[25]);
				
				hours.add(hour);
			}
		}
		
		return hours;
	}
	
	/**
	 * @param hourStep
	 * @return
	 * @Description : 处理自定义接口格式字符串（步数，里程，步数，里程，消耗，时长）
	 */
	private static String convData(String hourStep) {
		// Builds "steps,steps*70,steps,steps*70,0,0", so "120" becomes "120,8400,120,8400,0,0". A
		// null or non-numeric slot throws NumberFormatException, and nothing in converHours
		// catches it.
		StringBuilder build = new StringBuilder();
		build.append(hourStep).append(",")
		.append((Integer.valueOf(hourStep)*70)).append(",")
		.append(hourStep).append(",")
		.append((Integer.valueOf(hourStep)*70)) .append(",")
		.append(0).append(",")
		.append(0);

		return build.toString();
	}

	
}
