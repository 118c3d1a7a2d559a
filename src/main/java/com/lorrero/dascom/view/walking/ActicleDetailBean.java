/*
 * Holds up to a fixed number of articles as parallel arrays of titles, links, image URLs and
 * descriptions, where one index across all arrays is one article. The constructor or setMaxNum
 * fixes the capacity and allocates the arrays, and the index setters and getters then work on
 * slots inside it. A timestamp and a time string describe the list as a whole.
 */
package com.lorrero.dascom.view.walking;

/**
* 类名称：ActicleDetailBean
* 备注说明：用于封装文章列表内容的实体类
*/
public class ActicleDetailBean {
    String[] mTitles;
    String[] mUrls;
    String[] mImages;
    String[] mDescritions;
    int mMaxNum;
    long mTimeStamp;
    String time;
    /**
     * @param maxNum
     *            构造方法，传入最多几个构造实例
     */
    public ActicleDetailBean(int maxNum) {
        // A non-positive maxNum leaves every array null and mMaxNum at 0, so index setters and
        // getters throw NullPointerException until setMaxNum gets a positive value.
        if (maxNum > 0) {
            mMaxNum = maxNum;
            mTitles = new String[maxNum];
            mUrls = new String[maxNum];
            mImages = new String[maxNum];
            mDescritions = new String[mMaxNum];
        }
    }

    /**
     * Allocates fresh arrays, so every value stored before is dropped; non-positive input is
     * ignored and the old arrays stay.
     */
    public void setMaxNum(int maxNum) {
        if (maxNum > 0) {
            mMaxNum = maxNum;
            mTitles = new String[maxNum];
            mUrls = new String[maxNum];
            mImages = new String[maxNum];
            mDescritions = new String[mMaxNum];
        }
    }

    public void setTitle(int index, String title) {
        mTitles[index] = title;
    }

    public void setUrls(int index, String url) {
        mUrls[index] = url;
    }

    public void setmImages(int index, String imageUrl) {
        mImages[index] = imageUrl;
    }

    /**
     * Fills one slot in all four arrays; aid is accepted but not stored, and index must lie in
     * 0..mMaxNum-1.
     */
    public void setContent(int index, String title, String url,
            String imageUrl, String aid,String descrition) {
        mTitles[index] = title;
        mUrls[index] = url;
        mImages[index] = imageUrl;
        mDescritions[index] = descrition;
    }

    public String[] getmTitles() {
        return mTitles;
    }

    public String[] getmUrls() {
        return mUrls;
    }

    public String[] getmImages() {
        return mImages;
    }

    public String getTitleAtIndex(int index) {
        return mTitles[index];
    }

    public String getUrlAtIndex(int index) {
        return mUrls[index];
    }

    public String getImageUrlAtIndex(int index) {
        return mImages[index];
    }

    public void setAidAtIndex(String aid, int index) {

    }
    public void setmTimeStamp(long aTimestamp){
        mTimeStamp = aTimestamp;
    }
    public String[] getmDescritions() {
        return mDescritions;
    }

    /**
     * Swaps in the given array as is, without changing mMaxNum or checking the length.
     */
    public void setmDescritions(String[] mDescritions) {
        this.mDescritions = mDescritions;
    }

    public String getDescritionAtIndex(int index) {
        return mDescritions[index];
    }
    public void setDescritionAtIndex(int index,String descrition) {
       mDescritions[index]=descrition;
    }
    public long getmTimeStamp() {
        return mTimeStamp;
    }

    public int getmMaxNum() {
        return mMaxNum;
    }
    public void setTime(String time){
        this.time=time;
    }
    public String getTime(){
        return time;
    }
    @Override
    public String toString() {
        // Appends title, image URL and link per slot with no separator, so empty slots print as
        // null: capacity 1 with only title "A" set gives "Anullnull".
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < mMaxNum; i++) {
            sBuffer.append(mTitles[i]).append(mImages[i]).append(mUrls[i]);
        }
        return sBuffer.toString();
    }
}
