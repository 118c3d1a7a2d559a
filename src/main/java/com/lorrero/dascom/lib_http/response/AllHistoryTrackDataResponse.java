/*
 * Holds a list of TracksBean entries, each a flat set of ten String fields with no nesting.
 * Nothing is parsed or computed, and getters return exactly what was set.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class AllHistoryTrackDataResponse  {
    /**
     * Null until setTracks runs, and the list is stored by reference rather than copied.
     */
    private List<TracksBean> tracks;

    public List<TracksBean> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    public static class TracksBean {

        private String picurl;
        private String trackversion;
        private String isbinded;
        /**
         * Numeric-looking values such as distance, speed and stepnumber are Strings, so arithmetic
         * needs parsing first; Integer.parseInt or Double.parseDouble throws on null or
         * non-numeric text.
         */
        private String distance;
        private String speed;
        private String stepnumber;
        private String scale;
        private String walktime;
        private String pictime;
        /**
         * Holds the track as one String, and this class does not parse any structure inside it.
         */
        private String track;

        /**
         * The accessors follow a different order from the fields, so locate them by name rather
         * than by position.
         */
        public String getTrackversion() {
            return trackversion;
        }

        public void setTrackversion(String trackversion) {
            this.trackversion = trackversion;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getWalktime() {
            return walktime;
        }

        public void setWalktime(String walktime) {
            this.walktime = walktime;
        }

        public String getStepnumber() {
            return stepnumber;
        }

        public void setStepnumber(String stepnumber) {
            this.stepnumber = stepnumber;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getIsbinded() {
            return isbinded;
        }

        public void setIsbinded(String isbinded) {
            this.isbinded = isbinded;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getPictime() {
            return pictime;
        }

        public void setPictime(String pictime) {
            this.pictime = pictime;
        }

        public String getTrack() {
            return track;
        }

        public void setTrack(String track) {
            this.track = track;
        }
    }
}
