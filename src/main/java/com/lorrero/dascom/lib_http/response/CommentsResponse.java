/*
 * Wraps a list of CommentsListBean entries, each holding six String fields and an int,
 * evaluateStar. The outer getter hands back the stored list itself, so it is null when nothing was
 * set and edits through it alter this object. evaluateStar is the only non-String field in an
 * entry. It reads 0 when never set, which cannot be told apart from a stored zero.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class CommentsResponse {


    private List<CommentsListBean> commentsList;

    public List<CommentsListBean> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CommentsListBean> commentsList) {
        this.commentsList = commentsList;
    }

    public static class CommentsListBean {
        private String evaluateContent;
        private String evaluateGoodsName;
        private String evaluateName;
        /**
         * evaluatePhoto and photo are two separate fields; setting one does not fill the other.
         */
        private String evaluatePhoto;
        private int evaluateStar;
        private String photo;
        /**
         * businessreply stays null when never set, so any caller that shows it must handle null.
         */
        private String businessreply;

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getEvaluateGoodsName() {
            return evaluateGoodsName;
        }

        public void setEvaluateGoodsName(String evaluateGoodsName) {
            this.evaluateGoodsName = evaluateGoodsName;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public String getEvaluatePhoto() {
            return evaluatePhoto;
        }

        public void setEvaluatePhoto(String evaluatePhoto) {
            this.evaluatePhoto = evaluatePhoto;
        }

        public int getEvaluateStar() {
            return evaluateStar;
        }

        public void setEvaluateStar(int evaluateStar) {
            this.evaluateStar = evaluateStar;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getBusinessreply() {
            return businessreply;
        }

        public void setBusinessreply(String businessreply) {
            this.businessreply = businessreply;
        }
    }
}
