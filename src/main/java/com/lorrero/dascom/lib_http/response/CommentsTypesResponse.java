/*
 * Wraps a list of TypesListBean entries, each pairing the string evaluateanem with an int
 * evaluateId. The getter returns the stored list itself.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class CommentsTypesResponse {

    private List<TypesListBean> typesList;

    public List<TypesListBean> getTypesList() {
        return typesList;
    }

    public void setTypesList(List<TypesListBean> typesList) {
        this.typesList = typesList;
    }

    public static class TypesListBean {
        private String evaluateanem;
        /**
         * evaluateId is a primitive int, so an entry never given one reads 0.
         */
        private int evaluateId;

        public String getEvaluateanem() {
            return evaluateanem;
        }

        public void setEvaluateanem(String evaluateanem) {
            this.evaluateanem = evaluateanem;
        }

        public int getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(int evaluateId) {
            this.evaluateId = evaluateId;
        }
    }
}
