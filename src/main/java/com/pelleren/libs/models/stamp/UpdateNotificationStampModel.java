package com.pelleren.libs.models.stamp;

/**
 * Bus event: a push said the stamp count changed.
 */
public class UpdateNotificationStampModel {

    private int updateStampCount;

    public int getUpdateStampCount() {
        return updateStampCount;
    }

    public void setUpdateStampCount(int updateStampCount) {
        this.updateStampCount = updateStampCount;
    }
}
