/*
 * Describes one ranking message between two users, holding rank, step and sender details plus a
 * flag, each exposed by a getter and setter. The Gson SerializedName annotation maps the JSON key
 * new onto the field newX, because new is a reserved word in Java and cannot name a field; no
 * other field carries an annotation. Counts are boxed Integers and every other value is a String,
 * so a missing count reads as null.
 */
package com.lorrero.dascom.lib_http.response;

import com.google.gson.annotations.SerializedName;

public class StepRankMsgResponse
{
    /**
     * rankunixtime : 1479285934
     * rankdate : 11-16
     * ranknum : 10
     * datetime : 16:25
     * dateline : 昨天 16:25
     * lineflag : 0
     * stepnum : 10
     * pmzambiaid : 23922645
     * fromuserid : 6294
     * touserid : 6294
     * new : y
     */

    private String rankunixtime;
    /**
     * rankdate, datetime and dateline are separate Strings, not derived from one another, so
     * setting one leaves the others unchanged.
     */
    private String rankdate;
    private Integer ranknum;
    private String datetime;
    private String dateline;
    private Integer lineflag;
    private String nickname;
    private Integer stepnum;
    /**
     * pmzambiaid, fromuserid and touserid are Strings, so comparing sender and receiver ids needs
     * String.equals rather than ==, which compares references.
     */
    private String pmzambiaid;
    private String fromuserid;
    private String touserid;
    /**
     * Without this annotation Gson would look for a JSON key named newX. With it, the key new
     * fills newX, and serializing writes new back out.
     */
    @SerializedName("new")
    private String newX;
    private String fromusername;
    private String fromucavatar;

    public String getRankunixtime()
    {
        return rankunixtime;
    }

    public void setRankunixtime(String rankunixtime)
    {
        this.rankunixtime = rankunixtime;
    }

    public String getRankdate()
    {
        return rankdate;
    }

    public void setRankdate(String rankdate)
    {
        this.rankdate = rankdate;
    }

    public Integer getRanknum()
    {
        return ranknum;
    }

    public void setRanknum(Integer ranknum)
    {
        this.ranknum = ranknum;
    }

    public String getDatetime()
    {
        return datetime;
    }

    public void setDatetime(String datetime)
    {
        this.datetime = datetime;
    }

    public String getDateline()
    {
        return dateline;
    }

    public void setDateline(String dateline)
    {
        this.dateline = dateline;
    }

    public Integer getLineflag()
    {
        return lineflag;
    }

    public void setLineflag(Integer lineflag)
    {
        this.lineflag = lineflag;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public Integer getStepnum()
    {
        return stepnum;
    }

    public void setStepnum(Integer stepnum)
    {
        this.stepnum = stepnum;
    }

    public String getPmzambiaid()
    {
        return pmzambiaid;
    }

    public void setPmzambiaid(String pmzambiaid)
    {
        this.pmzambiaid = pmzambiaid;
    }

    public String getFromuserid()
    {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid)
    {
        this.fromuserid = fromuserid;
    }

    public String getTouserid()
    {
        return touserid;
    }

    public void setTouserid(String touserid)
    {
        this.touserid = touserid;
    }

    public String getNewX()
    {
        return newX;
    }

    public void setNewX(String newX)
    {
        this.newX = newX;
    }

    public String getFromusername()
    {
        return fromusername;
    }

    public void setFromusername(String fromusername)
    {
        this.fromusername = fromusername;
    }

    public String getFromucavatar()
    {
        return fromucavatar;
    }

    public void setFromucavatar(String fromucavatar)
    {
        this.fromucavatar = fromucavatar;
    }
}
