/*
 * Shows a full-screen guide image and closes when the image is tapped. Each time the screen is
 * created it calls saveIsStartNFL with key "check" and value 1, before the user sees or dismisses
 * the guide.
 */
package com.lorrero.dascom.discovery.talk;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.util.StartNewFunctionLead;

public class NFouctionLeaderActivity extends RootActivity{

	/**当前页面的view*/
	private ImageView com_leader;
	private StartNewFunctionLead lead;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// requestWindowFeature has to run before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		    setContentView(R.layout.new_fouctionleader);
		    lead = new StartNewFunctionLead();
		    lead.saveIsStartNFL(NFouctionLeaderActivity.this, "check", 1);
		    com_leader = (ImageView)findViewById(R.id.com_leader);
		    com_leader.setBackgroundResource(R.drawable.card_leader);
		    com_leader.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NFouctionLeaderActivity.this.finish();
					
					
				}
			});
		    
		    
		}
	}
