// Stand-in for the Baidu location SDK (not served): the options a LocationClient is started with.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Stored but never read, so these options change nothing in this stub, unlike the Baidu SDK,
     * where they configure location requests.
     */
    private boolean openGps;
    private boolean ignoreKillProcess = true;
    private int scanSpan;
    private boolean ignoreCacheException = true;
    private boolean needLocationDescribe;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
