/*
 * Wraps a list of DashboardModel entries; the setter keeps the given list itself and the getter
 * returns it, null included.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import java.util.List;

public class DashboardDataModel {

    private List<DashboardModel> listDashboard;

    public void setListDashboard(List<DashboardModel> listDashboard) {
        this.listDashboard = listDashboard;
    }

    public List<DashboardModel> getListDashboard() {
        return listDashboard;
    }
}
