/*
 * Contract for refresh and load-more views: callers set or read a State, report pull progress and
 * query content size.
 */
package com.lorrero.dascom.home.widget;

/**
 * 上拉刷新和下拉加载更多View接口
 */

public interface ILoadingLayout {
   public  enum  State{
     NONE,RESET,PULL_TO_REFRESH,RELEASE_TO_REFRESH,
     REFRESHING,   @Deprecated LOADING, NO_MORE_DATA
    }
   public void setState(State state);
   public State getState();
   public void onPull(float scaleOfLayout);
   public int getContentSize();



}
