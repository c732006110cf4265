/* State of the API server stand-in (StubServer), all in memory: reference data (cities, campuses, grades, subjects,
 * teachers, courses with their lesson schedules, coupons, messages) seeded from api-data.json, plus accounts, carts,
 * orders, appointments, lesson and class changes and invoices made through the API. Lesson dates are counted from
 * the week the server starts, so the study calendar always has lessons in the current month. */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM.dd");
    static final DateTimeFormatter DOT = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    static final DateTimeFormatter CN = DateTimeFormatter.ofPattern("MM月dd日");
    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Minutes an unpaid order waits for payment before it is cancelled. */
    static final int PAY_MINUTES = 30;
    /** Lesson changes allowed per class. */
    static final int ADJUST_LIMIT = 3;

    /* ---------------------------------------------------------------- seed-shaped records */

    static final class Province {
        String id, name;
        List<City> cities;
    }

    static final class City {
        String id, name;
        double lat, lng;
        List<List<String>> regions;
        transient String province;
    }

    static final class Campus {
        String id, name, cityId, regionId, address, mobile;
        double lat, lng;
    }

    static final class GradeGroup {
        String name;
        List<List<String>> grades;
    }

    static final class Teacher {
        String id, name, letter, school, education, grade, intro;
    }

    static final class Book {
        String name;
        long price;
        boolean post;
    }

    static final class Discount {
        String name;
        long amount;
    }

    static final class Evaluation {
        String id, title, subject, grade, classTypes;
    }

    /** A course (class). Lessons are weekly from its first date; "week" is counted from this week. */
    static final class Course {
        String id, name, subject, grade, season, type, campus, teacher, time, intro, evaluation;
        int weekDay, lessons, week, capacity, signed;
        long price;
        Book book;
        Discount discount;
        List<String> tags;
        boolean stage, test, closed, video;
        transient LocalDate first;

        LocalDate date(int n) {
            return first.plusWeeks(n - 1);
        }

        LocalTime start() {
            return LocalTime.parse(time.substring(0, 5));
        }

        LocalTime end() {
            return LocalTime.parse(time.substring(6, 11));
        }

        boolean passed(int n) {
            return LocalDateTime.of(date(n), end()).isBefore(LocalDateTime.now());
        }

        int held() {
            int h = 0;
            for (int n = 1; n <= lessons; n++) if (passed(n)) h++;
            return h;
        }

        int left() {
            return lessons - held();
        }

        int leftIn(int from, int to) {
            int l = 0;
            for (int n = from; n <= Math.min(to, lessons); n++) if (!passed(n)) l++;
            return l;
        }

        boolean ended() {
            return left() == 0;
        }

        /** 10 not started, 20 running, 30 ended. */
        String status() {
            int h = held();
            return h == 0 ? "10" : h == lessons ? "30" : "20";
        }

        /** [from, to] lesson numbers of the stages: one whole stage, or an upper and a lower half. */
        int[][] stages() {
            return stage ? new int[][]{{1, lessons / 2}, {lessons / 2 + 1, lessons}} : new int[][]{{1, lessons}};
        }

        /** Price in cents of the lessons still to come in [from, to], pro rata of the course price. */
        long amount(int from, int to, boolean remainingOnly) {
            int n = remainingOnly ? leftIn(from, to) : to - from + 1;
            return Math.round(price * n / (double) lessons) * 100;
        }

        /** The next lesson not yet held, or lessons + 1. */
        int next() {
            return held() + 1;
        }
    }

    static final class Student {
        String id, name, no, birthday, grade, cityId, campusId, schoolId, avatar, contactName, contactMobile, address;
        boolean sex;
        List<String> tested;
        transient String parentId;
        transient boolean main;
    }

    static final class Parent {
        String id, mobile;
        List<Student> students;
        transient boolean verified;
    }

    static final class Coupon {
        String id, student, name, subject, campus;
        long amount, limit;
        int from, to;
        boolean transfer, transferred;
        transient String usedBy;
        transient boolean consumed;

        LocalDate start(Store s) {
            return s.today.plusDays(from);
        }

        LocalDate endDate(Store s) {
            return s.today.plusDays(to);
        }
    }

    static final class Message {
        String id, parent, title, content, url, action;
        int type, hours;
        boolean read;
        transient LocalDateTime at;
    }

    static final class SeedOrder {
        String id, student, coupon;
        List<String> classes;
        int days;
        boolean paid, cancelled, upOnly;
    }

    static final class SeedCart {
        String student;
        @SerializedName("class")
        String classId;
        int days;
    }

    /* ---------------------------------------------------------------- state made through the API */

    static final class CartItem {
        String id, studentId, classId;
        LocalDateTime added;
        boolean selected, upSel, downSel;
    }

    static final class Stage {
        String id, name;
        int from, to;
        long amount;
        boolean buy, paid;
    }

    /** One class of an order (a sign-up order); its id is the "newOrderId" / "originOrderId" of the app. */
    static final class Line {
        String id, classId, shiftId, invoiceId;
        List<Stage> stages = new ArrayList<>();
        String bookName;
        long book, discount;
        String discountName;
        boolean post;
        List<String> coupons = new ArrayList<>();
    }

    static final class Payment {
        String no;
        LocalDateTime at;
        long amount;
        List<String> stageIds;
    }

    static final class Order {
        String id, no, studentId, paymentType;
        LocalDateTime created, payTime;
        boolean cancelled, deleted;
        List<Line> lines = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        /** Stage ids of the payment asked for by prepayOrder and not yet completed. */
        List<String> prepay;
    }

    static final class Appointment {
        String id, studentId, classId, subject;
        LocalDateTime at;
    }

    /** A lesson change: lesson seq of the line's class taken in another class instead. */
    static final class Adjust {
        String id, studentId, lineId, originClassId, targetClassId;
        int seq;
        LocalDateTime created;
        boolean cancelled;
    }

    /** A class change: from lesson fromSeq on, the line's lessons are taken in the target class. */
    static final class Shift {
        String id, no, studentId, lineId, originClassId, targetClassId;
        int fromSeq;
        LocalDateTime created;
    }

    static final class Invoice {
        String id, studentId, lineId, title, email;
        int type;
        long amount;
        LocalDateTime created;
    }

    /* ---------------------------------------------------------------- fields */

    final String base;
    final JsonObject seed;
    final LocalDate today = LocalDate.now();
    final Random random = new Random();
    private int seq = 1000;

    final List<Province> provinces;
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, String[]> regions = new LinkedHashMap<>();
    final Map<String, Campus> campuses = new LinkedHashMap<>();
    final List<GradeGroup> gradeGroups;
    final Map<String, String> gradeNames = new LinkedHashMap<>();
    final Map<String, String> subjects = new LinkedHashMap<>();
    final Map<String, String> types = new LinkedHashMap<>();
    final Map<String, String[]> seasons = new LinkedHashMap<>();
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Evaluation> evaluations = new LinkedHashMap<>();

    final Map<String, Parent> parents = new LinkedHashMap<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Issued SMS codes by operation and phone ("0:138…"), and the last code per phone. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final List<CartItem> cart = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    /** Coupons chosen per class during settlement: key studentId (cart) or "order:" + id (part payment). */
    final Map<String, Map<String, List<String>>> couponChoice = new HashMap<>();
    final List<Appointment> appointments = new ArrayList<>();
    final List<Adjust> adjusts = new ArrayList<>();
    final List<Shift> shifts = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    final Map<String, LinkedList<String>> history = new HashMap<>();

    Store(String base) {
        this.base = base;
        try (InputStream is = Store.class.getResourceAsStream("/api-data.json")) {
            if (is == null) throw new IllegalStateException("api-data.json is not on the classpath");
            Reader in = new InputStreamReader(is, StandardCharsets.UTF_8);
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        provinces = arr("provinces", Province[].class);
        for (Province p : provinces) {
            for (City c : p.cities) {
                c.province = p.name;
                cities.put(c.id, c);
                for (List<String> r : c.regions) regions.put(r.get(0), new String[]{r.get(1), c.id});
            }
        }
        for (Campus c : arr("campuses", Campus[].class)) campuses.put(c.id, c);
        gradeGroups = arr("gradeGroups", GradeGroup[].class);
        for (GradeGroup g : gradeGroups) for (List<String> p : g.grades) gradeNames.put(p.get(0), p.get(1));
        for (JsonElement e : seed.getAsJsonArray("subjects")) subjects.put(str(e, 0), str(e, 1));
        for (JsonElement e : seed.getAsJsonArray("types")) types.put(str(e, 0), str(e, 1));
        for (JsonElement e : seed.getAsJsonArray("seasons")) seasons.put(str(e, 0), new String[]{str(e, 1), str(e, 2)});
        for (Teacher t : arr("teachers", Teacher[].class)) teachers.put(t.id, t);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (Course c : arr("courses", Course[].class)) {
            c.first = monday.plusWeeks(c.week).plusDays(c.weekDay - 1);
            courses.put(c.id, c);
        }
        for (Evaluation e : arr("evaluations", Evaluation[].class)) evaluations.put(e.id, e);
        for (Parent p : arr("parents", Parent[].class)) {
            parents.put(p.id, p);
            boolean first = true;
            for (Student s : p.students) {
                s.parentId = p.id;
                s.main = first;
                first = false;
                if (s.tested == null) s.tested = new ArrayList<>();
                students.put(s.id, s);
            }
            p.students = null;
        }
        for (Coupon c : arr("coupons", Coupon[].class)) coupons.put(c.id, c);
        for (Message msg : arr("messages", Message[].class)) {
            msg.at = LocalDateTime.now().plusHours(msg.hours);
            messages.add(msg);
        }
        for (SeedCart sc : arr("cart", SeedCart[].class)) {
            CartItem it = new CartItem();
            it.id = id("cart");
            it.studentId = sc.student;
            it.classId = sc.classId;
            it.added = LocalDateTime.now().plusDays(sc.days);
            cart.add(it);
        }
        for (SeedOrder so : arr("orders", SeedOrder[].class)) seedOrder(so);
    }

    private <T> List<T> arr(String key, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(StubServer.GSON.fromJson(seed.get(key), type)));
    }

    private static String str(JsonElement pair, int i) {
        return pair.getAsJsonArray().get(i).getAsString();
    }

    private void seedOrder(SeedOrder so) {
        Order o = newOrder(so.id, so.student, LocalDateTime.now().plusDays(so.days));
        for (String cid : so.classes) {
            Course c = courses.get(cid);
            Line l = newLine(o, c);
            for (int i = 0; i < c.stages().length; i++) {
                Stage s = addStage(l, c, i, false);
                s.buy = !(so.upOnly && i > 0);
            }
            if (so.coupon != null) {
                Coupon cp = coupons.get(so.coupon);
                cp.usedBy = o.id;
                l.coupons.add(cp.id);
            }
        }
        o.cancelled = so.cancelled;
        if (so.paid) {
            o.payTime = o.created.plusMinutes(5);
            pay(o, payable(o), o.payTime);
        }
    }

    /* ---------------------------------------------------------------- helpers */

    String id(String prefix) {
        return prefix + (++seq);
    }

    String url(String rel) {
        return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : base + rel;
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double parse(String v, double def) {
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Course course(String id) {
        Course c = id == null ? null : courses.get(id);
        if (c == null) throw StubServer.err(1004, "课程不存在");
        return c;
    }

    Campus campus(Course c) {
        return campuses.get(c.campus);
    }

    Teacher teacher(Course c) {
        return teachers.get(c.teacher);
    }

    String seasonShort(Course c) {
        return seasons.get(c.season)[1];
    }

    String stageName(Course c, int i, int count) {
        return count == 1 ? seasons.get(c.season)[0] : i == 0 ? "上阶段" : "下阶段";
    }

    String teacherImg(String teacherId) {
        return img("teacher_" + teacherId);
    }

    String attendTime(Course c) {
        return c.date(1).format(MD) + "-" + c.date(c.lessons).format(MD);
    }

    String range(Course c, int from, int to) {
        return c.date(from).format(MD) + "-" + c.date(Math.min(to, c.lessons)).format(MD);
    }

    /** Places taken: the seed count plus classes in orders that are not cancelled. */
    int taken(Course c) {
        int n = c.signed;
        for (Order o : orders.values()) {
            if (o.cancelled) continue;
            for (Line l : o.lines) if (c.id.equals(l.classId)) n++;
        }
        return n;
    }

    int leftPlaces(Course c) {
        return Math.max(0, c.capacity - taken(c));
    }

    /** The student's line for this class in a live order (unpaid or paid), or null. */
    Line lineOf(Student st, String classId) {
        for (Order o : orders.values()) {
            if (o.cancelled || !o.studentId.equals(st.id)) continue;
            for (Line l : o.lines) if (classId.equals(l.classId)) return l;
        }
        return null;
    }

    Order orderOf(Line l) {
        for (Order o : orders.values()) if (o.lines.contains(l)) return o;
        return null;
    }

    /** Why the student can't sign up for the class now, or null when they can. */
    String signUpRefusal(Course c, Student st) {
        if (c.closed) return "该课程尚未开始报名";
        if (c.ended()) return "该课程已结课";
        if (st != null) {
            Line l = lineOf(st, c.id);
            if (l != null) return status(orderOf(l)) == 1 ? "该课程已在待支付订单中" : "您已报名该课程";
        }
        if (leftPlaces(c) <= 0) return "该课程名额已满";
        return null;
    }

    /** Whether a required entrance test or diagnosis keeps the student from signing up. */
    String testRefusal(Course c, Student st) {
        if (st == null) return null;
        if (c.evaluation != null && !st.tested.contains(c.evaluation)) return "请先完成入学诊断";
        if (c.test && !st.tested.contains("test:" + c.id)) {
            Appointment a = appointment(st, c.id);
            if (a == null || a.at.isAfter(LocalDateTime.now())) return "请先预约并参加入学测试";
        }
        return null;
    }

    Appointment appointment(Student st, String classId) {
        for (Appointment a : appointments) if (a.studentId.equals(st.id) && classId.equals(a.classId)) return a;
        return null;
    }

    List<Student> studentsOf(Parent p) {
        List<Student> out = new ArrayList<>();
        for (Student s : students.values()) if (s.parentId.equals(p.id)) out.add(s);
        return out;
    }

    /* ---------------------------------------------------------------- orders */

    Order newOrder(String id, String studentId, LocalDateTime created) {
        Order o = new Order();
        o.id = id == null ? id("o") : id;
        o.no = "DD" + created.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + o.id.replaceAll("\\D", "");
        o.studentId = studentId;
        o.created = created;
        orders.put(o.id, o);
        return o;
    }

    Line newLine(Order o, Course c) {
        Line l = new Line();
        l.id = o.id + "-" + (o.lines.size() + 1);
        l.classId = c.id;
        if (c.book != null) {
            l.bookName = c.book.name;
            l.book = c.book.price * 100;
            l.post = c.book.post;
        }
        if (c.discount != null) {
            l.discountName = c.discount.name;
            l.discount = c.discount.amount * 100;
        }
        o.lines.add(l);
        return l;
    }

    Stage addStage(Line l, Course c, int index, boolean remainingOnly) {
        int[] range = c.stages()[index];
        Stage s = new Stage();
        s.id = l.id + "-" + (index + 1);
        s.name = stageName(c, index, c.stages().length);
        s.from = range[0];
        s.to = range[1];
        s.amount = c.amount(range[0], range[1], remainingOnly);
        l.stages.add(s);
        return s;
    }

    /** 1 unpaid, 2 paid, 3 part paid, 4 cancelled. */
    int status(Order o) {
        if (o.cancelled) return 4;
        if (o.payments.isEmpty()) return 1;
        for (Line l : o.lines) for (Stage s : l.stages) if (!s.paid) return 3;
        return 2;
    }

    /** The stages the next payment covers (the app's stageIds): chosen unpaid stages, or what is left to buy. */
    List<Stage> payable(Order o) {
        List<Stage> out = new ArrayList<>();
        int st = status(o);
        for (Line l : o.lines) {
            Course c = courses.get(l.classId);
            for (Stage s : l.stages) {
                if (s.paid) continue;
                if (st == 1 && s.buy || st == 3 && c.leftIn(s.from, s.to) > 0) out.add(s);
            }
        }
        return out;
    }

    static List<String> ids(List<Stage> stages) {
        List<String> out = new ArrayList<>();
        for (Stage s : stages) out.add(s.id);
        return out;
    }

    /** Cents due for these stages: their prices, on the first payment the books less the discounts, less coupons. */
    long due(Order o, List<Stage> stages) {
        long total = 0;
        boolean first = o.payments.isEmpty();
        for (Line l : o.lines) {
            long part = 0;
            for (Stage s : l.stages) if (stages.contains(s)) part += s.amount;
            if (part == 0 && !first) continue;
            if (first) part += l.book - l.discount;
            long cp = 0;
            for (String id : l.coupons) {
                Coupon c = coupons.get(id);
                if (!c.consumed && o.id.equals(c.usedBy)) cp += c.amount * 100;
            }
            total += Math.max(0, part - Math.min(cp, part));
        }
        return total;
    }

    long paid(Order o) {
        long n = 0;
        for (Payment p : o.payments) n += p.amount;
        return n;
    }

    /** Amount shown for an order: what was paid once anything was paid, else what is due. */
    long realAmount(Order o) {
        if (!o.payments.isEmpty()) return paid(o);
        List<Stage> chosen = new ArrayList<>();
        for (Line l : o.lines) for (Stage s : l.stages) if (s.buy) chosen.add(s);
        return due(o, chosen);
    }

    long leftPaymentSeconds(Order o) {
        if (status(o) != 1) return 0;
        return Math.max(0, Duration.between(LocalDateTime.now(), o.created.plusMinutes(PAY_MINUTES)).getSeconds());
    }

    void pay(Order o, List<Stage> stages, LocalDateTime at) {
        Payment p = new Payment();
        p.no = "ZF" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (o.payments.size() + 1) + o.id.replaceAll("\\D", "");
        p.at = at;
        p.amount = due(o, stages);
        p.stageIds = ids(stages);
        for (Stage s : stages) {
            s.paid = true;
            s.buy = true;
        }
        for (Line l : o.lines) for (String id : l.coupons) coupons.get(id).consumed = true;
        o.payments.add(p);
        o.prepay = null;
        o.payTime = at;
        o.paymentType = "微信支付";
    }

    /** Test hook behind StubServer.markOrderPaid. */
    void markPaid(String orderId) {
        tick();
        Order o = orders.get(orderId);
        if (o == null || o.cancelled || o.deleted) throw new IllegalArgumentException("no payable order " + orderId);
        List<Stage> stages = new ArrayList<>();
        if (o.prepay != null) {
            for (Line l : o.lines) for (Stage s : l.stages) if (o.prepay.contains(s.id) && !s.paid) stages.add(s);
        } else {
            stages = payable(o);
        }
        if (stages.isEmpty()) throw new IllegalStateException("order " + orderId + " has nothing to pay");
        pay(o, stages, LocalDateTime.now());
    }

    void cancel(Order o) {
        o.cancelled = true;
        o.prepay = null;
        for (Line l : o.lines) {
            for (String id : l.coupons) {
                Coupon c = coupons.get(id);
                if (!c.consumed && o.id.equals(c.usedBy)) c.usedBy = null;
            }
        }
    }

    /** Runs before each request: unpaid orders past their payment time are cancelled. */
    void tick() {
        for (Order o : orders.values()) if (status(o) == 1 && leftPaymentSeconds(o) == 0) cancel(o);
    }

    /* ---------------------------------------------------------------- coupons */

    boolean couponValidNow(Coupon c) {
        return c.usedBy == null && !c.transferred && !today.isBefore(c.start(this)) && !today.isAfter(c.endDate(this));
    }

    /** Whether the coupon's own rules allow it on this class for this amount (cents). */
    boolean couponFits(Coupon c, Course course, long amount) {
        return (c.subject == null || c.subject.equals(course.subject))
                && (c.campus == null || c.campus.equals(course.campus))
                && amount >= c.limit * 100;
    }

    String couponCondition(Coupon c) {
        List<String> parts = new ArrayList<>();
        parts.add(c.limit > 0 ? "满" + c.limit + "元可用" : "无门槛");
        if (c.subject != null) parts.add("仅限" + subjects.get(c.subject) + "课程");
        if (c.campus != null) parts.add("仅限" + campuses.get(c.campus).name);
        return String.join("，", parts);
    }

    /* ---------------------------------------------------------------- shared bean builders */

    /** Course card (ClassInfoListBean and its look-alikes). */
    Map<String, Object> card(Course c) {
        Campus cp = campus(c);
        Teacher t = teacher(c);
        int left = leftPlaces(c);
        return m("productId", c.id, "season", seasonShort(c), "className", c.name, "whetherHavePlace", left > 0,
                "productTagList", c.tags == null ? new ArrayList<>() : c.tags, "leftNum", String.valueOf(left),
                "productIntroduction", c.intro, "campusName", cp.name, "teacherName", t.name,
                "currentPrice", yuan(c.amount(1, c.lessons, true)), "teacherHeadImgUrl", teacherImg(t.id),
                "attendTime", attendTime(c), "campusDetailAddress", cp.address, "campusId", cp.id,
                "classWeekDay", WEEK[c.weekDay], "timeslotName", c.time);
    }

    /** Class summary used by the class-change and lesson-change screens (PxxclassBaseVo and look-alikes). */
    Map<String, Object> vo(Course c) {
        Campus cp = campus(c);
        Teacher t = teacher(c);
        return m("campusName", cp.name, "campusId", cp.id, "campusDetailAddress", cp.address, "timeslotName", c.time,
                "periods", seasons.get(c.season)[0], "totalClassHours", String.valueOf(c.lessons * 2),
                "leftClassSequence", String.valueOf(c.left()), "attendTime", attendTime(c), "classId", c.id,
                "className", c.name, "classStatus", c.status(), "classWeekDay", WEEK[c.weekDay],
                "classWeekDayName", WEEK[c.weekDay], "grade", gradeNames.get(c.grade), "season", seasonShort(c),
                "subject", subjects.get(c.subject), "teacherHeadImgUrl", teacherImg(t.id), "teacherId", t.id,
                "teacherName", t.name, "totalTimes", String.valueOf(c.lessons));
    }

    Map<String, Object> studentInfo(Student s) {
        Campus cp = campuses.get(s.campusId);
        City city = cities.get(s.cityId);
        return m("studentId", s.id, "parentId", s.parentId, "mobile", parents.get(s.parentId).mobile,
                "studentName", s.name, "studentNo", s.no, "studentHeadImgUrl", url(s.avatar), "studentSex", s.sex,
                "birthday", s.birthday == null ? "" : s.birthday, "grade", s.grade, "gradeName", gradeNames.get(s.grade),
                "cityId", s.cityId, "cityName", city == null ? "" : city.name, "campusId", s.campusId,
                "campusName", cp == null ? "" : cp.name, "attendSchoolId", s.schoolId == null ? "" : s.schoolId,
                "attendSchoolName", schoolName(s.schoolId), "contactName", s.contactName == null ? "" : s.contactName,
                "contactMobile", s.contactMobile == null ? "" : s.contactMobile, "address", s.address == null ? "" : s.address,
                "whetherAccount", s.main);
    }

    String schoolName(String id) {
        if (id == null) return "";
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("list")) {
                JsonArray a = p.getAsJsonArray();
                if (a.get(0).getAsString().equals(id)) return a.get(1).getAsString();
            }
        }
        return "";
    }

    String pageTitle(String path, String query) {
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        if (path.startsWith("web/course") && courses.containsKey(id)) return courses.get(id).name;
        if (path.startsWith("web/evaluation") && evaluations.containsKey(id)) return evaluations.get(id).title;
        if (path.startsWith("agreement/")) {
            String[][] names = {{"user", "用户协议"}, {"privacy", "隐私政策"}, {"children", "儿童隐私保护指引"},
                    {"coupon", "优惠券使用规则"}, {"buy", "课程购买协议"}, {"student_train", "中小学生校外培训服务合同"}};
            for (String[] n : names) if (path.equals("agreement/" + n[0] + ".html")) return n[1];
        }
        return path.startsWith("web/activity") ? "活动详情" : "页面";
    }
}
