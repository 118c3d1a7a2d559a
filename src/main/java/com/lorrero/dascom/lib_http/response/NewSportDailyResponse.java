/*
 * Models a daily sport result as a tree of plain mutable objects. The top level holds left, right,
 * recipeUpdate and isNewStep, plus a list of ListBean day entries and a list of ReconBean items.
 * Each ListBean groups a walkDate and step counts with walk, ZmDetailBean and recipe detail
 * objects, which hold further label and task lists. No method computes, checks or copies anything:
 * each getter returns the field exactly as its setter last stored it, so every boxed or object
 * field is null until set. Only the top-level class overrides toString.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class NewSportDailyResponse {
    /**
     * left and right are boxed, so unboxing a null one into an int throws NullPointerException;
     * check for null first.
     */
    private Integer left;
    private Integer right;
    /**
     * recipeUpdate is kept as text, not as a number or flag, so callers compare it as a String and
     * must allow null.
     */
    private String recipeUpdate;
    /**
     * isNewStep is an Integer rather than a Boolean, and no values are defined for it here, so
     * null, 0 and any other number are all possible.
     */
    private Integer isNewStep;
    /**
     * getList and getRecon hand back the stored list itself, so adding or removing through the
     * returned reference changes this object; both are null until their setters run.
     */
    private List<ListBean> list;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ReconBean> getRecon() {
        return recon;
    }

    public void setRecon(List<ReconBean> recon) {
        this.recon = recon;
    }

    public String getRecipeUpdate() {
        return recipeUpdate;
    }

    public void setRecipeUpdate(String recipeUpdate) {
        this.recipeUpdate = recipeUpdate;
    }

    public Integer getIsNewStep() {
        return isNewStep;
    }

    public void setIsNewStep(Integer isNewStep) {
        this.isNewStep = isNewStep;
    }

    /**
     * Lists print through List.toString, which calls each element's toString. ListBean and
     * ReconBean do not override it, so their elements appear as class name and hash code rather
     * than their fields.
     */
    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with list and recon before
        // recipeUpdate, which alone is quoted. For left 1, right 2, null lists, recipeUpdate "a"
        // and isNewStep 0 the result is NewSportDailyResponse{left=1, right=2, list=null,
        // recon=null, recipeUpdate='a', isNewStep=0}. A null recipeUpdate prints as 'null', the
        // same as the text null.
        return "NewSportDailyResponse{" +
                "left=" + left +
                ", right=" + right +
                ", list=" + list +
                ", recon=" + recon +
                ", recipeUpdate='" + recipeUpdate + '\'' +
                ", isNewStep=" + isNewStep +
                '}';
    }

    /**
     * One entry of the top-level list. Its three detail objects are set and read independently, so
     * any of them may be null while the others are present.
     */
    public static class ListBean {
        private Integer walkDate;
        private Integer targetSteps;
        /**
         * Nothing ties stepNumber to targetSteps. A caller working out progress such as 6000 of
         * 8000 must rule out a null or zero targetSteps and divide in floating point, since 6000 /
         * 8000 in int arithmetic is 0 instead of 0.75.
         */
        private Integer stepNumber;
        private WalkDetailBean walkDetail;
        private ZmDetailBean zmDetail;
        private RecipeDetailBean recipeDetail;

        public Integer getWalkDate() {
            return walkDate;
        }

        public void setWalkDate(Integer walkDate) {
            this.walkDate = walkDate;
        }

        public Integer getTargetSteps() {
            return targetSteps;
        }

        public void setTargetSteps(Integer targetSteps) {
            this.targetSteps = targetSteps;
        }

        public Integer getStepNumber() {
            return stepNumber;
        }

        public void setStepNumber(Integer stepNumber) {
            this.stepNumber = stepNumber;
        }

        public WalkDetailBean getWalkDetail() {
            return walkDetail;
        }

        public void setWalkDetail(WalkDetailBean walkDetail) {
            this.walkDetail = walkDetail;
        }

        public ZmDetailBean getZmDetail() {
            return zmDetail;
        }

        public void setZmDetail(ZmDetailBean zmDetail) {
            this.zmDetail = zmDetail;
        }

        public RecipeDetailBean getRecipeDetail() {
            return recipeDetail;
        }

        public void setRecipeDetail(RecipeDetailBean recipeDetail) {
            this.recipeDetail = recipeDetail;
        }

        /**
         * kcal, stepDistance and their Quite counterparts are Strings, so arithmetic on them needs
         * parsing that fails on null or non-numeric text. Each pair is stored separately and
         * nothing keeps the two in step.
         */
        public static class WalkDetailBean {
            private String kcal;
            private String stepDistance;
            private String kcalQuite;
            private String stepDistanceQuite;
            private Integer deviceFlag;
            /**
             * stepsLabel keeps label pairs in whatever order they were set; nothing sorts them or
             * rejects duplicate labelValue entries.
             */
            private List<StepsLabelBean> stepsLabel;

            public List<StepsLabelBean> getStepsLabel() {
                return stepsLabel;
            }

            public void setStepsLabel(List<StepsLabelBean> stepsLabel) {
                this.stepsLabel = stepsLabel;
            }

            public String getKcal() {
                return kcal;
            }

            public void setKcal(String kcal) {
                this.kcal = kcal;
            }

            public String getStepDistance() {
                return stepDistance;
            }

            public void setStepDistance(String stepDistance) {
                this.stepDistance = stepDistance;
            }

            public String getKcalQuite() {
                return kcalQuite;
            }

            public void setKcalQuite(String kcalQuite) {
                this.kcalQuite = kcalQuite;
            }

            public String getStepDistanceQuite() {
                return stepDistanceQuite;
            }

            public void setStepDistanceQuite(String stepDistanceQuite) {
                this.stepDistanceQuite = stepDistanceQuite;
            }

            public Integer getDeviceFlag() {
                return deviceFlag;
            }

            public void setDeviceFlag(Integer deviceFlag) {
                this.deviceFlag = deviceFlag;
            }

            public static class StepsLabelBean {
                private Integer labelValue;
                private String labelText;

                public Integer getLabelValue() {
                    return labelValue;
                }

                public void setLabelValue(Integer labelValue) {
                    this.labelValue = labelValue;
                }

                public String getLabelText() {
                    return labelText;
                }

                public void setLabelText(String labelText) {
                    this.labelText = labelText;
                }
            }
        }

        /**
         * Keeps two parallel groups of rule text, step count and status, one with the zz prefix
         * and one with mm. They share no field, so setting one group never changes the other.
         */
        public static class ZmDetailBean {
            private String zzRule;
            private Integer zzSteps;
            private Integer zzStatus;
            private String mmRule;
            private Integer mmSteps;
            private Integer mmStatus;

            public String getZzRule() {
                return zzRule;
            }

            public void setZzRule(String zzRule) {
                this.zzRule = zzRule;
            }

            public Integer getZzSteps() {
                return zzSteps;
            }

            public void setZzSteps(Integer zzSteps) {
                this.zzSteps = zzSteps;
            }

            public Integer getZzStatus() {
                return zzStatus;
            }

            public void setZzStatus(Integer zzStatus) {
                this.zzStatus = zzStatus;
            }

            public String getMmRule() {
                return mmRule;
            }

            public void setMmRule(String mmRule) {
                this.mmRule = mmRule;
            }

            public Integer getMmSteps() {
                return mmSteps;
            }

            public void setMmSteps(Integer mmSteps) {
                this.mmSteps = mmSteps;
            }

            public Integer getMmStatus() {
                return mmStatus;
            }

            public void setMmStatus(Integer mmStatus) {
                this.mmStatus = mmStatus;
            }
        }

        /**
         * startTime and endTime are stored as Strings with no parsing and no check that the start
         * comes first.
         */
        public static class RecipeDetailBean {
            private Integer recipeId;
            private String startTime;
            private String endTime;
            private List<TaskListBean> taskList;

            public List<TaskListBean> getTaskList() {
                return taskList;
            }

            public void setTaskList(List<TaskListBean> taskList) {
                this.taskList = taskList;
            }

            public Integer getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(Integer recipeId) {
                this.recipeId = recipeId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * One task slot: time is numeric while beginTime and endTime are text. minSteps and
             * maxSteps are set independently, so nothing guarantees minSteps is at most maxSteps.
             * Its endTime is a separate field from RecipeDetailBean's endTime despite the shared
             * name.
             */
            public static class TaskListBean {
                private Integer time;
                private String beginTime;
                private String endTime;
                private Integer maxSteps;
                private Integer minSteps;
                private Integer status;

                public Integer getTime() {
                    return time;
                }

                public void setTime(Integer time) {
                    this.time = time;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public Integer getMaxSteps() {
                    return maxSteps;
                }

                public void setMaxSteps(Integer maxSteps) {
                    this.maxSteps = maxSteps;
                }

                public Integer getMinSteps() {
                    return minSteps;
                }

                public void setMinSteps(Integer minSteps) {
                    this.minSteps = minSteps;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }
            }
        }
    }

    /**
     * Has the same three fields as NewSportMonthlyResponse.ReconBean but is a distinct type. A
     * list of one cannot be passed to the other class's setRecon without copying each item across.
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
