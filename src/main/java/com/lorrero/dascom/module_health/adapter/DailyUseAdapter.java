/*
 * Shows eight fixed menu tiles in a RecyclerView and turns a tap on a tile into navigation or a
 * network call. The icon and label for each tile come from parallel arrays indexed by adapter
 * position. onBindViewHolder picks a corner background by position, swaps tile 2's icon according
 * to Constants.TRACK_STATE, and uses the "signed" arrays while isSign is true. Each ViewHolder
 * remembers its position through setType, and onClick dispatches on that position with ARouter.
 * The holders read and write the adapter's isSign, isOpenFarm and isHint fields. Tile 3 and tile 6
 * first go through ApiImpl callbacks.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CheckIsOpenFarmResponse;
import com.lorrero.dascom.lib_http.response.SignInResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.Map;

/**
 * @功能 top菜单Adapter
 */
    public class DailyUseAdapter extends RecyclerView.Adapter<DailyUseAdapter.ViewHolder> {
    /**
     * Icons in display order, where the index is the adapter position. Index 2 is overwritten on
     * every bind, so its value here only holds until the first bind.
     */
    private int[] mImgIds = new int[]{R.mipmap.icon_health_wenjuan,
            R.mipmap.icon_sport_recipe, R.mipmap.icon_sport_track,
            R.mipmap.icon_health_farm, R.mipmap.icon_diet,
            R.mipmap.icon_health_shop,
            R.mipmap.icon_daily_sign,
            R.mipmap.icon_health_empty};

    /**
     * Same as mImgIds except index 6, which shows the already-signed icon. Used while isSign is
     * true.
     */
    private int[] mSignImgIds = new int[]{R.mipmap.icon_health_wenjuan,
            R.mipmap.icon_sport_recipe, R.mipmap.icon_sport_track,
            R.mipmap.icon_health_farm, R.mipmap.icon_diet,
            R.mipmap.icon_health_shop,
            R.drawable.icon_allready_daily_sign,
            R.mipmap.icon_health_empty};

    /**
     * Labels in display order. Its length (8) sets the item count and the positions of the corner
     * backgrounds, so adding a tile means extending all four arrays together.
     */
    private int[] mTextIds = new int[]{R.string.health_wenjuan,
            R.string.sport_recipe, R.string.sport_track,
            R.string.health_farm, R.string.adapter_diet,
            R.string.health_shop,
            R.string.daily_sign,
            R.string.health_empty};

    /**
     * Labels used after sign-in; only index 6 differs from mTextIds.
     */
    private int[] mSignTextIds = new int[]{R.string.health_wenjuan,
            R.string.sport_recipe, R.string.sport_track,
            R.string.health_farm, R.string.adapter_diet,
            R.string.health_shop,
            R.string.already_sign,
            R.string.health_empty};

    private LayoutInflater mInflater;

    /**
     * Chooses between the plain and the signed arrays. It is set by the adapter's setSignState and
     * by a successful sign-in response.
     */
    private boolean isSign;

    /**
     * Read only in the farm check's completion, where a true value is cleared through
     * setIsHintState.
     */
    private boolean isHint;

    /**
     * Holds the last answer of checkIsOpenFarm and starts as false, so the farm tile opens the
     * "open farm" screen until a response reports 1.
     */
    private boolean isOpenFarm;

    private Context mContext;

    /**
     * System permit read once at construction. Tile 2 works only when this is 1, and later changes
     * are not seen by this adapter instance.
     */
    private int mWhiteList;

    public DailyUseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mWhiteList = LoginInfoSp.getInstance(mContext).getSystemPermit();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_daily_use, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Gives the four corner tiles rounded backgrounds, with ripple selectors from API 21. With
        // 8 entries the corners are positions 0, 3 (8/2-1), 4 (8/2) and 7.
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.mItemView.setBackgroundResource(R.drawable.selector_ripple_white_topleft_round_corner);
            } else {
                holder.mItemView.setBackgroundResource(R.drawable.selector_white_topleft_round_corner);
            }
        } else if (position == mTextIds.length / 2 - 1) {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.mItemView.setBackgroundResource(R.drawable.selector_ripple_white_topright_round_corner);
            } else {
                holder.mItemView.setBackgroundResource(R.drawable.selector_white_topright_round_corner);
            }
        } else if (position == mTextIds.length / 2) {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.mItemView.setBackgroundResource(R.drawable.selector_ripple_white_bottomleft_round_corner);
            } else {
                holder.mItemView.setBackgroundResource(R.drawable.selector_white_bottomleft_round_corner);
            }
        } else if (position == mTextIds.length - 1) {
            if (Build.VERSION.SDK_INT >= 21) {
                holder.mItemView.setBackgroundResource(R.drawable.selector_ripple_white_bottomright_round_corner);
            } else {
                holder.mItemView.setBackgroundResource(R.drawable.selector_white_bottomright_round_corner);
            }

        } else {
            // Below API 21 the middle tiles get no background call here.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.mItemView.setBackgroundResource(R.drawable.selector_ripple_white);
            }
        }
        // Mutates both icon arrays on every bind. Any state other than "end", including null,
        // shows the start-track icon.
        if (!"end".equals(Constants.TRACK_STATE)) {
            //开始跑步
            mSignImgIds[2] = R.mipmap.icon_start_track;
            mImgIds[2] = R.mipmap.icon_start_track;
        } else {
            //开始运动
            mSignImgIds[2] = R.mipmap.icon_sport_track;
            mImgIds[2] = R.mipmap.icon_sport_track;
        }
        // The same position indexes the icon and label arrays, so both arrays in a pair must stay
        // the same length.
        if (isSign) {
            holder.mImageView.setImageResource(mSignImgIds[position]);
            holder.mTextView.setText(mContext.getString(mSignTextIds[position]));

        } else {
            holder.mImageView.setImageResource(mImgIds[position]);
            holder.mTextView.setText(mContext.getString(mTextIds[position]));
        }
        // Position 5 is the shop tile, which gets an animated badge. Other tiles set INVISIBLE so
        // a recycled view does not keep the badge while its space stays reserved.
        if (position == 5) {
            holder.iv_hot.setVisibility(View.VISIBLE);
            GlideUtils.displayGif(mContext, holder.iv_hot, R.drawable.health_hot);
        } else {
            holder.iv_hot.setVisibility(View.INVISIBLE);
        }
        // Stores the bound position so onClick knows which tile was tapped.
        holder.setType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at 8 tiles, independent of sign state.
        return mTextIds.length;
    }

    /**
     * Inner (non-static) so clicks can read and change the adapter's flags and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //消息提示
        private ImageView mImageRemind;

        private View mItemView;

        private ImageView mImageView;

        private TextView mTextView;

        /**
         * Stays 0 until the first bind, so before then a tap acts like tile 0.
         */
        private int mType = 0;

        private ImageView iv_hot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole tile is clickable, not just the icon or text.
            itemView.setOnClickListener(this);
            mItemView = itemView;
            mImageView = (ImageView) itemView.findViewById(R.id.imageView);
            mTextView = (TextView) itemView.findViewById(R.id.textView);
            mImageRemind = (ImageView) itemView.findViewById(R.id.iv_remind);
            iv_hot = (ImageView) itemView.findViewById(R.id.iv_hot);
        }

        public void setType(int type) {
            this.mType = type;
        }

        @Override
        public void onClick(View v) {
            // Case numbers must match the array order above, because mType is the adapter
            // position.
            switch (mType) {
                case 0:
                    //问卷调查
                    ARouter.getInstance().build("/module_health/activity/details/HealthQuestionnaireListActivity").navigation();
                    break;
                case 1:
                    // 运动食谱
                    ARouter.getInstance().build("/module_health/activity/details/RecipeActivity").navigation();
                    break;
                case 2:
                    // Tile 2 is blocked with a toast unless mWhiteList is 1.
                    if (mWhiteList != 1){
                        ToastUtils.showToastCentre(mContext,"您的手机不支持该功能");
                        break;
                    }
                    // "end" means no track is running, so a new one starts. Any other state
                    // resumes the running track screen.
                    if ("end".equals(Constants.TRACK_STATE)) {
                        //运动轨迹
                        ARouter.getInstance().build("/module_health/activity/StartTrackActivity").navigation();
                    } else {
                        //继续运动
                        ARouter.getInstance().build("/module_health/activity/AMapTrackActivity").navigation();
                    }
                    break;
                case 3:
                    //健康农场
                    checkIsOpenFarm();
                    break;
                // Dietstatus 0 means no dietitian is assigned, which leads to the confirmation
                // page. Any other value opens food recording.
                case 4:
                    //营养膳食
                    if (LoginInfoSp.getInstance(mContext).getDietstatus() == 0) {
                        //没有营养师
                        ARouter.getInstance().build("/module_health/activity/ConfirmationActivity").navigation();
                    } else {
                        //有营养师
                        ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
                    }
                    break;
                case 5:
                    //健康商城
                    ARouter.getInstance().build("/module_health/ShopActivity").navigation();
                    break;
                // Only unsigned users trigger the sign-in request; a repeat tap after signing just
                // shows a toast.
                case 6:
                    //每日签到
                    if (isSign) {
                        ToastUtils.showToastCentre(mContext, "您已签到,明天再来吧");
                    } else {
                        sendRequest();
                    }
                    break;
                // The empty tile ignores taps.
                case 7:

                    break;
            }
        }

        /**
         * @描述 检查健康农场是否开通
         */
        private void checkIsOpenFarm() {
            // Sends only the base parameters, with no user-specific fields added here.
            Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(mContext);
            ApiImpl api = new ApiImpl();
            api.checkIsOpenFarm(new CallBack<CheckIsOpenFarmResponse>(mContext) {
                @Override
                public void onCompleted() {
                    // setIsHintState also calls notifyDataSetChanged, so clearing the hint redraws
                    // every tile.
                    if(isHint){
                        setIsHintState(false);
                    }
                    // Reads whatever onNext last stored. If no response has arrived yet, the value
                    // is the previous one, initially false.
                    if (isOpenFarm) {
                        //已经开通
                        ARouter.getInstance().build("/module_health/activity/details/HealthFarmActivity").navigation();
                    } else {
                        //没有开通
                        ARouter.getInstance().build("/module_health/activity/details/OpenHealthFarmActivity").navigation();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(CheckIsOpenFarmResponse o) {
                    // Only the value 1 counts as open; any other value is treated as closed.
                    if (o.getIsopen() == 1) {
                        isOpenFarm = true;
                    } else {
                        isOpenFarm = false;
                    }
                }
            }, paras);
        }

        private void sendRequest() {
            Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(mContext);
            // The sign-in call carries the user id on top of the base parameters.
            paras.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            ApiImpl api = new ApiImpl();
            api.doSignIn(new CallBack<SignInResponse>(mContext) {
                @Override
                public void onCompleted() {
                    // String.valueOf turns the parsed Spanned into its plain text before the toast
                    // shows it.
                    ToastUtils.showToastCentre(mContext,String.valueOf((Html.fromHtml("<font color='#f88926'>签到成功 &nbsp+1健康币</font>"))));
                    // Resolves to the ViewHolder's own setSignState, which disables this label,
                    // not to the adapter's method of the same name.
                    setSignState(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(SignInResponse signInResponse) {
                    // Integer.valueOf throws NumberFormatException when the coin field is not a
                    // number.
                    int coin = Integer.valueOf(signInResponse.getCoin());
                    // Updates this holder's views directly without a rebind. Setting isSign below
                    // makes later binds use the signed arrays too.
                    mTextView.setText("已签到");
                    mImageView.setImageResource(R.drawable.icon_allready_daily_sign);
                    // Saves the returned coin count under the "login" preference store with key
                    // "coin".
                    PreferenceHelper.put(mContext, "login", "coin", coin);
                    isSign = true;
                }
            }, paras);
        }


        /**
         * Only toggles the label's enabled state; the icon and text are untouched.
         */
        public void setSignState(boolean signState) {
            if (signState) {
                mTextView.setEnabled(false);
            } else {
                mTextView.setEnabled(true);
            }
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list before the signed
     * tiles appear.
     */
    public void setSignState(boolean signState) {
        isSign = signState;
    }

    /**
    * @描述 更新提示状态
    */
    public void setIsHintState(boolean isHint) {
        this.isHint = isHint;
        // Rebinds all eight tiles, which also reapplies the TRACK_STATE icon choice.
        notifyDataSetChanged();
    }
}
