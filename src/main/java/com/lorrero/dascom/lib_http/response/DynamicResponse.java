/*
 * Gathers the six lists of a community page answer: blog, clubAd, story, usinfo, usolatest and
 * usolocale. Each list holds nested beans, and blog posts nest further into comments, praise and
 * replies, so reaching one reply goes through blog, then getComments, then getReblog. Any list the
 * answer leaves out stays null at every level. Every non-list value is a string, so flags, levels
 * and counts must be parsed or compared as text.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getDynamicData.
 */
public class DynamicResponse {
    /**
     * Each getter returns its list as mapped, with no empty default, so a missing section reaches
     * the caller as null.
     */
    private List<BlogBean> blog;
    private List<ClubAdBean> clubAd;
    private List<StoryBean> story;
    private List<UsinfoBean> usinfo;
    private List<UsolatestBean> usolatest;
    private List<UsolocaleBean> usolocale;

    public List<BlogBean> getBlog() {
        return blog;
    }

    public List<ClubAdBean> getClubAd() {
        return clubAd;
    }

    public List<StoryBean> getStory() {
        return story;
    }

    public List<UsinfoBean> getUsinfo() {
        return usinfo;
    }

    public List<UsolatestBean> getUsolatest() {
        return usolatest;
    }

    public List<UsolocaleBean> getUsolocale() {
        return usolocale;
    }

    /**
     * One post with its author, time, text and image links; its comment data sits in a list of
     * CommentsBean rather than directly on the post.
     */
    public static class BlogBean {
        private String acttime;
        private List<CommentsBean> Comments;
        private String content;
        /**
         * Image links as strings; null when the answer gives no image list.
         */
        private List<String> image;
        private String nickname;
        private String ucavatar;
        private String userid;

        public String getActtime() {
            return acttime;
        }

        public List<CommentsBean> getComments() {
            return Comments;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUcavatar() {
            return ucavatar;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * Groups a post's reactions: the ispraise flag as text, the praise list of nicknames and
         * the reblog list of replies.
         */
        public static class CommentsBean {
            private String ispraise;
            private List<PraiseBean> praise;
            private List<ReblogBean> reblog;

            public String getIspraise() {
                return ispraise;
            }

            public List<PraiseBean> getPraise() {
                return praise;
            }

            public List<ReblogBean> getReblog() {
                return reblog;
            }

            public static class PraiseBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }

            /**
             * One reply; tonickname names the user being answered, beside the writer's own
             * nickname and userid, and a reply can carry its own image list.
             */
            public static class ReblogBean {
                private String commentid;
                private String content;
                private List<String> image;
                private String nickname;
                private String tonickname;
                private String userid;

                public String getCommentid() {
                    return commentid;
                }

                public String getContent() {
                    return content;
                }

                public List<String> getImage() {
                    return image;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getTonickname() {
                    return tonickname;
                }

                public String getUserid() {
                    return userid;
                }
            }
        }
    }

    /**
     * Two lists, carousel and gear, whose entries each hold only an address string.
     */
    public static class ClubAdBean {
        private List<CarouselBean> carousel;
        private List<GearBean> gear;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public List<GearBean> getGear() {
            return gear;
        }

        /**
         * CarouselBean and GearBean have the same single field but are separate types, so one
         * cannot be used where the other is expected.
         */
        public static class CarouselBean {
            private String address;

            public String getAddress() {
                return address;
            }
        }

        public static class GearBean {
            private String address;

            public String getAddress() {
                return address;
            }
        }
    }

    /** A person's story of the community page: its picture and title. */
    public static class StoryBean {
        private String picurl;
        private String title;

        public String getPicurl() {
            return picurl;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The levels, prestige and restvalue are strings here, so comparing or adding them needs
     * parsing first; ruleurl is a link string.
     */
    public static class UsinfoBean {
        private String leaderlevel;
        private String memberlevel;
        private String memberstatus;
        private String prestige;
        private String restvalue;
        private String ruleurl;

        public String getLeaderlevel() {
            return leaderlevel;
        }

        public String getMemberlevel() {
            return memberlevel;
        }

        public String getMemberstatus() {
            return memberstatus;
        }

        public String getPrestige() {
            return prestige;
        }

        public String getRestvalue() {
            return restvalue;
        }

        public String getRuleurl() {
            return ruleurl;
        }
    }

    /**
     * Wraps a myRace list of full entries, each with title, time, type, address, tag, description
     * and picture.
     */
    public static class UsolatestBean {
        private List<MyRaceBean> myRace;

        public List<MyRaceBean> getMyRace() {
            return myRace;
        }

        public static class MyRaceBean {
            private String activedress;
            private String activetime;
            private String activetitle;
            private String activetype;
            private String desc;
            private String picurl;
            /**
             * activetype and tagname are strings, so any choice made on them compares text.
             */
            private String tagname;

            public String getActivedress() {
                return activedress;
            }

            public String getActivetime() {
                return activetime;
            }

            public String getActivetitle() {
                return activetitle;
            }

            public String getActivetype() {
                return activetype;
            }

            public String getDesc() {
                return desc;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTagname() {
                return tagname;
            }
        }
    }

    /**
     * Also wraps a myRace list, but of MyRaceBeanX entries that hold only picurl, so the two
     * myRace lists are distinct types.
     */
    public static class UsolocaleBean {
        private List<MyRaceBeanX> myRace;

        public List<MyRaceBeanX> getMyRace() {
            return myRace;
        }

        public static class MyRaceBeanX {
            private String picurl;

            public String getPicurl() {
                return picurl;
            }
        }
    }
}
