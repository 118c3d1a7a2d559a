/*
 * Models the confirmation data as a tree of nested beans: an address, a coin count, an info text
 * pair, lists of packages and of souvenirs with their goods and a maxl and minl entry per goods,
 * and a target with its own entry list. Nearly all values are Strings, including prices and flags
 * such as isfree or iscoins, so callers compare and parse them as text. A few setters let code
 * change the address id, a package or souvenir status, a goods count, its maxl and minl entries
 * and their dlval, and a target entry status after the tree is filled; everything else is
 * read-only through the public API.
 */
package com.lorrero.dascom.lib_http.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Data of the answer to Api.PersonSignInfoConfirm.
 */
public class PersonalInfoConfirmResponse {
    /**
     * Stays null unless filled, so getAddress may return null and code must check it before
     * reaching setAddressId.
     */
    private AddressBean address;
    /**
     * Boxed Integer rather than int: it stays null when no value is filled in, and unboxing it
     * into an int then throws NullPointerException.
     */
    private Integer coinnum;
    private InfoBean info;
    /**
     * The data key is package, a reserved word in Java, so the field is named packageX and this
     * Gson annotation maps the key onto it; the field can be renamed freely but the annotation
     * value must match the key.
     */
    @SerializedName("package")
    private List<PackageBean> packageX;
    /**
     * Souvenir entries use their own SouvenirBean type, whose nested goods classes are separate
     * from PackageBean's even though their fields match, so a PackageBean.PgoodsBean can't be put
     * in this list.
     */
    private List<SouvenirBean> souvenir;
    private TargetBean target;

    public AddressBean getAddress() {
        return address;
    }

    public Integer getCoinnum() {
        return coinnum;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made to it are seen by every later
     * caller.
     */
    public List<PackageBean> getPackageX() {
        return packageX;
    }

    public List<SouvenirBean> getSouvenir() {
        return souvenir;
    }

    public TargetBean getTarget() {
        return target;
    }

    /**
     * Address block of five Strings; only addressId has a setter, so name, phone, prefix and
     * detail stay as filled.
     */
    public static class AddressBean {
        private String addrdetail;
        private String addressId;
        private String addrphone;
        private String addrprefix;
        private String addruname;

        public String getAddrdetail() {
            return addrdetail;
        }

        public String getAddressId() {
            return addressId;
        }

        /**
         * Replaces only the id and leaves the other four address fields unchanged.
         */
        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddrphone() {
            return addrphone;
        }

        public String getAddrprefix() {
            return addrprefix;
        }

        public String getAddruname() {
            return addruname;
        }
    }

    public static class InfoBean {
        private String content;
        private String tip;

        public String getContent() {
            return content;
        }

        public String getTip() {
            return tip;
        }
    }

    /**
     * One package; the flags isAllVirtual, iscoins and isfree and the prices coinprice and price
     * are all Strings, so tests on them are text comparisons and they are null when not filled.
     */
    public static class PackageBean {
        private String coinprice;
        private String isAllVirtual;
        private String iscoins;
        private String isfree;
        /**
         * Goods of this package, typed by PackageBean's own nested PgoodsBean rather than
         * SouvenirBean's.
         */
        private List<PgoodsBean> pgoods;
        private String pid;
        private String pimg;
        private String pname;
        private String price;
        private String status;

        public String getCoinprice() {
            return coinprice;
        }

        public String getIsAllVirtual() {
            return isAllVirtual;
        }

        public String getIscoins() {
            return iscoins;
        }

        public String getIsfree() {
            return isfree;
        }

        public List<PgoodsBean> getPgoods() {
            return pgoods;
        }

        public String getPid() {
            return pid;
        }

        public String getPimg() {
            return pimg;
        }

        public String getPname() {
            return pname;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only package field with a setter, so it is the one package value code can
         * change in place.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public static class PgoodsBean {
            private List<String> detailimg;
            /**
             * Primitive int, so a count that is never filled reads 0, not null.
             */
            private int gnum;
            private String goodsid;
            private String goodsimg;
            private String goodsname;
            private String isonly;
            private MaxlBean maxl;
            private MinlBean minl;

            public List<String> getDetailimg() {
                return detailimg;
            }

            public int getGnum() {
                return gnum;
            }

            /**
             * Stores the count as given; there is no range check, so zero or negative values are
             * kept.
             */
            public void setGnum(int gnum) {
                this.gnum = gnum;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getGoodsimg() {
                return goodsimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getIsonly() {
                return isonly;
            }

            public MaxlBean getMaxl() {
                return maxl;
            }

            /**
             * Replaces the whole maxl object; null is accepted and later makes getMaxl return
             * null.
             */
            public void setMaxl(MaxlBean maxl) {
                this.maxl = maxl;
            }

            public MinlBean getMinl() {
                return minl;
            }

            public void setMinl(MinlBean minl) {
                this.minl = minl;
            }

            /**
             * Entry of three Strings, dlname, dlval and sid; only dlval can be changed after the
             * entry is filled.
             */
            public static class MaxlBean {
                private String dlname;
                private String dlval;
                private String sid;

                public String getDlname() {
                    return dlname;
                }

                public String getDlval() {
                    return dlval;
                }

                public void setDlval(String dlval) {
                    this.dlval = dlval;
                }

                public String getSid() {
                    return sid;
                }
            }

            /**
             * Same three fields as MaxlBean but a separate type, so a MaxlBean can't be passed to
             * setMinl or the other way round.
             */
            public static class MinlBean {
                private String dlname;
                private String dlval;
                private String sid;

                public String getDlname() {
                    return dlname;
                }

                public String getDlval() {
                    return dlval;
                }

                public void setDlval(String dlval) {
                    this.dlval = dlval;
                }

                public String getSid() {
                    return sid;
                }
            }
        }
    }

    /**
     * Same shape as PackageBean minus coinprice and iscoins, so code shared between packages and
     * souvenirs can't read those two fields from a souvenir.
     */
    public static class SouvenirBean {
        private String isAllVirtual;
        private String isfree;
        private List<PgoodsBean> pgoods;
        private String pid;
        private String pimg;
        private String pname;
        private String price;
        private String status;

        public String getIsAllVirtual() {
            return isAllVirtual;
        }

        public String getIsfree() {
            return isfree;
        }

        public List<PgoodsBean> getPgoods() {
            return pgoods;
        }

        public String getPid() {
            return pid;
        }

        public String getPimg() {
            return pimg;
        }

        public String getPname() {
            return pname;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Field-for-field copy of PackageBean.PgoodsBean as its own type; a change made to one of
         * the two nested class trees has to be made in both to keep them alike.
         */
        public static class PgoodsBean {
            private List<String> detailimg;
            private int gnum;
            private String goodsid;
            private String goodsimg;
            private String goodsname;
            private String isonly;
            private MaxlBean maxl;
            private MinlBean minl;

            public List<String> getDetailimg() {
                return detailimg;
            }

            public int getGnum() {
                return gnum;
            }

            public void setGnum(int gnum) {
                this.gnum = gnum;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getGoodsimg() {
                return goodsimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getIsonly() {
                return isonly;
            }

            public MaxlBean getMaxl() {
                return maxl;
            }

            public void setMaxl(MaxlBean maxl) {
                this.maxl = maxl;
            }

            public MinlBean getMinl() {
                return minl;
            }

            public void setMinl(MinlBean minl) {
                this.minl = minl;
            }

            public static class MaxlBean {
                private String dlname;
                private String dlval;
                private String sid;

                public String getDlname() {
                    return dlname;
                }

                public String getDlval() {
                    return dlval;
                }

                public void setDlval(String dlval) {
                    this.dlval = dlval;
                }

                public String getSid() {
                    return sid;
                }
            }

            public static class MinlBean {
                private String dlname;
                private String dlval;
                private String sid;

                public String getDlname() {
                    return dlname;
                }

                public String getDlval() {
                    return dlval;
                }

                public void setDlval(String dlval) {
                    this.dlval = dlval;
                }

                public String getSid() {
                    return sid;
                }
            }
        }
    }

    /**
     * A note plus a list of DatasBean entries, each with tid, tname and a status.
     */
    public static class TargetBean {
        private List<DatasBean> datas;
        private String note;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public String getNote() {
            return note;
        }

        public static class DatasBean {
            private String status;
            private String tid;
            private String tname;

            public String getStatus() {
                return status;
            }

            /**
             * status is the only settable field of an entry; tid and tname stay as filled.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getTid() {
                return tid;
            }

            public String getTname() {
                return tname;
            }
        }
    }
}
