/*
 * Holds nine private string fields behind plain getters and setters, with no validation or
 * conversion. Values that look numeric, such as id, people, type and votetype, stay as text, so
 * callers must parse them before doing arithmetic.
 */
package com.lorrero.dascom.lib_http.response.compete;

public class GetActiveSignUp {


    /**
     * id : 47
     * people : 53
     * issign : 1
     * type : 4
     * votetype : 0
     */

    private String id;
    private String name;
    private String logo;
    private String people;
    private String issign;
    private String tampstime;
    private String type;
    private String votetype;
    private String url;

    /**
     * No-argument constructor; every field stays null until its setter runs.
     */
    public GetActiveSignUp() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    /**
     * Returns issign exactly as stored, so checking it against a number needs parsing or a string
     * comparison.
     */
    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getTampstime() {
        return tampstime;
    }

    /**
     * Stores tampstime as given, with no parsing or format check.
     */
    public void setTampstime(String tampstime) {
        this.tampstime = tampstime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVotetype() {
        return votetype;
    }

    public void setVotetype(String votetype) {
        this.votetype = votetype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
