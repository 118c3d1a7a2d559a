/*
 * Builds a full-width bottom sheet dialog whose content is chosen by an integer type from 0 to 15.
 * Each type inflates its own layout and caches its child views in public fields for the caller to
 * fill and wire. After inflation the constructor pins the window to the bottom edge at full width
 * and content height, with a slide animation style. Clicks on the views this class registers
 * itself are routed through onClick, by view id, to one of three listener interfaces or to the
 * OnDismissDialog callback, which the caller sets beforehand. The back key is consumed and
 * forwarded to a listener unless onKeyDownDisMiss is true. For type 3, setUserInfoMap must run
 * before a row is tapped, because it fills the keyNums that onClick reads.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.BaseAdminFunBinding;
import com.lorrero.dascom.lib_base.databinding.BaseFinishingProgressDialogBinding;
import com.lorrero.dascom.lib_base.databinding.BaseReportShieldBinding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;
import java.util.TreeMap;

/**
 * Implements View.OnClickListener itself, so one onClick handles every view the constructor
 * registers with setOnClickListener(this); views it does not register must be wired by the caller.
 */
public class BottomMenuDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared by types 0, 2 and 10: the photo, camera and cancel buttons of all three layouts
     * report here, and onKeyDown may also fall back to it.
     */
    public CoverListener listener;
    /**
     * Receives the logoff confirm and cancel clicks of type 1, and back-key presses for every type
     * other than 0 and 2 when it is set.
     */
    public quitListener mListener;
    /**
     * Gets the user key of the tapped row in the type 3 layout; it must be set before any row is
     * tapped.
     */
    public WeightUserChooseListener wListener;
    /**
     * Maps a row slot to a user key for type 3; slot 0 is never written, and a slot stays 0 until
     * setUserInfoMap sees that key, so after a map holding only key 3 the array is {0,0,0,3,0}.
     */
    private int[] keyNums = new int[5];

    /**
     * 判断是否可以使用返回键
     */
    public boolean onKeyDownDisMiss = false;

    /**
     * Type 0 photo-source buttons; their clicks reach CoverListener through onClick.
     */
    public TextView tv_photolib;
    public TextView tv_camera;
    private TextView tv_cancel;

    private TextView tv_logoff;
    private TextView tv_logoff_cancel;

    private TextView tv_coverPhoto;
    private TextView tv_coverCamera;
    private TextView tv_coverCancel;
    /**
     * Together with tableUsers and imageUsers, a length-5 array indexed directly by user key 1 to
     * 4, with index 0 left null; all three stay null outside type 3.
     */
    private TextView[] textUsers;
    private TableRow[] tableUsers;

    private ImageView[] imageUsers;

    public TextView tv_brand; //品牌
    public TextView tv_goods_name; //商品
    public TextView tv_goods_origin; //产地
    public TextView tv_classification;//分级
    public TextView tv_packing_list; //包装

    /**
     * Close icon shared by types 4, 5, 6 and 14; only 4, 5 and 14 register it with this class, and
     * its click goes to onDismissDialog instead of closing the dialog directly.
     */
    public ImageView iv_close;//关闭

    public ImageView iv_goods_pic;//商品图片
    public TextView tv_inventory;//库存

    public ImageView iv_gwc;//购物车 图标
    public LinearLayout ll_wbsc;
    public LinearLayout ll_gwc;//加入购物车
    public LinearLayout ll_coustomer;//联系客服 外层布局
    public LinearLayout ll_price;//总计价格

    /**
     * 选择商品规格 紧邻的一排
     */
    public TextView tv_minus;//-
    public EditText et_count;//数号
    public TextView tv_add_flag;//+

    public TextView tv_choose_type1;//商品规格1
    public TagFlowLayout tagFlowLayout1;//TAG切换器
    public TextView tv_choose_type2;//商品规格2
    public TagFlowLayout tagFlowLayout2;//TAG切换器

    public TextView tv_buy_now;//立即购买
    public TextView tv_add_shop_cart;//加入购物车

    /**
     * 支付方式选择
     **/
    public RelativeLayout rl_ali;//支付宝
    public RelativeLayout rl_weixin;//微信
    public CheckBox cb_ali;//支付宝 多选框
    public CheckBox cb_wx;//微信 多选框


    public TextView tv_money;//利润


    public TextView tv_time;//派送时间
    public TextView tv_pay;//立即支付

    /**
     * Shared by types 6 and 14, each finding it in its own layout.
     */
    public TextView tv_title;//选择支付方式

    //embed（嵌入式）
    public TextView tv_save_img;
    /**
     * Used by type 7 from the tv_cancle id and by type 8 from the tv_cancel id; neither type
     * registers a click listener on it here.
     */
    public TextView tv_cancle;

    //微信分享
    public RelativeLayout id_rl_weixin;//微信
    public ImageView id_iv_wechat;
    public ImageView id_iv_lorrero;

    /**
     * Type 9 coupon list; its empty view is attached in the constructor.
     */
    public PullToRefreshListView ptr_list;//优惠券列表
    public TextView tv_closed;//关闭 按钮

    //照片人员取消按钮定义
    public TextView tv_album;
    public TextView tv_shot;
    public TextView tv_cancel_new;

    //健康管理师
    public ImageView close_dialog;
    public LinearLayout left_order;
    public TextView my_order_title;
    public View my_order_line;
    public LinearLayout right_cart;
    public TextView my_cart_title;
    public View my_cart_line;
    public RelativeLayout my_order_rl;
    public TextView search_cancel;
    public EditText input_order_search;
    public ListView order_list_view;
    public RelativeLayout no_order_data;
    public RelativeLayout my_cart_rl;
    public ListView cart_list_view;
    public RelativeLayout no_cart_data;
    /**
     * Set only for type 12 and handed out by getFinishingProgressBinding.
     */
    private BaseFinishingProgressDialogBinding binding;
    /**
     * Root of whichever layout the type selected; handed to setContentView at the end of the
     * constructor.
     */
    private View view;
    public BaseReportShieldBinding reportShieldBinding;
    public RecyclerView rv_list;
    /**
     * Type passed to the constructor, kept so onKeyDown can choose between CoverListener and
     * quitListener.
     */
    public int typeItem;
    public BaseAdminFunBinding adminFunBinding;

    /**
     * @param context context
     * @param style type 的style
     * @param type type类型： 0 选择头像、1 退出账号 、2 选择保单封面图
     * 3.选择模棱两可的用户
     * 4.商品详情弹窗的 typeItem
     */
    public BottomMenuDialog(Context context, int style, int type) {
        super(context, style);
        Window window = this.getWindow();
        typeItem = type;
        WindowManager.LayoutParams p;//控件布局参数
        // Exactly one branch runs per type; a type outside 0 to 15 matches none and leaves view
        // null when setContentView is reached.
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.bottom_popup_menu, null);
            tv_photolib = (TextView) view.findViewById(R.id.tv_photolib);
            tv_camera = (TextView) view.findViewById(R.id.tv_camera);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_photolib.setOnClickListener(this);
            tv_camera.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

        } else if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.bottom_popup_logoff_menu, null);
            tv_logoff = (TextView) view.findViewById(R.id.tv_logoff);
            tv_logoff_cancel = (TextView) view.findViewById(R.id.tv_logoff_cancel);
            tv_logoff.setOnClickListener(this);
            tv_logoff_cancel.setOnClickListener(this);

        } else if (type == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_cover_popwindow, null);
            tv_coverPhoto = (TextView) view.findViewById(R.id.tv_coverPhoto);
            tv_coverCamera = (TextView) view.findViewById(R.id.tv_coverCamera);
            tv_coverCancel = (TextView) view.findViewById(R.id.tv_coverCancel);
            tv_coverPhoto.setOnClickListener(this);
            tv_coverCamera.setOnClickListener(this);
            tv_coverCancel.setOnClickListener(this);

        } else if (type == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.bottom_popup_ble_weight, null);
            // Rows start as laid out in the layout file; setUserInfoMap later shows the rows for
            // the keys it receives and sets their names.
            textUsers = new TextView[5];
            textUsers[1] = view.findViewById(R.id.text_user1);
            textUsers[2] = view.findViewById(R.id.text_user2);
            textUsers[3] = view.findViewById(R.id.text_user3);
            textUsers[4] = view.findViewById(R.id.text_user4);
            tableUsers = new TableRow[5];
            tableUsers[1] = view.findViewById(R.id.table_user1);
            tableUsers[2] = view.findViewById(R.id.table_user2);
            tableUsers[3] = view.findViewById(R.id.table_user3);
            tableUsers[4] = view.findViewById(R.id.table_user4);
            imageUsers = new ImageView[5];
            imageUsers[1] = view.findViewById(R.id.image_user1);
            imageUsers[2] = view.findViewById(R.id.image_user2);
            imageUsers[3] = view.findViewById(R.id.image_user3);
            imageUsers[4] = view.findViewById(R.id.image_user4);
            // Starts at 1 because slot 0 has no row.
            for (int i = 1; i < 5; i++) {
                tableUsers[i].setOnClickListener(this);
            }

        }//商品详情弹窗
        else if (type == 4) {
            // Type 4 only registers the close icon; the caller fills the brand, name, origin,
            // grade and packing text.
            view = LayoutInflater.from(context).inflate(R.layout.bottom_goods_info, null);
            tv_brand = (TextView) view.findViewById(R.id.tv_brand);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_origin = (TextView) view.findViewById(R.id.tv_goods_origin);
            tv_classification = (TextView) view.findViewById(R.id.tv_classification);
            tv_packing_list = (TextView) view.findViewById(R.id.tv_packing_list);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(this);
            //选择商品
        } else if (type == 5) {
            // Type 5 exposes the quantity, spec tag and purchase controls for the caller to wire;
            // only the close icon is registered with this class.
            view = LayoutInflater.from(context).inflate(R.layout.bottom_choose_goods, null);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_inventory = (TextView) view.findViewById(R.id.tv_inventory);
            iv_gwc = (ImageView) view.findViewById(R.id.iv_gwc);
            ll_wbsc = (LinearLayout) view.findViewById(R.id.ll_wbsc);
            ll_gwc = (LinearLayout) view.findViewById(R.id.ll_gwc);
            ll_coustomer = (LinearLayout) view.findViewById(R.id.ll_coustomer);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);

            tv_minus = (TextView) view.findViewById(R.id.tv_minus);
            et_count = (EditText) view.findViewById(R.id.et_count);
            tv_add_flag = (TextView) view.findViewById(R.id.tv_add_flag);

            tv_choose_type1 = (TextView) view.findViewById(R.id.tv_choose_type1);
            tagFlowLayout1 = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout1);

            tv_choose_type2 = (TextView) view.findViewById(R.id.tv_choose_type2);
            tagFlowLayout2 = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout2);

            tv_buy_now = (TextView) view.findViewById(R.id.tv_buy_now);
            tv_add_shop_cart = (TextView) view.findViewById(R.id.tv_add_shop_cart);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(this);
            //选择支付方式
        } else if (type == 6) {
            // Type 6 registers no click listeners here, not even on iv_close, so the caller
            // handles every click, including closing.
            view = LayoutInflater.from(context).inflate(R.layout.bottom_choose_pay, null);
            rl_ali = (RelativeLayout) view.findViewById(R.id.rl_ali);
            rl_weixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
            cb_ali = (CheckBox) view.findViewById(R.id.cb_ali);
            cb_wx = (CheckBox) view.findViewById(R.id.cb_wx);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
        }
        //embed（嵌入式）
        else if (type == 7) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
            tv_save_img = (TextView) view.findViewById(R.id.tv_save_img);
            tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        }
        //分享弹窗
        else if (type == 8) {
            // The rl_weixin id is stored as id_rl_weixin and the tv_cancel id as tv_cancle, so the
            // type 0 field tv_cancel stays null for this type.
            view = LayoutInflater.from(context).inflate(R.layout.base_friends_share, null);
            id_rl_weixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
            id_iv_wechat = (ImageView) view.findViewById(R.id.id_iv_wechat);
            id_iv_lorrero = (ImageView) view.findViewById(R.id.id_iv_lorrero);
            tv_cancle = (TextView) view.findViewById(R.id.tv_cancel);
        }
        //优惠券
        else if (type == 9) {
            view = LayoutInflater.from(context).inflate(R.layout.base_bottom_gain_coupons, null);
            ptr_list = (PullToRefreshListView) view.findViewById(R.id.ptr_list);
            tv_closed = (TextView) view.findViewById(R.id.tv_closed);
            // The list shows tv_nothing in its place while its adapter is empty.
            ptr_list.getRefreshableView().setEmptyView(view.findViewById(R.id.tv_nothing));
        }

        //保险 照片人员选择
        else if (type == 10) {
            // Type 10 triggers the same CoverListener callbacks as types 0 and 2, through
            // different view ids.
            view = LayoutInflater.from(context).inflate(R.layout.photo_bottom_popup_menu, null);
            tv_album = (TextView) view.findViewById(R.id.tv_album);
            tv_shot = (TextView) view.findViewById(R.id.tv_shot);
            tv_cancel_new = (TextView) view.findViewById(R.id.tv_cancel_new);
            tv_album.setOnClickListener(this);
            tv_shot.setOnClickListener(this);
            tv_cancel_new.setOnClickListener(this);

        }
        //健康管理师
        else if (type == 11) {
            // Type 11 exposes order and cart tabs, a search box and two lists with their empty
            // panels; the caller wires all of them.
            view = LayoutInflater.from(context).inflate(R.layout.shopping_order_goods_select, null);
            close_dialog = view.findViewById(R.id.close_dialog);
            left_order = view.findViewById(R.id.left_order);
            my_order_title = view.findViewById(R.id.my_order_title);
            my_order_line = view.findViewById(R.id.my_order_line);
            right_cart = view.findViewById(R.id.right_cart);
            my_cart_title = view.findViewById(R.id.my_cart_title);
            my_cart_line = view.findViewById(R.id.my_cart_line);
            my_order_rl = view.findViewById(R.id.my_order_rl);
            search_cancel = view.findViewById(R.id.search_cancel);
            input_order_search = view.findViewById(R.id.input_order_search);
            order_list_view = view.findViewById(R.id.order_list_view);
            no_order_data = view.findViewById(R.id.no_order_data);
            my_cart_rl = view.findViewById(R.id.my_cart_rl);
            cart_list_view = view.findViewById(R.id.cart_list_view);
            no_cart_data = view.findViewById(R.id.no_cart_data);
        } else if (type == 12) {//加载弹出层
            // Types 12, 13 and 15 use generated view bindings through the dialog's own inflater;
            // their child views are reached through the binding objects, not through fields.
            binding = BaseFinishingProgressDialogBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
        } else if (type == 13) {//隐私政策弹出层
            reportShieldBinding = BaseReportShieldBinding.inflate(getLayoutInflater());
            view = reportShieldBinding.getRoot();
        } else if (type == 14) {
            view = LayoutInflater.from(context).inflate(R.layout.bottom_goods_gift_info, null);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rv_list = view.findViewById(R.id.rv_list);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(this);
        } else if (type == 15) {
            adminFunBinding = BaseAdminFunBinding.inflate(getLayoutInflater());
            view = adminFunBinding.getRoot();
        }
        setContentView(view);// 设置弹出框加载的布局
        // Zeroing the decor padding lets the content reach the screen edges at full width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //控件宽度设置为屏幕宽度 -1代表充满父布局
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The attributes read back here then override the height to WRAP_CONTENT, so the final
        // window is full width and only as tall as its content; only the width from setLayout
        // survives.
        p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//由布局讨论决定高度
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM); // 设置弹出框停留的位置
        // Window animation style applied whenever this window is shown or hidden.
        window.setWindowAnimations(R.style.BottomMenuAnim);

    }

    /**
     * There are three overloads, chosen by argument type, and each sets only its own field, so a
     * caller needing several listeners calls each one.
     */
    public void setListener(CoverListener listener) {
        this.listener = listener;
    }

    public void setListener(quitListener mListener) {
        this.mListener = mListener;
    }

    public void setListener(WeightUserChooseListener listener) {
        this.wListener = listener;
    }


    /**
     * Dispatches on view id. Photo and camera buttons leave the dialog open. The cancel buttons of
     * types 0, 2 and 10 dismiss it and then call cancle, but only when listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_photolib) {
            if (listener != null)
                listener.photoCallBack();

        } else if (id == R.id.tv_camera) {
            if (listener != null)
                listener.cameraCallBack();

        } else if (id == R.id.tv_cancel) {
            // Dismisses before the callback, so the listener runs with the dialog already closed;
            // without a listener the tap does nothing at all.
            if (listener != null) {
                dismiss();
                listener.cancle();
            }

        } else if (id == R.id.tv_coverCamera) {
            if (listener != null)
                listener.cameraCallBack();

        } else if (id == R.id.tv_coverPhoto) {
            if (listener != null)
                listener.photoCallBack();

        } else if (id == R.id.tv_coverCancel) {
            if (listener != null) {
                dismiss();
                listener.cancle();
            }

        } else if (id == R.id.tv_logoff) {
            // Logoff and its cancel only notify mListener; closing the dialog is left to that
            // listener.
            if (mListener != null) {
                mListener.quit();
            }

        } else if (id == R.id.tv_logoff_cancel) {
            if (mListener != null) {
                mListener.cancle();
            }

        } else if (id == R.id.table_user1) {
            // keyNums turns the row into a user key: after a map holding keys 1 and 4, tapping
            // table_user4 shows imageUsers[4] and calls choose(4).
            imageUsers[keyNums[1]].setVisibility(View.VISIBLE);
            wListener.choose(keyNums[1]);

        } else if (id == R.id.table_user2) {
            imageUsers[keyNums[2]].setVisibility(View.VISIBLE);
            wListener.choose(keyNums[2]);

        } else if (id == R.id.table_user3) {
            imageUsers[keyNums[3]].setVisibility(View.VISIBLE);
            wListener.choose(keyNums[3]);

        } else if (id == R.id.table_user4) {
            imageUsers[keyNums[4]].setVisibility(View.VISIBLE);
            wListener.choose(keyNums[4]);

        } else if (id == R.id.iv_close) {
            // The close icon only notifies onDismissDialog; the dialog stays shown unless that
            // callback dismisses it.
            if (onDismissDialog != null)
                onDismissDialog.dismiss();

        } else if (id == R.id.tv_album) {
            if (listener != null)
                listener.photoCallBack();

        } else if (id == R.id.tv_shot) {
            if (listener != null)
                listener.cameraCallBack();

        } else if (id == R.id.tv_cancel_new) {
            if (listener != null) {
                dismiss();
                listener.cancle();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled here; auto-repeats and other keys
        // fall through to the default handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // When true, the default Dialog back handling runs, and that can close the dialog.
            if (onKeyDownDisMiss) {
                return super.onKeyDown(keyCode, event);
            } else {
                if (listener != null || mListener != null) {
                    // Types 0 and 2 use the CoverListener, every other type the quitListener and
                    // falls back to the CoverListener when that is unset; the check above only
                    // proves one of them is set, so type 0 or 2 without a CoverListener throws
                    // NullPointerException.
                    if (typeItem == 0 || typeItem == 2) {
                        listener.keyBack();
                    } else if (mListener != null) {
                        mListener.keyBack();
                    } else {
                        listener.keyBack();
                    }
                }
                // Returning true consumes the back press, so the dialog stays open even when
                // neither listener is set.
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callbacks for the image-source sheets of types 0, 2 and 10; keyBack is called from
     * onKeyDown.
     */
    public interface CoverListener {
        void photoCallBack();

        void cameraCallBack();

        void cancle();

        void keyBack();
    }

    /**
     * Callbacks for the logoff sheet, and the back-key target for types other than 0 and 2.
     */
    public interface quitListener {
        void quit();

        void cancle();

        void keyBack();
    }

    /**
     * choose receives the user key, 1 to 4, of the tapped row.
     */
    public interface WeightUserChooseListener {
        void choose(int keyNum);
    }

    /**
     * Works only for type 3, since the row arrays are null otherwise. Keys must lie in 1 to 4 to
     * index the length-5 arrays, and element 1 of each value is the name shown. For example, entry
     * 2 -> {id, name} makes table_user2 visible, sets text_user2 to name and stores 2 in
     * keyNums[2]. Rows missing from the map keep their earlier state, so earlier calls are not
     * undone.
     */
    public void setUserInfoMap(TreeMap<Integer, String[]> user) {
        for (Map.Entry<Integer, String[]> entry : user.entrySet()) {
            int key = entry.getKey();
            String[] index = entry.getValue();
            tableUsers[key].setVisibility(View.VISIBLE);
            textUsers[key].setText(index[1]);
            keyNums[key] = key;
        }
    }


    /**
     * Set through setOnDismissDialog; onClick calls it when the close icon is tapped.
     */
    public OnDismissDialog onDismissDialog;

    public interface OnDismissDialog {
        void dismiss();
    }

    public void setOnDismissDialog(OnDismissDialog onDismissDialog) {
        this.onDismissDialog = onDismissDialog;
    }

    /**
     * Returns the binding inflated for type 12; for every other type the field was never set and
     * null is returned.
     */
    public BaseFinishingProgressDialogBinding getFinishingProgressBinding(int diameter) {
        return binding;
    }




}
