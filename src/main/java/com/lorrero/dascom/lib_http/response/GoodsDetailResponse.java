/*
 * Describes one product page in three parts: GoodsBean with price, specs, offers and variants,
 * GoodsDetailBean with the body text, and a list of GoodsEvaluateBean reviews. Variants form two
 * levels, TlistBean rows each holding ChildListBean rows, and each level has its own id, image,
 * number and price. Prices are kept as text and nothing here computes with them. The primitives
 * (fendtime, goodsNum, RedutionBean.type, both number fields and evaluateStar) read as 0 when
 * never set, while every other field reads null.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getGoodsDetailListData.
 */
public class GoodsDetailResponse {
    private GoodsBean goods;
    private GoodsDetailBean goodsDetail;
    /**
     * Null until set, and getGoodsEvaluate returns the stored list itself, so callers must check
     * before iterating and their edits change this bean.
     */
    private List<GoodsEvaluateBean> goodsEvaluate;

    public GoodsBean getGoods() {
        return goods;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public List<GoodsEvaluateBean> getGoodsEvaluate() {
        return goodsEvaluate;
    }

    public static class GoodsBean {
        private String cartNumber;
        /**
         * A long, so it holds values beyond int's 2,147,483,647 limit; it reads 0 when never set,
         * which callers cannot tell from a 0 actually sent.
         */
        private long fendtime;
        private List<FormBean> form;
        private GiftBean gift;
        private String goodsHealthy;
        private String goodsName;
        /**
         * goodsPrice and originalprice are separate strings; any gap shown between them needs both
         * parsed, e.g. "59.00" and "79.00" give 20.00 only after conversion.
         */
        private String goodsPrice;
        private String gsubtype;
        private String gtype;
        private String imageUrl;
        private String originalprice;
        private String packing;
        private String receiveCoupon;
        /**
         * reduce is a list of ReduceBean entries, each wrapping one string, while redution below
         * is a single object; the two are set independently and nothing ties them together.
         */
        private List<ReduceBean> reduce;
        private RedutionBean redution;
        private String specBrand;
        private String specgoodsName;
        private String specLand;
        private String specType;
        private String storageId;
        /**
         * Variant tree: each TlistBean is one color row whose childList holds its size rows.
         */
        private List<TlistBean> tlist;
        private String volume;

        public String getCartNumber() {
            return cartNumber;
        }

        public long getFendtime() {
            return fendtime;
        }

        public List<FormBean> getForm() {
            return form;
        }

        public GiftBean getGift() {
            return gift;
        }

        public String getGoodsHealthy() {
            return goodsHealthy;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGsubtype() {
            return gsubtype;
        }

        public String getGtype() {
            return gtype;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public String getPacking() {
            return packing;
        }

        public String getReceiveCoupon() {
            return receiveCoupon;
        }

        public List<ReduceBean> getReduce() {
            return reduce;
        }

        public RedutionBean getRedution() {
            return redution;
        }

        public String getSpecBrand() {
            return specBrand;
        }

        public String getSpecgoodsName() {
            return specgoodsName;
        }

        public String getSpecLand() {
            return specLand;
        }

        public String getSpecType() {
            return specType;
        }

        public String getStorageId() {
            return storageId;
        }

        public List<TlistBean> getTlist() {
            return tlist;
        }

        public String getVolume() {
            return volume;
        }

        public static class FormBean {
            private String formContent;
            private String formPhoto;

            public String getFormContent() {
                return formContent;
            }

            public String getFormPhoto() {
                return formPhoto;
            }
        }

        public static class GiftBean {
            private List<String> explain;
            private String formPhoto;
            private String reqcard;
            private String reqtime;

            public List<String> getExplain() {
                return explain;
            }

            public String getFormPhoto() {
                return formPhoto;
            }

            public String getReqcard() {
                return reqcard;
            }

            public String getReqtime() {
                return reqtime;
            }
        }

        public static class GoodsTypesBean {
            private int goodsNum;
            private String goodsType;

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsType() {
                return goodsType;
            }
        }

        public static class ReduceBean {
            private String reduceString;

            public String getReduceString() {
                return reduceString;
            }
        }

        public static class RedutionBean {
            /**
             * int, so when a RedutionBean is present but type was never set it reads 0, the same
             * as a type of 0; the whole object is null when absent.
             */
            private int type;
            private String yhprice;

            public int getType() {
                return type;
            }

            public String getYhprice() {
                return yhprice;
            }
        }

        public static class TlistBean {
            private List<ChildListBean> childList;
            private String color;
            private String id;
            private String image;
            /**
             * number belongs to the color row; each ChildListBean keeps its own number, and
             * nothing here sums children into the parent.
             */
            private int number;
            private String price;

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public String getColor() {
                return color;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            /**
             * One size row under a color, with its own id, image, number and price held apart from
             * the parent row's values.
             */
            public static class ChildListBean {
                private String id;
                private String image;
                private int number;
                private String price;
                private String size;

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public int getNumber() {
                    return number;
                }

                public String getPrice() {
                    return price;
                }

                public String getSize() {
                    return size;
                }
            }
        }
    }

    public static class GoodsDetailBean {
        private String goodsContent;

        public String getGoodsContent() {
            return goodsContent;
        }
    }

    public static class GoodsEvaluateBean {
        private String businessreply;
        private String evaluateContent;
        private String evaluateGoodsName;
        private String evaluateName;
        private String evaluateNumer;
        private String evaluatePhoto;
        /**
         * float, so fractional ratings such as 4.5 fit; it reads 0.0 when never set.
         */
        private float evaluateStar;
        private String photo;
        /**
         * Text, unlike evaluateStar, so comparing or ranking reviews by it needs parsing first.
         */
        private String praiseNumber;

        public String getBusinessreply() {
            return businessreply;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public String getEvaluateGoodsName() {
            return evaluateGoodsName;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public String getEvaluateNumer() {
            return evaluateNumer;
        }

        public String getEvaluatePhoto() {
            return evaluatePhoto;
        }

        public float getEvaluateStar() {
            return evaluateStar;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPraiseNumber() {
            return praiseNumber;
        }
    }
}
