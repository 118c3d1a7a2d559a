package com.lorrero.dascom.lib_base.base;

/**
 * Where an advert, banner or check-in leads (Utils.advJump): the page url, the competition (aid)
 * or goods id, what kind of sign-up it is (signType), the operation and page it came from and the
 * name of the start-up advert.
 */
public class AdJumpParam {
    public String url;
    public String aid;
    public String goodsId;
    public String signType;
    public String operateid;
    public String pageId;
    public String startJumpName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStartJumpName() {
        return startJumpName;
    }

    public void setStartJumpName(String startJumpName) {
        this.startJumpName = startJumpName;
    }
}
