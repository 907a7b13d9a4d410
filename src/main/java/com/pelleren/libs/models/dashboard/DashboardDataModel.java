package com.pelleren.libs.models.dashboard;

import java.util.ArrayList;

/**
 * A row of dashboard tiles as the presenter groups them.
 */
public class DashboardDataModel {

    private ArrayList<DashboardModel> listDashboard = new ArrayList<>();

    public ArrayList<DashboardModel> getListDashboard() {
        return listDashboard;
    }

    public void setListDashboard(ArrayList<DashboardModel> listDashboard) {
        this.listDashboard = listDashboard;
    }
}
