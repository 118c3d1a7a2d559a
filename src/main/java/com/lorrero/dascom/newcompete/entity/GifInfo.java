package com.lorrero.dascom.newcompete.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The animation materials of a competition map: each material id with the file name it is stored under.
 */
public class GifInfo implements Serializable {
    private List<ListBean> list;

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
