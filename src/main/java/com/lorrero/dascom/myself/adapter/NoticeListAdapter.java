/*
 * Fills notice list rows with a formatted time, a subject and a message body, and makes links
 * inside messages clickable. getView reads the InfoShow at each position. Messages containing href
 * first pass through replaceToken, which swaps the 32 characters after accessToken= for the stored
 * login token. setTextLinkOpenByWebView then turns each HTML link into a span that opens
 * NoticeSignUpActivity with that link's url. The message TextView gets LinkMovementMethod so those
 * spans respond to taps.
 */
package com.lorrero.dascom.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.resp.InfoShow;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.module_health.activity.details.NoticeSignUpActivity;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.LinkedList;

/**
 * 消息列表适配器
 */
public class NoticeListAdapter extends BaseAdapter {

    private Context mContext;
    private LinkedList<InfoShow> list;

    /**
     * Keeps the caller's LinkedList itself, not a copy; getCount, getItem and getView read it
     * live, so it must not be null.
     */
    public NoticeListAdapter(Context mContext, LinkedList<InfoShow> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // 每次都重新创建条目视图，不复用convertView
        if (true) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_list, null);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.cate = (TextView) convertView.findViewById(R.id.cate);
            viewHolder.count = (TextView) convertView.findViewById(R.id.notice_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        String message = list.get(position).getMessage();
        viewHolder.time.setText(DateUtils.formatDisplayTime(list.get(position).getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.cate.setText(list.get(position).getSubject());
        // Only messages containing href go through token replacement and HTML parsing; any other
        // message is shown as its raw text.
        if(message.contains("href")){
        	SpannableStringBuilder ssb = setTextLinkOpenByWebView(mContext, replaceToken(message));
        	viewHolder.count.setText(ssb);
		}else{
			viewHolder.count.setText(message);
		}
        
        // Set on every row because a ClickableSpan's onClick fires only when the TextView has a
        // LinkMovementMethod.
        viewHolder.count.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    public class ViewHolder {
        TextView time;
        TextView cate;
        TextView count;
    }
    
    //处理通知的跳转
    public static SpannableStringBuilder setTextLinkOpenByWebView(final Context context, String answerString) {
        // Parses the string as HTML and replaces each URLSpan with a ClickableSpan over the same
        // characters, so a tap opens the in-app screen instead of the link's default action.
        SpannableStringBuilder ssb ;
        if(!TextUtils.isEmpty(answerString)){
        	Spanned sp = Html.fromHtml(answerString);
	        // When the parsed result is not a SpannableStringBuilder, the raw string with its tags
	        // is wrapped instead, and no link becomes clickable.
	        if(sp instanceof SpannableStringBuilder){
	        	ssb = (SpannableStringBuilder) sp;
	            // 获取这些标签对象
                URLSpan[] allNeedUrlList = ssb.getSpans(0, ssb.length(), URLSpan.class);
	            // getSpans returns an array, so removing spans inside the loop does not disturb
	            // the iteration.
	            if (allNeedUrlList != null && allNeedUrlList.length != 0) {
	                for (Object urlToSetClick : allNeedUrlList) {
	                	// 获得每个url标签上起始位置和终止位置（相对于整个字符串来说的）
	                	final int urlStartLocation = ssb.getSpanStart(urlToSetClick);
	                	// Start and end are read before removeSpan, because a span that has been
	                	// removed no longer has a position (getSpanStart returns -1).
	                	final int urlEndLocation = ssb.getSpanEnd(urlToSetClick);
	                	if (urlToSetClick instanceof URLSpan) {
	                		URLSpan spanTemp = (URLSpan) urlToSetClick;
	                        final String url = spanTemp.getURL();
	                       
	                        // Removing the URLSpan means a tap runs only the replacement span and
	                        // not the default link handling.
	                        ssb.removeSpan(urlToSetClick);
	                        ssb.setSpan(new ClickableSpan() {
	                        	@Override
								public void onClick(View widget) {
									// Each span captures its own url, so each link opens the
									// signup screen with its own address.
									Intent intent = new Intent(context, NoticeSignUpActivity.class);
									intent.putExtra("url", url);
									context.startActivity(intent);
								}
							}, urlStartLocation, urlEndLocation, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	                	}
	                }
	            }
	        } else{
	        	ssb = new SpannableStringBuilder(answerString);
	        }
        }else{
        	// Empty input returns an empty builder.
        	ssb = new SpannableStringBuilder(answerString);
        }

        return ssb;
    }

	private String replaceToken(String message) {
		int index = message.indexOf("accessToken");
		// If accessToken is absent, or the text ends before the 12th character after its start,
		// the message is returned unchanged.
		if (index < 0 || index + 12 > message.length()) {
			return message;
		}
		// The token is read from the login preferences on every call, so the newest saved token is
		// used.
		String token = PreferenceHelper.get(mContext, "login", "access_token", "");
		StringBuffer buffer = new StringBuffer(message);
		// 替换"accessToken="之后32位的旧token
		int start = index + 12;
		// If accessToken starts at index 40, characters 52 to 84 are replaced.
		// StringBuffer.replace clamps an end past the length, so a shorter tail is replaced up to
		// the message end.
		int end = index + 12 + 32;
		buffer.replace(start, end, token);
		message = String.valueOf(buffer);
		return message;
	}

}
