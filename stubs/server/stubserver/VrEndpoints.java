/**
 * Stand-in server: the VR device endpoints of the personal centre (the bound device, binding by the
 * code a headset shows, releasing by ending the device's token). The headsets and their current
 * codes are in VrState, where a test reads a code as a user reads it off the headset.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class VrEndpoints {
    /** The answer to a bind code that belongs to no free headset. */
    public static final int CODE_WRONG = 300000401;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A headset: the code it shows while free, and its owner and token once bound. */
    public static class Device {
        public final String id;
        public final String title;
        public String code;
        public State.User owner;
        public String token;
        public long boundAt;

        Device(String id, String title) {
            this.id = id;
            this.title = title;
            this.code = newCode();
        }
    }

    /** The headsets this server knows. */
    public static class VrState {
        public final List<Device> devices = new ArrayList<>();

        public VrState() {
            for (int i = 1; i <= 3; i++) {
                devices.add(new Device(String.valueOf(60 + i), "VR眼镜 " + i + "号"));
            }
        }

        synchronized Device of(State.User user) {
            for (Device device : devices) {
                if (device.owner == user) {
                    return device;
                }
            }
            return null;
        }
    }

    private VrEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/vr/myDevice", req -> bean(req.state.area(VrState.class).of(req.user())));
        server.on("/vr/connection", req -> {
            State.User user = req.user();
            String code = req.require("code");
            VrState vr = req.state.area(VrState.class);
            synchronized (vr) {
                if (vr.of(user) != null) {
                    throw new StubServer.Fail(300000402, "已绑定VR设备，请先解除绑定");
                }
                for (Device device : vr.devices) {
                    if (device.owner == null && device.code.equals(code)) {
                        device.owner = user;
                        device.token = UUID.randomUUID().toString();
                        device.boundAt = System.currentTimeMillis() / 1000;
                        device.code = newCode();
                        return null;
                    }
                }
            }
            throw new StubServer.Fail(CODE_WRONG, "绑定码错误");
        });
        server.on("/user/setTokenExp", req -> {
            State.User user = req.user();
            String token = req.require("token");
            VrState vr = req.state.area(VrState.class);
            synchronized (vr) {
                Device device = vr.of(user);
                if (device == null || !token.equals(device.token)) {
                    throw new StubServer.Fail(300000403, "该设备未绑定");
                }
                Map<String, Object> released = bean(device);
                device.owner = null;
                device.token = null;
                return released;
            }
        });
    }

    private static Map<String, Object> bean(Device device) {
        if (device == null) {
            return null;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("vrDeviceId", device.id);
        bean.put("title", device.title);
        bean.put("message", device.title + " 已绑定");
        bean.put("token", device.token);
        bean.put("updateTime", String.valueOf(device.boundAt));
        return bean;
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
