package com.pribenix.baseplayer.business.dlna;

import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the DLNA casting controller (a device service; no DLNA stack is part of this
 * build): it finds no renderer on the network, so no cast ever plays and no listener is ever
 * called; adding and removing listeners does nothing.
 */
public class SmartRemoteMediaController {

    private static final SmartRemoteMediaController INSTANCE = new SmartRemoteMediaController();

    /** Position of the film playing on the cast device, in milliseconds. */
    public interface OnRemotePlayPostionListener {
        void onPlayPostion(long postion, Object param);
    }

    /** Play/pause state of the film playing on the cast device. */
    public interface OnRemotePlayStatusListener {
        void onPlayStatus(int status, Object param);
    }

    private SmartRemoteMediaController() {
    }

    public static SmartRemoteMediaController getInstance() {
        return INSTANCE;
    }

    public void addOnRemotePlayPositionListener(OnRemotePlayPostionListener listener) {
    }

    public void removePlayPositionListener(OnRemotePlayPostionListener listener) {
    }

    public void addOnRemotePlayStatusListener(OnRemotePlayStatusListener listener) {
    }

    public void removePlayStatusListener(OnRemotePlayStatusListener listener) {
    }

    /**
     * Renderers found on the local network: none without a DLNA stack.
     */
    public List<RemoteRenderBean.RenderBean> getAvailableDevices() {
        return Collections.emptyList();
    }
}
