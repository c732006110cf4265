/* API server stand-in (StubServer), course area: home head and tabs, course lists with every picker filter and
 * paging, filter configs, search history, course detail (both bean shapes), share info, lesson plan, entrance-test
 * appointments, teacher and campus pages, nearby campuses and the diagnosis list. */
package com.jalnelia.stub.server;

import static com.jalnelia.stub.server.StubServer.err;
import static com.jalnelia.stub.server.StubServer.m;
import static com.jalnelia.stub.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnelia.stub.server.StubServer.Handler;
import com.jalnelia.stub.server.StubServer.Req;
import com.jalnelia.stub.server.Store.Appointment;
import com.jalnelia.stub.server.Store.Campus;
import com.jalnelia.stub.server.Store.Course;
import com.jalnelia.stub.server.Store.Evaluation;
import com.jalnelia.stub.server.Store.Student;
import com.jalnelia.stub.server.Store.Teacher;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class CourseApi {
    /** Time slots of the time picker: id, name, [from, to) hour of the lesson start. */
    static final String[][] SLOTS = {{"am", "上午", "0", "12"}, {"pm", "下午", "12", "18"}, {"eve", "晚上", "18", "24"}};
    static final int PAGE = 5;

    static void register(Map<String, Handler> r, Store s) {
        /* ---------------- home */
        r.put("hall/index/findIndexHeadInfo", q -> {
            List<Object> tabs = new ArrayList<>();
            tabs.add(m("label", "推荐", "value", ""));
            for (Map.Entry<String, String> e : s.subjects.entrySet()) {
                boolean any = false;
                for (Course c : s.courses.values()) any |= c.subject.equals(e.getKey()) && matches(s, c, q.opt("cityId"), q.opt("grade"));
                if (any) tabs.add(m("label", e.getValue(), "value", e.getKey()));
            }
            String hint = "";
            for (Course c : s.courses.values()) if (hint.isEmpty() && matches(s, c, q.opt("cityId"), q.opt("grade")) && !c.ended()) hint = c.name;
            return m("searchClassName", hint, "whetherShowInviteFriendIcon", q.studentOpt() != null, "subjectList", tabs);
        });
        r.put("hall/index/findIndexContentInfo", q -> {
            String city = q.opt("cityId"), grade = q.opt("grade");
            Student st = q.studentOpt();
            double lat = Store.parse(q.str("latitude"), Double.NaN), lng = Store.parse(q.str("longitude"), Double.NaN);
            Store.City c = city == null ? AccountApi.nearestCity(s, lat, lng) : AccountApi.city(s, city);
            Campus cp = st != null && s.campuses.get(st.campusId).cityId.equals(c.id) && Double.isNaN(lat) ? s.campuses.get(st.campusId)
                    : AccountApi.nearestCampus(s, c, lat, lng);
            List<Object> banners = new ArrayList<>();
            int seqNo = 1;
            for (JsonElement e : s.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                String url = s.url(b.get("url").getAsString());
                banners.add(m("carouseActivityId", b.get("id").getAsInt(), "innerImage", m("imageUrl", s.url(b.get("image").getAsString()),
                        "jumpUrl", url, "seqNo", seqNo++, "target", m("targetName", b.get("name").getAsString(), "targetParams", m("url", url), "type", "web"))));
            }
            List<Object> items = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                Map<String, String> cond = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> x : sec.getAsJsonObject("cond").entrySet()) cond.put(x.getKey(), x.getValue().getAsString());
                List<Object> cards = new ArrayList<>();
                for (Course k : s.courses.values()) {
                    if (cards.size() < 4 && !k.ended() && matches(s, k, c.id, grade) && (!cond.containsKey("subject") || cond.get("subject").equals(k.subject))) cards.add(s.card(k));
                }
                if (!cards.isEmpty()) items.add(m("classItemId", sec.get("id").getAsString(), "classItemName", sec.get("name").getAsString(), "classItemCondition", cond, "classInfoList", cards));
            }
            return m("campusInfo", cp == null ? null : nearby(s, cp, lat, lng), "bannerList", banners, "classItems", items);
        });

        /* ---------------- course lists and filters */
        r.put("hall/pxxclass/findClassInfoList", q -> {
            String text = q.has("keyword") ? q.str("keyword") : q.str("className");
            if (text != null && !text.isEmpty()) remember(s, q, text);
            List<Object> cards = new ArrayList<>();
            for (Course c : filter(s, q)) cards.add(s.card(c));
            return m("list", page(cards, q.page(), q.size(PAGE)));
        });
        r.put("hall/common/findClassSelectItemList", q -> {
            Student st = q.studentOpt();
            String city = q.opt("cityId") != null ? q.opt("cityId") : st != null ? st.cityId : AccountApi.nearestCity(s, Double.NaN, Double.NaN).id;
            return filters(s, city, true);
        });
        r.put("hall/common/findSecondMenuConfigItem", q -> {
            String week = q.need("findConfigItemName", "请选择上课日");
            return slots(s, q.opt("cityId"), q.opt("grade"), week);
        });
        r.put("hall/search/findQueryClassHistoryList", q -> {
            List<Object> out = new ArrayList<>();
            LinkedList<String> h = s.history.get(historyKey(q));
            if (h != null) for (String x : h) out.add(m("searchInfo", x));
            return out;
        });
        r.put("hall/search/deleteQueryClassHistoryList", q -> {
            String key = historyKey(q);
            if (key == null) throw err(401, "请先登录");
            s.history.remove(key);
            q.msg = "已清空搜索历史";
            return null;
        });

        /* ---------------- course detail, share, lesson plan */
        r.put("hall/pxxclass/getClassInfoByClassId", q -> {
            Course c = s.course(q.need("id", "缺少课程编号"));
            Student st = q.studentOpt();
            // getCourseDetail posts its two ids as query parameters with no body and reads ResponseClassDetailData;
            // postGoodsDetail (JSON body) and getGoodsDetail (GET) read ResponseGoodsDetailData.
            boolean classInfo = "POST".equals(q.method) && q.body.size() == 0 && q.query.containsKey("id");
            return classInfo ? classDetail(s, c, st) : goods(s, c, st, q);
        });
        r.put("hall/courseCart/getCommodityDetailByClassId", q -> {
            Student st = q.student();
            return goods(s, s.course(q.need("classId", "缺少课程编号")), st, q);
        });
        r.put("hall/pxxclass/getShareCourseInfo", q -> {
            Course c = s.course(q.has("classId") ? q.str("classId") : q.need("productId", "缺少课程编号"));
            return m("title", c.name, "content", c.intro, "linkUrl", s.base + "web/course?id=" + c.id, "logoUrl", s.img("cover_" + c.id));
        });
        r.put("hall/pxxclass/getListAttendClassInfo", q -> {
            Course c = s.course(q.need("classId", "缺少课程编号"));
            return lessons(s, c, false);
        });
        r.put("hall/pxxclass/appointTest", q -> {
            Student st = q.student();
            String subject = q.need("subject", "缺少科目");
            String time = q.need("appointmentTestTime", "请选择预约时间");
            LocalDateTime at;
            try {
                at = LocalDateTime.parse(time, Store.DT);
            } catch (DateTimeParseException e) {
                throw err(400, "预约时间格式不正确");
            }
            if (!at.isAfter(LocalDateTime.now())) throw err(1040, "请选择今天之后的时间");
            String classId = q.opt("classId");
            if (classId != null) {
                Course c = s.course(classId);
                if (!c.test) throw err(1041, "该课程无需预约入学测试");
                if (s.appointment(st, c.id) != null) throw err(1042, "已预约该课程的入学测试");
            } else if (!s.subjects.containsKey(subject)) {
                throw err(1041, "科目不存在");
            }
            Appointment a = new Appointment();
            a.id = s.id("ap");
            a.studentId = st.id;
            a.classId = classId;
            a.subject = subject;
            a.at = at;
            s.appointments.add(a);
            q.msg = "约测成功";
            return "约测成功";
        });
        r.put("hall/pxxclass/cancelAppointRecord", q -> {
            String id = q.need("recordId", "缺少预约记录");
            List<Student> mine = s.studentsOf(q.parent());
            for (Appointment a : s.appointments) {
                if (a.id.equals(id) && mine.contains(s.students.get(a.studentId))) {
                    if (!a.at.isAfter(LocalDateTime.now())) throw err(1043, "测试时间已过，无法取消");
                    s.appointments.remove(a);
                    q.msg = "取消约测成功";
                    return "取消约测成功";
                }
            }
            throw err(1044, "预约记录不存在");
        });

        /* ---------------- teacher, campus, nearby, diagnosis */
        r.put("hall/teacher/findTeacherInfo", q -> {
            Teacher t = s.teachers.get(q.need("teacherId", "缺少老师编号"));
            if (t == null) throw err(1045, "老师不存在");
            List<Object> cards = new ArrayList<>();
            for (Course c : s.courses.values()) if (c.teacher.equals(t.id) && !c.ended()) cards.add(s.card(c));
            return m("teacherId", t.id, "teacherName", t.name, "teacherHeadImgUrl", s.teacherImg(t.id), "graduatedFrom", t.school,
                    "education", t.education, "grade", t.grade, "teacherIntroduce", t.intro, "classInfoVos", cards);
        });
        r.put("hall/campus/findCampusInfo", q -> {
            Campus cp = s.campuses.get(q.need("campusId", "缺少校区编号"));
            if (cp == null) throw err(1046, "校区不存在");
            List<Object> cards = new ArrayList<>();
            for (Course c : s.courses.values()) {
                if (c.campus.equals(cp.id) && !c.ended() && (q.opt("grade") == null || q.opt("grade").equals(c.grade))) cards.add(s.card(c));
            }
            return m("campusId", cp.id, "campusName", cp.name, "address", cp.address, "mobile", cp.mobile,
                    "latitude", String.valueOf(cp.lat), "longitude", String.valueOf(cp.lng), "commonPage", m("list", page(cards, q.page(), q.size(PAGE))));
        });
        r.put("hall/campus/searchNearByCampus", q -> {
            Store.City c = AccountApi.city(s, q.need("cityId", "请选择城市"));
            double lat = Store.parse(q.str("latitude"), c.lat), lng = Store.parse(q.str("longitude"), c.lng);
            List<Campus> list = new ArrayList<>();
            for (Campus cp : s.campuses.values()) if (cp.cityId.equals(c.id)) list.add(cp);
            list.sort((a, b) -> Double.compare(Store.km(lat, lng, a.lat, a.lng), Store.km(lat, lng, b.lat, b.lng)));
            List<Object> out = new ArrayList<>();
            for (Campus cp : list) out.add(nearby(s, cp, lat, lng));
            return out;
        });
        r.put("hall/pxxclass/getEvaluationList", q -> {
            Student st = q.studentOpt();
            String grade = q.opt("grade") != null ? q.opt("grade") : st != null ? st.grade : s.seed.get("defaultGrade").getAsString();
            List<Object> grades = new ArrayList<>(), subjects = new ArrayList<>();
            Object gradeDef = null, subjectDef = null;
            for (Map.Entry<String, String> g : s.gradeNames.entrySet()) {
                Map<String, Object> item = item(g.getKey(), g.getValue(), "grade");
                grades.add(item);
                if (g.getKey().equals(grade)) gradeDef = item;
            }
            String subject = null; // the asked subject while the grade has it, else the grade's first subject
            for (Evaluation ev : s.evaluations.values()) if (ev.grade.equals(grade) && ev.subject.equals(q.opt("subject"))) subject = ev.subject;
            for (Map.Entry<String, String> e : s.subjects.entrySet()) {
                boolean any = false;
                for (Evaluation ev : s.evaluations.values()) any |= ev.grade.equals(grade) && ev.subject.equals(e.getKey());
                if (!any) continue;
                Map<String, Object> item = item(e.getKey(), e.getValue(), "subject");
                subjects.add(item);
                if (subject == null) subject = e.getKey();
                if (e.getKey().equals(subject)) subjectDef = item;
            }
            List<Object> list = new ArrayList<>();
            for (Evaluation ev : s.evaluations.values()) {
                if (!ev.grade.equals(grade) || !ev.subject.equals(subject)) continue;
                list.add(m("id", ev.id, "title", ev.title, "baseUrl", s.base + "web/evaluation?id=" + ev.id, "classTypes", ev.classTypes,
                        "testFlag", st != null && st.tested.contains(ev.id) ? "tested" : "untested", "configItemId", ev.subject));
            }
            return m("commonPage", m("list", list), "configItemVos", List.of(
                    m("configName", "年级", "configType", "grade", "list", grades, "defaultConfig", gradeDef),
                    m("configName", "科目", "configType", "subject", "list", subjects, "defaultConfig", subjectDef)));
        });
    }

    /* ---------------------------------------------------------------- filtering */

    static boolean matches(Store s, Course c, String cityId, String grade) {
        return (cityId == null || s.campus(c).cityId.equals(cityId)) && (grade == null || grade.equals(c.grade));
    }

    static String slotOf(Course c) {
        int h = c.start().getHour();
        for (String[] sl : SLOTS) if (h >= Integer.parseInt(sl[2]) && h < Integer.parseInt(sl[3])) return sl[0];
        return SLOTS[0][0];
    }

    /** The courses (not ended) matching every filter the pickers and the search send. */
    static List<Course> filter(Store s, Req q) {
        String region = q.opt("adminOrganIds"), week = q.opt("weekDay"), text = q.has("keyword") ? q.str("keyword") : q.str("className");
        List<String> slots = q.list("week_day_type");
        List<Course> out = new ArrayList<>();
        for (Course c : s.courses.values()) {
            Campus cp = s.campus(c);
            if (c.ended() || !matches(s, c, q.opt("cityId"), q.opt("grade"))) continue;
            if (q.opt("campusId") != null && !q.opt("campusId").equals(c.campus)) continue;
            if (region != null && !region.equals(cp.regionId)) continue;
            if (q.opt("subject") != null && !q.opt("subject").equals(c.subject)) continue;
            if (q.opt("season") != null && !q.opt("season").equals(c.season)) continue;
            if (q.opt("project_type") != null && !q.opt("project_type").equals(c.type)) continue;
            if (q.opt("teacherId") != null && !q.opt("teacherId").equals(c.teacher)) continue;
            if (week != null && !week.equals(String.valueOf(c.weekDay))) continue;
            if (slots != null && !slots.isEmpty() && !slots.contains(slotOf(c))) continue;
            if ("1".equals(q.opt("have_place")) && s.leftPlaces(c) <= 0) continue;
            if (text != null && !text.isEmpty() && !(c.name.contains(text) || s.teacher(c).name.contains(text)
                    || cp.name.contains(text) || s.subjects.get(c.subject).contains(text))) continue;
            out.add(c);
        }
        return out;
    }

    static Map<String, Object> item(String id, String name, String type) {
        return m("configItemId", id, "conigType", type, "configItemName", name);
    }

    static Map<String, Object> group(String name, String type, List<Object> list) {
        return m("configName", name, "configType", type, "list", list);
    }

    /** Campus (regions → campuses) and time (weekday → slots) configs of a city; the pickers' other configs when full. */
    static List<Object> filters(Store s, String cityId, boolean full) {
        List<Object> campus = new ArrayList<>();
        Map<String, Object> all = item("", "全部", "campusId");
        all.put("childrenItems", List.of(item("", "全部校区", "campusId")));
        campus.add(all);
        for (Map.Entry<String, String[]> r : s.regions.entrySet()) {
            if (!r.getValue()[1].equals(cityId)) continue;
            List<Object> cs = new ArrayList<>();
            cs.add(item("", "全部" + r.getValue()[0], "campusId"));
            for (Campus cp : s.campuses.values()) if (cp.regionId.equals(r.getKey())) cs.add(item(cp.id, cp.name, "campusId"));
            if (cs.size() == 1) continue;
            Map<String, Object> region = item(r.getKey(), r.getValue()[0], "campusId");
            region.put("childrenItems", cs);
            campus.add(region);
        }
        List<Object> week = new ArrayList<>();
        Map<String, Object> any = item("", "不限", "week_day_type");
        any.put("childrenItems", new ArrayList<>());
        week.add(any);
        for (int d = 1; d <= 7; d++) {
            Map<String, Object> day = item(String.valueOf(d), Store.WEEK[d], "week_day_type");
            day.put("childrenItems", slots(s, cityId, null, String.valueOf(d)));
            week.add(day);
        }
        List<Object> out = new ArrayList<>();
        out.add(group("校区", "campusId", campus));
        if (full) {
            out.add(group("科目", "subject", options(s.subjects, "subject", "全部科目")));
            Map<String, String> seasons = new LinkedHashMap<>();
            for (Map.Entry<String, String[]> e : s.seasons.entrySet()) seasons.put(e.getKey(), e.getValue()[0]);
            out.add(group("季度", "season", options(seasons, "season", "全部季度")));
            out.add(group("类型", "project_type", options(s.types, "project_type", "全部类型")));
        }
        out.add(group("上课时段", "week_day_type", week));
        if (full) out.add(group("名额", "have_place", options(Map.of("1", "有名额"), "have_place", "不限")));
        return out;
    }

    static List<Object> options(Map<String, String> values, String type, String allName) {
        List<Object> out = new ArrayList<>();
        out.add(item("-1", allName, type));
        for (Map.Entry<String, String> e : values.entrySet()) out.add(item(e.getKey(), e.getValue(), type));
        return out;
    }

    /** Time slots in which some course of the city (and grade) meets on that weekday. */
    static List<Object> slots(Store s, String cityId, String grade, String weekDay) {
        List<Object> out = new ArrayList<>();
        for (String[] sl : SLOTS) {
            boolean any = false;
            for (Course c : s.courses.values()) {
                any |= !c.ended() && matches(s, c, cityId, grade) && String.valueOf(c.weekDay).equals(weekDay) && slotOf(c).equals(sl[0]);
            }
            if (any) out.add(item(sl[0], sl[1], "week_day_type"));
        }
        return out;
    }

    private static String historyKey(Req q) {
        Student st = q.studentOpt();
        return st != null ? st.id : q.parentOpt() != null ? q.parentOpt().id : null;
    }

    private static void remember(Store s, Req q, String text) {
        String key = historyKey(q);
        if (key == null) return;
        LinkedList<String> h = s.history.computeIfAbsent(key, k -> new LinkedList<>());
        h.remove(text);
        h.addFirst(text);
        while (h.size() > 10) h.removeLast();
    }

    static Map<String, Object> nearby(Store s, Campus cp, double lat, double lng) {
        String d = Double.isNaN(lat) || Double.isNaN(lng) ? null : String.format(java.util.Locale.US, "%.1f", Store.km(lat, lng, cp.lat, cp.lng));
        return m("campusId", cp.id, "campusName", cp.name, "address", cp.address, "mobile", cp.mobile, "distance", d,
                "latitude", String.valueOf(cp.lat), "longitude", String.valueOf(cp.lng), "regionId", cp.regionId,
                "regionName", s.regions.get(cp.regionId)[0]);
    }

    /* ---------------------------------------------------------------- detail */

    /** Whether the student has a paid stage covering lesson n of the class (directly, not by a lesson change). */
    static boolean bought(Store s, Student st, Course c, int n) {
        Store.Line l = st == null ? null : s.lineOf(st, c.id);
        if (l == null) return false;
        for (Store.Stage x : l.stages) if (x.paid && n >= x.from && n <= x.to) return true;
        return false;
    }

    /** The lesson plan (AttendClassListBean), whethereEnroll telling a lesson already held; epoch=true gives workdate as milliseconds (ResponseClassDetailData). */
    static List<Object> lessons(Store s, Course c, boolean epoch) {
        List<Object> out = new ArrayList<>();
        int next = c.next();
        for (int n = 1; n <= c.lessons; n++) {
            out.add(m("startTime", c.time.substring(0, 5), "subject", s.subjects.get(c.subject), "grade", s.gradeNames.get(c.grade),
                    "classSequence", String.valueOf(n), "workdate", epoch ? (Object) c.date(n).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                            : c.date(n).format(Store.D), "workdateString", c.date(n).format(Store.CN), "amount", Store.yuan(c.amount(n, n, false)),
                    "id", c.id + "#" + n, "whichWeekDay", Store.WEEK[c.weekDay], "whethereEnroll", c.passed(n), "whetherHighLight", n == next));
        }
        return out;
    }

    /** Button state of the detail page: 1 not open, 2 diagnose first, 3 book a test, 5 sign up, 6 cancel the test. */
    static String statusCode(Store s, Course c, Student st) {
        if (c.closed) return "1";
        if (c.evaluation != null && (st == null || !st.tested.contains(c.evaluation))) return "2";
        if (c.test && (st == null || !st.tested.contains("test:" + c.id))) {
            Appointment a = st == null ? null : s.appointment(st, c.id);
            if (a == null) return "3";
            if (a.at.isAfter(LocalDateTime.now())) return "6";
        }
        return "5";
    }

    static boolean inCart(Store s, Student st, Course c) {
        if (st != null) for (Store.CartItem it : s.cart) if (it.studentId.equals(st.id) && it.classId.equals(c.id)) return true;
        return false;
    }

    static int cartCount(Store s, Student st) {
        int n = 0;
        if (st != null) for (Store.CartItem it : s.cart) if (it.studentId.equals(st.id)) n++;
        return n;
    }

    /** ResponseGoodsDetailData. */
    static Map<String, Object> goods(Store s, Course c, Student st, Req q) {
        Campus cp = s.campus(c);
        Teacher t = s.teacher(c);
        String code = statusCode(s, c, st);
        String refusal = s.signUpRefusal(c, st);
        boolean cart = inCart(s, st, c);
        int left = s.leftPlaces(c);
        Appointment ap = st == null ? null : s.appointment(st, c.id);
        String tips = "";
        List<Object> styles = null;
        switch (code) {
            case "1":
                tips = "该课程尚未开始报名，敬请期待";
                break;
            case "2":
                tips = "该课程需完成入学诊断后报名";
                break;
            case "3":
                tips = "该课程需预约入学测试，测试后即可报名";
                break;
            case "6":
                tips = "已预约" + ap.at.format(Store.CN) + ap.at.getHour() + "点的入学测试";
                break;
            default:
                if (refusal != null) tips = refusal;
                else if (cart) tips = "该课程已在购课车中，去结算吧~";
                else if (left <= 5) {
                    tips = "仅剩{left}个名额，抓紧报名哦";
                    styles = List.of(m("color", "#FF5A5A", "keyword", "{left}", "size", 2, "text", String.valueOf(left), "weight", "bold"));
                }
        }
        boolean touch = !"1".equals(code) && !("5".equals(code) && (refusal != null || cart));
        double lat = Store.parse(q.str("latitude"), Double.NaN), lng = Store.parse(q.str("longitude"), Double.NaN);
        Map<String, Object> eval = null;
        if (c.evaluation != null) {
            Evaluation e = s.evaluations.get(c.evaluation);
            boolean passed = st != null && st.tested.contains(e.id);
            eval = m("passed", passed, "matchedEvaluation", m("id", e.id, "classTypes", e.classTypes, "title", e.title, "subjectCode", e.subject,
                    "baseUrl", s.base + "web/evaluation?id=" + e.id, "recommendClassType", s.types.get(c.type), "status", "1",
                    "testFlag", passed ? "tested" : "untested", "classTypeCodes", List.of(c.type)),
                    "recommendClassType", s.types.get(c.type), "way", "1", "unchecked", !passed);
        }
        List<Object> service = new ArrayList<>();
        service.add(m("title", "课后答疑", "content", "每次课后老师在线答疑"));
        service.add(m("title", "学情报告", "content", "每阶段提供学情分析报告"));
        if (c.book != null) service.add(m("title", c.book.post ? "教材邮寄" : "教材自取", "content", "含" + c.book.name + "，" + (c.book.post ? "报名后邮寄到家" : "开课时校区领取")));
        return m("commodityWhetherValid", !c.closed && !c.ended(), "invalidToastMessage", c.closed ? "该课程尚未开始报名" : c.ended() ? "该课程已结课" : "",
                "entryTestRecordId", ap == null ? "" : ap.id, "shareCommodityLinkUrl", s.base + "web/course?id=" + c.id,
                "attendTime", s.attendTime(c), "campusDetailAddress", cp.address, "campusId", cp.id, "campusMobile", cp.mobile, "campusName", cp.name,
                "classId", c.id, "className", c.name, "classStatusCode", code, "classStatusMsg", tips, "classWeekDay", Store.WEEK[c.weekDay],
                "commodityBannerUrl", s.img("detail_" + c.id), "commodityCoverType", c.video ? "video" : "image",
                "commodityUrl", c.video ? s.base + "media/" + c.id + ".mp4" : s.img("cover_" + c.id), "currentPrice", Store.yuan(c.amount(1, c.lessons, true)),
                "distance", Double.isNaN(lat) || Double.isNaN(lng) ? null : String.format(java.util.Locale.US, "%.1f", Store.km(lat, lng, cp.lat, cp.lng)),
                "evaluationResultVo", eval, "grade", s.gradeNames.get(c.grade), "latitude", String.valueOf(cp.lat), "leftNum", String.valueOf(left),
                "leftSequence", String.valueOf(c.left()), "longitude", String.valueOf(cp.lng), "numberOfShopCart", String.valueOf(cartCount(s, st)),
                "originPrice", Store.yuan(c.price * 100), "paidAssistant", "2".equals(c.type) ? "1名助教" : "", "productId", c.id,
                "season", s.seasonShort(c), "subject", c.subject, "teacherHeadImgUrl", s.teacherImg(t.id), "teacherId", t.id,
                "teacherIntroduce", t.intro, "teacherName", t.name, "timeslotName", c.time, "tips", tips, "totalTimes", String.valueOf(c.lessons),
                "whetherCanTouch", touch, "whetherHavePlace", left > 0,
                "attendClassList", lessons(s, c, false), "serviceDescrip", service, "tipsStyles", styles);
    }

    /** ResponseClassDetailData (the query-parameter form of getClassInfoByClassId). */
    static Map<String, Object> classDetail(Store s, Course c, Student st) {
        Campus cp = s.campus(c);
        Teacher t = s.teacher(c);
        Appointment ap = st == null ? null : s.appointment(st, c.id);
        List<Object> stages = new ArrayList<>();
        int[][] st2 = c.stages();
        if (st2.length > 1) {
            for (int i = 0; i < st2.length; i++) {
                boolean paid = bought(s, st, c, st2[i][0]);
                stages.add(m("amount", Store.yuan(c.amount(st2[i][0], st2[i][1], true)), "number", st2[i][1] - st2[i][0] + 1, "stage", String.valueOf(i + 1),
                        "stageName", s.stageName(c, i, 2), "numberStr", "第" + st2[i][0] + "-" + st2[i][1] + "次", "date", s.range(c, st2[i][0], st2[i][1]),
                        "isSelect", false, "paySuccess", paid));
            }
        }
        Map<String, Object> info = m("classId", c.id, "className", c.name, "classWeekDay", Store.WEEK[c.weekDay], "attendTime", s.attendTime(c),
                "totalPrice", Store.yuan(c.amount(1, c.lessons, true)), "briefIntroduce", c.intro, "totalClassHours", String.valueOf(c.lessons * 2),
                "campusDetailAddress", cp.address, "campusName", cp.name, "teacherName", t.name, "totalTimes", String.valueOf(c.lessons),
                "campusMobile", cp.mobile, "season", s.seasonShort(c), "subject", c.subject, "timeslotName", c.time,
                "endTime", c.date(c.lessons).format(Store.D), "signNum", s.taken(c), "startTime", c.date(1).format(Store.D), "campusId", cp.id,
                "whetherCart", inCart(s, st, c), "subtractAmount", c.discount == null ? "0.00" : Store.yuan(c.discount.amount * 100),
                "discountAmount", c.discount == null ? "0.00" : Store.yuan(c.discount.amount * 100), "discount", c.discount == null ? "" : c.discount.name,
                "longitude", String.valueOf(cp.lng), "latitude", String.valueOf(cp.lat), "cityName", s.cities.get(cp.cityId).name,
                "teacherHeadImgUrl", s.teacherImg(t.id), "teacherId", t.id, "whetherHavePlace", s.leftPlaces(c) > 0);
        return m("appointmentTestTime", ap == null ? "" : ap.at.format(Store.DT), "classStatus", statusCode(s, c, st), "attendStage", stages,
                "attendClassList", lessons(s, c, true), "classInfo", info,
                "numberOfShopcart", String.valueOf(cartCount(s, st)));
    }
}
