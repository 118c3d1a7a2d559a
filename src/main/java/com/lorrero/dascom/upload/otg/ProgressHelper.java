/*
 * Maps progress from three stages onto one ProgressBar, with stage weights defaulting to 6%, 90%
 * and 4% of the bar. setmMaxAtIndex must be called first with the number of stage-1 steps: it
 * sizes the bar so those steps span the middle weight and moves the bar to the end of stage 0.
 * setProgressBy then resets a per-stage call counter and notifies the listener on each stage
 * change before setting progress, and stage 2 fills the bar.
 */
package com.lorrero.dascom.upload.otg;

import android.util.Log;
import android.widget.ProgressBar;

public class ProgressHelper {
	private float[] mPartes = new float[] {0.06f, 0.9f, 0.04f};//三个阶段的进度
	private int mMaxPart;//进度最大值
	private ProgressBar mPBar;//进度条
	private int mPart = 3;//进度显示阶段 默认为3阶段
	private int mPrePart = -1;//记录之前进度阶段
	private int mCountAtPart = 0;
	private float mProgressAtPart = 0;
	private ProgressPart mPartChangeListener;//监听进度阶段变化

	public void setPartes(int part, float... partes) {
		this.mPart = part;
		mPartes = new float[partes.length];
		for(int i = 0; i < partes.length; i++) {
			mPartes[i] = partes[i];
		}
	}

	public float getPartAtIndex(int index) {
		if(mPartes != null && index < mPartes.length) {
			return mPartes[index];
		} else {
			return -1;
		}
	}

	public ProgressHelper(ProgressBar pBar) {
		this.mPBar = pBar;
	}

	protected int convertProgress(int part, int progress) {
		int returnProgress = 0;
		switch(part) {
		case 0:
		case 2:
			mCountAtPart++;
			// Stage 0 multiplies the call count by the passed value, e.g. the third call with 2
			// gives 6.
			returnProgress = mCountAtPart * progress;
			break;
		default:
			mCountAtPart++;
			// With max 100 and 45 steps, the rate is 90 / 45 = 2, so the third call gives 3 * 2 +
			// 6 = 12.
			returnProgress = (int)(mCountAtPart * mProgressAtPart + mPBar.getMax() * mPartes[0]);
			break;
		}
		return returnProgress;
	}

	public void setProgressBy(int part, int progress) {
		if(mPrePart != part) {
			if(mPartChangeListener != null) {
				mPartChangeListener.onPartChange(mPrePart, part);
			}
			if(part != mPrePart) {
				mProgressAtPart = getIncreaseRate(part);
				mCountAtPart = 0;
			}
			mPrePart = part;
		}
		if(part != 2) {
			mPBar.setProgress(convertProgress(part, progress));
		} else {
			mPBar.setProgress(mPBar.getMax());
		}
	}

	public float getIncreaseRate(int part) {
		float result = 1;
		switch(part) {
		case 1:
			result = (mPBar.getMax() * mPartes[1]) / mMaxPart;
			break;
		default:
			break;
		}
		return result;
	}

	public void setPartChangeListener(ProgressPart partChanhgeLinstener) {
		this.mPartChangeListener = partChanhgeLinstener;
	}

	public interface ProgressPart {
		public void onPartChange(int prePart, int nextPart);
	}

	public void setmMaxAtIndex(int maxPart) {
		this.mMaxPart = maxPart;
		Log.i("UpLoadActivity", "max item progress = " + mMaxPart);
		// E.g. 45 steps gives 45 / 0.9 + 0.5 = 50.5, truncated to 50, then raised to 100 so the
		// bar has at least 100 units; the start progress is then 6.
		int max = (int) (mMaxPart / mPartes[1] + 0.5);
		if(max < 100) {
			max = 100;
		}
		mPBar.setMax(max);
		mPBar.setProgress((int) (mPBar.getMax() * mPartes[0] + 0.5)); 
	}

	public void setFull() {
		// Sets the bar's max, so it fills completely.
		mPBar.setProgress(mPBar.getMax());
	}
	
}
