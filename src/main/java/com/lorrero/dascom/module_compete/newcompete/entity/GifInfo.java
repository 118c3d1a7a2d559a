package com.lorrero.dascom.module_compete.newcompete.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The animation materials of a competition map: each material id with the file name it is stored
 * under, and the time the set was last updated.
 */
public class GifInfo implements Serializable {
    private int time;
    private List<ListBean> list;

    public int getTime() {
        return time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String materialid;
        private String name;

        public String getMaterialid() {
            return materialid;
        }

        public void setMaterialid(String materialid) {
            this.materialid = materialid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
