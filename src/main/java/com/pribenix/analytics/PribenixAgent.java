/*
 * Gives static access to three monitor objects kept in the nested Ext holder and to a process-wide
 * debug flag. Each accessor calls the matching Impl's getInstance only while its Ext field is
 * null, then returns that field. It therefore yields null unless something has stored a monitor
 * through the Ext setter.
 */
package com.pribenix.analytics;

import com.pribenix.analytics.monitor.MonitorSensors;
import com.pribenix.analytics.monitor.MonitorUmeng;
import com.pribenix.analytics.monitor.MontiorYt;
import com.pribenix.analytics.monitorimpl.MonitorSensorsImpl;
import com.pribenix.analytics.monitorimpl.MonitorUmImpl;
import com.pribenix.analytics.monitorimpl.MonitorYtImpl;

public class PribenixAgent {

  /**
   * Starts true, so debug mode stays on until setDebug(false) is called.
   */
  private static boolean debug = true;

  /**
   * getInstance is called only for its side effects; its return value is discarded.
   */
  public static MonitorUmeng monitorUmeng() {
    if (Ext.mMonitorUmeng == null) {
      MonitorUmImpl.getInstance();
    }
    return Ext.mMonitorUmeng;
  }

  public static MontiorYt montiorYT() {
    if (Ext.mYtMonitor == null) {
      MonitorYtImpl.getInstance();
    }
    return Ext.mYtMonitor;
  }

  public static MonitorSensors montiorSensors() {
    if (Ext.mMonitorSensors == null) {
      MonitorSensorsImpl.getInstance();
    }
    return Ext.mMonitorSensors;
  }


  public static void setDebug(boolean debug) {
    PribenixAgent.debug = debug;
  }

  public static boolean isDebug() {
    return debug;
  }


  /**
   * The three fields are private and written only by these setters, which make no null check and
   * replace any earlier monitor.
   */
  public final static class Ext {
    private static MonitorUmeng mMonitorUmeng;
    private static MontiorYt mYtMonitor;
    private static MonitorSensors mMonitorSensors;

    public static void setUmengMonitor(MonitorUmeng monitor) {
      mMonitorUmeng = monitor;
    }

    public static void setSensorsMonitor(MonitorSensors monitor) {
      mMonitorSensors = monitor;
    }

    public static void setYtMonitor(MontiorYt monitor) {
      mYtMonitor = monitor;
    }

  }
}
