package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView with no added behavior; both constructors pass straight through, and the two-argument
 * form is the one used for XML inflation.
 */
public class TalkCommentListiew extends ListView {
	public TalkCommentListiew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TalkCommentListiew(Context context) {
		super(context);
	}
}
