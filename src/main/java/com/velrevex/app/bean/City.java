package com.velrevex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A city and its areas, as read from the bundled city asset; passed to AreaActivity as an extra.
 */
public class City implements Serializable {
    private String name;
    private String code;
    private List<Area> areaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }
}
