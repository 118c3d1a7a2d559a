/*
 * Shows a social feed in a ListView from a caller-supplied list of FriendCircleInfo items, picking
 * one of four row layouts from each item's apptype string. getView reuses a recycled row through a
 * per-layout holder kept in the view's tag. It then rebinds avatar, nickname, time, text, images,
 * praises and comments, and builds a new popup menu and new click listeners on every bind. In the
 * talk and article rows, the like, forward, comment and delete actions only show a toast asking
 * the user to connect to the network and pull to refresh. Report and block go to the server
 * through sendReportRequest and sendBlockRequest, and deleting one's own forward removes the item
 * from the shared list and redraws the list.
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

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyCustomDialog;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_db.entity.ConmmentsInfo;
import com.lorrero.dascom.lib_db.entity.FeedInfo;
import com.lorrero.dascom.lib_db.entity.FriendCircleInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.SendBlockResponse;
import com.lorrero.dascom.lib_http.response.SendReportResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.activity.ArticleDetailsActivity;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;
import com.lorrero.dascom.module_community.activity.PersonCircleActivity;
import com.lorrero.dascom.module_community.view.AutoFitTextView;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;
import com.lorrero.dascom.module_community.view.FriendsCirclePopwindow;
import com.lorrero.dascom.module_community.view.PraiseWidget;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalDataFriendTalkAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * View-type ids returned by getItemViewType; Android requires them to lie in
	 * 0..getViewTypeCount()-1, so they must stay 0 to 3 while TYPE_ITEM_COUNT is 4.
	 */
	private final static int FRIENDTALK = 0;
	private final static int ARTICLE = 1;
	private final static int DYNAMIC = 2;
	private final static int FORWORDARTICLE = 3;
	private final static int TYPE_ITEM_COUNT = 4;
	/**
	 * Held by reference, not copied: every row reads from it by position, and a successful forward
	 * delete removes from it, so the caller sees that change.
	 */
	List<FriendCircleInfo> talkList;
	/**
	 * Created once on first use in openBlockDialog and reused for every later block request from
	 * any row.
	 */
	private CommonDialog blockDialog;
	/**
	 * Replaced with a new dialog on every forward-delete tap; its button listeners read this
	 * field, so they act on the latest dialog.
	 */
	private MyCustomDialog myDialog;

	/**
	 * The list is stored as given; a null list makes getCount throw when the ListView first asks
	 * for the size.
	 */
	public LocalDataFriendTalkAdapter(Context context, List<FriendCircleInfo> talkList) {
		super();
		this.mContext = context;
		this.talkList = talkList;
	}

	@Override
	public int getCount() {
		return talkList.size();
	}

	@Override
	public int getItemViewType(int position) {
        // Maps the apptype string to a layout: "1" gives 0, "2" gives 1, "3" gives 2, "4" gives 3.
        // Using "x".equals keeps a null apptype from throwing, and null or any other value such as
        // "5" falls through to the talk layout.
        if("1".equals(talkList.get(position).getApptype())){
            return FRIENDTALK;
        }else if("2".equals(talkList.get(position).getApptype())){
            return ARTICLE;
        }else if("3".equals(talkList.get(position).getApptype())){
            return DYNAMIC;
        }else if("4".equals(talkList.get(position).getApptype())){
            return FORWORDARTICLE;
        }
        return FRIENDTALK;

    }
	@Override
	public Object getItem(int position) {
		return talkList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so it changes for every later row when an item is removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Four types give the ListView four separate recycle pools, so a convertView handed to
		// getView was built for the same type; the holder casts from getTag rely on this.
		return TYPE_ITEM_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Marked final so the listeners and popup callbacks created below act on this position's
		// item even after the row is recycled.
		final FriendCircleInfo friendCircleInfo = talkList.get(position);
		int type = getItemViewType(position);
		switch (type) {
		case FRIENDTALK:// 说说
			final TalkViewHolder holder;
			// A null convertView means a fresh row: inflate the talk layout, look up every child
			// once, and keep them in the tag so later binds skip findViewById.
			if (convertView == null) {
				holder = new TalkViewHolder();
				convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_friendcircle_talk, null);
				holder.talkerHead = (CircleImageView) convertView.findViewById(R.id.rv_member_head);
				holder.talkerNicName = (TextView) convertView.findViewById(R.id.tv_nicename);
				holder.talkContent = (CollapsibleTextView) convertView.findViewById(R.id.tv_talk);
				holder.pics3 = (MyGridView) convertView.findViewById(R.id.gv_talk_pics3);
				holder.pics4 = (MyGridView) convertView.findViewById(R.id.gv_talk_pics4);
				holder.talkTime = (TextView) convertView.findViewById(R.id.tv_talk_time);
				holder.talkDelete = (TextView) convertView.findViewById(R.id.tv_delete);
				holder.doMore = (ImageView) convertView.findViewById(R.id.iv_domore);
				holder.talkContentLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
				holder.thumbLayout = (LinearLayout) convertView.findViewById(R.id.ll_thumb);
				// Looks up the same view id as talkContentLayout.
				holder.dynamicLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
				holder.pwThumbUser = (PraiseWidget) convertView.findViewById(R.id.pw_thumb_user);
				holder.thumbLine = convertView.findViewById(R.id.line_thumb);
				holder.commentList = (HeightFixedListview) convertView.findViewById(R.id.hl_comment_list);
				convertView.setTag(holder);
			} else {
				holder = (TalkViewHolder) convertView.getTag();
			}
			// Everything below runs on every bind, so every view that one item changes must be set
			// again for the next item, or a recycled row would show stale data.
			GlideUtils.displayCustomIcon(mContext, holder.talkerHead, friendCircleInfo.getUcavatar(),R.drawable.icon_defult_header);
			// The nickname must not be null here, since toString is called on it.
			holder.talkerNicName.setText(friendCircleInfo.getNickname().toString());
			if (TextUtils.isEmpty(friendCircleInfo.getContent())) {
				holder.talkContent.setVisibility(View.GONE);
			} else {
				holder.talkContent.setVisibility(View.VISIBLE);
				holder.talkContent.setFullString(friendCircleInfo.getContent().toString());
			}
			// The image grids are hidden when the thumbnail list is null, empty, or starts with an
			// empty string, so a list holding just "" counts as no images.
			if (friendCircleInfo.getImageList() == null || friendCircleInfo.getImageList().isEmpty()
					|| "".equals(friendCircleInfo.getImageList().get(0))) {
				holder.pics3.setVisibility(View.GONE);
				holder.pics4.setVisibility(View.GONE);
			} else {
				// Copies the big-image URLs into an array for the pager; a grid tap sends its cell
				// position as image_index, so tapping the third cell opens the pager at index 2 of
				// this array.
				final String[] pics = new String[friendCircleInfo.getBigimgList().size()];
				for (int i = 0; i < friendCircleInfo.getBigimgList().size(); i++) {
					pics[i] = friendCircleInfo.getBigimgList().get(i);
				}
				// Exactly four images use the pics4 grid and any other count, for example 3 or 5,
				// uses pics3; the other grid is hidden so a recycled row never shows both.
				if (friendCircleInfo.getImageList().size() == 4) {
					holder.pics4.setVisibility(View.VISIBLE);
					holder.pics3.setVisibility(View.GONE);
					// A new TalkPicAdapter is made on every bind, getting both the thumbnail list
					// and the big-image list.
					holder.pics4.setAdapter(new TalkPicAdapter(friendCircleInfo.getImageList(), friendCircleInfo.getBigimgList(), mContext));
					holder.pics4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent i = new Intent(mContext, ImagePagerActivity.class);
							i.putExtra("image_index", position);
							i.putExtra("image_urls", pics);
							mContext.startActivity(i);

						}
					});
				} else {
					holder.pics3.setVisibility(View.VISIBLE);
					holder.pics4.setVisibility(View.GONE);
					holder.pics3.setAdapter(
							new TalkPicAdapter(friendCircleInfo.getImageList(), friendCircleInfo.getBigimgList(), mContext));
					holder.pics3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent i = new Intent(mContext, ImagePagerActivity.class);
							i.putExtra("image_index", position);
							i.putExtra("image_urls", pics);
							mContext.startActivity(i);
						}
					});
				}
			}
			// acttime is turned into a string before DateUtil formats it relative to now.
			holder.talkTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));
			// The stored user id is turned into a string so it can be compared with the item's
			// string userid; only the author's own posts show the delete link.
			if (String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(friendCircleInfo.getUserid())) {
				holder.talkDelete.setVisibility(View.VISIBLE);
				holder.talkDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deleting a talk post here only shows the no-network toast; no request is
						// sent.
						ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
					}
				});
			} else {
				holder.talkDelete.setVisibility(View.GONE);
			}
			// A new popup is built for every bind, so its callbacks close over this row's item;
			// the row types pass different flag combinations to the constructor.
			final FriendsCirclePopwindow popwindow = new FriendsCirclePopwindow(mContext,
					friendCircleInfo.getOneself(), false, true, true);
			holder.doMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The popup is anchored to the more button of the row that was tapped.
					popwindow.showPopWindow(holder.doMore);
				}
			});

			popwindow.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {

				@Override
				public void onThumbUpClick(int isPraise) {
				    // Liking from this row only shows the no-network toast and then closes the
				    // menu.
				    ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
					popwindow.dismiss();
				}

				@Override
				public void onReportClick() {
					// Reports are sent with the post's blogcircleid, not its id.
					sendReportRequest(friendCircleInfo.getBlogcircleid());
					popwindow.dismiss();
				}

				@Override
				public void onForWardClick() {
					popwindow.dismiss();
				    ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
				}

				@Override
				public void onCommentClick() {
					popwindow.dismiss();
                    ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
				}

				@Override
				public void onBlockClick() {
					// Blocking targets the author's userid and first asks for confirmation in the
					// shared block dialog.
					openBlockDialog(friendCircleInfo.getUserid());
					popwindow.dismiss();
				}
			});
			// Only the first ConmmentsInfo is read; the comments list must hold at least one
			// entry, or get(0) throws.
			ConmmentsInfo commentInfo = friendCircleInfo.getComments().get(0);
			// The praise and comment area is hidden only when there are neither praises nor
			// comments.
			if (commentInfo.getPraiseList().size() == 0 && commentInfo.getReblogList().size() == 0) {
				holder.talkContentLayout.setVisibility(View.GONE);
			} else {
				holder.talkContentLayout.setVisibility(View.VISIBLE);
				if (commentInfo.getPraiseList().size() > 0) {
					holder.thumbLayout.setVisibility(View.VISIBLE);
					holder.thumbLine.setVisibility(View.VISIBLE);
					// The praise widget is filled from the local praise list and tinted with the
					// user-name color.
					holder.pwThumbUser.setLocalDataByArray(commentInfo.getPraiseList());
					holder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
					// The divider between praises and comments shows only when both exist: with 2
					// praises and 0 comments it is hidden again.
					if (commentInfo.getReblogList().size() <= 0) {
						holder.thumbLine.setVisibility(View.GONE);
					}
				} else {
					holder.thumbLayout.setVisibility(View.GONE);
					holder.thumbLine.setVisibility(View.GONE);
				}
				// With no comments the list adapter is cleared, so a recycled row does not keep
				// the comment adapter of an earlier item inside a visible area.
				if (commentInfo.getReblogList().size() > 0) {
					holder.commentList.setAdapter(new LocalFriendTalkCommentListAdapter(mContext, commentInfo.getReblogList()));
				} else {
					holder.commentList.setAdapter(null);
				}
			}
			break;
		// Article row: own holder and layout, with a forward area that opens the article details
		// screen.
		case ARTICLE://文字加链接
			final ArticleViewHolder articleViewHolder;
			if(convertView == null) {
				articleViewHolder = new ArticleViewHolder();
				convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_friendcircle_article, null);
				articleViewHolder.rlForward = (RelativeLayout) convertView.findViewById(R.id.rl_forward);
				articleViewHolder.talkerHead = (CircleImageView) convertView.findViewById(R.id.rv_member_head);
				articleViewHolder.talkerNicName = (TextView) convertView.findViewById(R.id.tv_nicename);
				articleViewHolder.articleTitle = (TextView) convertView.findViewById(R.id.tv_article_title);
				articleViewHolder.gvArticlePic = (MyGridView) convertView.findViewById(R.id.gv_article_pic);
				articleViewHolder.ivArticleCover = (ImageView) convertView.findViewById(R.id.iv_article_cover);
				articleViewHolder.tvArticleContent = (TextView) convertView.findViewById(R.id.tv_article_content);
				articleViewHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
				articleViewHolder.ivDoMore = (ImageView) convertView.findViewById(R.id.iv_domore);
				articleViewHolder.tvTalkTime = (TextView) convertView.findViewById(R.id.tv_talk_time);
				articleViewHolder.talkContentLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
				articleViewHolder.thumbLayout = (LinearLayout) convertView.findViewById(R.id.ll_thumb);
				articleViewHolder.dynamicLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
				articleViewHolder.pwThumbUser = (PraiseWidget) convertView.findViewById(R.id.pw_thumb_user);
				articleViewHolder.thumbLine = convertView.findViewById(R.id.line_thumb);
				articleViewHolder.commentList = (HeightFixedListview) convertView.findViewById(R.id.hl_comment_list);
				convertView.setTag(articleViewHolder);
			} else {
				articleViewHolder = (ArticleViewHolder) convertView.getTag();
			}
			// The forward area opens ArticleDetailsActivity with no extras, so that screen gets no
			// article id from here.
			articleViewHolder.rlForward.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
					mContext.startActivity(intent);
				}
			});
			if(String.valueOf((LoginInfoSp.getInstance(mContext).getUserId())).equals(friendCircleInfo.getUserid())){
				articleViewHolder.tvDelete.setVisibility(View.VISIBLE);
				articleViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					// As in the talk row, delete only shows the no-network toast.
					ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
					}
				});
			} else {
				articleViewHolder.tvDelete.setVisibility(View.GONE);
			}
			// Same flags as the talk row's popup.
			final FriendsCirclePopwindow pop = new FriendsCirclePopwindow(mContext, friendCircleInfo.getOneself(), false, true, true);
			articleViewHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pop.showPopWindow(articleViewHolder.ivDoMore);
				}
			});
			pop.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
				@Override
				public void onThumbUpClick(int isPraise) {
					pop.dismiss();
					// Like, forward and comment from an article row only close the menu and show
					// the no-network toast.
					ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
				}
				@Override
				public void onReportClick() {
					sendReportRequest(friendCircleInfo.getBlogcircleid());
					pop.dismiss();
				}
				@Override
				public void onForWardClick() {
					pop.dismiss();
					ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
				}
				@Override
				public void onCommentClick() {
					pop.dismiss();
					ToastUtils.showToastCentre(mContext,"当前无网络连接，请连接网络并下拉刷新试试");
				}

				@Override
				public void onBlockClick() {
					openBlockDialog(friendCircleInfo.getUserid());
					pop.dismiss();
				}
			});
			// Sets the popup's like state from the first comment record: "1" means liked; null or
			// any other value means not liked. The talk row does not set this.
			if("1".equals(friendCircleInfo.getComments().get(0).getIspraise())){
				pop.setThumbState(true);
			}else{
				pop.setThumbState(false);
			}

			GlideUtils.displayCustomIcon(mContext, articleViewHolder.talkerHead, friendCircleInfo.getUcavatar(),R.drawable.icon_defult_header);
			// Tapping the avatar opens PersonCircleActivity with the avatar URL, nickname and user
			// id of this post's author.
			articleViewHolder.talkerHead.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, PersonCircleActivity.class);
					intent.putExtra("headerUrl",friendCircleInfo.getUcavatar());
					intent.putExtra("niceName",friendCircleInfo.getNickname());
					intent.putExtra("userId",friendCircleInfo.getUserid());
					mContext.startActivity(intent);
				}
			});
			articleViewHolder.talkerNicName.setText(friendCircleInfo.getNickname());
			// The title is wrapped in Chinese title brackets after a "posted" prefix.
			articleViewHolder.articleTitle.setText("发表《" + friendCircleInfo.getTitle() + "》");
			articleViewHolder.tvTalkTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));
			// 文章
			if (TextUtils.isEmpty(friendCircleInfo.getContent()) || "".equals(friendCircleInfo.getContent())) {
				articleViewHolder.tvArticleContent.setVisibility(View.GONE);
				articleViewHolder.gvArticlePic.setVisibility(View.GONE);
				articleViewHolder.ivArticleCover.setVisibility(View.GONE);
			} else {
				articleViewHolder.tvArticleContent.setVisibility(View.VISIBLE);
				// The article picture grid is hidden in both branches; only the single cover image
				// is used.
				articleViewHolder.gvArticlePic.setVisibility(View.GONE);
				// The image list must not be null here; the cover shows its first URL, with a
				// default picture as the placeholder.
				if (friendCircleInfo.getImageList().size() > 0) {
					articleViewHolder.ivArticleCover.setVisibility(View.VISIBLE);
					GlideUtils.displayCustomIcon(mContext, articleViewHolder.ivArticleCover, friendCircleInfo.getImageList().get(0),
							R.drawable.icon_defult_adv);
				} else {
					articleViewHolder.ivArticleCover.setVisibility(View.GONE);
				}
				articleViewHolder.tvArticleContent.setText(friendCircleInfo.getContent());
			}

			// Same praise, divider and comment-list rules as the talk row.
			ConmmentsInfo articleCommentInfo =  friendCircleInfo.getComments().get(0);
			if (articleCommentInfo.getPraiseList().size() == 0 && articleCommentInfo.getReblogList().size() == 0) {
				articleViewHolder.talkContentLayout.setVisibility(View.GONE);
			} else {
				articleViewHolder.talkContentLayout.setVisibility(View.VISIBLE);
				if (articleCommentInfo.getPraiseList().size() > 0) {
					articleViewHolder.thumbLayout.setVisibility(View.VISIBLE);
					articleViewHolder.thumbLine.setVisibility(View.VISIBLE);
					articleViewHolder.pwThumbUser.setLocalDataByArray(articleCommentInfo.getPraiseList());
					articleViewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
					if (articleCommentInfo.getReblogList().size() <= 0) {
						articleViewHolder.thumbLine.setVisibility(View.GONE);
					}
				} else {
					articleViewHolder.thumbLayout.setVisibility(View.GONE);
					articleViewHolder.thumbLine.setVisibility(View.GONE);
				}
				if (articleCommentInfo.getReblogList().size() > 0) {
					articleViewHolder.commentList
							.setAdapter(new LocalFriendTalkCommentListAdapter(mContext, articleCommentInfo.getReblogList()));
				} else {
					articleViewHolder.commentList.setAdapter(null);
				}
			}


			break;
		// Dynamic row: no delete link and no comment list, only praises.
		case DYNAMIC://动态

            // This holder has no delete view and no comment list, matching the smaller dynamic
            // layout.
            final DynamicViewHolder dynamicViewHolder;
			if(convertView == null) {
				dynamicViewHolder = new DynamicViewHolder();
				convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_friendcircle_dynamic, null);
				dynamicViewHolder.cvUserHead = (CircleImageView) convertView.findViewById(R.id.rv_member_head);
				dynamicViewHolder.tvDesc = (TextView) convertView.findViewById(R.id.tv_dynamic_desc);
				dynamicViewHolder.tvNicName = (TextView) convertView.findViewById(R.id.tv_nicename);
				dynamicViewHolder.tvPicDesc = (AutoFitTextView) convertView.findViewById(R.id.tv_pic_desc);
				dynamicViewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_talk_time);
				dynamicViewHolder.ivDoMore = (ImageView) convertView.findViewById(R.id.iv_domore);
				dynamicViewHolder.talkContentLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
				dynamicViewHolder.thumbLayout = (LinearLayout) convertView.findViewById(R.id.ll_thumb);
				dynamicViewHolder.pwThumbUser = (PraiseWidget) convertView.findViewById(R.id.pw_thumb_user);
				convertView.setTag(dynamicViewHolder);
			} else {
				dynamicViewHolder = (DynamicViewHolder) convertView.getTag();
			}
            dynamicViewHolder.cvUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					Intent intent = new Intent(mContext, PersonCircleActivity.class);
					intent.putExtra("headerUrl",friendCircleInfo.getUcavatar());
					intent.putExtra("niceName",friendCircleInfo.getNickname());
					intent.putExtra("userId",friendCircleInfo.getUserid());
					mContext.startActivity(intent);
                }
            });
			//动态
			final FriendsCirclePopwindow dynamicPopwindow = new FriendsCirclePopwindow(mContext, friendCircleInfo.getOneself(), true, false,false);
		    // The null check lets the dynamic layout leave out the more button without crashing.
		    if(dynamicViewHolder.ivDoMore != null){
		        dynamicViewHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dynamicPopwindow.showPopWindow(dynamicViewHolder.ivDoMore);
                    }
                });
            }
            dynamicPopwindow.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
                @Override
                public void onThumbUpClick(int isPraise) {
                    // Like and comment only close the menu here; forward does nothing and leaves
                    // the popup open.
                    dynamicPopwindow.dismiss();
                }
                @Override
                public void onReportClick() {
                    sendReportRequest(friendCircleInfo.getBlogcircleid());
                    dynamicPopwindow.dismiss();
                }
                @Override
                public void onForWardClick() {
                }
                @Override
                public void onCommentClick() {
                    dynamicPopwindow.dismiss();
                }

				@Override
				public void onBlockClick() {
					openBlockDialog(friendCircleInfo.getUserid());
					dynamicPopwindow.dismiss();
				}
			});
			if("1".equals(friendCircleInfo.getComments().get(0).getIspraise())){
				dynamicPopwindow.setThumbState(true);
			}else{
				dynamicPopwindow.setThumbState(false);
			}
			GlideUtils.displayCustomIcon(mContext, dynamicViewHolder.cvUserHead, friendCircleInfo.getUcavatar(), R.drawable.icon_defult_header);
			// Reads the first FeedInfo, so getFeedInfos must hold at least one entry.
			dynamicViewHolder.tvDesc.setText(friendCircleInfo.getFeedInfos().get(0).getDesc());
			dynamicViewHolder.tvNicName.setText(friendCircleInfo.getNickname());
			dynamicViewHolder.tvTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));
			// modelReturn is shown large in an auto-fitting text view, hidden when empty.
			String words = friendCircleInfo.getFeedInfos().get(0).getModelReturn();
			if (TextUtils.isEmpty(words) || "".equals(words)) {
                dynamicViewHolder.tvPicDesc.setVisibility(View.GONE);
			} else {
                dynamicViewHolder.tvPicDesc.setVisibility(View.VISIBLE);
				// 含汉字时用较小字号
				String reg = "[\u4e00-\u9fa5]";
				Pattern pattern = Pattern.compile(reg);
				Matcher matcher = pattern.matcher(words);
				if (matcher.find()) {
                    // setTextSize(float) uses scaled-pixel units.
                    dynamicViewHolder.tvPicDesc.setTextSize(16f);
				} else {
                    dynamicViewHolder.tvPicDesc.setTextSize(24f);
				}
                dynamicViewHolder.tvPicDesc.setText(words);
			}
			ConmmentsInfo dynamicCommentsInfo = friendCircleInfo.getComments().get(0);
			// Only the praise list decides visibility here, since this layout has no comment list.
			if (dynamicCommentsInfo.getPraiseList().size() == 0) {
                dynamicViewHolder.talkContentLayout.setVisibility(View.GONE);
			} else {
                dynamicViewHolder.talkContentLayout.setVisibility(View.VISIBLE);
                dynamicViewHolder.pwThumbUser.setLocalDataByArray(dynamicCommentsInfo.getPraiseList());
                dynamicViewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
			}
			break;
        // Forwarded article row: the forwarder's own text, the original article's first image and
        // title, plus praises and comments.
        case FORWORDARTICLE://转发
			final ForwordArticleViewHolder forwordArticleHolder;
			if(convertView == null){
				forwordArticleHolder = new ForwordArticleViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_forwordarticle,null);
                forwordArticleHolder.cvUserHead = (CircleImageView) convertView.findViewById(R.id.rv_member_head);
                forwordArticleHolder.tvNicName = (TextView) convertView.findViewById(R.id.tv_nicename);
                forwordArticleHolder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                forwordArticleHolder.ivArticlePic = (ImageView) convertView.findViewById(R.id.iv_article_pic);
                forwordArticleHolder.tvForwordTitle = (TextView) convertView.findViewById(R.id.tv_forword_article_title);
                forwordArticleHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_talk_time);
                forwordArticleHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                forwordArticleHolder.ivDoMore = (ImageView) convertView.findViewById(R.id.iv_domore);
                forwordArticleHolder.talkContentLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
                forwordArticleHolder.thumbLayout = (LinearLayout) convertView.findViewById(R.id.ll_thumb);
                forwordArticleHolder.pwThumbUser = (PraiseWidget) convertView.findViewById(R.id.pw_thumb_user);
                forwordArticleHolder.dynamicLayout = (LinearLayout) convertView.findViewById(R.id.ll_talk_content);
                forwordArticleHolder.thumbLine = convertView.findViewById(R.id.line_thumb);
                forwordArticleHolder.commentList = (HeightFixedListview) convertView.findViewById(R.id.hl_comment_list);
				convertView.setTag(forwordArticleHolder);
			} else {
				forwordArticleHolder = (ForwordArticleViewHolder) convertView.getTag();
			}
			//转发文章
			final FriendsCirclePopwindow forwordArticlePopwindow = new FriendsCirclePopwindow(mContext, friendCircleInfo.getOneself(), false, true,false);
			forwordArticleHolder.ivDoMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					forwordArticlePopwindow.showPopWindow(forwordArticleHolder.ivDoMore);
				}
			});
			forwordArticlePopwindow.setPopwindowInterface(new FriendsCirclePopwindow.PopwindowInterface() {
				@Override
				public void onThumbUpClick(int isPraise) {
					// Like and comment only close the menu; forward leaves it open.
					forwordArticlePopwindow.dismiss();
				}
				@Override
				public void onReportClick() {
					sendReportRequest(friendCircleInfo.getBlogcircleid());
					forwordArticlePopwindow.dismiss();
				}
				@Override
				public void onForWardClick() {
				}
				@Override
				public void onCommentClick() {
					forwordArticlePopwindow.dismiss();
				}

				@Override
				public void onBlockClick() {
					openBlockDialog(friendCircleInfo.getUserid());
					forwordArticlePopwindow.dismiss();
				}
			});
			forwordArticleHolder.cvUserHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, PersonCircleActivity.class);
					intent.putExtra("headerUrl",friendCircleInfo.getUcavatar());
					intent.putExtra("niceName",friendCircleInfo.getNickname());
					intent.putExtra("userId",friendCircleInfo.getUserid());
					mContext.startActivity(intent);
				}
			});
			// The author of a forward can delete it through a yes/no dialog that calls the server.
			if(String.valueOf((LoginInfoSp.getInstance(mContext).getUserId())).equals(friendCircleInfo.getUserid())){
				forwordArticleHolder.tvDelete.setVisibility(View.VISIBLE);
				forwordArticleHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A new dialog is built on every tap and stored in myDialog so its own
						// button listeners can cancel it.
						myDialog = new MyCustomDialog(mContext, R.style.loginDialog, 2);
						myDialog.setTitle("删除转发");
						myDialog.setMessage("确定删除吗？");
						myDialog.setPositiveText("是");
						myDialog.setNegativeText("否");
						myDialog.setOnPositiveListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The dialog is closed before the request starts, so a second tap
								// on "yes" cannot send it twice.
								myDialog.cancel();
								Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
								map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
								// The forward is deleted by the item's id, while reports use
								// blogcircleid.
								map.put("blogid", friendCircleInfo.getId());
								new ApiImpl().deleteForward(new CallBack<FriendCircleResponse>(mContext) {
									@Override
									public void onStart() {
										super.onStart();
									}

									@Override
									public void onNext(FriendCircleResponse response) {
										super.onNext(response);
										// The removal waits for onNext, so the row stays on a
										// failed request; remove(Object) finds the item by equals,
										// and notifyDataSetChanged redraws so positions shift up.
										talkList.remove(friendCircleInfo);
										LocalDataFriendTalkAdapter.this.notifyDataSetChanged();
									}

									@Override
									public void onComplete() {
										super.onComplete();
									}

									// Errors only go to the base callback; no local message is
									// shown.
									@Override
									public void onError(Throwable e) {
										super.onError(e);
									}
								}, map);
							}
						});
						myDialog.setOnNegativeListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								myDialog.cancel();
							}
						});
						myDialog.show();
					}
				});

			} else {
				forwordArticleHolder.tvDelete.setVisibility(View.GONE);
			}
			GlideUtils.displayCustomIcon(mContext, forwordArticleHolder.cvUserHead, friendCircleInfo.getUcavatar(), R.drawable.icon_defult_header);
			forwordArticleHolder.tvNicName.setText(friendCircleInfo.getNickname());
			// Text the forwarder wrote, taken from the first FeedInfo; hidden when null or empty.
			String desc = friendCircleInfo.getFeedInfos().get(0).getDesc();
			if (TextUtils.isEmpty(desc) || "".equals(desc)) {
				forwordArticleHolder.tvDesc.setVisibility(View.GONE);
			} else {
				forwordArticleHolder.tvDesc.setVisibility(View.VISIBLE);
				forwordArticleHolder.tvDesc.setText(desc);
			}
			// The first image of the forwarded article becomes its picture; the FeedInfo image
			// list must not be null.
			if (friendCircleInfo.getFeedInfos().get(0).getImageList().size() > 0)  {
				forwordArticleHolder.ivArticlePic.setVisibility(View.VISIBLE);
				GlideUtils.displayCustomIcon(mContext, forwordArticleHolder.ivArticlePic, friendCircleInfo.getFeedInfos().get(0).getImageList().get(0),
						R.drawable.icon_defult_adv);
			} else {
				forwordArticleHolder.ivArticlePic.setVisibility(View.GONE);
			}
			// The original title is prefixed with a "forward" tag in brackets.
			forwordArticleHolder.tvForwordTitle.setText("【转发】" + friendCircleInfo.getFeedInfos().get(0).getArticaltitle());
			forwordArticleHolder.tvTime.setText(DateUtil.TalkCompareToTime(String.valueOf(friendCircleInfo.getActtime())));
			// Same praise, divider and comment-list rules as the talk and article rows.
			ConmmentsInfo forwordArticleCommentInfo = friendCircleInfo.getComments().get(0);
			if (forwordArticleCommentInfo.getPraiseList().size() == 0 && forwordArticleCommentInfo.getReblogList().size() == 0) {
				forwordArticleHolder.talkContentLayout.setVisibility(View.GONE);
			} else {
				forwordArticleHolder.talkContentLayout.setVisibility(View.VISIBLE);
				if (forwordArticleCommentInfo.getPraiseList().size() > 0) {
					forwordArticleHolder.thumbLayout.setVisibility(View.VISIBLE);
					forwordArticleHolder.thumbLine.setVisibility(View.VISIBLE);
					forwordArticleHolder.pwThumbUser.setLocalDataByArray(forwordArticleCommentInfo.getPraiseList());
					forwordArticleHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
					if (forwordArticleCommentInfo.getReblogList().size() <= 0) {
						forwordArticleHolder.thumbLine.setVisibility(View.GONE);
					}
				} else {
					forwordArticleHolder.thumbLayout.setVisibility(View.GONE);
					forwordArticleHolder.thumbLine.setVisibility(View.GONE);
				}
				if (forwordArticleCommentInfo.getReblogList().size() > 0) {
					forwordArticleHolder.commentList.setAdapter(new LocalFriendTalkCommentListAdapter(mContext, forwordArticleCommentInfo.getReblogList()));
				} else {
					forwordArticleHolder.commentList.setAdapter(null);
				}
			}
			break;
		}
		// getItemViewType only returns 0 to 3, so one case always runs and convertView is never
		// returned null.
		return convertView;
	}

	/**
	 * Child views of one inflated talk row, looked up once and kept in the row's tag.
	 */
	static class TalkViewHolder {
		private CircleImageView talkerHead;
		private TextView talkerNicName;
		private CollapsibleTextView talkContent;
		private MyGridView pics3;
		private MyGridView pics4;
		private TextView talkTime;
		private TextView talkDelete;
		private ImageView doMore;
		private LinearLayout talkContentLayout;
		private LinearLayout thumbLayout;
		private PraiseWidget pwThumbUser;
		private LinearLayout dynamicLayout;
		private HeightFixedListview commentList;
		private View thumbLine;
	}

	//动态
    static class DynamicViewHolder{
        private CircleImageView cvUserHead;
        private TextView tvNicName;
        private TextView tvDesc;
        private TextView tvTime;
        private AutoFitTextView tvPicDesc;
        private ImageView ivDoMore;
        private LinearLayout talkContentLayout;
        private LinearLayout thumbLayout;
		private PraiseWidget pwThumbUser;
    }

	/**
	 * Child views of an article row, including the forward area that opens the details screen.
	 */
	static class ArticleViewHolder{
		private CircleImageView talkerHead;
		private TextView talkerNicName;
		private TextView articleTitle;
		private MyGridView gvArticlePic;
		private ImageView ivArticleCover;
		private TextView tvArticleContent;
		private TextView tvDelete;
		private ImageView ivDoMore;
		private TextView tvTalkTime;
		private LinearLayout talkContentLayout;
		private LinearLayout thumbLayout;
		private PraiseWidget pwThumbUser;
		private LinearLayout dynamicLayout;
		private HeightFixedListview commentList;
		private View thumbLine;
		private RelativeLayout rlForward;
	}

	/**
	 * Child views of a forwarded-article row.
	 */
	static class ForwordArticleViewHolder{
		private CircleImageView cvUserHead;
		private TextView tvNicName;
		private TextView tvDesc;
		private TextView tvTime;
		private ImageView ivArticlePic;
		private TextView tvForwordTitle;
		private TextView tvDelete;
		private ImageView ivDoMore;
		private LinearLayout talkContentLayout;
		private LinearLayout thumbLayout;
		private PraiseWidget pwThumbUser;
		private LinearLayout dynamicLayout;
		private HeightFixedListview commentList;
		private View thumbLine;
	}

	/**
	 * Asks for confirmation before blocking a user and sends the block request only on confirm.
	 */
	private void openBlockDialog(String beuserid) {
		if (blockDialog == null) {
			blockDialog = new CommonDialog(mContext, "block");
		}
		// Taps outside the dialog do not close it, so it ends only through its own buttons.
		blockDialog.setOnClickOutside(false);
		// The listener is set again on each call, so the reused dialog always blocks the beuserid
		// of the latest call rather than the first one.
		blockDialog.setListener(new CommonDialog.CallBackListener() {
			@Override
			public void cancleListener() {
				blockDialog.dismiss();
			}

			@Override
			public void confirmListener(String dialogTxt) {
				sendBlockRequest(beuserid);
				blockDialog.dismiss();
			}
		});
		blockDialog.show();
	}

	/**
	 * Sends a block request with the base request fields plus the current user's id and the
	 * target's id.
	 */
	public void sendBlockRequest(String beuserid) {
		Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
		map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
		map.put("beuserid", beuserid);
		// Success work is done in onComplete, not onNext.
		new ApiImpl().sendBlockRequest(new CallBack<SendBlockResponse>(mContext) {
			@Override
			public void onStart() {
				super.onStart();

			}

			@Override
			public void onNext(SendBlockResponse response) {
				super.onNext(response);
				
			}

			@Override
			public void onComplete() {
				super.onComplete();
				// After the block succeeds, a toast confirms it and a "Block.Action" broadcast is
				// sent so any registered receiver can react, for example to reload the feed.
				ToastUtils.showToastCentre(mContext,"拉黑成功");
				Intent intent = new Intent();
				intent.setAction("Block.Action");
				mContext.sendBroadcast(intent);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Error messages are read as "text#code". Only codes 9103 and 9104 show the text
				// part to the user; a message without '#', or none, yields one element and shows
				// nothing.
				String ss[] = String.valueOf(e.getMessage()).split("#");
				if(ss.length > 1){
					if (ss[1].equals("9103") || ss[1].equals("9104")) {
					ToastUtils.showToastCentre(mContext,ss[0]);	
					}	
				}
			}
		}, map);
	}

	/**
	 * Sends a report for one post, keyed by blogcircleid, with the current user's id added to the
	 * base request fields.
	 */
	public void sendReportRequest(String blogcircleid) {
		Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
		map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
		map.put("blogcircleid", blogcircleid);
		// The response type is a list; none of its contents are read here.
		new ApiImpl().sendReportRequest(new CallBack<List<SendReportResponse>>(mContext) {
			@Override
			public void onComplete() {
				super.onComplete();
				// A "report successful" toast is shown only in onComplete.
				ToastUtils.showToastCentre(mContext,"举报成功");
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Uses the same text#code message parsing as the block request, but shows the text
				// only for codes 9101 and 9102.
				String ss[] = String.valueOf(e.getMessage()).split("#");
				if(ss.length > 1){
					if (ss[1].equals("9101") || ss[1].equals("9102")) {
					ToastUtils.showToastCentre(mContext,ss[0]);	
					}
				}
			}
		}, map);
	}
}
