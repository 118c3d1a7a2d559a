/*
 * Carries a photo-wall reply: a total count and a list of entries, each entry holding an ID, a
 * meal label, a date and two image addresses. All values are kept as strings, so callers parse
 * counts or dates themselves.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class FoodPhotoWallDataResponse {

    /**
     * sum : 图片总数
     * photoWall : 图片列表
     */

    private String sum;
    /**
     * Nothing here ties sum to photoWall.size(), so the two can differ. The list is null until
     * set, and the getter hands back this same list rather than a copy, so edits through it change
     * this object.
     */
    private List<PhotoWallBean> photoWall;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public List<PhotoWallBean> getPhotoWall() {
        return photoWall;
    }

    public void setPhotoWall(List<PhotoWallBean> photoWall) {
        this.photoWall = photoWall;
    }

    /**
     * One wall entry whose fields are independent strings with no checks, so an empty or null
     * address reaches the caller unchanged.
     */
    public static class PhotoWallBean {
        /**
         * pictureId : 图片ID
         * foodMeal : 餐别
         * pictureDate : 图片日期
         * pictureUrl : 图片小图地址
         * pictureBigUrl : 图片大图地址
         */

        private String pictureId;
        private String foodMeal;
        private String pictureDate;
        private String pictureUrl;
        private String pictureBigUrl;

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getFoodMeal() {
            return foodMeal;
        }

        public void setFoodMeal(String foodMeal) {
            this.foodMeal = foodMeal;
        }

        public String getPictureDate() {
            return pictureDate;
        }

        public void setPictureDate(String pictureDate) {
            this.pictureDate = pictureDate;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getPictureBigUrl() {
            return pictureBigUrl;
        }

        public void setPictureBigUrl(String pictureBigUrl) {
            this.pictureBigUrl = pictureBigUrl;
        }
    }
}
