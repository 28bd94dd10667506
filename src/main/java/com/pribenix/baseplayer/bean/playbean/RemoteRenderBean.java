package com.pribenix.baseplayer.bean.playbean;

/**
 * Devices found on the local network that can play a cast (DLNA renderers).
 */
public class RemoteRenderBean {

    public static class RenderBean {
        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
