/*
 * Describes the assistant home answer as a tree: the top level holds a HomeBean and a vip text,
 * and HomeBean holds an enabled flag, titled categories of items and a main block of items. Both
 * item classes carry the same ten fields but are separate nested types, so code written for one
 * cannot take the other without conversion. None of these classes has setters, so only reflection
 * can fill the private fields.
 */
package com.lorrero.dascom.lib_http.response.ai_health;

import java.util.List;

/**
 * Data of the answer to Api.aiHealthAssistantHome.
 */
public class AiHealthTalkResponse {
    private HomeBean home;
    /**
     * Kept as text, not a boolean, so callers must interpret the string themselves.
     */
    private String vip;

    public HomeBean getHome() {
        return home;
    }

    public String getVip() {
        return vip;
    }

    public static class HomeBean {
        /**
         * Null until assigned; getCategories returns this same list, so sorting or editing it
         * changes what later callers see.
         */
        private List<CategoriesBean> categories;
        /**
         * Primitive, so when never assigned it reads false rather than null.
         */
        private boolean enabled;
        private MainBean main;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public MainBean getMain() {
            return main;
        }

        public static class CategoriesBean {
            private List<ItemsBean> items;
            private String title;

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Item shown inside a category; its fields match MainBean.ItemsBean one for one, yet
             * the two types are unrelated, so a field added to one must also be added to the other
             * to keep them alike.
             */
            public static class ItemsBean {
                private String buttonText;
                private Integer id;
                private String imageUrl;
                private String llmQuestion;
                /**
                 * The Integer fields here read null when unassigned; parentId, questionType and
                 * sort each need a null check before unboxing or comparing.
                 */
                private Integer parentId;
                private Integer questionType;
                private Integer showDetailData;
                /**
                 * Storing a sort value does not order anything; this class only exposes it and
                 * never sorts the list.
                 */
                private Integer sort;
                private String subtitle;
                private String title;

                public String getButtonText() {
                    return buttonText;
                }

                public Integer getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLlmQuestion() {
                    return llmQuestion;
                }

                public Integer getParentId() {
                    return parentId;
                }

                public Integer getQuestionType() {
                    return questionType;
                }

                public Integer getShowDetailData() {
                    return showDetailData;
                }

                public Integer getSort() {
                    return sort;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class MainBean {
            /**
             * Unlike CategoriesBean, the main block holds only a list of items and has no title.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Declares the same ten fields as CategoriesBean.ItemsBean again, as its own type.
             */
            public static class ItemsBean {
                private String buttonText;
                private Integer id;
                private String imageUrl;
                private String llmQuestion;
                private Integer parentId;
                private Integer questionType;
                private Integer showDetailData;
                private Integer sort;
                private String subtitle;
                private String title;

                public String getButtonText() {
                    return buttonText;
                }

                public Integer getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLlmQuestion() {
                    return llmQuestion;
                }

                public Integer getParentId() {
                    return parentId;
                }

                public Integer getQuestionType() {
                    return questionType;
                }

                public Integer getShowDetailData() {
                    return showDetailData;
                }

                public Integer getSort() {
                    return sort;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
