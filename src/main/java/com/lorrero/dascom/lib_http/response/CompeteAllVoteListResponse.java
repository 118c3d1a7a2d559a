/*
 * Wraps a list of VotelistBean entries, each holding eight String fields: name, votelogo,
 * timestamp, votetype, url, voteid, background and shareLogo. The list getter returns the stored
 * list itself, so it is null until set and shared with the caller. Within an entry every value
 * starts null, changes only through its setter and is not checked.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class CompeteAllVoteListResponse {

    private List<VotelistBean> votelist;

    public List<VotelistBean> getVotelist() {
        return votelist;
    }

    public void setVotelist(List<VotelistBean> votelist) {
        this.votelist = votelist;
    }

    public static class VotelistBean {
        private String name;
        private String votelogo;
        /**
         * timestamp is kept as text, so sorting by it compares characters. Values of different
         * lengths can sort out of numeric order unless they are parsed first.
         */
        private String timestamp;
        private String votetype;
        private String url;
        private String voteid;
        private String background;

        /**
         * This setter sits above the shareLogo field declaration, which Java allows because a
         * field belongs to the whole class.
         */
        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        private String shareLogo;

        public String getShareLogo() {
            return shareLogo;
        }

        public String getVoteid() {
            return voteid;
        }

        public void setVoteid(String voteid) {
            this.voteid = voteid;
        }

        public String getVotetype() {
            return votetype;
        }

        public void setVotetype(String votetype) {
            this.votetype = votetype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVotelogo() {
            return votelogo;
        }

        public void setVotelogo(String votelogo) {
            this.votelogo = votelogo;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }



        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }
}
