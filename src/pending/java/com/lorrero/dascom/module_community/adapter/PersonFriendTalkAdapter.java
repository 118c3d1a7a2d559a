/*
 * Binds social-feed entries to ListView rows. Each entry's apptype string picks one of four row
 * layouts, and the row is filled through a view holder for that layout, kept in the row's tag.
 * Post, article and forward rows show praise names and a comment list taken from the first element
 * of getComments(). The fourth kind shows only praise. Comment, thumb-up and delete results go to
 * the host's SendCommentListener, while report and block requests are sent from here through
 * ApiImpl and answered with toasts and, after a block, a broadcast. Before a comment is reported,
 * setItemBomttonPreVersion stores the screen bottom of the row's comment list, and the host reads
 * it through getItemBottom.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyCustomDialog;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.SendBlockResponse;
import com.lorrero.dascom.lib_http.response.SendReportResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.activity.ArticleDetailsActivity;
import com.lorrero.dascom.module_community.activity.ForwardDetailsActivity;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;
import com.lorrero.dascom.module_community.activity.TalkDetailsActivity;
import com.lorrero.dascom.module_community.fragment.FriendCircleFragment;
import com.lorrero.dascom.module_community.utils.ImageLoaderUtil;
import com.lorrero.dascom.module_community.view.AutoFitTextView;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;
import com.lorrero.dascom.module_community.view.FriendsCirclePopwindow;
import com.lorrero.dascom.module_community.view.PraiseWidget;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ListView adapter with four view types. Rows are rebuilt on every bind, with a fresh popup and
 * fresh listeners each time.
 */
public class PersonFriendTalkAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, start activities, build dialogs and request maps, and as the CallBack
     * context. The intents carry no new-task flag, so startActivity needs an Activity context
     * here.
     */
    private Context mContext;
    /**
     * Backing list, indexed directly by getCount, getItem and getView. addData appends to this
     * same object, so the list the caller passed in changes with it.
     */
    List<FriendCircleResponse.ListBean> talkList;
    private String userID;
    // 监听器类的对象
    private SendCommentListener mListener;
    /**
     * Screen Y of the bottom edge of the last comment list measured by setItemBomttonPreVersion.
     * It stays 0 until the first measurement.
     */
    private int mClick_Y;
    private FriendCircleFragment mFragment;

    /**
     * Holds the latest delete confirmation. Each tap on a delete label replaces it with a new
     * dialog, and that dialog's buttons cancel it through this field.
     */
    private MyCustomDialog myDialog;

    /**
     * Built on the first block request and reused after that. openBlockDialog rebinds its listener
     * on every call.
     */
    private CommonDialog blockDialog;


    /**
     * Row kinds returned by getItemViewType, in the order of apptype "1" to "4". The switch in
     * getView branches on them.
     */
    private static final int FRIENDTALK=0;
    private static final int ARTICLE=1;
    private static final int DYNAMIC=2;
    private static final int FORWORDARTICLE=3;

    /**
     * ListView keeps one recycling pool per type, so every value getItemViewType returns must be
     * below this count. That holds, because it returns only 0 to 3.
     */
    private static final int TYPE_ITEM_COUNT = 4;


    /**
     * Keeps the caller's list by reference, with no copy, so later changes to it show after the
     * next notifyDataSetChanged. The image loader getter is called and its result is not kept.
     */
    public PersonFriendTalkAdapter(Context context, List<FriendCircleResponse.ListBean> sportBeans, String userID) {
        super();
        this.mContext = context;
        this.talkList = sportBeans;
        this.userID = userID;

        ImageLoaderUtil.getImageLoader();
    }

    @Override
    public int getCount() {
        // Counts the entries directly, so a null list from the constructor or from refreshData
        // makes this throw NullPointerException.
        return talkList.size();
    }

    @Override
    public int getViewTypeCount() {
        // With four declared types, ListView only hands getView a recycled row of the same kind as
        // the position being bound. That is what makes the tag casts in getView hold.
        return TYPE_ITEM_COUNT;

    }


    @Override
    public int getItemViewType(int position) {
        // Maps apptype "1" to 0, "2" to 1, "3" to 2 and "4" to 3. equals is called on the literal,
        // so a null apptype does not throw. Null and any other value, such as "5", fall through to
        // 0, the post layout.
        if("1".equals(talkList.get(position).getApptype())){
            return 0;
        }
        if("2".equals(talkList.get(position).getApptype())){
            return 1;
        }
        if("3".equals(talkList.get(position).getApptype())){
            return 2;
        }
        if("4".equals(talkList.get(position).getApptype())){
            return 3;
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever entries are inserted or removed before
        // it.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the FriendCircleResponse.ListBean at that index, uncast.
        return talkList.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Only the holder matching viewType gets assigned in the switch; the other three stay
        // null.
        TalkViewHolder talkViewHolder = null;
        ArticleViewHolder articleViewHolder = null;
        DynamicViewHolder dynamicViewHolder = null;
        ForwordArticleViewHolder forwordArticleHolder = null;

        // Kept final so the anonymous listeners below can read the entry bound to this row.
        final FriendCircleResponse.ListBean friendCircleInfo = talkList.get(position);

        int viewType = getItemViewType(position);
        switch (viewType) {
            case FRIENDTALK:

                // With no view to recycle, the layout is inflated and its child views are looked
                // up once into a holder stored as the tag. Inflating with a null parent means the
                // root layout params of the item XML are not applied.
                if (view == null) {
                    talkViewHolder = new TalkViewHolder();

                    view = LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_talk, null);
                    talkViewHolder.talkerHead = (CircleImageView) view
                            .findViewById(R.id.rv_member_head);
                    talkViewHolder.talkerNicName = (TextView) view.findViewById(R.id.tv_nicename);
                    talkViewHolder.talkContent = (CollapsibleTextView) view.findViewById(R.id.tv_talk);
                    talkViewHolder.pics3 = (MyGridView) view
                            .findViewById(R.id.gv_talk_pics3);
                    talkViewHolder.pics4 = (MyGridView) view
                            .findViewById(R.id.gv_talk_pics4);

                    talkViewHolder.talkTime = (TextView) view.findViewById(R.id.tv_talk_time);
                    talkViewHolder.talkDelete = (TextView) view.findViewById(R.id.tv_delete);
                    talkViewHolder.doMore = (ImageView) view.findViewById(R.id.iv_domore);
                    talkViewHolder.talkContentLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);

                    talkViewHolder.thumbLayout = (LinearLayout) view.findViewById(R.id.ll_thumb);
                    // Uses the same id as talkContentLayout, so both fields point at one view.
                    talkViewHolder.dynamicLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);
                    talkViewHolder.thumbLine = view.findViewById(R.id.line_thumb);

                    talkViewHolder.commentList = (HeightFixedListview) view.findViewById(R.id.hl_comment_list);

                    talkViewHolder.pwThumbUser =(PraiseWidget) view.findViewById(R.id.pw_thumb_user);
                    view.setTag(talkViewHolder);

                } else {
                    // A recycled row already carries a TalkViewHolder, because recycling is per
                    // view type.
                    talkViewHolder = (TalkViewHolder) view.getTag();
                }

                // Final copy so the click listeners can reach the views of this row.
                final TalkViewHolder talkViewHolderFinal = talkViewHolder;


                ImageLoaderUtil.displayImageWithLoadingPicture(friendCircleInfo.getUcavatar(), talkViewHolder.talkerHead, R.drawable.icon_defult_header);

                // toString is called on the nickname, so a null nickname throws here. The other
                // row kinds pass getNickname() straight to setText.
                talkViewHolder.talkerNicName.setText(friendCircleInfo.getNickname().toString());

                // TextUtils.isEmpty treats null and "" alike, so either one hides the text view.
                // Otherwise concatenating with "" makes sure a String reaches setFullString.
                if (TextUtils.isEmpty(friendCircleInfo.getContent())) {
                    talkViewHolder.talkContent.setVisibility(View.GONE);

                } else {
                    talkViewHolder.talkContent.setVisibility(View.VISIBLE);
                    talkViewHolder.talkContent.setFullString("" + friendCircleInfo.getContent());
                }

                // A tap opens the detail page only while the text on screen contains 阅读全文 ("read
                // full text"), so taps on other text do nothing. The extras come from the first
                // comments element: its praise flag, the element itself as a Serializable, and its
                // praise and reblog counts as strings. For example, three praises are sent as "3".
                talkViewHolder.talkContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (talkViewHolderFinal.talkContent.getText().toString().contains("阅读全文")) {
                            Intent intent1 = new Intent(mContext, TalkDetailsActivity.class);
                            intent1.putExtra("TalkDetailsUrl", friendCircleInfo.getContenturl());
                            intent1.putExtra("Ispraise",friendCircleInfo.getComments().get(0).getIspraise());
                            intent1.putExtra("BlogId",friendCircleInfo.getId());
                            intent1.putExtra("CommentList",(Serializable)friendCircleInfo.getComments().get(0));
                            intent1.putExtra("AppType",friendCircleInfo.getApptype());
                            intent1.putExtra("ThumbNum",friendCircleInfo.getComments().get(0).getPraise().size()+"");
                            intent1.putExtra("CommentNum",friendCircleInfo.getComments().get(0).getReblog().size()+"");
                            mContext.startActivity(intent1);
                        }
                    }

                });

                // A null image list hides both grids. An empty list that is not null goes to the
                // else branch and shows pics3 with no cells.
                if(friendCircleInfo.getImage()==null){
                    talkViewHolder.pics3.setVisibility(View.GONE);
                    talkViewHolder.pics4.setVisibility(View.GONE);
                }
                else{
                    // Copies the image list into a String array for the preview activity. Each
                    // element is cast to String, so the list must hold Strings or the cast throws.
                    final String pics[] = new String[friendCircleInfo.getImage().size()];
                    for (int i = 0; i < friendCircleInfo.getImage().size(); i++) {
                        pics[i] = (String) friendCircleInfo.getImage().get(i);
                    }

                    // Exactly four images use pics4; any other count uses pics3, and only one grid
                    // is shown at a time. The chosen grid gets a new TalkPicAdapter with both the
                    // small and the big image lists on every bind.
                    if (friendCircleInfo.getImage().size() == 4) {
                        talkViewHolder.pics4.setVisibility(View.VISIBLE);
                        talkViewHolder.pics3.setVisibility(View.GONE);
                        talkViewHolder.pics4.setAdapter(new TalkPicAdapter(friendCircleInfo.getImage(),friendCircleInfo.getBigimage(), mContext,false));
                        talkViewHolder.pics4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //预览图片
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                // This position is the tapped grid cell, which shadows getView's
                                // row position. It sets where the pager starts inside the whole
                                // pics array: tapping the third cell passes 2.
                                intent.putExtra("image_index", position);
                                intent.putExtra("image_urls", pics);
                                mContext.startActivity(intent);
                            }

                        });
                    } else {
                        talkViewHolder.pics3.setVisibility(View.VISIBLE);
                        talkViewHolder.pics4.setVisibility(View.GONE);
                        talkViewHolder.pics3.setAdapter(new TalkPicAdapter(friendCircleInfo.getImage(),friendCircleInfo.getBigimage(), mContext,false));
                        talkViewHolder.pics3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //预览图片
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                // Same preview launch as the four-image grid: the cell index plus
                                // the full array of small image URLs.
                                intent.putExtra("image_index", position);
                                intent.putExtra("image_urls", pics);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }


                // acttime goes through String.valueOf before DateUtil.TalkCompareToTime formats
                // it. All four row kinds use the same formatting.
                talkViewHolder.talkTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));

                // The delete label shows only when the stored login id, as a String, equals the
                // entry's userid. For example, id 42 matches userid "42". Otherwise it is hidden,
                // so a recycled row does not keep the delete option of the entry it showed before.
                if (String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(friendCircleInfo.getUserid())) {
                    talkViewHolder.talkDelete.setVisibility(View.VISIBLE);
                    talkViewHolder.talkDelete.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {

                            // A new dialog is built on each tap and stored in myDialog so both
                            // button handlers can cancel it.
                            myDialog = new MyCustomDialog(mContext, R.style.loginDialog, 2);
                            myDialog.setTitle("删除说说");
                            myDialog.setMessage("确定删除吗？");
                            myDialog.setPositiveText("是");
                            myDialog.setNegativeText("否");
                            myDialog.setOnPositiveListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    // The dialog closes before the request goes out, so nothing
                                    // else is shown while the request runs.
                                    myDialog.cancel();
                                    // Starts from the common base parameters, then adds the
                                    // current user as userid and the entry id as blogid.
                                    Map<String, Object> phpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
                                    phpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
                                    phpRequest.put("blogid", friendCircleInfo.getId());
                                    // Success is handled in onComplete: the listener gets
                                    // sendDelete(true, position) with the index captured at bind
                                    // time, and a 删除成功 ("deleted") toast appears. onStart, onNext
                                    // and onError only call through to CallBack.
                                    new ApiImpl().deleteFriendTalk(new CallBack<List<CommonResponse>>(mContext) {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        public void onNext(List<CommonResponse> bean) {
                                            super.onNext(bean);
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();
                                            mListener.sendDelete(true,position);
                                            ToastUtils.showToastCentre(mContext,"删除成功");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    }, phpRequest);
                                }
                            });

                            myDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    myDialog.cancel();
                                }
                            });

                            myDialog.show();

                        }
                    });

                } else {
                    // The listener from an earlier bind stays on the hidden label; only its
                    // visibility changes here.
                    talkViewHolder.talkDelete.setVisibility(View.GONE);

                }


                // A new popup is built on every bind and captures this entry. getOneself and the
                // three flags false, true, false are passed as they are, the same set the forward
                // rows use.
                final FriendsCirclePopwindow popwindow=new FriendsCirclePopwindow(mContext,friendCircleInfo.getOneself(),false,true,false);

                talkViewHolder.doMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the popup anchored at this row's more icon.
                        popwindow.showPopWindow(talkViewHolderFinal.doMore);
                    }
                });

                // Each action closes the popup itself. For a post, the forward action is left
                // empty.
                popwindow.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
                    @Override
                    public void onCommentClick() {
                        popwindow.dismiss();
                        // The screen bottom of the comment list is stored before sendComment, so a
                        // host that calls getItemBottom while handling the event sees this row's
                        // value.
                        setItemBomttonPreVersion(talkViewHolderFinal.commentList);
                        // Arguments: entry id, "0", the logged-in nickname, an empty message, "0",
                        // the row position, true, and the entry's own apptype.
                        mListener.sendComment(friendCircleInfo.getId(), "0", LoginInfoSp.getInstance(mContext).getNickName(), "", "0", position, true,friendCircleInfo.getApptype());
                    }

                    @Override
                    public void onThumbUpClick(int state) {
                        // State 0 sends the thumb-up through the listener. Any other state only
                        // shows a 已经赞过了 ("already liked") toast.
                        if(state==0){
                            mListener.sendThumb(friendCircleInfo.getId(),friendCircleInfo.getApptype(),position);
                        }
                        else{
                            Toast.makeText(mContext,"已经赞过了",Toast.LENGTH_SHORT).show();
                        }
                        popwindow.dismiss();
                    }

                    @Override
                    public void onForWardClick() {

                    }

                    @Override
                    public void onReportClick() {
                        // Reports are keyed by blogcircleid, not by id.
                        sendReportRequest(friendCircleInfo.getBlogcircleid());
                        popwindow.dismiss();
                    }

                    @Override
                    public void onBlockClick() {
                        // Blocking targets the author's userid, confirmed first in
                        // openBlockDialog.
                        openBlockDialog(friendCircleInfo.getUserid());
                        popwindow.dismiss();
                    }
                });

                // The popup's thumb state follows the first comments element: "1" turns it on, and
                // anything else, null included, turns it off.
                if ("1".equals(friendCircleInfo.getComments().get(0).getIspraise())) {
                    popwindow.setThumbState(true);
                } else {
                    popwindow.setThumbState(false);
                }


                // Praise and reblog lists both come from the first comments element. comments must
                // hold at least one element, or get(0) throws IndexOutOfBoundsException.
                FriendCircleResponse.ListBean.CommentsBean commentsBean = friendCircleInfo.getComments().get(0);

                List list1 = commentsBean.getReblog();
                List list2 = commentsBean.getPraise();


                // With both lists empty, the whole praise and comment area is hidden. Example: 3
                // praises and 0 reblogs shows the praise row, hides the divider again in the inner
                // check, and clears the comment list adapter.
                if (list1.size() == 0 && list2.size() == 0) {
                    talkViewHolder.talkContentLayout.setVisibility(View.GONE);

                } else {
                    talkViewHolder.talkContentLayout.setVisibility(View.VISIBLE);

                    if (list2.size() > 0) {
                        talkViewHolder.thumbLayout.setVisibility(View.VISIBLE);
                        talkViewHolder.thumbLine.setVisibility(View.VISIBLE);


                        // The praise list goes to the PraiseWidget as is, and its text color is
                        // set again on every bind.
                        talkViewHolder.pwThumbUser.setDataByArray(commentsBean.getPraise());

                        talkViewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));

                        // The divider only separates praise from comments, so it is hidden when
                        // there are no reblogs.
                        if(list1.size()<=0){
                            talkViewHolder.thumbLine.setVisibility(View.GONE);
                        }

                    } else {
                        talkViewHolder.thumbLayout.setVisibility(View.GONE);
                        talkViewHolder.thumbLine.setVisibility(View.GONE);
                    }

                    // A new comment adapter is set only when comments exist. Otherwise the list's
                    // adapter is cleared and the divider is hidden.
                    if (list1.size() > 0) {
                        talkViewHolder.commentList.setAdapter(new ServerFriendTalkCommentAdapter(mContext, friendCircleInfo.getId(), commentsBean.getReblog()));
                    }
                    else{
                        talkViewHolder.commentList.setAdapter(null);
                        talkViewHolder.thumbLine.setVisibility(View.GONE);
                    }
                }
                break;

            // Article rows add a title, a cover taken from the first image and a content excerpt.
            // Their popup is the only one with a working forward action.
            case ARTICLE:
                if(view==null){
                    articleViewHolder=new ArticleViewHolder();
                    view=LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_article,null);

                    articleViewHolder.rlForward=(RelativeLayout)view.findViewById(R.id.rl_forward);


                    articleViewHolder.talkerHead = (CircleImageView) view
                            .findViewById(R.id.rv_member_head);
                    articleViewHolder.talkerNicName=(TextView)view.findViewById(R.id.tv_nicename);

                    articleViewHolder.articleTitle=(TextView)view.findViewById(R.id.tv_article_title);
                    articleViewHolder.gvArticlePic=(MyGridView)view.findViewById(R.id.gv_article_pic);

                    articleViewHolder.ivArticleCover=(ImageView)view.findViewById(R.id.iv_article_cover);

                    articleViewHolder.tvArticleContent=(TextView)view.findViewById(R.id.tv_article_content);

                    articleViewHolder.tvDelete=(TextView)view.findViewById(R.id.tv_delete);

                    articleViewHolder.ivDoMore=(ImageView)view.findViewById(R.id.iv_domore);

                    articleViewHolder.tvTalkTime=(TextView)view.findViewById(R.id.tv_talk_time);
                    articleViewHolder.talkContentLayout=(LinearLayout)view.findViewById(R.id.ll_talk_content);

                    articleViewHolder.thumbLayout = (LinearLayout) view.findViewById(R.id.ll_thumb);

                    articleViewHolder.dynamicLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);
                    articleViewHolder.thumbLine = view.findViewById(R.id.line_thumb);

                    articleViewHolder.commentList = (HeightFixedListview) view.findViewById(R.id.hl_comment_list);

                    articleViewHolder.pwThumbUser =(PraiseWidget) view.findViewById(R.id.pw_thumb_user);

                    view.setTag(articleViewHolder);

                }
                else{
                    // A recycled row of this kind always carries an ArticleViewHolder.
                    articleViewHolder=(ArticleViewHolder) view.getTag();
                }
                final ArticleViewHolder articleViewHolderFinal= articleViewHolder;

                // Tapping the article block opens ArticleDetailsActivity with the whole entry as
                // one extra. The putExtra call compiles only if ListBean is Serializable or
                // Parcelable.
                articleViewHolder.rlForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("ArticleDetails",friendCircleInfo);
                        mContext.startActivity(intent);
                    }
                });
                // Same owner check as the post row. Only the dialog title differs, and the article
                // is removed through the same deleteFriendTalk call.
                if(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(friendCircleInfo.getUserid())){
                    articleViewHolder.tvDelete.setVisibility(View.VISIBLE);
                    articleViewHolder.tvDelete.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {

                            myDialog = new MyCustomDialog(mContext, R.style.loginDialog, 2);
                            myDialog.setTitle("删除文章");
                            myDialog.setMessage("确定删除吗？");
                            myDialog.setPositiveText("是");
                            myDialog.setNegativeText("否");
                            myDialog.setOnPositiveListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    myDialog.cancel();
                                    Map<String, Object> phpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
                                    phpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
                                    phpRequest.put("blogid", friendCircleInfo.getId());
                                    new ApiImpl().deleteFriendTalk(new CallBack<List<CommonResponse>>(mContext) {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        public void onNext(List<CommonResponse> bean) {
                                            super.onNext(bean);
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();
                                            // Reports the removal by the index captured when the
                                            // row was bound, as in the post row.
                                            mListener.sendDelete(true,position);
                                            ToastUtils.showToastCentre(mContext,"删除成功");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    }, phpRequest);
                                }
                            });

                            myDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    myDialog.cancel();
                                }
                            });

                            myDialog.show();

                        }
                    });

                }
                else{
                    articleViewHolder.tvDelete.setVisibility(View.GONE);
                }

                // Flags false, true, true; this row kind alone gets true as the last flag.
                final FriendsCirclePopwindow pop=new FriendsCirclePopwindow(mContext,friendCircleInfo.getOneself(),false,true,true);

                articleViewHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.showPopWindow(articleViewHolderFinal.ivDoMore);
                    }
                });

                pop.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {

                    @Override
                    public void onCommentClick() {
                        pop.dismiss();
                        setItemBomttonPreVersion(articleViewHolderFinal.commentList);
                        // The app type is the fixed "2", the apptype that selects this row kind.
                        mListener.sendComment(friendCircleInfo.getId(), "0", LoginInfoSp.getInstance(mContext).getNickName(), "", "0", position, true,"2");
                    }

                    @Override
                    public void onThumbUpClick(int state) {
                        if(state==0){
                            // The thumb-up still passes the entry's own apptype, not a fixed
                            // value.
                            mListener.sendThumb(friendCircleInfo.getId(),friendCircleInfo.getApptype(),position);
                        }
                        else{
                            Toast.makeText(mContext,"已经赞过了",Toast.LENGTH_SHORT).show();
                        }
                        pop.dismiss();
                    }

                    @Override
                    public void onForWardClick() {
                        pop.dismiss();

                        // Opens ForwardDetailsActivity with registCallBack set to false and the
                        // entry under the key AryicleBean. Extras are looked up by their exact
                        // key, so that spelling has to match what the receiving activity reads.
                        Intent intent = new Intent(mContext, ForwardDetailsActivity.class);
                        intent.putExtra("registCallBack", false);
                        intent.putExtra("AryicleBean", friendCircleInfo);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onReportClick() {
                        sendReportRequest(friendCircleInfo.getBlogcircleid());
                        pop.dismiss();
                    }

                    @Override
                    public void onBlockClick() {
                        openBlockDialog(friendCircleInfo.getUserid());
                        pop.dismiss();
                    }
                });

                // Thumb state comes from the first comments element, read the same way as for
                // posts.
                if ("1".equals(friendCircleInfo.getComments().get(0).getIspraise())) {
                    pop.setThumbState(true);
                } else {
                    pop.setThumbState(false);
                }

                ImageLoaderUtil.displayImageList(friendCircleInfo.getUcavatar(), articleViewHolder.talkerHead, R.drawable.icon_defult_header, null, null);
                articleViewHolder.talkerNicName.setText(friendCircleInfo.getNickname());
                // Shows as 发表《title》 ("posted «title»"). String concatenation turns a null title
                // into the text "null".
                articleViewHolder.articleTitle.setText("发表《"+friendCircleInfo.getTitle()+"》");
                articleViewHolder.tvTalkTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));
                // With no content, the text, the cover image and the picture grid (which has no
                // adapter) are hidden.
                if(TextUtils.isEmpty(friendCircleInfo.getContent())||"".equals(friendCircleInfo.getContent())){
                    articleViewHolder.tvArticleContent.setVisibility(View.GONE);
                    articleViewHolder.ivArticleCover.setVisibility(View.GONE);

                    articleViewHolder.gvArticlePic.setVisibility(View.GONE);


                }
                else{
                    // The content text is set even when no cover image exists; only the cover
                    // depends on the image list.
                    articleViewHolder.tvArticleContent.setVisibility(View.VISIBLE);
                    // Only the first image is used as the cover. A missing image list hides it.
                    if(friendCircleInfo.getImage()!=null&&friendCircleInfo.getImage().size()>0){
                        articleViewHolder.ivArticleCover.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.displayImageList(friendCircleInfo.getImage().get(0),articleViewHolder.ivArticleCover,R.drawable.icon_defult_adv,null,null);
                    }
                    else{
                        articleViewHolder.ivArticleCover.setVisibility(View.GONE);
                    }
                    articleViewHolder.tvArticleContent.setText(friendCircleInfo.getContent());
                }

                // Same praise and comment visibility rules as the post row, also read from the
                // first comments element.
                FriendCircleResponse.ListBean.CommentsBean articleCommentsBean = friendCircleInfo.getComments().get(0);

                List articleReblogList = articleCommentsBean.getReblog();
                List articlePraiseList = articleCommentsBean.getPraise();


                // Example: 0 reblogs and 0 praises hides the whole area, and the praise and
                // comment children keep whatever state they had before.
                if (articleReblogList.size() == 0 && articlePraiseList.size() == 0) {
                    articleViewHolder.talkContentLayout.setVisibility(View.GONE);

                } else {
                    articleViewHolder.talkContentLayout.setVisibility(View.VISIBLE);

                    if (articlePraiseList.size() > 0) {
                        articleViewHolder.thumbLayout.setVisibility(View.VISIBLE);
                        articleViewHolder.thumbLine.setVisibility(View.VISIBLE);

                        articleViewHolder.pwThumbUser.setDataByArray(articleCommentsBean.getPraise());

                        articleViewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
                        if(articleReblogList.size()<=0){
                            articleViewHolder.thumbLine.setVisibility(View.GONE);
                        }

                    } else {
                        articleViewHolder.thumbLayout.setVisibility(View.GONE);
                        articleViewHolder.thumbLine.setVisibility(View.GONE);

                    }

                    if (articleReblogList.size() > 0) {
                        articleViewHolder.commentList.setAdapter(new ServerFriendTalkCommentAdapter(mContext, friendCircleInfo.getId(), articleCommentsBean.getReblog()));
                    }
                    else{
                        articleViewHolder.commentList.setAdapter(null);
                        articleViewHolder.thumbLine.setVisibility(View.GONE);
                    }
                }


                break;

            // Rows of this kind have no delete label and no comment list; only praise names appear
            // below the content.
            case DYNAMIC:
                if (view == null) {
                    dynamicViewHolder = new DynamicViewHolder();

                    view = LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_dynamic, null);
                    dynamicViewHolder.cvUserHead = (CircleImageView) view.findViewById(R.id.rv_member_head);
                    dynamicViewHolder.tvDesc = (TextView) view.findViewById(R.id.tv_dynamic_desc);
                    dynamicViewHolder.tvNicName = (TextView) view.findViewById(R.id.tv_nicename);
                    dynamicViewHolder.tvPicDesc=(AutoFitTextView)view.findViewById(R.id.tv_pic_desc) ;
                    dynamicViewHolder.tvTime = (TextView) view.findViewById(R.id.tv_talk_time);
                    // The more icon here uses the id iv_most, not iv_domore as in the other
                    // layouts.
                    dynamicViewHolder.ivDoMore = (ImageView) view.findViewById(R.id.iv_most);


                    dynamicViewHolder.talkContentLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);
                    dynamicViewHolder.thumbLayout = (LinearLayout) view.findViewById(R.id.ll_thumb);

                    dynamicViewHolder.pwThumbUser =(PraiseWidget) view.findViewById(R.id.pw_thumb_user);

                    view.setTag(dynamicViewHolder);
                } else {
                    dynamicViewHolder = (DynamicViewHolder) view.getTag();
                }
                final DynamicViewHolder dynamicViewHolderFinal = dynamicViewHolder;

                // Flags true, false, false. Here the comment action only closes the popup, and the
                // forward action does nothing.
                final FriendsCirclePopwindow pop1=new FriendsCirclePopwindow(mContext,friendCircleInfo.getOneself(),true,false,false);



                dynamicViewHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop1.showPopWindow(dynamicViewHolderFinal.ivDoMore);
                    }
                });

                pop1.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
                    @Override
                    public void onCommentClick() {
                        pop1.dismiss();
                    }

                    @Override
                    public void onThumbUpClick(int state) {
                        if(state==0){
                            // A thumb-up is the only action here that reaches the listener.
                            mListener.sendThumb(friendCircleInfo.getId(),friendCircleInfo.getApptype(),position);
                        }
                        else{
                            Toast.makeText(mContext,"已经赞过了",Toast.LENGTH_SHORT).show();
                        }
                        pop1.dismiss();
                    }

                    @Override
                    public void onForWardClick() {

                    }

                    @Override
                    public void onReportClick() {
                        sendReportRequest(friendCircleInfo.getBlogcircleid());
                        pop1.dismiss();
                    }

                    @Override
                    public void onBlockClick() {
                        openBlockDialog(friendCircleInfo.getUserid());
                        pop1.dismiss();
                    }
                });

                // Thumb state comes from the first comments element, even though this row shows no
                // comment list.
                if ("1".equals(friendCircleInfo.getComments().get(0).getIspraise())) {
                    pop1.setThumbState(true);
                } else {
                    pop1.setThumbState(false);
                }

                ImageLoaderUtil.displayImageList(friendCircleInfo.getUcavatar(), dynamicViewHolder.cvUserHead, R.drawable.icon_defult_header, null, null);
                // Description and picture text come from the first feedlist element, so feedlist
                // must hold at least one element.
                dynamicViewHolder.tvDesc.setText(friendCircleInfo.getFeedlist().get(0).getDesc());
                dynamicViewHolder.tvNicName.setText(friendCircleInfo.getNickname());
                dynamicViewHolder.tvTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));

                String picDesc=friendCircleInfo.getFeedlist().get(0).getModelReturn();

                // Null or empty picture text hides the view.
                if(TextUtils.isEmpty(picDesc)||"".equals(picDesc)){
                    dynamicViewHolder.tvPicDesc.setVisibility(View.GONE);
                }
                else{
                    dynamicViewHolder.tvPicDesc.setVisibility(View.VISIBLE);
                    // 含中文时使用较小字号
                    String regex= "[\u4e00-\u9fa5]";
                    Pattern pat= Pattern.compile(regex);
                    Matcher mat=pat.matcher(picDesc);
                    // find() succeeds when any single character falls in the range. For example,
                    // "ABC中" gets size 16 and "ABC" gets size 24.
                    if(mat.find()){
                        dynamicViewHolder.tvPicDesc.setTextSize(16.0f);
                    }
                    else{
                        dynamicViewHolder.tvPicDesc.setTextSize(24.0f);
                    }



                    dynamicViewHolder.tvPicDesc.setText(picDesc);
                }


                // Only the praise list is read. If it is empty, the area is hidden; otherwise the
                // praise row is shown with the names.
                FriendCircleResponse.ListBean.CommentsBean commentsBean1 = friendCircleInfo.getComments().get(0);

                List list3 = commentsBean1.getPraise();


                if (list3.size() == 0) {
                    dynamicViewHolder.talkContentLayout.setVisibility(View.GONE);

                } else {
                    dynamicViewHolder.talkContentLayout.setVisibility(View.VISIBLE);
                    dynamicViewHolder.thumbLayout.setVisibility(View.VISIBLE);

                    dynamicViewHolder.pwThumbUser.setDataByArray(commentsBean1.getPraise());

                    dynamicViewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));



                }
                break;

            // Forward rows take their description, picture and title from the first feedlist
            // element, not from the entry's own content fields.
            case FORWORDARTICLE:
                if (view == null) {
                    forwordArticleHolder = new ForwordArticleViewHolder();

                    view = LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_forwordarticle, null);
                    forwordArticleHolder.cvUserHead = (CircleImageView)view.findViewById(R.id.rv_member_head);
                    forwordArticleHolder.tvNicName = (TextView) view.findViewById(R.id.tv_nicename);
                    forwordArticleHolder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    forwordArticleHolder.ivArticlePic = (ImageView) view.findViewById(R.id.iv_article_pic);
                    forwordArticleHolder.tvForwordTitle = (TextView) view.findViewById(R.id.tv_forword_article_title);
                    forwordArticleHolder.tvTime = (TextView) view.findViewById(R.id.tv_talk_time);

                    forwordArticleHolder.tvDelete = (TextView) view.findViewById(R.id.tv_delete);

                    forwordArticleHolder.ivDoMore = (ImageView) view.findViewById(R.id.iv_domore);
                    forwordArticleHolder.talkContentLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);
                    forwordArticleHolder.thumbLayout = (LinearLayout) view.findViewById(R.id.ll_thumb);

                    forwordArticleHolder.dynamicLayout = (LinearLayout) view.findViewById(R.id.ll_talk_content);
                    forwordArticleHolder.thumbLine = view.findViewById(R.id.line_thumb);

                    forwordArticleHolder.commentList = (HeightFixedListview) view.findViewById(R.id.hl_comment_list);

                    forwordArticleHolder.pwThumbUser =(PraiseWidget) view.findViewById(R.id.pw_thumb_user);

                    view.setTag(forwordArticleHolder);
                } else {
                    forwordArticleHolder = (ForwordArticleViewHolder) view.getTag();
                }
                final ForwordArticleViewHolder forwordArticleHolderFinal = forwordArticleHolder;
                // Same flags as the post popup: false, true, false.
                final FriendsCirclePopwindow forwordArticlePopwindow=new FriendsCirclePopwindow(mContext,friendCircleInfo.getOneself(),false,true,false);

                forwordArticleHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwordArticlePopwindow.showPopWindow(forwordArticleHolderFinal.ivDoMore);
                    }
                });

                forwordArticlePopwindow.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
                    @Override
                    public void onCommentClick() {
                        forwordArticlePopwindow.dismiss();
                        setItemBomttonPreVersion(forwordArticleHolderFinal.commentList);
                        // The app type is the fixed "4", matching the apptype of this row kind.
                        mListener.sendComment(friendCircleInfo.getId(), "0", LoginInfoSp.getInstance(mContext).getNickName(), "", "0", position, true,"4");
                    }

                    @Override
                    public void onThumbUpClick(int state) {
                        if(state==0){
                            mListener.sendThumb(friendCircleInfo.getId(),friendCircleInfo.getApptype(),position);
                        }
                        else{
                            Toast.makeText(mContext,"已经赞过了",Toast.LENGTH_SHORT).show();
                        }
                        forwordArticlePopwindow.dismiss();
                    }

                    @Override
                    public void onForWardClick() {

                    }

                    @Override
                    public void onReportClick() {
                        sendReportRequest(friendCircleInfo.getBlogcircleid());
                        forwordArticlePopwindow.dismiss();
                    }

                    @Override
                    public void onBlockClick() {
                        openBlockDialog(friendCircleInfo.getUserid());
                        forwordArticlePopwindow.dismiss();
                    }
                });

                // Owner check as in the other rows. Here removal goes through deleteForward, whose
                // callback is typed FriendCircleResponse.
                if(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(friendCircleInfo.getUserid())){
                    forwordArticleHolder.tvDelete.setVisibility(View.VISIBLE);
                    forwordArticleHolder.tvDelete.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {

                            myDialog = new MyCustomDialog(mContext, R.style.loginDialog, 2);
                            myDialog.setTitle("删除转发");
                            myDialog.setMessage("确定删除吗？");
                            myDialog.setPositiveText("是");
                            myDialog.setNegativeText("否");
                            myDialog.setOnPositiveListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    myDialog.cancel();
                                    Map<String, Object> phpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
                                    phpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
                                    phpRequest.put("blogid", friendCircleInfo.getId());
                                    new ApiImpl().deleteForward(new CallBack<FriendCircleResponse>(mContext) {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        public void onNext(FriendCircleResponse bean) {
                                            super.onNext(bean);
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();
                                            // Success reports sendDelete(true, position) and shows
                                            // the same toast as the other delete paths.
                                            mListener.sendDelete(true,position);
                                            ToastUtils.showToastCentre(mContext,"删除成功");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    }, phpRequest);
                                }
                            });

                            myDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    myDialog.cancel();
                                }
                            });

                            myDialog.show();

                        }
                    });

                }
                else{
                    forwordArticleHolder.tvDelete.setVisibility(View.GONE);
                }

                ImageLoaderUtil.displayImageList(friendCircleInfo.getUcavatar(), forwordArticleHolder.cvUserHead, R.drawable.icon_defult_header, null, null);
                forwordArticleHolder.tvNicName.setText(friendCircleInfo.getNickname());
                String desc=friendCircleInfo.getFeedlist().get(0).getDesc();

                // A null or empty description hides the text view.
                if(TextUtils.isEmpty(desc)||"".equals(desc)){
                    forwordArticleHolder.tvDesc.setVisibility(View.GONE);
                }
                else{
                    forwordArticleHolder.tvDesc.setVisibility(View.VISIBLE);
                    forwordArticleHolder.tvDesc.setText(desc);
                }

                // The picture is the first image of the first feedlist element. That image list
                // must not be null, and an empty list hides the view.
                if(friendCircleInfo.getFeedlist().get(0).getImage().size()>0){
                    forwordArticleHolder.ivArticlePic.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImageList(friendCircleInfo.getFeedlist().get(0).getImage().get(0), forwordArticleHolder.ivArticlePic, R.drawable.icon_defult_adv, null, null);
                }
                else{
                    forwordArticleHolder.ivArticlePic.setVisibility(View.GONE);
                }

                // The title is shown with the prefix 【转发】 ("forward").
                forwordArticleHolder.tvForwordTitle.setText("【转发】"+friendCircleInfo.getFeedlist().get(0).getArticaltitle());
                forwordArticleHolder.tvTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));

                // Same praise and comment visibility rules as the post and article rows.
                FriendCircleResponse.ListBean.CommentsBean commentsBean4 = friendCircleInfo.getComments().get(0);

                List list5 = commentsBean4.getReblog();
                List list6 = commentsBean4.getPraise();


                if (list5.size() == 0 && list6.size() == 0) {
                    forwordArticleHolder.talkContentLayout.setVisibility(View.GONE);

                } else {
                    forwordArticleHolder.talkContentLayout.setVisibility(View.VISIBLE);

                    if (list6.size() > 0) {
                        forwordArticleHolder.thumbLayout.setVisibility(View.VISIBLE);
                        forwordArticleHolder.thumbLine.setVisibility(View.VISIBLE);

                        forwordArticleHolder.pwThumbUser.setDataByArray(commentsBean4.getPraise());

                        forwordArticleHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));

                        if(list5.size()<=0){
                            forwordArticleHolder.thumbLine.setVisibility(View.GONE);
                        }
                    }
                    else{
                        forwordArticleHolder.thumbLayout.setVisibility(View.GONE);
                        forwordArticleHolder.thumbLine.setVisibility(View.GONE);
                    }
                    if (list5.size() > 0) {
                        forwordArticleHolder.commentList.setAdapter(new ServerFriendTalkCommentAdapter(mContext, friendCircleInfo.getId(), commentsBean4.getReblog()));
                    }
                    else{
                        forwordArticleHolder.commentList.setAdapter(null);
                        forwordArticleHolder.thumbLine.setVisibility(View.GONE);
                    }
                }

                break;
        }
            // Returns the inflated or recycled row. An apptype outside "1" to "4" still reaches
            // the FRIENDTALK case, because getItemViewType falls back to 0.
            return view;

    }

    /**
     * Asks for confirmation before blocking beuserid. The dialog is built once, but its listener
     * is replaced on every call, so confirm always blocks the user from the latest tap. Taps
     * outside the dialog are turned off before it shows.
     */
    private void openBlockDialog(final String beuserid){
        if (blockDialog == null) {
            blockDialog = new CommonDialog(mContext,"block");
        }
        blockDialog.setOnClickOutside(false);
        blockDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                blockDialog.dismiss();
            }

            @Override
            public void confirmListener(String name) {
                // Sends the request and then closes the dialog; the result shows up later as
                // toasts from sendBlockRequest.
                sendBlockRequest(beuserid);
                blockDialog.dismiss();
            }
        });

        blockDialog.show();
    }
    /*
    * 请求服务器拉黑指定用户
    * */
    public void sendBlockRequest(String beuserid) {
        // Base parameters plus the current user as userid and the user to block as beuserid.
        Map<String, Object> phpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        phpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        phpRequest.put("beuserid", beuserid);
        new ApiImpl().sendBlockRequest(new CallBack<SendBlockResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(SendBlockResponse bean) {
                super.onNext(bean);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // After completion, a 拉黑成功 ("blocked") toast appears.
                ToastUtils.showToastCentre(mContext,"拉黑成功");

                // The broadcast carries only the action Friend.Block.Action, with no extras, so
                // receivers registered for it cannot tell which user was blocked.
                Intent intent=new Intent();
                intent.setAction("Friend.Block.Action");
                mContext.sendBroadcast(intent);


            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The error message is split on "#": the first piece is the text to show and the
                // second is a code. Only codes 9103 and 9104 show the text; for example,
                // "text#9103" shows "text". A null message becomes "null", which has no "#", so
                // nothing is shown beyond what CallBack.onError does.
                String errorMessage[]= String.valueOf(e.getMessage()).split("#");
                if(errorMessage.length>1){
                    if (errorMessage[1].equals("9103")||errorMessage[1].equals("9104")){
                        ToastUtils.showToastCentre(mContext,errorMessage[0]);
                    }
                }
            }
        }, phpRequest);
    }

    /**
     * Reports the entry given by blogcircleid for the logged-in user. Success shows a 举报成功
     * ("reported") toast.
     */
    public void sendReportRequest(String blogcircleid) {
        Map<String, Object> phpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        phpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        phpRequest.put("blogcircleid", blogcircleid);
        new ApiImpl().sendReportRequest(new CallBack<SendReportResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(SendReportResponse bean) {
                super.onNext(bean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ToastUtils.showToastCentre(mContext,"举报成功");

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Same "#" split as the block error handler, but here only codes 9101 and 9102
                // show the text.
                String errorMessage[]= String.valueOf(e.getMessage()).split("#");
                if(errorMessage.length>1){
                    if (errorMessage[1].equals("9101")||errorMessage[1].equals("9102")){
                        ToastUtils.showToastCentre(mContext,errorMessage[0]);
                    }
                }
            }
        }, phpRequest);
    }

    /**
     * Swaps in a new list object and redraws. Later addData calls append to this new list, not to
     * the old one.
     */
    public void refreshData(List<FriendCircleResponse.ListBean> talk) {
        this.talkList = talk;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list the caller gave earlier grows too. An empty argument still
     * causes a redraw.
     */
    public void addData(List<FriendCircleResponse.ListBean> talk) {
        this.talkList.addAll(talk);
        notifyDataSetChanged();
    }


    /**
     * Replaces any earlier listener; rows bound before this call use the new listener too, because
     * handlers read the field at tap time.
     */
    public void setSendCommentListener(SendCommentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks the host implements. sendComment comes from the comment action, always with
     * isShowKeyborad true. sendThumb comes only when the popup state is 0. sendDelete(true,
     * position) comes after a delete request completes.
     */
    public interface SendCommentListener {
        public void sendComment(String id, String receuserid,
                                String name, String message, String commentType, int position, boolean isShowKeyborad,String appType);
        public void sendThumb(String blogID,String appType,int position);
        public void sendDelete(boolean isDelete,int position);
    }

    /**
     * Child views of a post row, looked up once at inflation and reused on every bind.
     */
    static class TalkViewHolder {
        private CircleImageView talkerHead;
        private TextView talkerNicName;
        private CollapsibleTextView talkContent;
        private MyGridView pics3;
        private MyGridView pics4;


        private TextView talkTime;
        private TextView talkDelete;
        private LinearLayout talkContentLayout;
        private ImageView doMore;


        private LinearLayout thumbLayout;
        private LinearLayout dynamicLayout;
        private TextView thumbPeople;
        private View thumbLine;

        private PraiseWidget pwThumbUser;

        private HeightFixedListview commentList;
    }

    /**
     * Child views of an article row. rlForward is the tappable block that opens the article
     * details.
     */
    static class ArticleViewHolder {
        private RelativeLayout rlForward;

        private CircleImageView talkerHead;
        private TextView talkerNicName;
        private TextView articleTitle;
        private MyGridView gvArticlePic;
        private ImageView ivArticleCover;
        private TextView tvArticleContent;


        private TextView tvDelete;


        private TextView tvTalkTime;
        private LinearLayout talkContentLayout;
        private ImageView ivDoMore;

        private LinearLayout thumbLayout;
        private LinearLayout dynamicLayout;
        private View thumbLine;

        private PraiseWidget pwThumbUser;

        private HeightFixedListview commentList;

    }

    /**
     * Child views of the praise-only row kind: no delete label, comment list or divider.
     */
    static class DynamicViewHolder {
        private CircleImageView cvUserHead;
        private TextView tvNicName;
        private TextView tvDesc;
        private AutoFitTextView tvPicDesc;
        private TextView tvTime;
        private ImageView ivDoMore;


        private LinearLayout thumbLayout;
        private LinearLayout talkContentLayout;
        private PraiseWidget pwThumbUser;

    }

    /**
     * Child views of a forward row, including the delete label and comment list it shares with
     * posts.
     */
    static class ForwordArticleViewHolder {
        private CircleImageView cvUserHead;
        private TextView tvNicName;
        private TextView tvDesc;
        private ImageView ivArticlePic;
        private TextView tvForwordTitle;
        private TextView tvTime;

        private TextView tvDelete;

        private HeightFixedListview commentList;
        private ImageView ivDoMore;
        private LinearLayout dynamicLayout;
        private LinearLayout thumbLayout;

        private LinearLayout talkContentLayout;
        private View thumbLine;
        private PraiseWidget pwThumbUser;

    }


    /**
     * Stores the on-screen Y of the view's bottom edge: the top from getLocationOnScreen plus the
     * height. A list whose top is at 800 px and whose height is 240 px gives 1040. The view must
     * be laid out, or its height is 0.
     */
    public void setItemBomttonPreVersion(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        mClick_Y = location[1] + view.getHeight();
    }


    /**
     * 返回需要绘制底部评论/赞区域(除底部文本输入区域)的Y轴终点坐标
     */
    public int getItemBottom() {
        // Returns the last stored value, or 0 if no comment action has run yet.
        return mClick_Y;
    }


}
