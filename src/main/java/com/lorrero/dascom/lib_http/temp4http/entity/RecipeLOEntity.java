/*
 * Top level of the recipe reply: the envelope fields, the current recipe status, a recipe URL and
 * an ArrayList of RecipeL1Entity plans, each with its own task list. Together with RecipeL1Entity
 * and RecipeL2Entity it forms a tree that Java serialization writes in one pass, because every
 * class in it and ArrayList implement Serializable. All scalar values are Strings reached through
 * plain accessors.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipeLOEntity implements Serializable{
    /**
     * Fixed at 1, like the lower levels; after fields are added, older streams still load, and the
     * new fields come back as null.
     */
    private static final long serialVersionUID = 1L;

    private String commond;
    private String resultCode;
    private String sequenceID;
    private String serverversion;

    private String currentRecipeStatus;
    /**
     * Null until set; getListrecipe returns the stored list itself, so edits through it change
     * this object.
     */
    private ArrayList<RecipeL1Entity> listrecipe;
    private String recipeurl;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    public String getCurrentRecipeStatus() {
        return currentRecipeStatus;
    }

    public void setCurrentRecipeStatus(String currentRecipeStatus) {
        this.currentRecipeStatus = currentRecipeStatus;
    }

    public ArrayList<RecipeL1Entity> getListrecipe() {
        return listrecipe;
    }

    public void setListrecipe(ArrayList<RecipeL1Entity> listrecipe) {
        this.listrecipe = listrecipe;
    }

    public String getRecipeurl() {
        return recipeurl;
    }

    public void setRecipeurl(String recipeurl) {
        this.recipeurl = recipeurl;
    }

    /**
     * Nests the whole tree into one String through each recipe's and each task's toString, so a
     * large plan produces very long output.
     */
    @Override
    public String toString() {
        return "RecipeLOEntity{" +
                "commond='" + commond + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", serverversion='" + serverversion + '\'' +
                ", currentRecipeStatus='" + currentRecipeStatus + '\'' +
                ", listrecipe=" + listrecipe +
                ", recipeurl='" + recipeurl + '\'' +
                '}';
    }
}
