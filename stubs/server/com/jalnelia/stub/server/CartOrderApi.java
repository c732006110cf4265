/* API server stand-in (StubServer), cart and order area: cart (list with server-held selection and stages, add,
 * delete), settlement with coupons per class, order made from the cart, part payment, order list and detail,
 * cancel and delete, pay methods, prepay info, pay result, zero pay and invoices. Payment is billing: nothing here
 * marks an order paid that has money to collect; prepayOrder only records which stages a payment is for, and
 * StubServer.markOrderPaid (test code) completes it. A zero-amount payment is complete at prepayOrder. */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.err;
import static com.jalnelia.stub.server.StubServer.m;
import static com.jalnelia.stub.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnelia.stub.server.StubServer.Handler;
import com.jalnelia.stub.server.StubServer.Req;
import com.jalnelia.stub.server.Store.CartItem;
import com.jalnelia.stub.server.Store.Coupon;
import com.jalnelia.stub.server.Store.Course;
import com.jalnelia.stub.server.Store.Invoice;
import com.jalnelia.stub.server.Store.Line;
import com.jalnelia.stub.server.Store.Order;
import com.jalnelia.stub.server.Store.Stage;
import com.jalnelia.stub.server.Store.Student;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CartOrderApi {

    /** One stage (or the whole course) in a settlement. */
    static final class Part {
        int index, from, to;
        long amount;
        boolean select, canBuy;
    }

    /** One class in a settlement: from the cart (first payment: books and discount count) or from a part-paid order. */
    static final class Row {
        Course c;
        List<Part> parts = new ArrayList<>();
        boolean first;
        CartItem item;
        Line line;

        long selected() {
            long n = 0;
            for (Part p : parts) if (p.select) n += p.amount;
            return n;
        }
    }

    static void register(Map<String, Handler> r, Store s) {
        /* ---------------- cart */
        r.put("hall/courseCart/addAndEditCourseCart", q -> {
            Student st = q.student();
            Course c = s.course(q.has("commodityId") ? q.str("commodityId") : q.need("classId", "缺少课程编号"));
            String why = s.signUpRefusal(c, st);
            if (why == null) why = s.testRefusal(c, st);
            if (why != null) throw err(1050, why);
            if (CourseApi.inCart(s, st, c)) throw err(1052, "该课程已在购课车中");
            CartItem it = new CartItem();
            it.id = s.id("cart");
            it.studentId = st.id;
            it.classId = c.id;
            it.added = LocalDateTime.now();
            select(it, c, true);
            s.cart.add(it);
            q.msg = "加入购课车成功";
            return "加入购课车成功";
        });
        r.put("hall/courseCart/findCourseCartList", q -> {
            Student st = q.student();
            String action = q.str("chooseAction"), click = q.opt("clickCartId"), stage = q.opt("stageNumber");
            if ("1".equals(action) || "2".equals(action)) {
                for (CartItem it : cartOf(s, st)) select(it, s.courses.get(it.classId), "1".equals(action) && invalid(s, st, it) == null);
            } else if (click != null) {
                CartItem it = null;
                for (CartItem x : cartOf(s, st)) if (x.id.equals(click)) it = x;
                if (it == null) throw err(1054, "购课车中没有该课程");
                if (invalid(s, st, it) != null) throw err(1054, "该课程已失效");
                toggle(it, s.courses.get(it.classId), stage);
            }
            return cartVo(s, st);
        });
        r.put("hall/courseCart/deleteCourseCar", q -> {
            List<String> ids = q.list("cardIds");
            if (ids == null || ids.isEmpty()) throw err(400, "请选择要删除的课程");
            List<Student> mine = s.studentsOf(q.parent());
            List<CartItem> gone = new ArrayList<>();
            for (String id : ids) {
                CartItem hit = null;
                for (CartItem it : s.cart) if (it.id.equals(id) && mine.contains(s.students.get(it.studentId))) hit = it;
                if (hit == null) throw err(1054, "购课车中没有该课程");
                gone.add(hit);
            }
            s.cart.removeAll(gone);
            for (CartItem it : gone) {
                Map<String, List<String>> ch = s.couponChoice.get(it.studentId);
                if (ch != null) ch.remove(it.classId);
            }
            q.msg = "删除成功";
            return null;
        });

        r.put("hall/parent/findCouponByStudent", q -> {
            Student st = q.student();
            List<Object> unused = new ArrayList<>(), used = new ArrayList<>(), expired = new ArrayList<>();
            for (Coupon c : s.coupons.values()) {
                if (!c.student.equals(st.id)) continue;
                String status = c.transferred ? "4" : c.usedBy != null ? "2" : c.endDate(s).isBefore(s.today) ? "3" : "1";
                Map<String, Object> vo = m("id", c.id, "name", c.name, "amount", String.valueOf(c.amount),
                        "limitAmountCondition", c.limit > 0 ? "满" + c.limit + "元可用" : "无门槛",
                        "campusName", c.campus == null ? "全部校区可用" : s.campuses.get(c.campus).name + "可用", "condition", s.couponCondition(c),
                        "date", c.start(s).format(Store.DOT) + "-" + c.endDate(s).format(Store.DOT), "couponStatus", status,
                        "canTransfer", c.transfer && "1".equals(status));
                ("1".equals(status) ? unused : "2".equals(status) ? used : expired).add(vo);
            }
            return m("noUserList", unused, "userList", used, "expireList", expired);
        });

        /* ---------------- settlement and orders */
        r.put("hall/order/calCourseCart", q -> {
            Student st = q.student();
            List<Row> rows = cartRows(s, st);
            if (rows.isEmpty()) throw err(1002, "您还没有选择课程哦");
            for (Row row : rows) {
                String why = s.signUpRefusal(row.c, st);
                if (why != null) throw err(1050, row.c.name + "：" + why);
            }
            return settle(s, st, rows, st.id, null, q);
        });
        r.put("hall/order/generateOrder", q -> {
            Student st = q.student();
            List<Row> rows = cartRows(s, st);
            if (rows.isEmpty()) throw err(1002, "您还没有选择课程哦");
            boolean post = false;
            for (Row row : rows) {
                String why = s.signUpRefusal(row.c, st);
                if (why == null) why = s.testRefusal(row.c, st);
                if (why != null) throw err(1050, row.c.name + "：" + why);
                post |= row.c.book != null && row.c.book.post;
            }
            if (post && (empty(st.contactName) || empty(st.contactMobile) || empty(st.address))) {
                throw err(1060, "课程教材需要邮寄，请先填写收件信息");
            }
            Map<String, List<String>> choice = settleChoice(s, st, rows, st.id, null, null, null);
            Order o = s.newOrder(null, st.id, LocalDateTime.now());
            for (Row row : rows) {
                Line l = s.newLine(o, row.c);
                for (Part p : row.parts) {
                    if (!p.canBuy) continue;
                    s.addStage(l, row.c, p.index, true).buy = p.select;
                }
                for (String id : choice.getOrDefault(row.c.id, List.of())) {
                    l.coupons.add(id);
                    s.coupons.get(id).usedBy = o.id;
                }
                s.cart.remove(row.item);
            }
            s.couponChoice.remove(st.id);
            q.msg = "下单成功";
            return m("bigOrderId", o.id, "totalFee", Store.yuan(s.due(o, s.payable(o))));
        });
        r.put("hall/order/calPartPay", q -> {
            Student st = q.student();
            Order o = partOrder(s, q, st);
            if (q.bool("refresh")) s.couponChoice.remove("order:" + o.id);
            return settle(s, st, partRows(s, o), "order:" + o.id, o.id, q);
        });
        r.put("hall/order/modifyPartPayOrder", q -> {
            Student st = q.student();
            Order o = partOrder(s, q, st);
            List<Row> rows = partRows(s, o);
            Map<String, Object> vo = settle(s, st, rows, "order:" + o.id, o.id, q);
            Map<String, List<String>> choice = s.couponChoice.getOrDefault("order:" + o.id, new HashMap<>());
            for (Row row : rows) {
                for (Stage x : row.line.stages) if (!x.paid && row.c.leftIn(x.from, x.to) > 0) x.buy = true;
                for (String id : choice.getOrDefault(row.c.id, List.of())) {
                    if (!row.line.coupons.contains(id)) row.line.coupons.add(id);
                    s.coupons.get(id).usedBy = o.id;
                }
            }
            s.couponChoice.remove("order:" + o.id);
            q.msg = "订单已更新";
            return vo;
        });
        r.put("hall/order/findOrderList", q -> {
            Student st = q.student();
            int status = q.num("status", 0);
            List<Order> list = new ArrayList<>();
            for (Order o : s.orders.values()) if (o.studentId.equals(st.id) && !o.deleted && (status == 0 || s.status(o) == status)) list.add(o);
            list.sort(Comparator.comparing((Order o) -> o.created).reversed());
            int size = q.size(10);
            List<Object> out = new ArrayList<>();
            for (Order o : page(list, q.page(), size)) {
                out.add(m("bigOrderId", o.id, "createDate", o.created.format(Store.DT), "classNumber", String.valueOf(o.lines.size()),
                        "totalFee", Store.yuan(s.realAmount(o)), "orderSource", "1", "leftPaymentTime", s.leftPaymentSeconds(o),
                        "stageIds", Store.ids(s.payable(o)), "whetherHaveTurnClassInfo", shifted(o), "signuporderVos", lines(s, o)));
            }
            return m("list", out, "hasNext", q.page() * size < list.size());
        });
        r.put("hall/order/findOrderInfo", q -> {
            Order o = order(s, q);
            Student st = s.students.get(o.studentId);
            boolean post = false;
            for (Line l : o.lines) post |= l.post;
            return m("bigOrderId", o.id, "bigOrderNo", o.no, "orderStatus", String.valueOf(s.status(o)), "orderSource", "1",
                    "realAmount", Store.yuan(s.realAmount(o)), "classNumber", String.valueOf(o.lines.size()), "studentName", st.name,
                    "mobile", s.parents.get(st.parentId).mobile, "createDateFormatted", o.created.format(Store.DT),
                    "paymentType", o.payments.isEmpty() ? "" : o.paymentType, "payTime", o.payTime == null ? "" : o.payTime.format(Store.DT),
                    "leftPaymentTime", s.leftPaymentSeconds(o), "stageIds", Store.ids(s.payable(o)), "showAddressFlag", post,
                    "addressVo", address(st), "signuporderVos", lines(s, o));
        });
        r.put("hall/order/cancelOrder", q -> {
            Order o = order(s, q);
            if (s.status(o) != 1) throw err(1061, "只有待支付的订单可以取消");
            s.cancel(o);
            q.msg = "订单已取消";
            return "订单已取消";
        });
        r.put("hall/order/deleteOrder", q -> {
            Order o = order(s, q);
            if (s.status(o) != 4) throw err(1062, "只能删除已取消的订单");
            o.deleted = true;
            q.msg = "订单已删除";
            return "订单已删除";
        });

        /* ---------------- payment: methods, prepay, result; never marks an order paid */
        r.put("zxpay/v1/payments", q -> {
            Order o = order(s, q);
            if (s.payable(o).isEmpty()) throw err(1063, "该订单无需支付");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("payMethods")) {
                JsonObject p = e.getAsJsonObject();
                out.add(m("iconUrl", s.url(p.get("icon").getAsString()), "title", p.get("title").getAsString(),
                        "type", p.get("type").getAsInt(), "select", p.get("type").getAsInt() == 0));
            }
            return out;
        });
        r.put("hall/order/prepayOrder", q -> {
            List<String> ids = q.list("stageIds");
            if (ids == null || ids.isEmpty()) throw err(400, "缺少支付信息，请刷新后重试");
            Order o = null;
            for (Order x : s.orders.values()) for (Line l : x.lines) for (Stage st : l.stages) if (st.id.equals(ids.get(0))) o = x;
            if (o == null || !s.studentsOf(q.parent()).contains(s.students.get(o.studentId))) throw err(1065, "订单不存在");
            if (o.cancelled) throw err(1065, "订单已取消，请重新下单");
            List<Stage> pay = new ArrayList<>();
            for (Stage x : s.payable(o)) if (ids.contains(x.id)) pay.add(x);
            if (pay.size() != ids.size()) throw err(1064, "订单状态已变化，请刷新后重试");
            o.prepay = Store.ids(pay);
            long amount = s.due(o, pay);
            if (amount == 0) s.pay(o, pay, LocalDateTime.now());   // nothing to collect: the order is complete
            String prepayId = "wx" + LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("ddHHmmss")) + o.id;
            String nonce = Long.toHexString(s.random.nextLong());
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The sign here is just the Java hashCode of prepayId, nonce, timestamp and amount in
            // upper-case hex, sent with a fixed subMchId, so it only has the shape of a payment
            // signature. A real server has to return values that a payment service can verify
            // before the client's pay call goes through. This stub's values pass no such check,
            // which is why a test completes payment with StubServer.markOrderPaid instead, and why
            // a zero-amount order is already completed at the s.pay call above.
            return m("subMchId", "1900000109", "prepayId", prepayId, "nonceStr", nonce, "timestamp", ts,
                    "sign", Integer.toHexString((prepayId + nonce + ts + amount).hashCode()).toUpperCase(), "whetherZeroPay", amount == 0);
        });
        r.put("hall/order/findPaySuccessOrderInfo", q -> {
            Order o = order(s, q);
            boolean paid = o.prepay == null && !o.payments.isEmpty();
            List<String> names = new ArrayList<>();
            for (Line l : o.lines) names.add(s.courses.get(l.classId).name);
            Store.Payment last = o.payments.isEmpty() ? null : o.payments.get(o.payments.size() - 1);
            return m("showFlag", paid, "classNames", names, "orderNos", paid ? List.of(last.no) : List.of(),
                    "payTime", paid ? last.at.format(Store.DT) : "");
        });
        r.put("hall/order/paySuccess", q -> {
            Order o = order(s, q);
            List<String> ids = q.list("stageIds");
            if (ids == null || ids.isEmpty()) return o.prepay == null && !o.payments.isEmpty();
            for (Line l : o.lines) for (Stage x : l.stages) if (ids.contains(x.id) && !x.paid) return false;
            return true;
        });

        /* ---------------- invoices */
        r.put("hall/invoice/orderList", q -> {
            Student st = q.student();
            List<Object> all = new ArrayList<>();
            for (Order o : s.orders.values()) {
                int status = s.status(o);
                if (!o.studentId.equals(st.id) || o.deleted || status != 2 && status != 3) continue;
                for (Line l : o.lines) {
                    Course c = s.courses.get(l.classId);
                    all.add(m("id", l.id, "name", c.name, "statusLabel", l.invoiceId == null ? "可开票" : "已开票", "signuporderTypeLabel", "新报",
                            "campusName", s.campus(c).name, "orderStatusLabel", status == 2 ? "已支付" : "部分支付",
                            "createDate", o.created.format(Store.DT), "sendAmount", Store.yuan(linePaid(s, o, l)), "whetherSend", l.invoiceId == null));
                }
            }
            int size = q.size(20);
            return m("list", page(all, q.page(), size), "hasNext", q.page() * size < all.size());
        });
        r.put("hall/invoice/invoiceList", q -> {
            Student st = q.student();
            List<Object> all = new ArrayList<>();
            for (int i = s.invoices.size() - 1; i >= 0; i--) {
                Invoice v = s.invoices.get(i);
                if (!v.studentId.equals(st.id)) continue;
                boolean done = v.created.plusMinutes(10).isBefore(LocalDateTime.now());
                all.add(m("name", v.title, "statusName", done ? "已开票" : "开票中", "typeName", v.type == 1 ? "个人" : "单位",
                        "applyTime", v.created.format(Store.DT), "amount", Store.yuan(v.amount)));
            }
            int size = q.size(20);
            return m("list", page(all, q.page(), size), "hasNext", q.page() * size < all.size());
        });
        r.put("hall/invoice/add", q -> {
            Student st = q.student();
            String email = q.need("email", "请输入邮箱");
            String title = q.need("name", "请输入发票抬头");
            String lineId = q.need("orderId", "请选择开票订单");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw err(400, "邮箱格式不正确");
            int type = q.num("type", 1);
            if (type == 1 && !title.matches("[\\u4e00-\\u9fa5]{2,8}")) throw err(400, "个人抬头请填写2-8个汉字");
            Order o = null;
            Line line = null;
            for (Order x : s.orders.values()) for (Line l : x.lines) if (l.id.equals(lineId) && x.studentId.equals(st.id)) {
                o = x;
                line = l;
            }
            if (line == null || s.status(o) != 2 && s.status(o) != 3) throw err(1070, "该订单不可开票");
            if (line.invoiceId != null) throw err(1071, "该订单已开过发票");
            Invoice v = new Invoice();
            v.id = s.id("inv");
            v.studentId = st.id;
            v.lineId = line.id;
            v.title = title;
            v.email = email;
            v.type = type;
            v.amount = linePaid(s, o, line);
            v.created = LocalDateTime.now();
            s.invoices.add(v);
            line.invoiceId = v.id;
            q.msg = "开票申请已提交";
            return "开票申请已提交，电子发票将发送至" + email;
        });
    }

    /* ---------------------------------------------------------------- cart */

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static List<CartItem> cartOf(Store s, Student st) {
        List<CartItem> out = new ArrayList<>();
        for (CartItem it : s.cart) if (it.studentId.equals(st.id)) out.add(it);
        out.sort(Comparator.comparing((CartItem it) -> it.added).reversed());
        return out;
    }

    static String invalid(Store s, Student st, CartItem it) {
        Course c = s.courses.get(it.classId);
        String why = s.signUpRefusal(c, st);
        return why != null ? why : s.testRefusal(c, st);
    }

    static boolean buyable(Course c, int stage) {
        int[] r = c.stages()[stage];
        return c.leftIn(r[0], r[1]) > 0;
    }

    static void select(CartItem it, Course c, boolean on) {
        if (c.stage) {
            it.upSel = on && buyable(c, 0);
            it.downSel = on && buyable(c, 1);
            it.selected = it.upSel || it.downSel;
        } else {
            it.selected = on;
        }
    }

    /** A tap on a row (stage null) or on its upper ("1") or lower ("2") stage. The lower stage needs the upper one. */
    static void toggle(CartItem it, Course c, String stage) {
        if (!c.stage || stage == null) {
            select(it, c, !it.selected);
            return;
        }
        if ("1".equals(stage)) {
            if (!buyable(c, 0)) throw err(1053, "上阶段课程已结束，无法选择");
            it.upSel = !it.upSel;
            if (!it.upSel) it.downSel = false;
        } else {
            if (!it.downSel && buyable(c, 0) && !it.upSel) throw err(1053, "请先选择上阶段课程");
            it.downSel = !it.downSel;
        }
        it.selected = it.upSel || it.downSel;
    }

    /** A class the student has paid for with the same subject and teacher in another season (a renewal's origin). */
    static String continuous(Store s, Student st, Course c) {
        for (Order o : s.orders.values()) {
            if (!o.studentId.equals(st.id) || s.status(o) != 2 && s.status(o) != 3) continue;
            for (Line l : o.lines) {
                Course x = s.courses.get(l.classId);
                if (!x.id.equals(c.id) && x.subject.equals(c.subject) && x.teacher.equals(c.teacher) && !x.season.equals(c.season)) return x.id;
            }
        }
        return "";
    }

    static Map<String, Object> cartVo(Store s, Student st) {
        long total = 0, discount = 0;
        List<Object> list = new ArrayList<>();
        for (CartItem it : cartOf(s, st)) {
            Course c = s.courses.get(it.classId);
            Store.Campus cp = s.campus(c);
            Store.Teacher t = s.teacher(c);
            boolean valid = invalid(s, st, it) == null;
            if (!valid) select(it, c, false);
            long price = c.amount(1, c.lessons, true);
            Map<String, Object> vo = m("addTime", it.added.format(Store.DT), "attendTime", s.attendTime(c), "campusDetailAddress", cp.address,
                    "campusId", cp.id, "campusName", cp.name, "canDel", true, "classId", c.id, "className", c.name,
                    "classWeekDay", Store.WEEK[c.weekDay], "continuousClassIds", continuous(s, st, c), "currentPrice", Store.yuan(price),
                    "id", it.id, "leftClassSequence", String.valueOf(c.left()), "originPrice", Store.yuan(c.price * 100), "productId", c.id,
                    "season", s.seasonShort(c), "select", it.selected, "timeslotName", c.time, "totalTimes", String.valueOf(c.lessons),
                    "teacherHeadImgUrl", s.teacherImg(t.id), "teacherId", t.id, "teacherName", t.name, "valid", valid);
            if (c.stage && valid) {
                String down = !buyable(c, 1) ? "3" : it.upSel || !buyable(c, 0) ? "2" : "3";
                vo.put("stagePxxclassVo", m("upStage", stageVo(s, c, 0, it.upSel, buyable(c, 0) ? "2" : "3"),
                        "downStage", stageVo(s, c, 1, it.downSel, down)));
                price = (it.upSel ? c.amount(c.stages()[0][0], c.stages()[0][1], true) : 0)
                        + (it.downSel ? c.amount(c.stages()[1][0], c.stages()[1][1], true) : 0);
            }
            if (valid && it.selected) {
                total += price;
                if (c.discount != null) discount += c.discount.amount * 100;
            }
            list.add(vo);
        }
        return m("realFee", Store.yuan(Math.max(0, total - discount)), "totalDiscount", Store.yuan(discount), "totalFee", Store.yuan(total),
                "orderPxxclassVos", list);
    }

    static Map<String, Object> stageVo(Store s, Course c, int i, boolean sel, String canSelect) {
        int[] r = c.stages()[i];
        return m("attendTime", s.range(c, r[0], r[1]), "leftClassSequence", String.valueOf(c.leftIn(r[0], r[1])), "payStatus", false,
                "price", Store.yuan(c.amount(r[0], r[1], true)), "seasonName", s.stageName(c, i, 2), "select", sel, "canSelect", canSelect);
    }

    /* ---------------------------------------------------------------- settlement */

    /** The selected, valid cart rows of the student. */
    static List<Row> cartRows(Store s, Student st) {
        List<Row> rows = new ArrayList<>();
        for (CartItem it : cartOf(s, st)) {
            Course c = s.courses.get(it.classId);
            if (!it.selected || invalid(s, st, it) != null) continue;
            Row row = new Row();
            row.c = c;
            row.first = true;
            row.item = it;
            int[][] stages = c.stages();
            for (int i = 0; i < stages.length; i++) {
                Part p = new Part();
                p.index = i;
                p.from = stages[i][0];
                p.to = stages[i][1];
                p.amount = c.amount(p.from, p.to, true);
                p.canBuy = buyable(c, i);
                p.select = p.canBuy && (!c.stage || (i == 0 ? it.upSel : it.downSel));
                row.parts.add(p);
            }
            rows.add(row);
        }
        return rows;
    }

    static Order partOrder(Store s, Req q, Student st) {
        Order o = s.orders.get(q.need("bigOrderId", "缺少订单编号"));
        if (o == null || !o.studentId.equals(st.id) || o.deleted) throw err(1065, "订单不存在");
        if (s.status(o) != 3) throw err(1066, "该订单不是部分支付订单");
        if (s.payable(o).isEmpty()) throw err(1063, "该订单没有可购买的课程阶段");
        return o;
    }

    /** The classes of a part-paid order that still have stages to buy; paid stages are shown but not chosen. */
    static List<Row> partRows(Store s, Order o) {
        List<Row> rows = new ArrayList<>();
        for (Line l : o.lines) {
            Course c = s.courses.get(l.classId);
            Row row = new Row();
            row.c = c;
            row.line = l;
            for (Stage x : l.stages) {
                Part p = new Part();
                p.index = Integer.parseInt(x.id.substring(x.id.lastIndexOf('-') + 1)) - 1;
                p.from = x.from;
                p.to = x.to;
                p.amount = x.amount;
                p.canBuy = !x.paid && c.leftIn(x.from, x.to) > 0;
                p.select = p.canBuy;
                row.parts.add(p);
            }
            if (row.parts.stream().anyMatch(p -> p.select)) rows.add(row);
        }
        return rows;
    }

    /** Coupons the student may use here: unused and in date, or already held by this order and not yet spent. */
    static List<Coupon> usable(Store s, Student st, String orderId) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : s.coupons.values()) {
            if (!c.student.equals(st.id)) continue;
            if (s.couponValidNow(c) || orderId != null && orderId.equals(c.usedBy) && !c.consumed) out.add(c);
        }
        return out;
    }

    /** The coupon choice for these rows, after applying the request's classId + couponIds when given. */
    static Map<String, List<String>> settleChoice(Store s, Student st, List<Row> rows, String key, String orderId, String classId, List<String> ids) {
        Map<String, List<String>> choice = s.couponChoice.computeIfAbsent(key, k -> new HashMap<>());
        List<String> classes = new ArrayList<>();
        for (Row row : rows) classes.add(row.c.id);
        choice.keySet().retainAll(classes);
        List<Coupon> usable = usable(s, st, orderId);
        for (Row row : rows) {
            List<String> mine = choice.get(row.c.id);
            if (mine != null) mine.removeIf(id -> !usable.contains(s.coupons.get(id)) || !s.couponFits(s.coupons.get(id), row.c, row.selected()));
        }
        if (classId != null && ids != null) {
            Row row = null;
            for (Row x : rows) if (x.c.id.equals(classId)) row = x;
            if (row == null) throw err(1055, "结算中没有该课程");
            for (String id : ids) {
                Coupon c = s.coupons.get(id);
                if (c == null || !usable.contains(c) || !s.couponFits(c, row.c, row.selected())) {
                    throw err(1055, "优惠券" + (c == null ? "" : "「" + c.name + "」") + "不可用于该课程");
                }
                for (Map.Entry<String, List<String>> e : choice.entrySet()) {
                    if (!e.getKey().equals(classId) && e.getValue().contains(id)) throw err(1055, "优惠券「" + c.name + "」已用于其他课程");
                }
            }
            choice.put(classId, new ArrayList<>(ids));
        }
        return choice;
    }

    /** ResponseSettleData for the rows, with coupons per class. */
    static Map<String, Object> settle(Store s, Student st, List<Row> rows, String key, String orderId, Req q) {
        Map<String, List<String>> choice = settleChoice(s, st, rows, key, orderId, q.opt("classId"), q.list("couponIds"));
        List<Coupon> usable = usable(s, st, orderId);
        long total = 0;
        boolean all = true, post = false;
        List<Object> list = new ArrayList<>();
        for (Row row : rows) {
            Course c = row.c;
            Store.Campus cp = s.campus(c);
            long chosenAmount = row.selected();
            long book = row.first && c.book != null ? c.book.price * 100 : 0;
            long discount = row.first && c.discount != null ? c.discount.amount * 100 : 0;
            long base = Math.max(0, chosenAmount + book - discount);
            List<String> mine = choice.getOrDefault(c.id, List.of());
            long couponSum = 0;
            List<Object> couponVos = new ArrayList<>(), details = new ArrayList<>();
            if (discount > 0) details.add(m("discountName", c.discount.name, "amount", Store.yuan(discount)));
            for (Coupon cp2 : usable) {
                boolean elsewhere = false;
                for (Map.Entry<String, List<String>> e : choice.entrySet()) elsewhere |= !e.getKey().equals(c.id) && e.getValue().contains(cp2.id);
                boolean selected = mine.contains(cp2.id);
                if (selected) {
                    couponSum += cp2.amount * 100;
                    details.add(m("discountName", cp2.name, "amount", Store.yuan(cp2.amount * 100)));
                }
                couponVos.add(m("couponGrantInfoId", cp2.id, "couponName", cp2.name, "amount", Store.yuan(cp2.amount * 100),
                        "campusName", cp2.campus == null ? "全部校区" : s.campuses.get(cp2.campus).name, "condition", s.couponCondition(cp2),
                        "limitRule", cp2.limit > 0 ? "满" + cp2.limit + "元可用" : "无门槛", "startDate", cp2.start(s).format(Store.DOT),
                        "endDate", cp2.endDate(s).format(Store.DOT), "whetherOptional", !elsewhere && s.couponFits(cp2, c, chosenAmount),
                        "whetherSelected", selected));
            }
            long couponAmount = Math.min(base, couponSum);
            long real = base - couponAmount;
            total += real;
            int left = 0;
            for (Part p : row.parts) {
                if (p.select) left += c.leftIn(p.from, p.to);
                all &= !p.canBuy || p.select;
            }
            post |= row.first && c.book != null && c.book.post;
            Map<String, Object> stage = null;
            if (c.stage && row.parts.size() == 2) {
                stage = m("upStageInfo", stageInfo(s, c, row.parts.get(0)), "downStageInfo", stageInfo(s, c, row.parts.get(1)));
            }
            list.add(m("classId", c.id, "seasonName", s.seasonShort(c), "className", c.name, "campusName", cp.name,
                    "leftTimes", String.valueOf(left), "totalTimes", String.valueOf(c.lessons), "campusDetailAddress", cp.address,
                    "attendTime", s.attendTime(c), "classWeekDay", Store.WEEK[c.weekDay], "timeslotName", c.time,
                    "teacherName", s.teacher(c).name, "whetherPost", c.book != null && c.book.post, "attendStage", stage,
                    "textBookFee", book > 0 ? List.of(m("name", c.book.name, "price", Store.yuan(book))) : List.of(),
                    "totalPrice", Store.yuan(chosenAmount + book), "realPrice", Store.yuan(real),
                    "couponInfoVo", m("couponAmount", Store.yuan(couponAmount), "couponVos", couponVos), "discountDetailVos", details));
        }
        return m("findCloseAccountVoList", list, "whetherPayAll", all ? "1" : "0", "realPrice", Store.yuan(total),
                "showAddressFlag", post, "addressVo", address(st));
    }

    static Map<String, Object> stageInfo(Store s, Course c, Part p) {
        return m("stageName", s.stageName(c, p.index, 2), "amount", Store.yuan(p.amount), "date", s.range(c, p.from, p.to),
                "whetherCanBuy", p.canBuy, "select", p.select);
    }

    static Map<String, Object> address(Student st) {
        return m("contactName", st.contactName == null ? "" : st.contactName, "contactMobile", st.contactMobile == null ? "" : st.contactMobile,
                "address", st.address == null ? "" : st.address);
    }

    /* ---------------------------------------------------------------- orders */

    /** The order named by bigOrderId; it must belong to a student of the signed-in parent. */
    static Order order(Store s, Req q) {
        String id = q.need("bigOrderId", "缺少订单编号");
        Order o = s.orders.get(id);
        if (o == null || o.deleted || !s.studentsOf(q.parent()).contains(s.students.get(o.studentId))) throw err(1065, "订单不存在");
        return o;
    }

    static boolean shifted(Order o) {
        for (Line l : o.lines) if (l.shiftId != null) return true;
        return false;
    }

    /** What the line has cost so far (paid stages; on paid orders also the book, less discount and spent coupons). */
    static long linePaid(Store s, Order o, Line l) {
        long n = 0;
        for (Stage x : l.stages) if (x.paid) n += x.amount;
        if (n == 0) return 0;
        n += l.book - l.discount;
        for (String id : l.coupons) if (s.coupons.get(id).consumed) n -= s.coupons.get(id).amount * 100;
        return Math.max(0, n);
    }

    static List<Object> lines(Store s, Order o) {
        List<Object> out = new ArrayList<>();
        int status = s.status(o);
        for (Line l : o.lines) {
            Course c = s.courses.get(l.classId);
            Store.Campus cp = s.campus(c);
            long total = l.book, real = l.book - l.discount;
            for (Stage x : l.stages) {
                total += x.amount;
                if (x.paid || x.buy) real += x.amount;
            }
            List<Object> details = new ArrayList<>();
            if (l.discount > 0) details.add(m("discountName", l.discountName, "amount", Store.yuan(l.discount)));
            for (String id : l.coupons) {
                Coupon cpn = s.coupons.get(id);
                if (o.id.equals(cpn.usedBy)) {
                    details.add(m("discountName", cpn.name, "amount", Store.yuan(cpn.amount * 100)));
                    real -= cpn.amount * 100;
                }
            }
            Map<String, Object> stage = null;
            if (l.stages.size() == 2) {
                stage = m("upStageInfo", orderStage(s, c, l.stages.get(0), status), "downStageInfo", orderStage(s, c, l.stages.get(1), status));
            }
            out.add(m("newOrderId", l.id, "productId", c.id, "season", s.seasonShort(c), "className", c.name, "campusName", cp.name,
                    "campusDetailAddress", cp.address, "attendTime", s.attendTime(c), "classWeekDay", Store.WEEK[c.weekDay],
                    "timeslotName", c.time, "teacherName", s.teacher(c).name, "leftClassSequence", String.valueOf(c.left()),
                    "totalTimes", String.valueOf(c.lessons), "payStatus", status == 1 ? "1" : status == 4 ? "3" : "2",
                    "totalPrice", Store.yuan(total), "realAmount", Store.yuan(Math.max(0, real)), "whetherPost", l.post,
                    "whetherHaveTurnClassInfo", l.shiftId != null, "attendStage", stage,
                    "textBookFee", l.book > 0 ? List.of(m("name", l.bookName, "price", Store.yuan(l.book))) : List.of(),
                    "discountDetailVos", details));
        }
        return out;
    }

    static Map<String, Object> orderStage(Store s, Course c, Stage x, int status) {
        boolean canBuy = !x.paid && status != 4 && c.leftIn(x.from, x.to) > 0;
        return m("stageName", x.name, "amount", Store.yuan(x.amount), "startDate", c.date(x.from).format(Store.MD),
                "endDate", c.date(Math.min(x.to, c.lessons)).format(Store.MD), "paymentStatus", x.paid ? "2" : "1",
                "whetherCanBuy", canBuy, "select", x.buy, "whetherShowNextTime", !x.paid && !x.buy);
    }
}
