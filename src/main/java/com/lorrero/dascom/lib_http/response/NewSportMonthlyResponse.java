/*
 * Models a monthly sport summary as plain mutable objects: the top level holds left, right and
 * monthDay plus four section objects and a ReconBean list. WalkMontBean, ZmMonthBean and
 * RecipeMonthBean each pair a reachDays count with their own per-day ListBean list keyed by
 * walkDate, while WalkInfoStatBean carries flat totals. Every getter returns the field as its
 * setter stored it, with no computation, checks or copies. No class here overrides toString, so
 * printing any of them gives only the class name and hash code.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class NewSportMonthlyResponse {
    private Integer left;
    private Integer right;
    /**
     * monthDay is a boxed Integer like the other top-level numbers, so it is null until set and
     * must be null-checked before unboxing.
     */
    private Integer monthDay;
    private WalkMontBean walkMont;
    private ZmMonthBean zmMonth;
    private RecipeMonthBean recipeMonth;
    private WalkInfoStatBean walkInfoStat;
    private List<ReconBean> recon;

    public Integer getLeft() {
        return left;
    }

    public void setLeft(Integer left) {
        this.left = left;
    }

    public Integer getRight() {
        return right;
    }

    public void setRight(Integer right) {
        this.right = right;
    }

    public Integer getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(Integer monthDay) {
        this.monthDay = monthDay;
    }

    public WalkMontBean getWalkMont() {
        return walkMont;
    }

    public void setWalkMont(WalkMontBean walkMont) {
        this.walkMont = walkMont;
    }

    public ZmMonthBean getZmMonth() {
        return zmMonth;
    }

    public void setZmMonth(ZmMonthBean zmMonth) {
        this.zmMonth = zmMonth;
    }

    public RecipeMonthBean getRecipeMonth() {
        return recipeMonth;
    }

    public void setRecipeMonth(RecipeMonthBean recipeMonth) {
        this.recipeMonth = recipeMonth;
    }

    public WalkInfoStatBean getWalkInfoStat() {
        return walkInfoStat;
    }

    public void setWalkInfoStat(WalkInfoStatBean walkInfoStat) {
        this.walkInfoStat = walkInfoStat;
    }

    public List<ReconBean> getRecon() {
        return recon;
    }

    public void setRecon(List<ReconBean> recon) {
        this.recon = recon;
    }

    /**
     * avgSteps, targetSteps and reachDays are stored values, not worked out from list. With two
     * entries of 5000 and 7000 steps, avgSteps stays whatever was set rather than becoming 6000,
     * so the totals and the list can disagree.
     */
    public static class WalkMontBean {
        private Integer avgSteps;
        private Integer targetSteps;
        private Integer reachDays;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Integer getAvgSteps() {
            return avgSteps;
        }

        public void setAvgSteps(Integer avgSteps) {
            this.avgSteps = avgSteps;
        }

        public Integer getTargetSteps() {
            return targetSteps;
        }

        public void setTargetSteps(Integer targetSteps) {
            this.targetSteps = targetSteps;
        }

        public Integer getReachDays() {
            return reachDays;
        }

        public void setReachDays(Integer reachDays) {
            this.reachDays = reachDays;
        }

        /**
         * A different type from the ListBean classes in the other sections despite the shared
         * simple name. Code using more than one must name them through their outer class, such as
         * WalkMontBean.ListBean.
         */
        public static class ListBean {
            private Integer walkDate;
            private Integer stepNumber;

            public Integer getWalkDate() {
                return walkDate;
            }

            public void setWalkDate(Integer walkDate) {
                this.walkDate = walkDate;
            }

            public Integer getStepNumber() {
                return stepNumber;
            }

            public void setStepNumber(Integer stepNumber) {
                this.stepNumber = stepNumber;
            }
        }
    }

    public static class ZmMonthBean {
        private Integer reachDays;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Integer getReachDays() {
            return reachDays;
        }

        public void setReachDays(Integer reachDays) {
            this.reachDays = reachDays;
        }

        /**
         * Per-day entry holding only the zzStatus and mmStatus codes, without step counts.
         */
        public static class ListBean {
            private Integer walkDate;
            private Integer zzStatus;
            private Integer mmStatus;

            public Integer getWalkDate() {
                return walkDate;
            }

            public void setWalkDate(Integer walkDate) {
                this.walkDate = walkDate;
            }

            public Integer getZzStatus() {
                return zzStatus;
            }

            public void setZzStatus(Integer zzStatus) {
                this.zzStatus = zzStatus;
            }

            public Integer getMmStatus() {
                return mmStatus;
            }

            public void setMmStatus(Integer mmStatus) {
                this.mmStatus = mmStatus;
            }
        }
    }

    public static class RecipeMonthBean {
        private Integer reachDays;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Integer getReachDays() {
            return reachDays;
        }

        public void setReachDays(Integer reachDays) {
            this.reachDays = reachDays;
        }

        /**
         * count and total are independent, and nothing keeps count at or below total. A ratio such
         * as 3 of 4 must be computed in floating point and guarded against a null or zero total,
         * since 3 / 4 in int arithmetic is 0.
         */
        public static class ListBean {
            private Integer walkDate;
            private Integer count;
            private Integer total;

            public Integer getWalkDate() {
                return walkDate;
            }

            public void setWalkDate(Integer walkDate) {
                this.walkDate = walkDate;
            }

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public Integer getTotal() {
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }
        }
    }

    /**
     * Each field ending in 7 sits beside an unsuffixed field of the same kind. Nothing links the
     * two sets or derives either from the section lists.
     */
    public static class WalkInfoStatBean {
        private Integer wbDays;
        private Integer wbDaysCont;
        /**
         * wbRate and wbRate7 are Strings, so a caller needing a number must parse them and handle
         * null or unparsable text.
         */
        private String wbRate;
        /**
         * stepNumber is a Long, unlike the Integer stepNumber in the per-day entries, so it can
         * hold totals past Integer.MAX_VALUE (2147483647). Narrowing it with intValue silently
         * wraps larger values.
         */
        private Long stepNumber;
        private Integer avgSteps;
        private Integer wbDays7;
        private Integer avgSteps7;
        private String wbRate7;

        public Integer getWbDays() {
            return wbDays;
        }

        public void setWbDays(Integer wbDays) {
            this.wbDays = wbDays;
        }

        public Integer getWbDaysCont() {
            return wbDaysCont;
        }

        public void setWbDaysCont(Integer wbDaysCont) {
            this.wbDaysCont = wbDaysCont;
        }

        public String getWbRate() {
            return wbRate;
        }

        public void setWbRate(String wbRate) {
            this.wbRate = wbRate;
        }

        public Long getStepNumber() {
            return stepNumber;
        }

        public void setStepNumber(Long stepNumber) {
            this.stepNumber = stepNumber;
        }

        public Integer getAvgSteps() {
            return avgSteps;
        }

        public void setAvgSteps(Integer avgSteps) {
            this.avgSteps = avgSteps;
        }

        public Integer getWbDays7() {
            return wbDays7;
        }

        public void setWbDays7(Integer wbDays7) {
            this.wbDays7 = wbDays7;
        }

        public Integer getAvgSteps7() {
            return avgSteps7;
        }

        public void setAvgSteps7(Integer avgSteps7) {
            this.avgSteps7 = avgSteps7;
        }

        public String getWbRate7() {
            return wbRate7;
        }

        public void setWbRate7(String wbRate7) {
            this.wbRate7 = wbRate7;
        }
    }

    /**
     * Identical in shape to NewSportDailyResponse.ReconBean yet a separate class, so items cannot
     * be moved between the two responses without copying each field.
     */
    public static class ReconBean {
        private String img;
        private Integer type;
        private Integer arg;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getArg() {
            return arg;
        }

        public void setArg(Integer arg) {
            this.arg = arg;
        }
    }
}
