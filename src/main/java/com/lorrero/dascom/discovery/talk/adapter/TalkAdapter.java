/*
 * Binds the feed's posts into talk_item rows for LorreroTalkActivity. Each row shows the author,
 * time, text and like count, plus a nested comment list backed by a new CommentAdapter and an
 * image grid that can put a video cover first. Per-position like state lives in the public array,
 * which the like button reads and sets. The comment, delete, like and row taps either write reply
 * state into the activity's fields and call its methods, or start other activities. mClick_Y holds
 * the screen bottom of the last tapped view; this adapter and CommentAdapter set it through
 * setItemBomttonPreVersion and read it through getItemBottom.
 */
package com.lorrero.dascom.discovery.talk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.discovery.talk.activity.TalkDetailsActivity;
import com.lorrero.dascom.discovery.talk.activity.VideoPagerActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroUserTalkActivity;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.util.Utility;
import com.lorrero.dascom.view.customview.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;

public class TalkAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<TalkVo> mdata;

	private LorreroTalkActivity lorreroActivity;
	/** 每条动态是否已赞：0没赞 1已赞 */
	public String[] array;
	//点击视图底部在屏幕上的纵坐标
	private int mClick_Y;

	public TalkAdapter(Context context, ArrayList<TalkVo> mdata)
	{
		this.context = context;
		lorreroActivity = (LorreroTalkActivity) context;
		this.mdata = mdata;
		// Initial size; getView grows it when the feed has more posts than this.
		array = new String[500];
		inflater = LayoutInflater.from(context);
	}
	public void setData(ArrayList<TalkVo> mdata)
	{
		this.mdata = mdata;
	}
	

	    @Override
		public int getCount() {
			return mdata.size();
		}

		@Override
		public Object getItem(int position) {
			return mdata.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Grows the like-state array when a row lies past its end. For example, with length 500,
		// position 500 and 520 posts, it is copied to length 520 and existing entries keep their
		// positions.
		if (position >= array.length)
		{
			array = Arrays.copyOf(array, Math.max(position + 1, mdata.size()));
		}
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.talk_item, null);
			holder = new ViewHolder();
			holder.head = (ImageView)convertView.findViewById(R.id.talk_head);
			holder.userName = (TextView)convertView.findViewById(R.id.user_name);
			holder.talkTime = (TextView)convertView.findViewById(R.id.release_time);
			holder.talkDelete = (LinearLayout) convertView.findViewById(R.id.delete);
			holder.talkMessage = (TextView)convertView.findViewById(R.id.message);
			holder.talkZan = (LinearLayout)convertView.findViewById(R.id.talk_zan);
			holder.talkContent = (LinearLayout)convertView.findViewById(R.id.talk_comment);
			holder.talkZanText = (TextView)convertView.findViewById(R.id.praise);
			holder.gridView = (NoScrollGridView)convertView.findViewById(R.id.gridView);
			holder.talkContentList=(ListView)convertView.findViewById(R.id.conment_list);
			holder.talk_coment_bg=(LinearLayout)convertView.findViewById(R.id.talk_coment_bg);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag(); 
		}

		final TalkVo talk = mdata.get(position);
		holder.userName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体为粗体 
		
		LorreroApplication.getFinalBitmap().display(holder.head, talk.getLogo(), null, PictureUtil.readBitMap(context, R.drawable.head));
		
		holder.userName.setText(talk.getUsername()==null?"":talk.getUsername());
		final String talktime = DateUtil.TalkCompareTo(talk.getPosttime());
		holder.talkTime.setText(talktime);
		holder.talkMessage.setText(talk.getDescription()==null?"":talk.getDescription());
		String zancount;
		// A missing or empty count is read as "0". A non-numeric value makes parseInt throw
		// NumberFormatException. For example, "12" shows "(12)" and "0" shows an empty label,
		// which is the form the like and row click handlers parse back.
		if(talk.getPraisecount()==null||"".equals(talk.getPraisecount()))
		{
			zancount = "0";
		}
		else {
			zancount = talk.getPraisecount();
		}
		int count = Integer.parseInt(zancount);
		holder.talkZanText.setText(count>0?"("+String.valueOf(count)+")":"");
		
		
		//评论内容
		ArrayList<TalkCommentVo> commentlist=talk.getReblog_con();
		if(commentlist!=null&&commentlist.size()>0){
			holder.talk_coment_bg.setVisibility(View.VISIBLE);
			holder.talkContentList.setVisibility(View.VISIBLE);
			// A new CommentAdapter is built on every bind. It gets "0" when the blog id is empty,
			// and it gets this row's position so that replies know their parent post.
			CommentAdapter commentAdapter = new CommentAdapter(context, commentlist, talk.getBlogid()==null||"".equals(talk.getBlogid())?"0":talk.getBlogid(), talk.getUserid(), position);
			holder.talkContentList.setAdapter(commentAdapter);
			commentAdapter.notifyDataSetChanged();
			Utility.setListViewHeightBasedOnChildren(holder.talkContentList);
		}else{
			holder.talkContentList.setVisibility(View.GONE);
			holder.talk_coment_bg.setVisibility(View.GONE);
		}
	
		//图片内容
		ArrayList<String> imagelist = new ArrayList<String>();
		imagelist = talk.getImage();
		final String videopic = talk.getCover();
		final String videolink = talk.getLink();
		if((imagelist!=null&&imagelist.size()>0)||(videopic!=null&&!"".equals(videopic)))
		{
			holder.gridView.setVisibility(View.VISIBLE);
			// The whole condition is true exactly when a non-empty cover exists, so the cover is
			// placed at index 0 of the grid list in that case.
			if((imagelist!=null&&imagelist.size()>0)&&(videopic!=null&&!"".equals(videopic))||(videopic!=null&&!"".equals(videopic)))
			{
				if(imagelist==null)
				{
					imagelist = new ArrayList<String>();
				}
				if(imagelist.size()>0&&!"".equals(videopic))
				{
					// Skips the insert when the first entry already equals the cover, so the cover
					// never appears twice at the front.
					if(!imagelist.get(0).equals(videopic))
					{
					  imagelist.add(0,videopic);
					}
				}else {
					// Reached when the list is empty, including a freshly created list when the
					// post had no images, making the cover the only tile.
					imagelist.add(0,videopic);
				}
			}
		
			holder.gridView.setAdapter(new MyGridAdapter(imagelist, context,false));
			holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent i;
					if(videopic!=null&&!"".equals(videopic))
					{
						// Tile 0 plays the video unless the link is "1" or absent.
						if(position==0&&videolink!=null&&!videolink.equals("1"))
						{
							// 开启播放视频页面
							Intent intent = new Intent(context,  
									VideoPagerActivity.class);  
							intent.putExtra("video_url",videolink);
							context.startActivity(intent);
						}
						else {
							i = new Intent(context, ImagePagerActivity.class);
							ArrayList<String> imagelistBig = talk.getBigimage();
							if(imagelistBig!=null&&imagelistBig.size()>0){
								//修改数组的要传的数据的长度
								int count = imagelistBig.size();
								// With a cover, at most 3 large images are passed. The index is
								// shifted down by one because tile 0 is the cover: tapping tile 2
								// opens image 1, and tile 0 clamps to 0. With no large images,
								// nothing opens.
								if (count >= 3)
								{
									count = 3;
								}
								String[] urls = new String[count];
								for(int j=0;j<count;j++)
								{
									urls[j] = imagelistBig.get(j);
								}
								i.putExtra("image_urls", urls);
								i.putExtra("image_index", Math.max(position-1, 0));
								TalkAdapter.this.context.startActivity(i);
							}
						}
					}
					else {
						i = new Intent(context, ImagePagerActivity.class);
						ArrayList<String> imagelistBig = talk.getBigimage();
						if(imagelistBig!=null&&imagelistBig.size()>0){
							//修改数组的要传的数据的长度
							int count = imagelistBig.size();
							// Without a cover, up to 4 large images are passed and the tile index
							// maps directly to the image index.
							if (count >= 4)
							{
								count = 4;
							}
							String[] urls = new String[count];
							for(int j=0;j<count;j++)
							{
								urls[j] = imagelistBig.get(j);
							}
							i.putExtra("image_urls", urls);
							i.putExtra("image_index", position);
							TalkAdapter.this.context.startActivity(i);
						}
					}
					
				}
			});	
		}
		else {
			holder.gridView.setVisibility(View.GONE);
		}
		
		//点赞
		holder.talkZan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// array[position] uses the row position captured by getView, not a grid tile.
				String iszan = array[position];
				if(iszan==null||"".equals(iszan)||"0".equals(iszan))
				{
				   if(lorreroActivity.ischeckNet(context))
					{
						String zantext = holder.talkZanText.getText().toString();
						// Raises the visible count before the request is sent. For example, "(12)"
						// is cut to "12" and becomes "(13)", and an empty label becomes "(1)".
						if(zantext.trim().contains("("))
						{
							String temp = zantext.substring(1, zantext.length()-1);
							int zan = Integer.parseInt(temp);
							holder.talkZanText.setText("("+(zan+1)+")");
						}
						else {
							holder.talkZanText.setText("(1)");
						}
						// Marking the row liked here makes a second tap show the already-praised
						// toast instead of sending again.
						array[position] = "1";//如果没有赞就让赞为1
						//提交点赞
						int Blogid =Integer.parseInt(talk.getBlogid()==null||"".equals(talk.getBlogid())?"0":talk.getBlogid());
						lorreroActivity.praise(Blogid);
						lorreroActivity.changeDate(position);
					}
					else {
						// With no network, the count and like state are left unchanged.
						ToastUtil.showToastCentre(lorreroActivity, R.string.lorrero_network_error);
					}
				} 
				else if("1".equals(iszan))
				{
					ToastUtil.showToastCentre(lorreroActivity, R.string.has_praised);
					array[position] = "1";
				}
				
			}
		});
		
		//评论
		holder.talkContent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Records the bottom of the comment button on screen before the input is shown.
                initItemBottom(v);
				lorreroActivity.blogid = talk.getBlogid()==null||"".equals(talk.getBlogid())?"0":talk.getBlogid();
				// "-100" is sent for a comment on the post itself, whereas a reply started from
				// CommentAdapter carries the replied comment's id.
				lorreroActivity.fathercommentid = "-100";
				lorreroActivity.touserid = talk.getUserid();
				lorreroActivity.number = position;// 记录当前动态的位置
				lorreroActivity.hideORShowInput(true);
				lorreroActivity.setInputHit();
			}
		});
		
		//删除自己的动态
		holder.talkDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int Blogid =Integer.parseInt(talk.getBlogid()==null||"".equals(talk.getBlogid())?"0":talk.getBlogid());
				// Passes the blog id, 0 when missing, to the activity's delete dialog.
				lorreroActivity.showDilaog(Blogid);
			}
		});

		//点击整个item进入详情
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lorreroActivity.number = position;//记录当前动态的位置
				Intent i = new Intent(context, TalkDetailsActivity.class);
				i.putExtra("headurl", talk.getLogo()==null?"":talk.getLogo());
				i.putExtra("nickname", talk.getUsername()==null?"":talk.getUsername());
				i.putExtra("talktime",talktime);
				String zantext = holder.talkZanText.getText().toString();
				// Reads the count back from the label, so a like made in this session is included.
				// For example, "(13)" gives 13 and an empty label gives 0.
				int zancount = 0;
				if(zantext.trim().contains("("))
				{
					String temp = zantext.substring(1, zantext.length()-1);
					zancount = Integer.parseInt(temp);
				}
				i.putExtra("zancount", zancount);//赞的总人数
				i.putExtra("blogid", talk.getBlogid()==null?"":talk.getBlogid());
				i.putExtra("userid", talk.getUserid()==null?"":talk.getUserid());
				i.putExtra("title", talk.getTitle()==null?"":talk.getTitle());
				// An untouched row is reported as "0", meaning not liked.
				i.putExtra("iszan",array[position]==null?"0":array[position]);//0没赞 1已赞
				i.putExtra("from", "LorreroTalkActivity");
				TalkAdapter.this.context.startActivity(i);
			}
		});
		
		holder.head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the author's own post list; missing fields are sent as empty strings.
				Intent i = new Intent(context, LorreroUserTalkActivity.class);
				i.putExtra("userid", talk.getUserid()==null?"":talk.getUserid());
				i.putExtra("username", talk.getUsername()==null?"":talk.getUsername());
				i.putExtra("userhead", talk.getLogo()==null?"":talk.getLogo());
				TalkAdapter.this.context.startActivity(i);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Caches the row's child views once per inflated row; getView reuses them through setTag and
	 * getTag.
	 */
	public class ViewHolder
	{
		ImageView head;
		TextView userName;
		TextView talkTime;
		LinearLayout talkDelete;
		TextView talkMessage;
		LinearLayout talkZan;
		TextView talkZanText;
		LinearLayout talkContent;
		NoScrollGridView gridView;
		ListView talkContentList;
		LinearLayout talk_coment_bg;
	}
	
	/**
	 * 谈一谈回复功能
	 * @param v
	 */
	private void initItemBottom(View v) {
		
		// Records the bottom of the tapped view on screen, like taps on comment rows do.
		setItemBomttonPreVersion(v);
		
	}

    /**
     * 记录被点击视图底部在屏幕上的纵坐标
     * @param v
     */
    public void setItemBomttonPreVersion(View v) {
        // getLocationOnScreen fills index 0 with x and index 1 with the top y. Adding the height
        // gives the bottom edge: a top of 800 with a height of 60 stores 860.
        int located[] = new int[2];
        v.getLocationOnScreen(located);
        mClick_Y = located[1] + v.getHeight();
    }

    public int getItemBottom()
    {
        // Returns the last recorded bottom, or 0 if no view has been recorded yet.
        return mClick_Y;
    }

}
