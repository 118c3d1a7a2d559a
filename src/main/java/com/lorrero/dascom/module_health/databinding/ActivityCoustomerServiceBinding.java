/*
 * Binds the views of the activity_coustomer_service layout to typed final fields, so callers reach
 * them without their own lookups. Callers get an instance from an inflate method, which inflates
 * the layout and hands the root to bind, or from bind directly on a root that is already inflated.
 * bind resolves every required id below the root in a fixed order and wraps the
 * expression_download subtree in its own ExpressionDownloadBinding. It calls the private
 * constructor only after that, so no instance exists with a null field. A missing id ends the
 * lookup with a NullPointerException that names that id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_health.R;

/**
 * Instances are immutable holders: every field is assigned once in the private constructor, and
 * each view field refers to a view inside the tree returned by getRoot.
 */
public final class ActivityCoustomerServiceBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the inflated root to be a CustomRelativeLayout, otherwise
     * its cast throws ClassCastException.
     */
    @NonNull
    private final com.lorrero.dascom.lib_base.utils.CustomRelativeLayout rootView;

    @NonNull
    public final TextView RMBCode;

    @NonNull
    public final TextView RMBNumber;

    @NonNull
    public final RelativeLayout chatRl;

    /**
     * Not a child view: bind fills it with the root itself, so this field and getRoot() always
     * give the same object.
     */
    @NonNull
    public final com.lorrero.dascom.lib_base.utils.CustomRelativeLayout customRl;

    @NonNull
    public final TextView customerService;

    @NonNull
    public final TextView deleteExpression;

    @NonNull
    public final ImageView expression;

    @NonNull
    public final RelativeLayout expressionContent;

    /**
     * A nested binding rather than a plain view, built by ExpressionDownloadBinding.bind from the
     * view found under expression_download, so the content of that subtree is reached through this
     * object.
     */
    @NonNull
    public final ExpressionDownloadBinding expressionDownload;

    @NonNull
    public final RelativeLayout expressionRl;

    @NonNull
    public final TextView goShopHome;

    @NonNull
    public final ImageView goodsLinkClose;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final ImageView goodsPic;

    @NonNull
    public final TextView gourdHoliday;

    @NonNull
    public final TextView gourdSystem;

    @NonNull
    public final TextView gourdTian;

    @NonNull
    public final GridView holidayGridView;

    @NonNull
    public final EditText inputChatText;

    @NonNull
    public final LinearLayout inputTextRl;

    @NonNull
    public final ImageView ivAiPause;

    @NonNull
    public final ImageView ivAiSend;

    @NonNull
    public final ImageView ivCustomerBack;

    @NonNull
    public final ImageView ivNewSession;

    @NonNull
    public final RelativeLayout rlCustomerTitle;

    @NonNull
    public final TextView sendExpression;

    @NonNull
    public final TextView sendGoods;

    @NonNull
    public final RelativeLayout sendGoodsRl;

    @NonNull
    public final ImageView sendPicture;

    @NonNull
    public final RecyclerView shopChatRecyclerView;

    @NonNull
    public final RelativeLayout shopChatRl;

    @NonNull
    public final SmartRefreshLayout srfRefresh;

    @NonNull
    public final RelativeLayout systemExpressionRl;

    @NonNull
    public final GridView systemGridView;

    @NonNull
    public final GridView tianGridView;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final GridView toolGridView;

    @NonNull
    public final RelativeLayout toolRl;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ActivityCoustomerServiceBinding(@NonNull com.lorrero.dascom.lib_base.utils.CustomRelativeLayout rootView,
            @NonNull TextView RMBCode, @NonNull TextView RMBNumber, @NonNull RelativeLayout chatRl,
            @NonNull com.lorrero.dascom.lib_base.utils.CustomRelativeLayout customRl,
            @NonNull TextView customerService, @NonNull TextView deleteExpression, @NonNull ImageView expression,
            @NonNull RelativeLayout expressionContent, @NonNull ExpressionDownloadBinding expressionDownload,
            @NonNull RelativeLayout expressionRl, @NonNull TextView goShopHome, @NonNull ImageView goodsLinkClose,
            @NonNull TextView goodsName, @NonNull ImageView goodsPic, @NonNull TextView gourdHoliday,
            @NonNull TextView gourdSystem, @NonNull TextView gourdTian, @NonNull GridView holidayGridView,
            @NonNull EditText inputChatText, @NonNull LinearLayout inputTextRl, @NonNull ImageView ivAiPause,
            @NonNull ImageView ivAiSend, @NonNull ImageView ivCustomerBack, @NonNull ImageView ivNewSession,
            @NonNull RelativeLayout rlCustomerTitle, @NonNull TextView sendExpression,
            @NonNull TextView sendGoods, @NonNull RelativeLayout sendGoodsRl, @NonNull ImageView sendPicture,
            @NonNull RecyclerView shopChatRecyclerView, @NonNull RelativeLayout shopChatRl,
            @NonNull SmartRefreshLayout srfRefresh, @NonNull RelativeLayout systemExpressionRl,
            @NonNull GridView systemGridView, @NonNull GridView tianGridView, @NonNull LinearLayout titleLl,
            @NonNull GridView toolGridView, @NonNull RelativeLayout toolRl, @NonNull TextView tvStatusBar) {
        // Plain reference assignment with no checks; bind has already made sure every argument is
        // non-null.
        this.rootView = rootView;
        this.RMBCode = RMBCode;
        this.RMBNumber = RMBNumber;
        this.chatRl = chatRl;
        this.customRl = customRl;
        this.customerService = customerService;
        this.deleteExpression = deleteExpression;
        this.expression = expression;
        this.expressionContent = expressionContent;
        this.expressionDownload = expressionDownload;
        this.expressionRl = expressionRl;
        this.goShopHome = goShopHome;
        this.goodsLinkClose = goodsLinkClose;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
        this.gourdHoliday = gourdHoliday;
        this.gourdSystem = gourdSystem;
        this.gourdTian = gourdTian;
        this.holidayGridView = holidayGridView;
        this.inputChatText = inputChatText;
        this.inputTextRl = inputTextRl;
        this.ivAiPause = ivAiPause;
        this.ivAiSend = ivAiSend;
        this.ivCustomerBack = ivCustomerBack;
        this.ivNewSession = ivNewSession;
        this.rlCustomerTitle = rlCustomerTitle;
        this.sendExpression = sendExpression;
        this.sendGoods = sendGoods;
        this.sendGoodsRl = sendGoodsRl;
        this.sendPicture = sendPicture;
        this.shopChatRecyclerView = shopChatRecyclerView;
        this.shopChatRl = shopChatRl;
        this.srfRefresh = srfRefresh;
        this.systemExpressionRl = systemExpressionRl;
        this.systemGridView = systemGridView;
        this.tianGridView = tianGridView;
        this.titleLl = titleLl;
        this.toolGridView = toolGridView;
        this.toolRl = toolRl;
        this.tvStatusBar = tvStatusBar;
    }

    /**
     * Narrows the ViewBinding return type to CustomRelativeLayout, so callers can use that class
     * without a cast.
     */
    @Override
    @NonNull
    public com.lorrero.dascom.lib_base.utils.CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root's layout_ attributes get no parent to resolve against, and the
     * root is not attached anywhere, so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityCoustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams for that
        // parent; attachToRoot stays false so inflate returns the layout root itself, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_coustomer_service, parent, false);
        // Attachment is done here instead, so this branch needs a non-null parent because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces here as bind's NullPointerException, after the root may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Works on any copy of this layout that is already inflated; each lookup that yields null
     * jumps out of the labelled block to the throw at its end, so the method either returns a
     * complete binding or throws.
     */
    @NonNull
    public static ActivityCoustomerServiceBinding bind(@NonNull View rootView) {
        // Declared outside the block and set before each lookup, so after a break it still holds
        // the id that failed.
        int id;
        // Labelled block used as the single failure exit: break missingId skips the return and
        // continues at the error code below the block.
        missingId: {
            id = R.id.RMB_code;
            // findChildViewById searches the descendants of rootView and returns null when the id
            // is absent; its generic result takes the declared type, so a view of another class
            // under this id fails with ClassCastException here rather than with the missing-id
            // error.
            TextView RMBCode = ViewBindings.findChildViewById(rootView, id);
            if (RMBCode == null) {
                break missingId;
            }

            id = R.id.RMB_number;
            TextView RMBNumber = ViewBindings.findChildViewById(rootView, id);
            if (RMBNumber == null) {
                break missingId;
            }

            id = R.id.chat_rl;
            RelativeLayout chatRl = ViewBindings.findChildViewById(rootView, id);
            if (chatRl == null) {
                break missingId;
            }

            // The root itself, so it is obtained by casting rather than by a child search and
            // needs no null check; a root of another class throws ClassCastException here, and
            // only once the first three lookups have passed.
            com.lorrero.dascom.lib_base.utils.CustomRelativeLayout customRl = (com.lorrero.dascom.lib_base.utils.CustomRelativeLayout) rootView;

            id = R.id.customer_service;
            TextView customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }

            id = R.id.delete_expression;
            TextView deleteExpression = ViewBindings.findChildViewById(rootView, id);
            if (deleteExpression == null) {
                break missingId;
            }

            id = R.id.expression;
            ImageView expression = ViewBindings.findChildViewById(rootView, id);
            if (expression == null) {
                break missingId;
            }

            id = R.id.expression_content;
            RelativeLayout expressionContent = ViewBindings.findChildViewById(rootView, id);
            if (expressionContent == null) {
                break missingId;
            }

            id = R.id.expression_download;
            // Looked up as a plain View because it is handed to ExpressionDownloadBinding.bind in
            // the next step.
            View expressionDownload = ViewBindings.findChildViewById(rootView, id);
            if (expressionDownload == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null; any
            // exception thrown inside it propagates from that call and does not go through this
            // method's missing-id path.
            ExpressionDownloadBinding binding_expressionDownload = ExpressionDownloadBinding.bind(expressionDownload);

            id = R.id.expression_rl;
            RelativeLayout expressionRl = ViewBindings.findChildViewById(rootView, id);
            if (expressionRl == null) {
                break missingId;
            }

            id = R.id.go_shop_home;
            TextView goShopHome = ViewBindings.findChildViewById(rootView, id);
            if (goShopHome == null) {
                break missingId;
            }

            id = R.id.goods_link_close;
            ImageView goodsLinkClose = ViewBindings.findChildViewById(rootView, id);
            if (goodsLinkClose == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_pic;
            ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
            if (goodsPic == null) {
                break missingId;
            }

            id = R.id.gourd_holiday;
            TextView gourdHoliday = ViewBindings.findChildViewById(rootView, id);
            if (gourdHoliday == null) {
                break missingId;
            }

            id = R.id.gourd_system;
            TextView gourdSystem = ViewBindings.findChildViewById(rootView, id);
            if (gourdSystem == null) {
                break missingId;
            }

            id = R.id.gourd_tian;
            TextView gourdTian = ViewBindings.findChildViewById(rootView, id);
            if (gourdTian == null) {
                break missingId;
            }

            id = R.id.holiday_grid_view;
            GridView holidayGridView = ViewBindings.findChildViewById(rootView, id);
            if (holidayGridView == null) {
                break missingId;
            }

            id = R.id.input_chat_text;
            EditText inputChatText = ViewBindings.findChildViewById(rootView, id);
            if (inputChatText == null) {
                break missingId;
            }

            id = R.id.input_text_rl;
            LinearLayout inputTextRl = ViewBindings.findChildViewById(rootView, id);
            if (inputTextRl == null) {
                break missingId;
            }

            id = R.id.iv_ai_pause;
            ImageView ivAiPause = ViewBindings.findChildViewById(rootView, id);
            if (ivAiPause == null) {
                break missingId;
            }

            id = R.id.iv_ai_send;
            ImageView ivAiSend = ViewBindings.findChildViewById(rootView, id);
            if (ivAiSend == null) {
                break missingId;
            }

            id = R.id.iv_customer_back;
            ImageView ivCustomerBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerBack == null) {
                break missingId;
            }

            id = R.id.iv_new_session;
            ImageView ivNewSession = ViewBindings.findChildViewById(rootView, id);
            if (ivNewSession == null) {
                break missingId;
            }

            id = R.id.rl_customer_title;
            RelativeLayout rlCustomerTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomerTitle == null) {
                break missingId;
            }

            id = R.id.send_expression;
            TextView sendExpression = ViewBindings.findChildViewById(rootView, id);
            if (sendExpression == null) {
                break missingId;
            }

            id = R.id.send_goods;
            TextView sendGoods = ViewBindings.findChildViewById(rootView, id);
            if (sendGoods == null) {
                break missingId;
            }

            id = R.id.send_goods_rl;
            RelativeLayout sendGoodsRl = ViewBindings.findChildViewById(rootView, id);
            if (sendGoodsRl == null) {
                break missingId;
            }

            id = R.id.send_picture;
            ImageView sendPicture = ViewBindings.findChildViewById(rootView, id);
            if (sendPicture == null) {
                break missingId;
            }

            id = R.id.shop_chat_recyclerView;
            RecyclerView shopChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shopChatRecyclerView == null) {
                break missingId;
            }

            id = R.id.shop_chat_rl;
            RelativeLayout shopChatRl = ViewBindings.findChildViewById(rootView, id);
            if (shopChatRl == null) {
                break missingId;
            }

            id = R.id.srf_refresh;
            SmartRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srfRefresh == null) {
                break missingId;
            }

            id = R.id.system_expression_rl;
            RelativeLayout systemExpressionRl = ViewBindings.findChildViewById(rootView, id);
            if (systemExpressionRl == null) {
                break missingId;
            }

            id = R.id.system_grid_view;
            GridView systemGridView = ViewBindings.findChildViewById(rootView, id);
            if (systemGridView == null) {
                break missingId;
            }

            id = R.id.tian_grid_view;
            GridView tianGridView = ViewBindings.findChildViewById(rootView, id);
            if (tianGridView == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.tool_grid_View;
            GridView toolGridView = ViewBindings.findChildViewById(rootView, id);
            if (toolGridView == null) {
                break missingId;
            }

            id = R.id.tool_rl;
            RelativeLayout toolRl = ViewBindings.findChildViewById(rootView, id);
            if (toolRl == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; rootView is cast a second time for the root
            // field, giving the same object already held in customRl. Arguments must keep the
            // constructor's parameter order, because many neighbours share a type (for example the
            // TextViews RMBCode and RMBNumber), and swapping them would still compile.
            return new ActivityCoustomerServiceBinding((CustomRelativeLayout) rootView, RMBCode, RMBNumber, chatRl,
                    customRl, customerService, deleteExpression, expression, expressionContent, binding_expressionDownload, expressionRl,
                    goShopHome, goodsLinkClose, goodsName, goodsPic, gourdHoliday, gourdSystem, gourdTian,
                    holidayGridView, inputChatText, inputTextRl, ivAiPause, ivAiSend, ivCustomerBack,
                    ivNewSession, rlCustomerTitle, sendExpression, sendGoods, sendGoodsRl, sendPicture,
                    shopChatRecyclerView, shopChatRl, srfRefresh, systemExpressionRl, systemGridView, tianGridView,
                    titleLl, toolGridView, toolRl, tvStatusBar);
        }
        // Runs only after a break, so id is the first id in lookup order that failed: if both
        // goods_pic and tv_status_bar are absent, id holds R.id.goods_pic and getResourceName
        // gives a name ending in id/goods_pic.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning a partly filled binding,
        // so callers never see null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
