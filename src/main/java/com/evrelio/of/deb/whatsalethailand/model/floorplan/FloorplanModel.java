/*
 * Holds one floor entry with its id, name, mall, branch and sequence number, plus a selection
 * flag. The flag is not among the data fields and starts false on every new instance.
 */
package com.evrelio.of.deb.whatsalethailand.model.floorplan;

public class FloorplanModel {
    private int FloorID;
    private String FloorName;
    private int MallId;
    private int BranchId;
    private int Seqno;
    /**
     * Changed only through setSelected, so selection state lives on this object and is lost when a
     * fresh instance replaces it.
     */
    private boolean isSelected = false;

    public int getFloorID() {
        return FloorID;
    }

    public void setFloorID(int floorID) {
        FloorID = floorID;
    }

    public int getMallId() {
        return MallId;
    }

    public void setMallId(int mallId) {
        MallId = mallId;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public int getSeqno() {
        return Seqno;
    }

    public void setSeqno(int seqno) {
        Seqno = seqno;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }
}
