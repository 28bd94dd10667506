/**
 * Stand-in server: the endpoints of orders and payment. Prices are the shared State's skus (fen);
 * coupons are the ticket area's (TicketEndpoints.TicketState); orders are this area's (PayState).
 * An order is paid only here: at once when its price is zero, never through Alipay or WeChat,
 * which cannot take money in this stand-in, so their verification answers unpaid.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.TicketEndpoints.map;
import static stubserver.TicketEndpoints.number;
import static stubserver.TicketEndpoints.yuan;

public final class PayEndpoints {
    /** An order for buyNumber tickets of one sku. status 0 unpaid, 1 paid; prices in fen. */
    public static class Order {
        public final String id;
        public final String orderNo;
        public final State.User user;
        public final State.Sku sku;
        public final int buyNumber;
        public final TicketEndpoints.Coupon coupon;
        public final int amount;
        public final int payment;
        public int status;
        public String payType = "";
        public final List<State.Ticket> tickets = new ArrayList<>();
        final long createTime = System.currentTimeMillis();

        Order(String id, State.User user, State.Sku sku, int buyNumber, TicketEndpoints.Coupon coupon) {
            this.id = id;
            this.orderNo = "NO" + id;
            this.user = user;
            this.sku = sku;
            this.buyNumber = buyNumber;
            this.coupon = coupon;
            this.amount = sku.price * buyNumber;
            // A coupon stands for one ticket; the others are paid at the sku's price.
            this.payment = coupon == null ? amount : coupon.kind.payFor(sku) + sku.price * (buyNumber - 1);
        }
    }

    public static class PayState {
        public final List<Order> orders = new ArrayList<>();

        /** Places an unpaid order. */
        public synchronized Order place(State state, State.User user, State.Sku sku, int buyNumber, TicketEndpoints.Coupon coupon) {
            Order order = new Order(String.valueOf(state.nextId()), user, sku, buyNumber, coupon);
            orders.add(order);
            return order;
        }

        /** Marks the order paid: its coupon is used up and its tickets are issued to the buyer. */
        public void pay(State state, Order order, String payType) {
            synchronized (state) {
                if (order.status == 1) {
                    throw new StubServer.Fail(107002002, "订单已支付");
                }
                if (order.coupon != null) {
                    if (order.coupon.status != 0) {
                        throw new StubServer.Fail(106005008, "该优惠券已使用");
                    }
                    order.coupon.status = 1;
                }
                if (order.buyNumber > order.sku.stock) {
                    throw new StubServer.Fail(107001002, "库存不足");
                }
                order.sku.stock -= order.buyNumber;
                for (int i = 0; i < order.buyNumber; i++) {
                    order.tickets.add(state.issueTicket(order.sku, order.user));
                }
                order.status = 1;
                order.payType = payType;
            }
        }

        public synchronized Order order(String id) {
            for (Order order : orders) {
                if (order.id.equals(id) || order.orderNo.equals(id)) {
                    return order;
                }
            }
            return null;
        }

        synchronized List<Order> ordersOf(State.User user) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders) {
                if (order.user == user) {
                    list.add(0, order);
                }
            }
            return list;
        }
    }

    private PayEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/pay/payment/get", req -> map("alipay", "1", "wxpay", "1"));
        server.on("/coupon/film/list", PayEndpoints::couponsForSku);
        server.on("/coupon/budget", PayEndpoints::budget);
        server.on("/order/flow/flowAdd", req -> {
            Order order = newOrder(req);
            return map("id", order.id, "zero", order.payment == 0);
        });
        server.on("/pay/account/zeroBuy", req -> {
            Order order = ownOrder(req, req.require("orderId"));
            if (order.payment != 0) {
                throw new StubServer.Fail(107002001, "订单需支付" + yuan(order.payment) + "元");
            }
            pay(req, order, req.require("payType"));
            return verified(order, 0);
        });
        server.on("/pay/directPay", PayEndpoints::directPay);
        server.on("/pay/alipay/verifyPayment", req -> {
            req.user();
            String result = req.params.getOrDefault("result", "");
            Order paid = null;
            for (Order order : req.state.area(PayState.class).ordersOf(req.user())) {
                if (order.status == 1 && !result.isEmpty() && result.contains(order.orderNo)) {
                    paid = order;
                }
            }
            return paid != null ? verified(paid, 0) : map("paymentSuccess", 1);
        });
        server.on("/pay/wxpay/notify", req -> {
            Order order = ownOrder(req, req.require("orderId"));
            if (order.status != 1) {
                throw new StubServer.Fail(107003001, "订单未支付");
            }
            return verified(order, 0);
        });
        server.on("/pay/wxpay/reward/confirm", req -> {
            req.user();
            State.Ticket ticket = null;
            for (State.Ticket each : req.state.tickets) {
                if (each.ticketNo.equals(req.require("ticketNo"))) {
                    ticket = each;
                }
            }
            if (ticket == null) {
                throw new StubServer.Fail(107004001, "影票不存在");
            }
            if (number(req.require("rewardFee")) <= 0) {
                throw new StubServer.Fail(107004002, "打赏金额有误");
            }
            Map<String, Object> wx = wxOrder("R" + req.state.nextId());
            wx.put("rewardId", (int) req.state.nextId());
            return wx;
        });
        server.on("/order/flow/flowList", req -> {
            List<Object> list = new ArrayList<>();
            for (Order order : req.state.area(PayState.class).ordersOf(req.user())) {
                List<Object> tickets = new ArrayList<>();
                for (State.Ticket ticket : order.tickets) {
                    tickets.add(map("ticketNumber", ticket.ticketNo));
                }
                list.add(map("orderNumber", order.orderNo, "orderStatus", order.status == 1 ? "已支付" : "待支付",
                        "status", String.valueOf(order.status), "orderText", order.status == 1 ? "已支付" : "待支付",
                        "orderRefund", "", "spuName", order.sku.film.name, "fileLanguage", "国语",
                        "screenType", TicketEndpoints.screen(order.sku), "buyNumber", String.valueOf(order.buyNumber),
                        "payment", yuan(order.payment), "amount", yuan(order.amount), "validTime", "30天",
                        "createTime", String.valueOf(order.createTime), "tickList", tickets));
            }
            return TicketEndpoints.page(req, list, "list");
        });
    }

    /** The user's usable coupons for the sku (item) and the others (unitem); couponId comes checked. */
    private static Object couponsForSku(StubServer.Req req) {
        State.User user = req.user();
        State.Sku sku = TicketEndpoints.sku(req, req.require("skuId"));
        String couponId = req.param("couponId");
        int num = Math.max(1, number(req.params.getOrDefault("ticketNum", "1")));
        TicketEndpoints.TicketState tickets = req.state.area(TicketEndpoints.TicketState.class);
        List<Object> item = new ArrayList<>();
        List<Object> unitem = new ArrayList<>();
        String payPrice = "";
        synchronized (tickets) {
            for (TicketEndpoints.Coupon coupon : tickets.coupons) {
                if (coupon.owner != user || coupon.status != 0) {
                    continue;
                }
                boolean checked = coupon.couponId.equals(couponId) && coupon.usableFor(user, sku);
                if (checked) {
                    payPrice = price(coupon.kind.payFor(sku) + sku.price * (num - 1));
                }
                Map<String, Object> bean = TicketEndpoints.coupon(coupon, checked ? 1 : 0);
                if (coupon.usableFor(user, sku)) {
                    item.add(bean);
                } else {
                    bean.put("couponStatus", 3);
                    bean.put("remarks", "不适用于《" + sku.film.name + "》");
                    unitem.add(bean);
                }
            }
        }
        return map("item", item, "unitem", unitem, "count", item.size(), "payPrice", payPrice, "isEnd", 1);
    }

    private static Object budget(StubServer.Req req) {
        State.User user = req.user();
        State.Sku sku = TicketEndpoints.sku(req, req.require("skuId"));
        int num = Math.max(1, number(req.params.getOrDefault("ticketNum", "1")));
        TicketEndpoints.Coupon coupon = req.state.area(TicketEndpoints.TicketState.class).coupon(req.require("couponId"));
        if (coupon == null || coupon.owner != user) {
            throw new StubServer.Fail(106005008, "优惠券不存在");
        }
        if (coupon.status != 0) {
            throw new StubServer.Fail(106005008, "该优惠券已使用或已过期");
        }
        if (!coupon.usableFor(user, sku)) {
            throw new StubServer.Fail(106005008, "该优惠券不适用于此影片");
        }
        return map("budget", price(coupon.kind.payFor(sku) + sku.price * (num - 1)));
    }

    /** Places an order, or takes up the unpaid one of orderId; a zero price is paid at once. */
    private static Object directPay(StubServer.Req req) {
        String orderId = req.param("orderId");
        Order order = orderId == null || orderId.isEmpty() ? newOrder(req) : ownOrder(req, orderId);
        if (order.status == 1) {
            throw new StubServer.Fail(107002002, "订单已支付");
        }
        String payType = req.require("payType");
        Map<String, Object> data = map("id", order.id, "orderId", order.id, "orderNo", order.orderNo,
                "zeroPay", order.payment == 0);
        if (order.payment == 0) {
            pay(req, order, payType);
            data.put("payVerifyBean", verified(order, 0));
        } else if ("2".equals(payType)) {
            data.put("aliPayOrderInfoBean", map("orderInfo", "out_trade_no=" + order.orderNo + "&total_amount=" + yuan(order.payment)
                    + "&subject=" + order.sku.film.name, "orderNo", order.orderNo, "subject", order.sku.film.name,
                    "totalAmount", yuan(order.payment)));
        } else if ("3".equals(payType)) {
            data.put("wxPayOrderInfoBean", wxOrder(order.orderNo));
        } else {
            throw new StubServer.Fail(107001003, "不支持的支付方式");
        }
        return data;
    }

    private static Order newOrder(StubServer.Req req) {
        State.User user = req.user();
        State.Sku sku = TicketEndpoints.sku(req, req.require("skuId"));
        int num = number(req.require("buyNumber"));
        if (num <= 0) {
            throw new StubServer.Fail(107001001, "购买数量有误");
        }
        if (num > sku.stock) {
            throw new StubServer.Fail(107001002, "库存不足");
        }
        String couponId = req.param("couponId");
        TicketEndpoints.Coupon coupon = null;
        if (couponId != null && !couponId.isEmpty()) {
            coupon = req.state.area(TicketEndpoints.TicketState.class).coupon(couponId);
            if (coupon == null || !coupon.usableFor(user, sku)) {
                throw new StubServer.Fail(106005008, "该优惠券不适用于此影片");
            }
        }
        return req.state.area(PayState.class).place(req.state, user, sku, num, coupon);
    }

    private static void pay(StubServer.Req req, Order order, String payType) {
        req.state.area(PayState.class).pay(req.state, order, payType);
    }

    private static Order ownOrder(StubServer.Req req, String id) {
        State.User user = req.user();
        Order order = req.state.area(PayState.class).order(id);
        if (order == null || order.user != user) {
            throw new StubServer.Fail(107002003, "订单不存在");
        }
        return order;
    }

    /** A paid order as the app's PayVerifyBean (paymentSuccess 0 is paid). */
    private static Map<String, Object> verified(Order order, int paymentSuccess) {
        List<Object> tickets = new ArrayList<>();
        for (State.Ticket ticket : order.tickets) {
            tickets.add(ticket.ticketNo);
        }
        return map("paymentSuccess", paymentSuccess, "orderNo", order.orderNo, "spuName", order.sku.film.name,
                "filmId", order.sku.film.filmId, "skuId", order.sku.skuId, "spuId", order.sku.film.spuId,
                "screenType", TicketEndpoints.screen(order.sku), "fileLanguage", "国语",
                "createTime", TicketEndpoints.time(order.createTime), "endTime", "", "imgPath", "",
                "amount", yuan(order.amount), "orderFee", yuan(order.payment), "orderNumber", order.buyNumber,
                "couponName", order.coupon == null ? "" : order.coupon.kind.name, "tickets", tickets);
    }

    /** A price to pay in yuan as the pay screen shows it: "0", "35", "35.5". */
    private static String price(int fen) {
        return java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * The fields are those of WeChat Pay's app payment parameters, but this stub fixes appid and
     * partnerid, reuses the prepay id as the nonce and sends the text unsigned as sign, whereas
     * WeChat Pay expects a random nonce and a signature computed over the other fields.
     */
    private static Map<String, Object> wxOrder(String prepay) {
        return map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", prepay, "packageInfo", "Sign=WXPay",
                "noncestr", prepay, "timestamp", System.currentTimeMillis() / 1000, "sign", "unsigned");
    }
}
