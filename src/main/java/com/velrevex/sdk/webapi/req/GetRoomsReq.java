package com.velrevex.sdk.webapi.req;

import java.io.Serializable;
import java.util.List;

/**
 * Body of getRooms: one page of the user's rooms whose status is in status (0 not started,
 * 1 live, 2 ended).
 */
public class GetRoomsReq implements Serializable {
    private int page;
    private int pageSize;
    private List<Integer> status;
    private int orderByType;

    public GetRoomsReq() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }

    public void setOrderByType(int orderByType) {
        this.orderByType = orderByType;
    }
}
