/*
 * Shows the signed-in user's competitions in a pull-to-refresh list that a popup menu filters by
 * state: all, not started, started or ended. A refresh or page load asks HttpApi for 20 items at a
 * time, and CompeteHandler receives the reply on the main thread. filterByCompeteState then merges
 * the new items into four cached lists with no duplicates, the adapter is fed, and dealHeadView
 * toggles the empty-state text and the load-more footer. The selected category lives in a static
 * field, so the filter survives a rebuilt fragment. Tapping a row saves the competition in
 * MyCompetGroupXML and opens one of two detail screens.
 */
package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.MyActiveReq;
import com.lorrero.dascom.entity.resp.MyActivesListResp;
import com.lorrero.dascom.home.adapter.CompeteAdapterM;
import com.lorrero.dascom.home.customview.BaseTopPop;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.view.compete.CompeteTaskActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself as the listener for the title click, the menu popup, row taps and both pull
 * directions, so all user input is handled in this class.
 */
public class CompeteFragmentM extends Fragment implements BaseTopPop.OnClickPopItemListener, PopupWindow.OnDismissListener, View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    
    private ListView mLvContent;
    private TextView mTvTitle;
    private ImageView mIvTitle;
    private RelativeLayout reTitle;
    /**
     * Empty-state text shown by dealHeadView when the "all" category is selected and nothing is
     * cached.
     */
    public static final String NOT_JOIN_COMPETE = "您还没有加入任何竞赛";
    /**
     * Empty-state text shown instead when a specific category is selected and has no items.
     */
    public static final String NOT_TYPE_COMPETE = "暂时没有此类型的竞赛";
    
    private PullToRefreshListView mPullListView;
    private TextView partNoCompete;
    private View competeView;
    private BaseTopPop menuPop;
    /**
     * Menu labels, whose index is the category code used by CATEGORY and filterByCompeteState: 0
     * all, 1 not started, 2 started, 3 ended.
     */
    private String[] menulist = {"全部","未开始","已开始","已结束"};
    /**
     * Static, so it is shared by every instance and kept when the fragment is recreated; initUI
     * restores the title from it.
     */
    private static int CATEGORY;
    /**
     * Zero-based page index; loadData turns it into the item range page*20 to page*20+20.
     */
    private int page = 0;
    private Context mContext;
    private ImageLoader mImvLoader;
    private CompeteAdapterM mLvAdapter;// 竞赛adapter
    
    /**
     * Every competition received so far, with duplicates removed by activeid; the three lists
     * below hold the same items split by state.
     */
    private ArrayList<MyActivesListResp> totalListResps;
    private ArrayList<MyActivesListResp> unStartListResps;
    private ArrayList<MyActivesListResp> startListResps;
    private ArrayList<MyActivesListResp> endedListResps;
    private CompeteHandler mHandler;
    
    private MyCompetGroupXML groupEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initData must run before initUI because initUI attaches the adapter that initData
        // creates, and listeners are registered before the first refresh is started.
        competeView = inflater.inflate(R.layout.fragment_compete_m, container, false);
        initData();
        initUI();
        addListener();
        mPullListView.doPullRefreshing(true, 0);
        return competeView;
    }

    private void initData() {
        mContext = getActivity();
        // The handler holds the fragment only weakly, so a reply that arrives after the fragment
        // is gone is dropped.
        mHandler = new CompeteHandler(this);
        groupEditor = new MyCompetGroupXML(getActivity());
        mImvLoader = LorreroApplication.getImageLoaderIntance();
        totalListResps = new ArrayList<MyActivesListResp>();
        unStartListResps = new ArrayList<MyActivesListResp>();
        startListResps = new ArrayList<MyActivesListResp>();
        endedListResps = new ArrayList<MyActivesListResp>();
        mLvAdapter = new CompeteAdapterM(mContext,mImvLoader);
    }

  @SuppressLint("InflateParams") private void initUI() {
        
        mTvTitle = (TextView) competeView.findViewById(R.id.frag_compete_title_tv);
        if (CATEGORY != 0) {
            mTvTitle.setText(menulist[CATEGORY]);
        }
        mIvTitle = (ImageView) competeView.findViewById(R.id.frag_compete_title_iv);
        reTitle = (RelativeLayout) competeView.findViewById(R.id.frag_compete_title_rela);
        mPullListView = (PullToRefreshListView) competeView.findViewById(R.id.frag_compete_pull_lv);
        // Paging starts off and the footer stays hidden; dealHeadView turns them on once at least
        // 20 items are cached.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        menuPop = new BaseTopPop(getActivity(),menulist);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setAdapter(mLvAdapter);
        partNoCompete = (TextView) competeView.findViewById(R.id.frag_compete_default_content);
    }
  
  private void addListener(){
      mTvTitle.setOnClickListener(this);
      mPullListView.setOnRefreshListener(this);
      mLvContent.setOnItemClickListener(this);
      menuPop.OnClickPopItemListener(this);
      menuPop.setOnDismissListener(this);
  }
  
  @SuppressLint("NewApi")
  private void dealHeadView(ArrayList<MyActivesListResp> list){
      // A non-empty list shows the list view. The footer then depends on the size of the whole
      // cache: 15 cached items disable load-more, while 20 or more enable it.
      if( list!= null && list.size() > 0){
          mPullListView.setVisibility(View.VISIBLE);
          partNoCompete.setVisibility(View.GONE);
          if( totalListResps.size() < 20){
              
              mPullListView.setPullLoadEnabled(false);
              mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
          }else{
              mPullListView.setPullLoadEnabled(true);
              mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
          }
      }else{
          // No items: the empty-state text depends on whether a specific category is selected, and
          // load-more is switched off.
          if( CATEGORY != 0){
              partNoCompete.setText(NOT_TYPE_COMPETE);
              partNoCompete.setVisibility(View.VISIBLE);
          }else{
              partNoCompete.setText(NOT_JOIN_COMPETE);
              partNoCompete.setVisibility(View.VISIBLE);
          }
          mPullListView.setPullLoadEnabled(false);
          mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
      }
      
  }
  
  /**
   * 
   * 根据竞赛状态分类集合
   * 
   * @param listResps  原始竞赛数据集合
   * @param category   分类种类
   * @return
   * 
   */
  private CopyOnWriteArrayList<MyActivesListResp> filterByCompeteState(CopyOnWriteArrayList<MyActivesListResp> listResps,int category){
      // tmpList only collects new items whose state maps to the requested category; it is returned
      // only when category is not 0.
      CopyOnWriteArrayList<MyActivesListResp> tmpList = new CopyOnWriteArrayList<MyActivesListResp>();
      int tmpState;
      Iterator<MyActivesListResp> itertor = listResps.iterator();
      while (itertor.hasNext()) {
          MyActivesListResp resp = itertor.next();
          int state = resp.getActivestate();
          // Server states are mapped to menu categories: 4 or 5 become 3 (ended), 3 becomes 2
          // (started), 1 or 2 become 1 (not started), and any other value becomes 0. For example,
          // state 3 goes into startListResps and into tmpList only when category is 2.
          if( state == 5 || state == 4){
              tmpState = 3;
          }else if ( state == 3){
              tmpState = 2;
          }else if( state == 1 || state == 2){
              tmpState = 1;
          }else{
              tmpState = 0;
          }
          // An item whose activeid is already cached is skipped, so a repeated pull-down or an
          // overlapping page adds only unseen competitions.
          if(!containsItemOfList(totalListResps, resp)){
              totalListResps.add(resp);
              if( tmpState == category ){
                  tmpList.add(resp);
              }
              switch (state) {
              case 1:
              case 2: // 表示未开始
                  if( !containsItemOfList(unStartListResps, resp)){
                      unStartListResps.add(resp);
                  }
                  break;
              case 3: //表示已开始
                  if( !containsItemOfList(startListResps, resp)){
                      startListResps.add(resp);
                  }
                  break;
              case 4:
              case 5: //表示结束
                  if( !containsItemOfList(endedListResps, resp)){
                      endedListResps.add(resp);
                  }
                  break;
              }
          }else{
              // Removing while iterating does not throw here, because a CopyOnWriteArrayList
              // iterator walks a snapshot; the returned list is then left with only the new items.
              listResps.remove(resp);
          }
            
      }
      // For "all", the de-duplicated input is returned; items whose state maps to 0 appear only in
      // this case.
      if( category != 0){
          return tmpList;
      }else{
          return listResps;
      }
   
  }
  
  
  // 通过类别从集合中获得集合给adapter
  private ArrayList<MyActivesListResp> filterByCatogeryForAdapter(int category,CopyOnWriteArrayList<MyActivesListResp> datas){
      ArrayList<MyActivesListResp> list ;
          if( datas != null){
              // The new items are appended to the adapter without clearing it, so earlier pages
              // stay visible.
              mLvAdapter.addDataList(datas);
              mLvAdapter.notifyDataSetChanged();
              // Returns the whole cached list for the category rather than just the new items, so
              // dealHeadView judges emptiness and paging on everything loaded so far.
              list =  acorrdCategoryGetResps(category);
          }else{
              // Offline or on a menu switch, the cached list for the category is fed to the
              // adapter. onClickPopItem clears the adapter first.
              switch (category) {
              case 0:
                  mLvAdapter.addDataList(totalListResps);
                  mLvAdapter.notifyDataSetChanged();
                  list = totalListResps;
                  break;
              case 1:
                  mLvAdapter.addDataList(unStartListResps);
                  mLvAdapter.notifyDataSetChanged();
                  list = unStartListResps;
                  break;
              case 2:
                  mLvAdapter.addDataList(startListResps);
                  mLvAdapter.notifyDataSetChanged();
                  list = startListResps;
                  break;
              case 3:
                  mLvAdapter.addDataList(endedListResps);
                  mLvAdapter.notifyDataSetChanged();
                  list =  endedListResps;
                  break;
              // An unknown category returns the full cache but leaves the adapter unchanged.
              default:
                  list = totalListResps;
                  break;
              }
            
          }
      return list;
  }
  /**
   * 
   * 获取竞赛列表
   *
   * @param page
   * 
   */
  private void loadData(int page){
      // Without a network, no request is made: the adapter is refilled from the cached list for
      // the current category and both refresh indicators are stopped.
      if(!NetUtils.checkNetWorkStatu(mContext)){
          SimpleHUD.showInfoMessage(mContext,"网络不可用");
          //如果网络不可以,显示本地数据
          mLvAdapter.clear();
          ArrayList<MyActivesListResp> tmpList = filterByCatogeryForAdapter(CATEGORY,null);
          dealHeadView(tmpList);
          mPullListView.onPullDownRefreshComplete();
          mPullListView.onPullUpRefreshComplete();
      }else{
          //手机的userid,获取的竞赛数
          MyActiveReq req = new MyActiveReq();
          req.setUserid(LoginUser.getInstance(getActivity()).getUserid());
          // For example, page 2 requests items 40 to 60.
          req.setStartnum(page*20);
          req.setEndnum(page*20+20);
          //加载竞赛数据
          HashMap<String, Object> param = new HashMap<String, Object>();
          param.put("request", req);
          param.put("fromActivity", "MyactiveActivity");  //标记
          // Task id 26 is the message code that CompeteHandler.handleMessage handles.
          Task task = new Task(26, param);
          new HttpApi(mContext, mHandler, task).start();
      }
  }

    /**
     * 
     * 下拉刷新界面
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Always requests the first page; items already cached are dropped by
        // filterByCompeteState, so only new ones are appended.
        loadData(0);
        
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page number advances before the request is made, but only when the network is
        // available. It does not go back down if the request itself fails.
        if (NetUtils.checkNetWorkStatu(mContext)) {
            page ++;
        }
            loadData(page);
    }

    
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
        case R.id.frag_compete_title_tv:
            // Each title tap toggles the popup and switches the arrow icon to match.
            if( menuPop == null || menuPop.isShowing() == false){
                mIvTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_arrow_top));
                menuPop.showPopupWindow(reTitle);
            }else{
                mIvTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_arrow_below));
                menuPop.dismiss();
            }
            break;

        default:
            break;
        }
    }
    
    @Override
    public void onDismiss() {
        // Resets the arrow when the popup closes without a title tap, such as by a tap outside it.
        mIvTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_arrow_below));
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tapped position is looked up in the cached list for the selected category.
        getToDetails(position,acorrdCategoryGetResps(CATEGORY));
        
    }
    
    @Override
    public void onClickPopItem(ViewGroup container, int position) {

        // The adapter is cleared first because filterByCatogeryForAdapter only appends; the list
        // is then rebuilt from the cache with no network request.
        mLvAdapter.clear();  //先清空adapter
        // The title is only changed when the category really changes; position 0 restores the
        // default title instead of the menu label.
        if ( CATEGORY != position ) {  // 当分类类别不同的时候
            CATEGORY = position;
            if( position != 0){
                mTvTitle.setText(menulist[position]);
            }
            else{
                mTvTitle.setText("竞赛");
            }
        }
        ArrayList<MyActivesListResp> tmpList = filterByCatogeryForAdapter(CATEGORY,null);
        dealHeadView(tmpList);
        mIvTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_arrow_below));
        menuPop.dismiss();
    }
    private void getToDetails(int position,ArrayList<MyActivesListResp> dataList){
        Intent intentCompete = new Intent();
         //判断是否越界
         if( position > dataList.size() -1 || position < 0  ){
             return ;
         }
         
         MyActivesListResp resp = dataList.get(position);
        //获取竞赛页面，点击竞赛，获取response
         // 要把这个response存到xml中
         if(  groupEditor.getActiveid() != 0 && groupEditor.getActiveid() != resp.getActiveid()){
             //清楚mtlist里面的数据，重新请求最新的数据
             CompeteTaskActivity.mTaskList = null;
         }
         // Saves the chosen competition before the detail screen starts.
         recordInXML(resp);
         
         intentCompete.putExtra("name", resp.getActivename());
         intentCompete.putExtra("logo", resp.getLogo());
         intentCompete.putExtra("servertime",resp.getServertime());
         intentCompete.putExtra("qunid", String.valueOf(resp.getWeigroupid()));
         intentCompete.putExtra("weimgroupid", resp.getWeimgroupid());
         intentCompete.putExtra("activeid",String.valueOf(resp.getActiveid()));
         intentCompete.putExtra("hx_groupid", resp.getHx_groupid());
         intentCompete.putExtra("groupname", resp.getGroupname());
         intentCompete.putExtra("groupid", resp.getGroupid());
         intentCompete.putExtra("fromActivity", "MyactiveActivity");
         intentCompete.putExtra("ilogo", resp.getIlogo());
         intentCompete.putExtra("quiet", resp.getQuiet());
         //标记
         intentCompete.putExtra("type", "CompeteFragmentM");
         Log.e("LI","HAHAHAHH" + resp.getQuiet());
         //通过这个才能开始结束邀请
         int endtime = resp.getEndtime();
    	 int newtime = resp.getServertime();
         // Invitations are allowed only while the competition has not ended: an endtime of 1000
         // with a servertime of 900 gives "y", and equal values give "n".
         if(endtime > newtime){
        	 intentCompete.putExtra("isInviteable","y");
         }else{
        	 intentCompete.putExtra("isInviteable","n");
         }
         //通过是否是主队员
         intentCompete.putExtra("isvility", "" +resp.getInvitestatus() );
         intentCompete.putExtra("activetype", resp.getActivetype());
         
         // Version 4 competitions open the newer detail screen; every other version opens the
         // older one.
         if (resp.getVersion()==4) {
             intentCompete.setClass(mContext, NewCompeteDetailActivity.class);
         } else {
             intentCompete.setClass(mContext, CompeteDetailsActivity.class);
         }
         getActivity().startActivity(intentCompete);
    }
    /**
     * 
     * 抽取出的公共部分，在getToDetails方法里调用
     * @param resp
     * 
     */
    private void recordInXML(MyActivesListResp resp) {
        //写入小组信息
        groupEditor.setActiveid(resp.getActiveid());
        groupEditor.setLogo(resp.getMlogo());
        groupEditor.setActivename(resp.getActivename());
        groupEditor.setStarttime(resp.getStarttime());
        groupEditor.setWeigroupid(resp.getWeigroupid());
        groupEditor.setWeimgroupid(resp.getWeimgroupid());
        groupEditor.setEndtime(resp.getEndtime());
        
        groupEditor.setActivetype(resp.getActivetype());
        groupEditor.setIsvility("" + resp.getInvitestatus());
        groupEditor.setHx_groupid(resp.getHx_groupid());
        groupEditor.setGroupid(resp.getGroupid());
        groupEditor.setILogo(resp.getIlogo());
        
    }
   
    /**
     * Compares only activeid, so two responses with the same id count as the same competition; the
     * check is a linear scan.
     */
    private boolean containsItemOfList(ArrayList<MyActivesListResp> list , MyActivesListResp resp){
        if( list == null || list.size() == 0){
            return false;
        }
        int aimId = resp.getActiveid();
        for(int i = 0 ; i < list.size() ; ++i){
            if( list.get(i).getActiveid() == aimId){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Maps a category code to its cached list; 0 and any unknown value give the full list.
     */
    public ArrayList<MyActivesListResp> acorrdCategoryGetResps(int categroy){
        ArrayList<MyActivesListResp> list;
        switch (categroy) {
        case 1:
            list = unStartListResps;
            break;
        case 2:
            list = startListResps;
            break;
        case 3:
            list = endedListResps;
            break;
        default:
            list = totalListResps;
            break;
        }
        return list;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking, paired with the end call in onPause under the same page name.
        StatService.onPageStart(getActivity(), "竞赛列表");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "竞赛列表");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached lists when the fragment is destroyed; the static CATEGORY is kept.
        totalListResps.clear();
        unStartListResps.clear();
        startListResps.clear();
        endedListResps.clear();
    }
    @SuppressLint("HandlerLeak")
    public static class CompeteHandler extends Handler{
        /**
         * Weak reference so the posted reply does not keep a destroyed fragment in memory.
         */
        public final WeakReference<CompeteFragmentM> wFragment;
        public CompeteHandler(CompeteFragmentM frag){
            wFragment = new WeakReference<CompeteFragmentM>(frag);
        }
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            CompeteFragmentM fragmentM = wFragment.get();
            if( fragmentM != null ){
                switch (msg.what) {
                case 26:
                    if( msg.obj != null){
                        CopyOnWriteArrayList<MyActivesListResp> listResps = 
                                new CopyOnWriteArrayList<MyActivesListResp>((ArrayList<MyActivesListResp>) msg.obj);
                        if( listResps != null && !listResps.isEmpty()){
                            // The static CATEGORY is read when the reply arrives, so a menu switch
                            // during the request decides which items are shown.
                            CopyOnWriteArrayList<MyActivesListResp> filteredList = fragmentM.filterByCompeteState(listResps, CATEGORY);
                            ArrayList<MyActivesListResp> tmpList = fragmentM.filterByCatogeryForAdapter( CATEGORY,filteredList);
                            fragmentM.dealHeadView(tmpList);
                            fragmentM.mPullListView.onPullDownRefreshComplete();
                            fragmentM.mPullListView.onPullUpRefreshComplete();
                        }
                        else{
                            // An empty reply or a null reply only stops the indicators and redraws
                            // the empty state from the existing cache.
                            fragmentM.mPullListView.onPullDownRefreshComplete();
                            fragmentM.mPullListView.onPullUpRefreshComplete();
                            fragmentM.dealHeadView(fragmentM.acorrdCategoryGetResps(CATEGORY));
                    }
                    } else {
                        fragmentM.mPullListView.onPullDownRefreshComplete();
                        fragmentM.mPullListView.onPullUpRefreshComplete();
                        fragmentM.dealHeadView(fragmentM.acorrdCategoryGetResps(CATEGORY));
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }

}
