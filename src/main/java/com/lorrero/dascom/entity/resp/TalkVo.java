/*
 * Models one talk: its ids, text, post time, praise count, author name and logo, image lists,
 * link, cover and a list of comments. Objects are built either empty and then filled through
 * setters, or through the eleven-argument constructor, which fills everything except the comment
 * list and the big-image list. Ids and counts are all Strings, so no arithmetic or numeric
 * ordering happens here. List fields hold whatever list object the caller passes.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkVo implements Serializable {

    /**
     * Leaves every field null, so the lists must be set before a caller iterates them.
     */
    public TalkVo() {
    }

    /** The columns of a stored friend-circle talk, in the order FriendCircleTalkDb reads them. */
    public TalkVo(String blogid, String userid, String title, String description, String posttime,
                  String praisecount, String username, String logo, ArrayList<String> image,
                  String link, String cover) {
        // Fields are assigned in a different order from the parameters: username and logo are the
        // seventh and eighth arguments, after praisecount, so a caller passing them right after
        // userid would swap them with title and description.
        this.blogid = blogid;
        this.userid = userid;
        this.username = username;
        this.logo = logo;
        this.title = title;
        this.description = description;
        this.posttime = posttime;
        this.praisecount = praisecount;
        // The caller's list object itself is stored, so later changes to it through either
        // reference show up in the other.
        this.image = image;
        this.link = link;
        this.cover = cover;
    }


    private String blogid;
    private String userid;
    private String title;
    private String description;
    private String posttime;
    /**
     * The praise count is a String, so incrementing it needs a parse and a format back; a null or
     * non-numeric value would fail such a parse.
     */
    private String praisecount;
    private String username;
    private String logo;
    private ArrayList<String> image;
    private String link;
    private String cover;
    /**
     * Neither constructor sets this list or bigimage; they stay null until their setters are
     * called.
     */
    private ArrayList<TalkCommentVo> reblog_con;
    private ArrayList<String> bigimage;

    public String getBlogid() {
        return blogid;
    }

    public void setBlogid(String blogid) {
        this.blogid = blogid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public ArrayList<TalkCommentVo> getReblog_con() {
        return reblog_con;
    }

    public void setReblog_con(ArrayList<TalkCommentVo> reblog_con) {
        this.reblog_con = reblog_con;
    }

    public ArrayList<String> getBigimage() {
        return bigimage;
    }

    public void setBigimage(ArrayList<String> bigimage) {
        this.bigimage = bigimage;
    }

}
